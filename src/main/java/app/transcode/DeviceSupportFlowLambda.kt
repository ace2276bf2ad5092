package app.transcode

import app.clientconfig.ClientTranscodingEnabled
import app.clientconfig.LocalTranscodingUnsupportedDevices
import app.common.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext
import quatenor.videoutils.ProbeResult
import quatenor.videoutils.VideoTranscoder
import storage2.KeyValueStore
import java.io.File

/**
 * Turns the transcoding flag and the debug "fake unsupported device" setting into this device's
 * [TranscodingSupport]. A device is supported when none of [deviceNames] is on the configured
 * unsupported list and [transcoder]'s probe passes in a folder under [rootPath]. The probe runs
 * once per [checkVersion]; its answer is kept in [storage].
 */
class DeviceSupportFlowLambda(
    private val rootPath: String,
    private val unsupportedDevicesFlow: Flow<LocalTranscodingUnsupportedDevices>,
    private val deviceNames: Set<String>,
    private val storage: KeyValueStore,
    private val checkVersion: String,
    private val transcoder: VideoTranscoder,
) : suspend (Pair<Boolean, ClientTranscodingEnabled>) -> Flow<TranscodingSupport> {

    override suspend fun invoke(setting: Pair<Boolean, ClientTranscodingEnabled>): Flow<TranscodingSupport> {
        val (fakeUnsupportedDevice, enabled) = setting
        if (!enabled.isEnabled || fakeUnsupportedDevice) {
            return flowOf(TranscodingSupport.Disabled)
        }
        return unsupportedDevicesFlow.transformLatest { unsupported ->
            if (unsupported.devices.any { it in deviceNames }) {
                emit(TranscodingSupport.Disabled)
            } else {
                emit(TranscodingSupport.Enabled)
                emit(if (deviceCheckPassed()) TranscodingSupport.Supported else TranscodingSupport.Disabled)
            }
        }
    }

    private suspend fun deviceCheckPassed(): Boolean {
        val key = "localTranscodingSupported-$checkVersion"
        storage.get(key)?.let { return it.toBoolean() }
        val passed = withContext(Dispatchers.IO) {
            val workingDirectory = File(rootPath, "transcoding-check").apply { mkdirs() }
            transcoder.probe(workingDirectory.path) is ProbeResult.Success
        }
        Logger.info("Transcoding", "Device transcoding check", "version" to checkVersion, "passed" to passed)
        storage.put(key, passed.toString())
        return passed
    }
}
