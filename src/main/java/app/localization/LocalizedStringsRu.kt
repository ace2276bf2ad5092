/*
 * Adapts LocalizedStrings to a second set of abstract members with descriptive names, most of them
 * get-prefixed, so a class that implements those members also gets the LocalizedStrings members
 * overridden here. The interface holds no state. Each override at the bottom is a one-line default
 * body that calls exactly one abstract member and passes its String arguments on unchanged and in
 * order. For example, formatSeconds("30") returns appendSeconds("30"). The abstract names are not
 * always the LocalizedStrings names reworded, so the pairing written in each override line is what
 * decides which text a caller sees.
 */
package app.localization

/**
 * The strings of one language under the member names the Russian table (ClipStrings2) gives them; each member of LocalizedStrings returns the one of the same text.
 */
interface LocalizedStringsRu : LocalizedStrings {
    /**
     * None of the members from here down to getDisconnectCapsAlt has a body, so a non-abstract
     * implementor must supply all of them. The ones taking parameters mostly call them s and s1,
     * and callers fill them by position.
     */
    fun gameFilterDisabled(s: String): String
    fun appendSeconds(s: String): String
    fun appendBytes(s: String): String
    /**
     * appendPluralS forwards to appendSecondsShort, not to appendSeconds; formatSeconds is the one
     * that uses appendSeconds. Both receive the caller's value unchanged.
     */
    fun appendSecondsShort(s: String): String
    fun clipFromGame(s: String): String
    fun gameFilterEnabled(s: String): String
    /**
     * resolution uses formatDimensions and resolutionDescription uses formatDimensionsOn, each
     * with width first and height second. For example, resolution("1280", "720") returns
     * formatDimensions("1280", "720").
     */
    fun formatDimensions(width: String, height: String): String
    fun selectedClipCount(s: String): String
    fun unseenFilterEnabled(s: String): String
    /**
     * This one-argument deleteClipsPrompt overloads the no-argument deleteClipsPrompt that
     * LocalizedStrings declares and that is overridden below. Kotlin picks by argument count:
     * deleteClipsDescription("4") reaches this abstract member, while deleteClipsPrompt() returns
     * getConfirmDeleteClips().
     */
    fun deleteClipsPrompt(s: String): String
    fun processingClipCount(s: String): String
    fun formatDimensionsOn(width: String, height: String): String
    /**
     * clipCreatedOn passes date as s and time as s1, in that order.
     */
    fun clipCreatedAt(s: String, s1: String): String
    fun playerVersionLabel(s: String): String
    fun selectedClipLabel(s: String): String
    fun videoSizeLabel(s: String): String
    fun unseenFilterDisabled(s: String): String
    /**
     * The four size formatters map one-to-one by unit: formatKilobytes to appendKilobytes,
     * formatMegabytes to appendMegabytes, formatGigabytes to appendGigabytes and formatBytes to
     * appendBytes. The value arrives already formatted as text, so any rounding happens before the
     * call.
     */
    fun appendKilobytes(s: String): String
    fun durationRange(s: String, s1: String): String
    /**
     * formatAnnouncementPage forwards currentPage and totalPages in that order. Page 3 of 7
     * arrives as adPageLabel("3", "7"), so whether pages count from 0 or 1 is settled by the
     * caller.
     */
    fun adPageLabel(currentPage: String, totalPages: String): String
    fun appendGigabytes(s: String): String
    fun appendMegabytes(s: String): String
    /**
     * The no-argument getters start here. Each is called from exactly one override below, and that
     * override need not share its wording. For instance, getDeleteAction is what discard returns,
     * not deleteAction.
     */
    fun getHintSwipeEndTime(): String
    fun getHintCreateClipToDismiss(): String
    fun getSelectedOneClip(): String
    fun getMute(): String
    /**
     * Several delete-type getters exist side by side: delete reads getDelete, deleteCaps reads
     * getDeleteCaps, deleteLower reads getDeleteShort, deleteAction reads getDeleteCapsConfirm and
     * deleteConfirm reads getDeleteLower.
     */
    fun getDelete(): String
    fun getAddToDevice(): String
    fun getDialogs(): String
    fun getShareMomentsHint(): String
    fun getFenroTixTitle(): String
    fun getFenroTixHint(): String
    fun getStickers(): String
    fun getSend(): String
    fun getMinTwoCharsHint(): String
    fun getShare(): String
    fun getCanMakeClips(): String
    fun getLoginRequired(): String
    fun getAddClipToFavorites(): String
    fun getCreateHighlightsCaps(): String
    fun getAccountSettings(): String
    fun getUpdated(): String
    fun getContactSupportHint(): String
    fun getStoriesInIg(): String
    fun getSelectClips(): String
    fun getErrorConsiderHint(): String
    fun getRemoveFromFavorites(): String
    fun getShareClipHint(): String
    fun getDeleteSticker(): String
    fun getOneNewClip(): String
    fun getPickGalleryFile(): String
    /**
     * The cancel-type members of LocalizedStrings use seven different getters: cancel reads
     * getCancel, cancelButton getCancelCaps, cancelAction getCancelCapsButton, cancelHighlight
     * getCancelDialogCaps, cancelCaps getCancelChoice, cancelPrompt getMenuCaps and cancelLabel
     * getCancelLabel. Check the override line before reusing any of them.
     */
    fun getCancel(): String
    fun getDateFormatShort(): String
    fun getTeamLabel(): String
    fun getInstagramName(): String
    fun getAgeQuestion(): String
    fun getSavedToDevice(): String
    fun getNotificationSettings(): String
    fun getCreateRocketLeagueClipsHint(): String
    fun getDeleteReport(): String
    fun getChooseMaterials(): String
    fun getSameAccountHint(): String
    fun getReviewThanks(): String
    fun getDeleteClip(): String
    fun getEnterEmailPrompt(): String
    fun getShakeToReport(): String
    fun getTapMaterialToSelect(): String
    fun getDeleteCaps(): String
    fun getCancelCaps(): String
    fun getLibraryVersion(): String
    fun getPreparing(): String
    fun getDeleteEpicAccount(): String
    fun getDeleteAction(): String
    fun getRoyalVictory(): String
    fun getContactSupport(): String
    fun getSignInCaps(): String
    fun getDoubleTapEndClipHint(): String
    fun getSaveToDeviceCaps(): String
    fun getEditCaps(): String
    fun getConfirmDeleteClips(): String
    fun getEulaLabel(): String
    fun getFortniteEmpty(): String
    fun getAccessDenied(): String
    fun getNoPhotoAccess(): String
    fun getHowToCreateClips(): String
    fun getClipUnavailable(): String
    fun getHighlightMoments(): String
    fun getCancelCapsButton(): String
    fun getWatchCaps(): String
    fun getCreateFortniteClipsHint(): String
    fun getDateFormatLong(): String
    fun getAcceptCaps(): String
    fun getUpdateCaps(): String
    fun getNoClipMatchesFilter(): String
    fun getRecordWhenReadyHint(): String
    fun getDateFormatYear(): String
    fun getStartScreenRecording(): String
    fun getFilterByFavoritesEnabled(): String
    fun getProcessingOneClip(): String
    fun getSaveChanges(): String
    /**
     * settings reads getSettingsLabel, settingsTitle reads getSettings and settingsLabel reads
     * getSettingsCaps. The getter names here do not line up with the LocalizedStrings names they
     * serve.
     */
    fun getSettingsLabel(): String
    fun getEnterCurrentEmailPrompt(): String
    fun getCollectingData(): String
    fun getAddStickers(): String
    fun getDeleteShort(): String
    fun getFilterFavoritesDisabled(): String
    fun getBack(): String
    fun getDeleteAccountCaps(): String
    fun getFenrotixConsentText(): String
    fun getDeleteClipsHint(): String
    fun getDeleteClipFailed(): String
    fun getAddToFavorites(): String
    fun getTrimTroubleQuestion(): String
    fun getCancelLabel(): String
    fun getTiktokName(): String
    fun getClipAvailable(): String
    fun getClipAreaLabel(): String
    fun getRemoveFromFavoritesLong(): String
    fun getSaveToDeviceLabel(): String
    fun getImprovementQuestion(): String
    fun getFullWidthClipsHint(): String
    fun getAttachFiles(): String
    fun getMustEditCaps(): String
    fun getNotAcceptCaps(): String
    fun getFiltersHint(): String
    fun getMustSelectCaps(): String
    fun getUnsubscribeCaps(): String
    fun getTrimClipHint(): String
    fun getStarsHint(): String
    fun getChangeDisplayMode(): String
    fun getPlayCaps(): String
    fun getCancelDialogCaps(): String
    fun getCancelChoice(): String
    fun getRights(): String
    fun getNoCaps(): String
    fun getWidescreen(): String
    fun getOpenSettingsCaps(): String
    fun getDescription(): String
    fun getRocketLeagueEmpty(): String
    fun getEdited(): String
    fun getExportQueueHint(): String
    fun getOpenSourceLicenses(): String
    fun getWaitForTip(): String
    fun getNoClips(): String
    fun getAllowStorageHint(): String
    fun getGrantAccessHint(): String
    fun getDateFormatShortDot(): String
    fun getResetChangesCaps(): String
    fun getNewLabel(): String
    fun getNoFavorites(): String
    fun getFenroTixLogo(): String
    fun getThanks(): String
    fun getShareLabel(): String
    fun getEpicAccountWarning(): String
    fun getReadyCaps(): String
    fun getAppDisabled(): String
    fun getComplainLabel(): String
    fun getPressHoldTrimHint(): String
    fun getShareHintMenu(): String
    fun getRocketLeague(): String
    fun getTakeScreenshot(): String
    /**
     * close reads getCloseLower and closeLower reads getCloseCaps, so the getter names and the
     * member names are crossed for these two.
     */
    fun getCloseLower(): String
    /**
     * The logout family reads getter names built on "Exit": logout reads getExitCaps, logoutAction
     * getExitCapsAlt, logoutConfirm getExitLabel and logoutPrompt getExitQuestion.
     */
    fun getExitCaps(): String
    fun getPhotosLabel(): String
    fun getResetAndExitCaps(): String
    fun getUpdateRequired(): String
    fun getClipRemoveAnytime(): String
    fun getDayClipHint(): String
    fun getEmailAddressLabel(): String
    fun getNewIdeas(): String
    fun getUploadFailed(): String
    fun getPrepareFailed(): String
    fun getFenrotixWave(): String
    fun getNeedHelp(): String
    fun getWriteMessage(): String
    fun getGameClip(): String
    fun getSomethingWrong(): String
    fun getTrimStartHint(): String
    fun getReportErrorCaps(): String
    fun getMoreLabel(): String
    fun getClipEndMarker(): String
    fun getOkCaps(): String
    fun getCheckInternet(): String
    fun getEviction(): String
    fun getGoal(): String
    fun getFaq(): String
    /**
     * disableConnection reads getCancelConnect and disableConnectionLabel reads
     * getCancelConnection. These are separate from the getDisconnect getters used by disconnect,
     * disconnectCaps, disconnectWarning and dismiss.
     */
    fun getCancelConnect(): String
    fun getClipStartMarker(): String
    fun getEnableSound(): String
    fun getNotifyWhenReady(): String
    fun getDeleteReportQuestion(): String
    fun getFenrotixUnavailable(): String
    fun getUpdating(): String
    fun getSuggestImprovement(): String
    fun getEmptyFilter(): String
    fun getSettings(): String
    fun getDisconnect(): String
    fun getAppearance(): String
    fun getFortnite(): String
    fun getResetEditsQuestion(): String
    fun getTutorialCaps(): String
    fun getCreateClipsInGame(): String
    fun getHighlightRangeLabel(): String
    fun getRepeat(): String
    fun getClipParameters(): String
    fun getMenuCaps(): String
    fun getDescribeInDetail(): String
    fun getAppNotWorking(): String
    fun getAgeConfirmation(): String
    fun getDeleteCapsConfirm(): String
    fun getDeleteLower(): String
    fun getExitQuestion(): String
    fun getShowFiltering(): String
    fun getInvalidEmail(): String
    fun getClipLoading(): String
    fun getCancelSelectionQuestion(): String
    fun getCancelConnection(): String
    fun getPlus(): String
    fun getYesCaps(): String
    fun getExitLabel(): String
    fun getCloseCaps(): String
    fun getNineplus(): String
    fun getConnectedAccount(): String
    fun getPressHoldStartHint(): String
    fun getDeleteClipQuestion(): String
    fun getEditSuccess(): String
    fun getSaveFailed(): String
    fun getExitCapsAlt(): String
    fun getChooseToOpenClip(): String
    fun getCancelSelection(): String
    fun getGameClipsEpicHint(): String
    fun getDisconnectWarning(): String
    fun getLibraryLabel(): String
    fun getSortedByDate(): String
    fun getTutorialCapsAlt(): String
    fun getInsufficientText(): String
    fun getKeep(): String
    fun getLoadFailed(): String
    fun getCloseMessage(): String
    fun getSaveCaps(): String
    fun getCannotCombineHighlights(): String
    fun getReportError(): String
    fun getSnapchat(): String
    fun getViewedAllClips(): String
    fun getRocketFortniteHint(): String
    fun getSettingsCaps(): String
    fun getDisconnectCaps(): String
    fun getMustCaps(): String
    fun getDisconnectCapsAlt(): String

    /**
     * The delegating bodies start here, with members that take arguments first. Because they are
     * interface defaults, an implementor can override any one of them directly, and that override
     * then replaces the forwarding shown here.
     */
    override fun filterGameDisabled(gameName: String): String = gameFilterDisabled(gameName)
    override fun formatSeconds(value: String): String = appendSeconds(value)
    override fun formatBytes(value: String): String = appendBytes(value)
    override fun appendPluralS(value: String): String = appendSecondsShort(value)
    override fun gameClipTitle(gameName: String): String = clipFromGame(gameName)
    override fun filterGameEnabled(gameName: String): String = gameFilterEnabled(gameName)
    override fun resolution(width: String, height: String): String = formatDimensions(width, height)
    override fun formatClipsSelected(count: String): String = selectedClipCount(count)
    override fun filterUnseenEnabled(unseenCount: String): String = unseenFilterEnabled(unseenCount)
    /**
     * This call resolves to the one-argument abstract deleteClipsPrompt declared above, because
     * count is passed. The no-argument deleteClipsPrompt override further down is a different
     * method.
     */
    override fun deleteClipsDescription(count: String): String = deleteClipsPrompt(count)
    override fun clipsProcessing(clipsCount: String): String = processingClipCount(clipsCount)
    override fun resolutionDescription(width: String, height: String): String = formatDimensionsOn(width, height)
    override fun clipCreatedOn(date: String, time: String): String = clipCreatedAt(date, time)
    override fun videoPlayerVersion(version: String): String = playerVersionLabel(version)
    override fun selectedClip(clipIndex: String): String = selectedClipLabel(clipIndex)
    override fun videoFileSize(fileSize: String): String = videoSizeLabel(fileSize)
    override fun filterUnseenDisabled(unseenCount: String): String = unseenFilterDisabled(unseenCount)
    override fun formatKilobytes(value: String): String = appendKilobytes(value)
    override fun secondsRange(start: String, end: String): String = durationRange(start, end)
    override fun formatAnnouncementPage(currentPage: String, totalPages: String): String = adPageLabel(currentPage, totalPages)
    override fun formatGigabytes(value: String): String = appendGigabytes(value)
    override fun formatMegabytes(value: String): String = appendMegabytes(value)
    /**
     * From here every override takes no arguments and returns one getter's result unchanged. The
     * LocalizedStrings member and its getter are paired only on these lines.
     */
    override fun swipeEndTimeHint(): String = getHintSwipeEndTime()
    override fun createClipToDismiss(): String = getHintCreateClipToDismiss()
    override fun oneClipSelected(): String = getSelectedOneClip()
    override fun mute(): String = getMute()
    override fun delete(): String = getDelete()
    override fun addToDevice(): String = getAddToDevice()
    override fun conversations(): String = getDialogs()
    override fun clipPromoText(): String = getShareMomentsHint()
    override fun fenrotixLabel(): String = getFenroTixTitle()
    override fun hashtagPromptText(): String = getFenroTixHint()
    override fun stickers(): String = getStickers()
    override fun send(): String = getSend()
    override fun minimumCharactersHint(): String = getMinTwoCharsHint()
    override fun share(): String = getShare()
    override fun clippingAvailable(): String = getCanMakeClips()
    override fun requiresLogin(): String = getLoginRequired()
    override fun favoriteClip(): String = getAddClipToFavorites()
    override fun createHighlightReel(): String = getCreateHighlightsCaps()
    override fun accountOptions(): String = getAccountSettings()
    override fun upToDate(): String = getUpdated()
    override fun contactSupportHint(): String = getContactSupportHint()
    override fun igStories(): String = getStoriesInIg()
    override fun selectClips(): String = getSelectClips()
    override fun bugFollowUpText(): String = getErrorConsiderHint()
    override fun unfavoriteClip(): String = getRemoveFromFavorites()
    override fun swipeTrimRegion(): String = getShareClipHint()
    override fun deleteSticker(): String = getDeleteSticker()
    override fun oneNewClip(): String = getOneNewClip()
    override fun selectFromGallery(): String = getPickGalleryFile()
    override fun cancel(): String = getCancel()
    override fun shortDateWithYearFormat(): String = getDateFormatShort()
    override fun fenrotixTeam(): String = getTeamLabel()
    override fun instagram(): String = getInstagramName()
    override fun ageQuestion(): String = getAgeQuestion()
    override fun savedToDevice(): String = getSavedToDevice()
    override fun notificationSettings(): String = getNotificationSettings()
    override fun createClipsRocketLeague(): String = getCreateRocketLeagueClipsHint()
    override fun discardReport(): String = getDeleteReport()
    override fun selectContent(): String = getChooseMaterials()
    override fun epicAccountHint(): String = getSameAccountHint()
    override fun feedbackThanks(): String = getReviewThanks()
    override fun deleteClip(): String = getDeleteClip()
    override fun enterEmail(): String = getEnterEmailPrompt()
    override fun shakeToReport(): String = getShakeToReport()
    override fun tapToSelect(): String = getTapMaterialToSelect()
    override fun deleteCaps(): String = getDeleteCaps()
    override fun cancelButton(): String = getCancelCaps()
    override fun coreVersion(): String = getLibraryVersion()
    override fun preparing(): String = getPreparing()
    override fun deleteEpicAccount(): String = getDeleteEpicAccount()
    /**
     * discard is served by getDeleteAction, while deleteAction at a later line is served by
     * getDeleteCapsConfirm. These two getters are not interchangeable when editing texts.
     */
    override fun discard(): String = getDeleteAction()
    override fun victoryRoyale(): String = getRoyalVictory()
    override fun contactSupport(): String = getContactSupport()
    override fun signIn(): String = getSignInCaps()
    override fun doubleTapEndTimeHint(): String = getDoubleTapEndClipHint()
    override fun saveToDevice(): String = getSaveToDeviceCaps()
    override fun edit(): String = getEditCaps()
    override fun deleteClipsPrompt(): String = getConfirmDeleteClips()
    override fun viewEula(): String = getEulaLabel()
    override fun fortniteEmpty(): String = getFortniteEmpty()
    override fun accessDenied(): String = getAccessDenied()
    override fun noPhotosAccess(): String = getNoPhotoAccess()
    override fun howToCreateClips(): String = getHowToCreateClips()
    override fun clipUnavailable(): String = getClipUnavailable()
    override fun highlightReel(): String = getHighlightMoments()
    override fun cancelAction(): String = getCancelCapsButton()
    override fun watch(): String = getWatchCaps()
    override fun createClipsFortnite(): String = getCreateFortniteClipsHint()
    override fun longDateFormat(): String = getDateFormatLong()
    override fun agree(): String = getAcceptCaps()
    override fun update(): String = getUpdateCaps()
    override fun noClipsInFilter(): String = getNoClipMatchesFilter()
    override fun pressRecordWhenReady(): String = getRecordWhenReadyHint()
    override fun longDateWithYearFormat(): String = getDateFormatYear()
    override fun startScreenRecording(): String = getStartScreenRecording()
    override fun favoritesFilterEnabled(): String = getFilterByFavoritesEnabled()
    override fun oneClipProcessing(): String = getProcessingOneClip()
    override fun savingEdits(): String = getSaveChanges()
    override fun settings(): String = getSettingsLabel()
    override fun invalidEmailPrompt(): String = getEnterCurrentEmailPrompt()
    override fun collectingData(): String = getCollectingData()
    override fun addStickers(): String = getAddStickers()
    override fun deleteLower(): String = getDeleteShort()
    override fun favoritesFilterDisabled(): String = getFilterFavoritesDisabled()
    override fun back(): String = getBack()
    override fun deleteAccount(): String = getDeleteAccountCaps()
    override fun fenrotixConsent(): String = getFenrotixConsentText()
    override fun trashHint(): String = getDeleteClipsHint()
    override fun deleteClipFailed(): String = getDeleteClipFailed()
    override fun favoriteClipLabel(): String = getAddToFavorites()
    override fun havingTrouble(): String = getTrimTroubleQuestion()
    override fun cancelLabel(): String = getCancelLabel()
    override fun tiktok(): String = getTiktokName()
    override fun clipAvailable(): String = getClipAvailable()
    override fun clipTrimRegion(): String = getClipAreaLabel()
    override fun unfavoriteClipLabel(): String = getRemoveFromFavoritesLong()
    override fun saveToDeviceAction(): String = getSaveToDeviceLabel()
    override fun improveExperience(): String = getImprovementQuestion()
    override fun fullWidthClips(): String = getFullWidthClipsHint()
    override fun addAttachments(): String = getAttachFiles()
    override fun continueEditing(): String = getMustEditCaps()
    override fun disagree(): String = getNotAcceptCaps()
    override fun useFiltersHint(): String = getFiltersHint()
    override fun continueSelection(): String = getMustSelectCaps()
    /**
     * shareLower reads getUnsubscribeCaps, while share reads getShare and shareAction reads
     * getShareLabel. Each share-type member is backed by a different getter.
     */
    override fun shareLower(): String = getUnsubscribeCaps()
    override fun editLengthHint(): String = getTrimClipHint()
    override fun favoriteHint(): String = getStarsHint()
    override fun changeDisplayMode(): String = getChangeDisplayMode()
    override fun play(): String = getPlayCaps()
    override fun cancelHighlight(): String = getCancelDialogCaps()
    override fun cancelCaps(): String = getCancelChoice()
    override fun legal(): String = getRights()
    override fun no(): String = getNoCaps()
    override fun widescreenMode(): String = getWidescreen()
    override fun openSettings(): String = getOpenSettingsCaps()
    override fun description(): String = getDescription()
    override fun rocketLeagueEmpty(): String = getRocketLeagueEmpty()
    override fun edited(): String = getEdited()
    override fun clipsDelayHint(): String = getExportQueueHint()
    override fun openSourceLicenses(): String = getOpenSourceLicenses()
    override fun newTipHint(): String = getWaitForTip()
    override fun noClips(): String = getNoClips()
    override fun galleryAccessText(): String = getAllowStorageHint()
    override fun allowPermissionRationale(): String = getGrantAccessHint()
    override fun shortDateFormat(): String = getDateFormatShortDot()
    override fun discardChanges(): String = getResetChangesCaps()
    override fun newLabel(): String = getNewLabel()
    override fun noFavorites(): String = getNoFavorites()
    override fun fenrotixLogo(): String = getFenroTixLogo()
    override fun thankYou(): String = getThanks()
    override fun shareAction(): String = getShareLabel()
    override fun deleteAccountWarning(): String = getEpicAccountWarning()
    override fun done(): String = getReadyCaps()
    override fun fenrotixDisabled(): String = getAppDisabled()
    override fun reportCollected(): String = getComplainLabel()
    override fun doubleTapTrimHint(): String = getPressHoldTrimHint()
    override fun quickShareHint(): String = getShareHintMenu()
    override fun rocketLeague(): String = getRocketLeague()
    override fun takeScreenshot(): String = getTakeScreenshot()
    override fun close(): String = getCloseLower()
    override fun logout(): String = getExitCaps()
    override fun photos(): String = getPhotosLabel()
    override fun discardAndExit(): String = getResetAndExitCaps()
    override fun mandatoryUpdate(): String = getUpdateRequired()
    override fun clippingAnytime(): String = getClipRemoveAnytime()
    override fun clipADayQuote(): String = getDayClipHint()
    override fun email(): String = getEmailAddressLabel()
    override fun improvementDescription(): String = getNewIdeas()
    override fun unableToLoadClips(): String = getUploadFailed()
    override fun preparationFailed(): String = getPrepareFailed()
    override fun fenrotixTipHeader(): String = getFenrotixWave()
    override fun needHelp(): String = getNeedHelp()
    override fun typeMessage(): String = getWriteMessage()
    override fun gameClip(): String = getGameClip()
    override fun somethingWentWrong(): String = getSomethingWrong()
    override fun swipeStartTime(): String = getTrimStartHint()
    override fun reportBugAction(): String = getReportErrorCaps()
    override fun more(): String = getMoreLabel()
    override fun trimEndHandle(): String = getClipEndMarker()
    override fun ok(): String = getOkCaps()
    override fun checkConnection(): String = getCheckInternet()
    override fun elimination(): String = getEviction()
    override fun goal(): String = getGoal()
    override fun faq(): String = getFaq()
    override fun disableConnection(): String = getCancelConnect()
    override fun trimStartHandle(): String = getClipStartMarker()
    override fun unmute(): String = getEnableSound()
    override fun notifyClipReady(): String = getNotifyWhenReady()
    override fun discardReportPrompt(): String = getDeleteReportQuestion()
    override fun fenrotixUnavailable(): String = getFenrotixUnavailable()
    override fun upgrade(): String = getUpdating()
    override fun suggestImprovement(): String = getSuggestImprovement()
    override fun filterEmpty(): String = getEmptyFilter()
    override fun settingsTitle(): String = getSettings()
    override fun disconnect(): String = getDisconnect()
    override fun appearance(): String = getAppearance()
    override fun fortnite(): String = getFortnite()
    override fun discardEditsPrompt(): String = getResetEditsQuestion()
    override fun tutorial(): String = getTutorialCaps()
    override fun createClipsInGame(): String = getCreateClipsInGame()
    override fun highlightReelLimits(): String = getHighlightRangeLabel()
    override fun retry(): String = getRepeat()
    override fun clipOptions(): String = getClipParameters()
    /**
     * cancelPrompt reads getMenuCaps. This is the only cancel-type member here whose getter name
     * does not contain "Cancel", so a search for cancel getters will not find it.
     */
    override fun cancelPrompt(): String = getMenuCaps()
    override fun reportDetailsHint(): String = getDescribeInDetail()
    override fun bugDescription(): String = getAppNotWorking()
    override fun ageVerification(): String = getAgeConfirmation()
    override fun deleteAction(): String = getDeleteCapsConfirm()
    override fun deleteConfirm(): String = getDeleteLower()
    override fun logoutPrompt(): String = getExitQuestion()
    override fun showFiltering(): String = getShowFiltering()
    override fun invalidEmail(): String = getInvalidEmail()
    override fun loadingClip(): String = getClipLoading()
    override fun discardSelectionPrompt(): String = getCancelSelectionQuestion()
    override fun disableConnectionLabel(): String = getCancelConnection()
    override fun plusSign(): String = getPlus()
    override fun yes(): String = getYesCaps()
    override fun logoutConfirm(): String = getExitLabel()
    override fun closeLower(): String = getCloseCaps()
    override fun ninePlus(): String = getNineplus()
    override fun connectedAccount(): String = getConnectedAccount()
    override fun doubleTapStartHint(): String = getPressHoldStartHint()
    override fun deleteClipPrompt(): String = getDeleteClipQuestion()
    override fun editSaved(): String = getEditSuccess()
    override fun savedToDeviceFailed(): String = getSaveFailed()
    override fun logoutAction(): String = getExitCapsAlt()
    override fun selectToPlay(): String = getChooseToOpenClip()
    override fun discardSelection(): String = getCancelSelection()
    override fun gameClipsSignInHint(): String = getGameClipsEpicHint()
    override fun disconnectWarning(): String = getDisconnectWarning()
    override fun library(): String = getLibraryLabel()
    override fun clipsOrderHint(): String = getSortedByDate()
    override fun tutorialLabel(): String = getTutorialCapsAlt()
    override fun insufficientContent(): String = getInsufficientText()
    override fun stay(): String = getKeep()
    override fun clipsFailedToLoad(): String = getLoadFailed()
    override fun dismissAnnouncement(): String = getCloseMessage()
    override fun save(): String = getSaveCaps()
    override fun cannotCombineHighlightReels(): String = getCannotCombineHighlights()
    override fun reportBugLabel(): String = getReportError()
    override fun snapchat(): String = getSnapchat()
    override fun watchedAllClips(): String = getViewedAllClips()
    /**
     * clippingNowAvailable reads getRocketFortniteHint, while clippingAvailable near the top reads
     * getCanMakeClips.
     */
    override fun clippingNowAvailable(): String = getRocketFortniteHint()
    override fun settingsLabel(): String = getSettingsCaps()
    override fun disconnectCaps(): String = getDisconnectCaps()
    /**
     * continueLabel reads getMustCaps, while continueEditing and continueSelection read
     * getMustEditCaps and getMustSelectCaps. The three continue texts come from three different
     * getters.
     */
    override fun continueLabel(): String = getMustCaps()
    /**
     * dismiss reads getDisconnectCapsAlt, a different getter from the getDisconnectCaps used by
     * disconnectCaps and from getCloseMessage, which serves dismissAnnouncement.
     */
    override fun dismiss(): String = getDisconnectCapsAlt()
}
