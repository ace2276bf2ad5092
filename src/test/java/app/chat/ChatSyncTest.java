/*
 * Runs the message sync of ChatManager against the backend served at the configured domain, with
 * two messages in chat c1, and passes m1 as an already read message. The response callback
 * completes a future, so the test thread can wait for the async request. The backend must record
 * one sync whose last message time is m1's and whose count is 1, mark m1 read, and answer with the
 * newer message only.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.instabug.library.networkv2.RequestResponse;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import callbacks.ResponseCallback;
import instabug.config.InstabugConfig;
import sdkbackend.SdkBackendStandIn;
import testing.SdkHostRule;

@RunWith(RobolectricTestRunner.class)
public class ChatSyncTest {
    @Rule
    public final SdkHostRule sdk = new SdkHostRule();

    @Test
    public void aSyncMarksTheReadMessagesAndBringsTheNewerOnes() throws Exception {
        SdkBackendStandIn backend = sdk.getBackend();
        // Sends the SDK's requests to the local backend for this test.
        InstabugConfig.instabugDomain = backend.url();
        SdkBackendStandIn.ChatMessage seen = new SdkBackendStandIn.ChatMessage("m1", "c1", "hello", "1970-01-01T00:00:01.000Z");
        backend.chatMessages.add(seen);
        backend.chatMessages.add(new SdkBackendStandIn.ChatMessage("m2", "c1", "an answer", "1970-01-01T00:00:02.000Z"));
        // onSucceeded completes it and onFailed completes it exceptionally, so get below rethrows
        // a failure as an ExecutionException.
        CompletableFuture<RequestResponse> result = new CompletableFuture<>();

        ChatManager.getInstance().syncMessages(1, 1, new JSONArray().put("m1"), new ResponseCallback<RequestResponse>() {
            @Override
            public void onSucceeded(RequestResponse response) {
                result.complete(response);
            }

            @Override
            public void onFailed(Throwable error) {
                result.completeExceptionally(error);
            }
        });

        // get throws TimeoutException if neither callback runs within 10 s.
        String body = (String) result.get(10, TimeUnit.SECONDS).getResponseBody();
        assertEquals("1970-01-01T00:00:01.000Z", backend.chatSyncs.get(0).lastMessageAt);
        assertEquals(1, backend.chatSyncs.get(0).messagesCount);
        assertTrue(seen.read);
        assertTrue(body.contains("an answer"));
        // The message already read is not sent back.
        assertFalse(body.contains("hello"));
    }
}
