package threads;

/** The error a threads report describes: its name and message. */
public final class ErrorInfo {
    public final String name;
    public final String message;

    public ErrorInfo(String name, String message) {
        this.name = name;
        this.message = message;
    }
}
