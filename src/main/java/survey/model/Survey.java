/*
 * Holds the mutable, serializable state of one survey: timing, display flags, priority, options
 * and paging. The constructor defaults priority to 2, enabled to true, paused and shown to false,
 * and supplies fresh options.
 */
package survey.model;

import java.io.Serializable;

public final class Survey implements Serializable {

    public long lastShownAt;

    public String title;

    public long expiresAt;

    public long createdAt;

    public boolean dismissed;

    public int shownCount = 0;

    public int surveyId;

    public boolean paused;

    public boolean shown;

    public int priority;

    public boolean enabled;

    public SurveyOptions settings;

    public int currentPage;

    public int lastPage;

    public Survey(int surveyId) {
        this.surveyId = surveyId;
        paused = false;
        shown = false;
        priority = 2;
        enabled = true;
        settings = new SurveyOptions();
        // Both page indexes start at -1.
        currentPage = -1;
        lastPage = -1;
    }
}
