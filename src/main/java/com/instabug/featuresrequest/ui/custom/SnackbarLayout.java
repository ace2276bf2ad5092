/*
 * Once inflated, the layout holds its message text and action button, found by id. It passes its
 * own layout passes to one layout listener and its window attach and detach to one attach
 * listener, both set through the setters. Either listener may be null, and its callbacks are then
 * skipped. Setting a listener again replaces the previous one rather than adding to it.
 */
package com.instabug.featuresrequest.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.instabug.featuresrequest.R;

/**
 * The feature-request snackbar's view: a message and an optional action button. It tells its
 * listeners when it is laid out and when it leaves the window.
 */
public class SnackbarLayout extends LinearLayout {
    public TextView messageView;
    public Button actionView;
    public OnLayoutChangeListener onLayoutChangeListener;
    public OnAttachStateChangeListener onAttachStateChangeListener;

    public interface OnLayoutChangeListener {
        /**
         * The default body does nothing, so an implementer may leave this method out.
         */
        default void onLayoutChange(View view, int left, int top, int right, int bottom) {
        }
    }

    public interface OnAttachStateChangeListener {
        void onViewAttachedToWindow(View view);

        void onViewDetachedFromWindow(View view);
    }

    public SnackbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs only after the children are inflated, so these lookups find them.
        // Before that point both fields are null, and they also stay null if the inflated layout
        // lacks these ids.
        messageView = findViewById(R.id.snackbar_text);
        actionView = findViewById(R.id.snackbar_action);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super runs first, so the children are already placed when the listener is told. The
        // coordinates given are relative to this view's parent.
        super.onLayout(changed, left, top, right, bottom);
        if (onLayoutChangeListener != null) {
            onLayoutChangeListener.onLayoutChange(this, left, top, right, bottom);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (onAttachStateChangeListener != null) {
            // Called after the base attach work, so the view is already in the window when the
            // listener runs.
            onAttachStateChangeListener.onViewAttachedToWindow(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The listener hears of the detach only after the base class has finished its own detach
        // work.
        super.onDetachedFromWindow();
        if (onAttachStateChangeListener != null) {
            onAttachStateChangeListener.onViewDetachedFromWindow(this);
        }
    }

    public void setOnLayoutChangeListener(OnLayoutChangeListener listener) {
        this.onLayoutChangeListener = listener;
    }

    public void setOnAttachStateChangeListener(OnAttachStateChangeListener listener) {
        this.onAttachStateChangeListener = listener;
    }
}
