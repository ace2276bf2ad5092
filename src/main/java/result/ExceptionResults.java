package result;

/** A failed result (kotlin.Result) holding the throwable; see {@link results.ExceptionResults}. */
public final class ExceptionResults {
    private ExceptionResults() {
    }

    public static Object wrap(Throwable throwable) {
        return results.ExceptionResults.createFailure(throwable);
    }
}
