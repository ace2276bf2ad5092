/*
 * Moves a tab indicator between two tabs for a scroll offset from 0 to 1. It measures the
 * indicator bounds under each tab and eases the left and right edges separately with quarter sine
 * and cosine curves. Which edge gets which curve depends on the direction of travel, and the
 * drawable's top and bottom are kept as they are.
 */
package ui.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.animation.AnimationUtils;

public final class TabIndicatorAnimator extends TabIndicatorInterpolator {
    @Override
    public final void updateIndicatorForOffset(TabLayout tabLayout, View startTab, View endTab, float offset, Drawable indicator) {
        RectF startBounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, startTab);
        RectF endBounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, endTab);
        float leftFraction;
        float rightFraction;
        // The leading edge follows a sine curve and the trailing edge a (1 - cosine) curve,
        // so the indicator stretches towards the target tab before catching up.
        if (startBounds.left < endBounds.left) {
            // At offset 0.5 the angle is pi/4, so sin gives about 0.707 and 1 - cos about 0.293;
            // moving right from left 0 to left 100, the right edge has covered about 71% of its
            // distance and the left edge about 29, so left becomes 29.
            double angle = offset * Math.PI / 2.0;
            leftFraction = (float) (1.0 - Math.cos(angle));
            rightFraction = (float) Math.sin(angle);
        } else {
            // Moving left mirrors the curves, so the left edge now leads; at offset 1 both
            // fractions are exactly 1 in either branch, and the bounds match the end tab.
            double angle = offset * Math.PI / 2.0;
            leftFraction = (float) Math.sin(angle);
            rightFraction = (float) (1.0 - Math.cos(angle));
        }
        int startLeft = (int) startBounds.left;
        int endLeft = (int) endBounds.left;
        LinearInterpolator linearInterpolator = (LinearInterpolator) AnimationUtils.LINEAR_INTERPOLATOR;
        // Edges are interpolated from the start tab's integer-truncated bounds and rounded to
        // whole pixels.
        int left = Math.round(leftFraction * (endLeft - startLeft)) + startLeft;
        int top = indicator.getBounds().top;
        int startRight = (int) startBounds.right;
        indicator.setBounds(left, top, Math.round(rightFraction * ((int) endBounds.right - startRight)) + startRight, indicator.getBounds().bottom);
    }
}
