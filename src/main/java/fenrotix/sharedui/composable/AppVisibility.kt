/*
 * Names the three visibility changes that onAppVisibilityChanged reports to its callback.
 */
package fenrotix.sharedui.composable

enum class AppVisibility {
    FOREGROUND,
    BACKGROUND,
    DESTROY,
}
