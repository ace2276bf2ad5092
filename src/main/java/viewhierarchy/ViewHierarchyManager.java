package viewhierarchy;

/**
 * Holds the bug reporting's state handler (a state.StateHandler); its lock guards the teardown
 * when the SDK is disabled (app.surveys.SurveySubmitCallback).
 */
public class ViewHierarchyManager {
    public Object stateHandler;
}
