/*
 * Builds the settings screen as a list of items from several flows supplied by
 * SettingsDataSourceImpl. It also provides a localized header and a report-bug footer.
 * Construction launches an account-settings sync in the feature scope, and each call to load
 * records a settings page view. The items flow combines user, user-settings, URL and flag flows
 * and rebuilds the whole ordered list whenever any input emits. Each click and toggle handler is
 * wrapped in a KeyedThunk that holds a reference back to this feature, and the handlers use its
 * sinks, sign-out callback and analytics tracker.
 */
package debugsettings

import analytics.AnalyticsTracker
import app.clientconfig.ContactSupportUrl
import app.clientconfig.DisconnectAccountEnabled
import app.clientconfig.FaqUrl
import app.clientconfig.PlayerSupportEnabled
import app.common.BaseViewModel
import app.common.LambdaBase
import app.dialog.AlertDialogModel
import app.buffer.FlowSink
import quatenor.features.FeatureWithScope
import flowcombine.combineToPair
import flowcombine.combineToQuadruple
import flowcombine.combineToQuintuple
import inappnotifications.NotificationEventBusModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import app.localization.Localized
import analytics3.PageType
import app.norleria.ClientProperties
import app.norleria.Header
import app.norleria.FenrotixAction
import app.settings.ReportBugState
import app.settings.SettingsItem
import app.settings.SettingsScreenProvider
import app.settings.SettingsToggle
import app.login.sync.SignOutOptions
import app.sync.SyncManager as ScopedSyncer
import app.sticker.KeyedThunk
import users.UserModel
import app.clip2.UserSettingsModel
import app.account.sync.ScopedSyncer as WidescreenModeStatusProvider
import analytics.trackPageViewNow
import inappnotifications.toObjectCollectable
import debugsettings.LaunchAppearanceSettingsJob as BuildWidescreenEntry

/**
 * Provides the content and actions for the settings screen.
 */
class SettingsFeatureImpl(
    localized: Localized,
    private val featureProviderScope: CoroutineScope,
    private val clientProvidedProperties: ClientProperties,
    settingsDataSource: SettingsDataSourceImpl,
    internal val finalizeSignOut: (SignOutOptions) -> Unit,
    internal val accountDeletionAction: (suspend () -> Unit)?,
    internal val accountDeletionUrl: String,
    private val getAccountSettingsSyncManager: ScopedSyncer<Unit>,
    private val toggleClipCreatedNotificationsSettingSyncManager: ScopedSyncer<Unit>,
    private val widescreenModeStatusProvider: WidescreenModeStatusProvider,
    internal val alertDialogSender: FlowSink<AlertDialogModel.Alert>,
    internal val notificationEventBus: FlowSink<NotificationEventBusModel>,
    internal val analyticsController: AnalyticsTracker,
    private val debugMode: Boolean,
) : FeatureWithScope(),
    SettingsScreenProvider,
    Localized by localized {

    // Track analytics
    override fun load() {
        // A page view with PageType.SETTINGS is recorded on every call, so calling load repeatedly
        // records repeated views.
        trackPageViewNow(analyticsController, PageType.SETTINGS)
    }

    /**
     * A null user makes the account section empty, which also hides the FAQ link, because that
     * link is only built inside the account section.
     */
    private val userFlow: Flow<UserModel?> = settingsDataSource.createUserFlow()

    /**
     * A null value here shows the clip-created notification toggle as off, whatever the
     * server-side setting is.
     */
    private val subscriptionFlow: Flow<UserSettingsModel?> = settingsDataSource.createUserSettingsFlow()

    private val sharingFlow: Flow<FaqUrl> = settingsDataSource.faqUrlFlow

    private val clipsFlow: Flow<PlayerSupportEnabled> = settingsDataSource.enablePlayerSupportFlow

    private val featureFlagsFlow: Flow<ContactSupportUrl> = settingsDataSource.contactSupportUrlFlow
    
    /**
     * This Boolean drives only reportBugState. The debugMode constructor flag, not this flow,
     * decides the Debug link and the player version header in items.
     */
    private val debugFlagFlow: Flow<Boolean> = settingsDataSource.createSettingsState()

    /**
     * This holds the push-notifications-available flag and is read as flags.third in items.
     */
    private val widescreenFlow: Flow<Boolean> = settingsDataSource.createPushNotificationsAvailableFlow()

    private val settingsFlow: Flow<DisconnectAccountEnabled> = settingsDataSource.enableDisconnectAccountFlow

    init {
        // Started once the feature is created
        launchInFeatureScope {
            // Only the sync is requested here. The result is expected to reach the screen through
            // the user and user-settings flows, which makes items rebuild.
            getAccountSettingsSyncManager.requestSync(Unit)
        }
    }

    /**
     * The settings screen as a list of items.
     */
    override val items: LambdaBase<SettingsItem> = whileFeatureActive(
        combineToQuintuple(
            combineToPair(userFlow, subscriptionFlow),
            sharingFlow,
            combineToQuadruple(
                clipsFlow,
                widescreenModeStatusProvider.store,
                widescreenFlow,
                settingsFlow,
            ),
            featureFlagsFlow,
            widescreenModeStatusProvider.store,
        ).mapLocalized { localized, (
            pair,
            faqUrl,
            flags,
            contactSupportUrl,
        ) ->
            val user = pair.first
            val userSettings = pair.second
            // The quadruple's positions follow its argument order: clipsFlow, the widescreen
            // store, widescreenFlow, settingsFlow. The second and third positions are both plain
            // Booleans, so swapping those arguments would still compile but would mix up the
            // widescreen and push flags.
            val isPlayerSupportEnabled = flags.first.isEnabled
            val isWidescreenEnabled = flags.second
            val isPushNotificationsAvailable = flags.third
            val isDisconnectAccountEnabled = flags.fourth.isEnabled
            // When a user is signed in, the section holds up to three items in this order: the
            // user button, the optional disconnect button and the FAQ link. For example, with
            // disconnect disabled it holds two items, and with no user it holds none.
            val accountSettings = if (user != null) {
                // The list has to be mutable because apply below adds items conditionally.
                mutableListOf<SettingsItem>(
                    SettingsItem.ButtonItem(
                        stableId = user.id,
                        title = user.displayName,
                        buttonTitle = localized.resources.selectedPaymentSource,
                        clickHandler = KeyedThunk(
                            localized.resources.selectedPaymentSource,
                            SubmitSyncRequestAction(this, localized),
                        ),
                    ),
                ).apply {
                    // Inside apply, the receiver `this` is the list, so the feature must be passed
                    // as this@SettingsFeatureImpl.
                    if (isDisconnectAccountEnabled) {
                        add(
                            SettingsItem.ButtonItem(
                                stableId = "settings_disable_connection",
                                title = localized.resources.settingsDisableConnection,
                                buttonTitle = localized.resources.disconnectAccountChipText,
                                clickHandler = KeyedThunk(
                                    localized.resources.settingsDisableConnection,
                                    BuildDisconnectAccountEntry(this@SettingsFeatureImpl, localized),
                                ),
                            ),
                        )
                    }
                    // Clicking this link opens the FAQ URL and also reports the click through
                    // FaqClickHandler, which calls the feature's analytics tracker.
                    add(
                        SettingsItem.NavigationLink(
                            stableId = "settings_faq",
                            title = localized.resources.settingsFaq,
                            navigationType = FenrotixAction.OpenLink(faqUrl.urlString),
                            onClicked = KeyedThunk(
                                FenrotixAction.OpenLink(faqUrl.urlString),
                                FaqClickHandler(this@SettingsFeatureImpl),
                            ),
                        ),
                    )
                }
            } else {
                emptyList()
            }

            // The contact-support link appears only while player support is enabled, whether or
            // not a user is signed in.
            val contactSupport = if (isPlayerSupportEnabled) {
                listOf(
                    SettingsItem.NavigationLink(
                        stableId = "settings_contact_support",
                        title = localized.resources.settingsContactSupport,
                        subtitle = localized.resources.settingsContactSupportDescription,
                        navigationType = FenrotixAction.OpenLink(contactSupportUrl.urlString),
                        onClicked = KeyedThunk(
                            FenrotixAction.OpenLink(contactSupportUrl.urlString),
                            ContactSupportAction(this),
                        ),
                    ),
                )
            } else {
                emptyList()
            }

            // When push notifications are unavailable, both the section header and the toggle are
            // dropped. They never appear one without the other.
            val pushNotificationSettings = if (!isPushNotificationsAvailable) {
                emptyList()
            } else {
                // The toggle is on only when user settings are loaded and new clip notifications
                // are not muted. Tapping it only requests a sync and does not flip the value here.
                // The shown state changes once the user-settings flow emits again.
                listOf(
                    SettingsItem.SectionHeader(
                        stableId = "settings_manage_notifications",
                        title = localized.resources.manageNotificationsSectionHeader,
                    ),
                    SettingsItem.ToggleItem(
                        stableId = "clip_created_notification_stable_id",
                        toggle = SettingsToggle(
                            title = localized.resources.clipCreatedNotificationSettingTitle,
                            subtitle = null,
                            isEnabled = userSettings != null && !userSettings.muteNewClipNotifications,
                            toggleHandler = KeyedThunk(
                                localized.resources.clipCreatedNotificationSettingTitle,
                                { toggleClipCreatedNotificationsSettingSyncManager.requestSync(Unit) },
                            ),
                        ),
                    ),
                )
            }

            // The appearance section is always shown. The handler key embeds the current state,
            // for example "widescreen_mode_setting_true", so both the key and the value passed to
            // BuildWidescreenEntry change each time the widescreen state flips.
            val appearanceSettings = listOf(
                SettingsItem.SectionHeader(
                    stableId = "appearance_settings_header_stable_id",
                    title = localized.resources.appearanceSettingsHeader,
                ),
                SettingsItem.ToggleItem(
                    stableId = "widescreen_mode_setting_stable_id",
                    toggle = SettingsToggle(
                        title = localized.resources.widescreenModeSettingTitle,
                        subtitle = localized.resources.widescreenModeSettingDescription,
                        isEnabled = isWidescreenEnabled,
                        toggleHandler = KeyedThunk(
                            "widescreen_mode_setting_$isWidescreenEnabled",
                            BuildWidescreenEntry(this, widescreenModeStatusProvider, isWidescreenEnabled),
                        ),
                    ),
                ),
            )

            // The account-deletion section is built unconditionally, so it is listed even when the
            // user flow emits null.
            val accountDeletion = listOf(
                SettingsItem.SectionHeader(
                    stableId = "account_options",
                    title = localized.resources.accountSectionHeader,
                ),
                SettingsItem.ButtonItem(
                    stableId = "account_deletion",
                    title = localized.resources.deleteAccountButtonText,
                    buttonTitle = localized.resources.deleteAccountChipText,
                    clickHandler = KeyedThunk(
                        localized.resources.deleteAccountButtonText,
                        BuildMainSettingsEntry(this, localized),
                    ),
                ),
            )

            // The Debug link is decided by the debugMode constructor flag and not by
            // debugFlagFlow. Its title is a literal string rather than a localized resource.
            val debugSetting = if (debugMode) {
                val debugSettingNavigationLink = listOf(
                    SettingsItem.NavigationLink(
                        stableId = "debug_settings",
                        title = "Debug",
                        navigationType = FenrotixAction.Refresh,
                    ),
                )
                debugSettingNavigationLink
            } else {
                emptyList()
            }
            // The license link is always present and carries no click handler, only its navigation
            // action.
            val licenseSetting = listOf(
                SettingsItem.NavigationLink(
                    stableId = "license_settings",
                    title = localized.resources.licenseSettingsTitle,
                    navigationType = FenrotixAction.Done,
                ),
            )
            // The app version header is formatted from ClientProperties.displayVersion through a
            // localized template.
            val appVersion = listOf(
                SettingsItem.SectionHeader(
                    stableId = "app_version",
                    title = localized.resources.mobileVersion(clientProvidedProperties.displayVersion),
                ),
            )
            val fenrotixVersion = listOf(
                SettingsItem.SectionHeader(
                    stableId = "quatenor_version",
                    title = localized.resources.quatenorVersion,
                ),
            )
            // Show player version only in debug mode AND only when we have it.
            val playerVersionSection = clientProvidedProperties.videoPlayerVersion
                .takeIf { debugMode }
                ?.let {
                    // Example: in debug mode with a player version present, this yields one
                    // header. Outside debug mode, or with no version, takeIf or the safe call
                    // yields null, which orEmpty turns into an empty list.
                    listOf(
                        SettingsItem.SectionHeader(
                            stableId = "player_version",
                            title = localized.resources.playerVersion(it),
                        ),
                    )
                }
                .orEmpty()
            // The concatenation order is the on-screen order. Every emission of any input rebuilds
            // and replaces the whole list, so the stable IDs above are what tie items across
            // rebuilds.
            return@mapLocalized accountSettings +
                contactSupport +
                pushNotificationSettings +
                appearanceSettings +
                accountDeletion +
                debugSetting +
                licenseSetting +
                appVersion +
                fenrotixVersion +
                playerVersionSection
        },
    ).toListCollectable { emptyList() }

    /**
     * The header of the settings page.
     */
    override val statusState: BaseViewModel<Header?> = localizedCollectableOf {
        // The header depends only on localization and on no data flow, so it updates only when the
        // localization changes.
        Header(title = it.resources.settingsTitle(), backButtonAccessibilityText = it.resources.back())
    }

    /**
     * The footer of the settings page, visible while the debug flag is set.
     */
    override val reportBugState: BaseViewModel<ReportBugState> =
        debugFlagFlow.mapLocalized { localeStrings, debugSettingEnabled ->
            if (debugSettingEnabled) {
                // A true value from debugFlagFlow shows the footer with a localized title and
                // description. A false value hides it again, so the footer follows each emission.
                ReportBugState.Visible(localeStrings.resources.reportBugTitle, localeStrings.resources.reportBugDescription)
            } else {
                ReportBugState.Hidden
            }
        }.toObjectCollectable {
            // Until debugFlagFlow first emits, the footer starts out hidden.
            ReportBugState.Hidden
        }
}
