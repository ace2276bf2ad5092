/*
 * Draws a translucent circle that grows outward from the touch point, one step per frame, until it
 * covers the view. Touch events go first to a GestureDetector driven by RippleGestureListener.
 * When the detector reports a gesture, the ripple restarts at the event's point and a click is
 * performed. onDraw then enlarges the radius and asks for the next frame until the circle is
 * larger than the view.
 */
package com.instabug.featuresrequest.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import app.feedback.ui.RippleGestureListener;

/**
 * A layout that draws a growing circle from the touch point when pressed (the vote button of a
 * feature request).
 */
public class IbFrRippleView extends RelativeLayout {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final GestureDetector gestureDetector;
    public float rippleX;
    public float rippleY;
    public float radius;
    public boolean longPressed;

    public IbFrRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup normally skips its own drawing; clearing this flag makes onDraw run so the
        // circle is painted.
        setWillNotDraw(false);
        paint.setColor(Color.argb(60, 0, 0, 0));
        gestureDetector = new GestureDetector(context, new RippleGestureListener(this));
    }

    public void startRipple(MotionEvent event) {
        rippleX = event.getX();
        rippleY = event.getY();
        // A radius of 1 marks a ripple in progress, because onDraw treats 0 as idle and draws
        // nothing.
        radius = 1f;
        invalidate();
    }

    public void setLongPressed(boolean longPressed) {
        this.longPressed = longPressed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            startRipple(event);
            performClick();
        }
        // The base handling still receives every event, so the normal pressed and click behaviour
        // stays in place.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float maxRadius = Math.max(getWidth(), getHeight());
        if (radius > 0f && radius < maxRadius) {
            canvas.drawCircle(rippleX, rippleY, radius, paint);
            // Each frame adds a tenth of the larger side. On a 200x80 view the radius goes 1, 21,
            // 41 and so on up to 181; it then reaches 201, which is not below 200, so the next
            // frame resets it to 0 without drawing.
            radius += maxRadius / 10f;
            postInvalidateOnAnimation();
        } else {
            radius = 0f;
        }
    }
}
