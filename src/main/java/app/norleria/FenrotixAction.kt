/*
 * A closed set of user actions: four singletons with no arguments, and OpenLink, which carries a
 * URL.
 */
package app.norleria

sealed class FenrotixAction{
    object Dismiss : FenrotixAction()
    object Refresh : FenrotixAction()
    object Back : FenrotixAction()
    object Done : FenrotixAction()
    data class OpenLink(val linkUrl: String) : FenrotixAction()
}
