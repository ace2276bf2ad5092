/*
 * A single shared one-argument Kotlin function that returns a Boolean for each StackTraceElement,
 * which lets it serve as a filter predicate over a stack trace.
 */
package app.diagnostics2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Keeps only stack frames whose class name does not contain IBGDiagnostics.
 */
public final class StackTraceFilter extends Lambda implements Function1 {
    public static final StackTraceFilter INSTANCE = new StackTraceFilter();

    public StackTraceFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        StackTraceElement stackTraceElement = (StackTraceElement) obj;
        // A null element fails here rather than later in getClassName.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stackTraceElement, "it");
        String className = stackTraceElement.getClassName();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(className, "it.className");
        // The match is case-sensitive and may fall anywhere in the name, so a.IBGDiagnosticsImpl
        // is dropped while a.ibgdiagnostics is kept.
        return Boolean.valueOf(!StringsKt.contains(className, "IBGDiagnostics", false));
    }
}
