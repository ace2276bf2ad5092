package network;

/**
 * A network event that a reporting.ReportCleanup hook decides whether to handle; no member of it
 * is read.
 */
public interface NetworkEvent {
}
