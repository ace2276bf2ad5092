/*
 * Pairs a variant label with a name string and is nested inside both experiment responses.
 */
package app.experiments2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("quatenor.fenrotix.sync.experiments.Variation")
data class Variation(
    val variant: Variant,
    val name: String,
) {
    // Used when no variation is known.
    constructor() : this(Variant.Unknown, "Unknown")

    companion object {
        // Shared unknown variation that VariationInfo falls back to when its variation is absent.
        val DEFAULT = Variation()
    }
}
