package testing

import org.junit.runner.Description
import org.junit.runner.notification.RunListener
import standin.BackendStandIn

/**
 * Surefire's run listener: the JVM trusts the backend stand-in's certificate before any test makes a client.
 * It also loads Conscrypt's Platform first, as a Robolectric test would: outside Robolectric's sandbox
 * android.os.Build can't initialize, and once a plain test has tried it (kotlinx.coroutines looks for it),
 * Platform fails for every Robolectric test after. And it opens one TLS socket before Robolectric puts
 * Conscrypt first among the JVM's security providers: the JDK's TLS signature schemes, set up on first use,
 * can't be set up through Conscrypt, and then fail for the rest of the run.
 */
class StandInTrust : RunListener() {
    override fun testRunStarted(description: Description?) {
        Class.forName("org.conscrypt.Platform")
        BackendStandIn.trustInThisJvm()
        javax.net.ssl.SSLContext.getDefault().socketFactory.createSocket().close()
    }
}
