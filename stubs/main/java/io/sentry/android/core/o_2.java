/*
 * Stand-in for the library class that the first commit names io.sentry.android.core.o_2 (the
 * served sentry-android-core has no class of that name, and the code doesn't tell which it is):
 * only experiments.ExperimentsSyncTask's default branch calls it, and nothing reaches that branch.
 */
package io.sentry.android.core;

import yo.f0_2;

public class o_2 {
    public void a(f0_2 argument, boolean flag) {
    }
}
