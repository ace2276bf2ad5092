package lanvalin;

/**
 * Another name of {@link app.lanvalin.ReportingManager}.
 */
public class ReportingCore extends app.lanvalin.ReportingManager {
}
