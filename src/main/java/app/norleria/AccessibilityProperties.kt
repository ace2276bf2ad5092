/*
 * Holds a snapshot of accessibility settings as value-compared fields: eight come from the
 * constructor and five are fixed at false in the class body. equals, hashCode and toString all
 * cover the same thirteen fields in the same order, so two instances are equal when their
 * constructor values match, with fontScale compared as described below.
 */
package app.norleria

class AccessibilityProperties (
    val spokenFeedbackEnabled: Boolean,
    val switchControlEnabled: Boolean,
    val closedCaptioningEnabled: Boolean,
    val highTextContrastEnabled: Boolean,
    val colorInversionEnabled: Boolean,
    val animationsDisabled: Boolean,
    val transparencyDisabled: Boolean,
    val fontScale: Double
) {
    /**
     * These five flags are not taken from the constructor and are always false, so they never make
     * two instances differ, yet they still take part in equals, hashCode and toString.
     */
    val shouldDifferentiateWithoutColors: Boolean = false
    val screenReaderEnabled: Boolean = false
    val videoAutoplayEnabled: Boolean = false
    val monoAudioEnabled: Boolean = false
    val shakeToUndoEnabled: Boolean = false

    override fun toString(): String {
        return "AccessibilityProperties(" +
            "spokenFeedbackEnabled=$spokenFeedbackEnabled, " +
            "switchControlEnabled=$switchControlEnabled, " +
            "shakeToUndoEnabled=$shakeToUndoEnabled, " +
            "closedCaptioningEnabled=$closedCaptioningEnabled, " +
            "highTextContrastEnabled=$highTextContrastEnabled, " +
            "colorInversionEnabled=$colorInversionEnabled, " +
            "monoAudioEnabled=$monoAudioEnabled, " +
            "animationsDisabled=$animationsDisabled, " +
            "transparencyDisabled=$transparencyDisabled, " +
            "screenReaderEnabled=$screenReaderEnabled, " +
            "videoAutoplayEnabled=$videoAutoplayEnabled, " +
            "shouldDifferentiateWithoutColors=$shouldDifferentiateWithoutColors, " +
            "fontScale=$fontScale" +
        ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessibilityProperties) return false

        if (spokenFeedbackEnabled != other.spokenFeedbackEnabled) return false
        if (switchControlEnabled != other.switchControlEnabled) return false
        if (shakeToUndoEnabled != other.shakeToUndoEnabled) return false
        if (closedCaptioningEnabled != other.closedCaptioningEnabled) return false
        if (highTextContrastEnabled != other.highTextContrastEnabled) return false
        if (colorInversionEnabled != other.colorInversionEnabled) return false
        if (monoAudioEnabled != other.monoAudioEnabled) return false
        if (animationsDisabled != other.animationsDisabled) return false
        if (transparencyDisabled != other.transparencyDisabled) return false
        if (screenReaderEnabled != other.screenReaderEnabled) return false
        if (videoAutoplayEnabled != other.videoAutoplayEnabled) return false
        if (shouldDifferentiateWithoutColors != other.shouldDifferentiateWithoutColors) return false
        // Double.compareTo is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0;
        // this matches how Double.hashCode treats them below, so equal objects keep equal hashes.
        if (fontScale.compareTo(other.fontScale) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        // Each flag adds 1 or 0, and the running value is multiplied by 31 before each next field,
        // so position matters: spokenFeedbackEnabled true alone gives 1 here and 31 after the next
        // step, while switchControlEnabled true alone gives 0 here and then 1. Later steps
        // overflow Int and wrap, which is harmless for a hash.
        var result = if (spokenFeedbackEnabled) 1 else 0
        result = 31 * result + (if (switchControlEnabled) 1 else 0)
        result = 31 * result + (if (shakeToUndoEnabled) 1 else 0)
        result = 31 * result + (if (closedCaptioningEnabled) 1 else 0)
        result = 31 * result + (if (highTextContrastEnabled) 1 else 0)
        result = 31 * result + (if (colorInversionEnabled) 1 else 0)
        result = 31 * result + (if (monoAudioEnabled) 1 else 0)
        result = 31 * result + (if (animationsDisabled) 1 else 0)
        result = 31 * result + (if (transparencyDisabled) 1 else 0)
        result = 31 * result + (if (screenReaderEnabled) 1 else 0)
        result = 31 * result + (if (videoAutoplayEnabled) 1 else 0)
        result = 31 * result + (if (shouldDifferentiateWithoutColors) 1 else 0)
        result = 31 * result + fontScale.hashCode()

        return result
    }
}
