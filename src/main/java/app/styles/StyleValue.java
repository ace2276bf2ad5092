/*
 * Holds one named style attribute and renders it as name-colon-value text. Its type code decides
 * which value field is meaningful. Two constructors set an int or a float value, and a copy
 * constructor duplicates every field. toString formats the value according to the type code, while
 * unused fields keep their sentinel defaults.
 */
package app.styles;

import strings.SuffixAppender;

import unnamed.BuilderHelpers;
import unnamed.WriterUtils;

public final class StyleValue {
    public int type;
    public String name;
    /**
     * Sentinel defaults (MIN_VALUE, NaN, null) mark value fields that the type code does not use.
     */
    public int iValue = Integer.MIN_VALUE;
    public float fValue = Float.NaN;
    public String sValue = null;
    public boolean bValue;

    public StyleValue(String name, int i) {
        this.name = name;
        // Ints built here carry type code 902, so toString prints them as eight hex digits with a
        // leading #.
        this.type = 902;
        this.iValue = i;
    }

    public StyleValue(String name, float f) {
        this.name = name;
        this.type = 901;
        this.fValue = f;
    }

    public StyleValue(StyleValue styleValue) {
        this.name = styleValue.name;
        this.type = styleValue.type;
        this.iValue = styleValue.iValue;
        this.fValue = styleValue.fValue;
        this.sValue = styleValue.sValue;
        this.bValue = styleValue.bValue;
    }

    @Override
    public final String toString() {
        // prefix holds the name followed by a colon, and every branch appends its value to it.
        String prefix = WriterUtils.appendWithChar(new StringBuilder(), this.name, ':');
        switch (this.type) {
            case 900:
                return BuilderHelpers.newBuilderWith(prefix).append(this.iValue).toString();
            case 901:
                return BuilderHelpers.newBuilderWith(prefix).append(this.fValue).toString();
            case 902:
                {
                    StringBuilder builder = BuilderHelpers.newBuilderWith(prefix);
                    // Zero-pad the hex color so the last 8 digits can be taken
                    String padded = BuilderHelpers.newBuilderWith("00000000").append(Integer.toHexString(this.iValue)).toString();
                    // For iValue 255 the padded string is "00000000ff", and its last 8 digits give
                    // "#000000ff". A negative int already has 8 hex digits, so -1 gives
                    // "#ffffffff".
                    return builder.append(BuilderHelpers.newBuilderWith("#").append(padded.substring(padded.length() - 8)).toString()).toString();
                }
            case 903:
                return BuilderHelpers.newBuilderWith(prefix).append(this.sValue).toString();
            case 904:
                return BuilderHelpers.newBuilderWith(prefix).append(Boolean.valueOf(this.bValue)).toString();
            case 905:
                return BuilderHelpers.newBuilderWith(prefix).append(this.fValue).toString();
            default:
                // An unknown type code renders its value as "????".
                return SuffixAppender.append(prefix, "????");
        }
    }
}
