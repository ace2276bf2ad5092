/*
 * Same behaviour as ListScrollbarAnimationListener: the list's vertical scrollbar is disabled when
 * the animation starts and re-enabled when it ends.
 */
package ui.prompt;

import android.view.animation.Animation;
import android.widget.ListView;

public final class ListScrollbarFadeListener implements Animation.AnimationListener {
    public final ListView listView;

    public ListScrollbarFadeListener(ListView listView) {
        this.listView = listView;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // Re-enabling here restores what onAnimationStart switched off.
        this.listView.setVerticalScrollBarEnabled(true);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        this.listView.setVerticalScrollBarEnabled(false);
    }
}
