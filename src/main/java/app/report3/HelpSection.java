/*
 * Builds a tree of help sections from JSON. parse reads name and description through
 * AttributeSanitizer and recurses into the subs array. findBySlug picks a top-level entry by its
 * slug and returns that entry's parsed children.
 */
package app.report3;

import java.util.ArrayList;
import java.util.List;

import text.AttributeSanitizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HelpSection {

    public String name;
    public String description;
    public List<HelpSection> subSections;

    public static HelpSection parse(final JSONObject section) throws JSONException {

        final HelpSection parsedSection = new HelpSection();

        if (section.has("name")) {
            parsedSection.name = AttributeSanitizer.sanitize(35, section.getString("name"));
        }

        if (section.has("description")) {
            parsedSection.description = AttributeSanitizer.sanitize(75, section.getString("description"));
        }

        // subSections is always set to a list, which is empty when there is no subs key, so a
        // result of parse never holds null here.
        final List<HelpSection> subSections = new ArrayList<>();

        if (section.has("subs")) {
            final JSONArray subsArray = section.getJSONArray("subs");
            for (int i = 0; i < subsArray.length(); i++) {
                subSections.add(parse(subsArray.getJSONObject(i)));
            }
        }

        parsedSection.subSections = subSections;

        return parsedSection;

    }

    /**
     * Returns the sub-sections of the first entry whose slug matches, or null when none matches;
     * an entry without a slug throws JSONException.
     */
    public static List<HelpSection> findBySlug(final JSONArray source, final String slug) throws JSONException {

        int i = 0;
        while (i < source.length()) {
            if (slug.equals(source.getJSONObject(i).getString("slug"))) {
                return HelpSection.parse(source.getJSONObject(i)).subSections;
            }
            i++;
        }

        return null;
    }
}
