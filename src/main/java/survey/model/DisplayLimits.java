package survey.model;

import java.io.Serializable;

public final class DisplayLimits implements Serializable {
    public int maxShows;
    public int durationDays;
    public int shows;

    public int getMaxShows() {
        // A non-positive maxShows is stored as -1, so the result is -1.
        if (maxShows <= 0) maxShows = -1;
        return maxShows;
    }

    public int getDurationDays() {
        // Non-positive values are replaced by 30 and stored.
        if (durationDays <= 0) durationDays = 30;
        return durationDays;
    }
}
