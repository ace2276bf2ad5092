package media;

import android.media.MediaPlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * The one audio player of the messages list (app.chat.ui.MessagesAdapter): it plays one file at a
 * time (currentPath), and each row showing an audio file keeps a StopCallback here, by the
 * file's path, that puts the row back to its stopped look when playback stops or ends.
 */
public final class AudioPlayerManager implements AudioCallback {
    public static final int PLAY = 1;
    public static final int PAUSE = 2;

    /** A row's part in playback: told when its file stops playing. */
    public abstract static class StopCallback {
        public final String path;

        public StopCallback(String path) {
            this.path = path;
        }

        public abstract void onStop();
    }

    public final Map<String, StopCallback> callbacks = new HashMap<>();
    public MediaPlayer mediaPlayer;
    public CompletionListener completionListener;
    public String currentPath;

    /** Puts every row back to its stopped look. */
    public void stopAll() {
        for (StopCallback callback : callbacks.values()) {
            callback.onStop();
        }
    }

    /** PLAY starts (or resumes) the current file, PAUSE pauses it. */
    public void control(int action) {
        if (mediaPlayer == null) {
            return;
        }
        if (action == PLAY) {
            mediaPlayer.start();
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onPlayerPrepared(int index) {
        control(index);
    }

    @Override
    public void onPlaybackComplete() {
        StopCallback callback = callbacks.get(currentPath);
        if (callback != null) {
            callback.onStop();
        }
    }
}
