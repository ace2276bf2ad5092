/*
 * Serializable account configuration whose experiments fall back to ExperimentsResponse.DEFAULT
 * when absent.
 */
package app.accountconfiguration

import app.experiments2.ExperimentsResponse
import kotlinx.serialization.Serializable

@Serializable
data class AccountConfigurationResponse(
  val experiments: ExperimentsResponse = ExperimentsResponse.DEFAULT,
)
