/*
 * Holds one singleton that supplies fixed English UI text, stores bug reports in the SQLite table
 * "bugs_table", and carries shared helpers for float packing, binary search, pointer gestures, URL
 * parameter coding, JSON primitives, key events, Compose modifiers and Material shape elevation.
 * For reports, measure writes a Report row and its attachments in one transaction, loadAll reads
 * every row back, and updateBug, remove and clearBugsTable change or delete rows. The state column
 * holds a URI string that loadAll passes to loadBugState, which reads the text behind it into a
 * fresh State. Each database method opens its database through DatabaseProvider and returns
 * quietly, with -1, an empty list or nothing, when no provider instance exists. The text overrides
 * keep no state; each returns a literal or puts its arguments into a fixed template.
 */
package app.localization

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.ViewParent
import app.cache.AttachmentStore
import app.database.ContentValuesBuilder
import app.database.DbHelper
import app.database.DropTableTask
import app.database.QueryArgument
import app.migration.DatabaseMigration
import app.report2.ReportFields
import app.report2.ReportSource
import app.report3.Report
import app.report3.ReportState
import app.threads.BackgroundExecutor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.semantics
import com.instabug.library.model.State
import database.DatabaseProvider
import io.ktor.http.decodeURLQueryComponent
import io.ktor.http.encodeURLParameter
import io.ktor.utils.io.core.writeFully
import org.json.JSONArray
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList
import reporting.ErrorReporter

object AppStrings : LocalizedStrings, ReportSource, DatabaseMigration {
    /**
     * A public, mutable array of three flags that starts all false; nothing in this object reads
     * or writes it, so any meaning comes from callers.
     */
    @JvmField
    var flags = BooleanArray(3)

    /**
     * Zero-length, so one shared instance can be handed out freely: no caller can store anything
     * in it.
     */
    @JvmField
    val EMPTY_INT_ARRAY = IntArray(0)

    /**
     * Same reasoning as EMPTY_INT_ARRAY: a zero-length array has no slots to change, so sharing it
     * is harmless.
     */
    @JvmField
    val EMPTY_OBJECT_ARRAY = arrayOfNulls<Any>(0)

    // Packs two floats into one long: the first in the high 32 bits, the second in the low 32 bits.
    @JvmStatic
    fun packFloats(first: Float, second: Float): Long {
        // The high half needs no mask, because shifting left by 32 pushes any sign-extended bits
        // off the top of the long.
        val high = first.toBits().toLong()
        // Mask needed because a negative float's bits become a negative Int, and toLong would fill
        // the top 32 bits with ones; for example -1f gives 0xBF800000, which widens to
        // 0xFFFFFFFFBF800000 without the mask. With (1f, 2f) the result is 0x3F80000040000000.
        return (second.toBits().toLong() and 0xffffffffL) or (high shl 32)
    }

    /**
     * Fills state from the text behind stateUri and attaches it to bug; a null URI leaves both
     * untouched, and failures are reported and logged but never thrown.
     */
    @JvmStatic
    fun loadBugState(bug: Report, state: State, stateUri: String?) {
        if (stateUri != null) {
            val uri = Uri.parse(stateUri)
            // The URI is stored on state before reading, so a failed read still leaves it on that
            // State object, though the bug never receives it.
            state.V = uri
            try {
                // The file text is read in full and passed to c; an exception from either the read
                // or c lands in the catches below.
                state.c(app.files.FileReadTask(uri).readText())
                // bug.state is assigned only after c() succeeds. On any failure the bug keeps whatever
                // state it had.
                bug.state = state
            } catch (e: OutOfMemoryError) {
                // OutOfMemoryError is an Error, not an Exception, so it needs its own catch to
                // keep a large state file from ending the caller; both branches report and log the
                // same message.
                ErrorReporter.report(0, "retrieving bug state throws error", e)
                logging.InstabugLog.errorWithCause("IBG-BR", "Retrieving bug state throws an exception", e)
            } catch (e: Exception) {
                ErrorReporter.report(0, "retrieving bug state throws error", e)
                logging.InstabugLog.errorWithCause("IBG-BR", "Retrieving bug state throws an exception", e)
            }
        }
    }

    // Angle in degrees of the offset; zero for the origin.
    @JvmStatic
    fun rotationAngle(offset: androidx.compose.ui.geometry.Offset): Float =
        if (offset.x != 0.0f || offset.y != 0.0f)
            -Math.atan2(offset.x.toDouble(), offset.y.toDouble()).toFloat() * 180.0f / 3.1415927f
        else 0.0f

    /**
     * Copies every name and its values into builder, URL-encoding each; a name whose getAll
     * returns null is still appended, with an empty list.
     */
    @JvmStatic
    fun appendAllEncoded(builder: io.ktor.util.StringValuesBuilder, parameters: io.ktor.util.StringValues) {
        for (name in parameters.names()) {
            val values = parameters.getAll(name) ?: emptyList()
            // Names are encoded with spaceToPlus off, so a space becomes %20.
            val encodedName = name.encodeURLParameter(false)
            // Values are encoded with spaceToPlus on, so a space becomes '+'; decodeAll reads '+'
            // back as a space only for values, which keeps the two methods symmetric.
            val encodedValues = values.map { it.encodeURLParameter(true) }
            builder.appendAll(encodedName, encodedValues)
        }
    }

    // Returns the index of value, or the inverted insertion point when it is absent.
    @JvmStatic
    fun binarySearch(size: Int, value: Int, array: IntArray): Int {
        // Searches only the first size entries, which must be sorted ascending; entries past size
        // are ignored.
        var high = size - 1
        var low = 0
        while (low <= high) {
            // An unsigned shift halves the sum so that a large low + high that overflows to a
            // negative Int still gives the right midpoint.
            val mid = (low + high) ushr 1
            val midValue = array[mid]
            if (midValue < value) {
                low = mid + 1
            } else if (midValue <= value) {
                return mid
            } else {
                high = mid - 1
            }
        }
        // For [1, 3, 5] with size 3 and value 4: mid 1 moves low to 2, mid 2 moves high to 1, the
        // loop ends with low 2 and the result is -3. A caller gets the insertion point back as
        // (-3).inv() = 2, and any negative result means "not found".
        return low.inv()
    }

    /**
     * Averages the positions of pointers that are down in both this and the previous event, using
     * either current or previous positions; pointers at (0, 0) and (10, 20) give (5, 10).
     */
    @JvmStatic
    fun centroid(event: androidx.compose.ui.input.pointer.PointerEvent, useCurrentPosition: Boolean): androidx.compose.ui.geometry.Offset {
        var sum = androidx.compose.ui.geometry.Offset.Zero
        val changes = event.changes
        val size = changes.size
        var count = 0
        for (i in 0 until size) {
            val change = changes[i]
            // Pointers that just went down or just went up are left out, so both position sets
            // describe the same pointers.
            if (change.pressed && change.previousPressed) {
                sum += if (useCurrentPosition) change.position else change.previousPosition
                count++
            }
        }
        // With no change passing the filter, the fallback Offset.Unspecified is returned instead of dividing
        // by a zero count.
        return if (count == 0) {
            androidx.compose.ui.geometry.Offset.Unspecified
        } else {
            val divisor = count.toFloat()
            androidx.compose.ui.geometry.Offset(sum.x / divisor, sum.y / divisor)
        }
    }

    /**
     * Mean distance of the qualifying pointers from their centroid, taken in the same frame as the
     * centroid; pointers at (0, 0) and (6, 8) give centroid (3, 4) and distances 5 and 5, so the
     * result is 5.
     */
    @JvmStatic
    fun averageDistanceFromCentroid(event: androidx.compose.ui.input.pointer.PointerEvent, useCurrentPosition: Boolean): Float {
        val center = centroid(event, useCurrentPosition)
        var total = 0.0f
        // When no change qualifies, centroid returns Offset.Unspecified. Returning here also stops the final
        // division from running with count 0, which would give NaN.
        if (center == androidx.compose.ui.geometry.Offset.Unspecified) {
            return 0.0f
        }
        val changes = event.changes
        val size = changes.size
        var count = 0
        for (i in 0 until size) {
            val change = changes[i]
            if (change.pressed && change.previousPressed) {
                // Uses the same pressed filter and position choice as centroid, so count here
                // matches the count centroid divided by.
                total = ((if (useCurrentPosition) change.position else change.previousPosition) - center).getDistance() + total
                count++
            }
        }
        return total / count
    }

    /**
     * Maps a corner family code to a Material corner treatment; 0 and every unknown code give
     * rounded corners, and only 1 gives cut corners.
     */
    @JvmStatic
    fun createCornerTreatment(cornerFamily: Int): com.google.android.material.shape.CornerTreatment =
        when (cornerFamily) {
            0 -> com.google.android.material.shape.RoundedCornerTreatment()
            1 -> com.google.android.material.shape.CutCornerTreatment()
            else -> com.google.android.material.shape.RoundedCornerTreatment()
        }

    /**
     * Builds immutable Parameters from builder, reversing the coding that appendAllEncoded
     * applies.
     */
    @JvmStatic
    fun decodeAll(parameters: io.ktor.util.StringValuesBuilder): io.ktor.http.Parameters {
        val builder = io.ktor.http.ParametersBuilder()
        for (name in parameters.names()) {
            val values = parameters.getAll(name) ?: emptyList()
            // Names are decoded with the default plusIsSpace, so a '+' in a name stays '+'.
            val decodedName = name.decodeURLQueryComponent()
            val decodedValues = values.map { it.decodeURLQueryComponent(plusIsSpace = true) }
            builder.appendAll(decodedName, decodedValues)
        }
        return builder.build()
    }

    /**
     * Always throws; the message names the element's runtime class, and the function never returns
     * normally.
     */
    @JvmStatic
    fun failUnexpectedElement(expected: String, element: kotlinx.serialization.json.JsonElement) {
        throw IllegalArgumentException("Element ${element::class} is not a $expected")
    }

    /**
     * Reads a JSON primitive's content as a boolean; "true" and "TRUE" both give true, while "1"
     * or "yes" give null rather than throwing.
     */
    @JvmStatic
    fun booleanOrNull(primitive: kotlinx.serialization.json.JsonPrimitive): Boolean? {
        val content = primitive.content
        return if (content.equals("true", ignoreCase = true)) {
            true
        } else if (content.equals("false", ignoreCase = true)) {
            false
        } else {
            null
        }
    }

    /**
     * Wraps the Android key code in a Compose Key and returns that Key's long code, so callers can
     * compare it with Compose key constants.
     */
    @JvmStatic
    fun getKey(event: KeyEvent): Long = androidx.compose.ui.input.key.Key(event.keyCode).keyCode

    /**
     * ACTION_DOWN maps to 2, ACTION_UP to 1, and any other action, such as ACTION_MULTIPLE, to 0.
     */
    @JvmStatic
    fun getKeyEventType(event: KeyEvent): Int =
        when (event.action) {
            KeyEvent.ACTION_DOWN -> 2
            KeyEvent.ACTION_UP -> 1
            else -> 0
        }

    /**
     * Adds a graphics layer only for a real scale; with both factors 1 the same modifier instance
     * is returned and no layer is created.
     */
    @JvmStatic
    fun scale(modifier: androidx.compose.ui.Modifier, scaleX: Float, scaleY: Float): androidx.compose.ui.Modifier =
        if (scaleX != 1.0f || scaleY != 1.0f) {
            modifier.graphicsLayer(scaleX = scaleX, scaleY = scaleY)
        } else {
            modifier
        }

    /**
     * Forwards to Compose's semantics modifier with the same arguments.
     */
    @JvmStatic
    fun semantics(modifier: androidx.compose.ui.Modifier, mergeDescendants: Boolean, properties: androidx.compose.ui.semantics.SemanticsPropertyReceiver.() -> Unit): androidx.compose.ui.Modifier {
        return modifier.semantics(mergeDescendants, properties)
    }

    // Sums the elevation of all parent views and passes it to the drawable when its overlay is enabled.
    @JvmStatic
    fun setParentAbsoluteElevation(view: View, drawable: com.google.android.material.shape.MaterialShapeDrawable) {
        // Nothing is computed unless the drawable has its elevation overlay enabled.
        if (drawable.isElevationOverlayEnabled) {
            // Starts at the parent, so the view's own elevation is left out of the sum.
            var parent: ViewParent? = view.parent
            var elevation = 0.0f
            // The walk stops at the first parent that is not a View, such as the root's non-View
            // parent; parents at elevations 2 and 4 give 6.
            while (parent is View) {
                elevation += androidx.core.view.ViewCompat.getElevation(parent)
                parent = parent.parent
            }
            // The value is written only on a change, so repeated calls
            // with an unchanged hierarchy do nothing more.
            if (drawable.parentAbsoluteElevation != elevation) {
                drawable.parentAbsoluteElevation = elevation
            }
        }
    }

    /**
     * Hands source to the library's writeFully extension for Output.
     */
    @JvmStatic
    fun writeFully(channel: io.ktor.utils.io.core.Output, source: ByteBuffer) {
        // The library's own Output.writeFully fills the output one chunk at a time; its chunk
        // internals are not public, so this hands the whole buffer to it.
        channel.writeFully(source)
    }

    /**
     * Null gives the shared JsonNull. Other numbers are wrapped as numbers, where
     * stringPrimitive wraps strings.
     */
    @JvmStatic
    fun numberPrimitive(number: Number?): kotlinx.serialization.json.JsonPrimitive {
        if (number == null) {
            return kotlinx.serialization.json.JsonNull
        }
        return kotlinx.serialization.json.JsonPrimitive(number)
    }

    /**
     * Null gives the shared JsonNull; any other string is wrapped as a string primitive, so "123"
     * stays a quoted string rather than a number.
     */
    @JvmStatic
    fun stringPrimitive(value: String?): kotlinx.serialization.json.JsonPrimitive {
        if (value == null) {
            return kotlinx.serialization.json.JsonNull
        }
        return kotlinx.serialization.json.JsonPrimitive(value)
    }

    /**
     * The formatter overrides put their arguments in unchanged, with no escaping, number
     * formatting or pluralization of their own.
     */
    override fun filterGameDisabled(gameName: String): String = "Filter clips by $gameName disabled"

    override fun formatSeconds(value: String): String = "$value seconds"

    override fun formatBytes(value: String): String = "$value Bytes"

    /**
     * Always appends "s", whatever the value: "clip" gives "clips", and "clips" gives "clipss".
     */
    override fun appendPluralS(value: String): String = value + "s"

    override fun gameClipTitle(gameName: String): String = "$gameName Clip"

    override fun filterGameEnabled(gameName: String): String = "Filter clips by $gameName enabled"

    /**
     * The spoken form of the size; with "1920" and "1080" it gives "1920 by 1080", where
     * resolution() gives "1920x1080".
     */
    override fun resolutionDescription(width: String, height: String): String = "$width by $height"

    override fun buildLabel(build: String): String = "Build $build"

    /**
     * The count is inserted as given, so "1" gives "1 Clips Selected…"; oneClipSelected() holds
     * the singular text separately.
     */
    override fun formatClipsSelected(count: String): String = "$count Clips Selected\u2026"

    override fun filterUnseenEnabled(unseenCount: String): String = "Filter clips by $unseenCount unseen enabled"

    override fun deleteClipsDescription(count: String): String = "delete $count clips"

    /**
     * Joins with a single space; two empty strings give " ".
     */
    override fun joinWithSpace(first: String, second: String): String = "$first $second"

    /**
     * As with formatClipsSelected, the singular text lives in oneClipProcessing().
     */
    override fun clipsProcessing(clipsCount: String): String = "$clipsCount Clips Processing\u2026"

    override fun resolution(width: String, height: String): String = "${width}x$height"

    /**
     * Date and time arrive already formatted; this only joins them after the label.
     */
    override fun clipCreatedOn(date: String, time: String): String = "Clip Created On $date $time"

    /**
     * Applies values to the row whose id equals id, in its own transaction; only columns present
     * in values change, and no database means nothing happens.
     */
    fun updateBug(values: ContentValuesBuilder, id: String) {
        val db = DatabaseProvider.getInstance()?.openDatabase() ?: return
        val args = ArrayList<QueryArgument>()
        // The id is passed as a bound argument for the "id=? " placeholder, so it is never spliced
        // into the SQL text.
        args.add(QueryArgument(id, true))
        db.beginTransaction()
        try {
            // A failure here leaves the transaction unmarked, so endTransaction rolls back and the
            // exception reaches the caller.
            db.update("bugs_table", values.toContentValues(), "id=? ", QueryArgument.toStringArray(args))
            // setTransactionSuccessful() is reached only when update() returns normally; endTransaction() runs either way.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Saves bug as a new row with its attachments and returns the new row id, or -1 when there is
     * no database, no id or any failure.
     */
    override fun measure(bug: Report): Long {
        // A missing database is the first check, so a null-id bug is only logged when a database
        // is open.
        val db = DatabaseProvider.getInstance()?.openDatabase() ?: return -1L
        // Rows are matched by id in updateBug and remove(), so a bug without one returns -1 before
        // anything is written.
        if (bug.id == null) {
            logging.InstabugLog.error("IBG-BR", "Couldn't save the bug to DB because its ID is null")
            return -1L
        }
        db.beginTransaction()
        return try {
            val values = ContentValuesBuilder()
            // Each ReportFields entry's second value is cast to Boolean; a non-Boolean there
            // throws ClassCastException inside the try, so the insert is abandoned and -1 is
            // returned.
            values.putString("id", bug.id, ReportFields.id.second as Boolean)
            values.putString("message", bug.message, ReportFields.message.second as Boolean)
            // The state is stored by enum name so loadAll() can restore it with enumValueOf. Renaming an
            // ReportState constant makes rows written earlier unreadable.
            values.putString("bug_state", bug.bugState.name, ReportFields.bugState.second as Boolean)
            val token = bug.temporaryServerToken
            if (token != null) {
                // The token, view hierarchy and state columns are added only when their values are
                // non-null; otherwise those columns are left out of the insert.
                values.putString("temporary_server_token", token, ReportFields.temporaryServerToken.second as Boolean)
            }
            values.putString("type", bug.type, ReportFields.type.second as Boolean)
            // This is stored as text and parsed back with JSONArray in loadAll(), so it must stay valid
            // JSON array text.
            values.putString("categories_list", bug.categoriesJson().toString(), ReportFields.categoriesList.second as Boolean)
            val viewHierarchy = bug.viewHierarchy
            if (viewHierarchy != null) {
                values.putString("view_hierarchy", viewHierarchy, ReportFields.viewHierarchy.second as Boolean)
            }
            val state = bug.state
            if (state != null) {
                val uri = state.V
                if (uri != null) {
                    values.putString("state", uri.toString(), ReportFields.state.second as Boolean)
                }
            }
            // Attachments are saved before the bug row. A -1 id from AttachmentStore.insert leaves that
            // attachment's e unchanged.
            for (attachment in bug.attachments()) {
                // Each attachment is saved under the bug's id, which is known to be non-null here.
                val attachmentId = AttachmentStore.insert(attachment, bug.id)
                if (attachmentId != -1L) {
                    attachment.id = attachmentId
                }
            }
            // Inserted on this thread, inside the transaction; -1 marks a failed insert.
            val rowId = db.insert("bugs_table", values.toContentValues())
            db.setTransactionSuccessful()
            rowId
        } catch (e: Exception) {
            // An exception skips setTransactionSuccessful, so the finally block's endTransaction
            // rolls back the transaction rather than committing it.
            logging.InstabugLog.errorWithCause("IBG-BR", "Something went wrong while inserting bug", e)
            -1L
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Passes a DropTableTask built on a fresh DbHelper to the database executor; any transaction
     * it opens is separate from the one opened here.
     */
    override fun clear() {
        val db = DatabaseProvider.getInstance()?.openDatabase() ?: return
        db.beginTransaction()
        try {
            // Only the hand-off to the executor happens inside this try; the task itself runs
            // wherever the executor runs it.
            BackgroundExecutor.getDatabaseExecutor().execute(DropTableTask(DbHelper()))
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun videoPlayerVersion(version: String): String = "VideoPlayer version: $version"

    /**
     * Rebuilds a Report for each row of bugs_table, with its state and attachments, and returns
     * the list; no database or a null context gives an empty list.
     */
    override fun loadAll(context: Context?): ArrayList<*> {
        val db = DatabaseProvider.getInstance()?.openDatabase() ?: return ArrayList<Any>()
        // Context is checked for null but not otherwise used by this method.
        if (context == null) {
            logging.InstabugLog.error("IBG-BR", "Context was null while retrieving bugs from DB.")
            return ArrayList<Any>()
        }
        val bugs = ArrayList<Report>()
        var cursor: Cursor? = null
        try {
            // All columns and all rows, in whatever order the query returns them.
            cursor = db.query("bugs_table", null, null, null, null, null, null)
            // moveToFirst returns false on an empty table, so the loop body never runs and an
            // empty list is returned.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val bug = Report()
                    bug.id = cursor.getString(cursor.getColumnIndex("id"))
                    bug.message = cursor.getString(cursor.getColumnIndex("message"))
                    // bug_state is written from bug.bugState.name, so enumValueOf restores it. A name
                    // that is not a ReportState constant throws and ends the whole scan.
                    bug.bugState = enumValueOf<ReportState>(cursor.getString(cursor.getColumnIndex("bug_state")))
                    bug.temporaryServerToken = cursor.getString(cursor.getColumnIndex("temporary_server_token"))
                    bug.type = cursor.getString(cursor.getColumnIndex("type"))
                    val categoriesIndex = cursor.getColumnIndex("categories_list")
                    // The column holds bug.categoriesJson().toString() from the insert. Text that JSONArray
                    // cannot parse throws JSONException, which ends the loop, so rows after a bad
                    // one are not returned.
                    bug.setCategories(JSONArray(cursor.getString(categoriesIndex)))
                    bug.viewHierarchy = cursor.getString(cursor.getColumnIndex("view_hierarchy"))
                    val stateIndex = cursor.getColumnIndex("state")
                    // Each row gets a fresh State. A null state column leaves bug.state unset and
                    // nothing is parsed.
                    loadBugState(bug, State(), cursor.getString(stateIndex))
                    // Rows with a null id are read but dropped, and no attachments are looked up
                    // for them.
                    if (bug.id != null) {
                        val attachments = AttachmentStore.retrieve(db, bug.id)
                        bug.attachments = CopyOnWriteArrayList(attachments)
                        bugs.add(bug)
                    }
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            // Any exception stops the scan; the bugs added before it are still returned, because
            // the error is logged and reported rather than thrown.
            logging.InstabugLog.errorWithCause("IBG-BR", "retrieve bug reports failed: ", e)
            ErrorReporter.report(0, "retrieve bug reports failed: " + e.message, e)
        } finally {
            // Closed in finally so the cursor is released on both the normal and the failing path.
            cursor?.close()
        }
        return bugs
    }

    override fun selectedClip(clipIndex: String): String = "selected clip $clipIndex"

    /**
     * Separates the label from the size with a middle dot (U+00B7).
     */
    override fun videoFileSize(fileSize: String): String = "Video \u00b7 $fileSize"

    override fun filterUnseenDisabled(unseenCount: String): String = "Filter clips by $unseenCount unseen disabled"

    override fun formatKilobytes(value: String): String = "$value KB"

    override fun secondsRange(start: String, end: String): String = "$start seconds to $end seconds"

    /**
     * With "2" and "5" this gives "Announcement 2 of 5"; neither page number is checked against
     * the other.
     */
    override fun formatAnnouncementPage(currentPage: String, totalPages: String): String =
        "Announcement $currentPage of $totalPages"

    override fun formatGigabytes(value: String): String = "$value GB"

    override fun formatMegabytes(value: String): String = "$value MB"

    override fun swipeEndTimeHint(): String = "Swipe up or down to adjust the end time"

    override fun createClipToDismiss(): String = "Create a clip to dismiss this message"

    /**
     * The fixed singular text used instead of formatClipsSelected("1").
     */
    override fun oneClipSelected(): String = "1 Clip Selected\u2026"

    override fun mute(): String = "Mute"

    override fun delete(): String = "Delete"

    override fun addToDevice(): String = "Add to Device"

    override fun conversations(): String = "Conversations"

    override fun clipPromoText(): String = "Clip unique moments in game and share them with friends!"

    override fun fenrotixLabel(): String = "Post Party"

    override fun hashtagPromptText(): String = "Hashtag your clips with #fenrotix for a chance to be featured by our team!"

    override fun stickers(): String = "Stickers"

    override fun send(): String = "Send"

    override fun minimumCharactersHint(): String = "Please enter at least 2 characters"

    override fun share(): String = "Share"

    override fun clippingAvailable(): String = "Clipping Available"

    override fun requiresLogin(): String = "Requires user login"

    override fun favoriteClip(): String = "Favorite clip"

    override fun createHighlightReel(): String = "CREATE HIGHLIGHT REEL"

    override fun accountOptions(): String = "Account Options"

    override fun upToDate(): String = "Up to date"

    override fun contactSupportHint(): String = "Tap here to contact support"

    override fun igStories(): String = "IG Stories"

    override fun selectClips(): String = "select clips"

    override fun bugFollowUpText(): String =
        "We will take a look into this bug or problem. If you need more assistance go to Player Support in settings."

    override fun unfavoriteClip(): String = "Unfavorite clip"

    override fun swipeTrimRegion(): String = "Swipe up or down to adjust the trimmed region"

    override fun deleteSticker(): String = "Delete Sticker"

    override fun oneNewClip(): String = "1 new clip"

    override fun selectFromGallery(): String = "Select file from gallery"

    /**
     * Several texts appear under more than one name, such as cancel(), cancelLabel() and
     * cancelAction(), or the upper-case cancelCaps() and cancelButton(); each override returns its
     * own literal, so editing one leaves the others unchanged.
     */
    override fun cancel(): String = "Cancel"

    /**
     * Returns a date pattern rather than formatted text; the caller does the formatting.
     */
    override fun shortDateWithYearFormat(): String = "MMM d, yyyy"

    override fun fenrotixTeam(): String = "Fenrotix Team"

    override fun instagram(): String = "Instagram"

    override fun ageQuestion(): String = "Are you 14 or older?"

    override fun savedToDevice(): String = "Saved to Device"

    override fun notificationSettings(): String = "Notification Settings"

    override fun createClipsRocketLeague(): String = "Create clips in Rocket League to add to this filter."

    override fun discardReport(): String = "Discard report"

    override fun selectContent(): String = "Select Content"

    override fun epicAccountHint(): String =
        "Make sure you are connected with the same Epic Games account that you use to play Fortnite and Rocket League."

    override fun feedbackThanks(): String =
        "We've received your feedback, thank you for helping us make the app better!"

    override fun deleteClip(): String = "Delete clip"

    override fun enterEmail(): String = "Enter your email"

    override fun shakeToReport(): String = "Shake to report bugs at anytime"

    override fun tapToSelect(): String = "Tap content to select"

    override fun migrate(database: SQLiteDatabase?) {
        // No-op.
    }

    override fun deleteCaps(): String = "DELETE"

    override fun cancelCaps(): String = "CANCEL"

    override fun coreVersion(): String = "Core library version: 1.1.1"

    override fun preparing(): String = "PREPARING\u2026"

    override fun deleteEpicAccount(): String = "Delete Epic Games Account"

    override fun discard(): String = "Discard"

    override fun victoryRoyale(): String = "Victory Royale"

    override fun contactSupport(): String = "Contact Support"

    override fun signIn(): String = "SIGN IN"

    override fun doubleTapEndTimeHint(): String =
        "Double tap and hold then slide left or right to adjust end time"

    override fun saveToDevice(): String = "SAVE TO DEVICE"

    override fun edit(): String = "EDIT"

    override fun deleteClipsPrompt(): String =
        "Are you sure you want to delete these clips?\nDeleting can't be reversed"

    override fun viewEula(): String = "View EULA"

    override fun fortniteEmpty(): String = "Fortnite Empty"

    override fun accessDenied(): String = "Access Denied"

    override fun noPhotosAccess(): String = "We don't have access to Photos."

    override fun howToCreateClips(): String = "HOW TO CREATE CLIPS"

    override fun clipUnavailable(): String = "Clip Unavailable"

    override fun highlightReel(): String = "Highlight Reel"

    override fun cancelHighlight(): String = "CANCEL"

    override fun watch(): String = "WATCH"

    override fun createClipsFortnite(): String = "Create clips in Fortnite to add to this filter."

    /**
     * A pattern with no year, where longDateWithYearFormat() adds one.
     */
    override fun longDateFormat(): String = "MMMM d"

    override fun agree(): String = "AGREE"

    override fun update(): String = "UPDATE"

    override fun noClipsInFilter(): String = "There are no clips in this filter"

    override fun pressRecordWhenReady(): String = "Press record when ready"

    override fun longDateWithYearFormat(): String = "MMMM d, yyyy"

    override fun startScreenRecording(): String = "Start screen recording"

    override fun favoritesFilterEnabled(): String = "Filter clips by Favorites enabled"

    override fun oneClipProcessing(): String = "1 Clip Processing\u2026"

    override fun savingEdits(): String = "Saving Edits"

    override fun settings(): String = "Settings"

    override fun invalidEmailPrompt(): String = "Please enter a valid email"

    override fun collectingData(): String = "Collecting data\u2026"

    override fun addStickers(): String = "Add stickers"

    override fun deleteLower(): String = "Delete"

    override fun favoritesFilterDisabled(): String = "Filter clips by Favorites disabled"

    override fun back(): String = "Back"

    override fun deleteAccount(): String = "DELETE ACCOUNT"

    override fun fenrotixConsent(): String =
        "By using Fenrotix, you agree to share your account information with Epic Games. This allows clips to operate, and will also be used for analytics. You can disconnect at any time."

    override fun trashHint(): String = "Erase clips by opening the preview and tapping the trash can."

    override fun deleteClipFailed(): String = "Deleting clip failed"

    override fun favoriteClipLabel(): String = "Favorite clip"

    override fun havingTrouble(): String = "Are you having trouble clipping?"

    override fun cancelLabel(): String = "Cancel"

    override fun tiktok(): String = "TikTok"

    override fun clipAvailable(): String = "Clip Available"

    override fun clipTrimRegion(): String = "Clip trim region"

    override fun unfavoriteClipLabel(): String = "Unfavorite clip"

    override fun saveToDeviceAction(): String = "Save to Device"

    override fun improveExperience(): String = "How can we improve your experience?"

    override fun fullWidthClips(): String = "Shows clips at their full width throughout the app"

    override fun addAttachments(): String = "Add attachments"

    override fun continueEditing(): String = "CONTINUE EDITING"

    override fun disagree(): String = "DISAGREE"

    override fun useFiltersHint(): String = "Use filters to find your clips more easily!"

    override fun continueSelection(): String = "CONTINUE SELECTION"

    override fun shareAction(): String = "SHARE"

    override fun editLengthHint(): String =
        "You can edit the length of the clip by entering the edit menu in a clips preview and adjusting the time window. After you are done tap save to set the new clip length."

    override fun favoriteHint(): String = "Tap the star in the clip previews to favorite them"

    override fun changeDisplayMode(): String = "Change clip display mode"

    override fun play(): String = "Play"

    override fun cancelPrompt(): String = "CANCEL"

    override fun cancelAction(): String = "Cancel"

    override fun legal(): String = "Legal"

    override fun no(): String = "NO"

    override fun widescreenMode(): String = "Widescreen Mode"

    override fun openSettings(): String = "OPEN SETTINGS"

    override fun description(): String = "Description"

    override fun rocketLeagueEmpty(): String = "Rocket League Empty"

    override fun edited(): String = "Edited"

    override fun clipsDelayHint(): String = "May take several minutes to receive clips"

    /**
     * Deletes from bugs_table in its own transaction, passing no where clause and no arguments, so
     * no id limits the delete; no database means nothing happens.
     */
    fun clearBugsTable() {
        val db = DatabaseProvider.getInstance()?.openDatabase() ?: return
        db.beginTransaction()
        try {
            // The argument order of this delete is where-arguments, table, where-clause, the same
            // as in remove().
            db.delete(null, "bugs_table", null)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Deletes the row whose id equals id, in its own transaction; an id that matches no row
     * changes nothing, and no database means nothing happens.
     */
    override fun remove(id: String) {
        val db = DatabaseProvider.getInstance()?.openDatabase() ?: return
        val args = ArrayList<QueryArgument>()
        args.add(QueryArgument(id, true))
        db.beginTransaction()
        try {
            // As in updateBug, the id is bound to the "id=? " placeholder rather than joined into
            // the SQL text.
            db.delete(QueryArgument.toStringArray(args), "bugs_table", "id=? ")
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun openSourceLicenses(): String = "Open Source Licenses"

    override fun newTipHint(): String = "Tap to see a new tip"

    override fun noClips(): String = "No Clips"

    override fun galleryAccessText(): String =
        "Fenrotix requires access to your image gallery to save and share images. Enable access in your phone's privacy settings."

    override fun allowPermissionRationale(): String = "Please grant us access through the Settings app."

    override fun shortDateFormat(): String = "MMM d"

    override fun discardChanges(): String = "DISCARD CHANGES"

    override fun newLabel(): String = "New"

    override fun noFavorites(): String = "No Favorites"

    override fun fenrotixLogo(): String = "Post Party logo"

    override fun thankYou(): String = "Thank you!"

    override fun shareLower(): String = "Share"

    override fun deleteAccountWarning(): String =
        "Fenrotix uses your Epic account. Deleting your account will erase your Epic account and any purchases that you have made with it. This will delete the account that you use to play Fortnite and Rocket League."

    override fun done(): String = "DONE"

    override fun fenrotixDisabled(): String = "Fenrotix is Disabled"

    override fun reportCollected(): String = "Report Collected"

    override fun doubleTapTrimHint(): String =
        "Double tap and hold then slide left or right to adjust the trimmed region"

    override fun quickShareHint(): String =
        "You can quick share a clip by tapping the icon in the bottom left of the preview."

    override fun rocketLeague(): String = "Rocket League"

    override fun takeScreenshot(): String = "Take screenshot"

    override fun closeLower(): String = "close"

    override fun logoutAction(): String = "LOGOUT"

    override fun photos(): String = "Photos"

    override fun discardAndExit(): String = "DISCARD & EXIT"

    override fun mandatoryUpdate(): String =
        "Mandatory updates have occurred. You must update your app and restart"

    override fun clippingAnytime(): String = "Clipping is available at anytime in game!"

    override fun clipADayQuote(): String = "A clip a day keeps the doctor away."

    override fun email(): String = "Email"

    override fun improvementDescription(): String = "New ideas or desired enhancements for this app"

    override fun unableToLoadClips(): String = "Unable to load clips"

    override fun preparationFailed(): String = "Preparation Failed"

    override fun fenrotixTipHeader(): String = "FENROTIX TIP"

    override fun needHelp(): String = "Need help?"

    override fun typeMessage(): String = "Type your message"

    override fun gameClip(): String = "Game clip"

    override fun somethingWentWrong(): String = "Something went wrong"

    override fun swipeStartTime(): String = "Swipe up or down to adjust the start time"

    override fun reportBugAction(): String = "REPORT BUG"

    override fun more(): String = "More"

    override fun trimEndHandle(): String = "Clip trim end handle"

    override fun ok(): String = "Ok"

    override fun checkConnection(): String = "Check your internet connection"

    override fun elimination(): String = "Elimination"

    override fun goal(): String = "Goal"

    override fun faq(): String = "Frequently Asked Questions"

    override fun disableConnectionLabel(): String = "Disable Connection"

    override fun trimStartHandle(): String = "Clip trim start handle"

    override fun unmute(): String = "Unmute"

    override fun notifyClipReady(): String = "Notify me when clip is ready"

    override fun discardReportPrompt(): String = "Are you sure you want to discard the report?"

    override fun fenrotixUnavailable(): String = "Fenrotix is currently unavailable. We will be back soon."

    override fun upgrade(): String = "Upgrade"

    override fun suggestImprovement(): String = "Suggest an improvement"

    override fun filterEmpty(): String = "Filter Empty"

    override fun settingsTitle(): String = "Settings"

    override fun disconnect(): String = "Disconnect"

    override fun appearance(): String = "Appearance"

    override fun fortnite(): String = "Fortnite"

    override fun discardEditsPrompt(): String = "Are you sure you want to discard edits and return to preview?"

    override fun tutorial(): String = "TUTORIAL"

    override fun createClipsInGame(): String = "Create clips in game and they will appear here"

    override fun highlightReelLimits(): String = "Clips in Highlight Reel: 2-5"

    override fun retry(): String = "Retry"

    override fun clipOptions(): String = "Clip options"

    override fun cancelButton(): String = "CANCEL"

    override fun reportDetailsHint(): String =
        "Please be as detailed as possible. What did you expect and what happened instead?"

    override fun bugDescription(): String = "Something in the app is broken or doesn\u2019t work as expected"

    override fun ageVerification(): String = "Age Verification"

    override fun deleteConfirm(): String = "DELETE"

    override fun deleteAction(): String = "Delete"

    override fun logoutPrompt(): String = "Are you sure you want to logout?"

    override fun showFiltering(): String = "Show Filtering"

    override fun invalidEmail(): String = "Invalid email"

    override fun loadingClip(): String = "Loading clip"

    override fun discardSelectionPrompt(): String =
        "Are you sure you want to discard selection and return to library?"

    override fun disableConnection(): String = "Disable Connection"

    /**
     * Returned as a bare "+", with no number attached.
     */
    override fun plusSign(): String = "+"

    override fun yes(): String = "YES"

    override fun logout(): String = "Logout"

    override fun close(): String = "CLOSE"

    /**
     * A fixed label; no count is passed in, so a caller decides when to use it.
     */
    override fun ninePlus(): String = "9+"

    override fun connectedAccount(): String = "Connected Account"

    override fun doubleTapStartHint(): String =
        "Double tap and hold then slide left or right to adjust start time"

    override fun deleteClipPrompt(): String =
        "Are you sure you want to delete this clip?\nDeleting can't be reversed"

    override fun editSaved(): String = "Edit saved successfully"

    override fun savedToDeviceFailed(): String = "Saved to Device failed"

    override fun logoutConfirm(): String = "LOGOUT"

    override fun selectToPlay(): String = "Select to open and play the clip"

    override fun discardSelection(): String = "Discard Selection"

    override fun gameClipsSignInHint(): String =
        "To receive game clips, ensure that you sign in with the same account that you use to play Fortnite or Rocket League."

    override fun disconnectWarning(): String =
        "Disconnecting Fenrotix will eliminate your ability to take clips in game and log you out of the app. Your clips will be erased. Logging back in will re-enable the connection."

    override fun library(): String = "Library"

    override fun clipsOrderHint(): String = "Clips are organized by date and the newest clips will be at the top."

    override fun tutorialLabel(): String = "TUTORIAL"

    override fun insufficientContent(): String = "Insufficient Content"

    override fun stay(): String = "Stay"

    override fun clipsFailedToLoad(): String = "Clips Failed to Load"

    override fun dismissAnnouncement(): String = "Dismiss this announcement"

    override fun save(): String = "SAVE"

    override fun cannotCombineHighlightReels(): String = "Cannot combine Highlight Reels"

    override fun reportBugLabel(): String = "Report a bug"

    override fun snapchat(): String = "Snapchat"

    override fun watchedAllClips(): String =
        "You have watched all the clips in your library. Create more clips in game!"

    override fun clippingNowAvailable(): String =
        "Clipping is now available in Fortnite and Rocket League. Play on PC or link your PlayStation, Xbox, or Nintendo account to this Epic ID to enable clipping on these platforms."

    override fun settingsLabel(): String = "Settings"

    override fun disconnectCaps(): String = "DISCONNECT"

    override fun continueLabel(): String = "CONTINUE"

    override fun dismiss(): String = "DISMISS"
}
