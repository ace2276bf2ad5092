/*
 * Serializable request body holding a single flag that records whether the filter tooltip was
 * dismissed.
 */
package app.account.sync

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("quatenor.fenrotix.sync.fenrotix.account.SetHasDismissedFilterTooltipRequest")
public data class SetHasDismissedFilterTooltipRequest(
  val hasDismissedFilterTooltip: Boolean
)
