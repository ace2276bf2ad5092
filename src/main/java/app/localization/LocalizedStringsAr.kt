/*
 * Maps one language's strings onto the LocalizedStrings contract. An implementer supplies the
 * plain texts as properties and the texts that take arguments as functions, both declared abstract
 * here. Each LocalizedStrings member listed below is overridden with a one-line body that returns
 * one of those members, so an implementing object only fills in the table on the left. Nothing is
 * stored, cached or transformed. Each override reads its property or calls its function at the
 * moment it is invoked, and returns that result unchanged.
 */
package app.localization

/**
 * The strings of one language under the member names the Arabic table (localization.ArabicStrings) gives them, the texts without arguments as properties; each member of LocalizedStrings returns the one of the same text.
 */
interface LocalizedStringsAr : LocalizedStrings {
    /**
     * Functions with parameters take their arguments as already-formatted Strings, including
     * counts and indexes. A caller converts numbers first; for example, a count of 3 arrives as
     * "3". The implementation then places that text wherever its language needs it.
     */
    fun sortDisabledBy(gameName: String): String
    fun seconds(value: String): String
    /**
     * This is the target of appendPluralS below, not of formatSeconds. So changing this text
     * changes what appendPluralS returns, and seconds stays the one behind formatSeconds.
     */
    fun secondsShort(value: String): String
    fun gameClip(gameName: String): String
    fun sortEnabledBy(gameName: String): String
    fun buildVersion(build: String): String
    /**
     * This is reached through formatClipsSelected. A caller passes the number as text, for example
     * "5", and gets back whatever sentence the implementation builds around it.
     */
    fun selectedClipsCount(count: String): String
    fun sortEnabledByUnseen(unseenCount: String): String
    fun deleteClipsCount(count: String): String
    fun processingClips(clipsCount: String): String
    /**
     * Its parameters are named first and second. clipCreatedOn passes its date then its time in
     * that order, so clipCreatedOn("d", "t") calls createClipOn(first = "d", second = "t").
     * Swapping the parameters here would swap them in every caller.
     */
    fun createClipOn(first: String, second: String): String
    fun selectedClipLabel(clipIndex: String): String
    fun sortDisabledByUnseen(unseenCount: String): String
    /**
     * This is reached through formatAnnouncementPage, which passes currentPage then totalPages in
     * that order. Page 2 of 4 arrives as ("2", "4").
     */
    fun adPageIndicator(currentPage: String, totalPages: String): String
    /**
     * The properties from here on carry the texts without arguments. Several of them share a name
     * with a zero-argument override further down, such as mute and mute(). Kotlin keeps a property
     * and a function of the same name apart, so those overrides resolve the bare name to the
     * property rather than calling themselves.
     */
    val rightScrollHint: String
    val createClipToDismiss: String
    val oneClipSelected: String
    val mute: String
    val delete: String
    val addToDevice: String
    val conversations: String
    val shareUniqueMomentsHint: String
    /**
     * This is returned by fenrotixLabel(), whose name differs from this one. For a given override,
     * find the property on its right-hand side instead of guessing from the name.
     */
    val appName: String
    val clipNamePrompt: String
    val stickers: String
    val send: String
    val twoCharsRequired: String
    val shareAction: String
    val clipCreationAvailable: String
    val loginRequired: String
    val favoriteClip: String
    val createTopClips: String
    val accountSettings: String
    val updated: String
    val contactSupport: String
    val instagramStories: String
    val chooseClips: String
    val errorHelpMessage: String
    val unfavoriteClip: String
    val dragToSetCropArea: String
    val deleteSticker: String
    val newSingleClip: String
    val pickFromGallery: String
    val cancel: String
    /**
     * Three format-style properties are linked by name to different overrides. fullDateFormat
     * feeds shortDateWithYearFormat(), longDateFormat feeds longDateWithYearFormat(), and
     * shortDateFormat feeds longDateFormat(). Each text is returned as given, with no parsing
     * here.
     */
    val fullDateFormat: String
    val teamName: String
    val instagram: String
    val ageQuestion: String
    val savedToDevice: String
    val notificationSettings: String
    val createRocketLeagueClips: String
    val ignoreNotification: String
    val selectContent: String
    val confirmEpicAccount: String
    val feedbackThanks: String
    val deleteClip: String
    val enterEmail: String
    val shakeToReport: String
    val tapToSpecify: String
    val deleteAction: String
    val cancelButton: String
    val coreLibraryVersion: String
    val preparing: String
    val deleteEpicAccount: String
    val ignoreLabel: String
    val victoryRoyale: String
    val contactSupportLabel: String
    val loginLabel: String
    val endTimeGesture: String
    val saveToDeviceAction: String
    val edit: String
    val deleteClipConfirm: String
    val viewEula: String
    val fortniteEmpty: String
    val accessDenied: String
    val noPhotoAccess: String
    val clipCreationHowTo: String
    val clipNotAvailable: String
    val topClipsTitle: String
    val cancelAction: String
    val watch: String
    val fortniteClipsHint: String
    /**
     * This property, shortDateFormat, is what the override longDateFormat() returns.
     */
    val shortDateFormat: String
    val agree: String
    val upgrade: String
    val noClipsInFilter: String
    val pressToRecord: String
    val longDateFormat: String
    val startScreenRecording: String
    val sortEnabledByFavorites: String
    val processingOneClip: String
    val savingEdits: String
    val settings: String
    val enterValidEmail: String
    val collectingData: String
    val addStickers: String
    val deleteLabel: String
    val sortDisabledByFavorites: String
    val back: String
    val deleteAccount: String
    val accountSharingConsent: String
    val clearClipsHint: String
    val deleteClipFailed: String
    val favoriteClipTitle: String
    val problemQuestion: String
    val cancelLabel: String
    val tikTok: String
    val videoAvailable: String
    val clipTrimArea: String
    val unfavoriteClipTitle: String
    val saveToDevice: String
    val improveExperienceQuestion: String
    val viewClipsFullscreen: String
    val addAttachments: String
    val continueEditing: String
    val disagree: String
    val useFiltersHint: String
    val continueSelection: String
    val share: String
    val clipLengthHint: String
    val starHint: String
    val changeClipViewMode: String
    val operate: String
    val cancelOption: String
    val cancelText: String
    val legal: String
    val no: String
    val widescreenMode: String
    val openSettings: String
    val description: String
    val rocketLeagueEmpty: String
    val edited: String
    val clipsMayTakeMinutes: String
    val openSourceLicenses: String
    val newTip: String
    val noVideoClips: String
    val photoAccessRequired: String
    val grantAccessInSettings: String
    /**
     * dayMonthFormat is what the override shortDateFormat() returns.
     */
    val dayMonthFormat: String
    val ignoreChanges: String
    val newLabel: String
    val noFavorites: String
    val sloganText: String
    val thankYou: String
    val shareVerb: String
    val deleteAccountWarning: String
    val done: String
    val serviceDisabled: String
    val reportReceived: String
    val cropAreaHint: String
    val quickShareHint: String
    val rocketLeague: String
    val screenshot: String
    val close: String
    val signOut: String
    val photos: String
    val ignoreAndExit: String
    val forceUpdateMessage: String
    val createClipAnytime: String
    val healthClipTip: String
    val emailLabel: String
    val featureRequestDescription: String
    val couldNotLoadClips: String
    val preparationFailed: String
    val appTips: String
    val needHelp: String
    val writeMessage: String
    val gameVideoClip: String
    val somethingWrong: String
    val leftScrollHint: String
    val reportErrorLabel: String
    val more: String
    val rightClipHandle: String
    val ok: String
    val connectionLost: String
    val elimination: String
    val goal: String
    val faq: String
    val disableConnection: String
    val leftClipHandle: String
    val cancelMute: String
    val notifyWhenReady: String
    val ignoreConfirm: String
    val serviceUnavailable: String
    val channelPromotion: String
    val improvementSuggestion: String
    val filterEmpty: String
    val settingsLabel: String
    val disconnect: String
    val appearance: String
    val fortnite: String
    val ignoreEditsConfirm: String
    val guidelines: String
    val createClipsInGameHint: String
    val keyClipsCount: String
    val retry: String
    val clipOptions: String
    val cancelTitle: String
    val describeIssue: String
    val somethingBroken: String
    val checkAge: String
    val deleteConfirmAction: String
    val deleteButton: String
    val signOutConfirm: String
    val showSort: String
    val invalidEmail: String
    val downloadClip: String
    val ignoreSelectionConfirm: String
    val disableConnectionLabel: String
    val plus: String
    val yes: String
    val signOutLabel: String
    val closeLabel: String
    /**
     * This text is handed back as is by ninePlus(). No number is compared or formatted here.
     */
    val ninePlus: String
    val accountConnected: String
    val startTimeGesture: String
    val deleteSingleClipConfirm: String
    val editSaved: String
    val saveFailed: String
    val signOutAction: String
    val selectToPlayClip: String
    val ignoreChoice: String
    val sameAccountHint: String
    val disconnectWarning: String
    val library: String
    val clipsSortedByDate: String
    val guidesTitle: String
    val contentInsufficient: String
    val continueLabel: String
    val clipsLoadFailed: String
    val hideAd: String
    val save: String
    val cannotCompileTopClips: String
    val errorReport: String
    val snapchat: String
    val watchedAllClips: String
    val clipCreationAvailableHint: String
    val settingsMenu: String
    val disconnectAction: String
    val proceed: String
    val hide: String

    /**
     * Each override with a body either forwards its arguments to the function on the right in the
     * same order, or returns the property on the right. The pairing is fixed in this interface, so
     * an implementing class changes the output by changing the property or function. It would only
     * need to override these members again to reroute them.
     */
    override fun filterGameDisabled(gameName: String): String = sortDisabledBy(gameName)
    override fun formatSeconds(value: String): String = seconds(value)
    /**
     * The four size formatters, formatBytes, formatKilobytes, formatMegabytes and formatGigabytes,
     * forward to bytes, kilobytes, megabytes and gigabytes. Those are not among the abstract
     * members declared above, so these four come from the supertype side of the hierarchy.
     */
    override fun formatBytes(value: String): String = bytes(value)
    /**
     * appendPluralS forwards to secondsShort, not to a plural helper. With "10" it returns
     * whatever secondsShort("10") returns.
     */
    override fun appendPluralS(value: String): String = secondsShort(value)
    override fun gameClipTitle(gameName: String): String = gameClip(gameName)
    override fun filterGameEnabled(gameName: String): String = sortEnabledBy(gameName)
    override fun buildLabel(build: String): String = buildVersion(build)
    override fun formatClipsSelected(count: String): String = selectedClipsCount(count)
    /**
     * filterUnseenEnabled and filterUnseenDisabled reach sortEnabledByUnseen and
     * sortDisabledByUnseen. The filter...Game pair above reaches sortEnabledBy and sortDisabledBy
     * with the game name.
     */
    override fun filterUnseenEnabled(unseenCount: String): String = sortEnabledByUnseen(unseenCount)
    override fun deleteClipsDescription(count: String): String = deleteClipsCount(count)
    override fun clipsProcessing(clipsCount: String): String = processingClips(clipsCount)
    /**
     * The date and time keep their positions when forwarded, as traced at createClipOn.
     */
    override fun clipCreatedOn(date: String, time: String): String = createClipOn(date, time)
    override fun selectedClip(clipIndex: String): String = selectedClipLabel(clipIndex)
    override fun filterUnseenDisabled(unseenCount: String): String = sortDisabledByUnseen(unseenCount)
    override fun formatKilobytes(value: String): String = kilobytes(value)
    override fun formatAnnouncementPage(currentPage: String, totalPages: String): String = adPageIndicator(currentPage, totalPages)
    override fun formatGigabytes(value: String): String = gigabytes(value)
    override fun formatMegabytes(value: String): String = megabytes(value)
    /**
     * From here on each override returns a property. Where the names differ, the property name is
     * the one an implementing class sets. For example, swipeEndTimeHint() shows rightScrollHint
     * and swipeStartTime() shows leftScrollHint.
     */
    override fun swipeEndTimeHint(): String = rightScrollHint
    /**
     * The right-hand createClipToDismiss is the abstract property, not this function. The same
     * holds for every override below whose body repeats its own name.
     */
    override fun createClipToDismiss(): String = createClipToDismiss
    override fun oneClipSelected(): String = oneClipSelected
    override fun mute(): String = mute
    override fun delete(): String = delete
    override fun addToDevice(): String = addToDevice
    override fun conversations(): String = conversations
    override fun clipPromoText(): String = shareUniqueMomentsHint
    override fun fenrotixLabel(): String = appName
    override fun hashtagPromptText(): String = clipNamePrompt
    override fun stickers(): String = stickers
    override fun send(): String = send
    override fun minimumCharactersHint(): String = twoCharsRequired
    /**
     * share() returns shareAction, while shareAction() returns share. Editing the property share
     * changes shareAction(), and editing shareAction changes share().
     */
    override fun share(): String = shareAction
    override fun clippingAvailable(): String = clipCreationAvailable
    override fun requiresLogin(): String = loginRequired
    override fun favoriteClip(): String = favoriteClip
    override fun createHighlightReel(): String = createTopClips
    override fun accountOptions(): String = accountSettings
    override fun upToDate(): String = updated
    override fun contactSupportHint(): String = contactSupport
    override fun igStories(): String = instagramStories
    override fun selectClips(): String = chooseClips
    override fun bugFollowUpText(): String = errorHelpMessage
    override fun unfavoriteClip(): String = unfavoriteClip
    override fun swipeTrimRegion(): String = dragToSetCropArea
    override fun deleteSticker(): String = deleteSticker
    override fun oneNewClip(): String = newSingleClip
    override fun selectFromGallery(): String = pickFromGallery
    override fun cancel(): String = cancel
    override fun shortDateWithYearFormat(): String = fullDateFormat
    override fun fenrotixTeam(): String = teamName
    override fun instagram(): String = instagram
    override fun ageQuestion(): String = ageQuestion
    override fun savedToDevice(): String = savedToDevice
    override fun notificationSettings(): String = notificationSettings
    override fun createClipsRocketLeague(): String = createRocketLeagueClips
    override fun discardReport(): String = ignoreNotification
    override fun selectContent(): String = selectContent
    override fun epicAccountHint(): String = confirmEpicAccount
    override fun feedbackThanks(): String = feedbackThanks
    override fun deleteClip(): String = deleteClip
    override fun enterEmail(): String = enterEmail
    override fun shakeToReport(): String = shakeToReport
    override fun tapToSelect(): String = tapToSpecify
    /**
     * Several overrides point at distinct properties. deleteCaps() reads deleteAction,
     * deleteLower() reads deleteLabel and deleteAction() reads deleteButton, so each can carry its
     * own text.
     */
    override fun deleteCaps(): String = deleteAction
    /**
     * Cancel texts are spread over separate properties in the same way. cancelCaps reads
     * cancelButton, cancelHighlight reads cancelAction, cancelPrompt reads cancelOption,
     * cancelAction reads cancelText and cancelButton reads cancelTitle. cancel() and cancelLabel()
     * read the properties of their own names.
     */
    override fun cancelCaps(): String = cancelButton
    override fun coreVersion(): String = coreLibraryVersion
    override fun preparing(): String = preparing
    override fun deleteEpicAccount(): String = deleteEpicAccount
    override fun discard(): String = ignoreLabel
    override fun victoryRoyale(): String = victoryRoyale
    override fun contactSupport(): String = contactSupportLabel
    override fun signIn(): String = loginLabel
    override fun doubleTapEndTimeHint(): String = endTimeGesture
    override fun saveToDevice(): String = saveToDeviceAction
    override fun edit(): String = edit
    override fun deleteClipsPrompt(): String = deleteClipConfirm
    override fun viewEula(): String = viewEula
    override fun fortniteEmpty(): String = fortniteEmpty
    override fun accessDenied(): String = accessDenied
    override fun noPhotosAccess(): String = noPhotoAccess
    override fun howToCreateClips(): String = clipCreationHowTo
    override fun clipUnavailable(): String = clipNotAvailable
    override fun highlightReel(): String = topClipsTitle
    override fun cancelHighlight(): String = cancelAction
    override fun watch(): String = watch
    override fun createClipsFortnite(): String = fortniteClipsHint
    /**
     * longDateFormat() returns the property shortDateFormat; see the note at fullDateFormat.
     */
    override fun longDateFormat(): String = shortDateFormat
    override fun agree(): String = agree
    /**
     * update() returns the property upgrade, while upgrade() further down returns
     * channelPromotion. Changing the upgrade property therefore changes only update().
     */
    override fun update(): String = upgrade
    override fun noClipsInFilter(): String = noClipsInFilter
    override fun pressRecordWhenReady(): String = pressToRecord
    override fun longDateWithYearFormat(): String = longDateFormat
    override fun startScreenRecording(): String = startScreenRecording
    override fun favoritesFilterEnabled(): String = sortEnabledByFavorites
    override fun oneClipProcessing(): String = processingOneClip
    override fun savingEdits(): String = savingEdits
    override fun settings(): String = settings
    override fun invalidEmailPrompt(): String = enterValidEmail
    override fun collectingData(): String = collectingData
    override fun addStickers(): String = addStickers
    override fun deleteLower(): String = deleteLabel
    override fun favoritesFilterDisabled(): String = sortDisabledByFavorites
    override fun back(): String = back
    override fun deleteAccount(): String = deleteAccount
    override fun fenrotixConsent(): String = accountSharingConsent
    override fun trashHint(): String = clearClipsHint
    override fun deleteClipFailed(): String = deleteClipFailed
    override fun favoriteClipLabel(): String = favoriteClipTitle
    override fun havingTrouble(): String = problemQuestion
    override fun cancelLabel(): String = cancelLabel
    override fun tiktok(): String = tikTok
    override fun clipAvailable(): String = videoAvailable
    override fun clipTrimRegion(): String = clipTrimArea
    override fun unfavoriteClipLabel(): String = unfavoriteClipTitle
    override fun saveToDeviceAction(): String = saveToDevice
    override fun improveExperience(): String = improveExperienceQuestion
    override fun fullWidthClips(): String = viewClipsFullscreen
    override fun addAttachments(): String = addAttachments
    override fun continueEditing(): String = continueEditing
    override fun disagree(): String = disagree
    override fun useFiltersHint(): String = useFiltersHint
    override fun continueSelection(): String = continueSelection
    override fun shareAction(): String = share
    override fun editLengthHint(): String = clipLengthHint
    override fun favoriteHint(): String = starHint
    override fun changeDisplayMode(): String = changeClipViewMode
    /**
     * play() returns operate.
     */
    override fun play(): String = operate
    override fun cancelPrompt(): String = cancelOption
    override fun cancelAction(): String = cancelText
    override fun legal(): String = legal
    override fun no(): String = no
    override fun widescreenMode(): String = widescreenMode
    override fun openSettings(): String = openSettings
    override fun description(): String = description
    override fun rocketLeagueEmpty(): String = rocketLeagueEmpty
    override fun edited(): String = edited
    override fun clipsDelayHint(): String = clipsMayTakeMinutes
    override fun openSourceLicenses(): String = openSourceLicenses
    override fun newTipHint(): String = newTip
    override fun noClips(): String = noVideoClips
    override fun galleryAccessText(): String = photoAccessRequired
    override fun allowPermissionRationale(): String = grantAccessInSettings
    /**
     * shortDateFormat() returns dayMonthFormat, not the property named shortDateFormat.
     */
    override fun shortDateFormat(): String = dayMonthFormat
    override fun discardChanges(): String = ignoreChanges
    override fun newLabel(): String = newLabel
    override fun noFavorites(): String = noFavorites
    override fun fenrotixLogo(): String = sloganText
    override fun thankYou(): String = thankYou
    override fun shareLower(): String = shareVerb
    override fun deleteAccountWarning(): String = deleteAccountWarning
    override fun done(): String = done
    override fun fenrotixDisabled(): String = serviceDisabled
    override fun reportCollected(): String = reportReceived
    override fun doubleTapTrimHint(): String = cropAreaHint
    override fun quickShareHint(): String = quickShareHint
    override fun rocketLeague(): String = rocketLeague
    override fun takeScreenshot(): String = screenshot
    /**
     * closeLower() reads close and close() reads closeLabel, so the property close backs only
     * closeLower().
     */
    override fun closeLower(): String = close
    override fun logoutAction(): String = signOut
    override fun photos(): String = photos
    override fun discardAndExit(): String = ignoreAndExit
    override fun mandatoryUpdate(): String = forceUpdateMessage
    override fun clippingAnytime(): String = createClipAnytime
    override fun clipADayQuote(): String = healthClipTip
    override fun email(): String = emailLabel
    override fun improvementDescription(): String = featureRequestDescription
    override fun unableToLoadClips(): String = couldNotLoadClips
    override fun preparationFailed(): String = preparationFailed
    override fun fenrotixTipHeader(): String = appTips
    override fun needHelp(): String = needHelp
    override fun typeMessage(): String = writeMessage
    /**
     * This zero-argument gameClip() is an overload beside the one-argument gameClip(gameName)
     * declared above; the argument count decides which one runs. This one returns the property
     * gameVideoClip, while gameClipTitle uses the other.
     */
    override fun gameClip(): String = gameVideoClip
    override fun somethingWentWrong(): String = somethingWrong
    override fun swipeStartTime(): String = leftScrollHint
    override fun reportBugAction(): String = reportErrorLabel
    override fun more(): String = more
    override fun trimEndHandle(): String = rightClipHandle
    override fun ok(): String = ok
    override fun checkConnection(): String = connectionLost
    override fun elimination(): String = elimination
    override fun goal(): String = goal
    override fun faq(): String = faq
    /**
     * disableConnectionLabel() returns disableConnection, and disableConnection() returns
     * disableConnectionLabel. The two names are crossed between property and function.
     */
    override fun disableConnectionLabel(): String = disableConnection
    override fun trimStartHandle(): String = leftClipHandle
    override fun unmute(): String = cancelMute
    override fun notifyClipReady(): String = notifyWhenReady
    override fun discardReportPrompt(): String = ignoreConfirm
    override fun fenrotixUnavailable(): String = serviceUnavailable
    /**
     * upgrade() returns channelPromotion; see the note at update().
     */
    override fun upgrade(): String = channelPromotion
    override fun suggestImprovement(): String = improvementSuggestion
    override fun filterEmpty(): String = filterEmpty
    /**
     * settingsTitle() reads settingsLabel, settingsLabel() reads settingsMenu and settings() reads
     * settings. These are three separate texts.
     */
    override fun settingsTitle(): String = settingsLabel
    override fun disconnect(): String = disconnect
    override fun appearance(): String = appearance
    override fun fortnite(): String = fortnite
    override fun discardEditsPrompt(): String = ignoreEditsConfirm
    override fun tutorial(): String = guidelines
    override fun createClipsInGame(): String = createClipsInGameHint
    override fun highlightReelLimits(): String = keyClipsCount
    override fun retry(): String = retry
    override fun clipOptions(): String = clipOptions
    /**
     * cancelButton() returns cancelTitle, while the property cancelButton backs cancelCaps()
     * above.
     */
    override fun cancelButton(): String = cancelTitle
    override fun reportDetailsHint(): String = describeIssue
    override fun bugDescription(): String = somethingBroken
    override fun ageVerification(): String = checkAge
    override fun deleteConfirm(): String = deleteConfirmAction
    override fun deleteAction(): String = deleteButton
    override fun logoutPrompt(): String = signOutConfirm
    override fun showFiltering(): String = showSort
    override fun invalidEmail(): String = invalidEmail
    override fun loadingClip(): String = downloadClip
    override fun discardSelectionPrompt(): String = ignoreSelectionConfirm
    override fun disableConnection(): String = disableConnectionLabel
    override fun plusSign(): String = plus
    override fun yes(): String = yes
    /**
     * Sign-out texts map as follows. logoutAction reads signOut, logout reads signOutLabel,
     * logoutPrompt reads signOutConfirm and logoutConfirm reads signOutAction.
     */
    override fun logout(): String = signOutLabel
    override fun close(): String = closeLabel
    override fun ninePlus(): String = ninePlus
    override fun connectedAccount(): String = accountConnected
    override fun doubleTapStartHint(): String = startTimeGesture
    override fun deleteClipPrompt(): String = deleteSingleClipConfirm
    override fun editSaved(): String = editSaved
    override fun savedToDeviceFailed(): String = saveFailed
    override fun logoutConfirm(): String = signOutAction
    override fun selectToPlay(): String = selectToPlayClip
    override fun discardSelection(): String = ignoreChoice
    override fun gameClipsSignInHint(): String = sameAccountHint
    override fun disconnectWarning(): String = disconnectWarning
    override fun library(): String = library
    override fun clipsOrderHint(): String = clipsSortedByDate
    override fun tutorialLabel(): String = guidesTitle
    override fun insufficientContent(): String = contentInsufficient
    /**
     * stay() returns continueLabel, while continueLabel() returns proceed. The property
     * continueLabel backs stay() only.
     */
    override fun stay(): String = continueLabel
    override fun clipsFailedToLoad(): String = clipsLoadFailed
    override fun dismissAnnouncement(): String = hideAd
    override fun save(): String = save
    override fun cannotCombineHighlightReels(): String = cannotCompileTopClips
    override fun reportBugLabel(): String = errorReport
    override fun snapchat(): String = snapchat
    override fun watchedAllClips(): String = watchedAllClips
    override fun clippingNowAvailable(): String = clipCreationAvailableHint
    /**
     * settingsLabel() returns settingsMenu, so the property settingsLabel does not reach this
     * function.
     */
    override fun settingsLabel(): String = settingsMenu
    override fun disconnectCaps(): String = disconnectAction
    override fun continueLabel(): String = proceed
    /**
     * dismiss() returns hide. dismissAnnouncement() above returns hideAd, so the two can differ.
     */
    override fun dismiss(): String = hide
}
