package lorledex

/**
 * The actions on the opened clip that the viewer's toolbar reports to [PlayerActionHandler].
 */
enum class ClipActionType {
    DELETE,
}
