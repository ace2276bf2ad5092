/*
 * Routes the rating dialog's "Rate" button to the fragment's presenter. The presenter is read at
 * click time, so a click does nothing while the fragment holds none.
 */
package app.survey.ui;

import android.content.DialogInterface;

/**
 * 서베이 화면의 Rating(평가) Dialog에서 "Rate" 버튼에 대한 리스너 입니다.
 */
public final class RateClickListener implements DialogInterface.OnClickListener {

    public final SurveyPromptFragment fragment;

    public RateClickListener(SurveyPromptFragment fragment) { this.fragment = fragment; }

    @Override public final void onClick(DialogInterface dialog, int which) {
        SurveyPresenter presenter = fragment.presenter;
        if (presenter != null) {
            presenter.onRateAction();
        }
    }
}
