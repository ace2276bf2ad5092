/*
 * Receives the drawable to show, its placeholder, or an error drawable.
 */
package drawable

import android.graphics.drawable.Drawable

interface DrawableCallback {
    fun setDrawable(placeholder: Drawable)
    fun setPlaceholder(placeholder: Drawable)
    fun setError(error: Drawable)
}
