/*
 * Draws its layers upside down by rotating the canvas 180 degrees about the centre of the source
 * drawable's bounds, then restoring it so later drawing is unaffected.
 */
package anr.report;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class RotatedLayerDrawable extends LayerDrawable {

    public final Drawable sourceDrawable;
    public final float rotationDegrees;

    public RotatedLayerDrawable(Drawable[] layers, Drawable sourceDrawable) {
        super(layers);
        rotationDegrees = 180f;
        this.sourceDrawable = sourceDrawable;
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.save();
        // The pivot uses only width and height, so 100x40 bounds give a pivot of (50, 20).
        canvas.rotate(
                rotationDegrees,
                sourceDrawable.getBounds().width() / 2f,
                sourceDrawable.getBounds().height() / 2f
        );
        super.draw(canvas);
        canvas.restore();
    }
}
