/*
 * Slides a toast-style layout in from above its resting place and back out, with SnackbarManager
 * deciding which snackbar is showing. The shared main-looper handler attaches and animates the
 * view. dispatchDismiss asks the manager to dismiss this snackbar's record, and that record's
 * callback then posts the hide message. dismissView runs once the view is gone: it promotes the
 * manager's queued record and detaches the layout. Manager fields are read and changed here only
 * inside the manager's lock.
 */
package app.feedback.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.ui.custom.SnackbarLayout;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewCompat;

public final class Snackbar {
    public int duration;
    public final Context context;
    public final SnackbarLayout snackbarLayout;
    public final ViewGroup parentView;
    /**
     * The identity the manager matches records against; records keep it only through weak
     * references, so this strong field keeps it reachable for as long as the snackbar itself is.
     */
    public final SnackbarManagerCallback managerCallback = new SnackbarManagerCallback(this);

    public static final androidx.interpolator.view.animation.FastOutSlowInInterpolator SHOW_INTERPOLATOR = new androidx.interpolator.view.animation.FastOutSlowInInterpolator();
    /**
     * One handler on the main looper shared by every snackbar; SnackbarHandlerCallback treats code
     * 0 as show and code 1 as hide, with the Snackbar as the message object.
     */
    public static final Handler handler;

    static {
        handler = new Handler(Looper.getMainLooper(), new SnackbarHandlerCallback());
    }

    public Snackbar(RelativeLayout parentView) {
        this.parentView = parentView;
        this.context = parentView.getContext();
        // The parent is passed only so the inflated view gets matching layout params; the view is
        // not attached here, and the show message adds it later.
        this.snackbarLayout = (SnackbarLayout) LayoutInflater.from(this.context).inflate(R.layout.ib_fr_insta_toast_layout, parentView, false);
    }

    /**
     * Rescales only a BitmapDrawable whose intrinsic size differs from dimen, building a new
     * drawable from a filtered dimen-by-dimen copy; for example a 48x48 bitmap with dimen 24
     * becomes 24x24. Any other drawable is returned unchanged, and the bounds become a dimen-sized
     * square either way.
     */
    public final Drawable scaleDrawable(Drawable drawable, int dimen) {
        if (drawable.getIntrinsicWidth() != dimen || drawable.getIntrinsicHeight() != dimen) {
            if (drawable instanceof BitmapDrawable) {
                Resources res = this.context.getResources();
                Bitmap bitmap;
                if (drawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                } else if (drawable instanceof VectorDrawable) {
                    VectorDrawable dr = (VectorDrawable) drawable;
                    bitmap = Bitmap.createBitmap(dr.getIntrinsicWidth(), dr.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    dr.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    dr.draw(canvas);
                } else {
                    throw new IllegalArgumentException("unsupported drawable type");
                }
                drawable = new BitmapDrawable(res, Bitmap.createScaledBitmap(bitmap, dimen, dimen, true));
            }
        }
        drawable.setBounds(0, 0, dimen, dimen);
        return drawable;
    }

    /**
     * Needs the measured height: a 120 px layout starts at translationY -120 and moves to 0 over
     * 250 ms.
     */
    public final void animateIn() {
        float translation = -(float) this.snackbarLayout.getHeight();
        this.snackbarLayout.setTranslationY(translation);

        ViewPropertyAnimatorCompat builder = ViewCompat.animate(this.snackbarLayout);
        builder.translationY(0.0f);
        builder.setInterpolator(SHOW_INTERPOLATOR);
        builder.setDuration(250);
        builder.setListener(new SnackbarShowAnimationListener(this));
        builder.start();
    }

    /**
     * Only requests dismissal, for whichever of current or next belongs to this snackbar, checking
     * current first; with neither set nothing happens, and dismissView removes the view later.
     */
    public final void dispatchDismiss(int event) {
        SnackbarManager manager = SnackbarManager.getInstance();
        SnackbarManagerCallback callback = this.managerCallback;
        synchronized (manager.lock) {
            SnackbarRecord current = manager.current;
            SnackbarRecord next = manager.next;
            if (current == null && next == null) {
            } else {
                if (manager.isCurrent(callback)) {
                    SnackbarManager.dispatchDismiss(current, event);
                } else {
                    if (manager.next != null) {
                        if (callback != null && manager.next.callbackRef.get() == callback) {
                            SnackbarManager.dispatchDismiss(next, event);
                        }
                    }
                }
                manager.current = current;
                manager.next = next;
            }
        }
    }

    /**
     * If this snackbar is current, its slot is cleared and a queued next record takes over and is
     * shown; current stays null instead when that record's callback was collected. The layout is
     * detached afterwards, outside the lock, whether or not it was current.
     */
    public final void dismissView() {
        SnackbarManager manager = SnackbarManager.getInstance();
        SnackbarManagerCallback callback = this.managerCallback;
        synchronized (manager.lock) {
            if (manager.isCurrent(callback)) {
                manager.current = null;
                SnackbarRecord next = manager.next;
                if (next != null && next != null) {
                    // promote the next snackbar and show it
                    manager.current = next;
                    manager.next = null;
                    SnackbarCallback reference = (SnackbarCallback) next.callbackRef.get();
                    if (reference != null) {
                        reference.onShown();
                    } else {
                        manager.current = null;
                    }
                }
            }
        }
        ViewParent parent = snackbarLayout.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(snackbarLayout);
        }
    }
}
