package colors

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Reads colour resources.
 */
object ColorResources {
    fun colorStateList(@ColorRes id: Int, context: Context): ColorStateList? =
        ContextCompat.getColorStateList(context, id)
}
