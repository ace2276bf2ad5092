package testing

import org.junit.runner.Description
import org.junit.runner.notification.RunListener
import standin.BackendStandIn

/** Surefire's run listener: the JVM trusts the backend stand-in's certificate before any test makes a client. */
class StandInTrust : RunListener() {
    override fun testRunStarted(description: Description?) = BackendStandIn.trustInThisJvm()
}
