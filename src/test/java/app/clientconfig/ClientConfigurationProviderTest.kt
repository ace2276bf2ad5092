/*
 * Checks three things. A stored configuration response comes out of
 * ClientConfigurationProviderImpl as typed flag flows. Missing configuration gives default flag
 * values, and a repeated value is not emitted again. ClientConfigMerger picks a debug override
 * only when told to prefer it. Each provider test wraps a plain flow in MappedNotNullFlow before
 * handing it to the provider. Results are read with first() or toList(), and both finish because
 * flowOf completes.
 */
package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class ClientConfigurationProviderTest {
    /**
     * A lenient parser, so keys that the response type does not declare are skipped instead of
     * failing the decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun storedConfigurationIsExposedAsTypedFlags() = runBlocking {
        val stored = json.decodeFromString(
            ClientConfigurationResponse.serializer(),
            """{"enableClientApp":false,"enableForceUpgrade":true,"forceUpgradeUrl":"https://up.example",""" +
                """"maxStickersInEditMode":4,"localTranscodingUnsupportedDevices":["Pixel 7"]}""",
        )
        // The provider receives a single stored response, so first() on each flag flow reads the
        // value mapped from that response.
        val provider = ClientConfigurationProviderImpl(MappedNotNullFlow(flowOf(stored)))

        assertEquals(AppEnabled(false), provider.appEnabled.first())
        assertEquals(ForceUpgrade(true, "https://up.example"), provider.forceUpgrade.first())
        assertEquals(4L, provider.maxStickersInEditMode.first())
        assertEquals(listOf("Pixel 7"), provider.localTranscodingUnsupportedDevices.first().devices)
    }

    @Test
    fun missingConfigurationFallsBackToDefaultsAndRepeatsAreDropped() = runBlocking {
        val changedElsewhere = ClientConfigurationResponse(enableStickers = false)
        // The first emission is null, standing for no stored configuration. The second is a
        // response built with only the stickers flag set to false.
        val provider = ClientConfigurationProviderImpl(MappedNotNullFlow(flowOf(null, changedElsewhere)))

        // The two upstream emissions give a single EulaRequired(true). So the null default and the
        // second response map to the same value, and the repeat is dropped.
        assertEquals(listOf(EulaRequired(true)), provider.eulaRequired.toList())
        // The stickers flag changes from its default true to false, so both values are emitted.
        assertEquals(listOf(StickersEnabled(true), StickersEnabled(false)), provider.stickersEnabled.toList())
    }

    @Test
    fun debugOverrideWinsOnlyWhenPreferred() {
        val stored = ClientConfigurationResponse(enableLanneLio = true)
        val override = ClientConfigurationResponse(enableLanneLio = false)
        // With preferFallback true, a non-null override replaces the stored response. The next
        // line shows that a null override leaves the stored response in place.
        assertEquals(override, ClientConfigMerger(preferFallback = true).merge(stored, override))
        assertEquals(stored, ClientConfigMerger(preferFallback = true).merge(stored, null))
        // With preferFallback false, the stored response wins even when an override is supplied.
        assertEquals(stored, ClientConfigMerger(preferFallback = false).merge(stored, override))
    }
}
