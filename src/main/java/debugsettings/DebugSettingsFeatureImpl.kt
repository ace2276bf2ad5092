/*
 * Assembles the debug settings screen as one live list of rows, each row coming from its own
 * Flow<SettingsItem> built from account state, toggle state flows, test sync results, clip
 * queries, experiments, stored key-values and cache directory listings. The row flows are combined
 * in the order they are declared, so the whole list re-emits whenever any single row changes. Rows
 * with buttons are handed the feature itself and reach the sync managers, auth objects and
 * sign-out callback through its internal properties. Sync results start with null so those rows
 * appear before any test request runs.
 */
package debugsettings

import account.service.ExternalAuthsSyncManager
import analytics.AnalyticsTracker as AnalyticsController
import app.account.sync.DebugMarkFilterTooltipUndismissedSyncManager
import app.account.sync.SetCabinedModeSyncManager
import app.auth.AuthComponent as AuthHttpClient
import app.auth.AuthStorage
import app.clientconfig2.ClientConfigurationResponse as ClientConfiguration
import app.clip.sync.BackendTestBulkDeletionSyncManager
import app.clip.sync.BackendTestClippingSyncManager
import app.clip.sync.BackendTestLanneLioSyncManager
import app.clip.sync.DebugCreateLocalTalviTixManager
import syvetia.CabinedModeState
import app.common.LambdaBase as ListCollectable
import app.debug.settings.AuthAccountFlow
import app.debug.settings.BasicInformationFlow
import app.debug.settings.BlockedClipsFlow
import app.debug.settings.CabinedModeButtonFlow
import app.debug.settings.CabinedModeSectionFlow
import app.debug.settings.CabinedStatusFlow
import app.debug.settings.ClipsSectionFlow
import app.debug.settings.EditedClipsCountFlow
import app.debug.settings.LanneLioButtonFlow
import app.debug.settings.LanneLioStatusEntryFlow
import app.debug.settings.ExperimentsDebugModelFlow
import app.debug.settings.ExperimentsSectionFlow
import app.debug.settings.FakeExperimentFlow
import app.debug.settings.FavoriteClipsCountFlow
import app.debug.settings.InvalidTestClipFlow
import app.debug.settings.InvalidateAccessTokenAction
import app.debug.settings.KeyValueStoreFlow
import app.debug.settings.LinkedAccountsFlow
import app.debug.settings.LocaleOverrideEntryFlow
import app.debug.settings.OverrideClientConfigurationFlow
import app.debug.settings.PageSizePickerFlow
import app.debug.settings.SignOutAndResetAppAction
import app.debug.settings.TooltipSettingsFlow
import app.debug.settings.UnseenClipsCountFlow
import app.debug.settings.ValidTestClipFlow
import app.debug.settings.basicInformationItem
import app.debug.settings.clipCountsItem
import app.debug.settings.completedClipsItem
import app.debug.settings.errorClipsItem
import app.debug.settings.fileSystemCacheSection
import app.debug.settings.initializedClipsItem
import app.debug.settings.processingClipsItem
import app.debug.settings.settingFromKeyValues
import app.debug.settings.testClipsItem
import lannelio.LanneLioController
import app.experiments.ExperimentsFlowProvider
import app.experiments2.ResetVariationSyncManager
import app.experiments2.SetVariationSyncManager
import app.filesystem.FileSystem
import app.filesystem.Path
import app.inappnotifications.DashVideoSupportSender
import app.buffer.DropLatestFlow as NotificationEventBus
import app.installid.InstallId
import keyvalue.CoroutineKeyValueStore
import app.localization.Localized
import app.login.sync.SignOutOptions
import app.settings2.SettingsController
import app.settings2.SettingsItem
import app.sticker.KeyedThunk
import app.sticker.TooltipStatusFlow
import app.sync.SyncState
import ui.button.LegacyButton as ButtonModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import app.experiments2.Variant
import inappnotifications.NotificationEventBusModel
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

/**
 * The two BackendTestClippingSyncManager parameters share a type and are told apart only by
 * position. The first drives the valid test clip row and the second the invalid one, so swapping
 * the arguments swaps the rows. Localized is delegated to the given instance, so its members are
 * available directly on the feature.
 */
class DebugSettingsFeatureImpl internal constructor(
  localized: Localized,
  private val debugSettingsDataSource: DebugSettingsDataSourceUserScoped,
  private val debugSettingsFlowProvider: DebugSettingsFlowProvider,
  private val experimentsFlowProvider: ExperimentsFlowProvider,
  private val analyticsController: AnalyticsController,
  private val backendTestValidClippingSyncManager: BackendTestClippingSyncManager,
  private val backendTestInvalidClippingSyncManager: BackendTestClippingSyncManager,
  private val backendTestLanneLioSyncManager: BackendTestLanneLioSyncManager,
  private val setVariationSyncManager: SetVariationSyncManager,
  private val resetVariationSyncManager: ResetVariationSyncManager,
  internal val bulkDeletionSyncManager: BackendTestBulkDeletionSyncManager,
  internal val setCabinedModeSyncManager: SetCabinedModeSyncManager,
  private val dashVideoSupportSender: DashVideoSupportSender,
  private val lanneLioStatusFlow: StateFlow<LanneLioController.ConnectionStatus>,
  internal val authStorage: AuthStorage,
  internal val authHttpClient: AuthHttpClient,
  private val coroutineKeyValueStore: CoroutineKeyValueStore,
  internal val finalizeSignOut: (SignOutOptions) -> Unit,
  internal val notificationEventBus: NotificationEventBus<NotificationEventBusModel>,
  private val installIdFlow: Flow<InstallId>,
  private val externalAuthsSyncManager: ExternalAuthsSyncManager,
  private val clientConfigurationFlow: Flow<ClientConfiguration>,
  private val tooltipStatusFlow: TooltipStatusFlow,
  internal val debugMarkFilterTooltipUndismissedSyncManager: DebugMarkFilterTooltipUndismissedSyncManager,
  internal val debugCreateLocalTalviTixManager: DebugCreateLocalTalviTixManager,
  internal val cabinedModeEnabledStateFlow: Flow<CabinedModeState>,
  private val fileSystem: FileSystem,
) : SettingsController, Localized by localized {

  // Each sync state flow starts with Idle because combine emits nothing until every source has
  // emitted once. Without it, the whole settings list would stay blank until each test sync
  // manager produced a result. distinctUntilChanged drops repeated equal states so items are not
  // rebuilt for no change.
  // Idle is emitted as null: no request is in flight.
  private val validClippingSyncStates = backendTestValidClippingSyncManager.results
    .onStart<SyncState<*>?> { emit(null) }
    .distinctUntilChanged()

  // This uses the same wrapping as the valid clipping states and feeds the invalid test clip row.
  // The valid and invalid rows are then combined into a single test clips item.
  private val invalidClippingSyncStates = backendTestInvalidClippingSyncManager.results
    .onStart<SyncState<*>?> { emit(null) }
    .distinctUntilChanged()

  // Feeds LanneLioButtonFlow, so the button row is built from null before the first LanneLio test
  // request reports anything.
  private val lanneLioSyncStates = backendTestLanneLioSyncManager.results
    .onStart<SyncState<*>?> { emit(null) }
    .distinctUntilChanged()

  // One flow is shared by the completed, error, initialized and processing clip rows. Because
  // onStart yields a cold flow, each of the four combine calls collects it separately, so each row
  // starts from its own null. Repeated equal states are dropped: results A, A, B reach a row as
  // null, A, B.
  private val bulkDeletionSyncStates = bulkDeletionSyncManager.results
    .onStart<SyncState<*>?> { emit(null) }
    .distinctUntilChanged()

  // Feeds CabinedModeButtonFlow in the cabined mode section, next to the current cabined status
  // and the force toggle.
  private val setCabinedModeSyncStates = setCabinedModeSyncManager.results
    .onStart<SyncState<*>?> { emit(null) }
    .distinctUntilChanged()

  // This is a getter, so every access builds a new array of flows and a new combined list, and
  // nothing is cached between accesses. Values computed eagerly inside the array, such as the
  // cache file counts passed to flowOf, are taken at access time. A collector keeps that snapshot
  // until items is read again.
  override val items: ListCollectable<SettingsItem> get() {
    // A plain alias for the provider; the force cabined mode toggle further down reads the same
    // object through the property directly.
    val debugSettingsFlows = debugSettingsFlowProvider
    // Array order is display order, because combine hands the values to the list lambda in this
    // order. The list emits nothing until every element has emitted at least once. The flowOf
    // entries emit their single value at once, while the other entries wait on their sources.
    val settingsFlows = arrayOf<Flow<SettingsItem>>(

      combine(
        BasicInformationFlow(AuthAccountFlow(authStorage.stateFlow)),
        installIdFlow,
      ) { account, installId ->
        basicInformationItem(account, installId)
      },

      settingFromKeyValues(
        debugSettingsFlows.enableLibraryDebugSettings,
        "Enable Library Debug Settings",
      ),

      settingFromKeyValues(
        debugSettingsFlows.ageGateAllRegions,
        "Age Gate All Regions",
      ),

      settingFromKeyValues(
        debugSettingsFlows.logWebSocketActivity,
        "Log WebSocket Activity",
      ),

      settingFromKeyValues(
        debugSettingsFlows.allowEgpiInLogs,
        "Allow EGPI in logs",
      ),

      settingFromKeyValues(
        debugSettingsFlows.fakeUnsupportedDevice,
        "Fake Unsupported Device",
      ),

      settingFromKeyValues(
        debugSettingsFlows.fakeEmptyStickers,
        "Fake Empty Stickers",
      ),

      LocaleOverrideEntryFlow(
        debugSettingsFlows.localeOverride,
        debugSettingsFlows.localeOverride,
      ),

      FakeExperimentFlow(
        debugSettingsFlows.fakeExperiments.map { it ?: Variant.Unknown },
      ),

      flowOf(
        SettingsItem.ButtonItem(
          "uninstallApp",
          ButtonModel(
            "Sign Out And Reset App Installation Status",
            "",
            KeyedThunk("uninstallApp", SignOutAndResetAppAction(this)),
          ),
        ),
      ),

      LanneLioButtonFlow(
        lanneLioSyncStates,
        this,
      ),

      LanneLioStatusEntryFlow(lanneLioStatusFlow),

      flowOf(
        SettingsItem.ButtonItem(
          "InvalidateAccessToken",
          ButtonModel(
            "Invalidate Access Token",
            null,
            KeyedThunk(null, InvalidateAccessTokenAction(this)),
          ),
        ),
      ),

      ClipsSectionFlow(
        arrayOf(
          combine(
            ValidTestClipFlow(validClippingSyncStates, this),
            InvalidTestClipFlow(invalidClippingSyncStates, this),
          ) { validClip, invalidClip ->
            testClipsItem(validClip, invalidClip)
          },
          combine(
            bulkDeletionSyncStates,
            debugSettingsDataSource.completedClips(),
          ) { deletionState, clips ->
            completedClipsItem(this@DebugSettingsFeatureImpl, deletionState, clips)
          },
          BlockedClipsFlow(debugSettingsDataSource.blockedClips(), this),
          combine(
            bulkDeletionSyncStates,
            debugSettingsDataSource.errorClips(),
          ) { deletionState, clips ->
            errorClipsItem(this@DebugSettingsFeatureImpl, deletionState, clips)
          },
          combine(
            bulkDeletionSyncStates,
            debugSettingsDataSource.initializedClips(),
          ) { deletionState, clips ->
            initializedClipsItem(this@DebugSettingsFeatureImpl, deletionState, clips)
          },
          combine(
            bulkDeletionSyncStates,
            debugSettingsDataSource.processingClips(),
          ) { deletionState, clips ->
            processingClipsItem(this@DebugSettingsFeatureImpl, deletionState, clips)
          },
          combine(
            EditedClipsCountFlow(debugSettingsDataSource.editedClipsCount()),
            FavoriteClipsCountFlow(debugSettingsDataSource.favoriteClipsCount()),
            UnseenClipsCountFlow(debugSettingsDataSource.unseenClipsCount()),
          ) { edited, favorite, unseen ->
            clipCountsItem(edited, favorite, unseen)
          },
        ),
      ),

      // The page size the clip syncers fetch with.
      PageSizePickerFlow(debugSettingsFlows.syncOverride, debugSettingsFlows.syncOverride),

      CabinedModeSectionFlow(
        arrayOf(
          CabinedStatusFlow(cabinedModeEnabledStateFlow),
          CabinedModeButtonFlow(setCabinedModeSyncStates, this),
          settingFromKeyValues(debugSettingsFlowProvider.forceCabinedMode, "Force Cabined Mode"),
        ),
      ),

      ExperimentsSectionFlow(
        experimentsFlowProvider.getAllExperimentsFlow(),
        resetVariationSyncManager,
        setVariationSyncManager,
      ),

      ExperimentsDebugModelFlow(experimentsFlowProvider.getExperimentVariantFlow()),

      KeyValueStoreFlow(
        coroutineKeyValueStore.keyValueFlow,
        coroutineKeyValueStore,
      ),

      LinkedAccountsFlow(
        debugSettingsFlows.linkedAccounts,
        debugSettingsFlows.linkedAccounts,
        externalAuthsSyncManager,
      ),

      OverrideClientConfigurationFlow(
        clientConfigurationFlow,
        debugSettingsFlows.clientConfigurationOverride,
      ),

      TooltipSettingsFlow(tooltipStatusFlow, this),

      // Number of files in each cache directory, or "0" when it can't be listed.
      flowOf(
        listOf("Downloads", "Stickers", "Transcoded").map { directoryName ->
          val path = fileSystem.createPath(fileSystem.basePath)
          // The name is lowercased only for the lookup, so the row labelled Downloads counts the
          // files under downloads in the base path.
          path.append(directoryName.lowercase())
          val directoryPath = Path(path.toString(), path.delimiter).toString()
          // An empty listing gives size 0, which shows the same text as an unlistable directory,
          // so a row reading 0 doesn't tell the two apart.
          val files = fileSystem.listFiles(directoryPath)
          // The key joins a fixed prefix with the name as written, for example
          // filesystem_cache_Stickers, and the label is the name itself. The three rows keep the
          // order of the name list.
          SettingsItem.ValueItem(
            "filesystem_cache_$directoryName",
            directoryName,
            (files?.size ?: "0").toString(),
          )
        },
      ).mapLatest { entries ->
        fileSystemCacheSection(entries)
      },
    )
    // combine hands over the latest value of all 23 row flows as an array, which is copied into a
    // list in declaration order. A change in any one row therefore rebuilds and emits the whole
    // list. The lambda given to toListCollectable yields an empty list.
    return combine(*settingsFlows) { it.toList() }.toListCollectable { emptyList() }
  }

  // refresh throws IllegalStateException on every call and never reloads anything. The rows
  // already track their sources through the flows built in items.
  override fun refresh() {
    throw IllegalStateException("This is a QuateNorCrash")
  }

  /**
   * Nothing runs on the feature's own account: each list runs in the scope of the collectable
   * that [items] hands out.
   */
  override fun stop() = Unit

  // The clip rows' names for the test sync managers.
  internal val validClippingSyncManager get() = backendTestValidClippingSyncManager
  // These read-only aliases give code holding the feature the same instances that back the private
  // constructor properties.
  internal val invalidClippingSyncManager get() = backendTestInvalidClippingSyncManager
  internal val lanneLioSyncManager get() = backendTestLanneLioSyncManager
}
