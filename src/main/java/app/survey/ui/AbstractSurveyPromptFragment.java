package app.survey.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.instabug.survey.ui.SurveyActivity;

import java.util.List;

import records.AttachmentRecord;
import records.Question;

/**
 * The survey prompt screen: it reads the survey from its "survey" argument, asks the first
 * question in a confirm dialog (its two options as the buttons) once it starts, or shows it on a
 * page of its own (showQuestion) when it hasn't exactly two options, and hands
 * the survey to its SurveyActivity when the user has answered, rated, skipped or put it off.
 */
public abstract class AbstractSurveyPromptFragment extends Fragment implements SurveyPromptView {
    public SurveyPresenter presenter;
    public AttachmentRecord survey;
    /** The fragment manager a question page is shown in. */
    public FragmentManager D;
    private boolean asked;

    public abstract void showQuestion(AttachmentRecord survey, Question question);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        survey = (AttachmentRecord) requireArguments().getSerializable("survey");
        D = getParentFragmentManager();
        presenter = new SurveyPresenter(this, survey);
        asked = savedInstanceState != null;
    }

    @Override
    public void onStart() {
        super.onStart();
        List<Question> questions = survey.questions;
        if (!asked && !questions.isEmpty() && questions.get(0).options != null && questions.get(0).options.size() == 2) {
            asked = true;
            Question question = questions.get(0);
            showConfirmDialog(question.title, question.options.get(0), question.options.get(1));
        } else if (!asked && !questions.isEmpty()) {
            // A text question, or a choice of more than two options, gets a page of its own.
            asked = true;
            showQuestion(survey, questions.get(0));
        }
    }

    private void done(AttachmentRecord survey) {
        if (getActivity() instanceof SurveyActivity) ((SurveyActivity) getActivity()).onSurveyDone(survey);
    }

    @Override
    public void onSurveyShown(AttachmentRecord survey) {
        done(survey);
    }

    @Override
    public void onSurveyLater(AttachmentRecord survey) {
        done(survey);
    }

    @Override
    public void onSurveySkipped(AttachmentRecord survey) {
        done(survey);
    }

    @Override
    public void onSurveyRated(AttachmentRecord survey) {
        done(survey);
    }

    @Override
    public void onSurveyAnswered(AttachmentRecord survey) {
        done(survey);
    }
}
