/*
 * Maps each active experiment to the one variation it has, with an empty list as default.
 */
package app.experiments2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The variations of the active experiments.
 */
@Serializable
@SerialName("quatenor.fenrotix.sync.experiments.VariationsInfoResponse")
public data class VariationsInfoResponse(
    @SerialName("infos")
    val infos: List<VariationInfo>,
) {
    /**
     * Yields an empty infos list, which ExperimentsResponse.DEFAULT relies on.
     */
    constructor() : this(listOf())

    /**
     * Both fields have defaults, so a missing name decodes as Unknown and a missing variation as
     * Variation.DEFAULT.
     */
    @Serializable
    @SerialName("quatenor.fenrotix.sync.experiments.VariationsInfoResponse.VariationInfo")
    data class VariationInfo(
        @SerialName("name")
        val experimentName: ExperimentName = ExperimentName.Unknown,
        val variation: Variation = Variation.DEFAULT,
    )
}
