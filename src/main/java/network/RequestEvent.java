package network;

/**
 * A request event that a reporting.ReportCleanup hook builds its request from; no member of it is
 * read.
 */
public interface RequestEvent {
}
