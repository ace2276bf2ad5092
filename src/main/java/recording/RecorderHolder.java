package recording;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.library.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.lanvalin.ReportingManager;
import app.recording.fab.RecordingFab;
import app.recording.fab.RecordingState;
import app.recording.fab.StopRecordingFab;
import app.report3.Report;
import app.startup.LifecycleMonitor;
import app.threads.BackgroundExecutor;
import config.ConfigProvider;
import core.model.Attachment;
import logging.InstabugLog;

/**
 * The bug report's screen recording. From the report's record button on, the recording's floating
 * button (RecordingFab) shows over the app's screen in front; its tap starts the recording. While
 * it runs, that screen is drawn into a frame ten times a second, with the stop button over it; the
 * stop button encodes the frames into an MP4 (FFmpegKit), attaches it to the report being written
 * and opens the report again.
 */
public final class RecorderHolder {
    public static RecorderHolder instance;

    private static final long FRAME_MILLIS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private File framesDir;
    private int frames;
    /** From the record button until the stop button. */
    private boolean active;
    /** Frames are being drawn: the floating button was tapped. */
    private boolean recording;
    private RecordingFab floatingButton;
    private StopRecordingFab stopButton;

    public boolean isRecording() {
        return active;
    }

    /** Shows the floating button over the app's screen in front; its tap starts the recording. */
    public void start(Context context) {
        framesDir = new File(context.getCacheDir(), "ibg_screen_recording");
        deleteFrames();
        framesDir.mkdirs();
        frames = 0;
        active = true;
        recording = false;
        handler.postDelayed(this::captureFrame, FRAME_MILLIS);
    }

    private void captureFrame() {
        if (!active) {
            return;
        }
        Activity activity = LifecycleMonitor.instance.getTargetActivity();
        if (activity != null && !activity.isFinishing()) {
            showButtons(activity);
            View screen = activity.getWindow().getDecorView();
            if (recording && screen.getWidth() > 0 && screen.getHeight() > 0) {
                floatingButton.setVisibility(View.INVISIBLE);
                stopButton.setVisibility(View.INVISIBLE);
                Bitmap frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
                screen.draw(new Canvas(frame));
                floatingButton.setVisibility(View.VISIBLE);
                stopButton.setVisibility(View.VISIBLE);
                try (FileOutputStream out = new FileOutputStream(new File(framesDir, String.format("frame_%05d.png", frames)))) {
                    frame.compress(Bitmap.CompressFormat.PNG, 100, out);
                    frames++;
                } catch (IOException e) {
                    InstabugLog.e("IBG-BR", "Saving a frame of the screen recording failed", e);
                }
                frame.recycle();
            }
        }
        handler.postDelayed(this::captureFrame, FRAME_MILLIS);
    }

    /**
     * Puts the floating button over the activity, and the stop button beside it, shown once the
     * recording runs, unless they are there already.
     */
    private void showButtons(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (floatingButton == null || floatingButton.getParent() != content) {
            removeButtons();
            floatingButton = new RecordingFab(activity);
            floatingButton.setRecordingState(recording ? RecordingState.RECORDING : RecordingState.STOPPED);
            floatingButton.setOnClickListener(view -> {
                recording = true;
                floatingButton.setRecordingState(RecordingState.RECORDING);
                stopButton.setVisibility(View.VISIBLE);
            });
            int size = (int) floatingButton.getDimension(R.dimen.instabug_fab_size_normal);
            content.addView(floatingButton, new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
            stopButton = new StopRecordingFab(activity);
            int miniSize = (int) stopButton.getDimension(R.dimen.instabug_fab_size_mini);
            stopButton.setOnClickListener(view -> stop(activity.getApplicationContext()));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(miniSize, miniSize, Gravity.BOTTOM | Gravity.END);
            params.rightMargin = size;
            content.addView(stopButton, params);
        }
        stopButton.setVisibility(recording ? View.VISIBLE : View.GONE);
    }

    private void removeButtons() {
        for (View button : new View[] {floatingButton, stopButton}) {
            if (button != null && button.getParent() != null) {
                ((ViewGroup) button.getParent()).removeView(button);
            }
        }
        floatingButton = null;
        stopButton = null;
    }

    /** Stops, then encodes and attaches the video off the main thread. */
    public void stop(Context context) {
        if (!active) {
            return;
        }
        active = false;
        recording = false;
        handler.removeCallbacksAndMessages(null);
        removeButtons();
        int count = frames;
        ConfigProvider.getInstance().encoderBusy = true;
        BackgroundExecutor.execute(() -> {
            File video = new File(context.getCacheDir(), "ibg_screen_recording_" + System.currentTimeMillis() + ".mp4");
            FFmpegSession session = count == 0 ? null : FFmpegKit.execute("-y -framerate 10 -i "
                    + new File(framesDir, "frame_%05d.png").getPath()
                    + " -vf scale=trunc(iw/2)*2:trunc(ih/2)*2 -c:v mpeg4 -pix_fmt yuv420p " + video.getPath());
            deleteFrames();
            ConfigProvider.getInstance().encoderBusy = false;
            Report report = ReportingManager.getInstance().currentReport;
            if (session != null && session.getReturnCode() != null && session.getReturnCode().getValue() == 0 && report != null) {
                report.addAttachment(Uri.fromFile(video), Attachment.AttachmentType.EXTRA_VIDEO, false);
            } else {
                InstabugLog.e("IBG-BR", "The screen recording could not be encoded");
            }
            BackgroundExecutor.runOnUiThread(() -> context.startActivity(
                    new Intent(context, ReportingContainerActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        });
    }

    /** Ends the recording, if one runs, without a video: its buttons go and its frames are deleted. */
    public void cancel() {
        active = false;
        recording = false;
        handler.removeCallbacksAndMessages(null);
        removeButtons();
        if (framesDir != null) {
            deleteFrames();
        }
    }

    private void deleteFrames() {
        File[] files = framesDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
