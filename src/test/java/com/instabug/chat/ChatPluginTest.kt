/*
 * Robolectric tests that build the SDK against the backend supplied by SdkHostRule and check how
 * the chat plugin behaves. They cover several paths: a sync pulls the backend's conversations, the
 * device's push token is sent, the prompt option opens ChatActivity and its conversation list, a
 * failed local message is resent, and read ids are kept after a sync fails. State shared between
 * tests is reset around each one: the conversations store instance is cleared before each test,
 * and the global FCM token is cleared after it. The SDK's work is asynchronous, so every check
 * first waits with idleMainLooperUntil.
 */
package com.instabug.chat

import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import app.api.Feature
import app.api.FeatureFlags
import chat.ClipsSelectionState
import chatdata.ConversationsStore
import messages.DbHelper
import java.io.File
import core.ReportCategory
import plugins.PluginRegistry
import push.FcmTokenStore
import com.instabug.chat.ui.ChatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sdkbackend.SdkBackendStandIn
import testing.SdkHostRule
import testing.buildTheSdk
import testing.idleMainLooperUntil

@RunWith(RobolectricTestRunner::class)
class ChatPluginTest {
    /**
     * The rule supplies the app and the backend; the two fields below read from it while the test
     * instance is built, so they must stay below this declaration.
     */
    @get:Rule
    val sdk = SdkHostRule()
    private val app = sdk.app
    private val backend = sdk.backend

    @Before
    fun messagesOnTheBackend() {
        // Clears the shared store instance so that conversations kept by an earlier test do not
        // carry over into this one.
        ConversationsStore.instance = null
        backend.chatMessages.add(SdkBackendStandIn.ChatMessage("m1", "c1", "hello", "2026-01-01T10:00:00.000Z"))
        // Both messages belong to conversation c1; the avatar URL points at a drawable file in the
        // source tree, so loading the avatar reads a local file.
        backend.chatMessages.add(SdkBackendStandIn.ChatMessage("m2", "c1", "an answer", "2026-01-01T10:05:00.000Z").apply {
            senderName = "Dana"
            senderAvatarUrl = File("src/main/res/drawable/ibg_core_ic_play.png").toURI().toString()
        })
    }

    @After
    fun stop() {
        // The token is global, so clearing it stops the push-token test's value from reaching
        // later tests.
        FcmTokenStore.token = null
    }

    @Test
    fun theBuiltSdksChatPluginSyncsTheConversations() {
        buildTheSdk(app, backend)
        idleMainLooperUntil { ConversationsStore.getInstance().getConversations(app).isNotEmpty() }

        // The first recorded sync was sent with a count of 0, before any message was stored on the
        // device.
        assertEquals(0, backend.chatSyncs[0].messagesCount)
        val chat = ConversationsStore.getInstance().getConversations(app).single()
        assertEquals("c1", chat.id)
        // Messages keep the backend's order.
        assertEquals(listOf("hello", "an answer"), chat.messages.map { it.body })
    }

    @Test
    fun theStartedChatPluginSendsTheDevicesPushTokenToTheBackend() {
        FcmTokenStore.token = "fcm-token"
        buildTheSdk(app, backend)
        idleMainLooperUntil { backend.pushTokens.isNotEmpty() }

        assertEquals("fcm-token", backend.pushTokens.single()["push_token"])
    }

    @Test
    fun thePromptOpensTheChatScreenWhichListsTheConversationsAndOpeningOneReportsItsMessagesRead() {
        buildTheSdk(app, backend)
        val plugin = PluginRegistry.getPlugin(ChatPlugin::class.java)!!
        // The prompt option exists only once the plugin has started, so the test waits for it
        // before reading it.
        idleMainLooperUntil { plugin.getPluginOptions(false).isNotEmpty() }
        (plugin.getPluginOptions(false).single() as ReportCategory).onClick.onInvocation(null)
        // The shadow records the activity the option started; nextStartedActivity also removes it
        // from the queue.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(ChatActivity::class.java, started).setup()
        val activity = screen.get()
        val list = activity.findViewById<ListView>(R.id.instabug_lst_chats)!!
        // An adapter count of 1 alone does not mean the row is laid out, and getChildAt below
        // needs a laid-out child.
        idleMainLooperUntil { list.adapter?.count == 1 && list.childCount == 1 }

        val row = list.getChildAt(0)
        assertEquals("an answer", row.findViewById<TextView>(R.id.instabug_txt_message_snippet)!!.text.toString())
        // Neither message has been read yet, so the badge counts both.
        assertEquals("2", row.findViewById<TextView>(R.id.instabug_unread_messages_count)!!.text.toString())
        // The row shows the newest message's body and sender.
        assertEquals("Dana", row.findViewById<TextView>(R.id.instabug_txt_message_sender)!!.text.toString())
        val avatar = row.findViewById<ImageView>(R.id.instabug_message_sender_avatar)!!
        // The avatar loads asynchronously, so the test waits for its drawable.
        idleMainLooperUntil { avatar.drawable != null }
        assertNotNull(avatar.drawable)

        list.performItemClick(row, 0, 0)
        idleMainLooperUntil { backend.chatMessages.all { it.read } }

        assertTrue(backend.chatMessages.all { it.read })
        // Read ids reach the backend as a JSON array string, in message order.
        assertEquals("[\"m1\",\"m2\"]", backend.chatSyncs.last().readMessages)
        // The activity is torn down so that it does not outlive the test.
        screen.pause().stop().destroy()
    }

    @Test
    fun thePromptsConversationsOpenNothingWhileInAppMessagingIsOff() {
        buildTheSdk(app, backend)
        val plugin = PluginRegistry.getPlugin(ChatPlugin::class.java)!!
        idleMainLooperUntil { plugin.getPluginOptions(false).isNotEmpty() }
        // The flag is switched off only after the option exists, and the option is then read
        // again.
        FeatureFlags.getInstance().setFeatureState(Feature.IN_APP_MESSAGING, Feature.FeatureState.DISABLED)
        try {
            (plugin.getPluginOptions(false).single() as ReportCategory).onClick.onInvocation(null)
            assertNull(shadowOf(app).nextStartedActivity)
        } finally {
            // FeatureFlags is a singleton, so the flag is restored in finally even if the
            // assertion fails.
            FeatureFlags.getInstance().setFeatureState(Feature.IN_APP_MESSAGING, Feature.FeatureState.ENABLED)
        }
    }

    @Test
    fun aMessageWhoseSendFailedIsSentAgainWhenTheChatSyncsAndKeptWithItsConversation() {
        buildTheSdk(app, backend)
        val store = ConversationsStore.getInstance()
        idleMainLooperUntil { store.getConversations(app).isNotEmpty() }
        // A device-only message in c1 with the local id local-1, marked as failed to send.
        val failed = ClipsSelectionState("local-1", "c1", "once more", "2026-01-01T10:10:00.000Z")
        failed.state = ClipsSelectionState.STATE_FAILED
        DbHelper.messages.add(failed)

        var ended = false
        // The callback sets the flag when the sync ends, whether or not it succeeded.
        PluginRegistry.getPlugin(ChatPlugin::class.java)!!.sync { ended = true }
        idleMainLooperUntil { ended }

        val sent = backend.chatMessages.single { it.body == "once more" }
        assertEquals("c1", sent.chatId)
        assertEquals(ClipsSelectionState.STATE_SENT, failed.state)
        // The conversation's last message now carries the backend's id instead of local-1.
        assertEquals(sent.id, store.getConversations(app).single().messages.last().id)
    }

    @Test
    fun readMessagesStayPendingWhenTheSyncFails() {
        buildTheSdk(app, backend)
        val store = ConversationsStore.getInstance()
        idleMainLooperUntil { store.getConversations(app).isNotEmpty() }
        // Marks both c1 messages read on the device before the backend is closed, so the sync that
        // reports them fails.
        store.markRead(app, "c1")
        backend.close()

        var ended = false
        PluginRegistry.getPlugin(ChatPlugin::class.java)!!.sync { ended = true }
        idleMainLooperUntil { ended }

        // The read ids stay queued in the store, ready for a later sync.
        assertEquals(listOf("m1", "m2"), store.readMessages)
    }
}
