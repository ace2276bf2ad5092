package app.recording.fab;

import android.content.Context;

import com.instabug.library.R;

/** The screen recording's floating button: a tap starts the recording. */
public final class RecordingFab extends RecordingFabBase {

    public RecordingFab(Context context) {
        super(context);
        setId(R.id.instabug_floating_button);
    }

    @Override
    public int getButtonContentDescription() {
        return R.string.ibg_screen_recording_start_btn_content_description;
    }
}
