package app.recording.fab;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.shapes.Shape;

/**
 * The recording button's look: a filled circle of the button's size with a ring of the icon's
 * size inside; red until the recording starts, dark with a red ring while it runs.
 */
public final class FabRingShape extends Shape {
    public final RecordingFabBase owner;
    public final float strokeWidth;
    public final float radius;
    public final float size;

    public FabRingShape(RecordingFabBase owner, float strokeWidth, float radius, float size) {
        this.owner = owner;
        this.strokeWidth = strokeWidth;
        this.radius = radius;
        this.size = size;
    }

    @Override
    public final void draw(Canvas canvas, Paint paint) {
        boolean recording = owner.recordingState == RecordingState.RECORDING;
        float center = size / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(recording ? Color.parseColor("#424242") : Color.RED);
        canvas.drawCircle(center, center, size / 2, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(recording ? Color.RED : Color.WHITE);
        canvas.drawCircle(center, center, radius, paint);
    }
}
