package app.diagnostics2;

import mp.l_2;
import np.n_2;
import wp.p_2;

/**
 * Keeps only stack frames whose class name does not contain IBGDiagnostics.
 */
public final class StackTraceFilter extends n_2 implements l_2 {
    public static final StackTraceFilter INSTANCE = new StackTraceFilter();

    public StackTraceFilter() {
        super(1);
    }

    /**
     * Returns Boolean true to keep the frame. Any argument other than a StackTraceElement throws
     * ClassCastException.
     */
    @Override
    public final Object N(Object obj) {
        StackTraceElement stackTraceElement = (StackTraceElement) obj;
        np.l_2.f(stackTraceElement, "it");
        String className = stackTraceElement.getClassName();
        np.l_2.e(className, "it.className");
        // Frames matching "IBGDiagnostics" return false and are dropped.
        return Boolean.valueOf(!p_2.D(className, "IBGDiagnostics", false));
    }
}
