/*
 * Builds the SDK against the rule's host app and backend, opens the Instabug prompt activity and
 * reads the option titles from its list. It then clicks the first option and checks that the
 * current report is tagged "Report a problem" and that a ReportingContainerActivity was started.
 * The current report lives on the ReportingManager singleton, so it is reset after each test.
 */
package app.report4

import android.widget.ListView
import android.widget.TextView
import app.lanvalin.ReportingManager
import com.instabug.bug.view.reporting.ReportingContainerActivity
import com.instabug.library.R
import com.instabug.library.invocation.invocationdialog.InstabugDialogActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.SdkHostRule
import testing.buildTheSdk

@RunWith(RobolectricTestRunner::class)
class BugReportCategoriesTest {
    @get:Rule
    val sdk = SdkHostRule()
    /**
     * Both fields come from the rule instance, so the test and the rule share one host app and
     * backend.
     */
    private val app = sdk.app
    private val backend = sdk.backend

    @After
    fun stop() {
        ReportingManager.getInstance().currentReport = null
    }

    @Test
    fun theBugFeatureOffersItsCategoriesAndPickingBugStartsATaggedReport() {
        buildTheSdk(app, backend)
        val prompt = Robolectric.buildActivity(InstabugDialogActivity::class.java,
            InstabugDialogActivity.getIntent(app, null, null, null, false)).setup()
        val activity = prompt.get()
        val list = activity.findViewById<ListView>(R.id.instabug_prompt_options_list)!!
        // Each row is built through the adapter rather than read from the screen, so titles come
        // in adapter order whatever the layout does.
        val titles = (0 until list.adapter.count).map {
            list.adapter.getView(it, null, list)!!.findViewById<TextView>(R.id.instabug_prompt_option_title)!!.text.toString()
        }
        // Four options in this order; position 0, the report-bug option, is the one clicked below.
        assertEquals(listOf(app.getString(R.string.IBGPromptOptionsReportBug), app.getString(R.string.instabug_str_feedback_header),
            app.getString(R.string.askAQuestionHeader), app.getString(R.string.feature_requests_prompt_title)), titles)

        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)

        assertEquals(listOf("Report a problem"), ReportingManager.getInstance().currentReport.tags)
        // nextStartedActivity returns null once the recorded queue is empty, which ends the
        // sequence; all starts are gathered because others may come before the reporting
        // container.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        // started.toString() is the failure message, so a failure lists what was actually started.
        assertTrue(started.toString(), ReportingContainerActivity::class.java.name in started)
        // The prompt is taken through pause, stop and destroy so it does not linger into later
        // tests.
        prompt.pause().stop().destroy()
    }
}
