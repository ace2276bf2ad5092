package theme

/**
 * Colours of the trim slider, from the app palette.
 */
object Palette {
    /** The selected range. */
    val slideBoxColor = app.theme.AppColors.rangeBackground
    /** The whole clip's track behind it. */
    val trackColor = app.theme.AppColors.ButtonBackground
}
