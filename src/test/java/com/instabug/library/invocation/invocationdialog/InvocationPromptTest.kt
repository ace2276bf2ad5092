/*
 * Checks the invocation prompt with a plugin that is put straight into PluginRegistry. Picking the
 * plugin's category replaces the list with that category's sub-categories and puts the category
 * title in the header. Picking a sub-category calls the category's listener with the
 * sub-category's title as a tag and finishes the activity.
 */
package com.instabug.library.invocation.invocationdialog

import android.net.Uri
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.instabug.library.R
import core.ReportCategory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import plugins.PluginRegistry
import plugins.SdkPlugin

@RunWith(RobolectricTestRunner::class)
class InvocationPromptTest {
    /**
     * Each entry holds the tags passed to one invocation.
     */
    private val invoked = mutableListOf<List<String>>()
    private var prompt: ActivityController<InstabugDialogActivity>? = null

    /** A feature that offers one category with one remote sub-category. */
    private inner class ReportingFeature : SdkPlugin() {
        /**
         * Only the parent category has an onClick; the sub-category has none of its own.
         */
        override fun getPluginOptions(ignoreBaseFeature: Boolean): List<Any> {
            val crash = ReportCategory().apply { type = 0; title = "Crashes on start"; enabled = true }
            return listOf(ReportCategory().apply {
                type = 0
                title = "Report a bug"
                description = "Something is broken"
                enabled = true
                subCategories = arrayListOf(crash)
                onClick = ReportCategory.InvocationListener { _: Uri?, tags: Array<out String> -> invoked += tags.toList() }
            })
        }
    }

    @After
    fun unloadPlugins() {
        prompt?.close()
        // The registry is global, so it is emptied after each test.
        PluginRegistry.plugins = null
    }

    @Test
    fun pickingACategoryAndItsSubCategoryStartsTheReportTaggedWithIt() {
        PluginRegistry.plugins = mutableListOf<SdkPlugin>(ReportingFeature())
        val intent = InstabugDialogActivity.getIntent(ApplicationProvider.getApplicationContext(), null, null, null, false)
        val activity = Robolectric.buildActivity(InstabugDialogActivity::class.java, intent).setup().also { prompt = it }.get()
        val list = activity.findViewById<ListView>(R.id.instabug_prompt_options_list)!!

        // Builds a fresh row view for the position from the adapter, instead of relying on
        // laid-out children.
        fun rowTitle(position: Int) = list.adapter.getView(position, null, list)!!
            .findViewById<TextView>(R.id.instabug_prompt_option_title)!!.text.toString()
        assertEquals("Report a bug", rowTitle(0))
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        // After the first pick, the header shows the category title and the list shows its
        // sub-category.
        assertEquals("Report a bug", activity.findViewById<TextView>(R.id.instabug_fragment_title)!!.text.toString())
        assertEquals("Crashes on start", rowTitle(0))
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)

        // One invocation, tagged with the sub-category's title.
        assertEquals(listOf(listOf("Crashes on start")), invoked)
        assertTrue(activity.isFinishing)
    }
}
