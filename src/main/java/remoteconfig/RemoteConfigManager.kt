/*
 * Reads switches and numbers from Firebase Remote Config by enum key, so callers never write key
 * strings themselves.
 */
package remoteconfig

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig

/** The remote-config keys the app reads, each with its key in the config. */
enum class RemoteConfigKey(val key: String) {
    SAVE_FILE_AD_CHANCE("save_file_ad_chance"),
    FREE_BACKGROUND_IMAGES("free_background_images"),
    IS_CUSTOM_BACKGROUND_IMAGE_FREE("is_custom_background_image_free"),
    IS_LINE_HEIGHT_FREE("is_line_height_free"),
}

/** Reads the app's remote config (Firebase Remote Config; defaults in res/xml/remote_config_defaults.xml). */
class RemoteConfigManager {
    private val remoteConfig = Firebase.remoteConfig

    suspend fun fetchAndActivate() {
        remoteConfig.fetchAndActivate()
    }

    /**
     * Firebase returns the active value for the key, or the in-app default; a key with neither
     * gives 0 here and false from getBoolean.
     */
    fun getLong(key: RemoteConfigKey): Long = remoteConfig.getLong(key.key)

    fun getBoolean(key: RemoteConfigKey): Boolean = remoteConfig.getBoolean(key.key)
}
