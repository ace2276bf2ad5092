package bl;

import app.survey.ui2.SurveyFragment;

/**
 * A survey's question on a page of its own (its "survey" and "question" arguments), as
 * app.survey.ui.SurveyBaseFragment shows it: the survey page app.survey.ui2.SurveyFragment.
 */
public class QuestionFragment extends SurveyFragment {
}
