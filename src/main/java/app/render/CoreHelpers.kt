/*
 * Gathers unrelated helpers that share no state. A session-table migration adds the
 * production_usage column by copying rows into a temp table, dropping the old table and renaming
 * the temp one, and it relies on createSessionTable for both the new schema and recovery. Other
 * groups cover a survey loader with response callbacks, balloon text and drawable styling, and
 * reflective kotlinx.serialization lookup with descriptor classification, where elementWriter
 * unwraps keys through unwrapInlineDescriptor. The rest handles executor error logging that
 * funnels through logThrowable, JSON chapter parsing, colour blending, ktor Buffer byte copies and
 * a coroutine thread-context wrapper.
 */
package app.render

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.animation.core.AnimationVector
import androidx.compose.ui.unit.Constraints
import androidx.core.graphics.ColorUtils
import com.google.android.material.resources.MaterialAttributes
import com.skydoves.balloon.TextForm
import com.skydoves.balloon.vectortext.VectorTextViewParams
import io.ktor.utils.io.bits.Memory
import io.ktor.utils.io.core.Buffer
import kotlinx.coroutines.flow.internal.StackFrameContinuation
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import app.clip2.ClipQueryProvider
import lorledex.LorleDexDataSourceDatabases
import com.skydoves.balloon.vectortext.VectorTextView
import io.ktor.utils.io.core.InsufficientSpaceException
import java.io.EOFException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.capturedKClass
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import org.json.JSONException
import org.json.JSONObject
import unnamed.SerializationErrors

/**
 * Holds no fields, so every instance behaves the same, and the secondary constructor ignores its
 * argument.
 */
class CoreHelpers() : li.d_2.b_2<Boolean, Throwable>, hh.b_2, ye.d_2 {
    /**
     * Runs the migration only when session_table lacks production_usage; otherwise it does
     * nothing, so calling it again is harmless.
     */
    override fun K1(database: SQLiteDatabase) {

        // A LIMIT 0 query returns no rows, but the cursor still carries column names, so
        // getColumnIndex shows whether the column exists. Any failure, such as a missing table,
        // counts as false and sends the caller down the copy path.
        fun SQLiteDatabase.hasProductionUsage() = try {
            rawQuery("SELECT * FROM session_table LIMIT 0", arrayOf())
                .run {
                    // use closes the cursor even if getColumnIndex throws.
                    use {
                        getColumnIndex("production_usage") != -1
                    }
                }
        } catch (ignored: Exception) {
            false
        }

        val tempTable = "session_table_temp"

        try {
            // The temp table gets the full schema; the INSERT lists the 19 older columns, so
            // production_usage in copied rows takes its declared default.
            if (!database.hasProductionUsage()) {
                // creating temp table
                createSessionTable(database, tempTable)

                // inserting into the temp table with the new column
                database.execSQL(
                    "INSERT INTO $tempTable(session_id,started_at,duration,user_events,user_attributes," +
                            "user_events_keys,user_attributes_keys,user_email,uuid,user_name,os,app_token," +
                            "device,sdk_version,app_version,crash_reporting_enabled,users_page_enabled," +
                            "sync_status,stitched_session_lead) " +
                            "SELECT session_id,started_at,duration,user_events,user_attributes," +
                            "user_events_keys,user_attributes_keys,user_email,uuid,user_name,os,app_token," +
                            "device,sdk_version,app_version,crash_reporting_enabled,users_page_enabled," +
                            "sync_status,stitched_session_lead FROM session_table"
                )
                // The old table must be dropped before the rename, because ALTER TABLE RENAME
                // fails when the target name is already taken.
                database.execSQL("DROP TABLE IF EXISTS session_table")

                database.execSQL("ALTER TABLE $tempTable RENAME TO session_table")
            }
        } catch (e: Exception) {
            // start over with an empty table when the migration fails
            database.execSQL("DROP TABLE IF EXISTS session_table")
            // Any exception in the copy, drop or rename lands here, so session_table always exists
            // afterwards, but every earlier row is discarded.
            createSessionTable(database, "session_table")
        }
    }

    /**
     * Builds a 20-column CREATE statement for any table name, so the same schema serves both the
     * temp table and the recovery table.
     */
    fun createSessionTable(database: SQLiteDatabase, tableName: String) {
        database.execSQL(
            buildString {
                // IF NOT EXISTS makes the call a no-op when a table of that name already exists,
                // whatever its current columns.
                append("CREATE TABLE IF NOT EXISTS ")
                append(tableName)
                append(" ( ")
                append("session_id").append(" TEXT, ")
                append("started_at").append(" INTEGER, ").append("duration").append(" INTEGER, ")
                append("user_events").append(" TEXT, ").append("user_attributes").append(" TEXT, ")
                append("user_events_keys").append(" TEXT, ").append("user_attributes_keys").append(" TEXT, ")
                append("user_email").append(" TEXT, ").append("uuid").append(" TEXT, ")
                append("user_name").append(" TEXT, ").append("os").append(" TEXT, ")
                append("app_token").append(" TEXT, ").append("device").append(" TEXT, ")
                append("sdk_version").append(" TEXT, ").append("app_version").append(" TEXT, ")
                append("crash_reporting_enabled").append(" INTEGER, ")
                    .append("users_page_enabled").append(" INTEGER, ")
                append("sync_status").append(" INTEGER, ")
                    .append("production_usage").append(" TEXT DEFAULT \"\", ")
                // The last column carries the closing parenthesis, so no trailing comma is left in
                // the statement.
                append("stitched_session_lead").append(" INTEGER )")
            }
        )
    }

    /**
     * Retrieves list of all stored surveys
     *
     * @return list of stored surveys
     */
    override fun run(): Any? {
        // Null selection and ordering arguments on the query mean every row of surveys_table is
        // read.
        val surveysDatabase = gh.a_2.a().b()
        val surveyStores: MutableList<Any?> = ArrayList()
        var cursor: Cursor? = null
        try {
            cursor = surveysDatabase.k("surveys_table", null, null, null)
            if (cursor != null) {
                // An empty result makes moveToFirst false, so the loop and the log line are
                // skipped and an empty list is returned.
                if (cursor.moveToFirst() || cursor.isClosed) {
                    do {
                        // Whatever dk.e_2.f returns for the current row is added as is, since the
                        // list accepts nulls.
                        surveyStores.add(dk.e_2.f(cursor))
                    } while (cursor.moveToNext())
                    a0.c_2.u(
                        "IBG-Surveys",
                        "${surveyStores.size} surveys have been retrieved from DB"
                    )
                }
            }
        } catch (e: Exception) {
            // Clearing on failure means callers get an empty list rather than the rows read before
            // the error.
            w0.i.k(" retrieve surveys failed: ${e.message}", "IBG-Surveys", e)
            surveyStores.clear()
        } finally {
            // The cursor is closed on both success and failure.
            cursor?.close()
            synchronized(surveysDatabase) {}
        }
        // The result is a list in every case, even though the declared return type is nullable.
        return surveyStores
    }

    /**
     * The error itself is not used; the failure path only forwards false.
     */
    override fun u0(error: Throwable) {
        af.e_2.y(false)
    }

    /**
     * On success the server's boolean goes through to the same call as the failure path.
     */
    override fun u2(response: Boolean) {
        af.e_2.y(response)
    }

    /**
     * Lets callers that pass one argument build the same stateless instance.
     */
    constructor(unused: Any?) : this()
}

/**
 * Sizes resolve in order: an explicit pixel value, then the per-axis dimension resource, then the
 * shared resource squareSizeRes. If all are null, null is passed on.
 */
fun TextView.applyDrawables(params: VectorTextViewParams) {
    // Step 1: Resolve sizes (explicit value, then its own dimension resource, then the shared size resource)
    val resolvedWidth = params.iconHeight
        ?: params.heightRes?.let { context.resources.getDimensionPixelSize(it) }
        ?: params.squareSizeRes?.let { context.resources.getDimensionPixelSize(it) }

    val resolvedHeight = params.iconWidth
        ?: params.widthRes?.let { context.resources.getDimensionPixelSize(it) }
        ?: params.squareSizeRes?.let { context.resources.getDimensionPixelSize(it) }


    // Step 2: Load drawables
    val left = params.drawableStart
        ?: params.drawableStartRes?.let { AppCompatResources.getDrawable(context, it) }
    // An explicit drawable wins over its resource id; when both are null that side stays null and
    // nothing is drawn there.
    val rightDrawable = params.drawableEnd
        ?: params.drawableEndRes?.let {AppCompatResources.getDrawable(
                context,
                it
            )
        }
    val bottomDrawable = params.drawableBottom
        ?: params.drawableBottomRes?.let {AppCompatResources.getDrawable(
                context,
                it
            )
        }

    val topDrawable = params.drawableTop
        ?: params.drawableTopRes?.let {AppCompatResources.getDrawable(
                context,
                it
            )
        }

    // Step 3: Size each drawable and apply the tint
    val leftResult = left?.let { rasterized ->
        rasterized
            .rasterizeDrawable(context, resolvedHeight, resolvedWidth)
            .also { it.applyTint(params.tintColor) }
    }

    // Each side is rasterized and tinted the same way, and null sides skip both steps.
    val rightResult = rightDrawable?.let { rasterized ->
        rasterized.rasterizeDrawable(context, resolvedHeight, resolvedWidth)
            .also { it.applyTint(params.tintColor) }
    }

    val bottomResult = bottomDrawable?.let { rasterized ->
        rasterized.rasterizeDrawable(context, resolvedHeight, resolvedWidth)
            .also { it.applyTint(params.tintColor) }
    }

    val topResult = topDrawable?.let { rasterized ->
        rasterized.rasterizeDrawable(context, resolvedHeight, resolvedWidth)
            .also { it.applyTint(params.tintColor) }
    }

    // Step 4: Set on TextView, swapping left and right when the flag is set
    if (params.isRtlLayout) {
        // With isRtlLayout set, the drawables for left and right trade places, while top and bottom
        // stay put.
        this.setCompoundDrawablesWithIntrinsicBounds(
            /* left = */ rightResult,
            /* top = */ topResult,
            /* right = */ leftResult,
            /* bottom = */ bottomResult
        )
    } else {
        // setCompoundDrawablesWithIntrinsicBounds takes each drawable's own intrinsic size as its
        // bounds and clears the sides passed as null.
        this.setCompoundDrawablesWithIntrinsicBounds(
            /* left = */ leftResult,
            /* top = */ topResult,
            /* right = */ rightResult,
            /* bottom = */ bottomResult
        )
    }

    // Step 5: Apply drawable padding
    params.compoundDrawablePadding?.let { paddingPx ->
        this.compoundDrawablePadding = paddingPx
    } ?: params.compoundDrawablePaddingRes?.let { resId ->
        this.compoundDrawablePadding =
            context.resources.getDimensionPixelSize(resId)
    }
}

/**
 * Copies text, size, gravity, colour and font from the form onto the view in one pass.
 */
fun VectorTextView.applyTextForm(form: TextForm) {
    val finalText = if (form.textIsHtml)
        // The text is turned into a String before parsing, so spans already on form.text are lost
        // on the HTML path.
        Html.fromHtml(form.text.toString(), 0)
    else form.text

    this.text = finalText
    // The single-argument textSize setter reads the value in sp units.
    this.textSize = form.textSize
    this.gravity = form.textGravity
    this.setTextColor(form.textColor)

    // apply font
    form.textTypeface?.let {
        // An explicit typeface replaces the current one outright, and textStyle is then ignored.
        this.typeface = it
    } ?: run {
        // Without an explicit typeface, the text style is applied to the current typeface.
        this.setTypeface(this.typeface, form.textStyle)
    }
}

/**
 * Strips wrappers from a descriptor until a real one remains. Contextual kinds are swapped for the
 * module's registered serializer, and inline kinds for their one element, repeating as needed; a
 * value class over String ends at the String descriptor.
 */
@OptIn(ExperimentalSerializationApi::class)
fun SerialDescriptor.unwrapInlineDescriptor(module: SerializersModule): SerialDescriptor {
    return when {
        // Without a captured class or a registered contextual serializer, the contextual
        // descriptor itself is returned.
        kind == SerialKind.CONTEXTUAL -> capturedKClass?.let { module.getContextual(it, emptyList()) }?.descriptor?.unwrapInlineDescriptor(
            module
        ) ?: this
        isInline -> getElementDescriptor(0).unwrapInlineDescriptor(module)
        else -> this
    }
}

/**
 * Looks up a serializer for this class by reflection, trying in turn: enums, interfaces,
 * the companion's `serializer(...)`, an object `INSTANCE` with `serializer()`,
 * a nested `$serializer` object and finally the polymorphic annotations.
 */
fun <T : Any> KClass<T>.findSerializer(
    vararg typeArgumentsSerializers: KSerializer<*>
): KSerializer<*>? {
    // The checks run in a fixed order and the first one that yields a serializer wins, so an enum
    // never reaches the companion lookup.
    val jClass = java
    // Enums without @Serializable or @Polymorphic get a plain enum serializer
    if (jClass.isEnum
        && jClass.getAnnotation(Serializable::class.java) == null
        && jClass.getAnnotation(Polymorphic::class.java) == null
    ) {
        // The enum's canonical class name serves as the serial name.
        @Suppress("UNCHECKED_CAST")
        return EnumSerializer(jClass.canonicalName, jClass.enumConstants as Array<out Enum<*>>)
    }
    // Interfaces get a polymorphic serializer unless annotated with another one
    if (jClass.isInterface) {
        val jvmAnnotation = jClass.getAnnotation(Serializable::class.java)
        // An interface annotated with some other serializer falls through to the later checks.
        if (jvmAnnotation == null || jvmAnnotation.with == PolymorphicSerializer::class) {
            return PolymorphicSerializer(jClass.kotlin)
        }
    }

    // Companion object serializers
    val companion = runCatching {
        // The Companion field is static, so get(null) reads it. When the class has no companion,
        // the exception becomes null through runCatching.
        jClass.getDeclaredField("Companion").run {
            isAccessible = true
            get(null)
        }
    }.getOrNull()

    if (companion != null) { // Companion object instance
        try {
            // Builds one KSerializer parameter type per type argument; a class with one type
            // parameter needs serializer(KSerializer).
            val args = Array<Class<*>>(typeArgumentsSerializers.size) { KSerializer::class.java }

            val serializerMethod = companion::class.java.getDeclaredMethod(
                "serializer", *args
            )

            (serializerMethod.invoke(companion, *typeArgumentsSerializers) as? KSerializer<*>)?.let {
                // A method that returns something other than a KSerializer makes this step fall
                // through to the object lookup.
                return it
            }
        } catch (e: NoSuchMethodException) { // Do nothing: we will try other paths
        } catch (e: InvocationTargetException) {
            // Throw cause if the underlying `serializer` throws an exception.
            val targetCause = e.cause
            if (targetCause != null)
                // Rewraps so the exception thrown inside serializer becomes the cause, with its
                // message or else the outer one.
                throw InvocationTargetException(targetCause, targetCause.message ?: e.message)
            else throw e
        }
    }

    // Object serializers
    jClass
        .declaredFields
        .singleOrNull {
            // singleOrNull skips this step when no field, or more than one field, matches.
            it.name == "INSTANCE"
                    && it.type == jClass
                    && Modifier.isStatic(it.modifiers)
        }
        ?.let { objectInstanceField ->
            val instance = objectInstanceField.get(null)
            // Searches public methods, inherited ones included, and needs a return type of exactly
            // KSerializer.
            val serializerMethod = jClass.methods.singleOrNull {
                it.name == "serializer"
                        && it.parameterTypes.isEmpty()
                        && it.returnType == KSerializer::class.java
            }

            (serializerMethod?.invoke(instance) as? KSerializer<*>)?.let {
                return it
            }
        }

    // A missing nested class ends the null chain quietly, and a missing INSTANCE field is caught
    // below.
    try { // Search for a nested $serializer object instead
        ((jClass.declaredClasses.singleOrNull { it.simpleName == "\$serializer" }?.getField("INSTANCE")
            ?.get(null)) as? KSerializer<*>)?.run {
            return this
        }
    } catch (e: NoSuchFieldException) { // Ignore and check the annotations
    }

    // Polymorphic classes
    if ((jClass.getAnnotation(Polymorphic::class.java) != null)
        || jClass.getAnnotation(Serializable::class.java)?.with == PolymorphicSerializer::class
    )
        // The annotations are checked last, so a generated serializer found earlier takes
        // precedence.
        return PolymorphicSerializer(jClass.kotlin)

    // Null means none of the routes above produced a serializer.
    return null
}

/**
 * Creates copy of the vector
 */
fun AnimationVector.copyBuffer(): AnimationVector {
    // Starts from a fresh instance and writes every index below the copy's b(), taking values from
    // this vector's a(i).
    return newVectorInstance().also { copy ->
        for (i in 0 until copy.b()) {
            copy.e(i, a(i))
        }
    }
}

/**
 * Keeps both maximums and sets both minimums to zero; (100..200, 50..80) becomes (0..200, 0..80).
 */
fun pack(packedSize: Constraints): Constraints = Constraints(0, packedSize.maxWidth, 0, packedSize.maxHeight)

fun logThrowable(msg: String, throwable: Throwable?) {
    runCatching {
        // If this call throws, runCatching catches it and the message goes to logcat at error
        // level. The throwable appears only inside the text, never as a stack trace.
        a0.c_2.v("IBG-Core", "$msg. cause: $throwable")
    }.onFailure {
        // fall back to logcat when the SDK logger fails
        Log.e(
            "IBG-Core",
            "Failed to log Throwable: $throwable. Log msg: $msg"
        )
    }
}

/**
 * Logs an error raised in a single thread executor.
 */
fun logExecutorError(throwable: Throwable) =
    logThrowable(
        "Error in Single Thread Executor(${Thread.currentThread().name})",
        throwable
    )

/**
 * The two branches differ only in the prefix; a thread named pool-1 gives "OOM in Single Thread
 * Executor(pool-1). cause: ..." for an OutOfMemoryError.
 */
fun describeExecutorError(throwable: Throwable): String =
    if (throwable is OutOfMemoryError) buildString {
        append("OOM in Single Thread Executor")
        append("(${Thread.currentThread().name}")
        append("). cause: $throwable")
    } else buildString {
        append("Error in Single Thread Executor")
        append("(${Thread.currentThread().name}")
        append("). cause: $throwable")
    }

/**
 * Reports an out of memory error as a non-fatal; failures while reporting are logged.
 */
fun reportOutOfMemory(error: OutOfMemoryError) {
    // runCatching catches throws from reporting and logs them, and the outer catch handles
    // anything that escapes that logging step.
    try {
        runCatching {
            // The message always starts with the OOM prefix, since the argument is an
            // OutOfMemoryError.
            vj.c_2.f(0, describeExecutorError(error), error)
        }.exceptionOrNull()?.let { logExecutorError(it) }
    } catch (t: Throwable) {
        logThrowable(
            "Failed to report non-fatal in Single Thread Executor(${Thread.currentThread().name}), cause: $t",
            t
        )
    }
}

/**
 * Returns this node or the node found through its child chain, depending on its state;
 * returns null for the states that have no such node.
 */
fun u0.k_2.findLeafNode(): u0.k_2? =
    when (o.ordinal) {
        // The branches depend on the declaration order of the enum in o, so reordering its entries
        // changes which branch each state takes.
        0, 2 -> this
        // Follows p recursively until a node in state 0 or 2 is found. A null p in state 1 or 4
        // throws IllegalStateException with "no child".
        1, 4 -> p?.findLeafNode() ?: error("no child")
        // States 3 and 5 end the search with null, even when reached partway down the chain.
        3, 5 -> null
        else -> throw NoWhenBranchMatchedException()
    }

/**
 * A malformed string makes the JSONObject constructor throw JSONException. Missing arrays yield
 * null from optJSONArray, so their loops never run and the lists stay empty.
 */
@Throws(JSONException::class)
fun parseChapters(value: String): t5.g_2 {

    val mediaDataObj = JSONObject(value)
    val streamsArray = mediaDataObj.optJSONArray("streams")
    val chaptersArray = mediaDataObj.optJSONArray("chapters")

    val streamList: MutableList<t5.o_2> =
        ArrayList()

    var i = 0
    while (streamsArray != null && i < streamsArray.length()) {
        // Entries that are not objects are skipped, so streams [{..}, 5, {..}] produce two
        // streams.
        streamsArray.optJSONObject(i)?.let { stream ->
            streamList.add(t5.o_2(stream))
        }
        i++
    }
    val chapterList: MutableList<t5.b_2> =
        ArrayList()
    i = 0
    while (chaptersArray != null && i < chaptersArray.length()) {
        chaptersArray.optJSONObject(i)?.let { chapter ->
            chapterList.add(t5.b_2(chapter))
        }
        i++
    }
    // The parsed root object is passed along with both lists.
    return t5.g_2(mediaDataObj, streamList, chapterList)
}

/**
 * defaultId is resolved as a theme attribute, and when it is not set the call throws with the
 * view's class name in the message.
 */
fun View.getViewIdOrDefault(defaultId: Int): Int =
    MaterialAttributes.resolveOrThrow(context, defaultId, this::class.java.canonicalName)

fun applyAlpha(alpha: Float, bckgColor: Int, color: Int): Int {
    // Scales the colour's own alpha; an alpha of 200 with a factor of 0.5 rounds to 100.
    var blended = ColorUtils.setAlphaComponent(color, Math.round(Color.alpha(color) * alpha))
    // Blends the result over the background; an opaque background gives an opaque colour.
    blended = ColorUtils.compositeColors(blended, bckgColor)
    return blended
}

fun AnimationVector.newVectorInstance(): AnimationVector = c()

/**
 * Returns 4 for polymorphic kinds, 2 for lists and for maps with structured keys,
 * 3 for maps with primitive or enum keys and 1 otherwise.
 */
@OptIn(ExperimentalSerializationApi::class)
fun elementWriter(desc: SerialDescriptor, json: Json): Int =
    when (desc.kind) {
        is PolymorphicKind -> 4
        StructureKind.LIST -> 2
        StructureKind.MAP -> {
            // The key is unwrapped first, so a value class over String counts as a primitive key.
            val keyDescriptor = desc.getElementDescriptor(0).unwrapInlineDescriptor(json.serializersModule)
            val keyKind = keyDescriptor.kind
            if (keyKind is PrimitiveKind || keyKind == SerialKind.ENUM) {
                3
            } else if (json.configuration.allowStructuredMapKeys) {
                2
            } else {
                // Structured keys without allowStructuredMapKeys fail here with the invalid-key
                // error.
                throw SerializationErrors.invalidKey(keyDescriptor)
            }
        }
        else -> 1
    }

/**
 * The six query objects go in by position, so their order must match the constructor's parameters.
 */
fun ClipQueryProvider.toSummary(): LorleDexDataSourceDatabases =
    LorleDexDataSourceDatabases(
        clipDownloadQueries,
        clipUrlQueries,
        accountQueries,
        clipModelQueries,
        clipThumbnailQueries,
        clipSessionQueries
    )

/**
 * Calls u0.s_2.a on this node before its children, then recurses depth first through every element
 * of n.
 */
fun u0.k_2.clearForReuse() {
    u0.s_2.a(this)
    val children = n
    val size = children.n_3
    // The size check keeps the do-while from reading index 0 when there are no children.
    if (size > 0) {
        var i = 0
        val content = children.e_4
        // Reads n_3 entries from the e_4 array and casts each one to u0.k_2.
        do {
            (content[i] as u0.k_2).clearForReuse()
        } while (++i < size)
    }
}

/**
 * Installs the context's thread-local elements only while the block is being started. A suspended
 * block returns the suspension marker, and the finally step restores the old values right away,
 * including on a throw.
 */
suspend fun <T, V> runWithContext(
    context: CoroutineContext,
    value: V,
    countOrElement: Any?,
    block: suspend (V) -> T
): T = suspendCoroutineUninterceptedOrReturn { frame ->
    val oldValue = updateThreadContext(context, countOrElement)
    try {
        // StackFrameContinuation wraps the caller's frame with context, so resumption goes back to
        // the caller.
        block.startCoroutineUninterceptedOrReturn(value, StackFrameContinuation(frame, context))
    } finally {
        restoreThreadContext(context, oldValue)
    }
}


/**
 * Copies [length] bytes of [source] starting at [offset] into this buffer at its write position.
 */
fun Buffer.writeBytes(source: ByteArray, offset: Int, length: Int) {
    // Bytes land at writePosition in the backing memory.
    val buffer = memory
    val writePosition = this.writePosition
    val availableWrite = limit - writePosition
    // The check comes before any copying, so a failed write leaves the buffer unchanged. With limit
    // = 16 and writePosition = 10, 6 bytes fit, and a length of 8 throws.
    if (availableWrite < length) {
        throw InsufficientSpaceException("byte array", length, availableWrite)
    }
    // wrap plus slice gives a view in which index 0 is source[offset], which is why copyTo reads
    // from 0. Offsets outside the array throw here before anything is written.
    val byteBuffer = ByteBuffer.wrap(source, offset, length).slice().order(ByteOrder.BIG_ENDIAN)
    Memory(byteBuffer).copyTo(buffer, 0, length, writePosition)
    // Advances writePosition by length only after the copy has succeeded.
    commitWritten(length)
}


/**
 * Copies [length] readable bytes of this buffer into [array] starting at [offset].
 */
fun Buffer.readBytes(
    array: ByteArray,
    offset: Int, length: Int
) {
    val buffer = memory.buffer
    val readPosition = this.readPosition
    // Readable bytes run from readPosition up to writePosition. With 4 and 10, at most 6 bytes can be read.
    val availableRead = writePosition - readPosition
    if (availableRead < length) {
        throw EOFException("Not enough bytes to read a byte array of size $length.")
    }
    // With a writable heap array, the bytes are copied straight across; arrayOffset covers buffers
    // that are slices.
    if (buffer.hasArray() && !buffer.isReadOnly) {
        System.arraycopy(
            buffer.array(),
            buffer.arrayOffset() + readPosition,
            array,
            offset,
            length
        )
    } else {
        // duplicate gives the copy its own position, so the shared buffer's position never moves.
        buffer.duplicate().apply { position(readPosition) }.get(array, offset, length)
    }
    // Advances readPosition by exactly length once the bytes are copied.
    discardExact(length)
}
