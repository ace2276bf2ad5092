package features;

/**
 * The ways the app's user can invoke the SDK.
 */
public enum FeatureType {
    NONE,
    SHAKE,
    SCREENSHOT,
    TWO_FINGER_SWIPE_LEFT,
    FLOATING_BUTTON
}
