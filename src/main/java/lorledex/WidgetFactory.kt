/*
 * Builds disabled, plain-style buttons that only display information: one shows a video's width
 * and height, the other a clip length given in milliseconds. Their click action returns the no-op
 * action.
 */
package lorledex

import ui.button.Button2
import app.support.DecimalFormatter
import app.localization.LocalizedStrings2
import app.localization.FenrotixStrings2

/**
 * Width and height go in as plain integer strings, through formatSize for the label and through
 * formatDimensions for the icon.
 */
fun LocalizedStrings2.createSizeWidget(videoSize: VideoSize): Button2 = Button2(
    label = resources.formatSize(videoSize.width.toString(), videoSize.height.toString()),
    icon = Button2.Icon.VideoResolutionIcon(
        resources.formatDimensions(
            videoSize.width.toString(),
            videoSize.height.toString()
        )
    ),
    style = Button2.ButtonStyle.PlainStyle,
    clickAction = { Button2.ClickAction.NoOpAction },
    enabled = false
)

/**
 * One value, converted to seconds with one decimal, feeds the short format for the label and the
 * longer format for the icon.
 */
fun createClipWidget(strings: LocalizedStrings2, millis: Long): Button2 = Button2(
    label = strings.resources.formatSecondsShort(
        DecimalFormatter.formatDecimals(
            1,
            FenrotixStrings2.millisToSecondsDouble(millis)
        )
    ),
    icon = Button2.Icon.VideoDurationIcon(
        strings.resources.formatSeconds(
            DecimalFormatter.formatDecimals(
                1,
                FenrotixStrings2.millisToSecondsDouble(millis)
            )
        )
    ),
    style = Button2.ButtonStyle.PlainStyle,
    clickAction = { Button2.ClickAction.NoOpAction },
    enabled = false
)
