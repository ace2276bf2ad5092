package app.termination.migration;

import java.io.Serializable;

/**
 * Marker type; Serializable so snapshots can be serialized and restored.
 */
public interface TerminationSnapshot extends Serializable {
}
