package com.instabug.library.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import anr.report.TerminationMigrator;
import app.chat2.MultiTaskRunnable;
import app.threads.BackgroundExecutor;

/**
 * Draws a drawable (a touched tab's or view's icon) into a bitmap off the main thread and hands
 * the bitmap to the callback on the main thread; startedAt is when the touch was seen.
 */
public final class c_2 implements Runnable {
    public final long startedAt;
    public final Drawable drawable;
    public final TerminationMigrator callback;

    public c_2(long startedAt, Drawable drawable, TerminationMigrator callback) {
        this.startedAt = startedAt;
        this.drawable = drawable;
        this.callback = callback;
    }

    @Override
    public void run() {
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Drawable copy = drawable.getConstantState() != null ? drawable.getConstantState().newDrawable().mutate() : drawable;
        copy.setBounds(0, 0, width, height);
        copy.draw(new Canvas(bitmap));
        BackgroundExecutor.runOnUiThread(new MultiTaskRunnable(2, callback, bitmap));
    }
}
