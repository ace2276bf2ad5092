/*
 * Runs one of two UI actions on a fragment, chosen by action. With action 0 the fragment is an
 * a_2, and the task starts a video attachment. It first checks for a current report, the
 * attachment limit, the capability setting, a free encoder and the audio permission. With any
 * other action the fragment is a ThanksDialogFragment, which is closed once it is far enough along
 * and shown.
 */
package app.bugreport.tasks;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.instabug.bug.R;
import com.instabug.bug.view.reporting.a_2;

import app.lanvalin.ReportingManager;
import app.feedback.ui.ThanksDialogFragment;
import capabilities.CapabilityProvider;
import androidx.core.content.ContextCompat;
import config.ConfigProvider;
import logging.DebugLog;
import recording.RecorderHolder;

public final class ReportingFragmentTask implements Runnable {
    public final int action;
    public final Fragment fragment;

    public ReportingFragmentTask(int action, Fragment fragment) {
        super();
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int action = this.action;
        // Any action other than 0 skips the switch and reaches the dialog branch below.
        switch(action) {
            case 0: {
                if(ReportingManager.getInstance().currentReport != null) {
                    // A fifth attachment is refused: at a count of 4 or more, or with the setting
                    // off, control drops to a_2.Y1.
                    if(ReportingManager.getInstance().currentReport.getAttachmentCount() < 4) {
                        CapabilityProvider.getInstance().getClass();
                        if(CapabilityProvider.getSettings().isEnabled()) {
                            a_2 fragment = (a_2)this.fragment;
                            int ignored = a_2.K0;
                            fragment.getClass();
                            // The recorder holder is created lazily on first use and shared
                            // through the static field.
                            if(RecorderHolder.instance == null) {
                                RecorderHolder.instance = new RecorderHolder();
                            }

                            RecorderHolder.instance.getClass();
                            // While the encoder is busy, a toast is shown if a context exists, and
                            // recording is not started.
                            if(ConfigProvider.getInstance().encoderBusy) {
                                if(fragment.getContext() != null) {
                                    Toast.makeText(fragment.getContext().getApplicationContext(), R.string.instabug_str_video_encoder_busy, 0).show();
                                }

                                return;
                            }

                            if(fragment.E0() == null) {
                                return;
                            }

                            // checkSelfPermission returns 0 (PERMISSION_GRANTED) when granted, so
                            // granted becomes 1 and recording proceeds at once.
                            int granted = ContextCompat.checkSelfPermission(fragment.E0(), "android.permission.RECORD_AUDIO") != 0 ? 0 : 1;
                            if(granted != 0) {
                                fragment.U1();
                                return;
                            }

                            // Without the permission, z1 is called with request code 177 and the
                            // RECORD_AUDIO permission, and recording waits.
                            fragment.z1(177, new String[]{"android.permission.RECORD_AUDIO"});
                            return;
                        }
                    }

                    a_2.Y1((a_2)this.fragment);
                }
                else {
                    DebugLog.log("IBG-BR", "Bug is null");
                }

                return;
            }
        }

        // A state below 7 returns at once: at state 6 nothing happens, and at state 7 the
        // displayed check follows.
        if((((ThanksDialogFragment)this.fragment).state < 7 ? 0 : 1) == 0) {
            return;
        }

        if(!((ThanksDialogFragment)this.fragment).isDisplayed()) {
            return;
        }

        ((ThanksDialogFragment)this.fragment).close(false, false);
    }
}
