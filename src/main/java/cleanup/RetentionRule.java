package cleanup;

/** Keeps rows the cleanup would otherwise delete for their age, while it holds. */
public interface RetentionRule {
    boolean shouldKeep();
}
