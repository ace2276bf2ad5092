package lorledex

import app.buffer.DropLatestFlow
import app.buffer.SharedBufferFlow
import app.clientconfig.ClipBumperEnabled
import app.clientconfig.ClipBumperUrl
import app.clientconfig.RewardClipSharedEnabled
import app.clientconfig.StickersEnabled
import app.clientconfig.SwipeableClipsEnabled
import app.clientconfig2.HostedAssets
import app.clip.sync.ClipType
import app.clip.sync.Relationship
import app.clip.sync.UploadStatus
import app.clip2.ClipModel
import app.clip2.ClipQueriesImpl
import app.clip2.ClipQueryProvider
import app.clip2.DatabaseFactory
import app.clip2.DatabaseFactory2
import app.talvitix.ClipRepositoryImpl
import app.transcode.TranscodingSupport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import library.FilteredClipsEventBusModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import syvetia.CabinedModeState
import testing.signedInScope

@RunWith(RobolectricTestRunner::class)
class LorleDexDataSourceTest {
    private val database = DatabaseFactory2(DatabaseFactory(RuntimeEnvironment.getApplication())).openDatabase("acct")
    private val scope = CoroutineScope(SupervisorJob())
    private val lorleDexEventBus = SharedBufferFlow<PopupItem>()
    private val filteredClipsEventBus = DropLatestFlow<FilteredClipsEventBusModel>()

    @After
    fun stop() = scope.cancel()

    private fun clip(id: String) = ClipModel(
        id, "acct", ClipType.Simple, "https://clips/$id.m3u8", "jwt-$id", null, "https://clips/$id.jpg", null, null,
        "https://clips/$id.mp4", null, null, null, 1920L, 1080L, 30_000L, Relationship.Private, false, false,
        "Fortnite", "1.0", "android", "fortnite", null, 1_000L, null, null, null, null, UploadStatus.Completed, "session-1",
    )

    private fun dataSource() = LorleDexDataSourceImpl(
        lorleDexEventBus, flowOf(StickersEnabled(true)), flowOf(HostedAssets()), flowOf(5L), flowOf(true),
        flowOf(TranscodingSupport.Enabled), flowOf(ClipBumperEnabled(false)), flowOf(ClipBumperUrl("")),
        flowOf(SwipeableClipsEnabled(true)), flowOf(RewardClipSharedEnabled(false)), flowOf(3L), flowOf(false),
        flowOf(CabinedModeState(false)), filteredClipsEventBus,
        signedInScope(scope, "acct", ClipQueriesImpl(database) as ClipQueryProvider),
    )

    @Test
    fun anOpenedClipIsReadFromTheClipDatabaseAndClosedByItsModel() = runBlocking {
        ClipRepositoryImpl(database.clipQueries).apply { saveClip(clip("c1")); saveClip(clip("c2")) }
        val models = MutableStateFlow<LorleDexModel?>(null)
        val seen = MutableStateFlow(0)
        scope.launch { dataSource().lorleDexViewFlow().collect { models.value = it; seen.value++ } }
        withTimeout(10_000) { seen.first { it > 0 } }

        lorleDexEventBus.emit(PopupItem.Clip("c1", PopupItem.Route.Standard, Referer.Controller, false, true))
        val model = withTimeout(10_000) { models.filterNotNull().first { it.lorleDexView != null } }
        assertEquals("c1", model.stableId)
        assertEquals("https://clips/c1.m3u8", model.lorleDexView!!.streamingRawUrl)
        assertEquals(listOf("c1"), model.swipeableClips!!.map { it.originClipId })

        model.closeLorleDex()
        withTimeout(10_000) { models.first { it == null } }
        assertNull(models.value)
    }
}
