/*
 * Stand-in for the library class that the first commit names yo.f0_2 (its code doesn't tell
 * which): only experiments.ExperimentsSyncTask's default branch hands one on, and nothing reaches
 * that branch.
 */
package yo;

public class f0_2 {
}
