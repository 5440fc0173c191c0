/*
 * Supplies the value of HsvColor.color. It reads the current hue, saturation and value states,
 * converts them with OverlayHelper.hsvColor into a long color value, and returns that value boxed
 * by ColorBoxing.
 */
package app.editor.screen;

import kotlin.jvm.functions.Function0;

import app.overlay.OverlayHelper;

public final class HsvColorProvider implements Function0 {
    public final HsvColor hsvColor;

    public HsvColorProvider(HsvColor hsvColor) {
        this.hsvColor = hsvColor;
    }

    @Override
    public final Object invoke() {
        long colorValue = OverlayHelper.hsvColor(hsvColor.hue.getFloatValue(), hsvColor.saturation.getFloatValue(), hsvColor.value.getFloatValue());
        return ColorBoxing.boxColor(colorValue);
    }
}
