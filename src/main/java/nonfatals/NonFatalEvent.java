package nonfatals;

/**
 * A non-fatal error as events2.CoreUtils.createNonFatal describes it: the exception, its stack
 * trace, the level and where it was reported from.
 */
public class NonFatalEvent {
    public String exceptionName;
    public String tag;
    public String stackTrace;
    public int level;
    public String className;
    public String fileName;
    public String methodName;
    public int lineNumber;
}
