/*
 * Constants that pair each report field name with a Boolean flag. type, bug_state,
 * categories_list, view_hierarchy, temporary_server_token and id carry TRUE; state and message
 * carry FALSE.
 */
package app.report2;

import kotlin.Pair;

public final class ReportFields
{
    public static final Pair type                 = new Pair<>("type", Boolean.TRUE);
    public static final Pair state                = new Pair<>("state", Boolean.FALSE);
    public static final Pair message              = new Pair<>("message", Boolean.FALSE);
    public static final Pair bugState             = new Pair<>("bug_state", Boolean.TRUE);
    public static final Pair categoriesList       = new Pair<>("categories_list", Boolean.TRUE);
    public static final Pair viewHierarchy        = new Pair<>("view_hierarchy", Boolean.TRUE);
    public static final Pair temporaryServerToken = new Pair<>("temporary_server_token", Boolean.TRUE);
    public static final Pair id                   = new Pair<>("id", Boolean.TRUE);
}
