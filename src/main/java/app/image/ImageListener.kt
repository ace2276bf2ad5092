/*
 * Contract for image loading: progress updates, fetching a Request, and delivering a bitmap that
 * may be null.
 */
package app.image

import android.graphics.Bitmap

interface ImageListener {
    fun onProgress(progress: Int)
    fun fetch(request: Request): Fetched

    fun deliver(request: Request, bitmap: Bitmap?, extras: Map<String, Any>?, size: Int)
}
