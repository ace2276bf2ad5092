/*
 * Turns localized strings and a pair of a player-support setting and optional user data into one
 * bug-report view state. Thirty-six string keys are each paired with their localized text and
 * wrapped in a read-only map, so the screen receives all of its texts at once. The user data
 * passes through unchanged, null included. When support is enabled, the state also carries a
 * submission handler that, each time it runs, emits a one-button alert through the shared alert
 * dialog sender; otherwise that handler is null.
 */
package bugreports

import app.bugreport2.BugReportsViewState
import app.bugreport2.BugReportsViewState.BugReportStringKey.*
import app.bugreport2.BugReportsViewState.UserData
import app.clientconfig.PlayerSupportEnabled
import app.common.ReadOnlyMap
import app.localization.LocalizedStrings2
import app.sticker.KeyedThunk
import app.dialog.AlertDialogModel
import app.dialog.DialogButton
import app.dialog.DialogButton.ButtonAction.DismissAction
import app.dialog.DialogButton.ButtonStyle.PrimaryStyle

/**
 * Nothing is emitted while the state is built: an alert goes out only when the returned handler's
 * delegate runs, and the alert texts are read from resources at that moment, not here. Every map
 * string is fetched from resources once per call. Each key appears once in mapOf; if a key were
 * repeated, the later pair would replace the earlier one. For example, with isEnabled true and
 * null user data, the result has userData null, a map of 36 entries and a non-null handler.
 */
internal fun BugReportsFeatureImpl.viewState(
    resources: LocalizedStrings2,
    pair: Pair<PlayerSupportEnabled, UserData?>,
): BugReportsViewState = BugReportsViewState(
    userData = pair.second,
    instabugStringsMap = ReadOnlyMap(
        mapOf(
            Pair(
                first = ADD_ATTACHMENTS,
                second = resources.strings.addAttachments(),
            ),
            Pair(
                first = ADD_FROM_GALLERY,
                second = resources.strings.addFromGallery(),
            ),
            Pair(
                first = ADD_SCREEN_REC,
                second = resources.strings.addScreenRec(),
            ),
            Pair(
                first = ADD_SCREENSHOT,
                second = resources.strings.addScreenshot(),
            ),
            Pair(
                first = CANCEL_BUTTON,
                second = resources.strings.cancelButton(),
            ),
            Pair(
                first = COMMENT_HINT_FEEDBACK,
                second = resources.strings.commentHintFeedback(),
            ),
            Pair(
                first = COMMENT_HINT_REPORT_BUG,
                second = resources.strings.commentHintReportBug(),
            ),
            Pair(
                first = CONVERSATION_HEADER,
                second = resources.strings.conversationHeader(),
            ),
            Pair(
                first = CONVERSATION_REPLY_HINT,
                second = resources.strings.conversationReplyHint(),
            ),
            Pair(
                first = CONVERSATION_SEND,
                second = resources.strings.conversationSend(),
            ),
            Pair(
                first = CONVERSATION_TEAM_TEXT,
                second = resources.strings.conversationTeamText(),
            ),
            Pair(
                first = DESCRIPTION_TEXT,
                second = resources.strings.descriptionText(),
            ),
            Pair(
                first = DISCARD_DIALOG_BODY,
                second = resources.strings.discardDialogBody(),
            ),
            Pair(
                first = DISCARD_DIALOG_NEGATIVE_ACTION,
                second = resources.strings.discardDialogNegativeAction(),
            ),
            Pair(
                first = DISCARD_DIALOG_POSITIVE_ACTION,
                second = resources.strings.discardDialogPositiveAction(),
            ),
            Pair(
                first = DISCARD_DIALOG_TITLE,
                second = resources.strings.discardDialogTitle(),
            ),
            Pair(
                first = EMAIL_TEXT,
                second = resources.strings.emailText(),
            ),
            Pair(
                first = EMAIL_FIELD_HINT,
                second = resources.strings.emailFieldHint(),
            ),
            Pair(
                first = INVALID_EMAIL_MESSAGE,
                second = resources.strings.invalidEmailMessage(),
            ),
            Pair(
                first = INVALID_EMAIL_TITLE,
                second = resources.strings.invalidEmailTitle(),
            ),
            Pair(
                first = INVALID_COMMENT_MESSAGE,
                second = resources.strings.invalidCommentMessage(),
            ),
            Pair(
                first = INVALID_COMMENT_TITLE,
                second = resources.strings.invalidCommentTitle(),
            ),
            Pair(
                first = FEEDBACK_DESCRIPTION,
                second = resources.strings.feedbackDescription(),
            ),
            Pair(
                first = INVOCATION_HEADER,
                second = resources.strings.invocationHeader(),
            ),
            Pair(
                first = REPORT_BUG_DESCRIPTION,
                second = resources.strings.reportBugDescription(),
            ),
            Pair(
                first = PERMISSION_DIALOG_OK_BUTTON,
                second = resources.strings.permissionDialogOkButton(),
            ),
            Pair(
                first = PERMISSION_DIALOG_SETTINGS_BUTTON,
                second = resources.strings.permissionDialogSettingsButton(),
            ),
            Pair(
                first = PERMISSION_DIALOG_GALLERY_MESSAGE,
                second = resources.strings.permissionDialogGalleryMessage(),
            ),
            Pair(
                first = PERMISSION_DIALOG_GALLERY_TITLE,
                second = resources.strings.permissionDialogGalleryTitle(),
            ),
            Pair(
                first = PHOTO_PICKER,
                second = resources.strings.photoPicker(),
            ),
            Pair(
                first = REPORT_BUG,
                second = resources.strings.reportBug(),
            ),
            Pair(
                first = FEEDBACK_TITLE,
                second = resources.strings.feedbackTitle(),
            ),
            Pair(
                first = THANK_YOU_MESSAGE,
                second = resources.strings.thankYouMessage(),
            ),
            Pair(
                first = THANK_YOU_TITLE,
                second = resources.strings.thankYouTitle(),
            ),
            Pair(
                first = RECORD_SCREEN_HINT,
                second = resources.strings.recordScreenHint(),
            ),
            Pair(
                first = COLLECTING_DATA,
                second = resources.strings.collectingData(),
            ),
        )
    ),
    // Only offered when player support is enabled
    reportSubmittedHandler = if (pair.first.isEnabled) {
        // The delegate builds a fresh alert on every run and then emits it through
        // alertDialogSender, so running the handler twice emits two separate alerts. The alert can
        // be cancelled, and its cancel callback does nothing. Its only button is the first one,
        // shown in the primary style, and its action returns DismissAction. button2 and button3
        // are null, so the dialog offers a single button. Title, body and button text come from
        // the archive-demo alert strings, which are not part of the string map above.
        KeyedThunk(
            key = null,
            delegate = {
                val alert =
                    AlertDialogModel.Alert(
                        title = resources.strings.archiveDemoAlertTitle(),
                        body = resources.strings.archiveDemoAlertMessage(),
                        isCancelable = true,
                        onCancel = {},
                        button1 = DialogButton(
                            actionTitle = resources.strings.archiveDemoAlertButton(),
                            style = PrimaryStyle,
                            action = { DismissAction }
                        ),
                        button2 = null,
                        button3 = null,
                    )

                alertDialogSender.emit(
                    value = alert,
                )
            }
        )
    } else {
        // With player support disabled the state gets no submission handler, so this function sets
        // up no alert at all in that case. userData and the string map are filled the same way
        // whether support is enabled or not.
        null
    }
)
