/*
 * Builds the app's object graph once in onCreate and keeps the result in featureProvider. Storage,
 * HTTP clients, databases, client configuration, auth state and scoped providers are created first
 * and passed into FenrotixFeatureProviderImpl and then FeatureProvider. Most derived state is a
 * hot flow shared on one dispatcherScope, so it runs for as long as that scope does and gives late
 * collectors the latest value. onCreate then ties the InstabugController, SentryController and
 * ElectraPlayer setup to FeatureProvider state and registers lifecycle callbacks that react only
 * to MainActivity. Each value is built before the components that take it, and featureProvider
 * must be set before the callbacks run.
 */
package com.ralviza.fenrotix.application

import analytics.AnalyticsEventQueue
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import androidx.startup.AppInitializer
import appdatabase.PostpartyAppDatabaseImpl
import app.auth.AuthStorage as AccessTokenProvider
import app.auth.AuthStorageImpl as AccessTokenProviderImpl
import app.auth.UserComponentFlowCollector as AppStateResolver
import app.auth.AccountStateFlow as AuthStateFlow
import app.auth.CombineLambda as AuthStatePairAccumulator
import app.auth.UserComponentProviderFlow as AuthTransitionFlow
import app.auth.AutoAuthTokenRefresher
import app.auth.AuthStorageDebug as OverridableAccessTokenProvider
import app.auth.AgeGatingFlow
import app.auth.AgeGatingRequiredContinuation
import app.clientconfig.CachedClientConfigLoader as ClientConfigurationDecoder
import app.clientconfig.CacheParseErrorHandler as ClientConfigurationErrorHandler
import app.clientconfig.MappedNotNullFlow as ClientConfigurationFlow
import app.clientconfig.ClientConfigMerger as ClientConfigurationOverrideMerger
import app.clientconfig.ClientConfigurationProviderImpl
import com.evrivel.electraplayersdk.ElectraPlayer
import com.ralviza.fenrotix.application.initializer.LogInitializer
import com.ralviza.fenrotix.root.MainActivity
import app.common.Logger
import app.common.logger
import app.clip2.DatabaseComponent
import app.clip2.DatabaseFactory2 as DatabaseDeleter
import app.clip2.DatabaseFactory
import app.clip2.SchemaMigrator
import debugsettings.DebugSettingsFlowProvider as DebugOverrides
import device.DeviceInfo
import download.FileDownloader
import environment.BuildFlavor
import app.network.EnvironmentConfig
import lannelio.LanneLioController
import lannelio.LanneLioEvents
import app.auth.AuthState
import app.auth.EventBuses
import feature.AccountFlow
import feature.AccountIdSelector
import app.norleria.BooleanStateFlow
import app.norleria.FlagStateFlow
import syvetia.CabinedModeStateHolder as CabinedModeProvider
import app.norleria.ClientProperties
import feature.FeatureBootstrapCoroutine
import feature.FeatureProvider
import feature.KeyValueStoreCleaner
import app.norleria.Platform
import app.norleria.FenrotixFeatureProviderImpl
import feature.PostpartyHttpClientConfigurer
import app.norleria.RedactionSetupCoroutine
import app.norleria.NotificationSyncReference
import app.norleria.NotificationTokenFetcher
import app.norleria.StringFlowMapper
import app.db.AppDatabaseImpl
import nv.NotificationTokenManager
import feature.UserSessionFlow
import app.filesystem.PlatformFileSystem
import app.lifecycle2.AppForegroundFlow
import app.lifecycle2.AppForegroundMapFlow
import app.lifecycle2.LifecycleFeatureImpl
import app.lifecycle2.TalviTixSessionFlow
import install.InstallIdProvider
import app.ui3.InstabugController
import app.ui3.ShakeDetector
import keyvalue.CoroutineKeyValueStore
import keyvalue.SharedPreferencesKeyValueStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import io.ktor.client.HttpClient
import io.ktor.http.Url
import io.ktor.http.hostWithPort
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.localization.LocaleRepository
import app.localization.Localized
import app.localization.LocalizedStringProvider
import app.localization.PlatformLocaleProvider
import logging.UploadTrackerImpl
import app.network.HttpClientProviderImpl
import network.NetworkEnvironment
import notifications.NotificationTokenEvents
import overrides.OverrideFlows
import app.session3.SessionDeleter as PathHelper
import performance.PerformanceMonitor
import performance.PerformanceMonitorEnabledFlow
import performance.PerformanceMonitorFlow
import performance.PerformanceMonitorStateResolver
import properties.AnalyticsPropertiesFactory
import app.render.StartHelpers as ViewUtils
import logging.ErrorReporter
import sentry.SentryController
import staticcontent2.StaticContentManifestProvider as StaticContentRepository
import app.sticker.ImageWriter
import prefs.PreferencesStore as EncryptedPreferenceStore
import app.sync.ScopedUserDataImpl as AccountScopedProvider
import sync.DatabaseScopeSelector as AccountSelector
import sync.DatabaseScopeSelector
import sync.DatabaseScopeSource
import app.sync.ScopedFlowWrapper
import app.sync.ScopedProvider
import app.sync.SyncComponents
import app.sync.ScopedUserDataImpl as UserScopedProvider
import sync.DatabaseScopeSelector as UserSessionSelector
import analytics2.AppStartMetricRecorder
import analytics2.BatchedAnalyticsClient
import analytics2.DataRouterApiClientImpl
import time.ClockSource
import app.transcode.DeviceSupportFlowLambda
import quatenor.videoutils.PlatformVideoTranscoder
import app.ui2.AccessibilityProps
import app.ui2.ActivityCallbacks
import app.ui2.ViewModelFactory

/**
 * [Application] subclass for the Fenrotix app.
 */
@Suppress("LongMethod", "MagicNumber")
class BaseApplication : Application() {
    /**
     * Created when the Application object is constructed, before onCreate, so app_start_metric
     * counts from that earlier point.
     */
    private val appStartTimestamp: AppStartTimestamp = AppStartTimestamp()
    /**
     * Stays null until the first Instabug dependency state arrives; that handler then creates the
     * controller once and reuses it for later states.
     */
    var instabugWrapper: InstabugController? = null
    /**
     * Created lazily by the Sentry dependency state handler and reused in the same way.
     */
    var sentryWrapper: SentryController? = null
    /**
     * Assigned in onCreate and read by the MainActivity start and stop callbacks to register and
     * unregister it as the accelerometer listener. Reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var instabugSensorManager: ShakeDetector
    lateinit var appStateManager: ViewModelFactory
    /**
     * Nullable because the system service lookup is cast to a nullable type; cancelAll is skipped
     * when it is null.
     */
    var notificationManager: NotificationManager? = null
    /**
     * Set near the end of onCreate. handleNotification and the activity callbacks read it, so they
     * must not run before onCreate finishes.
     */
    lateinit var featureProvider: FeatureProvider
    /**
     * Passed to both the Instabug and the Sentry applyState calls. AppInitializer caches
     * initialized components, so running it from both paths initializes LogInitializer only once.
     */
    private val logInitializerCallback: () -> Unit = {
        AppInitializer.getInstance(this).initializeComponent(LogInitializer::class.java)
    }

    override fun onCreate() {
        super.onCreate()
        // Its event flow later supplies the push token that NotificationTokenManager combines with
        // the install id.
        val notificationTokenEvents = NotificationTokenEvents.eventFlow
        // Only PRODUCTION and GAME_DEV are mapped. Any other build flavor throws here, and the app
        // fails to start.
        val environmentConfig: EnvironmentConfig = when (BuildFlavor.CURRENT) {
            BuildFlavor.PRODUCTION -> EnvironmentConfig.ProductionBuild()
            BuildFlavor.GAME_DEV -> EnvironmentConfig.GameDevBuild()
            else -> throw IllegalStateException("No explicit environment config defined for store")
        }

        // Returns the alias of an AES-256 GCM key in the Android Keystore, creating the key on
        // first use and reusing it afterwards.
        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        // Keys are encrypted with deterministic AES256_SIV so lookups by key still work, and
        // values are encrypted with AES256_GCM.
        val sharedPreferences = EncryptedSharedPreferences.create(
            "com.ralviza.fenrotix.storage.shared_preferences",
            masterKeyAlias,
            applicationContext,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

        // This one store backs both the access token storage and InstallIdProvider.
        val preferencesStore = EncryptedPreferenceStore(sharedPreferences)

        val uploadTracker = UploadTrackerImpl()

        // Used twice: as the device field of ClientProperties and as one of the names checked
        // against the list of devices that can't transcode locally.
        val deviceModel = Build.MODEL
        val clientProperties = ClientProperties(
            device = deviceModel,
            platform = Platform.Android,
            platformVersion = Build.VERSION.SDK_INT.toString(),
            videoPlayerVersion = ElectraPlayer.GetVersion()
        )

        val metricRecorder = AppStartMetricRecorder()
        val startTime = appStartTimestamp.timestamp
        // Map.put returns the value it replaces. A non-null result means app_start_metric already
        // had a start time, so the warning logs the old and new timestamps before the new one
        // takes over.
        val previousStartTime = metricRecorder.startTimes.put("app_start_metric", startTime)
        if (previousStartTime != null) {
            Logger.warn(
                "Analytics",
                "Metric was already being tracked, restarting tracking with new start timestamp",
                "metricName" to "app_start_metric",
                "previousStartTime" to previousStartTime,
                "newStartTime" to startTime
            )
        }
        // Sets the global logger to uploadTracker before the first Logger.d call below. The
        // warning above runs before this assignment.
        logger = uploadTracker
        Logger.d("Creating Feature Provider", "clientProvidedProperties" to clientProperties)

        val localeProvider = PlatformLocaleProvider(this)
        val factory = DatabaseFactory(this)
        val pathHelper = PathHelper(this)
        val storageLocation = SharedPreferencesKeyValueStore(this)
        val keyValueStore = CoroutineKeyValueStore(storageLocation)
        val rootStore = PlatformFileSystem(pathHelper)
        // The when is exhaustive over the two EnvironmentConfig cases and carries isInternalBuild
        // into the matching NetworkEnvironment.
        val environment = when (environmentConfig) {
            is EnvironmentConfig.GameDevBuild ->
                NetworkEnvironment.GameDevEnvironmentConfig(isInternalBuild = environmentConfig.isInternalBuild)
            is EnvironmentConfig.ProductionBuild ->
                NetworkEnvironment.ProductionEnvironmentConfig(isInternalBuild = environmentConfig.isInternalBuild)
        }
        // In debug-menu builds the real provider is wrapped in OverridableAccessTokenProvider. In
        // both cases tokens are read from and written to preferencesStore.
        val accessTokenProvider: AccessTokenProvider = if (environment.isDebugMenuEnabled) {
            OverridableAccessTokenProvider(AccessTokenProviderImpl(storage = preferencesStore))
        } else {
            AccessTokenProviderImpl(storage = preferencesStore)
        }
        val statePersistence = accessTokenProvider.stateFlow
        // Watches the stored auth state. Its tokenRefreshEvents go to HttpClientProviderImpl here
        // and to LanneLioController further down.
        val tokenRenewer = AutoAuthTokenRefresher(statePersistence)
        val signInState = EventBuses()

        // A client built only from client properties, with no auth. It is reused for file
        // downloads and for the analytics data router.
        val loginClient = HttpClient(PostpartyHttpClientConfigurer(clientProperties))
        val providerImpl = HttpClientProviderImpl(
            loginClient,
            environment,
            accessTokenProvider,
            storageLocation,
            tokenRenewer.tokenRefreshEvents.asSharedFlow(),
            clientProperties.platformVersion
        )
        // The scope shared by every eagerly shared flow and launched coroutine below.
        // SupervisorJob keeps one failed child from cancelling the others.
        val dispatcherScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
        val httpClient = providerImpl.authenticatedClient
        val launcher = FeatureBootstrapCoroutine(httpClient, ClockSource.DEFAULT)
        // Opened as FenrotixAppDatabase with the PostpartyAppDatabaseImpl schema. The analytics
        // database further down uses the same factory with a different name and schema.
        val db = SchemaMigrator.openButDeleteAndRecreateIfFail(factory, PostpartyAppDatabaseImpl.Schema, "FenrotixAppDatabase")
        val currentDbInfo = PostpartyAppDatabaseImpl(db)
        val coreComponent = DatabaseComponent(currentDbInfo)
        val debugOverrides = DebugOverrides()
        // Only the host and port of the static content base URL are passed; the scheme and path
        // are dropped.
        val staticContentRepository = StaticContentRepository(
            coreComponent.sessionQueries,
            localeProvider.localeFlow(),
            Url(environment.staticContentBaseUrl).hostWithPort
        )

        // Client configuration: stored value, falling back on errors, merged with the debug override.
        val overrideClientConfigurationFlow = debugOverrides.clientConfigurationOverride
        val isDebugMenuEnabled = environment.isDebugMenuEnabled
        // Each value stored under clientConfiguration is decoded. If decoding throws, catch hands
        // the collector to the error handler, which can emit a fallback value in its place.
        val storedClientConfiguration =
            keyValueStore.valueFlow("clientConfiguration").map(ClientConfigurationDecoder()::invoke)
        val clientConfiguration = ClientConfigurationFlow(
            storedClientConfiguration.catch { ClientConfigurationErrorHandler().handle(this, it) }
        )
        val clientConfigurationMerger = ClientConfigurationOverrideMerger(isDebugMenuEnabled)
        // combine emits only after both flows have emitted, then again on each change of either
        // flow. A null result from merge falls back to the stored configuration.
        val mergedClientConfiguration = combine(clientConfiguration, overrideClientConfigurationFlow) { stored, override ->
            clientConfigurationMerger.merge(stored, override) ?: stored
        }
        // Eager sharing starts collection at once, and replay 1 gives each later reader, such as
        // the app gate flows below, the latest merged configuration.
        val clientConfigurationProvider = ClientConfigurationProviderImpl(
            mergedClientConfiguration.shareIn(dispatcherScope, SharingStarted.Eagerly, 1)
        )

        val authStateFlow = AuthStateFlow(accessTokenProvider.stateFlow)
        val appEnabledFlow = clientConfigurationProvider.appEnabled
        val forceUpgradeFlow = clientConfigurationProvider.forceUpgrade
        val eulaRequiredFlow = clientConfigurationProvider.eulaRequired
        val databaseDeleter = DatabaseDeleter(factory)
        val keyValueStoreCleaner = KeyValueStoreCleaner(storageLocation)
        // distinctUntilChanged drops repeats of the same auth state, so an unchanged state
        // produces no new transition.
        val distinctAuthStates = authStateFlow.distinctUntilChanged()
        // scan emits the (null, null) seed first, then one accumulated pair for each distinct
        // state.
        val authStateTransitions =
            distinctAuthStates.scan(Pair<AuthState?, AuthState?>(null, null), AuthStatePairAccumulator())
        // appState feeds UserSessionFlow, AccountFlow and SignedInStateFlow. Eager sharing with
        // replay 1 gives each new collector the current state without restarting the resolver.
        // The cleaner runs once a signed-out user's database is deleted; the launcher runs when a
        // session starts and again whenever its app gates change.
        val appStateResolver = AppStateResolver(
            databaseDeleter,
            keyValueStoreCleaner,
            appEnabledFlow,
            forceUpgradeFlow,
            eulaRequiredFlow,
            launcher
        )
        // flatMapLatest cancels the resolver flow for the previous transition as soon as a new one
        // arrives, so only the latest transition produces app state.
        val appState = AuthTransitionFlow(authStateTransitions)
            .flatMapLatest { (previous, current) -> appStateResolver(previous, current) }
            .shareIn(dispatcherScope, SharingStarted.Eagerly, 1)

        val databaseScopeSource = DatabaseScopeSource(dispatcherScope, coreComponent)
        // Starts as null. The provider below receives only non-null scopes through filterNotNull,
        // and its selector reads the same StateFlow.
        val databaseScope = flow(databaseScopeSource).stateIn(dispatcherScope, SharingStarted.Eagerly, null)
        val databaseScopedProvider = ScopedFlowWrapper(
            ScopedProvider(dispatcherScope, databaseScope.filterNotNull(), DatabaseScopeSelector(databaseScope))
        )
        // Same pattern as the database scope: null until appState yields a user session, and
        // scoped consumers wait for a non-null value.
        val userSession = UserSessionFlow(appState).stateIn(dispatcherScope, SharingStarted.Eagerly, null)
        val userScopedProvider = UserScopedProvider(
            ScopedProvider(dispatcherScope, userSession.filterNotNull(), UserSessionSelector(userSession))
        )
        // The account follows the same null-until-present pattern.
        val account = AccountFlow(appState).stateIn(dispatcherScope, SharingStarted.Eagerly, null)
        val accountScopedProvider = AccountScopedProvider(
            ScopedProvider(dispatcherScope, account.filterNotNull(), AccountSelector(account))
        )
        val installIdProvider = InstallIdProvider(storageLocation, preferencesStore)
        // Reads the stored cabinedMode value, with the forceCabinedMode debug override applied
        // through OverrideFlows.withOverride.
        val cabinedModeProvider = CabinedModeProvider(
            BooleanStateFlow(
                FlagStateFlow(OverrideFlows.withOverride(keyValueStore.valueFlow("cabinedMode"), debugOverrides.forceCabinedMode))
            )
        )

        val transcodingEnabledFlow = clientConfigurationProvider.transcodingEnabled
        val forceFakeUnsupportedDeviceFlow = debugOverrides.fakeUnsupportedDevice
        val localTranscodingUnsupportedDevicesFlow = clientConfigurationProvider.localTranscodingUnsupportedDevices
        val rootPath = rootStore.basePath
        val videoTranscoder = PlatformVideoTranscoder()
        // setOfNotNull drops a null hardware name, but the combined entry is still built from the
        // template. For example, model X1 with no hardware name gives the set {X1, X1-null}.
        val hardwareName = DeviceInfo.hardwareName()
        // Names under which this device may appear in the unsupported devices list.
        val deviceNames = setOfNotNull(deviceModel, hardwareName, "$deviceModel-$hardwareName")
        // Shared eagerly with replay 1. The same instance goes to both
        // FenrotixFeatureProviderImpl and FeatureProvider.
        val transcodingSupport = OverrideFlows.withOverride(transcodingEnabledFlow, forceFakeUnsupportedDeviceFlow).flatMapLatest(
            DeviceSupportFlowLambda(
                rootPath,
                localTranscodingUnsupportedDevicesFlow,
                deviceNames,
                storageLocation,
                "1.1.1",
                videoTranscoder
            )
        ).shareIn(dispatcherScope, SharingStarted.Eagerly, 1)
        // The same installIdFlow also feeds SyncComponents, NotificationTokenManager,
        // LanneLioController and the feature provider.
        val installIdFlow = installIdProvider.installIdFlow
        // Fire-and-forget on dispatcherScope; if it fails, the SupervisorJob keeps the other
        // coroutines running.
        dispatcherScope.launch(
            block = RedactionSetupCoroutine(userScopedProvider, debugOverrides, accessTokenProvider, installIdFlow)
        )
        val signedInState = StringFlowMapper(appState)
        val localeFlow = localeProvider.localeFlow()
        // Debug-menu builds wrap the localized string provider in LocaleRepository so
        // localeOverride can replace the device locale.
        val localized: Localized = if (environment.isDebugMenuEnabled) {
            LocaleRepository(LocalizedStringProvider(localeFlow), debugOverrides.localeOverride, dispatcherScope)
        } else {
            LocalizedStringProvider(localeFlow)
        }
        val notificationTokenFlow = notificationTokenEvents.events.flow
        // Wraps metricRecorder, which already holds the app_start_metric start time, and is shared
        // by the lifecycle feature, the performance monitor and the feature provider.
        val performanceMetrics = AnalyticsEventQueue(metricRecorder)
        // The app's foreground and background: MainActivity reports them, the clip sessions and
        // the features follow them.
        val lifecycleFeature = LifecycleFeatureImpl(clientConfigurationProvider.clipsTokenValidity, performanceMetrics)
        val performanceMonitor =
            PerformanceMonitor(clientConfigurationProvider.performanceMonitoring, performanceMetrics)
        // Repeated equal configurations are dropped first. flatMapLatest then restarts the state
        // resolver on each real configuration change, and the result is shared eagerly with replay
        // 1.
        val performanceMonitorState = PerformanceMonitorEnabledFlow(
            PerformanceMonitorFlow(performanceMonitor.configuration.distinctUntilChanged())
        ).flatMapLatest(PerformanceMonitorStateResolver(performanceMonitor)).shareIn(dispatcherScope, SharingStarted.Eagerly, 1)
        // In debug-menu builds each ageGateAllRegions value restarts transformLatest over the
        // locale-based age gating flow. Other builds use the locale-based flow directly.
        val regionFlow = if (environment.isDebugMenuEnabled) {
            debugOverrides.ageGateAllRegions.transformLatest(AgeGatingRequiredContinuation(AgeGatingFlow(localeFlow))::invoke)
        } else {
            AgeGatingFlow(localeFlow)
        }
        val imageWriter = ImageWriter(rootStore)
        // Downloads go through the unauthenticated loginClient but take the authenticated client's
        // sessionStore, together with the file system root.
        val fileDownloader = FileDownloader(loginClient, providerImpl.authenticatedClient.sessionStore, rootStore)
        // The foreground-state flow passed in uses transformLatest, so each foreground change
        // cancels the running session flow and starts a new one.
        val syncComponents = SyncComponents(
            providerImpl,
            clientConfigurationProvider,
            coreComponent,
            accessTokenProvider,
            signedInState,
            localized,
            signInState.uploadEvents,
            installIdProvider.installIdFlow,
            clientProperties,
            AppForegroundMapFlow(AppForegroundFlow(lifecycleFeature.clipTokenChannel)).transformLatest(TalviTixSessionFlow(lifecycleFeature)::invoke),
            accountScopedProvider,
            userScopedProvider,
            databaseScopedProvider,
            debugOverrides.syncOverride,
            keyValueStore,
            imageWriter,
            signInState.clipResyncCompletions,
            debugOverrides.linkedAccounts,
            fileDownloader,
            rootStore,
            staticContentRepository.highlightInfoFlow.filterNotNull()
        )
        // The token flow is combined with the install id, so nothing is synced until both have
        // emitted. The account id comes from the account-scoped provider.
        val notificationTokenSyncer = NotificationTokenManager(
            NotificationSyncReference(syncComponents.saveNotificationTokenSyncer),
            combine(notificationTokenFlow, installIdProvider.installIdFlow, NotificationTokenFetcher::fetch),
            accountScopedProvider.map(AccountIdSelector)
        )
        // One instance goes to both FenrotixFeatureProviderImpl and FeatureProvider, so both see
        // the same pending action. It starts as null.
        val pendingActionFlow = MutableStateFlow<Any?>(null)
        val analyticsProperties = AnalyticsPropertiesFactory.create(clientProperties)
        // This is a separate database from FenrotixAppDatabase, with its own schema, on the same
        // factory.
        val analyticsDriver = SchemaMigrator.openButDeleteAndRecreateIfFail(factory, AppDatabaseImpl.Schema, "AnalyticsDatabase")
        val analyticsDatabase = AppDatabaseImpl(analyticsDriver)
        // Reuses loginClient and is given the app id, the environment id and the data router URL.
        val dataRouterClient =
            DataRouterApiClientImpl(loginClient, clientProperties.appId, environment.environment.id, environment.dataRouterUrl)
        // Takes the analytics properties, the separate analytics database and the data router
        // client.
        val analyticsClient = BatchedAnalyticsClient(analyticsProperties, analyticsDatabase, dataRouterClient)
        val lanneLioEvents =
            LanneLioEvents(localized, signInState.uploadEvents, syncComponents.galleryEventSyncManager)
        // Takes the installIdFlow and the token refresh events from the same tokenRenewer that the
        // HTTP client provider uses.
        val lanneLioController = LanneLioController(
            environment,
            installIdProvider.installIdFlow,
            tokenRenewer.tokenRefreshEvents,
            debugOverrides.logWebSocketActivity,
            clientConfigurationProvider.lanneLioEnabled,
            lanneLioEvents
        )
        // Must be built before FeatureProvider, which takes it and also its analyticsController.
        val featureComponent = FenrotixFeatureProviderImpl(
            dispatcherScope,
            accessTokenProvider,
            providerImpl,
            coreComponent,
            accountScopedProvider,
            userScopedProvider,
            localeFlow,
            localized,
            regionFlow,
            signInState,
            syncComponents,
            clientConfigurationProvider,
            clientProperties,
            environment,
            performanceMonitor,
            signedInState,
            pendingActionFlow,
            debugOverrides,
            analyticsClient,
            performanceMetrics,
            pathHelper,
            lanneLioController.connectionStateFlow,
            keyValueStore,
            installIdProvider.installIdFlow,
            cabinedModeProvider,
            transcodingSupport,
            staticContentRepository,
            lifecycleFeature
        )
        // The same dispatcherScope, transcodingSupport and pendingActionFlow instances given to
        // featureComponent are passed here too.
        featureProvider = FeatureProvider(
            dispatcherScope,
            userScopedProvider,
            accountScopedProvider,
            performanceMonitor,
            featureComponent,
            syncComponents,
            signInState,
            localeFlow,
            localized,
            clientConfigurationProvider,
            analyticsClient,
            installIdProvider,
            notificationTokenSyncer,
            pendingActionFlow,
            lanneLioController,
            performanceMonitorState,
            providerImpl.authenticator,
            providerImpl.authenticatedClient,
            tokenRenewer,
            transcodingSupport,
            featureComponent.analyticsController
        )

        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager?
        appStateManager = ViewModelFactory(this, featureProvider)
        // Wired to the bug report feature here. It only listens to the accelerometer while
        // MainActivity is started and Instabug is enabled.
        instabugSensorManager = ShakeDetector(this, featureProvider.bugReportFeature)
        ErrorReporter.debugEnabled = false
        val bugReportFeature = featureProvider.bugReportFeature
        // InstabugController.initCallback is a static hook, so each call to it runs
        // bugReportFeature.onClosed.
        InstabugController.initCallback = AnalyticsTrackingStarter(bugReportFeature)
        // Each bug report view state is passed to InstabugUserSync.
        bugReportFeature.reportState.createView(InstabugUserSync)
        // The first state creates the InstabugController and stores it in instabugWrapper, and
        // later states reuse it. Instabug's applyState gets the shared log initializer and the
        // ClearPrimaryStateAction.
        featureProvider.sdkConfigurations.instabugDependencyState().createView { instabugState ->
            val controller = instabugWrapper ?: InstabugController(this).also { instabugWrapper = it }
            ViewUtils.applyState(instabugState, controller, logInitializerCallback, ClearPrimaryStateAction(this))
        }
        // Same as the Instabug handler, but for SentryController, sentryWrapper and
        // ClearSecondaryStateAction.
        featureProvider.sdkConfigurations.sentryDependencyState().createView { sentryState ->
            val controller = sentryWrapper ?: SentryController(this).also { sentryWrapper = it }
            ViewUtils.applyState(sentryState, controller, logInitializerCallback, ClearSecondaryStateAction(this))
        }
        featureProvider.sdkConfigurations.electraAnalyticsConfiguration(ElectraAnalyticsConfigurer)

        // Whether MainActivity has been in the background since it was last started.
        var wasInBackground = true
        // The callbacks capture the local wasInBackground. It starts as true, so the first start
        // of MainActivity counts as a return from the background.
        registerActivityLifecycleCallbacks(object : ActivityCallbacks {
            // onActivityStopped sets the flag to true before this runs. Stopping, destroying and
            // recreating MainActivity, as on a configuration change, therefore leaves the flag
            // false, and the next start is not reported to appSessionTracker.
            override fun onActivityDestroyed(activity: Activity) {
                if (activity is MainActivity) {
                    wasInBackground = false
                }
            }

            override fun onActivityStarted(activity: Activity) {
                if (activity is MainActivity) {
                    // Computed once and used twice: to decide whether to handle the notification
                    // and as the flag passed to appSessionTracker.
                    val openedFromNotification = ViewUtils.isOpenedFromNotification(activity)
                    if (openedFromNotification) {
                        handleNotification(activity)
                    }
                    // Reports only starts that follow a stop, together with the current
                    // accessibility settings read from the application context.
                    if (wasInBackground) {
                        featureProvider.appSessionTracker.onResult(
                            openedFromNotification,
                            AccessibilityProps.read(applicationContext)
                        )
                    }
                    val shakeDetector = instabugSensorManager
                    // The listener is registered only when Instabug is enabled and the device has
                    // an accelerometer; without one, only a warning is logged.
                    if (InstabugController.isEnabled()) {
                        val accelerometer = shakeDetector.accelerometer
                        if (accelerometer != null) {
                            shakeDetector.sensorManager.registerListener(
                                shakeDetector,
                                accelerometer,
                                SensorManager.SENSOR_DELAY_NORMAL
                            )
                        } else {
                            ErrorReporter.warn("InstabugSensorManager", "Accelerometer sensor not found")
                        }
                    }
                    // Each start of MainActivity clears all notifications this app has posted.
                    notificationManager?.cancelAll()
                }
            }

            override fun onActivityStopped(activity: Activity) {
                if (activity is MainActivity) {
                    // Marks the app as backgrounded so the next MainActivity start is reported,
                    // and unregisters the shake listener if Instabug is enabled.
                    wasInBackground = true
                    featureProvider.appSessionTracker.onStart()
                    val shakeDetector = instabugSensorManager
                    if (InstabugController.isEnabled()) {
                        shakeDetector.sensorManager.unregisterListener(shakeDetector)
                    }
                }
            }
        })
    }

    /**
     * Resolves the deep link carried by a push notification and hands it to the deep link handler.
     */
    private fun handleNotification(activity: Activity) {
        // Repeats the check made by the caller, so the method also returns early when called
        // directly for an activity that was not opened from a notification.
        if (!ViewUtils.isOpenedFromNotification(activity)) {
            return
        }
        // Marks the intent as handled before its extras are read.
        activity.intent.putExtra("handledPushNotification", true)
        // An explicit action extra wins. Otherwise a NewClip notification is turned into an https
        // link whose path is clip/ followed by clipId, so clipId abc gives the path /clip/abc. A
        // missing clipId leaves an empty last segment, and any other notification type gives null.
        val action = activity.intent?.extras?.getString("action")
            ?: activity.intent?.extras?.let { extras ->
                if (extras.getString("notification_type") == "NewClip") {
                    val clipId = extras.getString("clipId") ?: ""
                    val builder = Uri.Builder()
                    builder.scheme("https")
                    builder.authority("links.example")
                    builder.appendPath("clip")
                    builder.appendPath(clipId)
                    builder.build().toString()
                } else {
                    null
                }
            }
        if (action != null) {
            // Clears the activity's intent once an action is found, so later reads of
            // activity.intent in this activity get null.
            activity.intent = null
            // An action the handler cannot handle is dropped without a log entry. Only accepted
            // actions are logged and handled.
            if (featureProvider.deepLinkHandler.canHandle(action)) {
                ErrorReporter.instance.info("BaseApplication", "deep link action=$action", null)
                featureProvider.deepLinkHandler.handle(action)
            }
        } else {
            // Reached when there is no action extra and the notification type is not NewClip.
            ErrorReporter.warn("BaseApplication", "unrecognized notification")
        }
    }
}
