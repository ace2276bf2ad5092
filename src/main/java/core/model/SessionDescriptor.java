package core.model;

/** One session as the SDK's session log (ai.SessionLog) lists it. */
public final class SessionDescriptor {
}
