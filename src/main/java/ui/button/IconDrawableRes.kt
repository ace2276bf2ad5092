package ui.button

import androidx.annotation.DrawableRes
import com.ralviza.fenrotix.R

/**
 * The drawable that shows a button's icon.
 */
@DrawableRes
fun iconDrawableRes(icon: Button2.Icon): Int = when (icon) {
    is Button2.Icon.LinkIcon -> R.drawable.ic_link
    is Button2.Icon.SettingsIcon -> R.drawable.ic_setting_21dp
    is Button2.Icon.CloseIcon -> R.drawable.ic_close
    is Button2.Icon.ShareIcon -> R.drawable.ic_share
    is Button2.Icon.CheckMarkIcon -> R.drawable.ic_check_white_26
    is Button2.Icon.SaveToDeviceIcon -> R.drawable.ic_download_black_24
    is Button2.Icon.DeleteIcon -> R.drawable.ic_trash
    is Button2.Icon.ShowFilterIcon, is Button2.Icon.HideFilterIcon -> R.drawable.ic_filter_24
    is Button2.Icon.SelectClipsIcon -> R.drawable.ic_select_clips
    is Button2.Icon.FavoritedIcon -> R.drawable.ic_star_filled
    is Button2.Icon.NotFavoritedIcon -> R.drawable.ic_star
    is Button2.Icon.EditClipIcon -> R.drawable.ic_edit_clip_indicator
    else -> R.drawable.ic_app_icon_white
}
