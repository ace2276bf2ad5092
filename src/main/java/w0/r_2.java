package w0;

/**
 * The holder of a shown snackbar (m) whose delayed dismissal app.chat2.ChatRunnable's kind 1 runs.
 */
public class r_2 {
    public Object m;
}
