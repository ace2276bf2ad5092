package com.instabug.library.util;

import android.graphics.Bitmap;

import app.bitmap.BitmapListener;

/**
 * A bitmap (q, n wide and o high) that app.chat2.ChatRunnable's last kind fits in a 24 by 24 box
 * and hands to the listener (p).
 */
public final class e_2 {
    public int n;
    public int o;
    public BitmapListener p;
    public Bitmap q;
}
