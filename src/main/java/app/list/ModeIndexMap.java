/*
 * Builds a static int table sized by EnumOrdinals.ordinals(3) and fills slots 2, 1 and 0 with 1, 2
 * and 3. Any further slots keep 0. Each assignment catches NoSuchFieldError on its own, so one
 * failure does not skip the others.
 */
package app.list;

import util.EnumOrdinals;

public abstract class ModeIndexMap
{

    public static final int indexMap[];

    static 
    {
        indexMap = new int[EnumOrdinals.ordinals(3).length];
        try
        {
            indexMap[2] = 1;
        }
        catch (NoSuchFieldError nosuchfielderror2) { }
        try
        {
            indexMap[1] = 2;
        }
        catch (NoSuchFieldError nosuchfielderror1) { }
        try
        {
            indexMap[0] = 3;
        }
        catch (NoSuchFieldError nosuchfielderror) { }
    }
}
