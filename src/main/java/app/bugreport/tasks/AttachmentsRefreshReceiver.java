/*
 * Broadcast receiver that, for any intent it gets, logs a refresh line and asks the a_2's
 * presenter to reload its attachments.
 */
package app.bugreport.tasks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.instabug.bug.view.reporting.a_2;

import a0.InstabugLog;
import ui2.Presenter;

public final class AttachmentsRefreshReceiver extends BroadcastReceiver {

    public final a_2 fragment;

    public AttachmentsRefreshReceiver(a_2 reportingFragment) {
        this.fragment = reportingFragment;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        InstabugLog.log("IBG-BR", "Refreshing Attachments");
        // The reload is skipped when E0() returns null or no presenter is set, so a broadcast then
        // does nothing beyond the log line.
        if (this.fragment.E0() != null) {
            a_2 reportingFragment = this.fragment;
            Presenter presenter = reportingFragment.presenter;
            if (presenter != null) {
                ((AttachmentsPresenter) presenter).refreshAttachments();
            }
        }
    }
}
