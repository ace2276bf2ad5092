package app.accountconfiguration

import app.experiments2.ExperimentName
import app.experiments2.Variation
import kotlinx.serialization.Serializable

/**
 * Overrides the account's variation of one experiment; a null variation is sent as null.
 */
@Serializable
data class SetVariationRequest(
    val experimentName: ExperimentName,
    val variation: Variation?,
)
