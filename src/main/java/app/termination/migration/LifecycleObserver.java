/*
 * Lifecycle subscriber that lets the termination service retry migration once the app reaches the
 * started state. Every event is logged, but only a STARTED event acts: it queues a
 * migrate-and-sync run on the service, then cancels and clears the service's lifecycle
 * subscription timer. Equality and hash code follow the function delegate, a reference to the
 * service's activity-event handler, so two observers bound to the same service compare equal.
 */
package app.termination.migration;

import kotlin.Function;
import bugs.BugRepository;
import app.startup.ActivityState;
import app.subscriptions.EventConsumer;
import app.subscriptions.EventTimer;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class LifecycleObserver implements EventConsumer, FunctionAdapter {
    public final TerminationService service;
    public LifecycleObserver(TerminationService terminationService) {
        this.service = terminationService;
    }

    @Override
    public final void onEvent(Object obj) {
        ActivityState activityState = (ActivityState) obj;
        Intrinsics.checkNotNullParameter(activityState, "p0");
        TerminationService terminationService = this.service;
        terminationService.getClass();
        BugRepository.log(Intrinsics.stringPlus("Terminations received lifecycle event ", activityState));
        if (activityState == ActivityState.STARTED) {
            TerminationService.execute(new MigrationReference(terminationService));
            EventTimer timer = terminationService.timer;
            if (timer != null) {
                timer.cancel();
            }
            // Clearing the field after cancelling lets a later wake store a fresh subscription; a
            // null timer is simply skipped.
            terminationService.timer = null;
        }
    }

    @Override
    public final Function getFunctionDelegate() {
        return new FunctionReferenceImpl(1, this.service, TerminationService.class, "onActivityEvent", "onActivityEvent(Lcom/instabug/library/tracking/ActivityLifeCycleEvent;)V", 0);
    }

    @Override
    public final boolean equals(Object other) {
        if ((other instanceof EventConsumer) && (other instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
