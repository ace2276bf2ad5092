package app.background;

import android.content.Context;

import com.instabug.library.networkv2.RequestResponse;

import java.util.List;

import org.json.JSONObject;

import app.api.AppContext;
import app.chat.ChatManager;
import callbacks.ResponseCallback;
import chat.ClipsSelectionState;
import chatdata.ConversationsStore;
import logging.InstabugLog;
import messages.DbHelper;

/**
 * Sends again the chat messages whose send failed (UploadMessagesTask): each goes to the SDK's
 * backend as the chat screen sends it, and is kept with its conversation once the backend takes
 * it.
 */
final class ResponseHandler {
   private ResponseHandler() {
   }

   /** Forgets the messages the backend has taken since they were written. */
   static void prepare() {
      synchronized (DbHelper.messages) {
         DbHelper.messages.removeIf(message -> message.state == ClipsSelectionState.STATE_SENT);
      }
   }

   static void upload(List<ClipsSelectionState> messages) {
      Context context = AppContext.getContext();
      for (ClipsSelectionState message : messages) {
         message.state = ClipsSelectionState.STATE_SENDING;
         ChatManager.getInstance().sendMessage(message, new ResponseCallback<RequestResponse>() {
            @Override
            public void onSucceeded(RequestResponse response) {
               try {
                  ConversationsStore.getInstance().keepSent(context, message, new JSONObject((String) response.getResponseBody()));
               } catch (Exception e) {
                  onFailed(e);
               }
            }

            @Override
            public void onFailed(Throwable error) {
               InstabugLog.e("IBG-BR", "Sending the message again failed", error);
               message.state = ClipsSelectionState.STATE_FAILED;
            }
         });
      }
   }
}
