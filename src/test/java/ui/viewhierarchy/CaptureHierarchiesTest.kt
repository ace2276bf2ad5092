/*
 * Drives CaptureHierarchiesRunnable over two hand-built nodes, a FrameLayout and its TextView
 * child, and waits on a latch that the completion callback releases. Then, for each node, it
 * checks that the bitmap is gone once the image is saved, that the file is named by the node's id
 * and is not empty, and that the child ends up visible again.
 */
package ui.viewhierarchy

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import hierarchy.ViewHierarchyCallback
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The view-hierarchy capture: each node's view is drawn, saved as <id>.png, and the chain ends in the callback. */
@RunWith(RobolectricTestRunner::class)
class CaptureHierarchiesTest {
    @Test
    fun capturesEachNodeToAPngAndRestoresTheChildren() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = controller.get()
        val child = TextView(activity).apply { text = "Report" }
        val root = FrameLayout(activity).apply { addView(child) }
        // The root is never added to the activity's window, so nothing lays it out: it is measured
        // and placed by hand at 120 by 60 pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 120, 60)
        val rootNode = ViewHierarchyCallback().apply { id = "root"; view = root }
        val childNode = ViewHierarchyCallback().apply { id = "child"; view = child }
        val done = CountDownLatch(1)

        // The completion callback is the only thing that counts the latch down, so a chain that
        // never ends fails the wait below instead of hanging the test.
        CaptureHierarchiesRunnable(ViewHierarchyCaptor(), activity, mutableListOf(rootNode, childNode)) { done.countDown() }.run()

        assertTrue(done.await(10, TimeUnit.SECONDS))
        for (node in listOf(rootNode, childNode)) {
            // A null bitmap after the callback means each node's drawing was released once its
            // file was written.
            assertNull(node.bitmap)
            val file = File(node.imageUri!!.path!!)
            assertEquals(node.id + ".png", file.name)
            assertTrue(file.length() > 0)
        }
        // The child must end VISIBLE, so any hiding of children during capture has been undone.
        assertEquals(View.VISIBLE, child.visibility)
        controller.close()
    }
}
