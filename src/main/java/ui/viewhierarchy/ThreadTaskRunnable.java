/*
 * Runs one of three background jobs picked by mode. The jobs are cleaning a context's storage
 * directory, dispatching a queued action that disposes localization targets, and flushing pending
 * events.
 */
package ui.viewhierarchy;

import android.content.Context;

import app.action.ActionQueue;
import app.action.DisposeTargetsAction;
import api.ApiClient;
import app.localization.ClipStrings3;
import kotlin.Unit;
import events.EventDispatcher;
import storage.StorageHelper;
import files.FileUtils;
import localization.LocalizationWrapper;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadTaskRunnable implements Runnable {
    /**
     * Modes 0 and 1 select the first two jobs, and every other value casts the target to
     * EventDispatcher.
     */
    public final int mode;

    public final Object target;

    public ThreadTaskRunnable(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Context context = (Context) this.target;
                Intrinsics.checkNotNullParameter(context, "$context");
                StorageHelper.cleanUp(FileUtils.getStorageDir(context));
                break;
            case 1:
                ApiClient apiClient = (ApiClient) this.target;
                apiClient.getClass();
                ActionQueue actionQueue = ActionQueue.create();
                // The action is enqueued on a fresh queue and dispatched at once. The ApiClient
                // target is only checked for null by the getClass call.
                actionQueue.enqueue(new DisposeTargetsAction(new LocalizationWrapper(ClipStrings3.INSTANCE)));
                actionQueue.dispatch();
                break;
            default:
                EventDispatcher eventDispatcher = (EventDispatcher) this.target;
                Intrinsics.checkNotNullParameter(eventDispatcher, "this$0");
                // String literals are interned, so this locks one object that is shared with any
                // other code synchronizing on the same literal.
                synchronized ("sdk_events_lock") {
                    EventDispatcher.getStore().flushPending();
                    Unit unit = Unit.INSTANCE;
                }
                break;
        }
    }
}
