/*
 * Maps two sets of names onto the same UI texts. LocalizedStringsTh declares its own abstract
 * members: functions for texts that take String arguments and vals for fixed texts. The
 * LocalizedStrings members it overrides get default bodies that forward to exactly one of those
 * members. A class implementing this interface only has to supply the Th-named members, and
 * callers holding a LocalizedStrings reach the texts through the bridges. No state is kept and no
 * call order is needed: each bridge reads its target member afresh on every call.
 */
package app.localization

/**
 * The strings of one language under the member names the Thai table (UiStrings) gives them, the texts without arguments as properties; each member of LocalizedStrings returns the one of the same text.
 */
interface LocalizedStringsTh : LocalizedStrings {
    /**
     * Every parameter in this group is a String, so counts, sizes, indexes, dates and times arrive
     * already turned into text. Nothing in this interface formats, validates or pads them, and an
     * empty string is passed on as it stands.
     */
    fun gameFilterDisabled(gameName: String): String
    fun secondsLabel(seconds: String): String
    fun bytesLabel(bytes: String): String
    /**
     * Only appendPluralS below forwards to this member, so the implementer's secondsShortLabel
     * text decides what appendPluralS returns.
     */
    fun secondsShortLabel(seconds: String): String
    fun gameClipsTitle(gameName: String): String
    fun gameFilterEnabled(gameName: String): String
    /**
     * This function and the other two-argument ones (clipCreatedAt, announcementPage) receive
     * their arguments in the same order as the bridge that calls them. An implementation that
     * places the values in its text must keep that order straight: width before height, date
     * before time, current page before total.
     */
    fun resolutionLabel(width: String, height: String): String
    fun selectClipsCount(count: String): String
    /**
     * unseenFilterEnabled and unseenFilterDisabled are separate members fed by separate bridges.
     * The implementer chooses both texts, and both get the same unseenCount string.
     */
    fun unseenFilterEnabled(unseenCount: String): String
    fun deleteClipsCount(count: String): String
    fun processingClipsCount(clipsCount: String): String
    fun clipCreatedAt(date: String, time: String): String
    fun selectedClipLabel(clipIndex: String): String
    fun unseenFilterDisabled(unseenCount: String): String
    fun kilobytesLabel(size: String): String
    /**
     * No check here keeps currentPage at or below totalPages; whatever the caller passes appears
     * in the text unchanged.
     */
    fun announcementPage(currentPage: String, totalPages: String): String
    fun gigabytesLabel(size: String): String
    fun megabytesLabel(size: String): String
    /**
     * The fixed texts start here. Each is a val, so an implementation may back it with a stored
     * field or with a getter. The bridges below read it on every call, so a getter that builds its
     * string runs again each time and nothing is cached.
     */
    val scrollToEditEndTimeHint: String
    val createClipToDismissMessage: String
    val selectOneClip: String
    val mute: String
    val delete: String
    val addToDevice: String
    val conversation: String
    val clipMemorableMomentsPromo: String
    val fenroTixName: String
    val hashtagPromo: String
    val stickers: String
    val send: String
    val minimumTwoCharactersError: String
    val share: String
    val clippingAvailableToday: String
    val userLoginRequired: String
    val favoriteClips: String
    val createHighlightReel: String
    val accountOptions: String
    val upToDate: String
    val tapToContactSupport: String
    val instagramStories: String
    val selectClips: String
    val bugReportFollowUp: String
    val removeFromFavorites: String
    val scrollToEditTrimmedAreaHint: String
    val deleteSticker: String
    val oneNewClip: String
    val selectFileFromGallery: String
    /**
     * cancel, cancelButton, cancelAction, cancelOption, cancelDialogButton, cancelSheetButton and
     * cancelPromptButton are distinct members. Each feeds a different bridge, so an implementation
     * can word the cancel control differently per place or return one text from all of them.
     */
    val cancel: String
    /**
     * This and the other dateFormat vals are handed out unchanged by the matching date-format
     * bridges below. This interface never applies them to a date; any parsing or formatting with
     * them happens wherever the returned string is used.
     */
    val dateFormatDayMonthYear: String
    val fenrotixTeam: String
    val instagramName: String
    val ageQuestion: String
    val savedToDevice: String
    val notificationSettings: String
    val rocketLeagueFilterEmptyHint: String
    val discardReport: String
    val selectContent: String
    val sameEpicAccountHint: String
    val feedbackReceivedThanks: String
    val deleteClip: String
    val enterYourEmail: String
    val shakeToReportHint: String
    val tapContentToSelect: String
    /**
     * The delete texts are split the same way: delete, deleteButton, deleteAction, deleteOption,
     * deleteConfirmButton and deleteMenuItem each reach the caller through a different
     * LocalizedStrings member.
     */
    val deleteButton: String
    val cancelButton: String
    val coreLibraryVersion: String
    val preparing: String
    val deleteEpicAccount: String
    val discard: String
    val victoryRoyaleTitle: String
    val contactSupport: String
    val signIn: String
    val endTimeAccessibilityHint: String
    val saveToDevice: String
    val edit: String
    val deleteClipsConfirmation: String
    val viewEula: String
    val fortniteEmpty: String
    val denyAccess: String
    val noPhotoAccess: String
    val howToCreateClips: String
    val clipUnavailable: String
    val highlightReel: String
    val cancelAction: String
    val view: String
    val fortniteFilterEmptyHint: String
    val dateFormatDayMonthLong: String
    val accept: String
    val update: String
    val noClipsInFilter: String
    val pressToClipWhenReady: String
    val dateFormatLongDayMonthYear: String
    val startScreenRecording: String
    val favoritesFilterEnabled: String
    val processingOneClip: String
    val saveEdits: String
    val settings: String
    val validEmailRequired: String
    val collectingData: String
    val addSticker: String
    /**
     * This property shares its name with the deleteAction() function overridden below, but they
     * are different members. The property is returned by deleteLower(), while deleteAction()
     * returns deleteConfirmButton.
     */
    val deleteAction: String
    val favoritesFilterDisabled: String
    val back: String
    val deleteAccount: String
    val dataSharingNotice: String
    val deleteClipHint: String
    val deleteClipFailed: String
    val favoriteClipsTitle: String
    val clippingIssuesQuestion: String
    val cancelOption: String
    val tikTokName: String
    val availableClips: String
    val clipTrimArea: String
    val removeFromFavoritesButton: String
    val saveToDeviceButton: String
    val improveExperienceQuestion: String
    val showFullWidthClips: String
    val addAttachment: String
    val continueEditing: String
    val decline: String
    val filtersHint: String
    val continueSelecting: String
    val shareButton: String
    val editClipLengthHelp: String
    val tapStarToFavorite: String
    val changeClipDisplayMode: String
    val play: String
    val cancelDialogButton: String
    val cancelSheetButton: String
    val legalNotices: String
    val no: String
    val wideScreenMode: String
    val openSettings: String
    val description: String
    val rocketLeagueEmpty: String
    val edited: String
    val clipRetrievalDelayNotice: String
    val openSourceLicenses: String
    val tapForNewTip: String
    val noClips: String
    val galleryAccessRationale: String
    val grantAccessViaSettings: String
    val dateFormatDayMonth: String
    val discardChanges: String
    val newLabel: String
    val noFavorites: String
    val fenroTixLogo: String
    val thankYou: String
    val shareAction: String
    val deleteAccountWarning: String
    val done: String
    val fenrotixDisabled: String
    val reportReceived: String
    val trimmedAreaAccessibilityHint: String
    val quickShareHint: String
    val rocketLeagueName: String
    val takeScreenshot: String
    val close: String
    /**
     * signOut, signOutConfirmation, signOutButton and signOutAction are returned by logout(),
     * logoutPrompt(), logoutConfirm() and logoutAction() respectively, so each sign-out place in
     * the UI can carry its own text.
     */
    val signOut: String
    val photos: String
    val discardAndExit: String
    val mandatoryUpdateMessage: String
    val clipAnyMomentPromo: String
    val dailyClipSlogan: String
    val email: String
    val featureRequestDescription: String
    val unableToLoadClip: String
    val preparationFailed: String
    val fenrotixTips: String
    val needHelp: String
    val typeYourMessage: String
    val gameClips: String
    val somethingWentWrong: String
    val scrollToEditStartTimeHint: String
    val reportError: String
    val more: String
    val trimEndHandle: String
    val ok: String
    val checkInternetConnection: String
    val deleteOption: String
    val goal: String
    val faq: String
    val unlinkAccount: String
    val trimStartHandle: String
    val unmute: String
    val notifyWhenClipReady: String
    val discardReportConfirmation: String
    val serviceUnavailable: String
    val upgrade: String
    val suggestImprovement: String
    val emptyFilter: String
    val settingsTitle: String
    val disconnect: String
    val display: String
    val fortniteName: String
    val discardEditsConfirmation: String
    val tutorialMode: String
    val createClipsInGameHint: String
    val highlightReelClipRange: String
    val tryAgain: String
    val clipOptions: String
    val cancelPromptButton: String
    val bugReportDetailsPrompt: String
    val appMalfunctionDescription: String
    val ageVerification: String
    val deleteConfirmButton: String
    val deleteMenuItem: String
    val signOutConfirmation: String
    val showFilters: String
    val invalidEmail: String
    val loadingClips: String
    val discardSelectionConfirmation: String
    val unlinkAccountButton: String
    val plusSign: String
    val yes: String
    val signOutButton: String
    val closeButton: String
    /**
     * The text given here is returned unchanged by ninePlus(). Any number shown in that label must
     * be part of the implementer's string, since nothing here builds it.
     */
    val overflowCountLabel: String
    val linkedAccounts: String
    val startTimeAccessibilityHint: String
    val deleteClipConfirmation: String
    val editsSaved: String
    val saveToDeviceFailed: String
    val signOutAction: String
    val selectToPlayClip: String
    val discardSelection: String
    val receiveClipsAccountHint: String
    val disconnectWarning: String
    val library: String
    val clipSortingInfo: String
    val tutorialModeTitle: String
    val insufficientContent: String
    val keep: String
    val loadClipFailed: String
    val dismissAnnouncement: String
    val save: String
    val highlightReelMergeFailed: String
    val reportBug: String
    val snapchatName: String
    val allClipsSeen: String
    val clippingPlatformsInfo: String
    val settingsLabel: String
    val disconnectButton: String
    val next: String
    val discardButton: String

    /**
     * Each override from here on forwards unchanged: arguments keep their order, and the result is
     * neither trimmed nor combined with anything. Because the return type is non-null String,
     * callers always get a value. For example, filterGameDisabled("Fortnite") calls
     * gameFilterDisabled("Fortnite") and returns exactly the text that member produces.
     */
    override fun filterGameDisabled(gameName: String): String = gameFilterDisabled(gameName)
    /**
     * The LocalizedStrings parameter is called value while the target names it seconds. Named
     * arguments at a call site follow the declaration the caller sees, so code holding a
     * LocalizedStrings writes value = ... even though the text comes from secondsLabel.
     */
    override fun formatSeconds(value: String): String = secondsLabel(value)
    override fun formatBytes(value: String): String = bytesLabel(value)
    override fun appendPluralS(value: String): String = secondsShortLabel(value)
    override fun gameClipTitle(gameName: String): String = gameClipsTitle(gameName)
    override fun filterGameEnabled(gameName: String): String = gameFilterEnabled(gameName)
    /**
     * For example, resolution("1920", "1080") calls resolutionLabel("1920", "1080"), so width
     * stays first and height second all the way to the implementer's text.
     */
    override fun resolution(width: String, height: String): String = resolutionLabel(width, height)
    override fun formatClipsSelected(count: String): String = selectClipsCount(count)
    override fun filterUnseenEnabled(unseenCount: String): String = unseenFilterEnabled(unseenCount)
    override fun deleteClipsDescription(count: String): String = deleteClipsCount(count)
    override fun clipsProcessing(clipsCount: String): String = processingClipsCount(clipsCount)
    /**
     * The date and time strings go on in the order received. Whatever shapes them, for example
     * with one of the date-format texts, happens before this call and not inside it.
     */
    override fun clipCreatedOn(date: String, time: String): String = clipCreatedAt(date, time)
    override fun selectedClip(clipIndex: String): String = selectedClipLabel(clipIndex)
    override fun filterUnseenDisabled(unseenCount: String): String = unseenFilterDisabled(unseenCount)
    override fun formatKilobytes(value: String): String = kilobytesLabel(value)
    /**
     * For example, formatAnnouncementPage("2", "5") yields announcementPage("2", "5"). Page
     * numbers stay strings, so no arithmetic or range check happens on the way.
     */
    override fun formatAnnouncementPage(currentPage: String, totalPages: String): String = announcementPage(currentPage, totalPages)
    override fun formatGigabytes(value: String): String = gigabytesLabel(value)
    override fun formatMegabytes(value: String): String = megabytesLabel(value)
    /**
     * The argument-free bridges start here. Each returns one val and takes no parameters, so the
     * only way to change their result is through the implementing class.
     */
    override fun swipeEndTimeHint(): String = scrollToEditEndTimeHint
    override fun createClipToDismiss(): String = createClipToDismissMessage
    override fun oneClipSelected(): String = selectOneClip
    /**
     * Inside this body the bare name mute refers to the property, not to this function, because
     * calling the function would need parentheses. The override therefore returns the text instead
     * of recursing. The same holds for every bridge below whose name equals its property's.
     */
    override fun mute(): String = mute
    override fun delete(): String = delete
    override fun addToDevice(): String = addToDevice
    /**
     * Bridge and property names often differ (conversations returns conversation, watch returns
     * view). To find which text a member shows, follow its body rather than its name.
     */
    override fun conversations(): String = conversation
    override fun clipPromoText(): String = clipMemorableMomentsPromo
    override fun fenrotixLabel(): String = fenroTixName
    override fun hashtagPromptText(): String = hashtagPromo
    override fun stickers(): String = stickers
    override fun send(): String = send
    override fun minimumCharactersHint(): String = minimumTwoCharactersError
    override fun share(): String = share
    override fun clippingAvailable(): String = clippingAvailableToday
    override fun requiresLogin(): String = userLoginRequired
    override fun favoriteClip(): String = favoriteClips
    override fun createHighlightReel(): String = createHighlightReel
    override fun accountOptions(): String = accountOptions
    override fun upToDate(): String = upToDate
    override fun contactSupportHint(): String = tapToContactSupport
    override fun igStories(): String = instagramStories
    override fun selectClips(): String = selectClips
    override fun bugFollowUpText(): String = bugReportFollowUp
    override fun unfavoriteClip(): String = removeFromFavorites
    override fun swipeTrimRegion(): String = scrollToEditTrimmedAreaHint
    override fun deleteSticker(): String = deleteSticker
    override fun oneNewClip(): String = oneNewClip
    override fun selectFromGallery(): String = selectFileFromGallery
    override fun cancel(): String = cancel
    /**
     * The short and long date-format bridges pair as follows: shortDateWithYearFormat with
     * dateFormatDayMonthYear, longDateFormat with dateFormatDayMonthLong, longDateWithYearFormat
     * with dateFormatLongDayMonthYear, and shortDateFormat with dateFormatDayMonth.
     */
    override fun shortDateWithYearFormat(): String = dateFormatDayMonthYear
    override fun fenrotixTeam(): String = fenrotixTeam
    override fun instagram(): String = instagramName
    override fun ageQuestion(): String = ageQuestion
    override fun savedToDevice(): String = savedToDevice
    override fun notificationSettings(): String = notificationSettings
    override fun createClipsRocketLeague(): String = rocketLeagueFilterEmptyHint
    override fun discardReport(): String = discardReport
    override fun selectContent(): String = selectContent
    override fun epicAccountHint(): String = sameEpicAccountHint
    override fun feedbackThanks(): String = feedbackReceivedThanks
    override fun deleteClip(): String = deleteClip
    override fun enterEmail(): String = enterYourEmail
    override fun shakeToReport(): String = shakeToReportHint
    override fun tapToSelect(): String = tapContentToSelect
    override fun deleteCaps(): String = deleteButton
    /**
     * Function and property share the name cancelButton. The body returns the property, as
     * explained at mute().
     */
    override fun cancelButton(): String = cancelButton
    override fun coreVersion(): String = coreLibraryVersion
    override fun preparing(): String = preparing
    override fun deleteEpicAccount(): String = deleteEpicAccount
    override fun discard(): String = discard
    override fun victoryRoyale(): String = victoryRoyaleTitle
    override fun contactSupport(): String = contactSupport
    override fun signIn(): String = signIn
    override fun doubleTapEndTimeHint(): String = endTimeAccessibilityHint
    override fun saveToDevice(): String = saveToDevice
    override fun edit(): String = edit
    override fun deleteClipsPrompt(): String = deleteClipsConfirmation
    override fun viewEula(): String = viewEula
    override fun fortniteEmpty(): String = fortniteEmpty
    override fun accessDenied(): String = denyAccess
    override fun noPhotosAccess(): String = noPhotoAccess
    override fun howToCreateClips(): String = howToCreateClips
    override fun clipUnavailable(): String = clipUnavailable
    override fun highlightReel(): String = highlightReel
    override fun cancelAction(): String = cancelAction
    /**
     * watch() has no property of its own and returns the view text.
     */
    override fun watch(): String = view
    override fun createClipsFortnite(): String = fortniteFilterEmptyHint
    override fun longDateFormat(): String = dateFormatDayMonthLong
    override fun agree(): String = accept
    override fun update(): String = update
    override fun noClipsInFilter(): String = noClipsInFilter
    override fun pressRecordWhenReady(): String = pressToClipWhenReady
    override fun longDateWithYearFormat(): String = dateFormatLongDayMonthYear
    override fun startScreenRecording(): String = startScreenRecording
    override fun favoritesFilterEnabled(): String = favoritesFilterEnabled
    override fun oneClipProcessing(): String = processingOneClip
    override fun savingEdits(): String = saveEdits
    override fun settings(): String = settings
    override fun invalidEmailPrompt(): String = validEmailRequired
    override fun collectingData(): String = collectingData
    override fun addStickers(): String = addSticker
    /**
     * deleteLower() returns the deleteAction property. The deleteAction() function further down is
     * a different member with a different target.
     */
    override fun deleteLower(): String = deleteAction
    override fun favoritesFilterDisabled(): String = favoritesFilterDisabled
    override fun back(): String = back
    override fun deleteAccount(): String = deleteAccount
    override fun fenrotixConsent(): String = dataSharingNotice
    override fun trashHint(): String = deleteClipHint
    override fun deleteClipFailed(): String = deleteClipFailed
    override fun favoriteClipLabel(): String = favoriteClipsTitle
    override fun havingTrouble(): String = clippingIssuesQuestion
    override fun cancelLabel(): String = cancelOption
    override fun tiktok(): String = tikTokName
    override fun clipAvailable(): String = availableClips
    override fun clipTrimRegion(): String = clipTrimArea
    override fun unfavoriteClipLabel(): String = removeFromFavoritesButton
    override fun saveToDeviceAction(): String = saveToDeviceButton
    override fun improveExperience(): String = improveExperienceQuestion
    override fun fullWidthClips(): String = showFullWidthClips
    override fun addAttachments(): String = addAttachment
    override fun continueEditing(): String = continueEditing
    /**
     * agree() and disagree() return the accept and decline properties, so a consent screen reading
     * through LocalizedStrings shows whatever the implementer puts there.
     */
    override fun disagree(): String = decline
    override fun useFiltersHint(): String = filtersHint
    override fun continueSelection(): String = continueSelecting
    override fun shareLower(): String = shareButton
    override fun editLengthHint(): String = editClipLengthHelp
    override fun favoriteHint(): String = tapStarToFavorite
    override fun changeDisplayMode(): String = changeClipDisplayMode
    override fun play(): String = play
    override fun cancelHighlight(): String = cancelDialogButton
    override fun cancelCaps(): String = cancelSheetButton
    override fun legal(): String = legalNotices
    override fun no(): String = no
    override fun widescreenMode(): String = wideScreenMode
    override fun openSettings(): String = openSettings
    override fun description(): String = description
    override fun rocketLeagueEmpty(): String = rocketLeagueEmpty
    override fun edited(): String = edited
    override fun clipsDelayHint(): String = clipRetrievalDelayNotice
    override fun openSourceLicenses(): String = openSourceLicenses
    override fun newTipHint(): String = tapForNewTip
    override fun noClips(): String = noClips
    override fun galleryAccessText(): String = galleryAccessRationale
    override fun allowPermissionRationale(): String = grantAccessViaSettings
    override fun shortDateFormat(): String = dateFormatDayMonth
    override fun discardChanges(): String = discardChanges
    override fun newLabel(): String = newLabel
    override fun noFavorites(): String = noFavorites
    override fun fenrotixLogo(): String = fenroTixLogo
    override fun thankYou(): String = thankYou
    override fun shareAction(): String = shareAction
    override fun deleteAccountWarning(): String = deleteAccountWarning
    override fun done(): String = done
    override fun fenrotixDisabled(): String = fenrotixDisabled
    override fun reportCollected(): String = reportReceived
    override fun doubleTapTrimHint(): String = trimmedAreaAccessibilityHint
    override fun quickShareHint(): String = quickShareHint
    override fun rocketLeague(): String = rocketLeagueName
    override fun takeScreenshot(): String = takeScreenshot
    override fun close(): String = close
    /**
     * logout() is the entry point for the plain signOut text. The other sign-out bridges each read
     * their own property.
     */
    override fun logout(): String = signOut
    override fun photos(): String = photos
    override fun discardAndExit(): String = discardAndExit
    override fun mandatoryUpdate(): String = mandatoryUpdateMessage
    override fun clippingAnytime(): String = clipAnyMomentPromo
    override fun clipADayQuote(): String = dailyClipSlogan
    override fun email(): String = email
    override fun improvementDescription(): String = featureRequestDescription
    override fun unableToLoadClips(): String = unableToLoadClip
    override fun preparationFailed(): String = preparationFailed
    override fun fenrotixTipHeader(): String = fenrotixTips
    override fun needHelp(): String = needHelp
    override fun typeMessage(): String = typeYourMessage
    override fun gameClip(): String = gameClips
    override fun somethingWentWrong(): String = somethingWentWrong
    override fun swipeStartTime(): String = scrollToEditStartTimeHint
    override fun reportBugAction(): String = reportError
    override fun more(): String = more
    override fun trimEndHandle(): String = trimEndHandle
    override fun ok(): String = ok
    override fun checkConnection(): String = checkInternetConnection
    /**
     * elimination() returns the deleteOption text, so changing that property changes what
     * elimination() shows.
     */
    override fun elimination(): String = deleteOption
    override fun goal(): String = goal
    override fun faq(): String = faq
    override fun disableConnection(): String = unlinkAccount
    override fun trimStartHandle(): String = trimStartHandle
    override fun unmute(): String = unmute
    override fun notifyClipReady(): String = notifyWhenClipReady
    override fun discardReportPrompt(): String = discardReportConfirmation
    /**
     * fenrotixUnavailable() reads serviceUnavailable, and fenrotixDisabled() above reads
     * fenrotixDisabled. The two are separate texts even though both concern the service being off.
     */
    override fun fenrotixUnavailable(): String = serviceUnavailable
    override fun upgrade(): String = upgrade
    override fun suggestImprovement(): String = suggestImprovement
    override fun filterEmpty(): String = emptyFilter
    override fun settingsTitle(): String = settingsTitle
    override fun disconnect(): String = disconnect
    override fun appearance(): String = display
    override fun fortnite(): String = fortniteName
    override fun discardEditsPrompt(): String = discardEditsConfirmation
    override fun tutorial(): String = tutorialMode
    override fun createClipsInGame(): String = createClipsInGameHint
    override fun highlightReelLimits(): String = highlightReelClipRange
    /**
     * retry() has no property named retry and returns the tryAgain text.
     */
    override fun retry(): String = tryAgain
    override fun clipOptions(): String = clipOptions
    override fun cancelPrompt(): String = cancelPromptButton
    override fun reportDetailsHint(): String = bugReportDetailsPrompt
    override fun bugDescription(): String = appMalfunctionDescription
    override fun ageVerification(): String = ageVerification
    /**
     * The function deleteAction() overrides a LocalizedStrings member and returns
     * deleteConfirmButton. It does not return the deleteAction property, because a bare name
     * without parentheses resolves to a property and the one named here is deleteConfirmButton.
     */
    override fun deleteAction(): String = deleteConfirmButton
    override fun deleteConfirm(): String = deleteMenuItem
    override fun logoutPrompt(): String = signOutConfirmation
    override fun showFiltering(): String = showFilters
    override fun invalidEmail(): String = invalidEmail
    override fun loadingClip(): String = loadingClips
    override fun discardSelectionPrompt(): String = discardSelectionConfirmation
    override fun disableConnectionLabel(): String = unlinkAccountButton
    override fun plusSign(): String = plusSign
    override fun yes(): String = yes
    override fun logoutConfirm(): String = signOutButton
    override fun closeLower(): String = closeButton
    /**
     * ninePlus() returns the overflowCountLabel text. The digits and symbol it shows depend
     * entirely on that property.
     */
    override fun ninePlus(): String = overflowCountLabel
    override fun connectedAccount(): String = linkedAccounts
    override fun doubleTapStartHint(): String = startTimeAccessibilityHint
    override fun deleteClipPrompt(): String = deleteClipConfirmation
    override fun editSaved(): String = editsSaved
    override fun savedToDeviceFailed(): String = saveToDeviceFailed
    /**
     * logoutAction() returns signOutAction, and logoutConfirm() two lines above returns
     * signOutButton. Swapping either property swaps only its own bridge.
     */
    override fun logoutAction(): String = signOutAction
    override fun selectToPlay(): String = selectToPlayClip
    override fun discardSelection(): String = discardSelection
    override fun gameClipsSignInHint(): String = receiveClipsAccountHint
    override fun disconnectWarning(): String = disconnectWarning
    override fun library(): String = library
    override fun clipsOrderHint(): String = clipSortingInfo
    override fun tutorialLabel(): String = tutorialModeTitle
    override fun insufficientContent(): String = insufficientContent
    /**
     * stay() returns the keep text.
     */
    override fun stay(): String = keep
    override fun clipsFailedToLoad(): String = loadClipFailed
    override fun dismissAnnouncement(): String = dismissAnnouncement
    override fun save(): String = save
    override fun cannotCombineHighlightReels(): String = highlightReelMergeFailed
    override fun reportBugLabel(): String = reportBug
    override fun snapchat(): String = snapchatName
    override fun watchedAllClips(): String = allClipsSeen
    override fun clippingNowAvailable(): String = clippingPlatformsInfo
    /**
     * The body reads the property settingsLabel, not this function, so there is no recursion. This
     * is the same resolution rule as at mute().
     */
    override fun settingsLabel(): String = settingsLabel
    override fun disconnectCaps(): String = disconnectButton
    /**
     * continueLabel() returns the next text and dismiss() returns discardButton. As default
     * interface bodies they can still be overridden in an implementing class, and then the Th
     * member is bypassed for that call.
     */
    override fun continueLabel(): String = next
    override fun dismiss(): String = discardButton
}
