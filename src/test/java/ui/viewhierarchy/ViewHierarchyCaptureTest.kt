/*
 * Attaches ViewHierarchyInspector to an activity that shows a LinearLayout with one Button. It
 * then polls the current report of ReportingManager until its viewHierarchyState reaches 3, for 10
 * s at most. Finally it checks that the report's viewHierarchy JSON has a first child with id "0"
 * and that the report carries exactly one VIEW_HIERARCHY attachment: a zip holding 0.png among
 * more than two entries.
 */
package ui.viewhierarchy

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import app.lanvalin.ReportingManager
import core.model.Attachment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.zip.ZipFile

@RunWith(RobolectricTestRunner::class)
class ViewHierarchyCaptureTest {
    @Test
    fun theScreensViewsAreDrawnZippedAndDescribedInTheCurrentReport() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        activity.setContentView(LinearLayout(activity).apply { addView(Button(activity).apply { text = "Pay" }) })
        // create() alone does not lay the window out, so the decor view is measured and laid out
        // by hand at 480 by 800, giving its views a size when drawn.
        val decor = activity.window.decorView
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 480, 800)
        val manager = ReportingManager.getInstance()
        // Clearing the singleton's report first means the report read after init is not one that
        // an earlier test left behind.
        manager.currentReport = null
        manager.init(activity)
        val report = manager.currentReport

        ViewHierarchyInspector().attach(activity)
        val deadline = System.currentTimeMillis() + 10000
        // The loop ends on state 3 or at the deadline; a timeout is not failed here, and the
        // assertions below then fail on whatever is missing.
        while (report.viewHierarchyState != 3 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }

        val tree = JSONObject(report.viewHierarchy)
        assertEquals("0", tree.getJSONArray("children").getJSONObject(0).getString("id"))
        val zip = report.attachments.single { it.type == Attachment.AttachmentType.VIEW_HIERARCHY }
        val entries = ZipFile(zip.localPath).use { file -> file.entries().toList().map { it.name } }
        // The entry names are passed as the message, so a failure shows what the zip held.
        assertTrue(entries.toString(), entries.contains("0.png") && entries.size > 2)
    }
}
