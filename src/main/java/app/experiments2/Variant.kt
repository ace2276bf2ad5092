/*
 * Lists the variant labels a variation may carry: Unknown as default, Baseline, then six numbered
 * variants.
 */
package app.experiments2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("quatenor.fenrotix.sync.experiments.Variant")
enum class Variant {
    /**
     * Default value.
     */
    Unknown,
    Baseline,
    VariantOne,
    VariantTwo,
    VariantThree,
    VariantFour,
    VariantFive,
    VariantSix,
}
