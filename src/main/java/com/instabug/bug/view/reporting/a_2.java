package com.instabug.bug.view.reporting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.instabug.bug.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.bugreport.tasks.AttachmentsPresenter;
import app.dialog2.ProgressDialogController;
import app.bugreport.tasks.PresenterAccessibilityDelegate;
import app.bugreport.tasks.ReportPresenter2;
import app.bugreport.tasks.ReportTask;
import app.bugreport.tasks.ReportingTextWatcher;
import app.lanvalin.ReportingManager;
import app.report3.Report;
import app.threads.BackgroundExecutor;
import core.model.Attachment;
import ui2.Presenter;

/**
 * The bug report screen that ReportingContainerActivity shows: the user describes the problem
 * and sends the current report (with the invocation's screenshot and the captured view
 * hierarchy) through its presenter, a ReportTask; the screen closes once the report is sent.
 */
public class a_2 extends Fragment implements ReportPresenter2 {
    /** Read by the report screen's listeners before they touch it. */
    public static int K0;

    public Presenter presenter;

    /** Shown while the report is being sent. */
    private ProgressDialogController progress;

    public FragmentActivity E0() {
        return getActivity();
    }

    /** The string of the resource id, in the screen's locale. */
    public String m(int resId) {
        return getString(resId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ReportTask(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.instabug_fragment_reporting, container, false);
        TextView title = root.findViewById(R.id.instabug_report_title);
        title.setText(((AttachmentsPresenter) presenter).getTitle());
        ViewCompat.setAccessibilityDelegate(title, new PresenterAccessibilityDelegate((AttachmentsPresenter) presenter));
        EditText message = root.findViewById(R.id.instabug_edit_text_message);
        Report report = ReportingManager.getInstance().currentReport;
        if (report != null && report.message != null) {
            message.setText(report.message);
        }
        message.addTextChangedListener(new ReportingTextWatcher(this));
        Button send = root.findViewById(R.id.instabug_bugreporting_send);
        send.setOnClickListener(view -> ((ReportTask) presenter).submit());
        showAttachments(root, report);
        return root;
    }

    @Override
    public void onStateChanged() {
        View root = getView();
        if (root == null) {
            return;
        }
        int state = ((ReportTask) presenter).state;
        TextView status = root.findViewById(R.id.instabug_report_status);
        root.findViewById(R.id.instabug_bugreporting_send).setEnabled(state != ReportTask.SENDING);
        if (state == ReportTask.SENDING && getActivity() != null) {
            progress = new ProgressDialogController(getActivity(), null,
                    androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert, getString(R.string.instabug_str_sending_report));
            progress.show();
            return;
        }
        if (progress != null) {
            progress.dismiss();
            progress = null;
        }
        if (state == ReportTask.FAILED) {
            status.setText(R.string.instabug_str_report_failed);
        } else if (state == ReportTask.SENT && getActivity() != null) {
            getActivity().finish();
        } else {
            showAttachments(root, ReportingManager.getInstance().currentReport);
        }
    }

    /** Heard on a background thread (AttachmentRemovedNotifier); the list is shown again on the main thread. */
    @Override
    public void onAttachmentRemoved(Attachment attachment) {
        Report report = ReportingManager.getInstance().currentReport;
        if (report != null && attachment.localPath != null && attachment.localPath.equals(report.attachmentPath)) {
            report.attachmentPath = null;
        }
        BackgroundExecutor.runOnUiThread(() -> {
            if (getView() != null) {
                showAttachments(getView(), ReportingManager.getInstance().currentReport);
            }
        });
    }

    /** Lists the report's files (the invocation's screenshot first), each with a remove button. */
    private void showAttachments(View root, Report report) {
        List<Attachment> files = new ArrayList<>();
        if (report != null && report.attachmentPath != null) {
            Attachment screenshot = new Attachment();
            screenshot.name = new File(report.attachmentPath).getName();
            screenshot.localPath = report.attachmentPath;
            screenshot.type = Attachment.AttachmentType.ATTACHMENT_FILE;
            files.add(screenshot);
        }
        if (report != null) {
            files.addAll(report.attachments);
        }
        TextView status = root.findViewById(R.id.instabug_report_status);
        status.setText(getResources().getQuantityString(R.plurals.instabug_str_attachments_count, files.size(), files.size()));
        LinearLayout list = root.findViewById(R.id.instabug_attachments_list);
        list.removeAllViews();
        for (Attachment attachment : files) {
            View row = getLayoutInflater().inflate(R.layout.instabug_attachment_row, list, false);
            ((TextView) row.findViewById(R.id.instabug_attachment_name)).setText(attachment.name);
            row.findViewById(R.id.instabug_btn_remove_attachment).setOnClickListener(
                    view -> ((AttachmentsPresenter) presenter).removeAttachment(attachment));
            list.addView(row);
        }
    }
}
