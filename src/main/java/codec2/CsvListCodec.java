package codec2;

import bi.a_2;

import bp.o_2;
import bp.s_2;
import bp.u_2;

import java.util.ArrayList;
import java.util.List;

import np.l_2;

import wp.e_2;
import wp.k_2;

public final class CsvListCodec implements a_2 {
    // Splits on commas that are not escaped, or that follow an escaped backslash.
    public static final e_2 SPLIT_PATTERN = new e_2("((?<!\\\\),)|((?<=\\\\/\\\\),)");

    @Override
    public final Object a(Object o) {
        byte[] bArr = (byte[]) o;
        Object result;
        // Empty input returns early and is never split.
        if (bArr.length == 0) {
            result = u_2.e_4;
        } else {
            // Decodes with the same charset that b uses to encode.
            Iterable c = SPLIT_PATTERN.c(new String(bArr, wp.a_2.a));
            ArrayList arrayList = new ArrayList(o_2.A(c, 10));
            for (String str : (Iterable<String>) c) {
                // Undoes the escaping: "\," becomes a comma, then "\/\" becomes a backslash, e.g.
                // "a\,b" gives "a,b".
                arrayList.add(k_2.z(k_2.z(str, "\\,", ","), "\\/\\", "\\"));
            }
            result = arrayList;
        }
        return result;
    }

    @Override
    public final Object b(Object o) {
        List list = (List) o;
        l_2.f(list, "type1");
        // Escapes each element and joins with commas, e.g. ["a,b", "c"] gives "a\,b,c".
        byte[] bytes = s_2.U(list, ",", null, null, new EscapeSpecialCharactersFunction(this), 30).getBytes(wp.a_2.a);
        l_2.e(bytes, "this as java.lang.String).getBytes(charset)");
        return bytes;
    }
}
