package app.editor.screen;

import functions.Function0;

import graphics.Color;

import app.overlay.OverlayHelper;

/**
 * Builds a Color from the current hue, saturation and value, so the derived color follows changes
 * to those states.
 */
public final class HsvColorProvider implements Function0 {
    public final HsvColor hsvColor;

    public HsvColorProvider(HsvColor hsvColor) {
        this.hsvColor = hsvColor;
    }

    @Override
    public final Object invoke() {
        long colorValue = OverlayHelper.hsvToColor(hsvColor.hue.getFloatValue(), hsvColor.saturation.getFloatValue(), hsvColor.value.getFloatValue());
        return new Color(colorValue);
    }
}
