package session.tracking;

/** What the APM's session manager is to those who configure it; the code calls no member of it. */
public interface ProgressConfig {
}
