package app.background;

import app.diagnostics2.MessageEventListener;

/**
 * What a MessageEventListener built with no arguments holds as its target: the listener itself,
 * read back by app.diagnostics2.SyncTask.
 */
public final class ProgressConfig {
    public final MessageEventListener listener;

    public ProgressConfig(MessageEventListener listener) {
        this.listener = listener;
    }
}
