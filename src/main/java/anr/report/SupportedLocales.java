package anr.report;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * Utility class for handling supported locales.
 * This class provides methods to determine the appropriate locale based on language and country.
 *
 */
public final class SupportedLocales {

    /**
     * Every supported language maps to its country list. Only zh, pt and ca have entries; the rest
     * map to empty lists.
     */
    public static final HashMap<String, List<String>> countriesByLanguage = new HashMap<>();

    static {
        countriesByLanguage.put("en", countriesFor("en"));
        countriesByLanguage.put("ar", countriesFor("ar"));
        countriesByLanguage.put("cs", countriesFor("cs"));
        countriesByLanguage.put("da", countriesFor("da"));
        countriesByLanguage.put("de", countriesFor("de"));
        countriesByLanguage.put("es", countriesFor("es"));
        countriesByLanguage.put("fr", countriesFor("fr"));
        countriesByLanguage.put("it", countriesFor("it"));
        countriesByLanguage.put("ja", countriesFor("ja"));
        countriesByLanguage.put("ko", countriesFor("ko"));
        countriesByLanguage.put("nl", countriesFor("nl"));
        countriesByLanguage.put("no", countriesFor("no"));
        countriesByLanguage.put("pl", countriesFor("pl"));
        countriesByLanguage.put("pt", countriesFor("pt"));
        countriesByLanguage.put("ru", countriesFor("ru"));
        countriesByLanguage.put("sk", countriesFor("sk"));
        countriesByLanguage.put("sv", countriesFor("sv"));
        countriesByLanguage.put("tr", countriesFor("tr"));
        countriesByLanguage.put("zh", countriesFor("zh"));
        countriesByLanguage.put("fi", countriesFor("fi"));
        countriesByLanguage.put("az", countriesFor("az"));
        countriesByLanguage.put("hu", countriesFor("hu"));
        countriesByLanguage.put("ca", countriesFor("ca"));
    }

    // Languages with special requirements.
    public static final HashSet<String> specialLanguages = new HashSet<>();

    static {
        // "no" is also a key of countriesByLanguage, but "nb" is only here, so it is supported
        // through this set alone.
        specialLanguages.add("no");
        specialLanguages.add("nb");
    }

    /**
     * Resolves the appropriate locale string based on the language and country of the given locale.
     * The method checks if the language is supported and applies special rules if necessary.
     *
     * @param locale The locale whose language and country are resolved.
     * @return A string representing the resolved locale, or "default" if a match is not found.
     */
    public static String resolveLocale(Locale locale) {
        String language = locale.getLanguage();
        String country = locale.getCountry();

        if (isSupported(language)) {
            // This check comes first, so no and nb never reach the country rules.
            if (isSupported(language) && specialLanguages.contains(language)) {
                // Special language handling.
                if (language.equals("no") || language.equals("nb")) {
                    language = "nb-NO";
                } else {
                    language = "default";
                }
            } else if (isSupported(language)
                    && (countriesByLanguage.get(language) == null || countriesByLanguage.get(language).isEmpty())) {
                // Supported languages without countries listed keep the bare language code.
            } else if (isSupported(language)
                    && countriesByLanguage.containsKey(language)
                    && countriesByLanguage.get(language).contains(country)) {
                // Listed country: append it to the language.
                language = language + "-" + country;
            } else if (isSupported(language)
                    && countriesByLanguage.containsKey(language)
                    && !countriesByLanguage.get(language).contains(country)) {
                // Country not listed: fall back to the language's first listed country.
                List<String> countries = countriesFor(language);
                // The list is never empty here, because languages with empty lists take an earlier
                // branch.
                language = language + "-" + ((countries.size() > 0) ? countries.get(0) : "");
            } else {
                // If no conditions were met, fall back to default.
                language = "default";
            }
        } else {
            // Language is not supported, fall back to default.
            language = "default";
        }

        return language;
    }

    // Helper method to get the list of countries for a given language.
    public static List<String> countriesFor(String language) {
        List<String> countries = new ArrayList<>();

        switch (language) {
            case "zh":
                countries.add("CN");
                countries.add("TW");
                break;
            case "pt":
                countries.add("PT");
                countries.add("BR");
                break;
            case "ca":
                countries.add("ES");
                break;
            default:
                return Collections.emptyList();
        }

        return countries;
    }

    // Helper method to check if a language is supported.
    public static boolean isSupported(String language) {
        // Both collections are checked, so "nb" counts as supported even though it is not a map
        // key.
        return countriesByLanguage.containsKey(language) || specialLanguages.contains(language);
    }

}
