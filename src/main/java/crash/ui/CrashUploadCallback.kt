/*
 * Routes several unrelated callback interfaces through two untyped fields, and each entry point
 * casts them differently. The upload callbacks (u0, u2) treat crash as the crash record and
 * context as an Android Context. then() treats them as a messaging instance and an executor. The
 * per-thread value methods treat crash as an AtomicReference holding a ThreadMap and context as a
 * lock. Each entry point therefore works only with the constructor pairing it expects; any other
 * pairing fails with a ClassCastException.
 */
package crash.ui

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.internal.ThreadMap
import androidx.compose.runtime.internal.emptyThreadMap
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.Metadata
import com.instabug.library.networkv2.RateLimitedException
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicReference

/**
 * Callback for several interfaces; each entry point reads [crash] and [context]
 * as the objects it expects.
 */
class CrashUploadCallback(val crash: Any?, val context: Any?) :
    Continuation<Any?, Any?>, li.d_2.b_2<String, Throwable>, af.b_2.a_2 {

    /**
     * The arguments are swapped so that crash holds the request, which a() and c() cast to ff.b_2.
     */
    constructor(handler: wh.f_2, request: ff.b_2) : this(request, handler)

    /**
     * Starts with an empty thread map and a fresh lock object for the per-thread value methods.
     */
    constructor() : this(AtomicReference(emptyThreadMap), Any())

    override fun a(error: Throwable?) {
        // The error is not forwarded; null is passed where c() passes the received uri.
        wh.f_2.c(
            null,
            crash as ff.b_2
        )
    }

    override fun then(task: Task<Any?>): Any? {
        val messaging = crash as FirebaseMessaging
        val executor = context as ExecutorService
        val rpc = messaging.e
        val token = task.h() as String?
        val bundle = Bundle()
        bundle.putString("delete", "1")
        // The first continuation runs inline on the completing thread, and the second runs on the
        // executor held in context.
        return rpc.a(token, Metadata.getDefaultSenderId(rpc.a), "*", bundle)
            .e(Runnable::run, g9.t_2(rpc))
            .e(executor, dj.o_2(messaging, 2))
    }

    override fun c(uri: Uri?) {
        wh.f_2.c(
            uri,
            crash as ff.b_2
        )
    }

    // Value stored for the calling thread, or null when none was set.
    fun currentThreadValue(): Any? {
        val map = (crash as AtomicReference<*>).get() as ThreadMap
        val index = map.a(Thread.currentThread().id)
        // A negative index means the calling thread has no entry.
        return if (index >= 0) map.c[index] else null
    }

    // Replaces the calling thread's value in place, or publishes a new map holding it.
    fun setCurrentThreadValue(value: Any?) {
        val id = Thread.currentThread().id
        // The lookup, the in-place write and the replacement all happen under one lock, so two
        // writers cannot both replace the reference starting from the same map and lose an entry.
        synchronized(context!!) {
            val map = (crash as AtomicReference<*>).get() as ThreadMap
            val index = map.a(id)
            val updated: Boolean
            if (index < 0) {
                updated = false
            } else {
                map.c[index] = value
                updated = true
            }
            // For a thread with no entry yet, the map returned by b with the value and id replaces
            // the stored one.
            if (!updated) {
                @Suppress("UNCHECKED_CAST")
                (crash as AtomicReference<Any?>).set(map.b(value, id))
            }
        }
    }

    override fun u0(error: Throwable?) {
        // Only a rate-limit failure records its m value and hands the crash to sd.e_2.e; any other
        // error is only logged.
        if (error is RateLimitedException) {
            val failedCrash = crash as rd.a_2
            val appContext = context as Context
            td.a_2.d().b(error.m)
            a0.c_2.u(
                "IBG-CR",
                String.format(
                    "You've reached the maximum number of requests in %s. You can read more about our rate limiting policy at this link: https://docs.instabug.com/docs/rate-limits",
                    "Crashes"
                )
            )
            sd.e_2.e(appContext, failedCrash)
        } else {
            a0.c_2.u(
                "IBG-CR",
                "Something went wrong while uploading crash"
            )
        }
    }

    override fun u2(response: String?) {
        if (response == null) {
            a0.c_2.N(
                "IBG-CR",
                "Crash uploading response was null, aborting..."
            )
            return
        }
        // A successful upload passes 0L where the rate-limited branch passes the exception's m.
        td.a_2.d().a(0L)
        a0.c_2.u("IBG-CR", "crash uploaded successfully")
        val uploadedCrash = crash as rd.a_2
        // The token and state are set on the record and in the stored row, so both hold the same
        // values.
        uploadedCrash.m = response
        uploadedCrash.q = rd.a_2.a_3.LOGS_READY_TO_BE_UPLOADED
        val values = ContentValues()
        values.put("temporary_server_token", response)
        values.put("crash_state", "LOGS_READY_TO_BE_UPLOADED")
        val crashId = uploadedCrash.e
        // Without an id the stored row is skipped, but the record is still passed to sd.e_2.h.
        if (crashId != null) {
            nd.a_2.h(
                crashId,
                values
            )
        }
        sd.e_2.h(
            context as Context,
            uploadedCrash
        )
        sd.e_2.c()
    }
}
