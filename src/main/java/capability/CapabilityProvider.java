package capability;

/**
 * The SDK's capabilities holder, one per process.
 */
public class CapabilityProvider {
    private static CapabilityProvider instance;

    public static synchronized CapabilityProvider getInstance() {
        if (instance == null) {
            instance = new CapabilityProvider();
        }
        return instance;
    }

    public static CapabilityProvider current() {
        return getInstance();
    }
}
