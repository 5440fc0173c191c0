package app.editor.screen

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.unit.dp

/** A soft shadow under a 24 dp rounded surface (ShadowOutlineDrawer). */
fun Modifier.elevatedSurface(): Modifier =
    drawBehind(ShadowOutlineDrawer(0.dp, RoundedCornerShape(24.dp), 0x1A000000L, 8.dp, 0.dp, 2.dp))
