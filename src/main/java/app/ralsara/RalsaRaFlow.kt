package app.ralsara

import android.content.Context
import app.auth.AuthDisplayState as DisplayState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RalsaRaFlow(
    private val upstream: Flow<DisplayState>,
    private val appContext: Context
) : Flow<DisplayState> {
    override suspend fun collect(collector: FlowCollector<DisplayState>) {
        upstream.collect(RalsaRaCollector(collector, appContext))
    }
}

class RalsaRaCollector(
    private val downstream: FlowCollector<DisplayState>,
    private val context: Context
) : FlowCollector<DisplayState> {

    override suspend fun emit(value: DisplayState) {
        downstream.emit(
            when (value) {
                is DisplayState.ActionRequired -> {
                    // Only dialogs with no negative button are rewritten, and only when the
                    // installer is not the Play Store; all else passes through.
                    if (value.negativeButton == null && !context.isInstalledFromPlayStore()) {
                        val action = LaunchStoreUpdateTask(context)
                        value.copy(
                            positiveButton = value.positiveButton?.copy(action = EgaLaunchTask(value, action))
                        )
                    } else {
                        value
                    }
                }

                else -> {
                    value
                }
            }
        )
    }
}
