package reflection;

/**
 * Reads the SDK's objects' fields reflectively (app.api.ReflectionUtils); a read that fails goes
 * to its error reporter (a reporting.ErrorReporter).
 */
public final class FieldReader {
    public Object errorReporter;
}
