/*
 * Animation listener that sets the view captured in the given ReportingContainerActivity.b to GONE
 * once the animation finishes. Start and repeat events are ignored.
 */
package app.bugreport.tasks;

import android.view.animation.Animation;

import com.instabug.bug.view.reporting.ReportingContainerActivity;

public final class HideOnAnimationEnd implements Animation.AnimationListener {
    public final ReportingContainerActivity.b containerListener;

    public HideOnAnimationEnd(ReportingContainerActivity.b containerListener) {
        this.containerListener = containerListener;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // 8 is View.GONE, so the view also stops taking layout space instead of only turning
        // invisible.
        this.containerListener.val$c.setVisibility(8);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
