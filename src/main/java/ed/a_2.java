package ed;

import kotlin.jvm.functions.Function0;

/**
 * The SDK's diagnostics type that the Spain Spanish table (app.localization.SpanishStrings) is
 * marked with; the first commit handed that table to OsExitReasonEventFactory as the mapper of
 * exit reason 10. Nothing calls a().
 */
public final class a_2 {
    private a_2() {
    }

    /** Hands out a function (SpanishStrings gives il.a_2.m). */
    public interface a_3 {
        Function0<?> a();
    }
}
