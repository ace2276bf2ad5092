package com.instabug.survey.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.instabug.survey.R;

import app.announcements.AnnouncementManager;
import app.api.InternalActivity;
import app.survey.ui.SurveyPromptFragment;
import records.AttachmentRecord;
import surveys.SurveysManager;

/**
 * The SDK's survey screen: it shows the survey of its "survey" extra in the prompt
 * (app.survey.ui.SurveyPromptFragment), or on a page of its own (app.survey.ui2.SurveyFragment,
 * under a toolbar with the survey's title) when the prompt can't ask it, and, once the user is
 * done with it, sends the answers (surveys.SurveysManager; an announcement's through
 * app.announcements.AnnouncementManager) and closes.
 */
public class SurveyActivity extends FragmentActivity implements InternalActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instabug_survey_activity);
        AttachmentRecord survey = (AttachmentRecord) getIntent().getSerializableExtra("survey");
        if (survey != null) ((TextView) findViewById(R.id.instabug_toolbar)).setText(survey.title);
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putSerializable("survey", getIntent().getSerializableExtra("survey"));
            SurveyPromptFragment prompt = new SurveyPromptFragment();
            prompt.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.instabug_fragment_container, prompt)
                    .commitNow();
        }
    }

    public void setToolbarVisible(boolean visible) {
        findViewById(R.id.instabug_toolbar).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void onSurveyDone(AttachmentRecord survey) {
        if (!AnnouncementManager.getInstance().submit(survey)) SurveysManager.getInstance().submit(survey);
        finish();
    }
}
