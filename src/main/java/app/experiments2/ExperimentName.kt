/*
 * Enumerates the experiment identifiers the serialized responses can name, with Unknown first as
 * the default.
 */
package app.experiments2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("quatenor.fenrotix.sync.experiments.ExperimentName")
public enum class ExperimentName {
    /**
     * Default value.
     */
    Unknown,
    FakeExperimentForUnitTests,
    FakeCountryExperiment,
    FakeExperimentAllVariants0ForUnitTests,
}
