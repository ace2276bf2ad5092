/*
 * Pages whose views are tracked.
 */
package analytics3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Constants serialize by their names, so renaming a constant changes the output.
 */
@Serializable
@SerialName("quatenor.fenrotix.analytics.data.PageType")
enum class PageType {
    LIBRARY,
    LOGIN,
    PREVIEW,
    EDITOR,
    SHARE_SHEET,
    SETTINGS,
    DEBUG_SETTINGS,
    SAVE_TO_DEVICE,
    SAVE_TO_SHARE
}
