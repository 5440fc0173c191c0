/*
 * A single shared SettingsModel instance with equals and hashCode overridden. Any DefaultSettings
 * instance equals any other. The hash comes from a fixed array of four FALSE values and five
 * nulls, so it is the same on every call.
 */
package app.settings.model;

import java.util.Arrays;

import settings.SettingsModel;

import java.util.Objects;

public final class DefaultSettings implements SettingsModel {
    public static final DefaultSettings INSTANCE = new DefaultSettings();

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof DefaultSettings) {
            // Every property is a constant, so each pairwise comparison is between nulls.
            return Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        Boolean bool = Boolean.FALSE;
        return Arrays.hashCode(new Object[]{bool, bool, null, bool, bool, null, null, null, null});
    }
}
