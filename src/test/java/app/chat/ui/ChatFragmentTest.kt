/*
 * Drives the chat screen over a backend that holds two messages in conversation c1.
 * openTheNewestConversation builds the SDK, waits for the synced conversations, creates the chat
 * activity and clicks list row 0. The screen is then read through its views or tapped. Each
 * outcome is checked where it lands: in the backend's messages, the conversation store, the shown
 * rows, a toast or the next started activity. The screen field is set only by that helper and torn
 * down in stop, so every test has to open a conversation first.
 */
package app.chat.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import chatdata.ConversationsStore
import com.instabug.chat.R
import com.instabug.chat.ui.ChatActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import sdkbackend.SdkBackendStandIn
import testing.awaitOnMainLooper
import testing.SdkHostRule
import testing.buildTheSdk
import testing.forgetFileProviderRoots

@RunWith(RobolectricTestRunner::class)
class ChatFragmentTest {
    @get:Rule
    val sdk = SdkHostRule()
    private val app = sdk.app
    private val backend = sdk.backend
    private lateinit var screen: ActivityController<ChatActivity>

    @Before
    fun aConversationOnTheBackend() {
        // Every test starts with these two messages in c1; tests that add a later conversation c2
        // get that one opened instead.
        backend.chatMessages.add(SdkBackendStandIn.ChatMessage("m1", "c1", "hello", "2026-01-01T10:00:00.000Z"))
        backend.chatMessages.add(SdkBackendStandIn.ChatMessage("m2", "c1", "an answer", "2026-01-01T10:05:00.000Z"))
    }

    /** Builds the SDK, which syncs the conversations, and opens the newest on the chat screen. */
    private fun openTheNewestConversation() {
        buildTheSdk(app, backend)
        // The screen opens only after the sync has stored at least one conversation.
        awaitOnMainLooper { ConversationsStore.getInstance().getConversations(app).firstOrNull() }
        screen = Robolectric.buildActivity(ChatActivity::class.java, ChatActivity.getIntent(app)).setup()
        val conversations = screen.get().findViewById<ListView>(R.id.instabug_lst_chats)!!
        // Rows are created after layout, so row 0 is awaited before the click.
        val row = awaitOnMainLooper { conversations.getChildAt(0) }
        conversations.performItemClick(row, 0, 0)
    }

    /**
     * Null while the view is absent; the awaits below combine it with takeIf, returning null until
     * their condition holds.
     */
    private fun <T : View> shown(id: Int): T? = screen.get().findViewById(id)

    @After
    fun stop() {
        screen.pause().stop().destroy()
    }

    private fun shownMessages(): List<String> {
        // Empty before the message list exists; otherwise the body text of each laid-out row, in
        // row order.
        val list = screen.get().findViewById<ListView>(R.id.instabug_lst_messages) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.instabug_txt_message_body)!!.text.toString() }
    }

    @Test
    fun openingAConversationShowsItsMessages() {
        openTheNewestConversation()
        awaitOnMainLooper { shownMessages().takeIf { it.size == 2 } }

        assertEquals(listOf("hello", "an answer"), shownMessages())
    }

    @Test
    fun aMessageWrittenThereIsSentToTheBackendAndKeptWithTheConversation() {
        openTheNewestConversation()
        awaitOnMainLooper { shownMessages().takeIf { it.size == 2 } }
        screen.get().findViewById<EditText>(R.id.instabug_edit_text_new_message)!!.setText("thanks")
        screen.get().findViewById<TextView>(R.id.instabug_btn_send)!!.performClick()

        // The message the screen sent, found on the backend by its body; its id then finds the
        // stored copy.
        val sent = awaitOnMainLooper { backend.chatMessages.firstOrNull { it.body == "thanks" } }
        assertEquals("c1", sent.chatId)
        val kept = awaitOnMainLooper {
            ConversationsStore.getInstance().getConversations(app).single().messages.firstOrNull { it.id == sent.id }
        }
        // The stored copy is marked as outgoing.
        assertTrue(kept.outgoing)
        awaitOnMainLooper { shownMessages().takeIf { it.size == 3 } }
        assertEquals(listOf("hello", "an answer", "thanks"), shownMessages())
        // The input is cleared after a send.
        assertEquals("", screen.get().findViewById<EditText>(R.id.instabug_edit_text_new_message)!!.text.toString())
    }

    @Test
    fun aMessageTheBackendDoesNotTakeStaysOnScreenUnkeptAndSaysSo() {
        openTheNewestConversation()
        awaitOnMainLooper { shownMessages().takeIf { it.size == 2 } }
        // With the backend closed, the send fails.
        backend.close()
        screen.get().findViewById<EditText>(R.id.instabug_edit_text_new_message)!!.setText("lost")
        screen.get().findViewById<TextView>(R.id.instabug_btn_send)!!.performClick()

        awaitOnMainLooper { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Message not sent" } }
        awaitOnMainLooper { shownMessages().takeIf { it.size == 3 } }
        assertEquals(listOf("hello", "an answer", "lost"), shownMessages())
        // The store still holds only the two synced messages, while the screen shows three.
        assertEquals(2, ConversationsStore.getInstance().getConversations(app).single().messages.size)
    }

    @Test
    fun anImageShowsInItsRowAndAVideoIsDownloadedAndThenOpensOnATap() {
        forgetFileProviderRoots()
        // The same PNG bytes serve as the image and as the served clip.mp4, so the downloaded file
        // can be compared byte for byte.
        val picture = File("src/main/res/drawable/ibg_core_ic_play.png")
        val file = picture.toURI().toString()
        backend.assets["clip.mp4"] = picture.readBytes()
        // Conversation c2 holds an image row pointing at the local file and a video row pointing
        // at the backend's asset, and it is the conversation opened.
        backend.chatMessages.add(SdkBackendStandIn.ChatMessage("m3", "c2", "", "2026-01-02T10:00:00.000Z").apply { type = "image"; url = file })
        backend.chatMessages.add(SdkBackendStandIn.ChatMessage("m4", "c2", "", "2026-01-02T10:01:00.000Z").apply { type = "video"; url = backend.url() + "/assets/clip.mp4" })
        openTheNewestConversation()

        val image = awaitOnMainLooper { shown<ImageView>(R.id.instabug_img_attachment)?.takeIf { it.drawable != null } }
        assertNotNull(image.drawable)
        // The play button shows once the video is ready, with the progress bar then gone.
        awaitOnMainLooper { shown<View>(R.id.instabug_btn_play_video)?.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, shown<View>(R.id.instabug_video_attachment_progress_bar)!!.visibility)
        shown<View>(R.id.instabug_video_attachment)!!.performClick()

        val opened = shadowOf(screen.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // a content address of the FileProvider: a file:// one throws on Android 7 and newer
        val download = File(File(app.cacheDir, "instabug_assets"), opened.data!!.lastPathSegment!!)
        assertEquals("content://com.ralviza.fenrotix.fileprovider/cache/instabug_assets/${download.name}", opened.dataString)
        // The download holds exactly the served bytes.
        assertTrue(download.readBytes().contentEquals(picture.readBytes()))
    }

    @Test
    fun anAudioMessagePlaysOnATapAndStopsOnTheNext() {
        val recording = "https://example.test/voice.m4a"
        // The shadow media player is given this recording's duration of 1000 ms and a preparation
        // delay of 0 ms, so it can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording), ShadowMediaPlayer.MediaInfo(1000, 0))
        backend.chatMessages.add(SdkBackendStandIn.ChatMessage("m3", "c2", "", "2026-01-02T10:00:00.000Z").apply { type = "audio"; url = recording })
        openTheNewestConversation()
        val button = awaitOnMainLooper { shown<ImageView>(R.id.instabug_btn_play_audio) }
        // The adapter owns the audio player manager whose player is checked below.
        val adapter = screen.get().findViewById<ListView>(R.id.instabug_lst_messages)!!.adapter as MessagesAdapter

        shown<View>(R.id.instabug_audio_attachment)!!.performClick()
        awaitOnMainLooper { adapter.audioPlayerManager.mediaPlayer?.takeIf { it.isPlaying } }
        // The icon switches to pause while the recording plays.
        assertEquals(R.drawable.ibg_core_ic_pause, shadowOf(button.drawable).createdFromResId)

        shown<View>(R.id.instabug_audio_attachment)!!.performClick()
        // The second tap stops playback at once, so no wait is needed before checking, and the
        // icon is back to play.
        assertFalse(adapter.audioPlayerManager.mediaPlayer!!.isPlaying)
        assertEquals(R.drawable.ibg_core_ic_play, shadowOf(button.drawable).createdFromResId)
    }

    @Test
    fun anActionButtonOfAMessageOpensItsAddress() {
        backend.chatMessages.add(SdkBackendStandIn.ChatMessage("m3", "c2", "see our guide", "2026-01-02T10:00:00.000Z").apply {
            // Each action maps a button label to the address it opens.
            actions["Open the guide"] = "https://example.test/guide"
        })
        openTheNewestConversation()

        // The first child of the actions container is the message's button.
        val button = awaitOnMainLooper { shown<ViewGroup>(R.id.instabug_message_actions_container)?.getChildAt(0) as Button? }
        assertEquals("Open the guide", button.text.toString())
        button.performClick()

        val opened = shadowOf(screen.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.test/guide", opened.dataString)
    }
}
