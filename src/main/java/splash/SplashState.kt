package splash

import ui.button.LegacyButton

/** State of the splash screen */
sealed class SplashState {
    /** A hidden state */
    object SplashHidden : SplashState()
    /** A loading state */
    object SplashLoading : SplashState()
    /** A state capable holding info on how to display the content and what content to display */
    data class SplashContent(
        val instructionsTitle: String,
        val instructionsSubtitle: String? = null,
        val loginButton: LegacyButton,
        val errorTitle: String?,
        val appLogoAccessibilityTitle: String,
        val appNameAccessibilityTitle: String,
        val loginUrl: String,
        val isLoading: Boolean,
        val shouldShowWebPortal: Boolean
    ) : SplashState() {
        /** Set when the content carries an error title */
        val hasError: Boolean get() = errorTitle != null
    }
}
