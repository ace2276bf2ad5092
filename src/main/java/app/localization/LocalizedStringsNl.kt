/*
 * Adapts LocalizedStrings to a second set of abstract members with one- or two-character names, so
 * a class that implements those members also gets the LocalizedStrings members overridden here.
 * The interface holds no state. Each override at the bottom is a one-line default body that calls
 * exactly one abstract member and passes its String arguments on unchanged and in the same order.
 * For example, formatClipsSelected("3") returns whatever R0("3") returns. Because these are
 * interface default bodies, a class can still override any LocalizedStrings member directly, and
 * Kotlin dispatch then uses the class's version instead of the delegation here.
 */
package app.localization

/**
 * The strings of one language under the member names the Dutch table (core.DutchLocalizedStrings) gives them; each member of LocalizedStrings returns the one of the same text.
 */
interface LocalizedStringsNl : LocalizedStrings {
    /**
     * None of the members from here down to z() has a body, so a non-abstract class implementing
     * this interface must supply every one of them. H3 is reached from gameClipTitle, which hands
     * its gameName over unchanged.
     */
    fun H3(gameName: String): String
    fun g(): String
    fun y1(): String
    fun o(): String
    fun H0(): String
    fun V(): String
    fun w3(): String
    fun z3(): String
    fun t1(): String
    fun s3(): String
    fun V3(): String
    fun H2(): String
    fun L2(): String
    fun n1(): String
    fun B1(): String
    fun X2(): String
    fun J3(): String
    fun M3(): String
    fun O(): String
    fun W3(): String
    fun n3(): String
    fun E3(): String
    fun E2(): String
    fun i0(): String
    fun D3(): String
    fun j1(): String
    fun q2(): String
    /**
     * filterGameDisabled forwards to A3, while filterGameEnabled forwards to I0 further down; both
     * receive the same gameName string the caller passed.
     */
    fun A3(gameName: String): String
    fun M(): String
    fun O2(): String
    fun i1(): String
    fun r2(): String
    fun S2(): String
    fun q3(): String
    fun H1(): String
    fun u3(): String
    fun P3(): String
    fun X(): String
    fun j(): String
    fun g3(): String
    fun i(): String
    fun s2(): String
    fun F1(): String
    fun g1(): String
    fun v3(): String
    fun o1(): String
    fun E1(): String
    fun C3(): String
    fun j0(): String
    fun z1(): String
    fun Q2(): String
    fun t0(): String
    fun h0(): String
    fun C0(): String
    fun f2(): String
    fun V1(): String
    fun i2(): String
    fun V0(): String
    fun m3(): String
    fun N3(): String
    fun v0(): String
    fun I1(): String
    fun y3(): String
    fun h3(): String
    fun K0(): String
    fun x2(): String
    fun T1(): String
    fun E0(): String
    fun T(): String
    fun P(): String
    fun K2(): String
    fun Y1(): String
    /**
     * S0 is reached from joinWithSpace. Arguments travel by position, so the parameter names
     * declared here do not have to match those of the LocalizedStrings member that calls it.
     */
    fun S0(itemName: String, count: String): String
    fun B3(): String
    fun p1(): String
    fun T3(): String
    fun p3(): String
    fun J0(): String
    fun Y(): String
    fun K3(): String
    fun L0(): String
    fun Z2(): String
    fun p0(): String
    fun H(): String
    fun m0(): String
    fun C2(): String
    fun K(): String
    fun b1(): String
    fun S3(): String
    fun r3(): String
    fun c2(): String
    fun P0(): String
    fun h2(): String
    fun v1(): String
    fun A2(): String
    fun W(): String
    fun f0(): String
    fun T2(): String
    fun x3(): String
    fun B(): String
    fun O3(): String
    fun Q0(): String
    fun Q3(): String
    fun Z(): String
    fun b0(): String
    fun a0(): String
    /**
     * selectedClip passes its clipIndex here. It is already a String, so any conversion from a
     * number, such as 0-based to 1-based, has to happen before selectedClip is called.
     */
    fun k0(index: String): String
    fun g0(): String
    fun l(): String
    fun f(): String
    fun h1(): String
    fun J1(): String
    /**
     * z0, r1, y0 and C all take a sizeFormat string and back the four size formatters:
     * formatMegabytes uses z0, formatKilobytes uses r1, formatGigabytes uses y0 and formatBytes
     * uses C. For example, formatGigabytes("1.5") returns y0("1.5"), so rounding and the choice of
     * unit are the caller's job.
     */
    fun z0(sizeFormat: String): String
    fun M1(): String
    fun D0(): String
    fun i3(): String
    fun V2(): String
    fun R1(): String
    fun r0(): String
    fun a3(): String
    fun x1(): String
    fun T0(): String
    fun A1(): String
    fun l0(): String
    fun c0(): String
    fun j2(): String
    fun J2(): String
    fun N(): String
    fun C1(): String
    fun D1(): String
    /**
     * The unseen filter has two forms that both take the same count: filterUnseenEnabled calls R2
     * and filterUnseenDisabled calls q. A caller switching filter state keeps the count and
     * changes which method it calls.
     */
    fun R2(unseenCount: String): String
    fun I3(): String
    fun e3(): String
    fun D2(): String
    fun U3(): String
    fun s1(): String
    fun O1(): String
    fun s0(): String
    fun F3(): String
    fun W1(): String
    fun N1(): String
    fun G1(): String
    fun w1(): String
    fun d3(): String
    fun k1(): String
    fun t3(): String
    fun q1(): String
    fun U1(): String
    fun J(): String
    fun D(): String
    fun B2(): String
    fun S1(): String
    fun Q1(): String
    fun Y0(): String
    fun L1(): String
    fun c3(): String
    fun d1(): String
    fun N0(): String
    fun r1(sizeFormat: String): String
    fun L3(): String
    fun l3(): String
    fun z2(): String
    fun X1(): String
    fun d0(): String
    /**
     * deleteClipsDescription hands its count here unchanged, so the text for "1" and for "12"
     * comes from the same call and R3 receives the digits as given.
     */
    fun R3(count: String): String
    /**
     * X0 and I2 both take width and height in that order: resolution uses X0 and
     * resolutionDescription uses I2. For example, resolution("1920", "1080") returns X0("1920",
     * "1080").
     */
    fun X0(width: String, height: String): String
    fun e2(): String
    fun U(): String
    fun P2(): String
    fun a2(): String
    fun q0(): String
    fun Z0(): String
    fun u(): String
    fun S(): String
    fun M2(): String
    fun P1(): String
    fun U0(): String
    fun n(): String
    fun u1(): String
    fun c1(): String
    fun n2(): String
    /**
     * secondsRange forwards start and end here in that order; both arrive as preformatted strings,
     * not numbers.
     */
    fun w0(start: String, end: String): String
    fun r(): String
    fun W0(): String
    /**
     * clipsProcessing passes its clipsCount here. The single-clip case has its own no-argument
     * member, oneClipProcessing, which maps to R instead.
     */
    fun W2(count: String): String
    fun b2(): String
    fun f3(): String
    fun A0(): String
    fun G3(): String
    fun e(): String
    fun G2(): String
    fun k2(): String
    fun C(sizeFormat: String): String
    fun k3(): String
    fun O0(): String
    /**
     * appendPluralS passes its value here, and formatSeconds passes its value to B0. Neither
     * method does any arithmetic on the string.
     */
    fun E(amount: String): String
    fun v(): String
    fun y0(sizeFormat: String): String
    fun v2(): String
    fun Z1(clipTime: String, gameName: String): String
    fun F(): String
    fun t(): String
    fun m(): String
    fun o2(): String
    fun I2(width: String, height: String): String
    fun I(): String
    fun F2(): String
    fun q(unseenCount: String): String
    fun d2(): String
    fun e0(): String
    /**
     * Two version labels use separate members: videoPlayerVersion calls b3 and buildLabel calls
     * M0, each with the caller's version string unchanged.
     */
    fun b3(version: String): String
    fun R(): String
    fun M0(version: String): String
    fun G0(): String
    fun L(): String
    fun U2(): String
    fun w(): String
    fun y(): String
    fun Y2(): String
    fun y2(): String
    fun R0(count: String): String
    /**
     * formatAnnouncementPage forwards both page values in order. For example, page 2 of 5 arrives
     * as x("2", "5"), so the caller decides whether pages count from 0 or 1.
     */
    fun x(currentPage: String, totalPages: String): String
    fun B0(seconds: String): String
    fun I0(gameName: String): String
    fun p(fileSize: String): String
    fun A(): String
    fun F0(): String
    fun G(): String
    fun N2(): String
    fun Q(): String
    fun X3(): String
    fun a1(): String
    fun e1(): String
    fun f1(): String
    fun g2(): String
    fun h(): String
    fun j3(): String
    fun k(): String
    fun l1(): String
    fun l2(): String
    fun m1(): String
    fun m2(): String
    fun n0(): String
    fun o0(): String
    fun o3(): String
    fun p2(): String
    fun s(): String
    fun t2(): String
    fun w2(): String
    fun x0(): String
    fun z(): String

    /**
     * The delegating bodies start here. Members with parameters come first, then no-argument ones.
     * Which abstract member backs each LocalizedStrings member is fixed only by these lines, not
     * by the order of the declarations above.
     */
    override fun filterGameDisabled(gameName: String): String = A3(gameName)
    override fun formatSeconds(value: String): String = B0(value)
    override fun formatBytes(value: String): String = C(value)
    override fun appendPluralS(value: String): String = E(value)
    override fun gameClipTitle(gameName: String): String = H3(gameName)
    override fun filterGameEnabled(gameName: String): String = I0(gameName)
    override fun resolutionDescription(width: String, height: String): String = I2(width, height)
    override fun buildLabel(build: String): String = M0(build)
    override fun formatClipsSelected(count: String): String = R0(count)
    override fun filterUnseenEnabled(unseenCount: String): String = R2(unseenCount)
    override fun deleteClipsDescription(count: String): String = R3(count)
    override fun joinWithSpace(first: String, second: String): String = S0(first, second)
    override fun clipsProcessing(clipsCount: String): String = W2(clipsCount)
    override fun resolution(width: String, height: String): String = X0(width, height)
    override fun clipCreatedOn(date: String, time: String): String = Z1(date, time)
    override fun videoPlayerVersion(version: String): String = b3(version)
    override fun selectedClip(clipIndex: String): String = k0(clipIndex)
    override fun videoFileSize(fileSize: String): String = p(fileSize)
    override fun filterUnseenDisabled(unseenCount: String): String = q(unseenCount)
    override fun formatKilobytes(value: String): String = r1(value)
    override fun secondsRange(start: String, end: String): String = w0(start, end)
    override fun formatAnnouncementPage(currentPage: String, totalPages: String): String = x(currentPage, totalPages)
    override fun formatGigabytes(value: String): String = y0(value)
    override fun formatMegabytes(value: String): String = z0(value)
    /**
     * From here every override takes no arguments and returns the result of one no-argument
     * abstract member. The pairing does not follow declaration order: swipeEndTimeHint reads A(),
     * but delete further down reads q3().
     */
    override fun swipeEndTimeHint(): String = A()
    override fun createClipToDismiss(): String = A0()
    override fun oneClipSelected(): String = A1()
    override fun mute(): String = A2()
    /**
     * delete reads q3 while deleteCaps reads q2, deleteLower reads T, deleteAction reads B and
     * deleteConfirm reads K2. Changing one of these texts means changing the member on its own
     * line, not a neighbouring one.
     */
    override fun delete(): String = q3()
    override fun addToDevice(): String = B1()
    override fun conversations(): String = B2()
    override fun clipPromoText(): String = B3()
    override fun fenrotixLabel(): String = C0()
    override fun hashtagPromptText(): String = C1()
    override fun stickers(): String = C2()
    override fun send(): String = C3()
    override fun minimumCharactersHint(): String = D()
    override fun share(): String = D0()
    override fun clippingAvailable(): String = D1()
    override fun requiresLogin(): String = D2()
    override fun favoriteClip(): String = D3()
    override fun createHighlightReel(): String = E0()
    override fun accountOptions(): String = E1()
    override fun upToDate(): String = E2()
    override fun contactSupportHint(): String = E3()
    override fun igStories(): String = F()
    override fun selectClips(): String = F0()
    override fun bugFollowUpText(): String = F1()
    /**
     * unfavoriteClip reads V2, but unfavoriteClipLabel further down reads F2 and favoriteClip
     * reads D3. The favourite and unfavourite variants are wired separately.
     */
    override fun unfavoriteClip(): String = V2()
    override fun swipeTrimRegion(): String = F3()
    override fun deleteSticker(): String = G()
    override fun oneNewClip(): String = G0()
    override fun selectFromGallery(): String = G1()
    /**
     * Seven cancel-type members use different abstract members: cancel reads L2, cancelCaps K3,
     * cancelLabel U3, cancelPrompt Z, cancelAction Z0, cancelButton p2 and cancelHighlight O3.
     */
    override fun cancel(): String = L2()
    override fun shortDateWithYearFormat(): String = G3()
    override fun fenrotixTeam(): String = H()
    override fun instagram(): String = H0()
    override fun ageQuestion(): String = H1()
    override fun savedToDevice(): String = H2()
    override fun notificationSettings(): String = I()
    override fun createClipsRocketLeague(): String = I1()
    override fun discardReport(): String = I3()
    override fun selectContent(): String = J()
    override fun epicAccountHint(): String = J0()
    override fun feedbackThanks(): String = J1()
    override fun deleteClip(): String = J2()
    override fun enterEmail(): String = J3()
    override fun shakeToReport(): String = K()
    override fun tapToSelect(): String = K0()
    override fun deleteCaps(): String = q2()
    override fun cancelCaps(): String = K3()
    override fun coreVersion(): String = L()
    override fun preparing(): String = L0()
    override fun deleteEpicAccount(): String = L1()
    override fun discard(): String = G2()
    override fun victoryRoyale(): String = L3()
    override fun contactSupport(): String = M()
    override fun signIn(): String = M1()
    override fun doubleTapEndTimeHint(): String = M2()
    override fun saveToDevice(): String = M3()
    override fun edit(): String = N()
    override fun deleteClipsPrompt(): String = N0()
    override fun viewEula(): String = N1()
    override fun fortniteEmpty(): String = N2()
    override fun accessDenied(): String = N3()
    override fun noPhotosAccess(): String = O()
    override fun howToCreateClips(): String = O0()
    override fun clipUnavailable(): String = O1()
    override fun highlightReel(): String = O2()
    override fun cancelHighlight(): String = O3()
    override fun watch(): String = P()
    override fun createClipsFortnite(): String = P0()
    override fun longDateFormat(): String = P1()
    override fun agree(): String = P2()
    override fun update(): String = P3()
    override fun noClipsInFilter(): String = Q()
    override fun pressRecordWhenReady(): String = Q0()
    override fun longDateWithYearFormat(): String = Q1()
    override fun startScreenRecording(): String = Q2()
    override fun favoritesFilterEnabled(): String = Q3()
    override fun oneClipProcessing(): String = R()
    override fun savingEdits(): String = R1()
    /**
     * settings reads n1, settingsTitle reads S and settingsLabel reads z, so the three settings
     * texts can differ from one another.
     */
    override fun settings(): String = n1()
    override fun invalidEmailPrompt(): String = S1()
    override fun collectingData(): String = S2()
    override fun addStickers(): String = S3()
    override fun deleteLower(): String = T()
    override fun favoritesFilterDisabled(): String = T0()
    override fun back(): String = T1()
    override fun deleteAccount(): String = T2()
    override fun fenrotixConsent(): String = T3()
    override fun trashHint(): String = U()
    override fun deleteClipFailed(): String = U0()
    override fun favoriteClipLabel(): String = U1()
    override fun havingTrouble(): String = U2()
    override fun cancelLabel(): String = U3()
    override fun tiktok(): String = V()
    override fun clipAvailable(): String = V0()
    override fun clipTrimRegion(): String = V1()
    override fun unfavoriteClipLabel(): String = F2()
    override fun saveToDeviceAction(): String = V3()
    override fun improveExperience(): String = W()
    override fun fullWidthClips(): String = W0()
    override fun addAttachments(): String = W1()
    override fun continueEditing(): String = W3()
    override fun disagree(): String = X()
    override fun useFiltersHint(): String = X1()
    override fun continueSelection(): String = X2()
    override fun shareAction(): String = X3()
    override fun editLengthHint(): String = Y()
    override fun favoriteHint(): String = Y0()
    override fun changeDisplayMode(): String = Y1()
    override fun play(): String = Y2()
    override fun cancelPrompt(): String = Z()
    override fun cancelAction(): String = Z0()
    override fun legal(): String = Z2()
    override fun no(): String = a0()
    override fun widescreenMode(): String = a1()
    override fun openSettings(): String = a2()
    override fun description(): String = a3()
    override fun rocketLeagueEmpty(): String = b0()
    override fun edited(): String = b1()
    override fun clipsDelayHint(): String = b2()
    override fun openSourceLicenses(): String = c0()
    override fun newTipHint(): String = c1()
    override fun noClips(): String = c2()
    override fun galleryAccessText(): String = c3()
    override fun allowPermissionRationale(): String = d0()
    override fun shortDateFormat(): String = d1()
    override fun discardChanges(): String = d2()
    override fun newLabel(): String = d3()
    override fun noFavorites(): String = e()
    override fun fenrotixLogo(): String = e0()
    override fun thankYou(): String = e1()
    override fun shareLower(): String = e2()
    override fun deleteAccountWarning(): String = e3()
    override fun done(): String = f()
    override fun fenrotixDisabled(): String = f0()
    override fun reportCollected(): String = f1()
    override fun doubleTapTrimHint(): String = f2()
    override fun quickShareHint(): String = f3()
    override fun rocketLeague(): String = g()
    override fun takeScreenshot(): String = g0()
    override fun closeLower(): String = g1()
    /**
     * The logout members are spread over four abstract members: logoutAction reads u3, logout
     * reads s3, logoutConfirm reads g2 and logoutPrompt reads r.
     */
    override fun logoutAction(): String = u3()
    override fun photos(): String = g3()
    override fun discardAndExit(): String = h()
    override fun mandatoryUpdate(): String = h0()
    override fun clippingAnytime(): String = h1()
    override fun clipADayQuote(): String = h2()
    override fun email(): String = h3()
    override fun improvementDescription(): String = i()
    override fun unableToLoadClips(): String = i0()
    override fun preparationFailed(): String = i1()
    override fun fenrotixTipHeader(): String = i2()
    override fun needHelp(): String = i3()
    override fun typeMessage(): String = j()
    override fun gameClip(): String = j0()
    override fun somethingWentWrong(): String = j1()
    override fun swipeStartTime(): String = j2()
    override fun reportBugAction(): String = j3()
    override fun more(): String = k()
    override fun trimEndHandle(): String = k1()
    override fun ok(): String = k2()
    override fun checkConnection(): String = k3()
    override fun elimination(): String = l()
    override fun goal(): String = l0()
    override fun faq(): String = l1()
    /**
     * disableConnectionLabel reads l2 and disableConnection reads s0; the disconnect family uses
     * n2, z1 and v2 instead.
     */
    override fun disableConnectionLabel(): String = l2()
    override fun trimStartHandle(): String = l3()
    override fun unmute(): String = m()
    override fun notifyClipReady(): String = m0()
    override fun discardReportPrompt(): String = m1()
    override fun fenrotixUnavailable(): String = m2()
    override fun upgrade(): String = m3()
    override fun suggestImprovement(): String = n()
    override fun filterEmpty(): String = n0()
    override fun settingsTitle(): String = S()
    override fun disconnect(): String = n2()
    override fun appearance(): String = n3()
    override fun fortnite(): String = o()
    override fun discardEditsPrompt(): String = o0()
    override fun tutorial(): String = o1()
    override fun createClipsInGame(): String = o2()
    override fun highlightReelLimits(): String = o3()
    override fun retry(): String = p0()
    override fun clipOptions(): String = p1()
    override fun cancelButton(): String = p2()
    override fun reportDetailsHint(): String = p3()
    override fun bugDescription(): String = q0()
    override fun ageVerification(): String = q1()
    override fun deleteConfirm(): String = K2()
    override fun deleteAction(): String = B()
    override fun logoutPrompt(): String = r()
    override fun showFiltering(): String = r0()
    override fun invalidEmail(): String = r2()
    override fun loadingClip(): String = r3()
    override fun discardSelectionPrompt(): String = s()
    override fun disableConnection(): String = s0()
    override fun plusSign(): String = s1()
    override fun yes(): String = s2()
    override fun logout(): String = s3()
    /**
     * close reads z3 while closeLower reads g1. The choice between them is made by which
     * LocalizedStrings member the caller uses.
     */
    override fun close(): String = z3()
    override fun ninePlus(): String = t0()
    override fun connectedAccount(): String = t1()
    override fun doubleTapStartHint(): String = t2()
    override fun deleteClipPrompt(): String = t3()
    override fun editSaved(): String = u()
    override fun savedToDeviceFailed(): String = u1()
    override fun logoutConfirm(): String = g2()
    override fun selectToPlay(): String = v()
    override fun discardSelection(): String = v0()
    override fun gameClipsSignInHint(): String = v1()
    override fun disconnectWarning(): String = v2()
    override fun library(): String = v3()
    override fun clipsOrderHint(): String = w()
    override fun tutorialLabel(): String = w1()
    override fun insufficientContent(): String = w2()
    override fun stay(): String = w3()
    override fun clipsFailedToLoad(): String = x0()
    override fun dismissAnnouncement(): String = x1()
    override fun save(): String = x2()
    override fun cannotCombineHighlightReels(): String = x3()
    override fun reportBugLabel(): String = y()
    override fun snapchat(): String = y1()
    override fun watchedAllClips(): String = y2()
    override fun clippingNowAvailable(): String = y3()
    override fun settingsLabel(): String = z()
    override fun disconnectCaps(): String = z1()
    override fun continueLabel(): String = z2()
    /**
     * dismiss reads t, a member separate from dismissAnnouncement, which reads x1.
     */
    override fun dismiss(): String = t()
}
