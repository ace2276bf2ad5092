package bl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.instabug.survey.ui.SurveyActivity;

import records.AttachmentRecord;
import records.Question;

/**
 * One question of a survey on a page of its own (its "survey" and "question" arguments): the title
 * and a button for each option; picking one answers the question and hands the survey back to the
 * survey screen.
 */
public class QuestionFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AttachmentRecord survey = (AttachmentRecord) requireArguments().getSerializable("survey");
        Question question = (Question) requireArguments().getSerializable("question");
        LinearLayout page = new LinearLayout(requireContext());
        page.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(requireContext());
        title.setText(question.title);
        page.addView(title);
        if (question.options != null) {
            for (String option : question.options) {
                Button button = new Button(requireContext());
                button.setText(option);
                button.setOnClickListener(v -> {
                    for (Question asked : survey.questions) {
                        if (asked.id == question.id) asked.setAnswer(option);
                    }
                    if (getActivity() instanceof SurveyActivity) ((SurveyActivity) getActivity()).onSurveyDone(survey);
                });
                page.addView(button);
            }
        }
        return page;
    }
}
