package app.support

import android.content.Context
import android.net.Uri
import android.opengl.EGL14
import android.opengl.GLES20
import android.view.View
import androidx.compose.ui.platform.s1_2
import androidx.lifecycle.ViewModelStoreOwner
import com.instabug.library.model.State
import com.ralviza.fenrotix.R
import e0.a5_2
import e0.g5_2
import e0.j5_2
import e0.k5_2
import e0.n3_2
import egl.EglHelper
import io.ktor.serialization.ContentConvertException
import io.reactivex.exceptions.ProtocolViolationException
import io.reactivex.plugins.RxJavaPlugins
import java.nio.charset.Charset
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.KSerializer
import logging.Logger
import compose.scrolling.o0_2

fun newDefaultInstance(): w0.h_2 = w0.h_2(0)

fun createTerminationReport(context: Context?, applicationStartTime: Long, activity: String?, lastState: State?): jl.a_2 {
    val report = jl.a_2(hd.b_2.a_2.a(), applicationStartTime)
    // The state file URI stays null whenever either the context or the last state is missing.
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
    // The 0.001 tolerance lets an anchor within it count as both below and above, collapsing to
    // one anchor.
    val backward = anchors.filter { it <= currentOffset + 1.0e-3 }.maxOrNull()
    val forward = anchors.filter { it >= currentOffset - 1.0e-3 }.minOrNull()
    val surroundingAnchors: List<Float> =
        if (backward == null)
            if (forward == null) emptyList() else listOf(forward)
        else
            if (forward == null) listOf(backward)
            else if (backward == forward) listOf(backward) else listOf(backward, forward)

    // With no anchors, the last anchor is kept. With one, it is returned whatever the velocity.
    val closestAnchor = when (surroundingAnchors.size) {
        0 -> lastAnchor
        1 -> surroundingAnchors[0]
        else -> {
            val a = surroundingAnchors[0]
            val b = surroundingAnchors[1]
            // Example: a=0, b=100, thresholds gives 50, offset 40, slow drag from below gives 0. A
            // fast drag gives 100.
            if (lastAnchor <= currentOffset) {
                if (currentVelocity >= velocityThreshold) b
                else if (currentOffset < thresholds(a, b)) a else b
            } else {
                // This mirrors the upward case: thresholds receives (b, a), and a velocity at or
                // below -velocityThreshold forces a.
                if (currentVelocity <= -velocityThreshold) a
                else if (currentOffset > thresholds(b, a)) b else a
            }
        }
    }

    return closestAnchor
}

fun findKeyByValue(targetValue: Any?, map: Map<Float, Any?>): Float? {
    // The first match in map iteration order wins. The result is null when no entry holds the
    // value.
    return map.entries.firstOrNull { it.value == targetValue }?.key
}

internal fun closeChannelWithCause(channel: ReceiveChannel<*>, cause: Throwable?) {
    // A non-cancellation cause is wrapped so cancel always receives a CancellationException, with
    // the original kept as its cause.
    val wrapperCause = when {
        cause == null -> null
        cause is CancellationException -> cause
        else -> CancellationException("Channel was consumed, consumer had failed", cause)
    }

    channel.cancel(wrapperCause)
}

suspend fun decodeBody(
    socket: ArrayList<Any?>,
    contentHint: un.x_2,
    info: tn.a_2,
    charset: Charset
): Any? {
    val byteChannel = socket.asFlow()
    val decodedFlow =
        ln.c_2(
            byteChannel,
            charset,
            info,
            contentHint
        )
    val acceptResult = ln.e_2(contentHint, null)
    return hh.e_2.v(decodedFlow, acceptResult)
        ?: if (contentHint.B()) {
                // This throws unless info.c is non-null and its a() returns true.
                if (info.c?.a() != true) {
                    throw ContentConvertException("No suitable converter found for $info")
                }

                unnamed.m_2.a
            } else { contentHint }
}

fun getGpuRenderer(): String? {
    var renderer: String? = null
    try {
        val eglHelper = EglHelper()
        val attributes = intArrayOf(
            EGL14.EGL_WIDTH, 1,
            EGL14.EGL_HEIGHT, 1,
            EGL14.EGL_NONE
        )
        // This 1x1 pbuffer exists only to make the context current, which glGetString requires.
        val surface = EGL14.eglCreatePbufferSurface(eglHelper.display, eglHelper.config, attributes, 0)
        if (eglHelper.config != null &&
            EGL14.eglMakeCurrent(eglHelper.display, surface, surface, eglHelper.context)
        ) {
            renderer = GLES20.glGetString(GLES20.GL_RENDERER)
        }
        EGL14.eglDestroySurface(eglHelper.display, surface)
        eglHelper.release()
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
    // The walk stops at the first parent that is not a View, returning null when no ancestor
    // carries the tag.
    var el = currentView.getTag(R.id.view_tree_view_model_store_owner) as ViewModelStoreOwner?
    while (null == el && (currentView.parent is View)) {
        currentView = currentView.parent as View
        el = currentView.getTag(R.id.view_tree_view_model_store_owner) as ViewModelStoreOwner?
    }
    return el
}

internal fun getIntProperty(default: Int, propertyName: String): Int {
    val property = try {
        // A propertyName of "x" reads "io.ktor.utils.io.x". A SecurityException, a missing value
        // or a non-integer all yield default.
        System.getProperty("io.ktor.utils.io.$propertyName")
    } catch (e: SecurityException) {
        null
    }

    return property?.toIntOrNull() ?: default
}

fun tagIntervalFlow(intervalFlow: Flow<Any>, TAG: String): Flow<Any> = flow {
    intervalFlow.collect { emit(it) }
}

@Suppress("UNCHECKED_CAST")
fun KClass<*>.createSerializer(types: List<KType>, elementSerializers: ArrayList<KSerializer<Any?>>): KSerializer<*>? {
    return when {
        // elementSerializers must follow the type-argument order. Maps, entries and pairs read
        // two, and Triple reads three.
        this == Collection::class || this == List::class || this == MutableList::class ||
                this == ArrayList::class -> lq.e_2(elementSerializers[0])

        this == HashSet::class -> lq.n0_2(elementSerializers[0])

        this == Set::class || this == MutableSet::class || this == LinkedHashSet::class -> lq.x0_2(
            elementSerializers[0]
        )

        this == HashMap::class -> lq.l0_2(elementSerializers[0], elementSerializers[1])

        this == Map::class || this == MutableMap::class || this == LinkedHashMap::class -> lq.v0_2(
            elementSerializers[0],
            elementSerializers[1]
        )

        this == Map.Entry::class -> lq.c1_2(elementSerializers[0], elementSerializers[1])

        this == Pair::class  ->  lq.k1_2(elementSerializers[0], elementSerializers[1])

        this == Triple::class  ->  lq.d2_2(
            elementSerializers[0],
            elementSerializers[1],
            elementSerializers[2]
        )

        // For arrays, the element class comes from the first type argument's classifier.
        this.java.isArray -> {
            val entryClass = types[0].classifier as KClass<Any>
            lq.u1_2(entryClass, elementSerializers[0])
        }

        else -> null
    }
                  ?: e.d_2.e(this, *elementSerializers.toTypedArray())
}

fun lh.b_2.serializerOf(type: KType): KSerializer<Any?> =
    ie.a_2.o(this, type, true) ?: gh.h_2.e(gh.h_2.d(type))

internal fun KClass<*>.findSerializer(): KSerializer<*>? = e.d_2.e(this) ?: lq.t1.a[this]

fun lh.b_2.serializersOf(typeArguments: List<KType>, requireSerializer: Boolean): ArrayList<KSerializer<Any?>>? {
    // The list is presized to the number of type arguments.
    val result = ArrayList<KSerializer<Any?>>(typeArguments.size)
    if (requireSerializer) {
        // Throws when a type argument has no serializer
        for (i in typeArguments) result.add(serializerOf(i))
        return result
    } else {
        typeArguments.forEach {
            // A single missing serializer makes the whole result null
            result.add(ie.a_2.o(this, it, false) ?: return null)
        }
    }
    return result
}

// Sets the reference only once; a later subscription is disposed and reported.
internal fun subscribeOnce(
    restriction: AtomicReference<fo.a_2?>,
    next: fo.a_2?,
    clazz: Class<*>
) {
    // The explicit check exists because next is declared nullable.
    if (next == null) {
        throw NullPointerException("next is null")
    }

    // Only the first non-null value is stored. Any later one is disposed, and an error is raised
    // unless the slot holds io.b_2.DISPOSED.
    if (!restriction.compareAndSet(null, next)) {
        next.dispose()
        if (restriction.get() !== io.b_2.DISPOSED) {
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

fun Flow<Any>.wrapFlow(coroutineWork: cq.t0_2<*>): Flow<Any> = flow {
    this@wrapFlow.collect { emit(it) }
}

/**
 * The default resistance is null for zero or one anchor. Otherwise it spans max minus min key,
 * e.g. anchors 0 and 300 give 300.
 */
fun r0.h_2.swipeable(
    state: k5_2,
    anchors: Map<Float, Any?>,
    orientation: o0_2,
    enabled: Boolean = true,
    reverseDirection: Boolean = false,
    interactionSource: u.l_2? = null,
    thresholds: (Any?, Any?) -> Any? = g5_2.m,
    resistance: n3_2? =
    if (anchors.keys.size <= 1) null else n3_2(
        anchors.keys.maxOrNull()!! - anchors.keys.minOrNull()!!,
        10f, 10f
    ),
    velocityThreshold: Float = a5_2.b
): r0.h_2 =
        r0.g_2.a(this, s1_2.a.m, j5_2(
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

fun bq.j_2<co.i>.resolveValue(key: co.i) {
    val notificationSource = x(key)
    // Only a bq.m_2.b_2 result starts the work. Other results do nothing.
    if (notificationSource is bq.m_2.b_2) {
        e.a_2.r(EmptyCoroutineContext, bq.n_2(this, key, null))
    }
}
