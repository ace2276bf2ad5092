/*
 * Static slot for one TerminationMigrator; it stays null until assigned.
 */
package legacy;

import app.termination.migration.TerminationMigrator;

@Deprecated
public final class LegacyHolder {
  public static TerminationMigrator instance;
}
