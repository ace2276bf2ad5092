package app.localization

/**
 * The strings of one language: each table (AppStrings for English, FrenchStrings, ...) overrides
 * every member with its own text. The members are named as in the English table; the names the
 * callers read, further down, return the member of the same text.
 */
interface LocalizedStrings {
    fun filterGameDisabled(gameName: String): String
    fun formatSeconds(value: String): String
    fun formatBytes(value: String): String
    fun appendPluralS(value: String): String
    fun gameClipTitle(gameName: String): String
    fun filterGameEnabled(gameName: String): String
    fun resolutionDescription(width: String, height: String): String
    fun buildLabel(build: String): String
    fun formatClipsSelected(count: String): String
    fun filterUnseenEnabled(unseenCount: String): String
    fun deleteClipsDescription(count: String): String
    fun joinWithSpace(first: String, second: String): String
    fun clipsProcessing(clipsCount: String): String
    fun resolution(width: String, height: String): String
    fun clipCreatedOn(date: String, time: String): String
    fun videoPlayerVersion(version: String): String
    fun selectedClip(clipIndex: String): String
    fun videoFileSize(fileSize: String): String
    fun filterUnseenDisabled(unseenCount: String): String
    fun formatKilobytes(value: String): String
    fun secondsRange(start: String, end: String): String
    fun formatAnnouncementPage(currentPage: String, totalPages: String): String
    fun formatGigabytes(value: String): String
    fun formatMegabytes(value: String): String
    fun swipeEndTimeHint(): String
    fun createClipToDismiss(): String
    fun oneClipSelected(): String
    fun mute(): String
    fun delete(): String
    fun addToDevice(): String
    fun conversations(): String
    fun clipPromoText(): String
    fun fenrotixLabel(): String
    fun hashtagPromptText(): String
    fun stickers(): String
    fun send(): String
    fun minimumCharactersHint(): String
    fun share(): String
    fun clippingAvailable(): String
    fun requiresLogin(): String
    fun favoriteClip(): String
    fun createHighlightReel(): String
    fun accountOptions(): String
    fun upToDate(): String
    fun contactSupportHint(): String
    fun igStories(): String
    fun selectClips(): String
    fun bugFollowUpText(): String
    fun unfavoriteClip(): String
    fun swipeTrimRegion(): String
    fun deleteSticker(): String
    fun oneNewClip(): String
    fun selectFromGallery(): String
    fun cancel(): String
    fun shortDateWithYearFormat(): String
    fun fenrotixTeam(): String
    fun instagram(): String
    fun ageQuestion(): String
    fun savedToDevice(): String
    fun notificationSettings(): String
    fun createClipsRocketLeague(): String
    fun discardReport(): String
    fun selectContent(): String
    fun epicAccountHint(): String
    fun feedbackThanks(): String
    fun deleteClip(): String
    fun enterEmail(): String
    fun shakeToReport(): String
    fun tapToSelect(): String
    fun deleteCaps(): String
    fun cancelCaps(): String
    fun coreVersion(): String
    fun preparing(): String
    fun deleteEpicAccount(): String
    fun discard(): String
    fun victoryRoyale(): String
    fun contactSupport(): String
    fun signIn(): String
    fun doubleTapEndTimeHint(): String
    fun saveToDevice(): String
    fun edit(): String
    fun deleteClipsPrompt(): String
    fun viewEula(): String
    fun fortniteEmpty(): String
    fun accessDenied(): String
    fun noPhotosAccess(): String
    fun howToCreateClips(): String
    fun clipUnavailable(): String
    fun highlightReel(): String
    fun cancelHighlight(): String
    fun watch(): String
    fun createClipsFortnite(): String
    fun longDateFormat(): String
    fun agree(): String
    fun update(): String
    fun noClipsInFilter(): String
    fun pressRecordWhenReady(): String
    fun longDateWithYearFormat(): String
    fun startScreenRecording(): String
    fun favoritesFilterEnabled(): String
    fun oneClipProcessing(): String
    fun savingEdits(): String
    fun settings(): String
    fun invalidEmailPrompt(): String
    fun collectingData(): String
    fun addStickers(): String
    fun deleteLower(): String
    fun favoritesFilterDisabled(): String
    fun back(): String
    fun deleteAccount(): String
    fun fenrotixConsent(): String
    fun trashHint(): String
    fun deleteClipFailed(): String
    fun favoriteClipLabel(): String
    fun havingTrouble(): String
    fun cancelLabel(): String
    fun tiktok(): String
    fun clipAvailable(): String
    fun clipTrimRegion(): String
    fun unfavoriteClipLabel(): String
    fun saveToDeviceAction(): String
    fun improveExperience(): String
    fun fullWidthClips(): String
    fun addAttachments(): String
    fun continueEditing(): String
    fun disagree(): String
    fun useFiltersHint(): String
    fun continueSelection(): String
    fun shareAction(): String
    fun editLengthHint(): String
    fun favoriteHint(): String
    fun changeDisplayMode(): String
    fun play(): String
    fun cancelPrompt(): String
    fun cancelAction(): String
    fun legal(): String
    fun no(): String
    fun widescreenMode(): String
    fun openSettings(): String
    fun description(): String
    fun rocketLeagueEmpty(): String
    fun edited(): String
    fun clipsDelayHint(): String
    fun openSourceLicenses(): String
    fun newTipHint(): String
    fun noClips(): String
    fun galleryAccessText(): String
    fun allowPermissionRationale(): String
    fun shortDateFormat(): String
    fun discardChanges(): String
    fun newLabel(): String
    fun noFavorites(): String
    fun fenrotixLogo(): String
    fun thankYou(): String
    fun shareLower(): String
    fun deleteAccountWarning(): String
    fun done(): String
    fun fenrotixDisabled(): String
    fun reportCollected(): String
    fun doubleTapTrimHint(): String
    fun quickShareHint(): String
    fun rocketLeague(): String
    fun takeScreenshot(): String
    fun closeLower(): String
    fun logoutAction(): String
    fun photos(): String
    fun discardAndExit(): String
    fun mandatoryUpdate(): String
    fun clippingAnytime(): String
    fun clipADayQuote(): String
    fun email(): String
    fun improvementDescription(): String
    fun unableToLoadClips(): String
    fun preparationFailed(): String
    fun fenrotixTipHeader(): String
    fun needHelp(): String
    fun typeMessage(): String
    fun gameClip(): String
    fun somethingWentWrong(): String
    fun swipeStartTime(): String
    fun reportBugAction(): String
    fun more(): String
    fun trimEndHandle(): String
    fun ok(): String
    fun checkConnection(): String
    fun elimination(): String
    fun goal(): String
    fun faq(): String
    fun disableConnectionLabel(): String
    fun trimStartHandle(): String
    fun unmute(): String
    fun notifyClipReady(): String
    fun discardReportPrompt(): String
    fun fenrotixUnavailable(): String
    fun upgrade(): String
    fun suggestImprovement(): String
    fun filterEmpty(): String
    fun settingsTitle(): String
    fun disconnect(): String
    fun appearance(): String
    fun fortnite(): String
    fun discardEditsPrompt(): String
    fun tutorial(): String
    fun createClipsInGame(): String
    fun highlightReelLimits(): String
    fun retry(): String
    fun clipOptions(): String
    fun cancelButton(): String
    fun reportDetailsHint(): String
    fun bugDescription(): String
    fun ageVerification(): String
    fun deleteConfirm(): String
    fun deleteAction(): String
    fun logoutPrompt(): String
    fun showFiltering(): String
    fun invalidEmail(): String
    fun loadingClip(): String
    fun discardSelectionPrompt(): String
    fun disableConnection(): String
    fun plusSign(): String
    fun yes(): String
    fun logout(): String
    fun close(): String
    fun ninePlus(): String
    fun connectedAccount(): String
    fun doubleTapStartHint(): String
    fun deleteClipPrompt(): String
    fun editSaved(): String
    fun savedToDeviceFailed(): String
    fun logoutConfirm(): String
    fun selectToPlay(): String
    fun discardSelection(): String
    fun gameClipsSignInHint(): String
    fun disconnectWarning(): String
    fun library(): String
    fun clipsOrderHint(): String
    fun tutorialLabel(): String
    fun insufficientContent(): String
    fun stay(): String
    fun clipsFailedToLoad(): String
    fun dismissAnnouncement(): String
    fun save(): String
    fun cannotCombineHighlightReels(): String
    fun reportBugLabel(): String
    fun snapchat(): String
    fun watchedAllClips(): String
    fun clippingNowAvailable(): String
    fun settingsLabel(): String
    fun disconnectCaps(): String
    fun continueLabel(): String
    fun dismiss(): String

    // The names the screens and sync managers read, each the member of the same text.
    fun deleteClipError(): String = deleteClipFailed()
    fun clipDeletionFailed(): String = deleteClipFailed()
    fun savingClipTitle(): String = savingEdits()
    fun clipSavedTitle(): String = editSaved()
    fun onboardingBannerTitle(): String = clippingAvailable()
    fun noExternalAuthsSubtitle(): String = clippingNowAvailable()
    fun onboardingBannerButton(): String = howToCreateClips()
    fun clippingTutorialNotificationTitle(): String = havingTrouble()
    fun clippingTutorialNotificationBody(): String = epicAccountHint()
    fun overlayTitle(): String = preparing()
    fun overlayButtonLabel(): String = cancelCaps()
    fun getScreenshotsUnfavoriteForAll(): String = favoritesFilterEnabled()
    fun getScreenshotsFilterFavoriteForAll(): String = favoritesFilterDisabled()
    fun onboardingTip1(): String = useFiltersHint()
    fun onboardingTip2(): String = favoriteHint()
    fun onboardingTip3(): String = editLengthHint()
    fun onboardingTip4(): String = quickShareHint()
    fun onboardingTip5(): String = clipsOrderHint()
    fun onboardingTip6(): String = trashHint()
    fun onboardingTip7(): String = clippingAnytime()
    fun onboardingTip8(): String = clipADayQuote()
    fun onboardingTip9(): String = hashtagPromptText()
    fun onboardingTipTitle(): String = fenrotixTipHeader()
    fun onboardingTipNextButton(): String = newTipHint()
    fun tutorialTitle(): String = howToCreateClips()
    fun selectClipsIconLabel(): String = selectClips()
    fun headerActionButtonLabel(): String = settings()
    fun closeButtonLabel(): String = dismissAnnouncement()
    fun toCancel(): String = cancelCaps()
    fun createPlaylistButton(): String = createHighlightReel()
    fun discardSelectionTextTitle(): String = discardSelection()
    fun discardSelectionBodyText(): String = discardSelectionPrompt()
    fun libraryEmptyTitle(): String = noClips()
    fun libraryEmptyDescription(): String = createClipsInGame()
    fun noFilteredClipsTitle(): String = filterEmpty()
    fun noFilteredClipsDescription(): String = noClipsInFilter()
    fun noClipsFoundTitle(): String = noClips()
    fun noClipsFoundDescription(): String = createClipsInGame()
    fun noStandardClipsTitle(): String = fortniteEmpty()
    fun noStandardClipsDescription(): String = createClipsFortnite()
    fun noSpecialClipsTitle(): String = rocketLeagueEmpty()
    fun noSpecialClipsDescription(): String = createClipsRocketLeague()
    fun unseenFilterEmptyTitle(): String = filterEmpty()
    fun unseenFilterEmptyDescription(): String = watchedAllClips()
    fun favoritesEmptyTitle(): String = noFavorites()
    fun favoritesEmptyDescription(): String = favoriteHint()
    fun primaryDateFormat(): String = longDateWithYearFormat()
    fun secondaryDateFormat(): String = longDateFormat()
    fun oneUnseenClipLabel(): String = oneNewClip()
    fun manyUnseenClipsLabel(): String = ninePlus()
    fun newClipLabel(): String = newLabel()
    fun editedClipLabel(): String = edited()
    fun eliminationLabel(): String = elimination()
    fun goalReplayLabel(): String = goal()
    fun victoryRoyaleLabel(): String = victoryRoyale()
    fun compositeClipLabel(): String = highlightReel()
    fun clipSelectLabel(): String = selectToPlay()
    fun dismissButtonText(): String = dismiss()
    fun unfavoriteButtonText(): String = unfavoriteClip()
    fun favoriteButtonText(): String = favoriteClip()
    fun saveToDeviceButtonText(): String = saveToDeviceAction()
    fun clipMenuButtonText(): String = clipOptions()
    fun clipDismissLabel(): String = tapToSelect()
    fun primaryActionButtonText(): String = share()
    fun libraryHeaderSubtitle(): String = library()
    fun filterLabel(): String = showFiltering()
    fun dismissLabel(): String = useFiltersHint()
    fun badgeOverflowLabel(): String = ninePlus()
    fun cancelableAlertTitle(): String = deleteClip()
    fun cancelableAlertBody(): String = deleteClipPrompt()
    fun cancelableAlertAiStickerBody(): String = deleteClipsPrompt()
    fun cancelableAlertRetryButton(): String = deleteConfirm()
    fun cancelableAlertDismissButton(): String = cancelButton()
    fun headerTitle(): String = selectClips()
    fun closeAccessibilityText(): String = close()
    fun singularSelectionTitle(): String = oneClipSelected()
    fun pluralSelectionTitle(count: String): String = formatClipsSelected(count)
    fun bannerSubtitle(): String = tapToSelect()
    fun deleteButtonTitle(): String = delete()
    fun deleteButtonAccessibilityText(count: String): String = deleteClipsDescription(count)
    fun highlightReelsTitle(): String = highlightReel()
    fun highlightReelsSubtitle(): String = highlightReelLimits()
    fun combineButtonTitle(): String = createHighlightReel()
    fun tutorialButton1(): String = clippingAnytime()
    fun tutorialButton2(): String = watch()
    fun tutorialButton3(): String = plusSign()
    fun paginationErrorMessage(): String = unableToLoadClips()
    fun paginationRetryButton(): String = retry()
    fun loadingMessage(): String = loadingClip()
    fun editClipText(): String = edit()
    fun stickersText(): String = stickers()
    fun errorText(): String = clipUnavailable()
    fun dismissTitle(): String = done()
    fun cancelTitle(): String = cancelButton()
    fun saveToDeviceTitle(): String = saveToDevice()
    fun shareTitle(): String = shareAction()
    fun shareWidgetTitle(): String = share()
    fun storyShareTitle(): String = igStories()
    fun moreShareTitle(): String = more()
    fun deleteAccountDialogTitle(): String = deleteEpicAccount()
    fun deleteAccountDialogMessage(): String = deleteAccountWarning()
    fun deleteAccountDialogConfirm(): String = deleteAccount()
    fun deleteAccountDialogCancel(): String = cancelCaps()
    fun disconnectAccountDialogTitle(): String = disableConnection()
    fun disconnectAccountDialogMessage(): String = disconnectWarning()
    fun disconnectAccountDialogConfirm(): String = disconnectCaps()
    fun disconnectAccountDialogCancel(): String = cancelCaps()
    fun unseenFilterClipsAlreadySelected(unseenCount: String): String = filterUnseenEnabled(unseenCount)
    fun unseenFilterClipsNotSelected(unseenCount: String): String = filterUnseenDisabled(unseenCount)
    fun filterByAccessibilityLabelAlreadySelected(gameName: String): String = filterGameEnabled(gameName)
    fun filterByAccessibilityLabelNotSelected(gameName: String): String = filterGameDisabled(gameName)
    fun selectionPositionDescription(clipIndex: String): String = selectedClip(clipIndex)
    fun formatSecondsShort(value: String): String = appendPluralS(value)
    fun mobileVersion(build: String): String = buildLabel(build)
    fun playerVersion(version: String): String = videoPlayerVersion(version)
    fun gigabytes(value: String): String = formatGigabytes(value)
    fun megabytes(value: String): String = formatMegabytes(value)
    fun kilobytes(value: String): String = formatKilobytes(value)
    fun bytes(value: String): String = formatBytes(value)
    fun fileSize(fileSize: String): String = videoFileSize(fileSize)
    fun serviceAnnouncementPositionLabel(alertCount: String, totalAlerts: String): String = formatAnnouncementPage(alertCount, totalAlerts)
    val localizedTitle: String get() = preparationFailed()
    val settingsDisableConnection: String get() = disableConnection()
    val settingsFaq: String get() = faq()
    val settingsContactSupport: String get() = contactSupport()
    val settingsContactSupportDescription: String get() = contactSupportHint()
    val manageNotificationsSectionHeader: String get() = notificationSettings()
    val clipCreatedNotificationSettingTitle: String get() = notifyClipReady()
    val appearanceSettingsHeader: String get() = appearance()
    val widescreenModeSettingTitle: String get() = widescreenMode()
    val widescreenModeSettingDescription: String get() = fullWidthClips()
    val accountSectionHeader: String get() = accountOptions()
    val deleteAccountButtonText: String get() = deleteEpicAccount()
    val licenseSettingsTitle: String get() = openSourceLicenses()
    val quatenorVersion: String get() = coreVersion()
    val reportBugTitle: String get() = reportBugLabel()
    val reportBugDescription: String get() = bugDescription()
    fun addFromGallery(): String = selectFromGallery()
    fun addScreenRec(): String = startScreenRecording()
    fun addScreenshot(): String = takeScreenshot()
    fun commentHintFeedback(): String = improveExperience()
    fun commentHintReportBug(): String = reportDetailsHint()
    fun conversationHeader(): String = conversations()
    fun conversationReplyHint(): String = typeMessage()
    fun conversationSend(): String = send()
    fun conversationTeamText(): String = fenrotixTeam()
    fun descriptionText(): String = description()
    fun discardChangesMessage(): String = discardEditsPrompt()
    fun discardChangesTitle(): String = discardChanges()
    fun discardDialogBody(): String = discardReportPrompt()
    fun discardDialogNegativeAction(): String = cancelCaps()
    fun discardDialogPositiveAction(): String = discardAndExit()
    fun discardDialogTitle(): String = discardReport()
    fun discardLabel(): String = discard()
    fun emailText(): String = email()
    fun emailFieldHint(): String = enterEmail()
    fun feedbackDescription(): String = improvementDescription()
    fun feedbackTitle(): String = suggestImprovement()
    fun invalidCommentMessage(): String = minimumCharactersHint()
    fun invalidCommentTitle(): String = insufficientContent()
    fun invalidEmailMessage(): String = invalidEmailPrompt()
    fun invalidEmailTitle(): String = invalidEmail()
    fun invocationHeader(): String = needHelp()
    fun permissionDialogGalleryMessage(): String = galleryAccessText()
    fun permissionDialogGalleryTitle(): String = accessDenied()
    fun permissionDialogOkButton(): String = ok()
    fun permissionDialogSettingsButton(): String = openSettings()
    fun photoPicker(): String = photos()
    fun recordScreenHint(): String = pressRecordWhenReady()
    fun reportBug(): String = reportBugLabel()
    fun reportBugDescription(): String = bugDescription()
    fun thankYouMessage(): String = feedbackThanks()
    fun thankYouTitle(): String = thankYou()
    fun cancelEditsLabel(): String = discardChanges()
    fun closeLabel(): String = close()
    val stickersTitle: String get() = stickers()
    val defaultClipTitle: String get() = gameClip()
}
