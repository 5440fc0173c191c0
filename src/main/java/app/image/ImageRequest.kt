/*
 * Describes how an image should be loaded and decoded: target size, bitmap config, color space,
 * conversion permissions, cache key, transformations, tags, parameters and dimensions.
 * copyWithConfig builds a new request that differs only in config. equals and hashCode cover all
 * fifteen constructor fields, with the color space compared in equals only from API 26 on.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.os.Build
import coil.size.Size
import okhttp3.Headers

class ImageRequest(
    val context: Context,
    val config: Bitmap.Config,
    val colorSpace: ColorSpace?,
    val target: Size,
    val precision: Int,
    val allowConversion: Boolean,
    val allowRgb565: Boolean,
    val allowHardware: Boolean,
    val memoryCacheKey: String?,
    val transformations: Headers,
    val tags: Tags,
    val parameters: Parameters,
    val width: Int,
    val height: Int,
    val scale: Int,
) {
    /**
     * Passes every other field through in constructor order, so a field added to the constructor
     * must also be added here, as well as to equals and hashCode.
     */
    fun copyWithConfig(config: Bitmap.Config): ImageRequest {
        return ImageRequest(
            context,
            config,
            colorSpace,
            target,
            precision,
            allowConversion,
            allowRgb565,
            allowHardware,
            memoryCacheKey,
            transformations,
            tags,
            parameters,
            width,
            height,
            scale,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ImageRequest &&
            context == other.context &&
            config == other.config &&
            // The color space only takes part in the comparison from API 26 on.
            (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || colorSpace == other.colorSpace) &&
            target == other.target &&
            precision == other.precision &&
            allowConversion == other.allowConversion &&
            allowRgb565 == other.allowRgb565 &&
            allowHardware == other.allowHardware &&
            memoryCacheKey == other.memoryCacheKey &&
            transformations == other.transformations &&
            tags == other.tags &&
            parameters == other.parameters &&
            width == other.width &&
            height == other.height &&
            scale == other.scale
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next field's hash; for
        // instance, hashes 1 and 2 for context and config give 31 * 1 + 2 = 33 after two fields.
        var result = context.hashCode()
        result = 31 * result + config.hashCode()
        result = 31 * result + (colorSpace?.hashCode() ?: 0)
        result = 31 * result + target.hashCode()
        result = 31 * result + precision.hashCode()
        result = 31 * result + allowConversion.hashCode()
        result = 31 * result + allowRgb565.hashCode()
        result = 31 * result + allowHardware.hashCode()
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        // Headers hash their names and values rather than their identity.
        result = 31 * result + transformations.hashCode()
        // Hashes the wrapped maps directly; a map's hash is the sum of its entry hashes, so entry
        // order does not change the result.
        result = 31 * result + tags.tags.hashCode()
        result = 31 * result + parameters.entries.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + scale.hashCode()
        return result
    }
}
