/*
 * Combines all known experiments with the variations now active, in one serializable response.
 */
package app.experiments2

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("quatenor.fenrotix.sync.experiments.ExperimentsResponse")
public data class ExperimentsResponse(
    val all: ExperimentsInfoResponse,
    val active: VariationsInfoResponse,
) {
    public companion object {
        /**
         * Fallback with both lists empty, built from each part's no-argument constructor.
         */
        val DEFAULT = ExperimentsResponse(
            all = ExperimentsInfoResponse(),
            active = VariationsInfoResponse(),
        )
    }
}
