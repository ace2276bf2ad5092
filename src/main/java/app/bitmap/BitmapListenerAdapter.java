/*
 * Wraps a BitmapListener by handing it to the WeakPresenter constructor.
 */
package app.bitmap;

import ui2.WeakPresenter;

public final class BitmapListenerAdapter extends WeakPresenter {
    public BitmapListenerAdapter(BitmapListener bitmapListener) {
        super(bitmapListener);
    }
}
