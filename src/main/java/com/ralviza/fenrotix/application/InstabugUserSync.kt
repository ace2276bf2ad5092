/*
 * Takes each bug report view state that BaseApplication passes from the bug report feature and
 * applies it to Instabug in three independent steps: identify or log out the user, replace the
 * SDK's custom texts with localized strings, and install a dismiss callback. Each step checks
 * InstabugController.isEnabled() on its own, so a change in that flag between checks can run some
 * steps and skip others. The first two steps run on the calling thread through
 * StateRegistry.execute with a label; the callback step is queued on a background executor.
 */
package com.ralviza.fenrotix.application

import app.bugreport2.BugReportsViewState
import app.bugreport2.BugReportsViewState.BugReportStringKey
import user.SessionIdProvider
import app.lanvalin.SetDismissCallbackTask
import app.ui3.InstabugController
import app.ui3.ReportHandler
import app.threads.BackgroundExecutor
import app.api.UserAttributeSetter
import app.api.CustomTextPlaceHolder
import app.api.IdentifyUserTask
import app.api.SetCustomTextPlaceHoldersTask
import commands.StateRegistry

/**
 * Syncs the signed-in user and the localized Instabug strings to Instabug.
 */
object InstabugUserSync : (BugReportsViewState) -> Unit {
    /**
     * Does nothing with Instabug while it is disabled. It still builds the dismiss handler before
     * the last check.
     */
    override fun invoke(data: BugReportsViewState) {
        val user = data.userData
        if (InstabugController.isEnabled()) {
            // A state with no user logs the Instabug user out instead of identifying someone.
            if (user != null) {
                val name = user.displayName
                val email = user.email
                StateRegistry.execute(IdentifyUserTask(name, email), "Instabug.identifyUser")
                // The account id is sent as a user attribute, separately from the display name and
                // email.
                StateRegistry.execute(UserAttributeSetter(user.accountId), "Instabug.setUserAttribute")
            } else {
                StateRegistry.execute(SessionIdProvider::logout, "Instabug.logoutUser")
            }
        }

        val localizedStrings = data.instabugStringsMap
        if (InstabugController.isEnabled()) {
            // A new placeholder object is built on each call and holds only keys present in this
            // map. An empty map still sends an empty set of placeholders.
            val customTextPlaceholders = CustomTextPlaceHolder()
            // getValue cannot fail here because every key comes from the map itself. For example,
            // {REPORT_BUG: Report, THANK_YOU_TITLE: Thanks} sets Key.REPORT_BUG and
            // Key.SUCCESS_DIALOG_HEADER, then sends them in one task.
            localizedStrings.keys.forEach { key ->
                when (key) {
                    BugReportStringKey.ADD_ATTACHMENTS -> {
                        customTextPlaceholders.set(CustomTextPlaceHolder.Key.REPORT_ADD_ATTACHMENT_HEADER, localizedStrings.getValue(key))
                    }
                    BugReportStringKey.ADD_FROM_GALLERY -> {
                        customTextPlaceholders.set(CustomTextPlaceHolder.Key.ADD_IMAGE_FROM_GALLERY, localizedStrings.getValue(key))
                    }
                    BugReportStringKey.ADD_SCREEN_REC -> {
                        customTextPlaceholders.set(CustomTextPlaceHolder.Key.ADD_VIDEO, localizedStrings.getValue(key))
                    }
                    BugReportStringKey.ADD_SCREENSHOT -> {
                        customTextPlaceholders.set(CustomTextPlaceHolder.Key.ADD_EXTRA_SCREENSHOT, localizedStrings.getValue(key))
                    }
                    BugReportStringKey.DISCARD_DIALOG_NEGATIVE_ACTION -> {
                        customTextPlaceholders.set(CustomTextPlaceHolder.Key.REPORT_DISCARD_DIALOG_NEGATIVE_ACTION, localizedStrings.getValue(key))
                    }
                    BugReportStringKey.COMMENT_HINT_REPORT_BUG -> {
                        customTextPlaceholders.set(CustomTextPlaceHolder.Key.COMMENT_FIELD_HINT_FOR_BUG_REPORT, localizedStrings.getValue(key))
                    }
                    BugReportStringKey.COMMENT_HINT_FEEDBACK -> {
                        customTextPlaceholders.set(CustomTextPlaceHolder.Key.COMMENT_FIELD_HINT_FOR_FEEDBACK, localizedStrings.getValue(key))
                    }
                    BugReportStringKey.CONVERSATION_HEADER -> {
                        customTextPlaceholders.set(CustomTextPlaceHolder.Key.CONVERSATIONS_LIST_TITLE, localizedStrings.getValue(key))
                    }
                    BugReportStringKey.CONVERSATION_REPLY_HINT -> {
                        customTextPlaceholders.set(CustomTextPlaceHolder.Key.CONVERSATION_TEXT_FIELD_HINT, localizedStrings.getValue(key))
                    }
                    BugReportStringKey.CONVERSATION_TEAM_TEXT -> {
                        customTextPlaceholders.set(CustomTextPlaceHolder.Key.CHATS_TEAM_STRING_NAME, localizedStrings.getValue(key))
                    }
                    BugReportStringKey.DISCARD_DIALOG_BODY -> {
                        customTextPlaceholders.set(CustomTextPlaceHolder.Key.REPORT_DISCARD_DIALOG_BODY, localizedStrings.getValue(key))
                    }
                    BugReportStringKey.DISCARD_DIALOG_TITLE -> {
                        customTextPlaceholders.set(CustomTextPlaceHolder.Key.REPORT_DISCARD_DIALOG_TITLE, localizedStrings.getValue(key))
                    }
                    BugReportStringKey.DISCARD_DIALOG_POSITIVE_ACTION -> {
                        customTextPlaceholders.set(CustomTextPlaceHolder.Key.REPORT_DISCARD_DIALOG_POSITIVE_ACTION, localizedStrings.getValue(key))
                    }
                    BugReportStringKey.EMAIL_FIELD_HINT -> {
                        customTextPlaceholders.set(CustomTextPlaceHolder.Key.EMAIL_FIELD_HINT, localizedStrings.getValue(key))
                    }
                    BugReportStringKey.FEEDBACK_DESCRIPTION -> {
                        customTextPlaceholders.set(CustomTextPlaceHolder.Key.REPORT_FEEDBACK_DESCRIPTION, localizedStrings.getValue(key))
                    }
                    // The feedback title goes to Key.REPORT_FEEDBACK, and the thank-you message
                    // and title go to Key.REPORT_SUCCESSFULLY_SENT and Key.SUCCESS_DIALOG_HEADER.
                    BugReportStringKey.FEEDBACK_TITLE -> {
                        customTextPlaceholders.set(CustomTextPlaceHolder.Key.REPORT_FEEDBACK, localizedStrings.getValue(key))
                    }
                    BugReportStringKey.INVALID_EMAIL_MESSAGE -> {
                        customTextPlaceholders.set(CustomTextPlaceHolder.Key.INVALID_EMAIL_MESSAGE, localizedStrings.getValue(key))
                    }
                    // An invalid comment message sets the insufficient-content key, not a key
                    // named after the message.
                    BugReportStringKey.INVALID_COMMENT_MESSAGE -> {
                        customTextPlaceholders.set(CustomTextPlaceHolder.Key.COMMENT_FIELD_INSUFFICIENT_CONTENT, localizedStrings.getValue(key))
                    }
                    BugReportStringKey.INVOCATION_HEADER -> {
                        customTextPlaceholders.set(CustomTextPlaceHolder.Key.INVOCATION_HEADER, localizedStrings.getValue(key))
                    }
                    BugReportStringKey.RECORD_SCREEN_HINT -> {
                        customTextPlaceholders.set(CustomTextPlaceHolder.Key.VIDEO_RECORDING_FAB_BUBBLE_HINT, localizedStrings.getValue(key))
                    }
                    BugReportStringKey.REPORT_BUG -> {
                        customTextPlaceholders.set(CustomTextPlaceHolder.Key.REPORT_BUG, localizedStrings.getValue(key))
                    }
                    BugReportStringKey.REPORT_BUG_DESCRIPTION -> {
                        customTextPlaceholders.set(CustomTextPlaceHolder.Key.REPORT_BUG_DESCRIPTION, localizedStrings.getValue(key))
                    }
                    BugReportStringKey.THANK_YOU_MESSAGE -> {
                        customTextPlaceholders.set(CustomTextPlaceHolder.Key.REPORT_SUCCESSFULLY_SENT, localizedStrings.getValue(key))
                    }
                    BugReportStringKey.THANK_YOU_TITLE -> {
                        customTextPlaceholders.set(CustomTextPlaceHolder.Key.SUCCESS_DIALOG_HEADER, localizedStrings.getValue(key))
                    }
                    else -> Unit
                }
            }
            // All collected placeholders are sent in one call, after the loop has finished.
            StateRegistry.execute(SetCustomTextPlaceHoldersTask(customTextPlaceholders)::run, "Instabug.setCustomTextPlaceHolders")
        }

        // Wraps this state so the dismiss callback can act on it.
        val dismissHandler = PendingCallbackRunner(data)
        if (InstabugController.isEnabled()) {
            val invokeCallback = ReportHandler(dismissHandler)
            val callbackTask = SetDismissCallbackTask(invokeCallback)
            // This step alone is queued on the single-thread executor named API-executor, so it
            // runs after this method returns, not on the caller's thread.
            BackgroundExecutor.getSingleThreadExecutor("API-executor").execute { StateRegistry.execute(callbackTask::run, "LanvaLin.setOnDismissCallback") }
        }
    }
}
