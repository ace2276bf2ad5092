package cleanup;

/** One table of a cleanup plan and how long its rows are kept. */
public final class CleanupEntry {
    private final TableSpec table;
    private final Policy policy;

    public CleanupEntry(TableSpec table, long maxAgeMillis) {
        this.table = table;
        this.policy = new Policy(maxAgeMillis);
    }

    public TableSpec getTable() {
        return table;
    }

    public Policy getPolicy() {
        return policy;
    }

    /** Rows older than the max age, in milliseconds, are deleted. */
    public static final class Policy {
        private final long maxAge;

        public Policy(long maxAge) {
            this.maxAge = maxAge;
        }

        public long getMaxAge() {
            return maxAge;
        }
    }
}
