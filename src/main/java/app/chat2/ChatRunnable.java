/*
 * Runs one of three deferred UI tasks chosen by taskType. Task 0 announces the conversations
 * screen to accessibility services through a ChatsFragment. Task 1 dismisses the Snackbar held in
 * field m of an r_2. Any other value scales the bitmap q of an e_2 to fit within 24 by 24 and
 * hands it to that object's p callback. Each branch casts target without a check, so the
 * constructor's target must match the task type.
 */
package app.chat2;

import android.graphics.Bitmap;

import com.instabug.chat.R;
import com.instabug.library.util.e_2;

import app.feedback.ui.Snackbar;
import w0.r_2;

public final class ChatRunnable implements Runnable {
    public final int taskType;
    public final Object target;

    public ChatRunnable(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                ChatsFragment fragment = (ChatsFragment) this.target;
                // The announcement is skipped when S is null.
                if (fragment.S != null) {
                    fragment.S.announceForAccessibility(fragment.m(R.string.ibg_chats_conversations_screen_content_description));
                }
                break;
            }
            case 1: {
                Snackbar snackbar = (Snackbar) ((r_2) this.target).m;
                snackbar.dismissView();
                break;
            }
            default: {
                e_2 request = (e_2) this.target;
                int maxImageSize = 24;
                int _width = request.n;
                int _height = request.o;
                // For example, n=48 and o=96 gives 48/96*24 = 12 for the first dimension, so the
                // result is 12 by 24. Equal sides stay at 24 by 24.
                float[] ratio = {maxImageSize, maxImageSize};
                // Keep the aspect ratio by shrinking the shorter side
                if (_height > _width) {
                    ratio[0] = ((float) _width / (float) _height) * maxImageSize;
                } else if (_height < _width){
                    ratio[1] = ((float) _height / (float) _width) * maxImageSize;
                }

                Bitmap scaledBitmap = Bitmap.createScaledBitmap(request.q, (int) ratio[0], (int) ratio[1], true);
                request.p.onBitmapReady(scaledBitmap);
            }
        }
    }
}
