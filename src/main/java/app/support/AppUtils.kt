/*
 * Gathers standalone helpers that share no state: building a termination report that can carry a
 * saved state file, choosing the anchor a swipe settles on, decoding a ktor body from a flow of
 * candidate results, reading the GPU renderer through a temporary EGL surface, and walking the
 * view tree for a ViewModelStoreOwner. Other helpers resolve kotlinx.serialization serializers for
 * generic types, guard a one-time Rx subscription, and forward values through flows and channels.
 * Each function works only on its arguments and returns or throws on its own.
 */
package app.support

import android.content.Context
import android.net.Uri
import android.opengl.EGL14
import android.opengl.GLES20
import android.view.View
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ResistanceConfig
import androidx.compose.material.SwipeableDefaults
import androidx.compose.material.SwipeableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.lifecycle.ViewModelStoreOwner
import com.instabug.library.model.State
import com.ralviza.fenrotix.R
import e0.g5_2
import e0.j5_2
import egl.EglHelper
import io.ktor.http.content.NullBody
import io.ktor.serialization.ContentConvertException
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.ProtocolViolationException
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.plugins.RxJavaPlugins
import java.nio.charset.Charset
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.BUILTIN_SERIALIZERS
import kotlinx.serialization.internal.HashMapSerializer
import kotlinx.serialization.internal.HashSetSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.LinkedHashSetSerializer
import kotlinx.serialization.internal.MapEntrySerializer
import kotlinx.serialization.internal.PairSerializer
import kotlinx.serialization.internal.ReferenceArraySerializer
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.internal.constructSerializerForGivenTypeArgs
import kotlinx.serialization.internal.kclass
import kotlinx.serialization.internal.platformSpecificSerializerNotRegistered
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializerByKTypeImpl
import logging.Logger

fun newDefaultInstance(): w0.h_2 = w0.h_2(0)

/**
 * Builds a report from a fresh jl.a_2 and the start time, storing the saved-state Uri in q and the
 * activity name in r.
 */
fun createTerminationReport(context: Context?, applicationStartTime: Long, activity: String?, lastState: State?): jl.a_2 {
    val report = jl.a_2(hd.b_2.a_2.a(), applicationStartTime)
    // With no context or no last state, no state file is written and q stays null; otherwise the
    // result of mh.f_2(...).a(context) must be a Uri or the cast throws.
    val file2Uri = if (context == null || lastState == null) null else {
        lastState.j()
        val stateFile = eh.e_2.c(context, "app_termination_state")
        mh.f_2(stateFile, lastState.b()).a(context) as Uri
    }
    report.q = file2Uri
    report.r = activity
    return report
}

// Picks the anchor to settle on from the nearest anchors below and above the offset.
fun snapToAnchor(
    currentOffset: Float,
    lastAnchor: Float,
    anchors: Set<Float>,
    thresholds: (Float, Float) -> Float,
    currentVelocity: Float,
    velocityThreshold: Float
): Float {
    // The 0.001 tolerance lets an offset within rounding of an anchor count on both sides, so
    // backward and forward coincide and a single anchor is kept.
    val backward = anchors.filter { it <= currentOffset + 1.0e-3 }.maxOrNull()
    val forward = anchors.filter { it >= currentOffset - 1.0e-3 }.minOrNull()
    val surroundingAnchors: List<Float> =
        if (backward == null)
            if (forward == null) emptyList() else listOf(forward)
        else
            if (forward == null) listOf(backward)
            else if (backward == forward) listOf(backward) else listOf(backward, forward)

    // Example with anchors {0, 100}, offset 40, threshold midpoint 50, lastAnchor 0: slow motion
    // gives 0 because 40 < 50, while velocity at or above velocityThreshold gives 100. With
    // lastAnchor 100, velocity at or below -velocityThreshold gives 0, else 40 > thresholds(100,
    // 0) picks 100.
    val closestAnchor = when (surroundingAnchors.size) {
        // No anchors surround the offset only when the set is empty, so the previous anchor is
        // kept.
        0 -> lastAnchor
        1 -> surroundingAnchors[0]
        else -> {
            val a = surroundingAnchors[0]
            val b = surroundingAnchors[1]
            if (lastAnchor <= currentOffset) {
                if (currentVelocity >= velocityThreshold) b
                else if (currentOffset < thresholds(a, b)) a else b
            } else {
                if (currentVelocity <= -velocityThreshold) a
                else if (currentOffset > thresholds(b, a)) b else a
            }
        }
    }

    return closestAnchor
}

fun findKeyByValue(targetValue: Any?, map: Map<Float, Any?>): Float? {
    // Returns the key of the first matching entry in iteration order, or null if no value equals
    // the target; a null target matches a null value.
    return map.entries.firstOrNull { it.value == targetValue }?.key
}

internal fun closeChannelWithCause(channel: ReceiveChannel<*>, cause: Throwable?) {
    // cancel needs a CancellationException, so any other failure is wrapped with the original kept
    // as its cause, and a null cause cancels without one.
    val wrapperCause = when {
        cause == null -> null
        cause is CancellationException -> cause
        else -> CancellationException("Channel was consumed, consumer had failed", cause)
    }

    channel.cancel(wrapperCause)
}

suspend fun decodeBody(
    socket: ArrayList<Any?>,
    contentHint: ByteReadChannel,
    info: TypeInfo,
    charset: Charset
): Any? {
    // Each element of the list becomes one flow value, which ln.c_2 combines with the charset,
    // type and channel.
    val byteChannel = socket.asFlow()
    val decodedFlow =
        ln.c_2(
            byteChannel,
            charset,
            info,
            contentHint
        )
    val acceptResult = ln.e_2(contentHint, null)
    // The first flow value passing the ln.e_2 predicate wins. If none does and the channel is
    // still open, the raw channel itself is returned instead of a decoded value.
    return decodedFlow.firstOrNull(acceptResult)
        ?: if (contentHint.isClosedForRead) {
                // This throws unless info.kotlinType is non-null and its isMarkedNullable is true.
                if (info.kotlinType?.isMarkedNullable != true) {
                    throw ContentConvertException("No suitable converter found for $info")
                }

                NullBody
            } else { contentHint }
}

/**
 * Returns null when no config exists, the surface cannot be made current, or any step throws,
 * since the exception is only logged.
 */
fun getGpuRenderer(): String? {
    var renderer: String? = null
    try {
        val eglHelper = EglHelper()
        var surface = EGL14.EGL_NO_SURFACE
        try {
            // A 1x1 pbuffer is enough to make a context current, which glGetString requires to
            // return the renderer.
            val attributes = intArrayOf(
                EGL14.EGL_WIDTH, 1,
                EGL14.EGL_HEIGHT, 1,
                EGL14.EGL_NONE
            )
            surface = EGL14.eglCreatePbufferSurface(eglHelper.display, eglHelper.config, attributes, 0)
            if (eglHelper.config != null &&
                EGL14.eglMakeCurrent(eglHelper.display, surface, surface, eglHelper.context)
            ) {
                renderer = GLES20.glGetString(GLES20.GL_RENDERER)
            }
        } finally {
            // The surface is destroyed only if creation succeeded, and the helper is released on
            // every path, including when glGetString throws.
            if (surface != EGL14.EGL_NO_SURFACE) {
                EGL14.eglDestroySurface(eglHelper.display, surface)
            }
            eglHelper.release()
        }
    } catch (e: Exception) {
        Logger.error(
            "DeviceInfo",
            buildString {
                append("Error while getting Gpu information")
                append(e.message)
            }
        )
    }
    return renderer
}

fun findViewModelStoreOwner(view: View): ViewModelStoreOwner? {
    var currentView: View = view
    // The nearest owner wins: the view itself is checked first, then each ancestor, stopping at
    // the first parent that is not a View.
    var el = currentView.getTag(R.id.view_tree_view_model_store_owner) as ViewModelStoreOwner?
    while (null == el && (currentView.parent is View)) {
        currentView = currentView.parent as View
        el = currentView.getTag(R.id.view_tree_view_model_store_owner) as ViewModelStoreOwner?
    }
    return el
}

internal fun getIntProperty(default: Int, propertyName: String): Int {
    val property = try {
        // Only keys under the io.ktor.utils.io. prefix are read, so getIntProperty(8, "x") looks
        // up io.ktor.utils.io.x.
        System.getProperty("io.ktor.utils.io.$propertyName")
    } catch (e: SecurityException) {
        null
    }

    // A missing, non-numeric or blocked property yields the default: "5" gives 5, while "abc"
    // gives the default.
    return property?.toIntOrNull() ?: default
}

/**
 * Each value of intervalFlow is re-emitted unchanged and in order, only once the returned flow is
 * collected.
 */
fun tagIntervalFlow(intervalFlow: Flow<Any>, TAG: String): Flow<Any> = flow {
    intervalFlow.collect { emit(it) }
}

@Suppress("UNCHECKED_CAST")
fun KClass<*>.createSerializer(types: List<KType>, elementSerializers: ArrayList<KSerializer<Any?>>): KSerializer<*>? {
    // Element serializers are taken by position: collections and sets use index 0, maps, entries
    // and pairs use 0 and 1, and triples use 0 to 2, so a shorter list throws
    // IndexOutOfBoundsException.
    return when {
        this == Collection::class || this == List::class || this == MutableList::class ||
                this == ArrayList::class -> ArrayListSerializer(elementSerializers[0])

        this == HashSet::class -> HashSetSerializer(elementSerializers[0])

        this == Set::class || this == MutableSet::class || this == LinkedHashSet::class -> LinkedHashSetSerializer(
            elementSerializers[0]
        )

        this == HashMap::class -> HashMapSerializer(elementSerializers[0], elementSerializers[1])

        this == Map::class || this == MutableMap::class || this == LinkedHashMap::class -> LinkedHashMapSerializer(
            elementSerializers[0],
            elementSerializers[1]
        )

        this == Map.Entry::class -> MapEntrySerializer(elementSerializers[0], elementSerializers[1])

        this == Pair::class  ->  PairSerializer(elementSerializers[0], elementSerializers[1])

        this == Triple::class  ->  TripleSerializer(
            elementSerializers[0],
            elementSerializers[1],
            elementSerializers[2]
        )

        // The array element class comes from the first type argument's classifier, so types must
        // not be empty.
        this.java.isArray -> {
            val entryClass = types[0].classifier as KClass<Any>
            ReferenceArraySerializer(entryClass, elementSerializers[0])
        }

        else -> null
    }
                  ?: constructSerializerForGivenTypeArgs(*elementSerializers.toTypedArray())
}

fun SerializersModule.serializerOf(type: KType): KSerializer<Any?> =
    serializerByKTypeImpl(type, true) ?: type.kclass().platformSpecificSerializerNotRegistered()

/**
 * A class's own generated serializer, built with no type arguments, takes precedence over the
 * built-in table.
 */
internal fun KClass<*>.findSerializer(): KSerializer<*>? = constructSerializerForGivenTypeArgs() ?: BUILTIN_SERIALIZERS[this]

fun SerializersModule.serializersOf(typeArguments: List<KType>, requireSerializer: Boolean): ArrayList<KSerializer<Any?>>? {
    // Results keep the order of typeArguments, matching the positional use in createSerializer.
    val result = ArrayList<KSerializer<Any?>>(typeArguments.size)
    if (requireSerializer) {
        // Throws when a type argument has no serializer
        for (i in typeArguments) result.add(serializerOf(i))
        return result
    } else {
        typeArguments.forEach {
            // A single missing serializer makes the whole result null
            result.add(serializerByKTypeImpl(it, false) ?: return null)
        }
    }
    return result
}

// Sets the reference only once; a later subscription is disposed and reported.
internal fun subscribeOnce(
    restriction: AtomicReference<Disposable?>,
    next: Disposable?,
    clazz: Class<*>
) {
    // A null argument throws before the reference is read, so the stored value stays unchanged.
    if (next == null) {
        throw NullPointerException("next is null")
    }

    // Only the first non-null value is stored. Any later one is disposed, and an error is raised
    // unless the slot holds DisposableHelper.DISPOSED.
    if (!restriction.compareAndSet(null, next)) {
        next.dispose()
        // DISPOSED marks a holder that was already disposed, so a late subscription then is
        // disposed without an error report.
        if (restriction.get() !== DisposableHelper.DISPOSED) {
            val name = clazz.name
            RxJavaPlugins.onError(
                ProtocolViolationException(
                    "It is not allowed to subscribe with a(n) " + name + " multiple times."
                            + " Please create a fresh instance of " + name + " and subscribe that to the target source instead."
                )
            )
        }
    }
}

/**
 * Each value of the receiver is re-emitted unchanged and in order on collection.
 */
fun Flow<Any>.wrapFlow(coroutineWork: Flow<*>): Flow<Any> = flow {
    this@wrapFlow.collect { emit(it) }
}

fun Modifier.swipeable(
    state: SwipeableState<Any?>,
    anchors: Map<Float, Any?>,
    orientation: Orientation,
    enabled: Boolean = true,
    reverseDirection: Boolean = false,
    interactionSource: MutableInteractionSource? = null,
    thresholds: (Any?, Any?) -> Any? = g5_2.m,
    resistance: ResistanceConfig? =
    if (anchors.keys.size <= 1) null else ResistanceConfig(
        anchors.keys.maxOrNull()!! - anchors.keys.minOrNull()!!,
        10f, 10f
    ),
    velocityThreshold: Float = SwipeableDefaults.VelocityThreshold
): Modifier =
        composed(NoInspectorInfo, j5_2(
            velocityThreshold,
            orientation,
            interactionSource,
            resistance,
            state,
            anchors,
            thresholds,
            enabled,
            reverseDirection
        ))

fun SendChannel<co.i>.resolveValue(key: co.i) {
    val notificationSource = trySend(key)
    // Only a ChannelResult.Failed result starts the work. Other results do nothing.
    if (notificationSource is ChannelResult.Failed) {
        // runBlocking holds the calling thread until bq.n_2 completes, so this must not run on a
        // thread that cannot block.
        runBlocking(EmptyCoroutineContext, bq.n_2(this, key, null))
    }
}
