@file:JvmName("OffsetBoxing")

package app.editor.screen

import androidx.compose.ui.geometry.Offset

/** The Offset of a packed offset value, as an object Java code can hand on. */
fun boxOffset(packedValue: Long): Any = Offset(packedValue)
