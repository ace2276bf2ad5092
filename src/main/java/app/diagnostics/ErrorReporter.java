package app.diagnostics;

/**
 * Another name of the SDK's non-fatal reporter {@link reporting.ErrorReporter}, whose static
 * methods it inherits.
 */
public final class ErrorReporter extends reporting.ErrorReporter {
}
