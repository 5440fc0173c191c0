/*
 * Holds a color as observable hue, saturation and value components, which are range-checked on
 * construction, plus two derived states computed from them. Each component is a snapshot float
 * state. color and backgroundColor are derivedStateOf values whose providers read those components
 * through this object, so a change to any component makes them recompute when they are next read.
 */
package app.editor.screen;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

public final class HsvColor {
    public final MutableFloatState hue;
    public final MutableFloatState saturation;
    public final MutableFloatState value;
    public final State color;
    public final State backgroundColor;

    public HsvColor(float hue, float saturation, float value) {
        // The checks are written negated so that a NaN argument fails the comparison and throws.
        // For example, hue 360 passes and 360.5 throws.
        if (!(0.0f <= hue)) {
            throw new IllegalArgumentException("Hue must be in the range [0, 360]");
        }
        if (!(hue <= 360.0f)) {
            throw new IllegalArgumentException("Hue must be in the range [0, 360]");
        }
        if (!(0.0f <= saturation)) {
            throw new IllegalArgumentException("Saturation must be in the range [0, 1]");
        }
        if (!(saturation <= 1.0f)) {
            throw new IllegalArgumentException("Saturation must be in the range [0, 1]");
        }
        if (!(0.0f <= value)) {
            throw new IllegalArgumentException("Value must be in the range [0, 1]");
        }
        if (!(value <= 1.0f)) {
            throw new IllegalArgumentException("Value must be in the range [0, 1]");
        }
        this.hue = PrimitiveSnapshotStateKt.mutableFloatStateOf(hue);
        this.saturation = PrimitiveSnapshotStateKt.mutableFloatStateOf(saturation);
        this.value = PrimitiveSnapshotStateKt.mutableFloatStateOf(value);
        // derivedStateOf does not read the components here; the provider reads them through this
        // reference later, when color is first requested.
        this.color = SnapshotStateKt.derivedStateOf(new HsvColorProvider(this));
        this.backgroundColor = SnapshotStateKt.derivedStateOf(new BackgroundColorProvider(0, this));
    }
}
