/*
 * Termination snapshotter that reacts to detection messages from a broadcaster by taking a tagged
 * snapshot on its executor. register and unregister add and remove it as a listener. On each
 * message, while not shut down, it cancels any pending scheduled snapshot and queues an immediate
 * snapshot task built around the detection string. Its own untagged snapshots come from the same
 * factory with a null tag.
 */
package app.termination.migration;

import android.content.Context;
import bugs.BugRepository;
import app.concurrent.SnapshotTask;
import app.events.Broadcaster;
import app.events.MessageListener;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import kotlin.jvm.internal.Intrinsics;

public final class SnapshotCaptor extends TerminationSnapshotter implements MessageListener {
    public final Broadcaster listeners;

    public SnapshotCaptor(TerminationService host, Broadcaster listenersRegistry) {
        super(host);
        Intrinsics.checkNotNullParameter(listenersRegistry, "listenersRegistry");
        this.listeners = listenersRegistry;
    }

    @Override
    public final void onMessage(String detection) {
        // Locking on this keeps the shutdown check, the cancel and the queueing together when
        // messages arrive concurrently.
        synchronized (this) {
            if (!isShutdown()) {
                BugRepository.log(Intrinsics.stringPlus("Trm snapshot captor received detection: ", detection));
                boolean inactive = false;
                Future current = scheduledTask;
                if (current == null || current.isCancelled()) {
                    inactive = true;
                }
                // Only a live, uncancelled scheduled task is cancelled, with interruption, and
                // cleared so the new snapshot replaces it.
                if (!inactive && !isShutdown()) {
                    Future future = scheduledTask;
                    if (future != null) {
                        future.cancel(true);
                    }
                    scheduledTask = null;
                }
                TriggerSnapshotFunction triggerSnapshotFunction = new TriggerSnapshotFunction(detection);
                ((ScheduledExecutorService) executor.getValue()).execute(new SnapshotTask(2, this, triggerSnapshotFunction));
            }
        }
    }

    @Override
    public final void register() {
        this.listeners.addListener(this);
    }

    @Override
    public final void unregister() {
        this.listeners.removeListener(this);
    }

    @Override
    public final TerminationSnapshot getSnapshot(Context ctx, Object obj) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // Any argument that is not an analytics controller is passed on as null.
        return SnapshotFactory.create(ctx, obj instanceof AnalyticsControllerImpl ? (AnalyticsControllerImpl) obj : null, null);
    }
}
