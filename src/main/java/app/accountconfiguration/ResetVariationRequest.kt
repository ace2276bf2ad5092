/*
 * Serializable request body naming the experiment whose variation override is reset.
 */
package app.accountconfiguration

import app.experiments2.ExperimentName
import kotlinx.serialization.Serializable

@Serializable
data class ResetVariationRequest(
  val experimentName: ExperimentName,
)
