package app.filters

import crash.state.CrashRequestLimiter
import ki.SessionSyncer
import org.junit.Assert.assertSame
import org.junit.Test

class CacheProviderHolderTest {
    @Test
    fun handsOutOneCrashSyncerWhileItIsHeld() {
        val syncer = CacheProviderHolder.instance.invoke() as SessionSyncer<*>

        assertSame(syncer, CacheProviderHolder.instance.invoke())
        assertSame(CrashRequestLimiter.getInstance(), syncer.limiter)
        assertSame(TerminationHandler.instance, syncer.store)
    }
}
