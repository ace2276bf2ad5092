package launcher

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Test-side helpers: read what the screen shows (view tree + Compose semantics), tap it, bring links to it, and draw it to a PNG. */
object ScreenDump {
    fun texts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v is android.widget.TextView) out += v.text.toString()
            if (v is ViewRootForTest) {
                fun sem(n: SemanticsNode) {
                    n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
                    n.children.forEach(::sem)
                }
                sem(v.semanticsOwner.rootSemanticsNode)
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        roots(activity).forEach(::walk)
        return out
    }

    /** The root views of the windows on screen, the activity's first and then those of its dialogs. */
    fun roots(activity: Activity): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        val decor = activity.window.decorView
        return listOf(decor) + views.filterIsInstance<View>().filter { it !== decor && it.isAttachedToWindow }
    }

    /** A link reaches the running activity as Android hands it over: paused, onNewIntent, resumed. */
    fun arrive(controller: ActivityController<out Activity>, uri: String) {
        controller.pause()
        val a = controller.get()
        a.onNewIntentCompat(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(a.packageName))
        controller.resume()
    }

    /** Opens the page the activity last sent the browser to (the web portal, on the stand-in) and gives where it redirects. */
    fun portal(activity: Activity): String {
        // The app may start the browser from the activity or from the application.
        val page = checkNotNull((shadowOf(activity).nextStartedActivity ?: shadowOf(activity.application).nextStartedActivity)?.data) {
            "the app opened no page"
        }
        return redirect(page.toString())
    }

    /** Where [page] redirects the browser, as the web portal sends it back to the app. */
    fun redirect(page: String): String {
        val connection = URL(page).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        return checkNotNull(connection.getHeaderField("Location")) { "$page did not redirect" }.also { println("[portal] $page -> $it") }
    }

    private fun Activity.onNewIntentCompat(intent: Intent) {
        val m = Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java)
        m.isAccessible = true
        m.invoke(this, intent)
    }

    /** `TEXT#N` as TEXT and N (the N-th match, from 1, in the order the screen dump prints them); plain TEXT as TEXT and 1. */
    fun nth(arg: String): Pair<String, Int> = Regex("(.*)#(\\d+)").matchEntire(arg)?.destructured?.let { (t, n) -> t to n.toInt() } ?: (arg to 1)

    /** Clicks the first node or view whose text or description holds [arg] (`TEXT#N`: the N-th), in the topmost window first. */
    fun tap(activity: Activity, arg: String): Boolean = nth(arg).let { (text, nth) -> var left = nth; roots(activity).asReversed().any { root ->
        nodes(root).any { n ->
            when {
                n is SemanticsNode && label(n).contains(text) && --left <= 0 -> {
                    var c: SemanticsNode? = n
                    while (c != null && c.config.getOrNull(SemanticsActions.OnClick) == null) c = c.parent
                    (c ?: toggle(root, n))?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: false
                }
                n is TextView && n.text.toString().contains(text) && --left <= 0 -> click(n)
                n is View && n.isShown && n.contentDescription?.contains(text) == true && --left <= 0 -> click(n)
                else -> false
            }
        }
    } }

    /** Where nothing around [n] takes clicks: the node with a toggleable state (a switch) level with it, in its row. */
    private fun toggle(root: View, n: SemanticsNode): SemanticsNode? = nodes(root).filterIsInstance<SemanticsNode>().firstOrNull {
        it.config.getOrNull(SemanticsProperties.ToggleableState) != null &&
            it.boundsInWindow.top < n.boundsInWindow.bottom && n.boundsInWindow.top < it.boundsInWindow.bottom
    }

    /** Clicks [v], else the view it sits in that takes clicks, else the row of a list it is in. */
    private fun click(v: View): Boolean {
        var c: View = v
        while (true) {
            if (c.hasOnClickListeners()) return c.performClick()
            val parent = c.parent
            if (parent is android.widget.AdapterView<*>) {
                val position = parent.getPositionForView(c)
                return parent.performItemClick(c, position, parent.getItemIdAtPosition(position))
            }
            c = parent as? View ?: return v.performClick()
        }
    }

    /** The views under [v] and, in a Compose view, its semantics nodes. */
    fun nodes(v: View): Sequence<Any> = sequence {
        if (v is ViewRootForTest) {
            suspend fun SequenceScope<Any>.sem(n: SemanticsNode) { yield(n); n.children.forEach { sem(it) } }
            sem(v.semanticsOwner.unmergedRootSemanticsNode)
        } else yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(nodes(v.getChildAt(i)))
    }

    private fun label(n: SemanticsNode): String =
        (n.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).joinToString(" ")

    fun png(view: View, file: File): File {
        val bmp = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bmp))
        file.parentFile?.mkdirs()
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
