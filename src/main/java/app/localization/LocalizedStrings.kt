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
}
