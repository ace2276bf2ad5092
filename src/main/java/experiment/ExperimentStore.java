package experiment;

import java.util.List;

/** The experiments the SDK holds for the app, as the v3 session stores them with each session. */
public interface ExperimentStore {
    /** The experiments in the order they were added, or null when none are held. */
    List getExperiments();
}
