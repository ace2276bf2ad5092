/*
 * Runs one of three deferred tasks chosen by taskType on two untyped arguments. Task 0 puts a
 * bitmap on a conversation row's avatar. Task 1 runs a named job after logging that it started.
 * Any other value passes a bitmap to a TerminationMigrator. Each branch casts primary and
 * secondary to the types it expects, so the constructor arguments must match the task type.
 */
package app.chat2;

import android.graphics.Bitmap;

import logging.InstabugLog;
import anr.report.TerminationMigrator;
import app.api.AppContext;

public final class MultiTaskRunnable implements Runnable {

    public final Object primary;
    public final Object secondary;
    public final int taskType;

    public MultiTaskRunnable(int taskType, Object primary, Object secondary) {
        this.taskType = taskType;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                ConversationViewHolder holder = (ConversationViewHolder) this.primary;
                Bitmap avatar = (Bitmap) this.secondary;
                if (holder.senderAvatar != null) {
                    holder.senderAvatar.setImageBitmap(avatar);
                }
                break;
            }
            case 1: {
                String tag = (String) this.primary;
                Runnable runnable = (Runnable) this.secondary;
                // A job runs only when the application context is set. Otherwise it is skipped and
                // its tag is logged at debug level.
                if (AppContext.getContext() != null) {
                    InstabugLog.i("IBG-Core", tag + " Started");

                    runnable.run();
                } else {
                    InstabugLog.d("IBG-Core", "Context was null while trying to start job: " + tag);
                }
                break;
            }
            default: {
                TerminationMigrator migrator = (TerminationMigrator) this.primary;
                Bitmap bitmap = (Bitmap) this.secondary;
                migrator.handleBitmap(bitmap);
                break;
            }
        }
    }
}
