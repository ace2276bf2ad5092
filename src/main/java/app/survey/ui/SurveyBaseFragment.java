/*
 * Opens one survey question by handing a new QuestionFragment to AssetStore.showFragment with the
 * manager D. The method is final, so subclasses cannot change how questions open.
 */
package app.survey.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import bl.QuestionFragment;
import records.AttachmentRecord;
import records.Question;
import app.surveys.db.AssetStore;

public abstract class SurveyBaseFragment extends AbstractSurveyPromptFragment {

    @Override
    public final void showQuestion(AttachmentRecord survey, Question question) {
        FragmentManager manager = D;
        Bundle bundle = new Bundle();
        // The keys "survey" and "question" carry both records as serializable arguments.
        bundle.putSerializable("survey", survey);
        bundle.putSerializable("question", question);

        QuestionFragment fragment = new QuestionFragment();
        fragment.setArguments(bundle);

        AssetStore.showFragment(manager, fragment, 0, 0);
    }
}
