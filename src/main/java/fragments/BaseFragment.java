package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.instabug.survey.R;
import com.instabug.survey.ui.SurveyActivity;

import java.util.ArrayList;

import records.AttachmentRecord;
import records.Question;

/**
 * A survey's page (layout instabug_survey_fragment): the survey's questions with their answers in
 * a list, how many are answered in the progress bar, the first question's options as buttons in a
 * grid (an option picked is its answer), and a field for a text answer; Submit puts the text in
 * (onAnswerText) and hands the survey back to its SurveyActivity. Subclasses (app.survey.ui2.SurveyFragment)
 * read the survey from the arguments and set the page up.
 */
public abstract class BaseFragment extends Fragment {
    /** The fragment's arguments, as they were when it was created. */
    public Bundle mArguments;
    public AttachmentRecord survey;
    public ProgressBar progressView;
    public ListView listView;

    /** The survey's text answer (for its first question). */
    public abstract void onAnswerText(String answer);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mArguments = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.instabug_survey_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressView = view.findViewById(R.id.instabug_survey_progress);
        listView = view.findViewById(R.id.instabug_survey_list);
        EditText answer = view.findViewById(R.id.instabug_survey_text_answer);
        Button submit = view.findViewById(R.id.instabug_survey_submit);
        submit.setOnClickListener(v -> {
            if (survey == null) return;
            if (answer.length() > 0) onAnswerText(answer.getText().toString());
            if (getActivity() instanceof SurveyActivity) ((SurveyActivity) getActivity()).onSurveyDone(survey);
        });
        if (survey != null) showSurvey(survey, true);
    }

    /** Calls onActivityCreated(View, Bundle) once the page's activity is created. */
    @Override
    @SuppressWarnings("deprecation")
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onActivityCreated(getView(), savedInstanceState);
    }

    public void onActivityCreated(View view, Bundle savedInstanceState) {
    }

    public final View findViewById(int id) {
        View view = getView();
        return view == null ? null : view.findViewById(id);
    }

    /** Shows the survey's questions and answers, and how many are answered; fromStart shows the list from its first row. */
    public void showSurvey(AttachmentRecord survey, boolean fromStart) {
        this.survey = survey;
        if (listView == null || getContext() == null) return;
        ArrayList<String> rows = new ArrayList<>();
        int answered = 0;
        for (Question question : survey.questions) {
            boolean hasAnswer = question.answer != null && !question.answer.isEmpty();
            if (hasAnswer) answered++;
            rows.add(hasAnswer ? question.title + "\n" + question.answer : question.title);
        }
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows));
        if (fromStart) listView.setSelection(0);
        if (progressView != null) {
            progressView.setMax(survey.questions.size());
            progressView.setProgress(answered);
        }
    }

    /** Puts a button for each option of the survey's first question in the container; picking one answers it. */
    public void setupMcqGrid(int containerId) {
        LinearLayout grid = (LinearLayout) findViewById(containerId);
        if (grid == null || survey == null || survey.questions.isEmpty() || survey.questions.get(0).options == null) return;
        grid.removeAllViews();
        for (String option : survey.questions.get(0).options) {
            Button button = new Button(grid.getContext());
            button.setText(option);
            button.setOnClickListener(v -> onAnswerText(option));
            grid.addView(button);
        }
    }
}
