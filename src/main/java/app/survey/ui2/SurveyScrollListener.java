/*
 * Redraws the fragment's survey with showSurvey(survey, false) when the user starts a touch-driven
 * scroll. Other scroll states and onScroll do nothing, and nothing happens while the fragment has
 * no survey.
 */
package app.survey.ui2;

import android.widget.AbsListView;

public final class SurveyScrollListener implements AbsListView.OnScrollListener {

    public final SurveyFragment fragment;

    public SurveyScrollListener(SurveyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int state) {
        if (fragment.survey != null) {
            if (state == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                fragment.showSurvey(fragment.survey, false);
            }
        }
    }

    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem,
                               int visibleItemCount, int totalItemCount) {

    }
}
