package app.chat.ui

import android.app.Application
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import chatdata.ConversationsStore
import com.instabug.chat.R
import com.instabug.chat.ui.ChatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import sdkbackend.SdkBackendStandIn
import testing.awaitOnMainLooper
import testing.buildTheSdk
import testing.forgetTheSdk

@RunWith(RobolectricTestRunner::class)
class ChatFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val backend = SdkBackendStandIn()
    private lateinit var screen: ActivityController<ChatActivity>

    @Before
    fun aConversationOnTheBackend() {
        backend.chatMessages.add(SdkBackendStandIn.ChatMessage("m1", "c1", "hello", "2026-01-01T10:00:00.000Z"))
        backend.chatMessages.add(SdkBackendStandIn.ChatMessage("m2", "c1", "an answer", "2026-01-01T10:05:00.000Z"))
        buildTheSdk(app, backend)
        awaitOnMainLooper { ConversationsStore.getInstance().getConversations(app).firstOrNull() }
        screen = Robolectric.buildActivity(ChatActivity::class.java, ChatActivity.getIntent(app)).setup()
        val conversations = screen.get().findViewById<ListView>(R.id.instabug_lst_chats)!!
        val row = awaitOnMainLooper { conversations.getChildAt(0) }
        conversations.performItemClick(row, 0, 0)
    }

    @After
    fun stop() {
        screen.pause().stop().destroy()
        forgetTheSdk()
        backend.close()
    }

    private fun shownMessages(): List<String> {
        val list = screen.get().findViewById<ListView>(R.id.instabug_lst_messages) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.instabug_txt_message_body)!!.text.toString() }
    }

    @Test
    fun openingAConversationShowsItsMessages() {
        awaitOnMainLooper { shownMessages().takeIf { it.size == 2 } }

        assertEquals(listOf("hello", "an answer"), shownMessages())
    }

    @Test
    fun aMessageWrittenThereIsSentToTheBackendAndKeptWithTheConversation() {
        awaitOnMainLooper { shownMessages().takeIf { it.size == 2 } }
        screen.get().findViewById<EditText>(R.id.instabug_edit_text_new_message)!!.setText("thanks")
        screen.get().findViewById<TextView>(R.id.instabug_btn_send)!!.performClick()

        val sent = awaitOnMainLooper { backend.chatMessages.firstOrNull { it.body == "thanks" } }
        assertEquals("c1", sent.chatId)
        val kept = awaitOnMainLooper {
            ConversationsStore.getInstance().getConversations(app).single().messages.firstOrNull { it.id == sent.id }
        }
        assertTrue(kept.outgoing)
        awaitOnMainLooper { shownMessages().takeIf { it.size == 3 } }
        assertEquals(listOf("hello", "an answer", "thanks"), shownMessages())
        assertEquals("", screen.get().findViewById<EditText>(R.id.instabug_edit_text_new_message)!!.text.toString())
    }

    @Test
    fun aMessageTheBackendDoesNotTakeStaysOnScreenUnkeptAndSaysSo() {
        awaitOnMainLooper { shownMessages().takeIf { it.size == 2 } }
        backend.close()
        screen.get().findViewById<EditText>(R.id.instabug_edit_text_new_message)!!.setText("lost")
        screen.get().findViewById<TextView>(R.id.instabug_btn_send)!!.performClick()

        awaitOnMainLooper { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Message not sent" } }
        assertEquals(listOf("hello", "an answer", "lost"), shownMessages())
        assertEquals(2, ConversationsStore.getInstance().getConversations(app).single().messages.size)
    }
}
