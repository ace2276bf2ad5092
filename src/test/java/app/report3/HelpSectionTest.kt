/*
 * Parses a fixed JSON array of slug entries with HelpSection.findBySlug, then checks the sections
 * returned for one slug, their nested sub-sections, and a null result for a slug that is not
 * present.
 */
package app.report3

import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The remote report sub-categories: the sections under a report type's slug, names and descriptions cut to fit. */
@RunWith(RobolectricTestRunner::class)
class HelpSectionTest {
    /**
     * The first section under report-a-problem has a 40-character name and an 80-character
     * description, both longer than the lengths expected back.
     */
    private val remote = JSONArray(
        """[{"slug":"ask-a-question","subs":[{"name":"Other"}]},
            {"slug":"report-a-problem","subs":[
              {"name":"${"N".repeat(40)}","description":"${"d".repeat(80)}","subs":[{"name":"Crash"}]},
              {"name":"Sound"}]}]"""
    )

    @Test
    fun findsTheSubCategoriesOfTheSlugAndCutsLongTexts() {
        val sections = HelpSection.findBySlug(remote, "report-a-problem")!!
        assertEquals(2, sections.size)
        // 40 N characters come back as 35, and the 80-character description comes back as 75.
        assertEquals("N".repeat(35), sections[0].name)
        assertEquals("d".repeat(75), sections[0].description)
        assertEquals("Crash", sections[0].subSections[0].name)
        // "Sound" has no subs key, which yields an empty list rather than an error.
        assertEquals(0, sections[1].subSections.size)
        // A slug missing from the array gives null, not an empty list.
        assertNull(HelpSection.findBySlug(remote, "suggest-an-improvement"))
    }
}
