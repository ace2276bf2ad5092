package ai;

/** The sessions logged so far (core.model.SessionDescriptor), one after another. */
public final class SessionLog {
    public final StringBuffer sessions = new StringBuffer();
}
