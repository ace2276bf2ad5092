/*
 * Global-layout listener that decides on each layout pass whether the soft keyboard is showing, by
 * comparing the window's visible frame with the root view height. It updates the held a_2 to
 * match. When the keyboard is up, it sets z0 and A0, collapses the bottom sheet w0 and hides x0.
 * When the keyboard is down, it clears both flags and shows x0 only if y0 is above 1.
 */
package app.bugreport.tasks;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.instabug.bug.view.reporting.a_2;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final a_2 fragment;

    public KeyboardVisibilityListener(a_2 reportingFragment) {
        this.fragment = reportingFragment;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // Nothing happens unless E0() and h0 are both non-null.
        if (this.fragment.E0() != null && this.fragment.h0 != null) {
            Rect rect = new Rect();
            this.fragment.E0().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            // Example: with a root height of 2000 px and a visible bottom of 1500, 500 is above
            // 300 (15%), so the keyboard counts as shown; a bottom of 1800 leaves 200, so it
            // counts as hidden.
            int height = this.fragment.E0().getWindow().getDecorView().getRootView().getHeight();
            int i;
            ImageView imageView;
            // The keyboard counts as shown once it hides more than 15% of the window height.
            if (height - rect.bottom > height * 0.15d) {
                a_2 reportingFragment = this.fragment;
                reportingFragment.z0 = true;
                BottomSheetBehavior bottomSheetBehavior = reportingFragment.w0;
                // The same 4 serves both calls: as a sheet state it is STATE_COLLAPSED, and later
                // as a visibility it is View.INVISIBLE for x0.
                i = 4;
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setState(4);
                }
                a_2 reportingFragment2 = this.fragment;
                reportingFragment2.A0 = true;
                imageView = reportingFragment2.x0;
                if (imageView == null) {
                    return;
                }
            } else {
                a_2 reportingFragment = this.fragment;
                i = 0;
                reportingFragment.A0 = false;
                reportingFragment.z0 = false;
                // With y0 at 1 or below, x0 keeps whatever visibility it had; only a y0 above 1
                // makes it VISIBLE (0) again.
                if (reportingFragment.y0 <= 1) {
                    return;
                }
                imageView = reportingFragment.x0;
                if (imageView == null) {
                    return;
                }
            }
            imageView.setVisibility(i);
        }
    }
}
