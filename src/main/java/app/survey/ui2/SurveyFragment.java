/*
 * Survey screen fragment. onCreate restores the survey from the "survey" argument. onViewCreated
 * shows the toolbar and progress view, enables the list and sets up the multiple-choice fade and
 * grid. onActivityCreated attaches a SurveyScrollListener. An entered text answer goes into the
 * first question and redraws the survey.
 */
package app.survey.ui2;

import android.os.Bundle;
import android.view.View;

import app.ui.text.AppStateChecker;

import com.instabug.survey.R;
import com.instabug.survey.ui.SurveyActivity;

import fragments.BaseFragment;

import records.AttachmentRecord;

public class SurveyFragment extends BaseFragment {

    public static final int INITIAL_POSITION = 0;
    public View mcqFadeView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.mArguments;
        if (arguments != null) {
            // The survey comes back as null when the "survey" key is missing, so every later use
            // checks for null.
            survey = (AttachmentRecord) arguments.getSerializable("survey");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lookup runs before the activity check, so the field is set even when the method
        // returns early.
        mcqFadeView = findViewById(R.id.survey_mcq_fade);

        if (getActivity() == null) {
            return;
        }

        ((SurveyActivity) getActivity()).setToolbarVisible(true);
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
        if (listView != null) {
            listView.setEnabled(true);
            listView.setVerticalScrollBarEnabled(false);
        }

        // Without the fade view, the app-state check and the grid setup are both skipped.
        if (mcqFadeView == null) {
            return;
        }

        AppStateChecker.check();

        mcqFadeView.setBackgroundResource(R.drawable.ibg_survey_mcq_fade_light);
        mcqFadeView.setVisibility(View.VISIBLE);
        setupMcqGrid(R.id.instabug_survey_mcq_grid_container);
    }

    @Override
    public final void onAnswerText(String answer) {
        // Requires a survey with at least one question. Only question 0 gets the answer, then the
        // survey is shown again with false.
        if (survey != null && survey.questions != null && survey.questions.size() != 0) {
            survey.questions.get(0).setAnswer(answer);
            showSurvey(survey, false);
        }
    }

    @Override
    public final void onActivityCreated(View view, Bundle savedInstanceState) {
        super.onActivityCreated(view, savedInstanceState);
        if (listView != null) {
            // The listener keeps a reference to this fragment so it can redraw the survey when the
            // user scrolls.
            listView.setOnScrollListener(new SurveyScrollListener(this));
        }
    }
}
