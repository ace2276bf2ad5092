/*
 * Function reference that CsvListCodec.b applies to each element before joining, so the joined
 * elements can be split apart again.
 */
package codec2;

import bi.a_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.text.StringsKt;

public final class EscapeSpecialCharactersFunction extends FunctionReferenceImpl implements Function1 {
    public EscapeSpecialCharactersFunction(a_2 codec) {
        super(1, codec, CsvListCodec.class, "escapeSpecialCharacters", "escapeSpecialCharacters(Ljava/lang/String;)Ljava/lang/String;", 0);
    }

    // Escapes backslashes first, then the separator commas.
    @Override
    public final Object invoke(Object o) {
        String str = (String) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "p0");
        // Escaping commas first would let the backslash step rewrite \, into \/\, and break
        // decoding. In this order a,b\ becomes a\,b\/\.
        return StringsKt.replace(StringsKt.replace(str, "\\", "\\/\\", false), ",", "\\,", false);
    }
}
