package survey.model;

import java.io.Serializable;

/** Something the user did with a survey, when (epoch seconds) and at which event index. */
public final class SurveyEvent implements Serializable {
    public enum EventType { SHOW, RATE }

    public final EventType type;
    public final long timestamp;
    public final int index;

    public SurveyEvent(EventType type, long timestamp, int index) {
        this.type = type;
        this.timestamp = timestamp;
        this.index = index;
    }
}
