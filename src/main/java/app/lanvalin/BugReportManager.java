package app.lanvalin;

/**
 * Another name of {@link ReportingManager}.
 */
public class BugReportManager extends ReportingManager {
}
