package app.lanvalin;

/**
 * Holds the controller of what a report composes over the app (PauseSdkRunnable mode 0 releases
 * it, clears its current item and cancels the screen recording); the report screen's container
 * (ReportingContainerActivity) holds one and lets it go when it closes for good.
 */
public final class Composer {
    public final Controller controller = new Controller();

    public static final class Controller {
        /** What the controller runs now, or null. */
        public volatile Object current;
    }
}
