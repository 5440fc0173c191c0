@file:JvmName("PackedValues")

package app.editor.ui

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue

// Packed values for Java code (the library getters of these value classes have mangled names).

/** The selection of [value]: start in the high 32 bits, end in the low 32 bits. */
fun selection(value: TextFieldValue): Long = (value.selection.start.toLong() shl 32) or value.selection.end.toLong()

/** The size of [layout]: width in the high 32 bits, height in the low 32 bits. */
fun size(layout: TextLayoutResult): Long = layout.size.packedValue
