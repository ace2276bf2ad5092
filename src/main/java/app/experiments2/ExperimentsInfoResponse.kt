/*
 * Lists every known experiment together with all of its possible variations, as a serializable
 * response body.
 */
package app.experiments2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The known experiments and their possible variations.
 */
@Serializable
@SerialName("quatenor.fenrotix.sync.experiments.ExperimentsInfoResponse")
public data class ExperimentsInfoResponse(
    @SerialName("configs")
    val configs: List<ExperimentInfo>,
) {
    /**
     * Yields an empty configs list, which ExperimentsResponse.DEFAULT relies on.
     */
    constructor() : this(listOf())

    /**
     * The name key may be absent and then decodes as Unknown, but variations has no default and
     * must be present.
     */
    @Serializable
    @SerialName("quatenor.fenrotix.sync.experiments.ExperimentsInfoResponse.ExperimentInfo")
    data class ExperimentInfo(
        @SerialName("name")
        val experimentName: ExperimentName = ExperimentName.Unknown,

        val variations: List<Variation>,
    )
}
