/*
 * Declares the texts of one language as abstract String properties, plus abstract formatting
 * functions whose arguments arrive already as Strings. It implements the LocalizedStrings members
 * in the lower block as default bodies, and each body reads one property or calls one format
 * function. A class implementing this interface supplies the upper declarations, and the inherited
 * bodies route most LocalizedStrings requests to them. Control goes one way, from a
 * LocalizedStrings call into this table, and nothing calls back. No state is kept here and no call
 * order is needed, since each body reads its source afresh on each call.
 */
package app.localization

/**
 * The strings of one language under the member names the Spanish table for Spain (SpanishStrings) gives them, most texts without arguments as properties; each member of LocalizedStrings returns the one of the same text.
 */
interface LocalizedStringsEs : LocalizedStrings {
    /**
     * Every property here is abstract with no backing field in the interface, so the implementing
     * class decides whether it holds a constant or builds the text on each read. The forwarding
     * bodies below read it on each call and cache nothing.
     */
    val plus: String
    val settingsTitle: String
    /**
     * Read by dismiss(), the last forwarding body, while discard() reads the plain discard
     * property, so the two texts can be edited separately.
     */
    val discardUpper: String
    val continueUpper: String
    val cancelUpper: String
    val selectVideos: String
    val tapVideosToSelect: String
    val signOutUpper: String
    /**
     * Backs agree(); ok() reads the plain accept property declared further down, and declineUpper
     * backs disagree().
     */
    val acceptUpper: String
    val declineUpper: String
    val continueEditing: String
    val deleteUpper: String
    val deleteAccountUpper: String
    val disconnectUpper: String
    val reportBugUpper: String
    val createStarMoment: String
    val viewUpper: String
    val eraseUpper: String
    val signInUpper: String
    val discardChangesUpper: String
    val howToCreateUpper: String
    val discardAndExit: String
    /**
     * Backs cancel(). Each of the other cancel texts feeds one member: cancelUpper feeds
     * cancelPrompt(), cancelLabel feeds cancelLabel(), cancelLabelShort feeds cancelAction(),
     * cancelDialog feeds cancelHighlight(), cancelButton feeds cancelButton() and errorCancel
     * feeds cancelCaps(). Editing one cancel property changes only the member that reads it.
     */
    val cancelShort: String
    val discard: String
    val deleteShort: String
    val tutorialUpper: String
    val openSettingsUpper: String
    val saveUpper: String
    val done: String
    /**
     * Returned by update(); upgrade() instead returns the plain update property declared further
     * down, so the two members can show different words.
     */
    val updateUpper: String
    val closeUpper: String
    val shareUpper: String
    val accept: String
    val accountOptions: String
    val terminationLabel: String
    val library: String
    val videosNotLoaded: String
    val tapForNewTip: String
    val cropRegion: String
    val trimStartAdjuster: String
    val trimEndAdjuster: String
    val videoUnavailable: String
    val selectToOpen: String
    val switchToPanoramicHint: String
    val panoramicMode: String
    val legal: String
    val signOut: String
    val epicTermsNotice: String
    val galleryAccessNotice: String
    val confirmDiscardChanges: String
    val doubleTapStartHint: String
    val swipeStartHint: String
    val swipeEndHint: String
    val doubleTapEndHint: String
    val doubleTapSegmentHint: String
    val swipeTrimSegmentHint: String
    val confirmDiscardReport: String
    /**
     * Returned by coreVersion(); the forwarding body refers to this exact spelling, so renaming
     * the property means editing that body too.
     */
    val library_version: String
    val instagram: String
    val tiktok: String
    val snapchat: String
    val saveToDevice: String
    val photos: String
    val conversations: String
    val more: String
    val videoAvailable: String
    val quickShareHint: String
    val cannotCombineStarMoments: String
    val starFavoritesHint: String
    val editDurationHint: String
    val descriptionTextLabel: String
    val filtersHint: String
    val selectVideosAction: String
    val filterEmpty: String
    val fortniteEmpty: String
    val rocketLeagueEmpty: String
    /**
     * Returned by victoryRoyale(), and goal by goal(). The LocalizedStrings member names and these
     * property names often differ, so trace a text through its forwarding body, not by matching
     * names.
     */
    val masterfulVictory: String
    val goal: String
    val loadingVideo: String
    val errorDeletingVideo: String
    val shakeToReport: String
    val somethingNotWorking: String
    val ageVerification: String
    val videoCreationAvailable: String
    val videoCreationAvailability: String
    val changesSaved: String
    val changesNew: String
    val changesEdited: String
    val chooseGalleryFile: String
    val attachFiles: String
    val typeFurther: String
    val contactSupport: String
    val reportBug: String
    val accountConnected: String
    val unmute: String
    val mute: String
    val play: String
    val loadingDelayHint: String
    val noVideos: String
    val oneVideoSelected: String
    val oneNewVideo: String
    val confirmDeleteVideo: String
    val deleteVideo: String
    val favoritesFilterOn: String
    val favoritesFilterOff: String
    val commonError: String
    val retry: String
    val feedbackText: String
    val feedbackReceived: String
    val sendFeedback: String
    val describeProblem: String
    val problemsCreating: String
    val settings: String
    val createAnytimeHint: String
    val needHelp: String
    val notificationSettings: String
    val shareLabel: String
    /**
     * Returned by elimination(), not by any delete member; the delete members each read their own
     * property, as listed at delete().
     */
    val deletion: String
    val logoDescription: String
    val thanks: String
    val update: String
    val invalidEmail: String
    val enterValidEmail: String
    val teamSignature: String
    val settingsLabel: String
    val addStickers: String
    val cancelLabel: String
    val instagramStories: String
    val addToFavorites: String
    val removeFromFavorites: String
    val share: String
    val addVideoToFavorites: String
    val removeVideoFromFavorites: String
    val saveFailed: String
    val savedToDevice: String
    val noPhotosAccess: String
    val grantAccessViaSettings: String
    val deleteLabel: String
    val saveToDeviceLabel: String
    val cancelLabelShort: String
    val email: String
    val fortnite: String
    val disconnectWarning: String
    val discardReport: String
    val reportReceived: String
    val noFavorites: String
    val deleteEpicAccount: String
    val epicAccountDeletionNotice: String
    val requiresLogin: String
    val fortniteFilterHint: String
    val starMomentVideosRange: String
    val tutorialTitle: String
    val createInGameHint: String
    /**
     * Returned by longDateFormat(). The date members map crosswise to the property names:
     * shortDateFormat() reads dateFormatDayMonth, shortDateWithYearFormat() reads
     * dateFormatFullDate and longDateWithYearFormat() reads dateFormatLongYear. A change to one
     * pattern reaches only its own member.
     */
    val dateFormatMonthDay: String
    val allVideosWatched: String
    val gameVideo: String
    val enterEmail: String
    val removeSticker: String
    val videoOptions: String
    val savingChanges: String
    val preparing: String
    val collectingData: String
    val dateFormatLongYear: String
    val improveQuestion: String
    val discardSelection: String
    val confirmDiscardSelection: String
    val errorCancel: String
    val ageQuestion: String
    val preparationError: String
    val rocketLeague: String
    val sameEpicAccountHint: String
    val receiveGameVideosHint: String
    val updateRequired: String
    val unavailableNow: String
    val videosLoadFailed: String
    val yes: String
    val no: String
    val suggestImprovement: String
    val fullWidthVideos: String
    val disconnect: String
    val confirmDeleteVideos: String
    val cancelDialog: String
    val appearance: String
    val appDisabled: String
    val interstitialCloseIconDescription: String
    val interstitialDiscardHint: String
    val starMoments: String
    val createVideoToDismissHint: String
    val recordMomentsHint: String
    /**
     * Returned by fenrotixLabel(). logoDescription feeds fenrotixLogo(), teamSignature feeds
     * fenrotixTeam(), epicTermsNotice feeds fenrotixConsent() and appDisabled feeds
     * fenrotixDisabled().
     */
    val appName: String
    val hashtagHint: String
    val stickers: String
    val updated: String
    val tapToContactSupport: String
    val reportFollowUp: String
    val rocketLeagueFilterHint: String
    val saveToDeviceUpper: String
    val editUpper: String
    val viewEula: String
    val accessDenied: String
    val noVideosForFilter: String
    val tapRecordWhenReady: String
    val dateFormatFullDate: String
    val recordScreen: String
    val processingOneVideo: String
    val back: String
    val deleteVideosHint: String
    val continueSelectionUpper: String
    val openSourceLicenses: String
    val dateFormatDayMonth: String
    val takeScreenshot: String
    val dailyVideoQuote: String
    val improvementIdeasHint: String
    val tipTitle: String
    val checkConnection: String
    val faq: String
    val disableConnection: String
    val notifyWhenAvailable: String
    val cancelButton: String
    val deleteAction: String
    val confirmSignOut: String
    val showFilters: String
    val disableConnectionAction: String
    /**
     * Returned by ninePlus(), and plus by plusSign().
     */
    val moreThanNine: String
    val signOutConfirmUpper: String
    val sortedByDateHint: String
    val notEnoughContent: String
    /**
     * Returned by stay(), the only body that reads it.
     */
    val follow: String
    /**
     * The format functions receive every value already as a String, so numbers, sizes, dates and
     * counts must be converted by the caller. Nothing in this interface parses them, and each
     * forwarding body passes its arguments on unchanged and in the same order.
     */
    fun formatPlayerVersion(appVersion: String): String
    fun formatBuildVersion(build: String): String
    fun formatGameFilterOn(gameName: String): String
    fun formatGameFilterOff(gameName: String): String
    fun formatUnseenFilterOn(unseenCount: String): String
    fun formatUnseenFilterOff(unseenCount: String): String
    /**
     * Reached through formatClipsSelected(count). With count "3" the implementation receives
     * exactly "3", as text, with no numeric value attached.
     */
    fun formatSelectedCount(count: String): String
    fun formatClipSelected(clipIndex: String): String
    fun formatFileSize(fileSize: String): String
    fun formatProcessingCount(clipsCount: String): String
    fun formatDeleteCount(count: String): String
    /**
     * Reached through clipCreatedOn(date, time), which keeps the order: clipCreatedOn("d", "t")
     * becomes formatCreatedAt("d", "t"), and the implementation must place the date and time
     * within the text itself.
     */
    fun formatCreatedAt(date: String, time: String): String
    /**
     * Reached through secondsRange(start, end), where start becomes min and end becomes max. So
     * secondsRange("5", "30") calls formatSecondsRange("5", "30"), and nothing here checks that
     * min is not greater than max.
     */
    fun formatSecondsRange(min: String, max: String): String
    /**
     * Two dimension formats exist: resolution(width, height) uses this one and
     * resolutionDescription(width, height) uses formatDimensionsBy. Both take width first, so
     * resolution("1920", "1080") calls formatDimensionsX("1920", "1080").
     */
    fun formatDimensionsX(width: String, height: String): String
    fun formatDimensionsBy(width: String, height: String): String
    /**
     * Reached through formatAnnouncementPage: formatAnnouncementPage("2", "5") calls
     * formatAdPage("2", "5"), current page first and total second.
     */
    fun formatAdPage(currentPage: String, totalPages: String): String
    /**
     * Reached through gameClipTitle(gameName), the only forwarding body that calls it.
     */
    fun gameVideoTitle(gameName: String): String

    /**
     * Each override from here on is a default body in the interface. An implementing class
     * inherits it unless it overrides the member again, and then that class's body replaces the
     * mapping written here for that member alone.
     */
    override fun filterGameDisabled(gameName: String): String = formatGameFilterOff(gameName)
    /**
     * Unlike its neighbours, this forwards to formatSecondsShort, a member this interface does not
     * declare. Its text therefore comes from whatever supplies that member, not from the format
     * functions above.
     */
    override fun appendPluralS(value: String): String = formatSecondsShort(value)
    override fun gameClipTitle(gameName: String): String = gameVideoTitle(gameName)
    override fun filterGameEnabled(gameName: String): String = formatGameFilterOn(gameName)
    override fun resolutionDescription(width: String, height: String): String = formatDimensionsBy(width, height)
    override fun buildLabel(build: String): String = formatBuildVersion(build)
    override fun formatClipsSelected(count: String): String = formatSelectedCount(count)
    override fun filterUnseenEnabled(unseenCount: String): String = formatUnseenFilterOn(unseenCount)
    override fun deleteClipsDescription(count: String): String = formatDeleteCount(count)
    override fun clipsProcessing(clipsCount: String): String = formatProcessingCount(clipsCount)
    override fun resolution(width: String, height: String): String = formatDimensionsX(width, height)
    override fun clipCreatedOn(date: String, time: String): String = formatCreatedAt(date, time)
    override fun videoPlayerVersion(version: String): String = formatPlayerVersion(version)
    override fun selectedClip(clipIndex: String): String = formatClipSelected(clipIndex)
    override fun videoFileSize(fileSize: String): String = formatFileSize(fileSize)
    override fun filterUnseenDisabled(unseenCount: String): String = formatUnseenFilterOff(unseenCount)
    override fun secondsRange(start: String, end: String): String = formatSecondsRange(start, end)
    override fun formatAnnouncementPage(currentPage: String, totalPages: String): String = formatAdPage(currentPage, totalPages)
    override fun swipeEndTimeHint(): String = swipeEndHint
    override fun createClipToDismiss(): String = createVideoToDismissHint
    override fun oneClipSelected(): String = oneVideoSelected
    /**
     * The bare name mute, written without parentheses, resolves to the property of that name, not
     * to this function, so the body reads the text instead of calling itself. The same holds for
     * every override here that returns a property of its own name, such as share() and settings().
     * Adding parentheses would make the call recurse until the stack overflows.
     */
    override fun mute(): String = mute
    /**
     * Each delete member reads its own property: delete() reads deleteLabel, deleteLower() reads
     * deleteShort, deleteCaps() reads deleteUpper, deleteConfirm() reads eraseUpper,
     * deleteAction() reads deleteAction and elimination() reads deletion.
     */
    override fun delete(): String = deleteLabel
    override fun addToDevice(): String = saveToDeviceLabel
    override fun conversations(): String = conversations
    override fun clipPromoText(): String = recordMomentsHint
    override fun fenrotixLabel(): String = appName
    override fun hashtagPromptText(): String = hashtagHint
    override fun stickers(): String = stickers
    override fun send(): String = sendFeedback
    override fun minimumCharactersHint(): String = typeFurther
    override fun share(): String = share
    override fun clippingAvailable(): String = videoCreationAvailable
    override fun requiresLogin(): String = requiresLogin
    override fun favoriteClip(): String = addToFavorites
    override fun createHighlightReel(): String = createStarMoment
    override fun accountOptions(): String = accountOptions
    override fun upToDate(): String = updated
    override fun contactSupportHint(): String = tapToContactSupport
    override fun igStories(): String = instagramStories
    override fun selectClips(): String = selectVideos
    override fun bugFollowUpText(): String = reportFollowUp
    override fun unfavoriteClip(): String = removeFromFavorites
    override fun swipeTrimRegion(): String = swipeTrimSegmentHint
    override fun deleteSticker(): String = removeSticker
    override fun oneNewClip(): String = oneNewVideo
    override fun selectFromGallery(): String = chooseGalleryFile
    override fun cancel(): String = cancelShort
    override fun shortDateWithYearFormat(): String = dateFormatFullDate
    override fun fenrotixTeam(): String = teamSignature
    override fun instagram(): String = instagram
    override fun ageQuestion(): String = ageQuestion
    override fun savedToDevice(): String = savedToDevice
    override fun notificationSettings(): String = notificationSettings
    override fun createClipsRocketLeague(): String = rocketLeagueFilterHint
    override fun discardReport(): String = discardReport
    override fun selectContent(): String = selectVideosAction
    override fun epicAccountHint(): String = sameEpicAccountHint
    override fun feedbackThanks(): String = feedbackReceived
    override fun deleteClip(): String = deleteVideo
    override fun enterEmail(): String = enterEmail
    override fun shakeToReport(): String = shakeToReport
    override fun tapToSelect(): String = tapVideosToSelect
    override fun deleteCaps(): String = deleteUpper
    override fun cancelCaps(): String = errorCancel
    override fun coreVersion(): String = library_version
    override fun preparing(): String = preparing
    override fun deleteEpicAccount(): String = deleteEpicAccount
    override fun discard(): String = discard
    override fun victoryRoyale(): String = masterfulVictory
    override fun contactSupport(): String = contactSupport
    override fun signIn(): String = signInUpper
    override fun doubleTapEndTimeHint(): String = doubleTapEndHint
    /**
     * Reads the upper-case saveToDeviceUpper. saveToDeviceAction() reads saveToDevice and
     * addToDevice() reads saveToDeviceLabel, so three members show three separately stored save
     * texts.
     */
    override fun saveToDevice(): String = saveToDeviceUpper
    override fun edit(): String = editUpper
    override fun deleteClipsPrompt(): String = confirmDeleteVideos
    override fun viewEula(): String = viewEula
    override fun fortniteEmpty(): String = fortniteEmpty
    override fun accessDenied(): String = accessDenied
    override fun noPhotosAccess(): String = noPhotosAccess
    override fun howToCreateClips(): String = howToCreateUpper
    override fun clipUnavailable(): String = videoUnavailable
    override fun highlightReel(): String = starMoments
    override fun cancelHighlight(): String = cancelDialog
    override fun watch(): String = viewUpper
    override fun createClipsFortnite(): String = fortniteFilterHint
    override fun longDateFormat(): String = dateFormatMonthDay
    override fun agree(): String = acceptUpper
    override fun update(): String = updateUpper
    override fun noClipsInFilter(): String = noVideosForFilter
    override fun pressRecordWhenReady(): String = tapRecordWhenReady
    override fun longDateWithYearFormat(): String = dateFormatLongYear
    override fun startScreenRecording(): String = recordScreen
    override fun favoritesFilterEnabled(): String = favoritesFilterOn
    override fun oneClipProcessing(): String = processingOneVideo
    override fun savingEdits(): String = savingChanges
    override fun settings(): String = settings
    override fun invalidEmailPrompt(): String = enterValidEmail
    override fun collectingData(): String = collectingData
    override fun addStickers(): String = addStickers
    override fun deleteLower(): String = deleteShort
    override fun favoritesFilterDisabled(): String = favoritesFilterOff
    override fun back(): String = back
    override fun deleteAccount(): String = deleteAccountUpper
    override fun fenrotixConsent(): String = epicTermsNotice
    override fun trashHint(): String = deleteVideosHint
    override fun deleteClipFailed(): String = errorDeletingVideo
    override fun favoriteClipLabel(): String = addVideoToFavorites
    override fun havingTrouble(): String = problemsCreating
    /**
     * Returns the cancelLabel property; as with mute(), the absence of parentheses keeps this body
     * from calling itself.
     */
    override fun cancelLabel(): String = cancelLabel
    override fun tiktok(): String = tiktok
    override fun clipAvailable(): String = videoAvailable
    override fun clipTrimRegion(): String = cropRegion
    override fun unfavoriteClipLabel(): String = removeVideoFromFavorites
    override fun saveToDeviceAction(): String = saveToDevice
    override fun improveExperience(): String = improveQuestion
    override fun fullWidthClips(): String = fullWidthVideos
    override fun addAttachments(): String = attachFiles
    override fun continueEditing(): String = continueEditing
    override fun disagree(): String = declineUpper
    override fun useFiltersHint(): String = filtersHint
    override fun continueSelection(): String = continueSelectionUpper
    override fun shareAction(): String = shareUpper
    override fun editLengthHint(): String = editDurationHint
    override fun favoriteHint(): String = starFavoritesHint
    override fun changeDisplayMode(): String = switchToPanoramicHint
    override fun play(): String = play
    override fun cancelPrompt(): String = cancelUpper
    override fun cancelAction(): String = cancelLabelShort
    override fun legal(): String = legal
    override fun no(): String = no
    override fun widescreenMode(): String = panoramicMode
    override fun openSettings(): String = openSettingsUpper
    override fun description(): String = descriptionTextLabel
    override fun rocketLeagueEmpty(): String = rocketLeagueEmpty
    override fun edited(): String = changesEdited
    override fun clipsDelayHint(): String = loadingDelayHint
    override fun openSourceLicenses(): String = openSourceLicenses
    override fun newTipHint(): String = tapForNewTip
    override fun noClips(): String = noVideos
    override fun galleryAccessText(): String = galleryAccessNotice
    override fun allowPermissionRationale(): String = grantAccessViaSettings
    override fun shortDateFormat(): String = dateFormatDayMonth
    override fun discardChanges(): String = discardChangesUpper
    override fun newLabel(): String = changesNew
    override fun noFavorites(): String = noFavorites
    override fun fenrotixLogo(): String = logoDescription
    override fun thankYou(): String = thanks
    override fun shareLower(): String = shareLabel
    override fun deleteAccountWarning(): String = epicAccountDeletionNotice
    override fun done(): String = done
    override fun fenrotixDisabled(): String = appDisabled
    override fun reportCollected(): String = reportReceived
    override fun doubleTapTrimHint(): String = doubleTapSegmentHint
    override fun quickShareHint(): String = quickShareHint
    override fun rocketLeague(): String = rocketLeague
    override fun takeScreenshot(): String = takeScreenshot
    /**
     * closeLower() reads interstitialCloseIconDescription while close() reads closeUpper, so the
     * two close texts are stored apart.
     */
    override fun closeLower(): String = interstitialCloseIconDescription
    override fun logoutAction(): String = signOutUpper
    override fun photos(): String = photos
    override fun discardAndExit(): String = discardAndExit
    override fun mandatoryUpdate(): String = updateRequired
    override fun clippingAnytime(): String = createAnytimeHint
    override fun clipADayQuote(): String = dailyVideoQuote
    override fun email(): String = email
    override fun improvementDescription(): String = improvementIdeasHint
    override fun unableToLoadClips(): String = videosNotLoaded
    override fun preparationFailed(): String = preparationError
    override fun fenrotixTipHeader(): String = tipTitle
    override fun needHelp(): String = needHelp
    override fun typeMessage(): String = describeProblem
    override fun gameClip(): String = gameVideo
    override fun somethingWentWrong(): String = commonError
    override fun swipeStartTime(): String = swipeStartHint
    override fun reportBugAction(): String = reportBugUpper
    override fun more(): String = more
    override fun trimEndHandle(): String = trimEndAdjuster
    /**
     * Reads the plain accept property, whereas agree() reads acceptUpper.
     */
    override fun ok(): String = accept
    override fun checkConnection(): String = checkConnection
    override fun elimination(): String = deletion
    override fun goal(): String = goal
    override fun faq(): String = faq
    /**
     * Reads disableConnectionAction, while disableConnection() further down reads the property of
     * its own name.
     */
    override fun disableConnectionLabel(): String = disableConnectionAction
    override fun trimStartHandle(): String = trimStartAdjuster
    override fun unmute(): String = unmute
    override fun notifyClipReady(): String = notifyWhenAvailable
    override fun discardReportPrompt(): String = confirmDiscardReport
    override fun fenrotixUnavailable(): String = unavailableNow
    /**
     * Reads the plain update property, whereas update() reads updateUpper; the member names do not
     * line up with the property names.
     */
    override fun upgrade(): String = update
    override fun suggestImprovement(): String = suggestImprovement
    override fun filterEmpty(): String = filterEmpty
    /**
     * Three settings texts are kept apart: settingsTitle() reads settingsTitle, settings() reads
     * settings and settingsLabel() reads settingsLabel.
     */
    override fun settingsTitle(): String = settingsTitle
    override fun disconnect(): String = disconnect
    override fun appearance(): String = appearance
    override fun fortnite(): String = fortnite
    override fun discardEditsPrompt(): String = confirmDiscardChanges
    override fun tutorial(): String = tutorialUpper
    override fun createClipsInGame(): String = createInGameHint
    override fun highlightReelLimits(): String = starMomentVideosRange
    override fun retry(): String = retry
    override fun clipOptions(): String = videoOptions
    override fun cancelButton(): String = cancelButton
    override fun reportDetailsHint(): String = feedbackText
    override fun bugDescription(): String = somethingNotWorking
    override fun ageVerification(): String = ageVerification
    override fun deleteConfirm(): String = eraseUpper
    override fun deleteAction(): String = deleteAction
    override fun logoutPrompt(): String = confirmSignOut
    override fun showFiltering(): String = showFilters
    override fun invalidEmail(): String = invalidEmail
    override fun loadingClip(): String = loadingVideo
    override fun discardSelectionPrompt(): String = confirmDiscardSelection
    override fun disableConnection(): String = disableConnection
    override fun plusSign(): String = plus
    override fun yes(): String = yes
    override fun logout(): String = signOut
    override fun close(): String = closeUpper
    override fun ninePlus(): String = moreThanNine
    override fun connectedAccount(): String = accountConnected
    override fun doubleTapStartHint(): String = doubleTapStartHint
    override fun deleteClipPrompt(): String = confirmDeleteVideo
    override fun editSaved(): String = changesSaved
    override fun savedToDeviceFailed(): String = saveFailed
    override fun logoutConfirm(): String = signOutConfirmUpper
    override fun selectToPlay(): String = selectToOpen
    override fun discardSelection(): String = discardSelection
    override fun gameClipsSignInHint(): String = receiveGameVideosHint
    override fun disconnectWarning(): String = disconnectWarning
    override fun library(): String = library
    override fun clipsOrderHint(): String = sortedByDateHint
    override fun tutorialLabel(): String = tutorialTitle
    override fun insufficientContent(): String = notEnoughContent
    override fun stay(): String = follow
    override fun clipsFailedToLoad(): String = videosLoadFailed
    override fun dismissAnnouncement(): String = interstitialDiscardHint
    override fun save(): String = saveUpper
    override fun cannotCombineHighlightReels(): String = cannotCombineStarMoments
    override fun reportBugLabel(): String = reportBug
    override fun snapchat(): String = snapchat
    override fun watchedAllClips(): String = allVideosWatched
    override fun clippingNowAvailable(): String = videoCreationAvailability
    override fun settingsLabel(): String = settingsLabel
    override fun disconnectCaps(): String = disconnectUpper
    override fun continueLabel(): String = continueUpper
    /**
     * Reads discardUpper. discard(), discardChanges(), discardAndExit(), discardSelection() and
     * discardReport() each read their own discard property, so none of them shares a text with
     * this one.
     */
    override fun dismiss(): String = discardUpper
}
