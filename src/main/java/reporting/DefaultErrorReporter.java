package reporting;

/**
 * Reports a failure to the SDK's log under its tag (IBG-Core when none is given).
 */
public final class DefaultErrorReporter extends ErrorReporter {
    public final String tag;

    public DefaultErrorReporter(String tag) {
        this.tag = tag == null ? "IBG-Core" : tag;
    }

    @Override
    public void report(Throwable throwable) {
        report(String.valueOf(throwable.getMessage()), tag, throwable);
    }
}
