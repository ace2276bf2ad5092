package app.clip

/**
 * A control of the viewer's close row (close, cancel edits): its title, an optional subtitle, its
 * icon, whether it is enabled and the action a click runs.
 */
data class ClipElement(
    val title: String,
    val subtitle: Subtitle? = null,
    val icon: Icon,
    val isEnabled: Boolean,
    val action: () -> ClickResult,
) {
    sealed class Subtitle {
        data class Text(val text: String) : Subtitle()
    }

    enum class Icon { Close }

    enum class ClickResult { Consumed }
}
