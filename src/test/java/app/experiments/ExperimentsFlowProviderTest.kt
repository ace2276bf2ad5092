/*
 * Feeds account configurations into ExperimentsFlowProviderImpl through AccountConfigFlow and
 * AccountConfigMappingFlow, and reads the first value of each of its flows. With a stored
 * configuration, the variant flow gives the variation listed under active, and the debug models
 * list each named experiment with its active variation or null. With a null configuration, the
 * variant is Unknown and the active map is empty.
 */
package app.experiments

import accountconfiguration.AccountConfigFlow
import accountconfiguration.AccountConfigMappingFlow
import app.accountconfiguration.AccountConfigurationResponse
import app.experiments2.ExperimentName
import app.experiments2.Variant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExperimentsFlowProviderTest {
    /**
     * Three configs: two named, and one with no name and empty variations, which does not appear
     * among the models. Only the second named experiment has an entry under active.
     */
    private val stored = """{"experiments":{
        "all":{"configs":[
            {"name":"FakeCountryExperiment","variations":[{"variant":"Baseline","name":"b"},{"variant":"VariantOne","name":"one"}]},
            {"name":"FakeExperimentAllVariants0ForUnitTests","variations":[{"variant":"VariantTwo","name":"two"}]},
            {"variations":[]}]},
        "active":{"infos":[{"name":"FakeExperimentAllVariants0ForUnitTests","variation":{"variant":"VariantTwo","name":"two"}}]}}}"""

    /**
     * Each configuration given here is emitted in order by flowOf, and a null stands for a missing
     * configuration.
     */
    private fun provider(vararg configs: AccountConfigurationResponse?) =
        ExperimentsFlowProviderImpl(AccountConfigMappingFlow(AccountConfigFlow(flowOf(*configs))))

    @Test
    fun accountConfigurationGivesActiveVariantsAndDebugModels() = runBlocking {
        val provider = provider(Json.decodeFromString(AccountConfigurationResponse.serializer(), stored))

        assertEquals(Variant.VariantTwo, provider.getExperimentVariantFlow().first())
        val models = provider.getAllExperimentsFlow().first()
        assertEquals(listOf(ExperimentName.FakeCountryExperiment, ExperimentName.FakeExperimentAllVariants0ForUnitTests),
            models.map { it.experimentName })
        // The experiment not listed under active gets null as its active variation.
        assertEquals(listOf(null, Variant.VariantTwo), models.map { it.activeVariation })
    }

    @Test
    fun missingAccountConfigurationHasNoActiveExperiments() = runBlocking {
        val provider = provider(null)
        assertEquals(Variant.Unknown, provider.getExperimentVariantFlow().first())
        // No configuration means an empty active map, not an error.
        assertEquals(emptyMap<ExperimentName, Any>(), provider.activeMap.first())
    }
}
