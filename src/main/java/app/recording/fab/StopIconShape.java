/*
 * Shape for the stop button: a ring plus a small filled rounded square, red when the owning button
 * is enabled and light grey when disabled.
 */
package app.recording.fab;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;

public final class StopIconShape extends Shape {
    public final float strokeWidth;
    public final float iconSize;
    public final float size;
    public final float center;
    public final StopRecordingFab owner;

    public StopIconShape(StopRecordingFab owner, float strokeWidth, float center, float size, float iconSize) {
        this.owner = owner;
        this.strokeWidth = strokeWidth;
        this.center = center;
        this.size = size;
        this.iconSize = iconSize;
    }

    @Override
    public final void draw(Canvas canvas, Paint paint) {
        if (owner.isEnabled()) {
            // normal
            paint.setColor(Color.RED);
        } else {
            // disabled
            paint.setColor(Color.parseColor("#D1D1D6"));
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // Ring centered at (center, center) with radius size / 2.
        canvas.drawCircle(center, center, size / 2, paint);
        paint.setStyle(Paint.Style.FILL);
        // Square spans 0..iconSize, shrunk by half the stroke on each side: iconSize 24 and stroke
        // 2 give a square from 1 to 23 with corner radius 4.
        RectF rect = new RectF(0, 0, iconSize, iconSize);
        rect.inset(strokeWidth / 2, strokeWidth / 2);
        canvas.drawRoundRect(rect, 4, 4, paint);
    }
}
