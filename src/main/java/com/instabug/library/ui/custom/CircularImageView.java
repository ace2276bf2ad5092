/*
 * Clips drawing to the largest circle centred in the view.
 */
package com.instabug.library.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that shows its image cut to a circle (the senders' avatars).
 */
public class CircularImageView extends AppCompatImageView {
    private final Path circle = new Path();

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is reused but rebuilt on every draw, so size changes apply; a 100 by 60 view
        // gets radius 30 centred at (50, 30).
        circle.reset();
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // The clip is set before the image is drawn, so only pixels inside the circle appear.
        canvas.clipPath(circle);
        super.onDraw(canvas);
    }
}
