package com.instabug.bug.view.reporting;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.instabug.bug.R;

import app.api.InternalActivity;
import app.lanvalin.Composer;
import app.lanvalin.PauseSdkRunnable;
import recording.RecorderHolder;

/**
 * Hosts the bug-reporting screens; BugInvocationListener starts it for a new report and it shows
 * the report screen (a_2). When it closes for good (sent, or left), its report's composer is let
 * go (PauseSdkRunnable mode 0: the SDK leaves its INVOKED state); a screen recording only closes it
 * for a while.
 */
public class ReportingContainerActivity extends FragmentActivity implements InternalActivity, ReportingFragment.Callback {
    private final Composer composer = new Composer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instabug_activity_dialog);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.instabug_fragment_container, new a_2())
                    .commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing() && (RecorderHolder.instance == null || !RecorderHolder.instance.isRecording())) {
            new PauseSdkRunnable(composer, 0).run();
        }
    }

    /** Listener of the container's hide animation; val$c is the view it hides. */
    public static final class b {
        public final View val$c;

        public b(View view) {
            this.val$c = view;
        }
    }
}
