/*
 * Holds the palette as fixed ARGB colours, where 0xAARRGGBB puts alpha in the top byte. The public
 * members are role names that point at a small set of private base colours, so several roles share
 * one value.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's colours: a dark theme with light text, a blue accent for actions and links, and grey
 * for inactive and disabled parts.
 */
object AppColors {
    /**
     * Changing a base colour here changes every role below that refers to it.
     */
    private val Blue = Color(0xFF2F80ED)
    private val BlueActive = Color(0xFF1C5FB8)
    private val Teal = Color(0xFF26A69A)
    private val TealActive = Color(0xFF1B7A71)
    private val Dark = Color(0xFF121218)
    private val Card = Color(0xFF24242E)
    private val White = Color(0xFFFFFFFF)
    private val LightGrey = Color(0xFFB0B0BC)
    private val Grey = Color(0xFF6E6E7A)
    private val Gold = Color(0xFFFFC107)
    /**
     * Alpha 0x99 is 153 of 255, so the scrim is black at about 60% opacity.
     */
    private val Scrim = Color(0x99000000)

    val Primary = Blue
    val PrimaryActive = BlueActive
    val Secondary = Teal
    val SecondaryActive = TealActive
    val Accent = Gold
    val Favorite = Gold
    val Inactive = Grey
    val Link = Color(0xFF64B5F6)
    val TitleText = White
    val BodyText = LightGrey
    val light_gray = LightGrey
    val switch_thumb = White
    val TextPrimary = White
    val ButtonPrimary = Blue
    val ButtonSecondary = Teal
    val ButtonBackground = Card
    val CardBackground = Card
    val IndicatorTint = Blue
    val TooltipBackground = Color(0xFF3A3A48)

    val background = Dark
    val announcementBackground = Color(0xFF1E3A5F)
    val badgeBackground = Color(0xFFE53935)
    /**
     * Both buttonBackground and ButtonBackground would compile to a getter named
     * getButtonBackground on the JVM. The rename avoids that clash.
     */
    @get:JvmName("getButtonBackgroundLower")
    val buttonBackground = Card
    val button_background = Card
    val headerBackground = Dark
    val labelBackground = Scrim
    val overlay = Scrim
    val overlayBackground = Scrim
    /**
     * This is Blue's RGB with alpha 0x66, that is 102 of 255, or about 40% opacity.
     */
    val rangeBackground = Color(0x662F80ED)
    val gripBackground = Gold
    val activeColor = Blue
    val inactiveColor = Grey
    val iconTintActive = White
    val iconTintInactive = Grey
    val enabledIconTint = White
    val disabledIconTint = Grey
    val closeIconTint = White
    /**
     * Renamed for the same getter clash as buttonBackground, here with TextPrimary.
     */
    @get:JvmName("getTextPrimaryLower")
    val textPrimary = White
    val primaryText = White
    val secondaryText = LightGrey
    val lesser_text = LightGrey
    val text_color = White
    val sectionTitle = LightGrey
    val color_border = Grey
    val theme_color = Blue
    val sub_theme_color = Grey
}
