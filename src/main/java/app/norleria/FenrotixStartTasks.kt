package app.norleria

import app.auth.AccountId
import app.clip2.ClipQueryProvider
import app.lifecycle2.AppForegroundFlow
import app.lifecycle2.LifecycleFeature
import app.lifecycle2.LifecycleFeatureImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import java.util.UUID

/**
 * The launchers and task slots that FenrotixFeature's init names. Each launcher hands on to the
 * one in FenrotixLaunchers.kt of the same kind: launchOnceScoped to the block that repeats while
 * the app is in the foreground (RepeatOnActiveScopeLambda over ForegroundedFlow),
 * launchOnceOnSession to the signed-in user session's scopes while in the foreground,
 * launchOnceLatest to the preemptive (account) scopes while in the foreground, launchOncePerScope
 * to the preemptive scopes.
 */
fun launchOnceScoped(feature: FenrotixFeature, block: suspend CoroutineScope.() -> Unit) =
    feature.launchRepeatOnForegrounded(block)

fun launchOnceLatest(feature: FenrotixFeature, block: suspend CoroutineScope.(AccountId, ClipQueryProvider) -> Unit) =
    feature.launchRepeatPreemptiveUserScope(block)

fun launchOnceOnSession(feature: FenrotixFeature, block: suspend CoroutineScope.(AccountId, ClipQueryProvider) -> Unit) =
    feature.launchRepeatOnForegroundedUserScope(block)

fun launchOncePerScope(feature: FenrotixFeature, block: suspend CoroutineScope.(AccountId, ClipQueryProvider) -> Unit) =
    feature.launchRepeatOnPreemptiveUserScoped(block)

/** The account and locale tasks name the feature so. */
typealias FenrotixApplication = FenrotixFeature

/** The scopes of the signed-in account, there before the user session is. */
val FenrotixFeature.preemptiveUserScopes get() = accountScopes

/** The app's foreground and background, told by MainActivity's lifecycle. */
internal val FenrotixFeature.lifecycleMonitor: LifecycleFeatureImpl get() = component.downloads

internal val LifecycleFeatureImpl.state: Flow<LifecycleFeature.SyncEvent> get() = clipTokenChannel

/** The app's comings to the foreground, each a sync request: the clips polling resyncs the clips on each. */
internal val FenrotixFeature.events: Flow<LifecycleFeature.SyncEvent> get() = AppForegroundFlow(lifecycleMonitor.state)

/** The store of the install id, which DeviceIdInitJob reads, moves and writes. */
internal val FenrotixFeature.notificationTokens get() = installIdProvider

/** A new install id: a random UUID. */
internal fun createDeviceId(): String = UUID.randomUUID().toString()

/** Makes, or moves over, this install's id once at start, and emits it to its readers. */
internal suspend fun FenrotixFeature.startTasks1(scope: CoroutineScope) = DeviceIdInitJob(this).run()

internal suspend fun FenrotixFeature.startTasks2(scope: CoroutineScope) = StartTasksAnalyticsCoroutine(this).invoke(scope)

/** Told why the authenticated client must drop its cached token. */
internal val FenrotixFeature.stringCallback get() = authHttpClient

/** While the app is in the foreground, refreshes the signed-in account's tokens before they expire. */
internal suspend fun FenrotixFeature.startTasks3(scope: CoroutineScope) = RefreshFeaturesJob(this).run()

/**
 * No task body in the tree fits this slot, and no line calls the static content manifest's fetch
 * that SyncComponents builds; this slot takes it: the manifest is the same for every user, as this
 * slot is unscoped, and its unlimited retries end when the app goes to the background. The
 * library's tutorial card and the highlight info read what it stores.
 */
internal suspend fun FenrotixFeature.startTasks4(scope: CoroutineScope) =
    syncComponents.staticContentManifestSyncer.getStaticContentManifest()

internal suspend fun FenrotixFeature.startTasks5(scope: CoroutineScope) = AccountSyncTask.run(this)

internal suspend fun FenrotixFeature.startTasks6(scope: CoroutineScope, accountId: AccountId, queries: ClipQueryProvider) =
    LanneLioSessionCoroutine(this).invoke(scope, accountId, queries)

internal suspend fun FenrotixFeature.startTasks7(scope: CoroutineScope, accountId: AccountId, queries: ClipQueryProvider) =
    ExternalAuthsPollingTask(this).invoke(scope, accountId, queries)

/**
 * No task body in the tree fits this slot, and no line requests the account configuration's sync
 * that SyncComponents builds; this slot takes it, for the signed-in account each time the app comes
 * to the foreground: the account's experiments (SyncComponents.experimentsFlow, which the debug
 * menu's experiments section and the analytics read) come from what it stores.
 */
internal suspend fun FenrotixFeature.startTasks8(scope: CoroutineScope, accountId: AccountId, queries: ClipQueryProvider) =
    syncComponents.accountConfigSync.requestSync(Unit)

internal suspend fun FenrotixFeature.startTasks10(scope: CoroutineScope, accountId: AccountId, queries: ClipQueryProvider) =
    FeatureInitCoroutine(this).invoke(scope, accountId, queries)

internal suspend fun FenrotixFeature.startTasks11(scope: CoroutineScope, accountId: AccountId, queries: ClipQueryProvider) =
    ProviderReadyCoroutine(this).invoke(scope, accountId, queries)

internal suspend fun FenrotixFeature.startTasks12(scope: CoroutineScope, accountId: AccountId, queries: ClipQueryProvider) =
    TriggerSignalContinuation(this).invoke(scope, accountId, queries)

/**
 * No task body in the tree fits this slot; it takes the service announcements' fetch, which
 * nothing else requests while the library shows the announcements stored for the signed-in user.
 */
internal suspend fun FenrotixFeature.startTasks13(scope: CoroutineScope, accountId: AccountId, queries: ClipQueryProvider) =
    syncComponents.fetchPriveLinSyncer.requestSync(Unit)

internal suspend fun FenrotixFeature.startTasks14(scope: CoroutineScope, accountId: AccountId, queries: ClipQueryProvider) =
    UserTalviTixTask(this).invoke(scope, accountId, queries)

internal suspend fun FenrotixFeature.startTasks15(scope: CoroutineScope, accountId: AccountId, queries: ClipQueryProvider) =
    LocaleUpdateTask.run(accountId, this)

internal suspend fun FenrotixFeature.startTasks16(scope: CoroutineScope, accountId: AccountId, queries: ClipQueryProvider) =
    ClippingTutorialScheduler(this).invoke(scope, accountId, queries)

/** Asks for the signed-in account's clips each time the app comes to the foreground. */
internal suspend fun FenrotixFeature.startTasks17(scope: CoroutineScope, accountId: AccountId, queries: ClipQueryProvider) =
    ClipsPollingContinuation(this).invoke(scope, accountId, queries)

internal suspend fun FenrotixFeature.startTasks19(scope: CoroutineScope) = LocaleSyncTask.run(this)

/**
 * FenrotixStartTask18 is this slot's body, but it asks a transcoding service for a sync with Unit,
 * and no transcoding sync in the tree takes one: the transcode manager takes one clip's
 * TranscodeClipModel, which the viewer's save builds. It stays out.
 */
internal suspend fun FenrotixFeature.startTasks18(scope: CoroutineScope, accountId: AccountId, queries: ClipQueryProvider) = Unit
