/*
 * Three required text parts of a tip, plus a caller-supplied action callback.
 */
package app.clipping

data class OnboardingTip(
    val header: String,
    val mainText: String,
    val subText: String,
    val actionHandler: () -> Unit,
)
