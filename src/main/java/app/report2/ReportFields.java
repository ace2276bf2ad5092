package app.report2;

import app.fenrotix.Pair2;

public final class ReportFields
{
    /**
     * Each constant pairs a field key with a Boolean flag.
     */
    public static final Pair2 type                 = new Pair2<>("type", Boolean.TRUE);
    public static final Pair2 state                = new Pair2<>("state", Boolean.FALSE);
    public static final Pair2 message              = new Pair2<>("message", Boolean.FALSE);
    /**
     * Keys are snake_case strings, so lookups must use these exact spellings rather than the Java
     * field names.
     */
    public static final Pair2 bugState             = new Pair2<>("bug_state", Boolean.TRUE);
    public static final Pair2 categoriesList       = new Pair2<>("categories_list", Boolean.TRUE);
    public static final Pair2 viewHierarchy        = new Pair2<>("view_hierarchy", Boolean.TRUE);
    public static final Pair2 temporaryServerToken = new Pair2<>("temporary_server_token", Boolean.TRUE);
    public static final Pair2 id                   = new Pair2<>("id", Boolean.TRUE);
}
