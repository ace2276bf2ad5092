/*
 * Declares the texts of one language entirely as abstract functions, some taking already-formatted
 * String arguments and some taking none. It implements LocalizedStrings members in the lower block
 * as default bodies, and each body makes exactly one call. A class implementing this interface
 * supplies the upper declarations, and a LocalizedStrings call then runs through one forwarding
 * body into one of them. Several bodies call members not declared in the upper block, among them
 * other LocalizedStrings members, and for those the text depends on how that other member is
 * implemented. Nothing here keeps state and no call order is needed.
 */
package app.localization

/**
 * The strings of one language under the member names the Latin American Spanish table (SpanishStrings2) gives them; each member of LocalizedStrings returns the one of the same text.
 */
interface LocalizedStringsEs419 : LocalizedStrings {
    /**
     * Every function from here to the forwarding block is abstract, and an implementing class must
     * define each one. Since they are functions rather than properties, the text may be built anew
     * on each call.
     */
    fun gameFilterOff(gameName: String): String
    /**
     * Reached through formatSeconds(value), while appendPluralS(value) goes to secondsShort. There
     * are thus two separate seconds texts, and each receives the value string unchanged.
     */
    fun secondsLabel(seconds: String): String
    fun bytesSize(size: String): String
    fun secondsShort(seconds: String): String
    /**
     * Reached through gameClipTitle(gameName). The no-argument gameClip() goes to gameVideoTitle()
     * instead, so the two members take their texts from differently named functions.
     */
    fun gameVideo(gameName: String): String
    fun gameFilterOn(gameName: String): String
    /**
     * resolutionDescription(width, height) uses this function and resolution(width, height) uses
     * dimensions. Width comes first in both, so resolution("1280", "720") calls dimensions("1280",
     * "720").
     */
    fun dimensionsSpoken(width: String, height: String): String
    fun buildVersion(build: String): String
    fun selectedVideosLabel(count: String): String
    fun unseenFilterOn(unseenCount: String): String
    fun deleteVideosLabel(count: String): String
    fun processingVideos(clipsCount: String): String
    fun dimensions(width: String, height: String): String
    /**
     * Reached through clipCreatedOn(date, time), date first and time second, both already
     * formatted by the caller.
     */
    fun videoCreatedAt(date: String, time: String): String
    fun clipSelected(clipIndex: String): String
    fun unseenFilterOff(unseenCount: String): String
    /**
     * Reached through formatAnnouncementPage(currentPage, totalPages): formatAnnouncementPage("1",
     * "4") calls adPosition("1", "4"), with no check that the current page lies within the total.
     */
    fun adPosition(currentPage: String, totalPages: String): String
    /**
     * The functions from here on take no arguments and return a whole text. Each forwarding body
     * below calls one of them by a name that usually differs from its own.
     */
    fun swipeToAdjustEnd(): String
    fun createVideoToDismiss(): String
    fun oneVideoSelected(): String
    fun saveToDeviceLabel(): String
    fun captureMoments(): String
    fun fenrotix(): String
    fun hashtagHint(): String
    fun submit(): String
    fun minTwoChars(): String
    fun videoCreationAvailable(): String
    fun signInRequired(): String
    fun addToFavorites(): String
    fun createFeaturedVideo(): String
    fun updated(): String
    fun tapToContactSupport(): String
    fun instagramStories(): String
    /**
     * Feeds selectClips(), while tapVideoToSelect() feeds tapToSelect() and selectVideoToOpen()
     * feeds selectToPlay().
     */
    fun selectVideos(): String
    fun bugReviewNotice(): String
    fun removeFromFavorites(): String
    fun swipeTrimSegment(): String
    fun deleteStickers(): String
    fun oneNewVideo(): String
    fun pickGalleryFile(): String
    fun shortDateWithYearPattern(): String
    fun rocketLeagueHint(): String
    fun sameAccountLoginHint(): String
    fun feedbackReceived(): String
    fun deleteVideo(): String
    fun tapVideoToSelect(): String
    fun deleteUpper(): String
    fun libraryVersion(): String
    fun deleteGameAccount(): String
    fun discardAction(): String
    fun battleVictory(): String
    fun contactSupportTitle(): String
    fun signInCaps(): String
    fun holdToAdjustEnd(): String
    fun saveToDeviceCaps(): String
    fun confirmDeleteVideos(): String
    fun noFortniteVideos(): String
    fun howToCreateVideos(): String
    fun videoUnavailable(): String
    fun featuredVideo(): String
    /**
     * cancelCaps2(), cancelCaps3() and cancelCaps4() feed cancelHighlight(), cancelPrompt() and
     * cancelButton() in that order, so only the suffix number tells which member an edit reaches.
     */
    fun cancelCaps2(): String
    fun viewCaps(): String
    fun createForFortnite(): String
    /**
     * Returned by longDateFormat(). shortDatePattern() feeds shortDateFormat(),
     * shortDateWithYearPattern() feeds shortDateWithYearFormat() and longDateWithYearPattern()
     * feeds longDateWithYearFormat(), each passed through unchanged.
     */
    fun longDatePattern(): String
    fun acceptCaps(): String
    /**
     * Feeds update(), while improvement() feeds upgrade(), so the update and upgrade texts are
     * stored apart.
     */
    fun updateCaps(): String
    fun noFilteredVideos(): String
    fun longDateWithYearPattern(): String
    fun recordScreen(): String
    fun favoritesFilterOn(): String
    fun processingOneVideo(): String
    fun savingChanges(): String
    /**
     * Feeds deleteLower(), not delete(). delete() calls deleteAction() and deleteConfirm() calls
     * deleteCaps(), both LocalizedStrings members that this interface does not override.
     */
    fun deleteLabel(): String
    fun favoritesFilterOff(): String
    fun returnLabel(): String
    fun deleteAccountCaps(): String
    fun fenrotixAccountTerms(): String
    fun deleteVideosTip(): String
    fun deleteVideoFailed(): String
    fun addFavoriteLabel(): String
    fun troubleCreatingVideos(): String
    fun tikTok(): String
    fun videoAvailable(): String
    fun trimZoneLabel(): String
    fun removeFavoriteLabel(): String
    fun improveExperienceQuestion(): String
    fun fullWidthVideos(): String
    fun attachFiles(): String
    fun keepEditing(): String
    fun declineCaps(): String
    fun tipFilters(): String
    fun shareCaps(): String
    fun editDurationHint(): String
    fun favoriteTip(): String
    fun changeViewMode(): String
    fun cancelCaps3(): String
    fun openSettingsCaps(): String
    fun noRocketLeagueVideos(): String
    fun probablyWaiting(): String
    fun tipTapToSee(): String
    fun noVideos(): String
    fun galleryAccessRequired(): String
    fun galleryAccessNote(): String
    fun shortDatePattern(): String
    fun discardChangesCaps(): String
    fun thanks(): String
    fun doneCaps(): String
    fun fenrotixNotEnabled(): String
    fun reportReceived(): String
    /**
     * Feeds doubleTapTrimHint(). holdToAdjustStart() and holdToAdjustEnd() likewise feed
     * doubleTapStartHint() and doubleTapEndTimeHint(), while the swipeTo functions feed the swipe
     * hint members.
     */
    fun holdToAdjustTrim(): String
    fun quickShareTip(): String
    fun logoutUpper(): String
    fun mandatoryUpdates(): String
    fun createInMatch(): String
    fun dailyVideoQuote(): String
    fun emailLabel(): String
    fun featureIdeas(): String
    fun cannotLoadVideos(): String
    fun couldNotPrepare(): String
    fun writeMessage(): String
    fun gameVideoTitle(): String
    fun swipeToAdjustStart(): String
    fun reportBugCaps(): String
    fun trimEndControl(): String
    /**
     * Feeds ok(), while acceptCaps() feeds agree() and declineCaps() feeds disagree().
     */
    fun accept(): String
    fun checkInternet(): String
    fun deletion(): String
    fun trimStartControl(): String
    fun notifyWhenReady(): String
    fun confirmDiscardReport(): String
    fun improvement(): String
    fun emptyFilter(): String
    fun confirmRevertChanges(): String
    fun tutorialCaps(): String
    fun emptyLibraryTipText(): String
    fun featuredLimit(): String
    fun videoOptions(): String
    fun cancelCaps4(): String
    fun bugDetailsHint(): String
    fun appFailingHint(): String
    fun deleteShort(): String
    fun showFilters(): String
    fun emailNotValid(): String
    fun loadingVideo(): String
    fun discardSelectionConfirm(): String
    fun disableConnectionAction(): String
    /**
     * Feeds plusSign(), and plusNine() feeds ninePlus().
     */
    fun plus(): String
    fun closeCaps(): String
    fun plusNine(): String
    fun accountLinked(): String
    fun holdToAdjustStart(): String
    fun confirmDeleteVideo(): String
    fun changesSaved(): String
    fun saveFailed(): String
    fun logoutCaps(): String
    fun selectVideoToOpen(): String
    fun discardSelectionCaps(): String
    fun linkedGamesHint(): String
    fun videosSortedByDate(): String
    /**
     * Feeds stay(), the only body that calls it.
     */
    fun proceed(): String
    fun videosLoadFailed(): String
    fun dismissAd(): String
    fun saveCaps(): String
    fun cannotCombineFeatured(): String
    fun allVideosSeen(): String
    fun videoCreationEnabledInfo(): String
    fun settingsAction(): String
    fun continueAction(): String
    fun discardCaps(): String

    /**
     * Each override from here on is a default body in the interface that makes a single call and
     * passes its arguments on in the same order. An implementing class that overrides a member
     * again replaces this mapping for that member only.
     */
    override fun filterGameDisabled(gameName: String): String = gameFilterOff(gameName)
    override fun formatSeconds(value: String): String = secondsLabel(value)
    override fun formatBytes(value: String): String = bytesSize(value)
    /**
     * Goes to secondsShort, not to secondsLabel, so with value "10" it returns whatever
     * secondsShort("10") builds.
     */
    override fun appendPluralS(value: String): String = secondsShort(value)
    override fun gameClipTitle(gameName: String): String = gameVideo(gameName)
    override fun filterGameEnabled(gameName: String): String = gameFilterOn(gameName)
    override fun resolutionDescription(width: String, height: String): String = dimensionsSpoken(width, height)
    override fun buildLabel(build: String): String = buildVersion(build)
    override fun formatClipsSelected(count: String): String = selectedVideosLabel(count)
    override fun filterUnseenEnabled(unseenCount: String): String = unseenFilterOn(unseenCount)
    override fun deleteClipsDescription(count: String): String = deleteVideosLabel(count)
    override fun clipsProcessing(clipsCount: String): String = processingVideos(clipsCount)
    override fun resolution(width: String, height: String): String = dimensions(width, height)
    override fun clipCreatedOn(date: String, time: String): String = videoCreatedAt(date, time)
    override fun selectedClip(clipIndex: String): String = clipSelected(clipIndex)
    override fun filterUnseenDisabled(unseenCount: String): String = unseenFilterOff(unseenCount)
    /**
     * formatKilobytes, formatGigabytes and formatMegabytes forward to kilobytes, gigabytes and
     * megabytes, members this interface does not declare. formatBytes uses bytesSize declared
     * above, so the byte text and the larger units come from different places.
     */
    override fun formatKilobytes(value: String): String = kilobytes(value)
    override fun formatAnnouncementPage(currentPage: String, totalPages: String): String = adPosition(currentPage, totalPages)
    override fun formatGigabytes(value: String): String = gigabytes(value)
    override fun formatMegabytes(value: String): String = megabytes(value)
    override fun swipeEndTimeHint(): String = swipeToAdjustEnd()
    override fun createClipToDismiss(): String = createVideoToDismiss()
    override fun oneClipSelected(): String = oneVideoSelected()
    /**
     * Calls deleteAction(), another LocalizedStrings member with no override in this interface, so
     * delete() returns whatever that member returns and changes with it.
     */
    override fun delete(): String = deleteAction()
    override fun addToDevice(): String = saveToDeviceLabel()
    override fun clipPromoText(): String = captureMoments()
    override fun fenrotixLabel(): String = fenrotix()
    override fun hashtagPromptText(): String = hashtagHint()
    override fun send(): String = submit()
    override fun minimumCharactersHint(): String = minTwoChars()
    override fun clippingAvailable(): String = videoCreationAvailable()
    override fun requiresLogin(): String = signInRequired()
    override fun favoriteClip(): String = addToFavorites()
    override fun createHighlightReel(): String = createFeaturedVideo()
    override fun upToDate(): String = updated()
    override fun contactSupportHint(): String = tapToContactSupport()
    override fun igStories(): String = instagramStories()
    override fun selectClips(): String = selectVideos()
    override fun bugFollowUpText(): String = bugReviewNotice()
    override fun unfavoriteClip(): String = removeFromFavorites()
    override fun swipeTrimRegion(): String = swipeTrimSegment()
    override fun deleteSticker(): String = deleteStickers()
    override fun oneNewClip(): String = oneNewVideo()
    override fun selectFromGallery(): String = pickGalleryFile()
    override fun shortDateWithYearFormat(): String = shortDateWithYearPattern()
    override fun createClipsRocketLeague(): String = rocketLeagueHint()
    override fun epicAccountHint(): String = sameAccountLoginHint()
    override fun feedbackThanks(): String = feedbackReceived()
    override fun deleteClip(): String = deleteVideo()
    override fun tapToSelect(): String = tapVideoToSelect()
    override fun coreVersion(): String = libraryVersion()
    override fun deleteEpicAccount(): String = deleteGameAccount()
    override fun discard(): String = discardAction()
    override fun victoryRoyale(): String = battleVictory()
    override fun contactSupport(): String = contactSupportTitle()
    override fun signIn(): String = signInCaps()
    override fun doubleTapEndTimeHint(): String = holdToAdjustEnd()
    override fun saveToDevice(): String = saveToDeviceCaps()
    override fun deleteClipsPrompt(): String = confirmDeleteVideos()
    override fun fortniteEmpty(): String = noFortniteVideos()
    override fun howToCreateClips(): String = howToCreateVideos()
    override fun clipUnavailable(): String = videoUnavailable()
    override fun highlightReel(): String = featuredVideo()
    override fun cancelHighlight(): String = cancelCaps2()
    override fun watch(): String = viewCaps()
    override fun createClipsFortnite(): String = createForFortnite()
    override fun longDateFormat(): String = longDatePattern()
    override fun agree(): String = acceptCaps()
    override fun update(): String = updateCaps()
    override fun noClipsInFilter(): String = noFilteredVideos()
    override fun longDateWithYearFormat(): String = longDateWithYearPattern()
    override fun startScreenRecording(): String = recordScreen()
    override fun favoritesFilterEnabled(): String = favoritesFilterOn()
    override fun oneClipProcessing(): String = processingOneVideo()
    override fun savingEdits(): String = savingChanges()
    override fun deleteLower(): String = deleteLabel()
    override fun favoritesFilterDisabled(): String = favoritesFilterOff()
    override fun back(): String = returnLabel()
    override fun deleteAccount(): String = deleteAccountCaps()
    /**
     * Calls fenrotixAccountTerms(). fenrotixLabel() calls fenrotix() and fenrotixDisabled() calls
     * fenrotixNotEnabled(), so each app-named member has its own function.
     */
    override fun fenrotixConsent(): String = fenrotixAccountTerms()
    override fun trashHint(): String = deleteVideosTip()
    override fun deleteClipFailed(): String = deleteVideoFailed()
    override fun favoriteClipLabel(): String = addFavoriteLabel()
    override fun havingTrouble(): String = troubleCreatingVideos()
    /**
     * Calls tikTok(). Kotlin names are case-sensitive, so that is a different function, and
     * writing tiktok() here would make the body call itself.
     */
    override fun tiktok(): String = tikTok()
    override fun clipAvailable(): String = videoAvailable()
    override fun clipTrimRegion(): String = trimZoneLabel()
    override fun unfavoriteClipLabel(): String = removeFavoriteLabel()
    override fun improveExperience(): String = improveExperienceQuestion()
    override fun fullWidthClips(): String = fullWidthVideos()
    override fun addAttachments(): String = attachFiles()
    override fun continueEditing(): String = keepEditing()
    override fun disagree(): String = declineCaps()
    override fun useFiltersHint(): String = tipFilters()
    override fun shareAction(): String = shareCaps()
    override fun editLengthHint(): String = editDurationHint()
    override fun favoriteHint(): String = favoriteTip()
    override fun changeDisplayMode(): String = changeViewMode()
    override fun cancelPrompt(): String = cancelCaps3()
    override fun openSettings(): String = openSettingsCaps()
    override fun rocketLeagueEmpty(): String = noRocketLeagueVideos()
    override fun clipsDelayHint(): String = probablyWaiting()
    override fun newTipHint(): String = tipTapToSee()
    override fun noClips(): String = noVideos()
    override fun galleryAccessText(): String = galleryAccessRequired()
    override fun allowPermissionRationale(): String = galleryAccessNote()
    override fun shortDateFormat(): String = shortDatePattern()
    override fun discardChanges(): String = discardChangesCaps()
    override fun thankYou(): String = thanks()
    override fun done(): String = doneCaps()
    override fun fenrotixDisabled(): String = fenrotixNotEnabled()
    override fun reportCollected(): String = reportReceived()
    override fun doubleTapTrimHint(): String = holdToAdjustTrim()
    override fun quickShareHint(): String = quickShareTip()
    override fun logoutAction(): String = logoutUpper()
    override fun mandatoryUpdate(): String = mandatoryUpdates()
    override fun clippingAnytime(): String = createInMatch()
    override fun clipADayQuote(): String = dailyVideoQuote()
    override fun email(): String = emailLabel()
    override fun improvementDescription(): String = featureIdeas()
    override fun unableToLoadClips(): String = cannotLoadVideos()
    override fun preparationFailed(): String = couldNotPrepare()
    override fun typeMessage(): String = writeMessage()
    override fun gameClip(): String = gameVideoTitle()
    override fun swipeStartTime(): String = swipeToAdjustStart()
    override fun reportBugAction(): String = reportBugCaps()
    override fun trimEndHandle(): String = trimEndControl()
    override fun ok(): String = accept()
    override fun checkConnection(): String = checkInternet()
    override fun elimination(): String = deletion()
    /**
     * Calls disableConnection(), itself a LocalizedStrings member not overridden here, so this
     * label's text follows whatever that member returns.
     */
    override fun disableConnectionLabel(): String = disableConnection()
    override fun trimStartHandle(): String = trimStartControl()
    override fun notifyClipReady(): String = notifyWhenReady()
    override fun discardReportPrompt(): String = confirmDiscardReport()
    override fun upgrade(): String = improvement()
    override fun filterEmpty(): String = emptyFilter()
    /**
     * Calls settingsLabel(), another LocalizedStrings member not overridden here, so the title and
     * the label share one text unless an implementing class overrides one of them.
     */
    override fun settingsTitle(): String = settingsLabel()
    override fun discardEditsPrompt(): String = confirmRevertChanges()
    override fun tutorial(): String = tutorialCaps()
    override fun createClipsInGame(): String = emptyLibraryTipText()
    override fun highlightReelLimits(): String = featuredLimit()
    override fun clipOptions(): String = videoOptions()
    override fun cancelButton(): String = cancelCaps4()
    override fun reportDetailsHint(): String = bugDetailsHint()
    override fun bugDescription(): String = appFailingHint()
    /**
     * Calls deleteCaps(), a LocalizedStrings member this block does not override, so the confirm
     * text follows that member.
     */
    override fun deleteConfirm(): String = deleteCaps()
    override fun showFiltering(): String = showFilters()
    override fun invalidEmail(): String = emailNotValid()
    override fun loadingClip(): String = loadingVideo()
    override fun discardSelectionPrompt(): String = discardSelectionConfirm()
    override fun plusSign(): String = plus()
    override fun close(): String = closeCaps()
    override fun ninePlus(): String = plusNine()
    override fun connectedAccount(): String = accountLinked()
    override fun doubleTapStartHint(): String = holdToAdjustStart()
    override fun deleteClipPrompt(): String = confirmDeleteVideo()
    override fun editSaved(): String = changesSaved()
    override fun savedToDeviceFailed(): String = saveFailed()
    override fun logoutConfirm(): String = logoutCaps()
    override fun selectToPlay(): String = selectVideoToOpen()
    override fun discardSelection(): String = discardSelectionCaps()
    override fun gameClipsSignInHint(): String = linkedGamesHint()
    override fun clipsOrderHint(): String = videosSortedByDate()
    override fun stay(): String = proceed()
    override fun clipsFailedToLoad(): String = videosLoadFailed()
    override fun dismissAnnouncement(): String = dismissAd()
    override fun save(): String = saveCaps()
    override fun cannotCombineHighlightReels(): String = cannotCombineFeatured()
    /**
     * Calls reportBug(), which is not declared above, so the label comes from wherever that member
     * is defined; reportBugAction() instead calls reportBugCaps().
     */
    override fun reportBugLabel(): String = reportBug()
    override fun watchedAllClips(): String = allVideosSeen()
    override fun clippingNowAvailable(): String = videoCreationEnabledInfo()
    override fun continueLabel(): String = continueAction()
    /**
     * Calls discardCaps(), while discard() calls discardAction() and discardChanges() calls
     * discardChangesCaps(), so the dismiss and discard texts are kept separately.
     */
    override fun dismiss(): String = discardCaps()
}
