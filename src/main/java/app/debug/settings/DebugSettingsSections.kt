package app.debug.settings

import app.installid.InstallId
import app.settings2.SettingsItem
import app.sync.ClipId
import app.sync.SyncState
import debugsettings.DebugSettingsFeatureImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.single

/*
 * The rows and sections of the debug settings list under the names DebugSettingsFeatureImpl
 * gives them; each hands on to the class in this package that builds it.
 */

/** The signed-in account of each auth state, or null while signed out. */
typealias AuthAccountFlow = BasicInformationSectionFlow

/** The cabined mode section: its status, the button that sets it, and the force toggle. */
typealias CabinedModeSectionFlow = CombinedStatusFlow

/** The realtime connection's status row. */
internal typealias LanneLioStatusEntryFlow = LanneLioStatusFlow

/** The active variant of the experiments' debug model. */
typealias ExperimentsDebugModelFlow = FakeExperimentFlow

/** Invalidates the access token from the debug menu. */
typealias InvalidateAccessTokenAction = SubmitInvalidTokenAction

/** Signs out and resets the app's installation status. */
typealias SignOutAndResetAppAction = EnableCabinedModeLambda

/** The account settings section: the filter tooltip's status and the button that undismisses it. */
typealias TooltipSettingsFlow = AccountSettingsSectionFlow

suspend fun basicInformationItem(account: Pair<String?, String?>, installId: InstallId): SettingsItem =
    BasicInformationSectionBuilder()(account, installId)

/** A toggle titled [title] that shows and flips [value]. */
fun settingFromKeyValues(value: MutableStateFlow<Boolean>, title: String): Flow<SettingsItem> =
    SettingsToggleEntryFlow(value, title, value)

suspend fun testClipsItem(validClip: SettingsItem.ButtonItem, invalidClip: SettingsItem.ButtonItem) =
    TestClipEntriesCombiner()(validClip, invalidClip)

internal suspend fun completedClipsItem(feature: DebugSettingsFeatureImpl, state: SyncState<*>?, clips: List<ClipId>) =
    CompletedClipsEntriesFlow(feature)(state, clips)

internal suspend fun errorClipsItem(feature: DebugSettingsFeatureImpl, state: SyncState<*>?, clips: List<ClipId>) =
    ErrorClipsEntriesTransform(feature)(state, clips)

internal suspend fun initializedClipsItem(feature: DebugSettingsFeatureImpl, state: SyncState<*>?, clips: List<ClipId>) =
    InitializedClipsEntriesCollector(feature)(state, clips)

internal suspend fun processingClipsItem(feature: DebugSettingsFeatureImpl, state: SyncState<*>?, clips: List<ClipId>) =
    ProcessingClipsEntriesCollector(feature)(state, clips)

internal suspend fun clipCountsItem(
    edited: SettingsItem.ValueItem,
    favorite: SettingsItem.ValueItem,
    unseen: SettingsItem.ValueItem,
) = OtherClipsCountEntriesCollector()(edited, favorite, unseen)

/** The "File Cache" section holding [entries]. */
suspend fun fileSystemCacheSection(entries: List<SettingsItem>): SettingsItem =
    flow { FileSystemSectionBuilder()(this, entries) }.single()

/** A clip in the clip lists, known by its id. */
typealias ClipsEntry = ClipId

/** A clip in the clip lists, known by its id. */
typealias Clip = ClipId
