/*
 * Converts between a list of strings and UTF-8 bytes holding them joined by commas. Encoding in b
 * escapes each element with EscapeSpecialCharactersFunction before joining. Decoding in a splits
 * on unescaped commas with splitEscaped, then undoes both escapes, so ["a,b", "c"] becomes a\,b,c
 * and back again.
 */
package codec2;

import bi.a_2;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class CsvListCodec implements a_2 {
    // Splits on commas that are not escaped, or that follow an escaped backslash.
    public static final Regex SPLIT_PATTERN = new Regex("((?<!\\\\),)|((?<=\\\\/\\\\),)");

    @Override
    public final Object a(Object o) {
        byte[] bArr = (byte[]) o;
        Object result;
        // An empty list and a list holding only an empty string both encode to zero bytes, so both
        // come back as an empty list.
        if (bArr.length == 0) {
            result = CollectionsKt.emptyList();
        } else {
            Iterable c = splitEscaped(new String(bArr, Charsets.UTF_8));
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(c, 10));
            for (String str : (Iterable<String>) c) {
                arrayList.add(StringsKt.replace(StringsKt.replace(str, "\\,", ",", false), "\\/\\", "\\", false));
            }
            result = arrayList;
        }
        return result;
    }

    // Splits on commas that are not part of an escape sequence, reading "\/\" and "\," as whole tokens.
    private static List<String> splitEscaped(String s) {
        ArrayList<String> parts = new ArrayList<>();
        int start = 0;
        int i = 0;
        while (i < s.length()) {
            char ch = s.charAt(i);
            if (ch == '\\') {
                // A backslash opens an escape: \/\ spans three characters and any other escape
                // spans two, so the comma in \, is never taken as a separator.
                i += s.startsWith("/\\", i + 1) ? 3 : 2;
            } else if (ch == ',') {
                parts.add(s.substring(start, i));
                start = i + 1;
                i++;
            } else {
                i++;
            }
        }
        // The tail is always added, so a,b, yields a, b and an empty last part.
        parts.add(s.substring(start));
        return parts;
    }

    @Override
    public final Object b(Object o) {
        List list = (List) o;
        Intrinsics.checkNotNullParameter(list, "type1");
        byte[] bytes = CollectionsKt.joinToString(list, ",", "", "", -1, "...", new EscapeSpecialCharactersFunction(this)).getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        return bytes;
    }
}
