package anim;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

/**
 * A view-animator listener whose callbacks need not know the animated view; each does nothing
 * unless overridden.
 */
public abstract class AnimationListenerAdapter implements ViewPropertyAnimatorListener {
    public void onAnimationStart() {
    }

    public void onAnimationEnd() {
    }

    @Override
    public final void onAnimationStart(View view) {
        onAnimationStart();
    }

    @Override
    public final void onAnimationEnd(View view) {
        onAnimationEnd();
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
