/*
 * An abstract image-request outcome whose drawable may be null and whose originating request is
 * always given.
 */
package app.image

import android.graphics.drawable.Drawable
import coil.request.ImageRequest

/** The outcome of an image request: its drawable and the request that produced it (Coil's ImageResult is sealed). */
abstract class ImageResult {
    abstract fun getDrawable(): Drawable?

    abstract fun getRequest(): ImageRequest
}
