/*
 * Comparator used by sortedWith in keepRecentCrashes over (directory, marker) Pairs.
 */
package app.crash;

import kotlin.comparisons.ComparisonsKt;

import kotlin.Pair;

import java.io.File;
import java.util.Comparator;

import kotlin.text.StringsKt;

/** Orders crash directories by the timestamp of their marker file, newest first. */
public final class SstFileComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        File secondMarker = (File) ((Pair) second).getSecond();
        Long firstTime = null;
        String secondName;
        Long secondTime;
        if (secondMarker != null && (secondName = secondMarker.getName()) != null) {
            // "1234-sst" parses to 1234; a name without "-sst" is parsed whole, and non-digits
            // throw NumberFormatException, which listCrashes turns into an empty result.
            secondTime = Long.valueOf(Long.parseLong(StringsKt.substringBefore(secondName, "-sst", secondName)));
        } else {
            secondTime = null;
        }
        File firstMarker = (File) ((Pair) first).getSecond();
        if (firstMarker != null) {
            String firstName = firstMarker.getName();
            if (firstName != null) {
                firstTime = Long.valueOf(Long.parseLong(StringsKt.substringBefore(firstName, "-sst", firstName)));
            }
        }
        // Passing second before first gives descending order, largest timestamp first;
        // compareValues ranks a null time below any number.
        return ComparisonsKt.compareValues(secondTime, firstTime);
    }
}
