package survey.model;

/** A survey's user interaction under the name the show step gives it; the members are UserInteraction's. */
public class SurveyState extends UserInteraction {
}
