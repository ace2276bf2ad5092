package codec2;

import bi.a_2;

import mp.l_2;

import np.i;

import wp.k_2;

public final class EscapeSpecialCharactersFunction extends i implements l_2 {
    public EscapeSpecialCharactersFunction(a_2 codec) {
        super(1, codec, CsvListCodec.class, "escapeSpecialCharacters", "escapeSpecialCharacters(Ljava/lang/String;)Ljava/lang/String;", 0);
    }

    // Escapes backslashes first, then the separator commas.
    @Override
    public final Object N(Object o) {
        String str = (String) o;
        np.l_2.f(str, "p0");
        // Backslashes must go first, or the backslash added before each comma would be rewritten
        // too.
        return k_2.z(k_2.z(str, "\\", "\\/\\"), ",", "\\,");
    }
}
