@file:JvmName("ColorBoxing")

package app.editor.screen

import androidx.compose.ui.graphics.Color

/** The Color of a packed colour value, as an object Java code can hand on. */
fun boxColor(value: Long): Any = Color(value.toULong())
