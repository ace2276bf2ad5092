package com.ralviza.fenrotix.application

import bugreport.BugReportConfiguration
import bugreport.BugReportConfiguration.InstabugString
import fn.h_2
import app.lanvalin.g_2
import app.ui3.InstabugController
import app.ui3.ReportHandler
import q8.k_2
import app.api.j_2
import app.api.m_2

/**
 * Syncs the signed-in user and the localized Instabug strings to Instabug.
 */
object InstabugUserSync : (BugReportConfiguration) -> Unit {
    /**
     * Each of the three steps checks isEnabled on its own. When Instabug is disabled nothing is
     * sent, though the dismiss handler is still built.
     */
    override fun invoke(data: BugReportConfiguration) {
        val user = data.user
        if (InstabugController.isEnabled()) {
            // A null user takes the logout branch. Otherwise name and email go out first, then the
            // account id, as separate calls.
            if (user != null) {
                val name = user.displayName
                val email = user.email
                ye.c_2.b(te.c_2(name, email), "Instabug.identifyUser")
                ye.c_2.b(j_2(user.accountId), "Instabug.setUserAttribute")
            } else {
                ye.c_2.b(h_2(), "Instabug.logoutUser")
            }
        }

        val localizedStrings = data.localizedInstabugStrings
        if (InstabugController.isEnabled()) {
            val customTextPlaceholders = m_2()
            // Only keys present in the map are applied. Keys without a placeholder mapping fall to
            // else and are ignored. getValue cannot throw here, since every key comes from the map
            // itself.
            localizedStrings.keys.forEach { key ->
                when (key) {
                    InstabugString.REPORT_ADD_ATTACHMENT_HEADER -> {
                        customTextPlaceholders.a(m_2.a_2.REPORT_ADD_ATTACHMENT_HEADER, localizedStrings.getValue(key))
                    }
                    InstabugString.ADD_IMAGE_FROM_GALLERY -> {
                        customTextPlaceholders.a(m_2.a_2.ADD_IMAGE_FROM_GALLERY, localizedStrings.getValue(key))
                    }
                    InstabugString.ADD_VIDEO -> {
                        customTextPlaceholders.a(m_2.a_2.ADD_VIDEO, localizedStrings.getValue(key))
                    }
                    InstabugString.ADD_EXTRA_SCREENSHOT -> {
                        customTextPlaceholders.a(m_2.a_2.ADD_EXTRA_SCREENSHOT, localizedStrings.getValue(key))
                    }
                    InstabugString.REPORT_DISCARD_DIALOG_NEGATIVE_ACTION -> {
                        customTextPlaceholders.a(m_2.a_2.REPORT_DISCARD_DIALOG_NEGATIVE_ACTION, localizedStrings.getValue(key))
                    }
                    InstabugString.COMMENT_FIELD_HINT_FOR_BUG_REPORT -> {
                        customTextPlaceholders.a(m_2.a_2.COMMENT_FIELD_HINT_FOR_BUG_REPORT, localizedStrings.getValue(key))
                    }
                    InstabugString.COMMENT_FIELD_HINT_FOR_FEEDBACK -> {
                        customTextPlaceholders.a(m_2.a_2.COMMENT_FIELD_HINT_FOR_FEEDBACK, localizedStrings.getValue(key))
                    }
                    InstabugString.CONVERSATIONS_LIST_TITLE -> {
                        customTextPlaceholders.a(m_2.a_2.CONVERSATIONS_LIST_TITLE, localizedStrings.getValue(key))
                    }
                    InstabugString.CONVERSATION_TEXT_FIELD_HINT -> {
                        customTextPlaceholders.a(m_2.a_2.CONVERSATION_TEXT_FIELD_HINT, localizedStrings.getValue(key))
                    }
                    InstabugString.CHATS_TEAM_STRING_NAME -> {
                        customTextPlaceholders.a(m_2.a_2.CHATS_TEAM_STRING_NAME, localizedStrings.getValue(key))
                    }
                    InstabugString.REPORT_DISCARD_DIALOG_BODY -> {
                        customTextPlaceholders.a(m_2.a_2.REPORT_DISCARD_DIALOG_BODY, localizedStrings.getValue(key))
                    }
                    InstabugString.REPORT_DISCARD_DIALOG_TITLE -> {
                        customTextPlaceholders.a(m_2.a_2.REPORT_DISCARD_DIALOG_TITLE, localizedStrings.getValue(key))
                    }
                    InstabugString.REPORT_DISCARD_DIALOG_POSITIVE_ACTION -> {
                        customTextPlaceholders.a(m_2.a_2.REPORT_DISCARD_DIALOG_POSITIVE_ACTION, localizedStrings.getValue(key))
                    }
                    InstabugString.EMAIL_FIELD_HINT -> {
                        customTextPlaceholders.a(m_2.a_2.EMAIL_FIELD_HINT, localizedStrings.getValue(key))
                    }
                    InstabugString.REPORT_FEEDBACK_DESCRIPTION -> {
                        customTextPlaceholders.a(m_2.a_2.REPORT_FEEDBACK_DESCRIPTION, localizedStrings.getValue(key))
                    }
                    InstabugString.REPORT_FEEDBACK -> {
                        customTextPlaceholders.a(m_2.a_2.REPORT_FEEDBACK, localizedStrings.getValue(key))
                    }
                    InstabugString.INVALID_EMAIL_MESSAGE -> {
                        customTextPlaceholders.a(m_2.a_2.INVALID_EMAIL_MESSAGE, localizedStrings.getValue(key))
                    }
                    InstabugString.COMMENT_FIELD_INSUFFICIENT_CONTENT -> {
                        customTextPlaceholders.a(m_2.a_2.COMMENT_FIELD_INSUFFICIENT_CONTENT, localizedStrings.getValue(key))
                    }
                    InstabugString.INVOCATION_HEADER -> {
                        customTextPlaceholders.a(m_2.a_2.INVOCATION_HEADER, localizedStrings.getValue(key))
                    }
                    InstabugString.VIDEO_RECORDING_FAB_BUBBLE_HINT -> {
                        customTextPlaceholders.a(m_2.a_2.VIDEO_RECORDING_FAB_BUBBLE_HINT, localizedStrings.getValue(key))
                    }
                    InstabugString.REPORT_BUG -> {
                        customTextPlaceholders.a(m_2.a_2.REPORT_BUG, localizedStrings.getValue(key))
                    }
                    InstabugString.REPORT_BUG_DESCRIPTION -> {
                        customTextPlaceholders.a(m_2.a_2.REPORT_BUG_DESCRIPTION, localizedStrings.getValue(key))
                    }
                    InstabugString.REPORT_SUCCESSFULLY_SENT -> {
                        customTextPlaceholders.a(m_2.a_2.REPORT_SUCCESSFULLY_SENT, localizedStrings.getValue(key))
                    }
                    InstabugString.SUCCESS_DIALOG_HEADER -> {
                        customTextPlaceholders.a(m_2.a_2.SUCCESS_DIALOG_HEADER, localizedStrings.getValue(key))
                    }
                    else -> Unit
                }
            }
            // Sent once, after every key has been collected. An empty map still reaches this call
            // with nothing added.
            ye.c_2.b(te.h_2(customTextPlaceholders), "Instabug.setCustomTextPlaceHolders")
        }

        // The handler holds this configuration, so dismiss handling works from the data passed to
        // this call.
        val dismissHandler = BugReportDismissHandler(data)
        if (InstabugController.isEnabled()) {
            val invokeCallback = ReportHandler(dismissHandler)
            val callbackTask = g_2(invokeCallback)
            oj.b_2.f("API-executor").execute(k_2(1, callbackTask, "LanvaLin.setOnDismissCallback"))
        }
    }
}
