package flags;

/** What the ANR detection asks of the SDK's features. */
public interface FeatureFlags {
    /** Whether ANRs are detected and reported. */
    boolean isAnrEnabled();
}
