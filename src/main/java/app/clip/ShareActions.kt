/*
 * Groups the share targets: download, system share sheet, and four social options, each with its
 * own type.
 */
package app.clip

data class ShareActions(
    val addToDevice: ShareOption.Download,
    val systemShareSheetAction: SystemShareSheetAction,
    val instagram: ShareOption.Instagram,
    val instagramStories: ShareOption.InstagramStories,
    val tikTok: ShareOption.TikTok,
    val snapchat: ShareOption.Snapchat,
)
