/*
 * Hides a list's vertical scrollbar while an animation runs and shows it again once the animation
 * ends.
 */
package ui.prompt;

import android.view.animation.Animation;
import android.widget.ListView;

public final class ListScrollbarAnimationListener implements Animation.AnimationListener {
    public final ListView listView;

    public ListScrollbarAnimationListener(ListView listView) {
        this.listView = listView;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        this.listView.setVerticalScrollBarEnabled(true);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        // Turned off at the start so the scrollbar does not draw while the list animates;
        // onAnimationEnd turns it back on, and repeats change nothing.
        this.listView.setVerticalScrollBarEnabled(false);
    }
}
