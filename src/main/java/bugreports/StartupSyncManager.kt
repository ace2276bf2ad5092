/*
 * Runs a one-time diagnostic pass when onClosed is called, and exposes a combined bug-report view
 * state. onClosed records an analytics event, emits a sync request carrying a new bug report ID
 * and logs that ID. It then launches a coroutine that takes the first value from several
 * data-source flows in a fixed order and writes each to the debug log: account sync state with
 * EULA status, cached clips, external auth types, then user settings. Separately, reportState
 * combines user data with the player-support flag and maps them, with localized strings, into
 * BugReportsViewState.
 */
package bugreports

import analytics.AnalyticsTracker
import app.account.sync.AccountStatusSyncModel
import app.bugreport2.BugReportCallback
import app.bugreport2.BugReportsViewState
import app.buffer.FlowSink
import app.clientconfig.PlayerSupportEnabled
import app.clip.sync.UploadStatus
import app.clip2.ClipModel
import app.common.ValueSource
import app.common.debugDefault
import app.common.logger
import app.dialog.AlertDialogModel
import app.localization.Localized
import app.localization.millisToSecondsDouble
import app.state.createCollectableFlow
import app.support.formatDecimals
import app.sync.SyncState
import bugreportsync.BugReportSyncManager
import bugreportsync.BugReportSyncRequest
import crash.state.formatEpochSeconds
import lannelio.LanneLioController
import flowcombine.combineToPair as combinePair
import ids.createBugReportId
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Calls to Localized members on this class are forwarded to the injected localized instance
 * through class delegation.
 */
internal class StartupSyncManager(
    private val localized: Localized,
    private val localeProviderStateFlow: StateFlow<Localized.LocaleId>,
    private val accountStatusFlow: Flow<SyncState<AccountStatusSyncModel>>,
    private val lanneLioStatusFlow: StateFlow<LanneLioController.ConnectionStatus>,
    internal val alertDialogSender: FlowSink<AlertDialogModel.Alert>,
    private val enablePlayerSupportFlow: Flow<PlayerSupportEnabled>,
    private val bugReportsDataSource: BugReportsDataSource,
    private val bugReportSyncManager: BugReportSyncManager,
    private val analyticsController: AnalyticsTracker
) : BugReportCallback,
    Localized by localized {

    /************************************************************************************
     * AccountStatus sync results
     ************************************************************************************/

    private suspend fun syncAccountStatus() {
        // first() suspends until the flow emits once and keeps only that value, so later changes
        // are not logged. If the flow completes without emitting, first() throws and the later
        // launched steps do not run.
        val syncState = accountStatusFlow.first()
        // Any SyncState subtype other than Success, Pending or Failure is logged as Unknown.
        val prefix = when (syncState) {
            is SyncState.Success<*> -> "Success"
            is SyncState.Pending<*> -> "Pending"
            is SyncState.Failure<*> -> "Failure"
            else -> "Unknown"
        }
        logger.debugDefault("📝 AccountStatus Sync: $prefix")

        val eulaStatus = bugReportsDataSource.getEulaStatus().first()
        // A null EULA status is logged as missing, and its fields are not read.
        if (eulaStatus == null) {
            logger.debugDefault("📝\uFE0F No Eula Status found.")
        } else {
            logger.debugDefault("📝 AccountStatus Eula Accepted: ${eulaStatus.eulaAccepted}")
            logger.debugDefault("📝\uFE0F AccountStatus Eula Version: ${eulaStatus.version}")
        }
    }

    /************************************************************************************
     * Clip Cache
     ************************************************************************************/

    private suspend fun syncClips() {
        val clips = bugReportsDataSource.getCurrentClips().first()
        logger.debugDefault("📼 ${clips.size} clips in the cache")

        if (clips.isNotEmpty()) {
            // Groups clips by upload status, and getOrPut creates each list the first time a
            // status appears. For clips A (Processing), B (status S) and C (Processing), the map
            // is Processing to [A, C] and S to [B], which gives two count lines.
            val clipsWithStatus: Map<UploadStatus, List<ClipModel>> = buildMap<UploadStatus, MutableList<ClipModel>> {
                clips.forEach { clip ->
                    val clipsWithClipUploadStatus = getOrPut(clip.uploadStatus) { mutableListOf() }
                    clipsWithClipUploadStatus.add(clip)
                }
            }
            clipsWithStatus.forEach { (status, clipList) ->
                logger.debugDefault("📼 ${clipList.size} clips with status: $status")
            }
            logger.debugDefault("📼 Clip Details:")
            // Each clip gets one log line. CreatedAt is truncated to whole seconds by toInt, so
            // 5,500 ms becomes 5. listOfNotNull drops the elapsed-time entry for clips that are
            // not in Processing.
            clips.forEach { clip ->
                val entries = listOfNotNull(
                    "GameName(${clip.gameName})",
                    "ProductId(${clip.productId})",
                    "Platform(${clip.gamePlatform})",
                    "Version(${clip.gameVersion})",
                    "UploadStatus(${clip.uploadStatus})",
                    "CreatedAt(${clip.createdAtMilliseconds.millisToSecondsDouble().toInt().formatEpochSeconds()})",
                    if (clip.uploadStatus == UploadStatus.Processing) {
                        // Elapsed time is the current wall-clock time minus creation time. A clip
                        // created 12,340 ms ago is passed on as 12.34 seconds, with one decimal
                        // place requested.
                        val processingTime = System.currentTimeMillis() - clip.createdAtMilliseconds
                        "ElapsedProcessingTimeInSeconds(${formatDecimals(1, processingTime.millisToSecondsDouble())})"
                    } else null
                )
                logger.debugDefault("📼 ${clip.id}: ${entries.joinToString(" ")}")
            }
        }
    }

    /************************************************************************************
     * Accounts
     ************************************************************************************/

    private suspend fun logExternalAccountType() {
        val activeAccounts = bugReportsDataSource.getExternalAuthTypes().first()
        logger.debugDefault("🔌 External Account Type: $activeAccounts")
    }

    /************************************************************************************
     * User Settings
     ************************************************************************************/

    private suspend fun logUserSettings() {
        // The device locale is logged only when settings exist, so a null result skips it as well.
        when (val settings = bugReportsDataSource.getCurrentUserSettings().first()) {
            null -> {
                logger.debugDefault("\u2699\uFE0F No user settings found.")
            }
            else -> {
                logger.debugDefault("🌎 device locale: ${localeProviderStateFlow.value}")
                logger.debugDefault("\u2699\uFE0F user locale on backend: ${settings.languageId}")
                logger.debugDefault("\u2699\uFE0F muteNewClipNotifications: ${settings.muteNewClipNotifications}")
                logger.debugDefault("\u2699\uFE0F hasDismissedFilterTooltip: ${settings.hasDismissedFilterTooltip}")
            }
        }
    }

    /************************************************************************************
     * Fetch the current data for Bug Reports
     ************************************************************************************/

    override fun onClosed() {
        analyticsController.trackAppStarted()
        // Each onClosed call creates a fresh ID. The same ID is sent to the sync manager and
        // written to the log, so log output can be matched to that sync request.
        val bugReportId = createBugReportId()
        bugReportSyncManager.emit(BugReportSyncRequest(bugReportId))
        logger.debugDefault("\u2699\uFE0F SparkPlug Version 1.1.1")
        logger.debugDefault("🕸 BugReportID: $bugReportId")
        // GlobalScope ties this work to no lifecycle, so onClosed returns at once and the steps
        // continue independently. The steps run strictly in sequence, so a flow that never emits
        // holds back every later step.
        GlobalScope.launch {
            syncAccountStatus()
            syncClips()
            logExternalAccountType()
            logUserSettings()
        }
    }

    /**
     * Emits a new view state only when the fields change. Until the first combined value arrives,
     * the default has no user data and no strings.
     */
    override val reportState: ValueSource<BugReportsViewState> get() {
        // The getter builds a new flow chain on every access. The combined pair arrives as
        // (userData, playerSupportEnabled) and is reordered to playerSupportEnabled to userData
        // before viewState is called.
        return combinePair(bugReportsDataSource.getUserData(), enablePlayerSupportFlow)
            .mapLocalized { strings, (userData, playerSupportEnabled) ->
                viewState(strings, playerSupportEnabled to userData)
            }
            .distinctUntilChanged()
            .createCollectableFlow(BugReportsViewState())
    }
}
