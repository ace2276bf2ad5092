/*
 * Keeps a recorder holder together with the context it needs, so that c() can later stop the
 * recorder by passing that context to holder.stop.
 */
package com.instabug.library.internal.video;

import android.content.Context;

import recording.RecorderHolder;

/** A running screen recorder (recording.RecorderHolder); c() stops it. */
public final class d_2 {
    public final RecorderHolder holder;
    public final Context context;

    public d_2(RecorderHolder holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    public void c() {
        holder.stop(context);
    }
}
