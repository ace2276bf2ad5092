/*
 * Supplies one language's user-facing text through the LocalizedStrings contract. Every override
 * either returns a fixed literal or places its String arguments, unchanged, into a fixed template.
 * Numbers, sizes, dates and counts must therefore be formatted by the caller before they arrive.
 * Besides text, the object publishes two arrays of thread names as static fields, and one
 * composable that remembers a padding value. No method writes shared state, so the text methods
 * can be called in any order; rememberPadding is the exception, because it must run inside
 * composition.
 */
package app.localization

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

/**
 * As a Kotlin object this is a single, lazily created instance shared by every caller. It never
 * reads the device locale, so the text a caller gets depends only on which LocalizedStrings
 * implementation it holds.
 */
object ChineseStrings : LocalizedStrings {
  @JvmField
  val BuilderThreadNames = arrayOf("builder-main", "builder-bg")

  /**
   * Holds three names in a fixed order. Code that reads it by index depends on that order, so
   * inserting, removing or reordering an entry shifts every later position.
   */
  @JvmField
  val CpInitNames = arrayOf("core-cp-init", "cr-cp-init", "apm-cp-init")

  @JvmStatic
  @Composable
  fun rememberPadding(): PaddingValues {
    // The four insets are constants, so the remember keys below never change between
    // recompositions. As a result, the same PaddingValues instance is returned on every
    // recomposition at a given call site, and each new call site builds its own instance once.
    val start = 6.dp
    val top = 12.dp
    val end = 8.dp
    val bottom = 8.dp

    // Arguments are positional (start, top, end, bottom), giving 6 dp at the start, 12 dp on top,
    // and 8 dp at the end and bottom. Start and end follow layout direction, so in a right-to-left
    // layout the 6 dp inset lands on the right edge.
    return remember(start, top, end, bottom) { PaddingValues(start, top, end, bottom) }
  }

  /**
   * The game name is inserted verbatim, with one space on each side. An empty name therefore
   * leaves two spaces in a row. filterGameEnabled uses the same template and differs only in its
   * last two characters, so the pair describes one filter in its two states.
   */
  override fun filterGameDisabled(gameName: String): String =
    "\u6309\u7167 $gameName \u7b5b\u9009\u89c6\u9891\u5df2\u7981\u7528"

  /**
   * The value is placed as given, followed by one space and the unit, so formatSeconds("3.5")
   * keeps the digits 3.5 exactly. No rounding, parsing or plural handling happens here.
   */
  override fun formatSeconds(seconds: String): String = "$seconds \u79d2"

  override fun formatBytes(size: String): String = "$size \u5b57\u8282"

  /**
   * Returns exactly the same text as formatSeconds for the same input. A caller that chooses
   * between the two by count gets identical output from this object.
   */
  override fun appendPluralS(seconds: String): String = "$seconds \u79d2"

  override fun gameClipTitle(gameName: String): String = "$gameName \u89c6\u9891"

  override fun filterGameEnabled(gameName: String): String =
    "\u6309\u7167 $gameName \u7b5b\u9009\u89c6\u9891\u5df2\u542f\u7528"

  /**
   * Width fills the first slot and height the second, with a translated word between them. The
   * resolution method instead joins the two values with an ASCII x.
   */
  override fun resolutionDescription(width: String, height: String): String = "$width \u4e58 $height"

  override fun buildLabel(build: String): String = "\u7248\u672c\u53f7 $build"

  /**
   * For count "1" this yields exactly the text of oneClipSelected, so for a single clip either
   * method gives the same result.
   */
  override fun formatClipsSelected(count: String): String =
    "\u9009\u62e9\u4e86 $count \u4e2a\u89c6\u9891\u2026\u2026"

  /**
   * Same structure as the game filter pair: filterUnseenDisabled shares this template except for
   * its last two characters. The count is inserted as given, so "0" produces the text with a
   * literal 0.
   */
  override fun filterUnseenEnabled(unseenCount: String): String =
    "\u6309\u7167 $unseenCount \u7b5b\u9009\u672a\u89c2\u770b\u89c6\u9891\u5df2\u542f\u7528"

  override fun deleteClipsDescription(count: String): String =
    "\u5220\u9664 $count \u6bb5\u89c6\u9891\u7247\u6bb5"

  /**
   * Always joins with one ASCII space, whatever the language. joinWithSpace("a", "b") returns "a
   * b", and an empty argument leaves a leading or trailing space.
   */
  override fun joinWithSpace(first: String, second: String): String = "$first $second"

  /**
   * For clipsCount "1" this gives exactly the text of oneClipProcessing, so a caller may pick
   * either one for a single clip.
   */
  override fun clipsProcessing(clipsCount: String): String =
    "\u6b63\u5728\u5904\u7406 $clipsCount \u6bb5\u89c6\u9891\u2026\u2026"

  /**
   * Uses an ASCII x with surrounding spaces, so resolution("1920", "1080") returns "1920 x 1080".
   */
  override fun resolution(width: String, height: String): String = "$width x $height"

  /**
   * Date goes in the first slot and time in the second, separated by one space. Both must already
   * be formatted, for example with a pattern from longDateFormat.
   */
  override fun clipCreatedOn(date: String, time: String): String =
    "\u89c6\u9891\u4e8e $date $time \u521b\u5efa"

  /**
   * The version is appended directly after the label with no space between them.
   */
  override fun videoPlayerVersion(version: String): String =
    "\u89c6\u9891\u64ad\u653e\u5668\u7248\u672c\uff1a$version"

  override fun selectedClip(clipIndex: String): String = "\u9009\u5b9a\u89c6\u9891 $clipIndex"

  override fun videoFileSize(fileSize: String): String = "\u89c6\u9891 \u00b7 $fileSize"

  override fun filterUnseenDisabled(unseenCount: String): String =
    "\u6309\u7167 $unseenCount \u7b5b\u9009\u672a\u89c2\u770b\u89c6\u9891\u5df2\u7981\u7528"

  /**
   * The kilobyte, megabyte and gigabyte variants keep ASCII unit symbols, so
   * formatKilobytes("12.5") returns "12.5 KB". Choosing which unit fits a given size is left to
   * the caller.
   */
  override fun formatKilobytes(size: String): String = "$size KB"

  /**
   * Each bound is followed by the same unit text that formatSeconds uses. So secondsRange("2",
   * "8") gives 2, the unit, a joining word, 8 and the unit again. Swapping the arguments reverses
   * the range.
   */
  override fun secondsRange(start: String, end: String): String =
    "$start \u79d2\u81f3 $end \u79d2"

  /**
   * Arguments are positional: currentPage fills the first slot and totalPages the second. Page 2
   * of 5 is therefore requested as ("2", "5").
   */
  override fun formatAnnouncementPage(currentPage: String, totalPages: String): String =
    "\u7b2c $currentPage \u9875\u516c\u544a\uff0c\u5171 $totalPages \u9875"

  override fun formatGigabytes(size: String): String = "$size GB"

  override fun formatMegabytes(size: String): String = "$size MB"

  override fun swipeEndTimeHint(): String = "\u5411\u4e0a\u6216\u5411\u4e0b\u6ed1\u52a8\u4ee5\u8c03\u6574\u7ed3\u675f\u65f6\u95f4"

  override fun createClipToDismiss(): String = "\u521b\u5efa\u4e00\u90e8\u89c6\u9891\u4ee5\u5173\u95ed\u8fd9\u6761\u4fe1\u606f"

  override fun oneClipSelected(): String = "\u9009\u62e9\u4e86 1 \u4e2a\u89c6\u9891\u2026\u2026"

  override fun mute(): String = "\u9759\u97f3"

  /**
   * Returns the same text as deleteAction, deleteLower, deleteConfirm and deleteCaps. This script
   * has no letter case, so the Lower and Caps variants match the others, and keeping all five
   * alike means editing each one.
   */
  override fun delete(): String = "\u5220\u9664"

  override fun addToDevice(): String = "\u8ffd\u52a0\u5230\u8bbe\u5907"

  override fun conversations(): String = "\u4f1a\u8bdd"

  override fun clipPromoText(): String = "\u628a\u6e38\u620f\u4e2d\u7edd\u65e0\u4ec5\u6709\u7684\u77ac\u95f4\u5f55\u6210\u89c6\u9891\u7247\u6bb5\uff0c\u548c\u670b\u53cb\u5206\u4eab\uff01"

  override fun fenrotixLabel(): String = "Post Party"

  override fun hashtagPromptText(): String = "\u4e3a\u60a8\u7684\u89c6\u9891\u6dfb\u52a0 #fenrotix \u6807\u7b7e\uff0c\u5c31\u6709\u673a\u83b7\u5f97\u6211\u56e2\u961f\u63a8\u8350\uff01"

  override fun stickers(): String = "\u6807\u7b7e"

  override fun send(): String = "\u53d1\u9001"

  /**
   * The 2 is literal text, not a parameter. A different minimum length enforced elsewhere would
   * not change this hint.
   */
  override fun minimumCharactersHint(): String = "\u8bf7\u8f93\u5165\u81f3\u5c11 2 \u4e2a\u5b57\u7b26"

  override fun share(): String = "\u5206\u4eab"

  override fun clippingAvailable(): String = "\u89c6\u9891\u526a\u8f91\u529f\u80fd\u5df2\u63a8\u51fa"

  override fun requiresLogin(): String = "\u9700\u8981\u7528\u6237\u767b\u5f55"

  override fun favoriteClip(): String = "\u6536\u85cf\u89c6\u9891"

  override fun createHighlightReel(): String = "\u521b\u5efa\u7cbe\u5f69\u65f6\u523b"

  override fun accountOptions(): String = "\u8d26\u6237\u9009\u9879"

  override fun upToDate(): String = "\u6700\u65b0\u89c6\u9891"

  override fun contactSupportHint(): String = "\u70b9\u51fb\u8fd9\u91cc\u8054\u7cfb\u5ba2\u6237\u652f\u6301"

  override fun igStories(): String = "IG \u9650\u65f6\u52a8\u6001"

  override fun selectClips(): String = "\u9009\u62e9\u89c6\u9891"

  override fun bugFollowUpText(): String = "\u6211\u4eec\u5c06\u4ed4\u7ec6\u8c03\u67e5\u8fd9\u4e2a\u9519\u8bef\u6216\u95ee\u9898\u3002\u5982\u679c\u60a8\u9700\u8981\u66f4\u591a\u5e2e\u52a9\uff0c\u8bf7\u8f6c\u81f3\u8bbe\u7f6e\u4e2d\u7684\u73a9\u5bb6\u652f\u6301\u3002"

  override fun unfavoriteClip(): String = "\u53d6\u6d88\u6536\u85cf\u89c6\u9891"

  override fun swipeTrimRegion(): String = "\u5411\u4e0a\u6216\u5411\u4e0b\u6ed1\u52a8\u4ee5\u8c03\u6574\u88ab\u88c1\u526a\u7684\u533a\u57df"

  override fun deleteSticker(): String = "\u5220\u9664\u6807\u7b7e"

  override fun oneNewClip(): String = "1 \u6bb5\u65b0\u89c6\u9891"

  override fun selectFromGallery(): String = "\u4ece\u76f8\u518c\u4e2d\u9009\u62e9\u6587\u4ef6"

  /**
   * Returns the same text as cancelAction, cancelButton, cancelPrompt, cancelLabel,
   * cancelHighlight and cancelCaps. All seven must be edited together if they should stay
   * identical.
   */
  override fun cancel(): String = "\u53d6\u6d88"

  /**
   * This is a formatter pattern, not display text. Under SimpleDateFormat only ASCII letters are
   * interpreted, so yyyy, MMM and d become year, month text and day, while the other characters
   * are copied literally. longDateWithYearFormat and shortDateWithYearFormat return this same
   * pattern.
   */
  override fun longDateFormat(): String = "yyyy\u5e74MMMd\u65e5"

  override fun fenrotixTeam(): String = "Fenrotix \u56e2\u961f"

  /**
   * Like the other service-name methods, this returns the name in Latin script without
   * translation.
   */
  override fun instagram(): String = "Instagram"

  /**
   * The age 14 is part of the literal rather than a parameter, so it changes only when this text
   * is edited.
   */
  override fun ageQuestion(): String = "\u60a8\u662f\u5426\u5df2\u5e74\u6ee1 14\uff1f"

  override fun savedToDevice(): String = "\u5df2\u5b58\u50a8\u5230\u8bbe\u5907"

  override fun notificationSettings(): String = "\u901a\u77e5\u8bbe\u5b9a"

  override fun createClipsRocketLeague(): String = "\u5728\u300aRocket\u00a0League\u300b\u4e2d\u521b\u5efa\u89c6\u9891\u5e76\u6dfb\u52a0\u81f3\u6b64\u7b5b\u9009\u6761\u4ef6\u3002"

  override fun discardReport(): String = "\u5e9f\u5f03\u62a5\u544a"

  override fun selectContent(): String = "\u9009\u62e9\u5185\u5bb9"

  override fun epicAccountHint(): String = "\u8bf7\u786e\u4fdd\u60a8\u5df2\u5173\u8054\u7528\u4e8e\u6e38\u73a9\u300a\u5821\u5792\u4e4b\u591c\u300b\u53ca\u300aRocket\u00a0League\u300b\u7684 Northwind Studio \u8d26\u6237\u3002"

  override fun feedbackThanks(): String = "\u60a8\u7684\u53cd\u9988\u5df2\u6536\u5230\uff0c\u611f\u8c22\u60a8\u5e2e\u52a9\u6211\u4eec\u5b8c\u5584\u5e94\u7528\uff01"

  override fun deleteClip(): String = "\u5220\u9664\u89c6\u9891"

  override fun enterEmail(): String = "\u8bf7\u8f93\u5165\u60a8\u7684\u7535\u5b50\u90ae\u7bb1"

  override fun shakeToReport(): String = "\u6447\u6643\u8bbe\u5907\u968f\u65f6\u63d0\u4ea4\u9519\u8bef"

  override fun tapToSelect(): String = "\u70b9\u51fb\u9009\u4e2d"

  override fun deleteAction(): String = "\u5220\u9664"

  override fun cancelAction(): String = "\u53d6\u6d88"

  /**
   * Unlike videoPlayerVersion, which takes its version as an argument, this fixes the version
   * digits inside the literal. The text stays the same until this line is edited.
   */
  override fun coreVersion(): String = "\u6838\u5fc3\u5e93\u7248\u672c\uff1a1.1.1"

  override fun preparing(): String = "\u51c6\u5907\u4e2d\u2026\u2026"

  override fun deleteEpicAccount(): String = "\u5220\u9664\u4f60\u7684 Northwind Studio \u8d26\u6237"

  override fun discard(): String = "\u5e9f\u5f03"

  override fun victoryRoyale(): String = "\u5bf9\u6218\u80dc\u5229"

  override fun contactSupport(): String = "\u8054\u7cfb\u5ba2\u6237\u652f\u6301"

  override fun signIn(): String = "\u767b\u5f55"

  override fun doubleTapEndTimeHint(): String = "\u53cc\u51fb\u5e76\u6309\u4f4f\uff0c\u7136\u540e\u5411\u5de6\u6216\u5411\u53f3\u6ed1\u52a8\u4ee5\u8c03\u6574\u7ed3\u675f\u65f6\u95f4"

  override fun saveToDevice(): String = "\u4fdd\u5b58\u81f3\u8bbe\u5907"

  override fun edit(): String = "\u7f16\u8f91"

  /**
   * The embedded \n splits the prompt into two lines, so the view showing it must allow more than
   * one line or the second sentence is cut off.
   */
  override fun deleteClipsPrompt(): String = "\u60a8\u786e\u8ba4\u8981\u5220\u9664\u8fd9\u4e9b\u89c6\u9891\u5417\uff1f\n\u5220\u9664\u64cd\u4f5c\u4e0d\u53ef\u64a4\u9500"

  override fun viewEula(): String = "\u6d4f\u89c8\u6700\u7ec8\u7528\u6237\u8bb8\u53ef\u534f\u8bae"

  override fun fortniteEmpty(): String = "\u65e0\u300a\u5821\u5792\u4e4b\u591c\u300b\u89c6\u9891"

  override fun accessDenied(): String = "\u8bbf\u95ee\u88ab\u62d2\u7edd"

  override fun noPhotosAccess(): String = "\u6211\u4eec\u6ca1\u6709\u60a8\u7684\u7167\u7247\u7684\u8bbf\u95ee\u6743\u9650"

  override fun howToCreateClips(): String = "\u5982\u4f55\u521b\u5efa\u89c6\u9891"

  override fun clipUnavailable(): String = "\u89c6\u9891\u4e0d\u53ef\u7528"

  override fun highlightReel(): String = "\u7cbe\u5f69\u65f6\u523b"

  override fun cancelButton(): String = "\u53d6\u6d88"

  override fun watch(): String = "\u89c2\u770b"

  override fun createClipsFortnite(): String = "\u5728\u300a\u5821\u5792\u4e4b\u591c\u300b\u4e2d\u521b\u5efa\u89c6\u9891\u5e76\u6dfb\u52a0\u81f3\u6b64\u7b5b\u9009\u6761\u4ef6\u3002"

  /**
   * Uses the same pattern letters as longDateFormat but without yyyy, so the formatted date omits
   * the year.
   */
  override fun shortDateFormat(): String = "MMMd\u65e5"

  override fun agree(): String = "\u540c\u610f"

  override fun update(): String = "\u66f4\u65b0"

  override fun noClipsInFilter(): String = "\u5728\u6b64\u7b5b\u9009\u6761\u4ef6\u4e0b\u672a\u53d1\u73b0\u89c6\u9891\u7247\u6bb5"

  override fun pressRecordWhenReady(): String = "\u51c6\u5907\u5c31\u7eea\u540e\u70b9\u51fb\u5f55\u5236"

  override fun longDateWithYearFormat(): String = "yyyy\u5e74MMMd\u65e5"

  override fun startScreenRecording(): String = "\u5f00\u59cb\u5f55\u5236\u5c4f\u5e55"

  /**
   * favoritesFilterDisabled shares this text except for its last two characters, matching the
   * enabled and disabled pairs for the game and unseen filters.
   */
  override fun favoritesFilterEnabled(): String = "\u6309\u7167\u6536\u85cf\u7b5b\u9009\u89c6\u9891\u5df2\u542f\u7528"

  override fun oneClipProcessing(): String = "\u6b63\u5728\u5904\u7406 1 \u6bb5\u89c6\u9891\u2026\u2026"

  override fun savingEdits(): String = "\u7f16\u8f91\u4fdd\u5b58\u4e2d"

  /**
   * Returns the same text as settingsLabel and settingsTitle.
   */
  override fun settings(): String = "\u8bbe\u7f6e"

  override fun invalidEmailPrompt(): String = "\u8bf7\u8f93\u5165\u6709\u6548\u7684\u7535\u5b50\u90ae\u7bb1"

  override fun collectingData(): String = "\u6b63\u5728\u6536\u96c6\u6570\u636e\u2026\u2026"

  override fun addStickers(): String = "\u6dfb\u52a0\u6807\u7b7e"

  override fun deleteLower(): String = "\u5220\u9664"

  override fun favoritesFilterDisabled(): String = "\u6309\u7167\u6536\u85cf\u7b5b\u9009\u89c6\u9891\u5df2\u7981\u7528"

  override fun back(): String = "\u8fd4\u56de"

  override fun deleteAccount(): String = "\u5220\u9664\u8d26\u6237"

  override fun fenrotixConsent(): String = "\u4f7f\u7528 Fenrotix\uff0c\u5373\u4ee3\u8868\u60a8\u5df2\u540c\u610f\u4e0e Northwind Studio \u5171\u4eab\u60a8\u7684\u8d26\u6237\u4fe1\u606f\u3002\u5171\u4eab\u7684\u4fe1\u606f\u53ef\u4ee5\u8ba9\u89c6\u9891\u7247\u6bb5\u529f\u80fd\u6b63\u5e38\u8fd0\u4f5c\uff0c\u4e5f\u5c06\u7528\u4f5c\u6570\u636e\u5206\u6790\u7528\u9014\u3002\u60a8\u53ef\u4ee5\u968f\u65f6\u65ad\u5f00\u8fde\u63a5\u3002"

  override fun trashHint(): String = "\u5728\u89c6\u9891\u7247\u6bb5\u9884\u89c8\u754c\u9762\u70b9\u51fb\u5783\u573e\u6876\u56fe\u6807\uff0c\u5373\u53ef\u5220\u9664\u89c6\u9891\u3002"

  override fun deleteClipFailed(): String = "\u5220\u9664\u89c6\u9891\u5931\u8d25"

  /**
   * Identical to favoriteClip, and unfavoriteClipLabel is identical to unfavoriteClip, so a label
   * and its action always read the same.
   */
  override fun favoriteClipLabel(): String = "\u6536\u85cf\u89c6\u9891"

  override fun havingTrouble(): String = "\u60a8\u662f\u5426\u5728\u526a\u8f91\u89c6\u9891\u65f6\u9047\u5230\u95ee\u9898\uff1f"

  override fun cancelPrompt(): String = "\u53d6\u6d88"

  override fun tiktok(): String = "TikTok"

  override fun clipAvailable(): String = "\u89c6\u9891\u53ef\u7528"

  override fun clipTrimRegion(): String = "\u89c6\u9891\u88c1\u526a\u533a\u57df"

  override fun unfavoriteClipLabel(): String = "\u53d6\u6d88\u6536\u85cf\u89c6\u9891"

  /**
   * Returns the same text as saveToDevice.
   */
  override fun saveToDeviceAction(): String = "\u4fdd\u5b58\u81f3\u8bbe\u5907"

  override fun improveExperience(): String = "\u6211\u4eec\u5728\u54ea\u91cc\u53ef\u4ee5\u505a\u5f97\u66f4\u597d\uff1f"

  override fun fullWidthClips(): String = "\u59cb\u7ec8\u5728\u5e94\u7528\u4e2d\u663e\u793a\u5168\u5bbd\u89c6\u9891"

  override fun addAttachments(): String = "\u6dfb\u52a0\u9644\u4ef6"

  override fun continueEditing(): String = "\u7ee7\u7eed\u7f16\u8f91"

  override fun disagree(): String = "\u62d2\u7edd"

  override fun useFiltersHint(): String = "\u8fd0\u7528\u7b5b\u9009\u529f\u80fd\uff0c\u66f4\u8f7b\u677e\u5730\u627e\u5230\u89c6\u9891\u7247\u6bb5\uff01"

  override fun continueSelection(): String = "\u7ee7\u7eed\u9009\u62e9"

  /**
   * Returns the same text as share and shareLower; as with the delete group, the Lower variant has
   * no case to change.
   */
  override fun shareAction(): String = "\u5206\u4eab"

  override fun editLengthHint(): String = "\u5728\u89c6\u9891\u7247\u6bb5\u9884\u89c8\u754c\u9762\u70b9\u51fb\u7f16\u8f91\uff0c\u8c03\u6574\u65f6\u957f\u7f16\u8f91\u6846\u5373\u53ef\u7f16\u8f91\u89c6\u9891\u957f\u5ea6\uff0c\u8c03\u6574\u5b8c\u6bd5\u540e\u70b9\u51fb\u4fdd\u5b58\u5373\u53ef\u3002"

  override fun favoriteHint(): String = "\u70b9\u51fb\u89c6\u9891\u9884\u89c8\u4e2d\u7684\u661f\u661f\u4ee5\u6536\u85cf\u8be5\u89c6\u9891"

  override fun changeDisplayMode(): String = "\u6539\u53d8\u89c6\u9891\u663e\u793a\u6a21\u5f0f"

  override fun play(): String = "\u64ad\u653e"

  override fun cancelLabel(): String = "\u53d6\u6d88"

  override fun cancelHighlight(): String = "\u53d6\u6d88"

  override fun legal(): String = "\u6cd5\u5f8b\u6761\u6b3e"

  override fun no(): String = "\u5426"

  override fun widescreenMode(): String = "\u5bbd\u5c4f\u6a21\u5f0f"

  override fun openSettings(): String = "\u6253\u5f00\u8bbe\u7f6e"

  override fun description(): String = "\u63cf\u8ff0"

  override fun rocketLeagueEmpty(): String = "\u65e0\u300aRocket\u00a0League\u300b\u89c6\u9891"

  override fun edited(): String = "\u5df2\u7f16\u8f91"

  override fun clipsDelayHint(): String = "\u63a5\u6536\u89c6\u9891\u7247\u6bb5\u53ef\u80fd\u9700\u8981\u51e0\u5206\u949f"

  override fun openSourceLicenses(): String = "\u5f00\u6e90\u8bb8\u53ef\u8bc1"

  override fun newTipHint(): String = "\u70b9\u51fb\u9605\u8bfb\u65b0\u63d0\u793a"

  override fun noClips(): String = "\u6ca1\u6709\u89c6\u9891"

  override fun galleryAccessText(): String = "Fenrotix \u9700\u8981\u8bbf\u95ee\u60a8\u7684\u76f8\u518c\uff0c\u4ee5\u4fbf\u4fdd\u5b58\u5e76\u5206\u4eab\u56fe\u7247\u3002\u8bf7\u5728\u60a8\u7684\u624b\u673a\u7684\u9690\u79c1\u8bbe\u7f6e\u4e2d\u8fdb\u884c\u5141\u8bb8\u3002"

  override fun allowPermissionRationale(): String = "\u8bf7\u5728\u8bbe\u7f6e\u4e2d\u7ed9\u4e88\u6211\u4eec\u6743\u9650\u3002"

  override fun shortDateWithYearFormat(): String = "yyyy\u5e74MMMd\u65e5"

  override fun discardChanges(): String = "\u653e\u5f03\u7f16\u8f91"

  override fun newLabel(): String = "\u65b0"

  override fun noFavorites(): String = "\u6ca1\u6709\u6536\u85cf\u89c6\u9891"

  override fun fenrotixLogo(): String = "Post Party \u6807\u8bc6"

  override fun thankYou(): String = "\u8c22\u8c22\u60a8\uff01"

  override fun shareLower(): String = "\u5206\u4eab"

  override fun deleteAccountWarning(): String = "Fenrotix \u4f7f\u7528\u4f60\u7684 Northwind Studio \u8d26\u6237\u3002 \u5220\u9664\u4f60\u7684\u8d26\u6237\u5c06\u540c\u65f6\u5220\u9664\u4f60\u7684 Northwind \u8d26\u6237\uff0c\u4ee5\u53ca\u4f7f\u7528\u8be5\u8d26\u6237\u8d2d\u4e70\u7684\u5168\u90e8\u5185\u5bb9\u3002 \u8fd9\u5c06\u5220\u9664\u4f60\u6e38\u73a9\u300a\u5821\u5792\u4e4b\u591c\u300b\u4ee5\u53ca\u300aRocket\u00a0League\u300b\u65f6\u4f7f\u7528\u7684\u8d26\u6237\u3002"

  override fun done(): String = "\u5b8c\u6210"

  override fun fenrotixDisabled(): String = "Fenrotix \u5df2\u88ab\u7981\u7528"

  override fun reportCollected(): String = "\u62a5\u544a\u5df2\u6536\u96c6"

  override fun doubleTapTrimHint(): String = "\u53cc\u51fb\u5e76\u6309\u4f4f\uff0c\u7136\u540e\u5411\u5de6\u6216\u5411\u53f3\u6ed1\u52a8\u4ee5\u8c03\u6574\u88ab\u88c1\u526a\u7684\u533a\u57df"

  override fun quickShareHint(): String = "\u70b9\u51fb\u89c6\u9891\u7247\u6bb5\u7f29\u7565\u56fe\u5de6\u4e0b\u89d2\u56fe\u6807\uff0c\u5feb\u901f\u5206\u4eab\u89c6\u9891\u3002"

  override fun rocketLeague(): String = "\u300aRocket League\u300b"

  override fun takeScreenshot(): String = "\u622a\u5c4f"

  override fun close(): String = "\u5173\u95ed"

  /**
   * Returns the same text as logoutAction and logoutConfirm.
   */
  override fun logout(): String = "\u9000\u51fa"

  override fun photos(): String = "\u7167\u7247"

  override fun discardAndExit(): String = "\u653e\u5f03\u5e76\u9000\u51fa"

  override fun mandatoryUpdate(): String = "\u5f3a\u5236\u66f4\u65b0\u3002\u60a8\u5fc5\u987b\u66f4\u65b0\u5e94\u7528\u5e76\u91cd\u542f"

  override fun clippingAnytime(): String = "\u60a8\u53ef\u4ee5\u968f\u65f6\u5728\u6e38\u620f\u4e2d\u5f55\u5236\u89c6\u9891\u7247\u6bb5\uff01"

  override fun clipADayQuote(): String = "\u4e00\u65e5\u4e00\u89c6\u9891\uff0c\u597d\u8fd0\u6765\u5f97\u52e4\u3002"

  override fun email(): String = "\u90ae\u7bb1"

  override fun improvementDescription(): String = "\u60a8\u5e0c\u671b\u65b0\u589e\u7684\u529f\u80fd\u6216\u6539\u8fdb\u7684\u5730\u65b9"

  override fun unableToLoadClips(): String = "\u65e0\u6cd5\u8f7d\u5165\u89c6\u9891"

  override fun preparationFailed(): String = "\u51c6\u5907\u5931\u8d25"

  override fun fenrotixTipHeader(): String = "Fenrotix \u63d0\u793a"

  override fun needHelp(): String = "\u9700\u8981\u5e2e\u52a9\u5417\uff1f"

  override fun typeMessage(): String = "\u8f93\u5165\u6d88\u606f"

  override fun gameClip(): String = "\u6e38\u620f\u89c6\u9891"

  override fun somethingWentWrong(): String = "\u51fa\u4e86\u4e00\u4e9b\u95ee\u9898"

  override fun swipeStartTime(): String = "\u5411\u4e0a\u6216\u5411\u4e0b\u6ed1\u52a8\u4ee5\u8c03\u6574\u5f00\u59cb\u65f6\u95f4"

  /**
   * Returns the same text as reportBugLabel.
   */
  override fun reportBugAction(): String = "\u63d0\u4ea4\u9519\u8bef"

  override fun more(): String = "\u66f4\u591a"

  override fun trimEndHandle(): String = "\u89c6\u9891\u88c1\u526a\u7ed3\u5c3e\u5904"

  override fun ok(): String = "\u786e\u5b9a"

  override fun checkConnection(): String = "\u68c0\u67e5\u60a8\u7684\u7f51\u7edc\u8fde\u63a5"

  override fun elimination(): String = "\u6dd8\u6c70"

  override fun goal(): String = "\u8fdb\u7403"

  override fun faq(): String = "\u5e38\u89c1\u95ee\u9898\u89e3\u7b54"

  /**
   * Returns the same text as disableConnectionLabel. disconnect and disconnectCaps form a second
   * pair with identical text.
   */
  override fun disableConnection(): String = "\u7981\u7528\u8fde\u63a5"

  override fun trimStartHandle(): String = "\u89c6\u9891\u88c1\u526a\u5f00\u59cb\u5904"

  override fun unmute(): String = "\u53d6\u6d88\u9759\u97f3"

  override fun notifyClipReady(): String = "\u89c6\u9891\u7247\u6bb5\u5b8c\u6210\u901a\u77e5"

  override fun discardReportPrompt(): String = "\u60a8\u786e\u5b9a\u8981\u5e9f\u5f03\u62a5\u544a\u5417\uff1f"

  override fun fenrotixUnavailable(): String = "Fenrotix \u5f53\u524d\u4e0d\u53ef\u7528\u3002\u6211\u4eec\u5c06\u5f88\u5feb\u56de\u6765\u3002"

  override fun upgrade(): String = "\u5347\u7ea7"

  override fun suggestImprovement(): String = "\u6539\u8fdb\u5efa\u8bae"

  override fun filterEmpty(): String = "\u65e0\u7b5b\u9009\u7ed3\u679c"

  override fun settingsLabel(): String = "\u8bbe\u7f6e"

  override fun disconnect(): String = "\u65ad\u5f00\u8fde\u63a5"

  override fun appearance(): String = "\u5916\u89c2"

  override fun fortnite(): String = "\u300aFortnite\u300b"

  override fun discardEditsPrompt(): String = "\u60a8\u786e\u8ba4\u8981\u653e\u5f03\u7f16\u8f91\u5e76\u8fd4\u56de\u9884\u89c8\u5417\uff1f"

  /**
   * Returns the same text as tutorialLabel.
   */
  override fun tutorial(): String = "\u6559\u7a0b"

  override fun createClipsInGame(): String = "\u5728\u6e38\u620f\u4e2d\u5f55\u5236\u7684\u89c6\u9891\u4f1a\u5728\u8fd9\u91cc\u663e\u793a"

  /**
   * The range 2-5 is literal text, not taken from any parameter, so it does not follow any limit
   * applied in code.
   */
  override fun highlightReelLimits(): String = "\u5728\u7cbe\u5f69\u65f6\u523b\u5185\u7684\u89c6\u9891\u6570\u91cf\uff1a2-5"

  override fun retry(): String = "\u91cd\u8bd5"

  override fun clipOptions(): String = "\u89c6\u9891\u9009\u9879"

  override fun cancelCaps(): String = "\u53d6\u6d88"

  override fun reportDetailsHint(): String = "\u8bf7\u5c3d\u53ef\u80fd\u8be6\u7ec6\u5730\u63cf\u8ff0\u9519\u8bef\u3002\u60a8\u9884\u671f\u7684\u60c5\u51b5\u662f\u4ec0\u4e48\uff0c\u5b9e\u9645\u53d1\u751f\u4e86\u4ec0\u4e48\uff1f"

  override fun bugDescription(): String = "\u5e94\u7528\u51fa\u9519\u4e86\uff0c\u6216\u6ca1\u6709\u6309\u9884\u671f\u8fd0\u884c"

  override fun ageVerification(): String = "\u5e74\u9f84\u9a8c\u8bc1"

  override fun deleteConfirm(): String = "\u5220\u9664"

  override fun deleteCaps(): String = "\u5220\u9664"

  override fun logoutPrompt(): String = "\u60a8\u786e\u8ba4\u8981\u9000\u51fa\u5417\uff1f"

  override fun showFiltering(): String = "\u663e\u793a\u7b5b\u9009\u6761\u4ef6"

  override fun invalidEmail(): String = "\u7535\u5b50\u90ae\u7bb1\u65e0\u6548"

  override fun loadingClip(): String = "\u6b63\u5728\u52a0\u8f7d\u89c6\u9891"

  override fun discardSelectionPrompt(): String = "\u60a8\u786e\u8ba4\u8981\u4e22\u5f03\u9009\u62e9\u90e8\u5206\uff0c\u5e76\u8fd4\u56de\u89c6\u9891\u5e93\u5417\uff1f"

  override fun disableConnectionLabel(): String = "\u7981\u7528\u8fde\u63a5"

  /**
   * A plain ASCII literal with nothing translated, so this text reads the same in any script.
   */
  override fun plusSign(): String = "+"

  override fun yes(): String = "\u662f"

  override fun logoutAction(): String = "\u9000\u51fa"

  override fun closeLower(): String = "\u5173\u95ed"

  /**
   * A fixed ASCII literal. The number is not computed from a count; a caller decides when to show
   * it in place of an actual number.
   */
  override fun ninePlus(): String = "9+"

  override fun connectedAccount(): String = "\u5df2\u5173\u8054\u8d26\u6237"

  override fun doubleTapStartHint(): String = "\u53cc\u51fb\u5e76\u6309\u4f4f\uff0c\u7136\u540e\u5411\u5de6\u6216\u5411\u53f3\u6ed1\u52a8\u4ee5\u8c03\u6574\u5f00\u59cb\u65f6\u95f4"

  /**
   * Also contains \n and so displays as two lines, like deleteClipsPrompt. The singular and plural
   * prompts are separate literals, so a wording change in one is not reflected in the other.
   */
  override fun deleteClipPrompt(): String = "\u60a8\u786e\u8ba4\u8981\u5220\u9664\u6b64\u89c6\u9891\u5417\uff1f\n\u5220\u9664\u64cd\u4f5c\u65e0\u6cd5\u64a4\u9500"

  override fun editSaved(): String = "\u7f16\u8f91\u5df2\u6210\u529f\u4fdd\u5b58"

  override fun savedToDeviceFailed(): String = "\u65e0\u6cd5\u5b58\u50a8\u81f3\u8bbe\u5907"

  override fun logoutConfirm(): String = "\u9000\u51fa"

  override fun selectToPlay(): String = "\u8bf7\u9009\u62e9\u4ee5\u6253\u5f00\u5e76\u64ad\u653e\u89c6\u9891"

  override fun discardSelection(): String = "\u4e22\u5f03\u9009\u62e9\u90e8\u5206"

  override fun gameClipsSignInHint(): String = "\u4e3a\u4e86\u63a5\u6536\u89c6\u9891\u7247\u6bb5\uff0c\u8bf7\u786e\u4fdd\u60a8\u767b\u5f55\u7684\u662f\u6e38\u73a9\u300a\u5821\u5792\u4e4b\u591c\u300b\u6216\u300aRocket League\u300b\u65f6\u4f7f\u7528\u7684\u8d26\u6237\u3002"

  override fun disconnectWarning(): String = "\u65ad\u5f00 Fenrotix \u8fde\u63a5\uff0c\u60a8\u5c31\u65e0\u6cd5\u5728\u6e38\u620f\u4e2d\u5f55\u5236\u89c6\u9891\uff0c\u4e14\u4f1a\u88ab\u767b\u51fa\u5e94\u7528\u3002 \u60a8\u7684\u89c6\u9891\u5c06\u88ab\u5220\u9664\u3002 \u91cd\u65b0\u767b\u5f55\u5373\u53ef\u518d\u6b21\u542f\u7528\u8fde\u63a5\u3002"

  override fun library(): String = "\u89c6\u9891\u5e93"

  override fun clipsOrderHint(): String = "\u89c6\u9891\u7247\u6bb5\u6309\u65e5\u671f\u6392\u5e8f\uff0c\u6700\u65b0\u7684\u89c6\u9891\u4f1a\u663e\u793a\u5728\u9876\u90e8\u3002"

  override fun tutorialLabel(): String = "\u6559\u7a0b"

  override fun insufficientContent(): String = "\u5185\u5bb9\u8fc7\u77ed"

  override fun stay(): String = "\u4fdd\u7559"

  override fun clipsFailedToLoad(): String = "\u8f7d\u5165\u89c6\u9891\u5931\u8d25"

  override fun dismissAnnouncement(): String = "\u5173\u95ed\u8be5\u516c\u544a"

  override fun save(): String = "\u4fdd\u5b58"

  override fun cannotCombineHighlightReels(): String = "\u4e0d\u80fd\u7ec4\u5408\u7cbe\u5f69\u65f6\u523b"

  override fun reportBugLabel(): String = "\u63d0\u4ea4\u9519\u8bef"

  override fun snapchat(): String = "Snapchat"

  override fun watchedAllClips(): String = "\u60a8\u5df2\u7ecf\u89c2\u770b\u8fc7\u4e86\u89c6\u9891\u5e93\u4e2d\u7684\u6240\u6709\u89c6\u9891\u3002\u8bf7\u5728\u6e38\u620f\u4e2d\u521b\u5efa\u66f4\u591a\u89c6\u9891\uff01"

  override fun clippingNowAvailable(): String = "\u89c6\u9891\u526a\u8f91\u529f\u80fd\u73b0\u5df2\u52a0\u5165\u300a\u5821\u5792\u4e4b\u591c\u300b\u548c\u300aRocket\u00a0League\u300b\u3002\u5728 PC \u4e0a\u7545\u73a9\uff0c\u6216\u5c06\u4f60\u7684 PlayStation\u3001Xbox \u6216 Nintendo \u8d26\u6237\u5173\u8054\u5230\u8be5 Northwind ID\uff0c\u5373\u53ef\u542f\u7528\u5bf9\u5e94\u5e73\u53f0\u89c6\u9891\u526a\u8f91\u529f\u80fd\u3002"

  override fun settingsTitle(): String = "\u8bbe\u7f6e"

  /**
   * Returns the same text as disconnect.
   */
  override fun disconnectCaps(): String = "\u65ad\u5f00\u8fde\u63a5"

  override fun continueLabel(): String = "\u7ee7\u7eed"

  /**
   * Returns the same text as close and closeLower.
   */
  override fun dismiss(): String = "\u5173\u95ed"
}
