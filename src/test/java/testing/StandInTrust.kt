package testing

import org.junit.runner.Description
import org.junit.runner.notification.RunListener
import standin.BackendStandIn

/**
 * Surefire's run listener: the JVM trusts the backend stand-in's certificate before any test makes a client.
 * It also loads Conscrypt's Platform first, as a Robolectric test would: outside Robolectric's sandbox
 * android.os.Build can't initialize, and once a plain test has tried it (kotlinx.coroutines looks for it),
 * Platform fails for every Robolectric test after.
 */
class StandInTrust : RunListener() {
    override fun testRunStarted(description: Description?) {
        Class.forName("org.conscrypt.Platform")
        BackendStandIn.trustInThisJvm()
    }
}
