/*
 * Feeds fragment lifecycle callbacks into user-step tracking, event reporting and a state
 * dispatcher. It relies on the shared LifecycleMonitor instance for the host activity reference,
 * the exclusion check and the tab-listener registry. Each callback follows the same order: return
 * on a null or excluded fragment, record a user step when the monitor still holds a live activity
 * and tracking is enabled, report the event when reporting is enabled, then dispatch the matching
 * FragmentState. Resume and pause set and clear the monitor's current fragment reference, while
 * view creation and detach add and remove tab listeners keyed by the fragment's class name.
 */
package app.startup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.drametec.EventReporter;
import session.SessionInfo;
import app.ui.text.StateDispatcher;
import app.bugreport.tasks.ReportingRequests;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class FragmentLifecycleListener extends FragmentManager.FragmentLifecycleCallbacks {
    @Override
    public final void onFragmentAttached(final FragmentManager fragmentManager, final Fragment fragment, final Context context) {
        // Read once per callback; the getClass calls below throw NullPointerException if the
        // monitor instance is not set, even when the fragment is null.
        final LifecycleMonitor instance = LifecycleMonitor.instance;
        if (fragment == null) {
            instance.getClass();
            return;
        }
        instance.getClass();
        // Excluded fragments produce no step, no report, no dispatch and no listener change.
        if (LifecycleMonitor.isExcluded(fragment)) {
            return;
        }
        // The step names the activity held by the monitor, not fragment.getActivity(). If that
        // reference is missing or cleared, the step is skipped, but reporting and dispatch still
        // happen.
        if (instance.activityRef != null && instance.activityRef.get() != null) {
            final Activity activity = instance.activityRef.get();
            if (LifecycleMonitor.isUserTrackingEnabled()) {
                UserStepTracker.getInstance().recordStep(fragment.getClass().getName(), activity.getClass().getName(), "FRAGMENT_ATTACHED");
            }
        }
        if (LifecycleMonitor.isEventReportingEnabled()) {
            // Reports carry both the simple and the fully qualified class name.
            EventReporter.getInstance().report("FRAGMENT_ATTACHED", fragment.getClass().getSimpleName(), fragment.getClass().getName());
        }
        // Dispatch happens for every non-excluded fragment, whatever the tracking and reporting
        // flags are.
        StateDispatcher.getInstance().dispatch(FragmentState.ATTACHED);
    }

    @Override
    public final void onFragmentDetached(final FragmentManager fragmentManager, final Fragment fragment) {
        final LifecycleMonitor instance = LifecycleMonitor.instance;
        if (fragment == null) {
            instance.getClass();
            return;
        }
        instance.getClass();
        if (LifecycleMonitor.isExcluded(fragment)) {
            return;
        }
        if (instance.activityRef != null && instance.activityRef.get() != null) {
            final Activity activity = instance.activityRef.get();
            if (LifecycleMonitor.isUserTrackingEnabled()) {
                UserStepTracker.getInstance().recordStep(fragment.getClass().getName(), activity.getClass().getName(), "FRAGMENT_DETACHED");
            }
        }
        if (LifecycleMonitor.isEventReportingEnabled()) {
            EventReporter.getInstance().report("FRAGMENT_DETACHED", fragment.getClass().getSimpleName(), fragment.getClass().getName());
        }
        // Drops the tab listeners that onFragmentViewCreated registered under this fragment's
        // class name.
        final ReportingRequests reportingRequests = instance.reportingRequests;
        reportingRequests.getClass();
        reportingRequests.removeTabListeners(fragment.getClass().getName());
        // Listener removal runs whether or not event reporting is enabled, before the DETACHED
        // dispatch.
        StateDispatcher.getInstance().dispatch(FragmentState.DETACHED);
    }

    @Override
    public final void onFragmentPaused(final FragmentManager fragmentManager, final Fragment fragment) {
        final LifecycleMonitor instance = LifecycleMonitor.instance;
        if (fragment == null) {
            instance.getClass();
            return;
        }
        instance.getClass();
        if (LifecycleMonitor.isExcluded(fragment)) {
            return;
        }
        // Clears the current-fragment reference on pause; onFragmentResumed sets it again.
        instance.fragmentRef = null;
        if (instance.activityRef != null && instance.activityRef.get() != null) {
            final Activity activity = instance.activityRef.get();
            if (LifecycleMonitor.isUserTrackingEnabled()) {
                UserStepTracker.getInstance().recordStep(fragment.getClass().getName(), activity.getClass().getName(), "FRAGMENT_PAUSED");
            }
        }
        if (LifecycleMonitor.isEventReportingEnabled()) {
            EventReporter.getInstance().report("FRAGMENT_PAUSED", fragment.getClass().getSimpleName(), fragment.getClass().getName());
        }
        StateDispatcher.getInstance().dispatch(FragmentState.PAUSED);
    }

    @Override
    public final void onFragmentResumed(final FragmentManager fragmentManager, final Fragment fragment) {
        final LifecycleMonitor instance = LifecycleMonitor.instance;
        if (fragment == null) {
            instance.getClass();
            return;
        }
        instance.getClass();
        if (LifecycleMonitor.isExcluded(fragment)) {
            return;
        }
        // A WeakReference, so holding the current fragment does not keep it from being garbage
        // collected.
        instance.fragmentRef = new WeakReference<Fragment>(fragment);
        String s = "FRAGMENT_RESUMED";
        if (instance.activityRef != null && instance.activityRef.get() != null) {
            final Activity activity = instance.activityRef.get();
            if (LifecycleMonitor.isUserTrackingEnabled()) {
                UserStepTracker.getInstance().recordStep(fragment.getClass().getName(), activity.getClass().getName(), "FRAGMENT_RESUMED");
            }
        }
        // Unlike the user step above, the report is sent only while the fragment's user-visible
        // hint is true.
        if (LifecycleMonitor.isEventReportingEnabled() && fragment.getUserVisibleHint()) {
            // Dialog fragments are reported under their own event name
            String s2;
            // Example: a resumed DialogFragment is reported as DIALOG_FRAGMENT_RESUMED, while its
            // user step still uses FRAGMENT_RESUMED.
            if (fragment instanceof DialogFragment) {
                s2 = "DIALOG_FRAGMENT_RESUMED";
            }
            else {
                s2 = s;
            }
            EventReporter.getInstance().report(s2, fragment.getClass().getSimpleName(), fragment.getClass().getName());
        }
        // The fragment's own host activity, which may differ from the monitor's stored one, is
        // passed to trackHost when the fragment is attached to one.
        if (fragment.getActivity() != null) {
            LifecycleMonitor.trackHost(fragment.getActivity());
        }
        StateDispatcher.getInstance().dispatch(FragmentState.RESUMED);
        // Set last, after dispatch; the fully qualified class name becomes the session's current
        // fragment.
        SessionInfo.getInstance().currentFragment = fragment.getClass().getName();
    }

    @Override
    public final void onFragmentStarted(final FragmentManager fragmentManager, final Fragment fragment) {
        final LifecycleMonitor instance = LifecycleMonitor.instance;
        if (fragment == null) {
            instance.getClass();
            return;
        }
        instance.getClass();
        if (LifecycleMonitor.isExcluded(fragment)) {
            return;
        }
        if (instance.activityRef != null && instance.activityRef.get() != null) {
            final Activity activity = instance.activityRef.get();
            if (LifecycleMonitor.isUserTrackingEnabled()) {
                UserStepTracker.getInstance().recordStep(fragment.getClass().getName(), activity.getClass().getName(), "FRAGMENT_STARTED");
            }
        }
        if (LifecycleMonitor.isEventReportingEnabled()) {
            EventReporter.getInstance().report("FRAGMENT_STARTED", fragment.getClass().getSimpleName(), fragment.getClass().getName());
        }
        StateDispatcher.getInstance().dispatch(FragmentState.STARTED);
    }

    @Override
    public final void onFragmentStopped(final FragmentManager fragmentManager, final Fragment fragment) {
        final LifecycleMonitor instance = LifecycleMonitor.instance;
        if (fragment == null) {
            instance.getClass();
            return;
        }
        instance.getClass();
        if (LifecycleMonitor.isExcluded(fragment)) {
            return;
        }
        if (instance.activityRef != null && instance.activityRef.get() != null) {
            final Activity activity = instance.activityRef.get();
            if (LifecycleMonitor.isUserTrackingEnabled()) {
                UserStepTracker.getInstance().recordStep(fragment.getClass().getName(), activity.getClass().getName(), "FRAGMENT_STOPPED");
            }
        }
        if (LifecycleMonitor.isEventReportingEnabled()) {
            EventReporter.getInstance().report("FRAGMENT_STOPPED", fragment.getClass().getSimpleName(), fragment.getClass().getName());
        }
        StateDispatcher.getInstance().dispatch(FragmentState.STOPPED);
    }

    @Override
    public final void onFragmentViewCreated(final FragmentManager fragmentManager, final Fragment fragment, final View view, final Bundle savedInstanceState) {
        final LifecycleMonitor instance = LifecycleMonitor.instance;
        if (fragment == null) {
            instance.getClass();
            return;
        }
        instance.getClass();
        if (LifecycleMonitor.isExcluded(fragment)) {
            return;
        }
        if (instance.activityRef != null && instance.activityRef.get() != null) {
            final Activity activity = instance.activityRef.get();
            if (LifecycleMonitor.isUserTrackingEnabled()) {
                UserStepTracker.getInstance().recordStep(fragment.getClass().getName(), activity.getClass().getName(), "FRAGMENT_VIEW_CREATED");
            }
        }
        if (LifecycleMonitor.isEventReportingEnabled()) {
            EventReporter.getInstance().report("FRAGMENT_VIEW_CREATED", fragment.getClass().getSimpleName(), fragment.getClass().getName());
            // Tab listeners are registered only when event reporting is enabled.
            final ReportingRequests reportingRequests = instance.reportingRequests;
            reportingRequests.getClass();
            final View s = fragment.getView();
            // getView is null when the fragment created no view, and then no tab search runs.
            if (s != null) {
                final ArrayList<View> tabLayouts = ReportingRequests.findTabLayouts(s);
                // A null or empty search result registers nothing.
                if (tabLayouts != null && tabLayouts.size() > 0) {
                    reportingRequests.addTabListeners(fragment.getClass().getName(), tabLayouts);
                }
            }
        }
        // Dispatched even when reporting is off or no tabs were found.
        StateDispatcher.getInstance().dispatch(FragmentState.VIEW_CREATED);
    }
}
