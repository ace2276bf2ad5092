package capabilities;

/**
 * Another name of {@link capability.CapabilityProvider}.
 */
public final class CapabilityProvider extends capability.CapabilityProvider {
}
