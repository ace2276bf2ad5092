package com.instabug.bug.view.reporting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.instabug.bug.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.bugreport.tasks.AttachmentClickListener;
import app.bugreport.tasks.AttachmentsPresenter;
import app.bugreport.tasks.KeyboardVisibilityListener;
import app.dialog2.ProgressDialogController;
import app.bugreport.tasks.PresenterAccessibilityDelegate;
import app.bugreport.tasks.ReportPresenter2;
import app.bugreport.tasks.ReportTask;
import app.bugreport.tasks.ReportingFragmentTask;
import app.bugreport.tasks.ReportingTextWatcher;
import app.lanvalin.PauseSdkRunnable;
import app.lanvalin.ReportingManager;
import app.report3.Report;
import app.threads.BackgroundExecutor;
import recording.RecorderHolder;
import core.model.Attachment;
import wb.ReportEventHandler;

/**
 * The bug report screen that ReportingContainerActivity shows: the user describes the problem
 * and sends the current report (with the invocation's screenshot and the captured view
 * hierarchy) through its presenter, a ReportTask; once the report is sent, the user is thanked and
 * the screen closes (PauseSdkRunnable mode 1).
 */
public class a_2 extends ReportingFragment implements ReportPresenter2 {
    /** Read by the report screen's listeners before they touch it. */
    public static int K0;

    /** Shown while the report is being sent. */
    private ProgressDialogController progress;

    /** The fragment manager the screen is in while it is attached; an attachment opens there. */
    public FragmentManager D;
    /** A tapped attachment's AttachmentClickListener (C0) runs on D0, one at a time. */
    public Handler D0 = new Handler(Looper.getMainLooper());
    public Runnable C0;
    /** The host, when it opens attachments itself (while a screen reader is on). */
    public ReportEventHandler v0;
    /** What the screen shows of a video attachment that can't be played yet. */
    public final VideoViews t0 = new VideoViews();
    /** The screen's root while it shows. */
    public View h0;
    /** The attachments' bottom sheet: this layout has none. */
    public BottomSheetBehavior w0;
    /** The arrow over the attachments, shown while there is more than one (y0) and no keyboard. */
    public ImageView x0;
    public int y0;
    /** Whether the keyboard is up (z0), and whether it moved the sheet (A0). */
    public boolean z0;
    public boolean A0;
    private KeyboardVisibilityListener keyboardListener;

    /** A video attachment's loading indicator (g_4) and play icon (h). */
    public static final class VideoViews {
        public View g_4;
        public ImageView h;
    }

    public FragmentActivity E0() {
        return getActivity();
    }

    /** The string of the resource id, in the screen's locale. */
    public String m(int resId) {
        return getString(resId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        D = getParentFragmentManager();
        if (context instanceof ReportEventHandler) {
            v0 = (ReportEventHandler) context;
        }
    }

    @Override
    public void onDetach() {
        D = null;
        v0 = null;
        super.onDetach();
    }

    /** Hides the keyboard before another screen opens over the report. */
    public void R1() {
        View root = getView();
        InputMethodManager keyboard = root == null ? null : (InputMethodManager) root.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (keyboard != null) {
            keyboard.hideSoftInputFromWindow(root.getWindowToken(), 0);
        }
    }

    /** Enables or disables sending while another screen opens over the report. */
    public void k(boolean enabled) {
        View root = getView();
        if (root != null) {
            root.findViewById(R.id.instabug_bugreporting_send).setEnabled(enabled);
        }
    }

    /** Asks for the permissions; the answer comes to onRequestPermissionsResult with the request code. */
    public void z1(int requestCode, String[] permissions) {
        requestPermissions(permissions, requestCode);
    }

    /** The microphone permission asked for a screen recording (request 177): granted, the recording starts. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 177 && grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            U1();
        }
    }

    /**
     * The report can't take a screen recording (it holds four files, or the app turned recordings
     * off): the user is told so.
     */
    public static void Y1(a_2 fragment) {
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext().getApplicationContext(), R.string.instabug_str_video_not_allowed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts the screen recording: the report closes until the recording's stop button attaches
     * the video and opens it again.
     */
    public void U1() {
        if (RecorderHolder.instance == null) {
            RecorderHolder.instance = new RecorderHolder();
        }
        if (getActivity() != null && !RecorderHolder.instance.isRecording()) {
            RecorderHolder.instance.start(getActivity().getApplicationContext());
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ReportTask(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.instabug_fragment_reporting, container, false);
        h0 = root;
        x0 = root.findViewById(R.id.instabug_attachments_arrow);
        keyboardListener = new KeyboardVisibilityListener(this);
        root.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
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
        root.findViewById(R.id.instabug_btn_record_video).setOnClickListener(view -> new ReportingFragmentTask(0, this).run());
        showAttachments(root, report);
        return root;
    }

    @Override
    public void onDestroyView() {
        h0.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        h0 = null;
        x0 = null;
        if (C0 != null) {
            D0.removeCallbacks(C0);
            C0 = null;
        }
        if (progress != null) {
            progress.dismiss();
            progress = null;
        }
        super.onDestroyView();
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
        } else if (state == ReportTask.SENT) {
            new PauseSdkRunnable(this, 1).run();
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

    /** Storage may be read now: the report's files are listed again, with their images. */
    @Override
    public void proceed() {
        if (getView() != null) {
            showAttachments(getView(), ReportingManager.getInstance().currentReport);
        }
    }

    /**
     * Lists the report's files (the invocation's screenshot first), each with a remove button; a
     * tap on an image or a video opens it (AttachmentClickListener).
     */
    private void showAttachments(View root, Report report) {
        List<Attachment> files = new ArrayList<>();
        String screenshotPath = report == null ? null : report.attachmentPath;
        if (screenshotPath != null) {
            Attachment screenshot = new Attachment();
            screenshot.name = new File(screenshotPath).getName();
            screenshot.localPath = screenshotPath;
            screenshot.type = Attachment.AttachmentType.ATTACHMENT_FILE;
            files.add(screenshot);
        }
        if (report != null) {
            files.addAll(report.attachments);
        }
        TextView status = root.findViewById(R.id.instabug_report_status);
        status.setText(getResources().getQuantityString(R.plurals.instabug_str_attachments_count, files.size(), files.size()));
        y0 = files.size();
        if (x0 != null) {
            x0.setVisibility(y0 > 1 && !z0 ? View.VISIBLE : View.INVISIBLE);
        }
        LinearLayout list = root.findViewById(R.id.instabug_attachments_list);
        list.removeAllViews();
        for (Attachment attachment : files) {
            View row = getLayoutInflater().inflate(R.layout.instabug_attachment_row, list, false);
            ((TextView) row.findViewById(R.id.instabug_attachment_name)).setText(attachment.name);
            ImageView thumbnail = row.findViewById(R.id.instabug_img_attachment);
            thumbnail.setContentDescription(attachment.name);
            if (attachment.type == Attachment.AttachmentType.EXTRA_VIDEO || attachment.type == Attachment.AttachmentType.GALLERY_VIDEO) {
                row.setId(R.id.instabug_attachment_video_item);
            } else if (attachment.localPath != null) {
                Bitmap image = decodeImage(attachment.localPath);
                if (image != null) {
                    row.setId(R.id.instabug_attachment_img_item);
                    thumbnail.setImageBitmap(image);
                }
            }
            row.setOnClickListener(view -> open(view.getId(), row, attachment));
            row.findViewById(R.id.instabug_btn_remove_attachment).setOnClickListener(
                    view -> open(view.getId(), row, attachment));
            list.addView(row);
        }
    }

    /** The file's image, or null when it holds none. */
    private static Bitmap decodeImage(String path) {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** Runs the AttachmentClickListener of the tapped view, unless one is still waiting. */
    private void open(int viewId, View row, Attachment attachment) {
        if (C0 == null) {
            C0 = new AttachmentClickListener(this, viewId, row, attachment);
            D0.post(C0);
        }
    }
}
