/*
 * Formats a count of epoch seconds with the shared ISO-8601 formatter. It then trims any '+'
 * characters from both ends of the resulting text and returns the trimmed text.
 */
package crash.state;

import java.time.Instant;
import java.time.format.DateTimeFormatter;

import app.support.DateFormatters;

import formatting.ValueFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class DateFormatUtils implements ValueFormatter {
    public static DateFormatUtils instance;
    public static final DateFormatUtils DEFAULT = new DateFormatUtils();

    public static String formatEpochSeconds(int seconds) {
        String format = ((DateTimeFormatter) DateFormatters.iso8601DateFormatter.getValue()).format(Instant.ofEpochSecond(seconds));
        Intrinsics.checkNotNullExpressionValue(format, "iso8601DateFormatter.for…Second(seconds.toLong()))");
        // Strip leading and trailing '+' characters
        char[] trimmedChars = {'+'};
        int end = format.length() - 1;
        int start = 0;
        boolean startFound = false;
        // First the start index advances past leading '+' characters. After the first other
        // character is found, the end index moves back past trailing ones. For example, "++ab+"
        // keeps start=2 and end=3 and returns "ab".
        while (start <= end) {
            char charAt = format.charAt(!startFound ? start : end);
            int index = 0;
            while (true) {
                if (index >= 1) {
                    index = -1;
                    break;
                }
                if (charAt == trimmedChars[index]) {
                    break;
                }
                index++;
            }
            boolean matches = index >= 0;
            if (!startFound) {
                if (!matches) {
                    startFound = true;
                    continue;
                }
                start++;
                continue;
            }
            if (!matches) {
                break;
            }
            end--;
        }
        // Text made only of '+' leaves start past end, so subSequence returns an empty string, and
        // an empty input also returns empty.
        return format.subSequence(start, end + 1).toString();
    }
}
