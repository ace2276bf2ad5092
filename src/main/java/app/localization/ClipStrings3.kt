/*
 * Supplies one fixed set of interface strings through the LocalizedStrings and ClipSource
 * contracts, plus a few helpers for a session table and a view tree. Each string override returns
 * either a constant literal or a template that drops its String arguments into fixed text, so no
 * counting, plural choice, rounding or number formatting happens here; callers pass values already
 * formatted. Many overrides return identical text from separate literals, so editing one leaves
 * its twins unchanged. The database helpers fetch the database from DatabaseProvider on every call
 * and write or delete rows of session_table, matched either by sync_status value or by session_id.
 * The view helper flattens a ViewGroup hierarchy into an insertion-ordered set.
 */
package app.localization

import android.content.ContentValues
import android.view.View
import android.view.ViewGroup
import database.DatabaseProvider
import vg.ClipSource

object ClipStrings3 : LocalizedStrings, ClipSource {
    @JvmField
    var cachedInstance: ClipStrings3? = null

    /**
     * Inserts gameName between a fixed prefix and a fixed suffix, with one space on each side; the
     * text differs from filterGameEnabled only in the second code point of the prefix.
     */
    override fun filterGameDisabled(gameName: String): String {
        return "\u5DF2\u505C\u7528\u4EE5 $gameName \u7BE9\u9078\u7247\u6BB5"
    }

    /**
     * Appends a space and one fixed character to the argument; appendPluralS returns exactly the
     * same text for the same input.
     */
    override fun formatSeconds(seconds: String): String {
        return "$seconds \u79D2"
    }

    /**
     * The unit is a fixed Latin suffix after a space, so "512" becomes "512 Bytes";
     * formatKilobytes, formatMegabytes and formatGigabytes use the same shape, and none of them
     * scales, rounds or checks the value.
     */
    override fun formatBytes(value: String): String {
        return "$value Bytes"
    }

    /**
     * Same template as formatSeconds and no plural form is picked, so "1" and "2" get the same
     * suffix.
     */
    override fun appendPluralS(seconds: String): String {
        return "$seconds \u79D2"
    }

    /**
     * Game name first, then a space and a fixed suffix.
     */
    override fun gameClipTitle(gameName: String): String {
        return "$gameName \u7247\u6BB5"
    }

    /**
     * Enabled twin of filterGameDisabled; only the second code point of the prefix differs.
     */
    override fun filterGameEnabled(gameName: String): String {
        return "\u5DF2\u555F\u7528\u4EE5 $gameName \u7BE9\u9078\u7247\u6BB5"
    }

    /**
     * Spaced form: width "1920" and height "1080" give "1920 x 1080", unlike resolution(), which
     * gives "1920x1080".
     */
    override fun resolutionDescription(
        width: String,
        height: String
    ): String {
        return "$width x $height"
    }

    /**
     * A fixed prefix, one space, then the build string unchanged.
     */
    override fun buildLabel(build: String): String {
        return "\u7D44\u5EFA $build"
    }

    /**
     * For count "1" this builds the very string oneClipSelected returns, so the two stay in step
     * only while both literals are edited together.
     */
    override fun formatClipsSelected(count: String): String {
        return "\u5DF2\u9078\u53D6 $count \u500B\u7247\u6BB5\u2026\u2026"
    }

    /**
     * The count sits between a fixed prefix and suffix; filterUnseenDisabled differs only in the
     * second code point.
     */
    override fun filterUnseenEnabled(unseenCount: String): String {
        return "\u5DF2\u555F\u7528\u4EE5 $unseenCount \u672A\u89C0\u8CDE\u7247\u6BB5\u7BE9\u9078"
    }

    /**
     * Begins with the same two code points that delete() returns, then the count and a fixed
     * suffix.
     */
    override fun deleteClipsDescription(count: String): String {
        return "\u522A\u9664 $count \u500B\u7247\u6BB5"
    }

    /**
     * Concatenates with exactly one space between the parts, e.g. ("Ready", "now") gives "Ready
     * now"; nothing is trimmed.
     */
    override fun joinWithSpace(
        first: String,
        second: String
    ): String {
        return "$first $second"
    }

    /**
     * For clipsCount "1" this yields the same text as oneClipProcessing.
     */
    override fun clipsProcessing(clipsCount: String): String {
        return "\u6B63\u5728\u8655\u7406 $clipsCount \u500B\u7247\u6BB5\u2026\u2026"
    }

    override fun resolution(
        width: String,
        height: String
    ): String {
        // The braces end the template name before the literal x; written as $widthx, Kotlin would
        // look for an identifier called widthx and the file would not compile.
        return "${width}x$height"
    }

    override fun clipCreatedOn(
        date: String,
        time: String
    ): String {
        // Date then time, joined by one space inside fixed surrounding text; the order is fixed by
        // the template, not by locale.
        return "\u65BC $date $time \u5EFA\u7ACB\u7247\u6BB5"
    }

    override fun videoPlayerVersion(version: String): String {
        // A Latin word, a space and fixed characters precede the version, which follows the last
        // fixed character with no space.
        return "VideoPlayer \u7248\u672C\uFF1A$version"
    }

    override fun selectedClip(index: String): String {
        // The index is placed after the fixed prefix as given, so callers choose whether it counts
        // from 0 or 1.
        return "\u6240\u9078\u7247\u6BB5 $index"
    }

    override fun videoFileSize(size: String): String {
        // A fixed prefix, a spaced U+00B7 separator, then the size text as passed.
        return "\u5F71\u7247 \u00B7 $size"
    }

    /**
     * Disabled twin of filterUnseenEnabled.
     */
    override fun filterUnseenDisabled(unseenCount: String): String {
        return "\u5DF2\u505C\u7528\u4EE5 $unseenCount \u672A\u89C0\u8CDE\u7247\u6BB5\u7BE9\u9078"
    }

    /**
     * Same shape as formatBytes with a KB suffix.
     */
    override fun formatKilobytes(value: String): String {
        return "$value KB"
    }

    override fun secondsRange(
        start: String,
        end: String
    ): String {
        // Both bounds get the same one-character unit used by formatSeconds, with a fixed joiner
        // between them; start always comes first.
        return "$start \u79D2\u81F3 $end \u79D2"
    }

    override fun formatAnnouncementPage(
        currentPage: String,
        totalPages: String
    ): String {
        // currentPage is written first and totalPages second; both are placed as given, so ("3",
        // "2") prints those numbers in that order.
        return "\u7B2C $currentPage \u9801\u516C\u544A\uFF0C\u5171 $totalPages \u9801"
    }

    override fun formatGigabytes(value: String): String {
        // Same shape as formatBytes with a GB suffix.
        return "$value GB"
    }

    override fun formatMegabytes(value: String): String {
        // Same shape as formatBytes with an MB suffix.
        return "$value MB"
    }

    // Moves every session with sync_status 0 to sync_status 1 in one transaction.
    @JvmStatic
    fun markPendingSessionsSynced() {
        // The database is looked up on every call rather than kept in this object.
        val db = DatabaseProvider.getInstance().getDatabase()
        val values = ContentValues()
        // Only the sync_status column is written; every other column of a matched row keeps its
        // value.
        values.put("sync_status", 1)
        try {
            // The matching endTransaction sits in the finally block, so the transaction is closed
            // whether or not the update throws.
            db.beginTransaction()
            // The where clause binds the string "0" from 0.toString(), so one statement moves
            // every row whose sync_status is 0 to 1; rows at 1 or 2 are not touched, and with no
            // matching rows nothing changes.
            db.update(
                "session_table",
                values,
                "sync_status = ? ",
                arrayOf(
                0.toString()
            ))
            // Reached only when update returns normally, so a thrown update leaves the transaction
            // unmarked when endTransaction runs.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            synchronized(db) {}
        }
    }

    /**
     * Deletes rows one session_id at a time, each as its own call with no surrounding transaction;
     * an exception from one delete propagates out of the loop, leaving earlier deletions in place
     * and skipping the remaining ids, and an empty list touches nothing.
     */
    @JvmStatic
    fun deleteSessions(sessionIds: List<String>) {
        for (sessionId in sessionIds) {
            val db = DatabaseProvider.getInstance().getDatabase()
            // A one-element array binds the single ? placeholder in the where clause.
            val ids = arrayOf(sessionId)
            try {
                // This call passes the bind values first, then the table name, then the where
                // clause; keep that argument order when editing it.
                db.delete(ids, "session_table", "session_id = ? ")
            } finally {
                synchronized(db) {}
            }
        }
    }

    // Sets sync_status 2 on each of the given sessions.
    fun updateSessionSyncStatus(sessionIds: List<String>) {
        // Not @JvmStatic, so Java callers go through INSTANCE. Unlike markPendingSessionsSynced,
        // each id is its own update outside any transaction: a failure partway leaves earlier ids
        // at 2 and stops before the rest, and a duplicate id writes 2 again.
        for (sessionId in sessionIds) {
            val db = DatabaseProvider.getInstance().getDatabase()
            // A fresh ContentValues is built for each id, each carrying only sync_status = 2.
            val values = ContentValues()
            values.put("sync_status", 2)
            try {
                // Matches by session_id alone, so the row moves to 2 whatever its current
                // sync_status is.
                db.update("session_table", values, "session_id = ? ", arrayOf(sessionId))
            } finally {
                synchronized(db) {}
            }
        }
    }

    /**
     * Builds a pre-order listing: group first, then each child in index order, each added before
     * the walk descends into it. A nested group is added twice, once by its parent's loop and
     * again as group in the recursive call, but LinkedHashSet ignores the second add and keeps the
     * first position. Root R with children A (holding C) and B yields R, A, C, B. Views already in
     * the set keep their earlier places.
     */
    @JvmStatic
    fun collectViews(
        group: ViewGroup,
        views: LinkedHashSet<View>
    ) {
        views.add(group)
        var index = 0
        // childCount is read on every pass, and indices run from 0 to childCount - 1; a group with
        // no children adds only itself.
        while (index < group.childCount) {
            val child = group.getChildAt(index)
            views.add(child)
            if (child is ViewGroup) {
                // Recursion depth equals the depth of the view tree.
                collectViews(child, views)
            }
            index++
        }
    }

    /**
     * Shares its first seven code points with swipeTrimRegion and swipeStartTime; only the ending
     * differs.
     */
    override fun swipeEndTimeHint(): String {
        return "\u4E0A\u4E0B\u64A5\u52D5\u4F86\u8ABF\u6574\u7D50\u675F\u6642\u9593"
    }

    override fun createClipToDismiss(): String {
        return "\u5EFA\u7ACB\u7247\u6BB5\u4F86\u95DC\u9589\u6B64\u8A0A\u606F"
    }

    /**
     * The count 1 is hard-coded into the same template formatClipsSelected fills in.
     */
    override fun oneClipSelected(): String {
        return "\u5DF2\u9078\u53D6 1 \u500B\u7247\u6BB5\u2026\u2026"
    }

    /**
     * unmute() returns cancel()'s text followed by this text.
     */
    override fun mute(): String {
        return "\u975C\u97F3"
    }

    /**
     * deleteConfirm, deleteLower, deleteAction and deleteCaps return this same text from separate
     * literals, so each must be changed on its own.
     */
    override fun delete(): String {
        return "\u522A\u9664"
    }

    override fun addToDevice(): String {
        return "\u65B0\u589E\u81F3\u88DD\u7F6E"
    }

    override fun conversations(): String {
        return "\u6703\u8A71"
    }

    override fun clipPromoText(): String {
        return "\u622A\u53D6\u904A\u6232\u4E2D\u7368\u4E00\u7121\u4E8C\u7684\u6642\u523B\uFF0C\u548C\u670B\u53CB\u5206\u4EAB\uFF01"
    }

    /**
     * A plain Latin literal with no escapes; fenrotixLogo starts with the same text.
     */
    override fun fenrotixLabel(): String {
        return "Clip Deck"
    }

    override fun hashtagPromptText(): String {
        return "\u70BA\u4F60\u7684\u7247\u6BB5\u52A0\u4E0A #clipdeck \u6A19\u8A18\uFF0C\u5C31\u6709\u6A5F\u6703\u7372\u5F97\u6211\u5011\u5718\u968A\u63A8\u85A6\uFF01"
    }

    override fun stickers(): String {
        return "\u8CBC\u5716"
    }

    override fun send(): String {
        return "\u50B3\u9001"
    }

    /**
     * The minimum of 2 is literal text inside the string, not a parameter, so it changes only by
     * editing this literal.
     */
    override fun minimumCharactersHint(): String {
        return "\u8ACB\u8F38\u5165\u81F3\u5C11 2 \u500B\u5B57\u5143"
    }

    override fun share(): String {
        return "\u5206\u4EAB"
    }

    override fun clippingAvailable(): String {
        return "\u53EF\u7528\u7247\u6BB5"
    }

    override fun requiresLogin(): String {
        return "\u8981\u6C42\u4F7F\u7528\u8005\u767B\u5165"
    }

    /**
     * favoriteClipLabel returns the same text; unfavoriteClip places cancel()'s text in front of
     * it.
     */
    override fun favoriteClip(): String {
        return "\u559C\u611B\u7247\u6BB5"
    }

    override fun createHighlightReel(): String {
        return "\u5EFA\u7ACB\u7CBE\u83EF\u6642\u523B"
    }

    override fun accountOptions(): String {
        return "\u5E33\u865F\u9078\u9805"
    }

    override fun upToDate(): String {
        return "\u6700\u65B0"
    }

    override fun contactSupportHint(): String {
        return "\u8F15\u89F8\u6B64\u8655\u806F\u7D61\u5BA2\u670D\u652F\u63F4"
    }

    override fun igStories(): String {
        return "IG \u9650\u6642\u52D5\u614B"
    }

    override fun selectClips(): String {
        return "\u9078\u64C7\u7247\u6BB5"
    }

    override fun bugFollowUpText(): String {
        return "\u6211\u5011\u6703\u6DF1\u5165\u77AD\u89E3\u9019\u500B\u932F\u8AA4\u6216\u554F\u984C\u3002\u5982\u679C\u60A8\u9700\u8981\u9032\u4E00\u6B65\u5354\u52A9\uFF0C\u8ACB\u524D\u5F80\u300C\u8A2D\u5B9A\u300D\u4E0B\u7684\u300C\u73A9\u5BB6\u652F\u63F4\u300D\u3002"
    }

    /**
     * Equals cancel()'s text followed by favoriteClip()'s text; unfavoriteClipLabel returns the
     * same.
     */
    override fun unfavoriteClip(): String {
        return "\u53D6\u6D88\u559C\u611B\u7247\u6BB5"
    }

    override fun swipeTrimRegion(): String {
        return "\u4E0A\u4E0B\u64A5\u52D5\u4F86\u8ABF\u6574\u526A\u8F2F\u5340\u57DF"
    }

    override fun deleteSticker(): String {
        return "\u522A\u9664\u8CBC\u5716"
    }

    override fun oneNewClip(): String {
        return "1 \u500B\u65B0\u7247\u6BB5"
    }

    override fun selectFromGallery(): String {
        return "\u5F9E\u5716\u5EAB\u4E2D\u9078\u53D6\u6A94\u6848"
    }

    /**
     * cancelAction, cancelCaps, cancelLabel, cancelHighlight, cancelPrompt, cancelButton and
     * dismiss all return this same text from separate literals.
     */
    override fun cancel(): String {
        return "\u53D6\u6D88"
    }

    /**
     * A date pattern: yyyy, MMM and d are pattern letters, and the escaped characters lie outside
     * A-Z and a-z, so pattern parsers of the SimpleDateFormat kind copy them through as literals
     * without quoting.
     */
    override fun shortDateWithYearFormat(): String {
        return "yyyy\u5E74MMMd\u65E5"
    }

    override fun fenrotixTeam(): String {
        return "Clipdeck \u5718\u968A"
    }

    override fun instagram(): String {
        return "Instagram"
    }

    /**
     * The age 14 is literal text inside the string, not a parameter.
     */
    override fun ageQuestion(): String {
        return "\u60A8\u5E74\u6EFF 14 \u6B72\u4E86\u55CE\uFF1F"
    }

    override fun savedToDevice(): String {
        return "\u5DF2\u5132\u5B58\u81F3\u88DD\u7F6E"
    }

    override fun notificationSettings(): String {
        return "\u901A\u77E5\u8A2D\u5B9A"
    }

    override fun createClipsRocketLeague(): String {
        return "\u5728\u300ARocket League\u300B\u4E2D\u88FD\u4F5C\u7247\u6BB5\u52A0\u5165\u9019\u9805\u7BE9\u9078\u689D\u4EF6\u3002"
    }

    override fun discardReport(): String {
        return "\u4E1F\u68C4\u5831\u544A"
    }

    override fun selectContent(): String {
        return "\u9078\u64C7\u5167\u5BB9"
    }

    override fun epicAccountHint(): String {
        return "\u8ACB\u78BA\u4FDD\u9023\u63A5\u81F3\u7528\u65BC\u904A\u73A9\u300AFortnite\u300B\u53CA\u300ARocket League\u300B\u7684 Acme Studio \u5E33\u865F\u3002"
    }

    override fun feedbackThanks(): String {
        return "\u6211\u5011\u5DF2\u6536\u5230\u60A8\u7684\u610F\u898B\uFF0C\u611F\u8B1D\u60A8\u5E6B\u52A9\u6211\u5011\u6539\u5584\u61C9\u7528\u7A0B\u5F0F\uFF01"
    }

    override fun deleteClip(): String {
        return "\u522A\u9664\u7247\u6BB5"
    }

    override fun enterEmail(): String {
        return "\u8F38\u5165\u60A8\u7684\u96FB\u5B50\u90F5\u4EF6"
    }

    override fun shakeToReport(): String {
        return "\u96A8\u6642\u6416\u52D5\u4EE5\u6AA2\u8209\u932F\u8AA4"
    }

    override fun tapToSelect(): String {
        return "\u8F15\u89F8\u5167\u5BB9\u9078\u53D6\u4E4B"
    }

    /**
     * Same text as delete().
     */
    override fun deleteConfirm(): String {
        return "\u522A\u9664"
    }

    override fun cancelAction(): String {
        return "\u53D6\u6D88"
    }

    /**
     * The version 1.1.1 is fixed in the literal; nothing here reads it from build or database
     * metadata.
     */
    override fun coreVersion(): String {
        return "\u6838\u5FC3\u8CC7\u6599\u5EAB\u7248\u672C\uFF1A1.1.1"
    }

    override fun preparing(): String {
        return "\u6E96\u5099\u4E2D\u2026\u2026"
    }

    override fun deleteEpicAccount(): String {
        return "\u522A\u9664 Acme Studio \u5E33\u865F"
    }

    override fun discard(): String {
        return "\u4E1F\u68C4"
    }

    override fun victoryRoyale(): String {
        return "\u5C0D\u6230\u52DD\u5229"
    }

    override fun contactSupport(): String {
        return "\u806F\u7D61\u5BA2\u670D\u652F\u63F4"
    }

    override fun signIn(): String {
        return "\u767B\u5165"
    }

    override fun doubleTapEndTimeHint(): String {
        return "\u8F15\u89F8\u5169\u4E0B\u4E26\u6309\u4F4F\uFF0C\u63A5\u8457\u5411\u5DE6\u6216\u5411\u53F3\u6ED1\u52D5\u4EE5\u8ABF\u6574\u7D50\u675F\u6642\u9593"
    }

    /**
     * saveToDeviceAction returns the same text; savedToDevice is this text with one extra leading
     * code point.
     */
    override fun saveToDevice(): String {
        return "\u5132\u5B58\u81F3\u88DD\u7F6E"
    }

    override fun edit(): String {
        return "\u7DE8\u8F2F"
    }

    /**
     * Contains a \n, so it shows as two lines where the view allows line breaks; deleteClipPrompt
     * ends with the same second line.
     */
    override fun deleteClipsPrompt(): String {
        return "\u60A8\u78BA\u5B9A\u8981\u522A\u9664\u9019\u4E9B\u7247\u6BB5\u55CE\uFF1F\n\u522A\u9664\u7121\u6CD5\u9084\u539F"
    }

    override fun viewEula(): String {
        return "\u6AA2\u8996 EULA"
    }

    override fun fortniteEmpty(): String {
        return "\u300AFortnite\u300B\u7121\u7247\u6BB5"
    }

    override fun accessDenied(): String {
        return "\u5B58\u53D6\u906D\u62D2"
    }

    override fun noPhotosAccess(): String {
        return "\u6211\u5011\u6C92\u6709\u300C\u76F8\u7247\u300D\u7684\u5B58\u53D6\u6B0A\u3002"
    }

    override fun howToCreateClips(): String {
        return "\u5982\u4F55\u88FD\u4F5C\u7247\u6BB5"
    }

    override fun clipUnavailable(): String {
        return "\u7247\u6BB5\u7121\u6CD5\u4F7F\u7528"
    }

    override fun highlightReel(): String {
        return "\u7CBE\u83EF\u6642\u523B"
    }

    /**
     * Same text as cancel(), despite the suffix.
     */
    override fun cancelCaps(): String {
        return "\u53D6\u6D88"
    }

    override fun watch(): String {
        return "\u89C0\u770B"
    }

    override fun createClipsFortnite(): String {
        return "\u5728\u300AFortnite\u300B\u4E2D\u88FD\u4F5C\u7247\u6BB5\u52A0\u5165\u9019\u9805\u7BE9\u9078\u689D\u4EF6\u3002"
    }

    /**
     * MMMM asks for the full month name, where shortDateFormat's MMM asks for the abbreviated one;
     * neither pattern includes a year.
     */
    override fun longDateFormat(): String {
        return "MMMMd\u65E5"
    }

    override fun agree(): String {
        return "\u540C\u610F"
    }

    override fun update(): String {
        return "\u66F4\u65B0"
    }

    override fun noClipsInFilter(): String {
        return "\u6C92\u6709\u7247\u6BB5\u7B26\u5408\u6B64\u7BE9\u9078\u689D\u4EF6"
    }

    override fun pressRecordWhenReady(): String {
        return "\u6E96\u5099\u597D\u5F8C\uFF0C\u8ACB\u6309\u4E0B\u9304\u88FD\u9375"
    }

    /**
     * longDateFormat with a yyyy year and one fixed character in front.
     */
    override fun longDateWithYearFormat(): String {
        return "yyyy\u5E74MMMMd\u65E5"
    }

    override fun startScreenRecording(): String {
        return "\u958B\u59CB\u9304\u88FD\u756B\u9762"
    }

    /**
     * Differs from favoritesFilterDisabled only in the second code point, the same split as the
     * game and unseen filter pairs.
     */
    override fun favoritesFilterEnabled(): String {
        return "\u5DF2\u555F\u7528\u4EE5\u559C\u611B\u7247\u6BB5\u7BE9\u9078"
    }

    /**
     * The count 1 is hard-coded into the same template clipsProcessing fills in.
     */
    override fun oneClipProcessing(): String {
        return "\u6B63\u5728\u8655\u7406 1 \u500B\u7247\u6BB5\u2026\u2026"
    }

    /**
     * Begins with save()'s text followed by edit()'s text.
     */
    override fun savingEdits(): String {
        return "\u5132\u5B58\u7DE8\u8F2F\u4E2D"
    }

    override fun settings(): String {
        return "\u8A2D\u5B9A"
    }

    override fun invalidEmailPrompt(): String {
        return "\u8ACB\u8F38\u5165\u6709\u6548\u7684\u96FB\u5B50\u90F5\u4EF6"
    }

    override fun collectingData(): String {
        return "\u6B63\u5728\u8490\u96C6\u8CC7\u6599\u2026\u2026"
    }

    override fun addStickers(): String {
        return "\u65B0\u589E\u8CBC\u5716"
    }

    /**
     * Same text as delete(), despite the suffix.
     */
    override fun deleteLower(): String {
        return "\u522A\u9664"
    }

    override fun favoritesFilterDisabled(): String {
        return "\u5DF2\u505C\u7528\u4EE5\u559C\u611B\u7247\u6BB5\u7BE9\u9078"
    }

    override fun back(): String {
        return "\u8FD4\u56DE"
    }

    override fun deleteAccount(): String {
        return "\u522A\u9664\u5E33\u865F"
    }

    override fun fenrotixConsent(): String {
        return "\u4F7F\u7528 Clipdeck\uFF0C\u5373\u4EE3\u8868\u60A8\u540C\u610F\u8207 Acme Studio \u5206\u4EAB\u60A8\u7684\u5E33\u865F\u8CC7\u8A0A\u3002\u5206\u4EAB\u8CC7\u8A0A\u7684\u76EE\u7684\u5728\u65BC\u4F7F\u7247\u6BB5\u529F\u80FD\u5F97\u4EE5\u6B63\u5E38\u904B\u4F5C\uFF0C\u4E26\u4F9B\u5206\u6790\u4F7F\u7528\u3002\u60A8\u96A8\u6642\u53EF\u4EE5\u53D6\u6D88\u9023\u7D50\u3002"
    }

    override fun trashHint(): String {
        return "\u82E5\u8981\u522A\u9664\u7247\u6BB5\uFF0C\u8ACB\u6253\u958B\u9810\u89BD\uFF0C\u518D\u8F15\u89F8\u5783\u573E\u7B52\u3002"
    }

    override fun deleteClipFailed(): String {
        return "\u522A\u9664\u7247\u6BB5\u5931\u6557"
    }

    override fun favoriteClipLabel(): String {
        return "\u559C\u611B\u7247\u6BB5"
    }

    override fun havingTrouble(): String {
        return "\u60A8\u5728\u526A\u8F2F\u6642\u9047\u5230\u554F\u984C\u55CE\uFF1F"
    }

    /**
     * Same text as cancel().
     */
    override fun cancelLabel(): String {
        return "\u53D6\u6D88"
    }

    override fun tiktok(): String {
        return "TikTok"
    }

    override fun clipAvailable(): String {
        return "\u6709\u53EF\u7528\u7247\u6BB5"
    }

    override fun clipTrimRegion(): String {
        return "\u526A\u8F2F\u7247\u6BB5\u5340\u57DF"
    }

    override fun unfavoriteClipLabel(): String {
        return "\u53D6\u6D88\u559C\u611B\u7247\u6BB5"
    }

    /**
     * Same text as saveToDevice().
     */
    override fun saveToDeviceAction(): String {
        return "\u5132\u5B58\u81F3\u88DD\u7F6E"
    }

    override fun improveExperience(): String {
        return "\u6211\u5011\u53EF\u4EE5\u5982\u4F55\u6539\u9032\u60A8\u7684\u9AD4\u9A57\uFF1F"
    }

    override fun fullWidthClips(): String {
        return "\u900F\u904E\u61C9\u7528\u7A0B\u5F0F\u4EE5\u6700\u5927\u5BEC\u5EA6\u5C55\u793A\u7247\u6BB5"
    }

    override fun addAttachments(): String {
        return "\u65B0\u589E\u9644\u4EF6"
    }

    /**
     * Equals continueLabel()'s text followed by edit()'s text.
     */
    override fun continueEditing(): String {
        return "\u7E7C\u7E8C\u7DE8\u8F2F"
    }

    override fun disagree(): String {
        return "\u4E0D\u540C\u610F"
    }

    override fun useFiltersHint(): String {
        return "\u4F7F\u7528\u7BE9\u9078\u529F\u80FD\uFF0C\u66F4\u8F15\u9B06\u5730\u627E\u5230\u60A8\u60F3\u8981\u7684\u7247\u6BB5\uFF01"
    }

    override fun continueSelection(): String {
        return "\u7E7C\u7E8C\u7CBE\u9078"
    }

    override fun shareLower(): String {
        return "\u5206\u4EAB"
    }

    override fun editLengthHint(): String {
        return "\u4F60\u53EF\u4EE5\u7DE8\u8F2F\u7247\u6BB5\u7684\u9577\u5EA6\uFF0C\u53EA\u9700\u5728\u7247\u6BB5\u9810\u89BD\u4E2D\u9032\u5165\u7DE8\u8F2F\u9078\u55AE\uFF0C\u518D\u8ABF\u6574\u6642\u9593\u7BC4\u570D\u3002\u5B8C\u6210\u7DE8\u8F2F\u5F8C\uFF0C\u8F15\u89F8\u5132\u5B58\u5373\u53EF\u8A2D\u5B9A\u65B0\u7684\u7247\u6BB5\u9577\u5EA6\u3002"
    }

    override fun favoriteHint(): String {
        return "\u8F15\u89F8\u7247\u6BB5\u9810\u89BD\u4E2D\u7684\u661F\u865F\uFF0C\u5C07\u5B83\u52A0\u5165\u559C\u611B\u7247\u6BB5"
    }

    override fun changeDisplayMode(): String {
        return "\u66F4\u6539\u7247\u6BB5\u986F\u793A\u6A21\u5F0F"
    }

    override fun play(): String {
        return "\u64AD\u653E"
    }

    /**
     * Same text as cancel().
     */
    override fun cancelHighlight(): String {
        return "\u53D6\u6D88"
    }

    override fun cancelPrompt(): String {
        return "\u53D6\u6D88"
    }

    override fun legal(): String {
        return "\u6CD5\u5F8B\u689D\u6B3E"
    }

    override fun no(): String {
        return "\u5426"
    }

    override fun widescreenMode(): String {
        return "\u5BEC\u87A2\u5E55\u6A21\u5F0F"
    }

    override fun openSettings(): String {
        return "\u958B\u555F\u8A2D\u5B9A"
    }

    override fun description(): String {
        return "\u63CF\u8FF0"
    }

    override fun rocketLeagueEmpty(): String {
        return "\u300ARocket League\u300B\u7121\u7247\u6BB5"
    }

    override fun edited(): String {
        return "\u5DF2\u7DE8\u8F2F"
    }

    override fun clipsDelayHint(): String {
        return "\u63A5\u6536\u7247\u6BB5\u53EF\u80FD\u9700\u8981\u5E7E\u5206\u9418"
    }

    override fun openSourceLicenses(): String {
        return "\u958B\u6E90\u6388\u6B0A\u689D\u6B3E"
    }

    override fun newTipHint(): String {
        return "\u9EDE\u9078\u4EE5\u67E5\u770B\u65B0\u7684\u5C0F\u79D8\u8A23"
    }

    override fun noClips(): String {
        return "\u7121\u7247\u6BB5"
    }

    override fun galleryAccessText(): String {
        return "Clipdeck \u9700\u8981\u5B58\u53D6\u60A8\u7684\u76F8\u7C3F\uFF0C\u4EE5\u5132\u5B58\u548C\u5206\u4EAB\u5716\u7247\u3002\u8ACB\u81F3\u624B\u6A5F\u7684\u96B1\u79C1\u8A2D\u5B9A\u958B\u555F\u6B0A\u9650\u3002"
    }

    override fun allowPermissionRationale(): String {
        return "\u8ACB\u5728\u300C\u8A2D\u5B9A\u300D\u4E2D\u6388\u4E88\u6211\u5011\u5B58\u53D6\u6B0A\u3002"
    }

    /**
     * Month and day only: MMM gives the abbreviated month, d the day without padding.
     */
    override fun shortDateFormat(): String {
        return "MMMd\u65E5"
    }

    override fun discardChanges(): String {
        return "\u6368\u68C4\u8B8A\u66F4"
    }

    override fun newLabel(): String {
        return "\u65B0\u7247\u6BB5"
    }

    override fun noFavorites(): String {
        return "\u7121\u559C\u611B\u7247\u6BB5"
    }

    override fun fenrotixLogo(): String {
        return "Clip Deck \u5546\u6A19"
    }

    override fun thankYou(): String {
        return "\u611F\u8B1D\u60A8\uFF01"
    }

    override fun shareAction(): String {
        return "\u5206\u4EAB"
    }

    override fun deleteAccountWarning(): String {
        return "\u4F7F\u7528 Clipdeck \u9700\u8981\u60A8\u7684 Acme \u5E33\u865F. \u522A\u9664\u60A8\u7684\u5E33\u865F\u5C07\u6E05\u9664\u60A8\u7684 Acme \u5E33\u865F\u4EE5\u53CA\u4F7F\u7528\u8A72\u5E33\u865F\u6240\u8CFC\u8CB7\u7684\u6240\u6709\u5167\u5BB9\u3002 \u9019\u4E5F\u5C07\u522A\u9664\u60A8\u7528\u65BC\u904A\u73A9\u300AFortnite\u300B\u53CA\u300ARocket League\u300B\u7684\u5E33\u865F\u3002"
    }

    override fun done(): String {
        return "\u5DF2\u5B8C\u6210"
    }

    override fun fenrotixDisabled(): String {
        return "Clipdeck \u5DF2\u505C\u7528"
    }

    override fun reportCollected(): String {
        return "\u5DF2\u6536\u5230\u6AA2\u8209"
    }

    override fun doubleTapTrimHint(): String {
        return "\u8F15\u89F8\u5169\u4E0B\u4E26\u6309\u4F4F\uFF0C\u63A5\u8457\u5411\u5DE6\u6216\u5411\u53F3\u6ED1\u52D5\u4EE5\u8ABF\u6574\u526A\u8F2F\u7BC4\u570D"
    }

    override fun quickShareHint(): String {
        return "\u4F60\u53EF\u4EE5\u8F15\u89F8\u9810\u89BD\u5DE6\u4E0B\u65B9\u7684\u5716\u793A\uFF0C\u5FEB\u901F\u5206\u4EAB\u4E00\u500B\u7247\u6BB5\u3002"
    }

    override fun rocketLeague(): String {
        return "\u300ARocket League\u300B"
    }

    override fun takeScreenshot(): String {
        return "\u64F7\u53D6\u87A2\u5E55\u756B\u9762"
    }

    /**
     * Same text as close().
     */
    override fun closeLower(): String {
        return "\u95DC\u9589"
    }

    override fun logout(): String {
        return "\u767B\u51FA"
    }

    override fun photos(): String {
        return "\u76F8\u7247"
    }

    override fun discardAndExit(): String {
        return "\u6368\u68C4\u4E26\u96E2\u958B"
    }

    override fun mandatoryUpdate(): String {
        return "\u5DF2\u767C\u751F\u5F37\u5236\u66F4\u65B0\u3002\u60A8\u5FC5\u9808\u66F4\u65B0\u60A8\u7684\u61C9\u7528\u7A0B\u5F0F\u4E26\u91CD\u65B0\u555F\u52D5"
    }

    override fun clippingAnytime(): String {
        return "\u5728\u904A\u6232\u4E2D\uFF0C\u96A8\u6642\u53EF\u4EE5\u88FD\u4F5C\u7247\u6BB5\uFF01"
    }

    override fun clipADayQuote(): String {
        return "\u4E00\u5929\u4E00\u7247\u6BB5\uFF0C\u91AB\u751F\u4E0D\u5FC5\u770B\u3002"
    }

    override fun email(): String {
        return "\u96FB\u5B50\u90F5\u4EF6"
    }

    override fun improvementDescription(): String {
        return "\u60A8\u5E0C\u671B\u65B0\u589E\u7684\u529F\u80FD\u6216\u6539\u9032\u7684\u5730\u65B9"
    }

    override fun unableToLoadClips(): String {
        return "\u7121\u6CD5\u8B80\u53D6\u7247\u6BB5"
    }

    override fun preparationFailed(): String {
        return "\u6E96\u5099\u5931\u6557"
    }

    override fun fenrotixTipHeader(): String {
        return "CLIPDECK \u5C0F\u79D8\u8A23"
    }

    override fun needHelp(): String {
        return "\u9700\u8981\u5E6B\u52A9\u55CE\uFF1F"
    }

    override fun typeMessage(): String {
        return "\u8F38\u5165\u8A0A\u606F"
    }

    override fun gameClip(): String {
        return "\u904A\u6232\u7247\u6BB5"
    }

    override fun somethingWentWrong(): String {
        return "\u767C\u751F\u932F\u8AA4"
    }

    override fun swipeStartTime(): String {
        return "\u4E0A\u4E0B\u64A5\u52D5\u4F86\u8ABF\u6574\u958B\u59CB\u6642\u9593"
    }

    override fun reportBugAction(): String {
        return "\u6AA2\u8209\u932F\u8AA4"
    }

    override fun more(): String {
        return "\u66F4\u591A"
    }

    override fun trimEndHandle(): String {
        return "\u526A\u8F2F\u7247\u6BB5\u7D50\u5C3E\u8655"
    }

    override fun ok(): String {
        return "\u78BA\u5B9A"
    }

    override fun checkConnection(): String {
        return "\u8ACB\u6AA2\u67E5\u60A8\u7684\u7DB2\u8DEF\u9023\u7DDA"
    }

    override fun elimination(): String {
        return "\u6392\u9664"
    }

    override fun goal(): String {
        return "\u9032\u7403"
    }

    override fun faq(): String {
        return "\u5E38\u898B\u554F\u984C"
    }

    override fun disableConnectionLabel(): String {
        return "\u95DC\u9589\u9023\u7D50"
    }

    /**
     * Shares its first four code points and its last one with trimEndHandle; only the middle pair
     * differs.
     */
    override fun trimStartHandle(): String {
        return "\u526A\u8F2F\u7247\u6BB5\u8D77\u9EDE\u8655"
    }

    /**
     * Equals cancel()'s text followed by mute()'s text.
     */
    override fun unmute(): String {
        return "\u53D6\u6D88\u975C\u97F3"
    }

    override fun notifyClipReady(): String {
        return "\u7247\u6BB5\u5099\u59A5\u5F8C\u901A\u77E5\u6211"
    }

    override fun discardReportPrompt(): String {
        return "\u60A8\u78BA\u5B9A\u8981\u4E1F\u68C4\u5831\u544A\u55CE\uFF1F"
    }

    override fun fenrotixUnavailable(): String {
        return "Clipdeck \u76EE\u524D\u7121\u6CD5\u4F7F\u7528\u3002\u6211\u5011\u99AC\u4E0A\u56DE\u4F86\u3002"
    }

    override fun upgrade(): String {
        return "\u5347\u7D1A"
    }

    override fun suggestImprovement(): String {
        return "\u5EFA\u8B70\u6539\u9032"
    }

    override fun filterEmpty(): String {
        return "\u7BE9\u9078\u689D\u4EF6\u7121\u7247\u6BB5"
    }

    override fun settingsTitle(): String {
        return "\u8A2D\u5B9A"
    }

    /**
     * disconnectCaps returns the same text, which begins with cancel()'s text.
     */
    override fun disconnect(): String {
        return "\u53D6\u6D88\u9023\u7D50"
    }

    override fun appearance(): String {
        return "\u5916\u89C0"
    }

    override fun fortnite(): String {
        return "\u300AFortnite\u300B"
    }

    override fun discardEditsPrompt(): String {
        return "\u60A8\u78BA\u5B9A\u8981\u6368\u68C4\u7DE8\u8F2F\u4E26\u8FD4\u56DE\u9810\u89BD\u55CE\uFF1F"
    }

    override fun tutorial(): String {
        return "\u6559\u5B78"
    }

    override fun createClipsInGame(): String {
        return "\u5728\u904A\u6232\u4E2D\u5EFA\u7ACB\u7247\u6BB5\u5F8C\uFF0C\u5B83\u5011\u5C07\u6703\u51FA\u73FE\u5728\u9019\u88E1"
    }

    /**
     * The 2-5 range is literal text, not derived from any value.
     */
    override fun highlightReelLimits(): String {
        return "\u7CBE\u83EF\u6642\u523B\u4E2D\u7684\u7247\u6BB5\uFF1A2-5"
    }

    override fun retry(): String {
        return "\u91CD\u8A66"
    }

    override fun clipOptions(): String {
        return "\u7247\u6BB5\u9078\u9805"
    }

    override fun cancelButton(): String {
        return "\u53D6\u6D88"
    }

    override fun reportDetailsHint(): String {
        return "\u8ACB\u76E1\u53EF\u80FD\u8A73\u7D30\u8AAA\u660E\u3002\u60A8\u9810\u671F\u8207\u5BE6\u969B\u767C\u751F\u7684\u60C5\u6CC1\u5206\u5225\u662F\uFF1F"
    }

    override fun bugDescription(): String {
        return "\u6B64\u61C9\u7528\u7A0B\u5F0F\u6709\u90E8\u5206\u5167\u5BB9\u640D\u6BC0\uFF0C\u6216\u7121\u6CD5\u5982\u9810\u671F\u904B\u4F5C"
    }

    override fun ageVerification(): String {
        return "\u5E74\u9F61\u9A57\u8B49"
    }

    override fun deleteAction(): String {
        return "\u522A\u9664"
    }

    override fun deleteCaps(): String {
        return "\u522A\u9664"
    }

    override fun logoutPrompt(): String {
        return "\u60A8\u78BA\u5B9A\u8981\u767B\u51FA\u55CE\uFF1F"
    }

    override fun showFiltering(): String {
        return "\u986F\u793A\u7BE9\u9078\u689D\u4EF6"
    }

    override fun invalidEmail(): String {
        return "\u7121\u6548\u7684\u96FB\u5B50\u90F5\u4EF6"
    }

    override fun loadingClip(): String {
        return "\u6B63\u5728\u8B80\u53D6\u7247\u6BB5"
    }

    override fun discardSelectionPrompt(): String {
        return "\u60A8\u78BA\u5B9A\u8981\u6368\u68C4\u7CBE\u9078\u4E26\u8FD4\u56DE\u5F71\u7247\u5EAB\u55CE\uFF1F"
    }

    /**
     * disableConnectionLabel returns the same text, which begins with close()'s text.
     */
    override fun disableConnection(): String {
        return "\u95DC\u9589\u9023\u7D50"
    }

    /**
     * Fixed text with no count passed in, so the caller decides when to show it.
     */
    override fun plusSign(): String {
        return "+"
    }

    override fun yes(): String {
        return "\u662F"
    }

    /**
     * logout and logoutConfirm return this same text from separate literals.
     */
    override fun logoutAction(): String {
        return "\u767B\u51FA"
    }

    override fun close(): String {
        return "\u95DC\u9589"
    }

    /**
     * A fixed cap label with no count passed in; callers decide when to show it in place of a
     * number.
     */
    override fun ninePlus(): String {
        return "9+"
    }

    override fun connectedAccount(): String {
        return "\u5DF2\u9023\u7D50\u5E33\u865F"
    }

    /**
     * Shares everything but its last few code points with doubleTapEndTimeHint and
     * doubleTapTrimHint.
     */
    override fun doubleTapStartHint(): String {
        return "\u8F15\u89F8\u5169\u4E0B\u4E26\u6309\u4F4F\uFF0C\u63A5\u8457\u5411\u5DE6\u6216\u5411\u53F3\u6ED1\u52D5\u4EE5\u8ABF\u6574\u958B\u59CB\u6642\u9593"
    }

    /**
     * Contains a \n; its second line matches the one in deleteClipsPrompt.
     */
    override fun deleteClipPrompt(): String {
        return "\u60A8\u78BA\u5B9A\u8981\u522A\u9664\u6B64\u7247\u6BB5\u55CE\uFF1F\n\u522A\u9664\u7121\u6CD5\u9084\u539F"
    }

    override fun editSaved(): String {
        return "\u7DE8\u8F2F\u5132\u5B58\u6210\u529F"
    }

    override fun savedToDeviceFailed(): String {
        return "\u672A\u80FD\u5132\u5B58\u81F3\u88DD\u7F6E"
    }

    override fun logoutConfirm(): String {
        return "\u767B\u51FA"
    }

    override fun selectToPlay(): String {
        return "\u9078\u53D6\u4EE5\u958B\u555F\uFF0C\u4E26\u64AD\u653E\u7247\u6BB5"
    }

    override fun discardSelection(): String {
        return "\u6368\u68C4\u7CBE\u9078"
    }

    override fun gameClipsSignInHint(): String {
        return "\u5982\u679C\u8981\u63A5\u6536\u904A\u6232\u7247\u6BB5\uFF0C\u8ACB\u78BA\u4FDD\u4F7F\u7528\u904A\u73A9\u300AFortnite\u300B\u6216\u300ARocket League\u300B\u7684\u76F8\u540C\u5E33\u865F\u767B\u5165\u3002"
    }

    override fun disconnectWarning(): String {
        return "\u53D6\u6D88\u8207 Clipdeck \u7684\u9023\u7D50\u5C07\u4F7F\u60A8\u7121\u6CD5\u5728\u904A\u6232\u4E2D\u64F7\u53D6\u7247\u6BB5\uFF0C\u4E26\u4E14\u5C07\u60A8\u767B\u51FA\u61C9\u7528\u7A0B\u5F0F\u3002 \u60A8\u7684\u7247\u6BB5\u5C07\u88AB\u6E05\u9664\u3002 \u91CD\u65B0\u767B\u5165\u5C07\u4F7F\u60A8\u5F97\u4EE5\u518D\u6B21\u9023\u7D50\u3002"
    }

    override fun library(): String {
        return "\u5F71\u7247\u5EAB"
    }

    override fun clipsOrderHint(): String {
        return "\u7247\u6BB5\u6839\u64DA\u65E5\u671F\u6392\u5217\uFF0C\u6700\u65B0\u7684\u7247\u6BB5\u4F4D\u65BC\u6700\u9802\u7AEF\u3002"
    }

    /**
     * Same text as tutorial().
     */
    override fun tutorialLabel(): String {
        return "\u6559\u5B78"
    }

    override fun insufficientContent(): String {
        return "\u5185\u5BB9\u904E\u77ED"
    }

    override fun stay(): String {
        return "\u4FDD\u7559"
    }

    override fun clipsFailedToLoad(): String {
        return "\u8B80\u53D6\u7247\u6BB5\u5931\u6557"
    }

    override fun dismissAnnouncement(): String {
        return "\u95DC\u9589\u6B64\u901A\u77E5"
    }

    override fun save(): String {
        return "\u5132\u5B58"
    }

    override fun cannotCombineHighlightReels(): String {
        return "\u7121\u6CD5\u7D50\u5408\u7CBE\u83EF\u6642\u523B"
    }

    /**
     * Same text as reportBugAction().
     */
    override fun reportBugLabel(): String {
        return "\u6AA2\u8209\u932F\u8AA4"
    }

    override fun snapchat(): String {
        return "Snapchat"
    }

    override fun watchedAllClips(): String {
        return "\u4F60\u5DF2\u7D93\u89C0\u8CDE\u904E\u5F71\u7247\u5EAB\u4E2D\u7684\u6240\u6709\u7247\u6BB5\u3002\u5728\u904A\u6232\u4E2D\u88FD\u4F5C\u66F4\u591A\u7247\u6BB5\u5427\uFF01"
    }

    override fun clippingNowAvailable(): String {
        // A U+00A0 no-break space joins the two Latin words of one title, so a line wrap cannot
        // split them.
        return "\u60A8\u5DF2\u7D93\u53EF\u4EE5\u5728\u300AFortnite\u300B\u548C\u300ARocket\u00A0League\u300B\u4F7F\u7528\u7247\u6BB5\u3002\u5728 PC \u4E0A\u904A\u73A9\uFF0C\u6216\u5C07 Acme ID \u9023\u7D50\u81F3\u60A8\u7684 PlayStation\u3001Xbox \u6216 Nintendo \u5E33\u865F\uFF0C\u4EE5\u5728\u9019\u4E9B\u5E73\u53F0\u4E0A\u555F\u7528\u526A\u8F2F\u529F\u80FD\u3002"
    }

    /**
     * settings and settingsTitle return this same text.
     */
    override fun settingsLabel(): String {
        return "\u8A2D\u5B9A"
    }

    /**
     * Same text as disconnect(), despite the suffix.
     */
    override fun disconnectCaps(): String {
        return "\u53D6\u6D88\u9023\u7D50"
    }

    override fun continueLabel(): String {
        return "\u7E7C\u7E8C"
    }

    /**
     * Returns the same text as cancel().
     */
    override fun dismiss(): String {
        return "\u53D6\u6D88"
    }
}
