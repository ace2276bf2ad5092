package cleanup;

import java.util.List;

/**
 * The tables whose old rows app.list.DeferredTask deletes (its last kind), each with its max age.
 */
public final class CleanupPlan {
    public final List<CleanupEntry> entries;

    public CleanupPlan(List<CleanupEntry> entries) {
        this.entries = entries;
    }
}
