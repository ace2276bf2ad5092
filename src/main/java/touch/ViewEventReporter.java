/*
 * Binds a view to an event name and label. On report, it records a user step through the
 * EventReporter singleton, using the payload's value and extra.
 */
package touch;

import android.view.View;
import android.widget.EditText;

import app.report4.EventPayload;
import app.drametec.EventReporter;
import app.drametec.UserStepsRecorder;

public final class ViewEventReporter {

    public final String eventName;
    public final String eventLabel;
    public final View view;


    public ViewEventReporter(View view, String eventName, String eventLabel) {
        this.view = view;
        this.eventName = eventName;
        this.eventLabel = eventLabel;
    }


    public void report(UserStepsRecorder userSteps, EventPayload payload) {
        // A null payload records nothing.
        if (payload != null) {
            if (view instanceof EditText) {
                // An EditText step is only recorded when the view isn't focusable.
                if (!view.isFocusable()) {
                    // Value and extra are cast to String; a non-String value throws
                    // ClassCastException, while null passes through.
                    EventReporter.getInstance().recordStep(userSteps, eventName, eventLabel, (String) payload.value, (String) payload.extra);
                }
            } else {
                // Views other than EditText are recorded whenever a payload is given.
                EventReporter.getInstance().recordStep(userSteps, eventName, eventLabel, (String) payload.value, (String) payload.extra);
            }
        }
    }
}
