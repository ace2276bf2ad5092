package app.gesture;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Copies each animated value into the view's layout height.
 */
public final class HeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    // Reference to the designated view
    public final View view;

    public HeightAnimatorListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values, for example from ofInt. A float animator
        // throws ClassCastException here.
        int height = (Integer) valueAnimator.getAnimatedValue();

        // Update height variable of the contained view of HeightAnimatorListener
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        // Setting the params again is what requests a new layout. Changing the height field alone
        // does not.
        view.setLayoutParams(layoutParams);
    }
}
