package outcome;

import kotlin.Result;

/** The throwable of a failed result (kotlin.Result), else null. */
public final class Outcomes {
    private Outcomes() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
