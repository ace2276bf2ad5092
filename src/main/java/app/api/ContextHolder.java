package app.api;

import java.lang.ref.Reference;

/**
 * Holds the application context weakly for a job that may outlive it (app.background.DeferredTask's
 * cache dump).
 */
public final class ContextHolder {
    public final Reference contextRef;

    public ContextHolder(Reference contextRef) {
        this.contextRef = contextRef;
    }
}
