package com.instabug.bug.view.reporting;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Hosts the bug-reporting screens; BugInvocationListener starts it for a new report.
 */
public class ReportingContainerActivity extends FragmentActivity {

    /** Listener of the container's hide animation; val$c is the view it hides. */
    public static final class b {
        public final View val$c;

        public b(View view) {
            this.val$c = view;
        }
    }
}
