/*
 * Models each download or social share target as a sealed subtype that carries a display label, an
 * action callback and a clip file path. The base class sets a fixed stableId per subtype and
 * reports that id through LabelProvider.
 */
package app.clip

import app.labels.LabelProvider

/**
 * Each subtype overrides onAction and also passes the same lambda to this constructor, so both
 * fields hold it.
 */
sealed class ShareOption(
    val stableId: String,
    open val onAction: (ShareOption, Boolean) -> Unit
) :
    LabelProvider {
    /**
     * LabelProvider's label() returns the fixed stableId, such as "tiktok", not the display label
     * property.
     */
    override fun label() = stableId

    abstract val label: String

    /**
     * Only Download adds a permission-denied callback, which takes a ShareOption.
     */
    data class Download(
        override val label: String,
        override val onAction: (ShareOption, Boolean) -> Unit,
        val clipFilePath: String,
        val onPermissionDenied: (ShareOption) -> Unit
    ) : ShareOption("download", onAction)
    data class Instagram(
        override val label: String,
        override val onAction: (ShareOption, Boolean) -> Unit,
        val clipFilePath: String
    ) : ShareOption("instagram", onAction)
    data class InstagramStories(
        override val label: String,
        override val onAction: (ShareOption, Boolean) -> Unit,
        val clipFilePath: String
    ) : ShareOption("instagramStories", onAction)
    data class TikTok(
        override val label: String,
        override val onAction: (ShareOption, Boolean) -> Unit,
        val clipFilePath: String
    ) : ShareOption("tiktok", onAction)
    data class Snapchat(
        override val label: String,
        override val onAction: (ShareOption, Boolean) -> Unit,
        val clipFilePath: String
    ) : ShareOption("snapchat", onAction)
}
