/*
 * Routes the confirm dialog's positive button to the fragment's presenter. The presenter is read
 * at click time, so a click does nothing while the fragment holds none.
 */
package app.survey.ui;

import android.content.DialogInterface;

/**
 * 서베이 화면의 Confirm Dialog에서 긍적적인 답변 버튼에 대한 리스너입니다.
 */
public final class PositiveClickListener implements DialogInterface.OnClickListener {

    public final SurveyPromptFragment fragment;

    public PositiveClickListener(SurveyPromptFragment fragment) { this.fragment = fragment; }

    @Override public final void onClick(DialogInterface dialog, int which) {
        SurveyPresenter presenter = fragment.presenter;
        if (presenter != null) {
            presenter.onPrimaryAction();
        }
    }
}
