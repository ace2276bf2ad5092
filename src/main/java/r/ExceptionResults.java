package r;

/** Whether crash reporting is available; see {@link results.ExceptionResults}. */
public final class ExceptionResults {
    private ExceptionResults() {
    }

    public static boolean isAvailable() {
        return results.ExceptionResults.isEnabled();
    }
}
