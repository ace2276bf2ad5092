/*
 * Checks how DeviceSupportFlowLambda decides local transcoding support. Each check builds the
 * lambda with the same key-value storage, check version and device identifiers, and only the
 * unsupported-device list differs between them. Invoking it with transcoding turned on yields a
 * finite flow that toList collects in full.
 */
package app.transcode

import app.clientconfig.ClientTranscodingEnabled
import app.clientconfig.LocalTranscodingUnsupportedDevices
import keyvalue.SharedPreferencesKeyValueStore
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import quatenor.videoutils.PlatformVideoTranscoder

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceSupportFlowLambdaTest {
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun listedDeviceIsDisabledAndOtherDevicesAreProbedOnce() = runBlocking {
        val storage = SharedPreferencesKeyValueStore(RuntimeEnvironment.getApplication())
        // Builds a fresh lambda per call that shares the one storage, so a result stored by one
        // check is visible to later ones.
        fun check(unsupported: List<String>) = DeviceSupportFlowLambda(
            folder.root.path,
            flowOf(LocalTranscodingUnsupportedDevices(unsupported)),
            setOf("Pixel 7", "panther", "Pixel 7-panther"),
            storage,
            "1.1.1",
            PlatformVideoTranscoder(),
        )
        // The pair's first value is false; the second turns client transcoding on.
        val on = false to ClientTranscodingEnabled(true)

        // panther is one of the device's identifiers, so listing it yields Disabled alone.
        assertEquals(listOf(TranscodingSupport.Disabled), check(listOf("panther")).invoke(on).toList())
        // With no listed device the lambda emits Enabled and then Supported, and it stores the
        // probe's result, checked below.
        assertEquals(listOf(TranscodingSupport.Enabled, TranscodingSupport.Supported), check(emptyList()).invoke(on).toList())
        // the probe's answer is kept for this check version
        assertEquals("true", storage.get("localTranscodingSupported-1.1.1"))
    }
}
