/*
 * Runs one of two deferred actions on the object in target, chosen by mode. Mode 0 applies the
 * bug-reporting feature state carried by a SetStateTask. It logs and stops when that state is
 * null, resets the event reporter on DISABLED, stores the state in FeatureFlags and refreshes the
 * FeatureRegistry. Any other mode takes the reporting fragment's last list item and points the
 * presenter at the centre of that item's on-screen rectangle, given as fractions of the display
 * size.
 */
package app.lanvalin;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import anr.report.DisplayUtils;

import app.api.Feature;
import app.api.FeatureFlags;

import app.drametec.EventReporter;

import capability.CapabilityProvider;

import bugsettings.BugSettings;

import com.instabug.bug.view.reporting.ReportingFragment;

import features.FeatureRegistry;

import logging.InstabugLog;

public final class LanvaLinRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public LanvaLinRunnable(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                Feature.FeatureState state = ((SetStateTask) obj).state;
                if (state == null) {
                    InstabugLog.warn("IBG-BR", "state object passed to LanvaLin.setState() is null");
                    return;
                }
                InstabugLog.debug("IBG-BR", "setState: " + state);
                // The reset happens only for DISABLED and runs before the new state is stored.
                if (state == Feature.FeatureState.DISABLED) {
                    EventReporter.getInstance().reset();
                }
                CapabilityProvider.getInstance().getClass();
                BugSettings.getInstance();
                FeatureFlags.getInstance().setFeatureState(Feature.BUG_REPORTING, state);
                // The registry refresh runs after the flag is stored, so it sees the new
                // BUG_REPORTING state.
                FeatureRegistry.getInstance().update();
                return;
            default:
                ReportingFragment reportingFragment = (ReportingFragment) obj;
                RecyclerView recyclerView = reportingFragment.recyclerView;
                if (recyclerView != null && recyclerView.getLayoutManager() != null) {
                    // Position count - 1 is the last adapter item. findViewByPosition returns null
                    // for views that are not laid out, so an off-screen last item leads to no
                    // pointing at all.
                    View lastItem = reportingFragment.recyclerView.getLayoutManager().findViewByPosition(reportingFragment.adapter.getCount() - 1);
                    if (!(lastItem == null || reportingFragment.getActivity() == null)) {
                        Rect rect = new Rect();
                        lastItem.getGlobalVisibleRect(rect);
                        DisplayMetrics metrics = DisplayUtils.getDisplayMetrics(reportingFragment.getActivity());
                        // Example: a rect with left 100, right 300, top 1000 and bottom 1200 has
                        // its centre at (200, 1100). On a 1080x1920 display that becomes about
                        // (0.185, 0.573).
                        float centerX = ((float) (rect.right + rect.left)) / 2.0f;
                        float centerY = ((float) (rect.top + rect.bottom)) / 2.0f;
                        reportingFragment.presenter.pointTo(centerX / ((float) metrics.widthPixels), centerY / ((float) metrics.heightPixels));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
