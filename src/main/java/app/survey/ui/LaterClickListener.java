/*
 * Routes the rating dialog's "Later" button to the fragment's presenter. The presenter is read at
 * click time, so a click does nothing while the fragment holds none.
 */
package app.survey.ui;

import android.content.DialogInterface;

/**
 * 서베이 화면의 Rating(평가) Dialog에서 "Later" 버튼에 대한 리스너입니다.
 */
public final class LaterClickListener implements DialogInterface.OnClickListener {

    public final SurveyPromptFragment fragment;

    public LaterClickListener(SurveyPromptFragment fragment) { this.fragment = fragment; }

    @Override public final void onClick(DialogInterface dialog, int which) {
        SurveyPresenter presenter = fragment.presenter;
        if (presenter != null) {
            presenter.onLaterAction();
        }
    }
}
