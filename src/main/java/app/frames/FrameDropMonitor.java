package app.frames;

import android.view.Choreographer;

import uitrace.FrameListener;

/**
 * Watches the display's frames: each frame that took longer than one display frame (frameDuration,
 * in µs) is handed to the listener with its duration in µs. Each frame posts the next callback.
 */
public final class FrameDropMonitor implements Choreographer.FrameCallback {
    public final FrameListener listener;
    public final float frameDuration;
    private long lastFrameNanos;

    public FrameDropMonitor(FrameListener listener, float frameDuration) {
        this.listener = listener;
        this.frameDuration = frameDuration;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (lastFrameNanos != 0L) {
            long durationMicros = (frameTimeNanos - lastFrameNanos) / 1000L;
            if (durationMicros > frameDuration) {
                listener.recordFrameDuration(durationMicros);
            }
        }
        lastFrameNanos = frameTimeNanos;
        Choreographer.getInstance().postFrameCallback(this);
    }
}
