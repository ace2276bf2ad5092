package reports;

/**
 * One labelled entry of a report's formatted text (events2.CoreUtils.addFormattedEntry).
 */
public class FormattedEntry {
    public String label;
    public String message;
}
