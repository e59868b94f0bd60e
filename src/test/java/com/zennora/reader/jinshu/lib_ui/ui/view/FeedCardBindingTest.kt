/*
 * Drives the audio, vertical video and two-picture feed card bindings under Robolectric, and
 * checks what each card shows and how its like button talks to the backend. Before each test, MMKV
 * is shadowed, the utility singletons are initialised, and RetrofitClient's shared Retrofit is
 * rebuilt to point at a MockWebServer, so a card click sends a real HTTP request there.
 * tapLikeAndAwaitReply clicks, checks the request path, then pumps the main looper until the
 * shared bean changes or two seconds pass. The bean starts with nine likes, so counts of 10 and 8
 * show one step each way.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV
import com.zennora.reader.jinshu.lib_common.utils.Utils
import com.zennora.reader.jinshu.lib_ui.data.bean.DiscoverItemBean
import com.zennora.reader.jinshu.module_video.superplayer.SuperPlayerDef
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class])
class FeedCardBindingTest {

    private val server = MockWebServer()
    /**
     * Shared by several tests. isLike is left at the bean's default, which the refused-like test
     * expects to read as 0.
     */
    private val bean = DiscoverItemBean().apply {
        feedId = 7; userId = "42"; nickname = "Ann"; title = "Title"; content = "Body"
        likeCount = 9; mTagBeans = emptyList()
    }
    private lateinit var holder: AudioVH

    @Before
    fun bindAudioCard() {
        Utils.init(RuntimeEnvironment.getApplication())
        MMKVUtils.getInstance().init(RuntimeEnvironment.getApplication())
        server.start()
        // getInstance() builds the shared Retrofit first. The next line copies it with only the
        // base URL changed, so its converters and client are kept.
        RetrofitClient.getInstance()
        // Card code that builds services from this static field after this point sends its
        // requests to the mock server.
        RetrofitClient.retrofit = RetrofitClient.retrofit.newBuilder().baseUrl(server.url("/")).build()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        holder = audioBinding().onCreate(activity, FrameLayout(activity), 0)
        audioBinding().onBind(holder, 0, bean)
    }

    @After
    fun stopServer() = server.shutdown()

    private fun tapLikeAndAwaitReply(button: View = holder.binding.favorButton, path: String = "/v2/uc/like", until: () -> Boolean) {
        button.performClick()
        // Waits up to ten seconds for the click's request. A null result fails through !!, and a
        // wrong path fails the assertion; for example, an unlike must go to /v2/uc/dislike.
        assertEquals(path, server.takeRequest(10, TimeUnit.SECONDS)!!.path)
        // The UI update arrives on the main looper after the HTTP reply, so this idles it every 20
        // ms until until() holds or 2000 ms pass. The loop never fails by itself; the callers'
        // assertions decide.
        val end = System.currentTimeMillis() + 2000
        while (!until() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun audioCardShowsThePostAndALikeTapLikesIt() {
        assertEquals("Ann", holder.binding.userName.text.toString())
        assertEquals("Title", holder.binding.mainTitle.text.toString())
        assertEquals("9", holder.binding.favorCount.text.toString())
        server.enqueue(MockResponse().setBody("{\"code\":0,\"result\":\"ok\"}"))

        // isLike reaches 1 only after the code 0 reply has been handled.
        tapLikeAndAwaitReply { bean.isLike == 1 }

        assertTrue(holder.binding.favorButton.isSelected)
        // Nine likes plus one tap gives 10.
        assertEquals("10", holder.binding.favorCount.text.toString())
    }

    @Test
    fun aCardReusedFromAPostWithoutTextShowsTheNextPostsText() {
        // First binds a post whose title and content are empty, then reuses the same holder for
        // the shared bean, which has both, as happens when a list recycles a card.
        audioBinding().onBind(holder, 0, DiscoverItemBean().apply { title = ""; content = ""; mTagBeans = emptyList() })
        audioBinding().onBind(holder, 1, bean)

        assertEquals(View.VISIBLE, holder.binding.mainText.visibility)
        assertEquals("Body", holder.binding.mainText.text.toString())
        assertEquals(View.VISIBLE, holder.binding.mainTitle.visibility)
    }

    @Test
    fun aRefusedLikeLeavesTheCardUnchanged() {
        server.enqueue(MockResponse().setBody("{\"code\":500,\"message\":\"busy\"}"))

        // The condition never holds, so this waits the full two seconds, giving the refused reply
        // time to be handled before the card is checked.
        tapLikeAndAwaitReply { false }

        // A code 500 reply leaves the like at 0, the button unselected and the count at 9.
        assertEquals(0, bean.isLike)
        assertFalse(holder.binding.favorButton.isSelected)
        assertEquals("9", holder.binding.favorCount.text.toString())
    }

    @Test
    fun unlikingAVerticalVideoPostSendsTheDislike() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val video = video2Binding().onCreate(activity, FrameLayout(activity), 0)
        // Because the bean starts liked, the tap is an unlike, which must go to the dislike path.
        bean.isLike = 1
        video2Binding().onBind(video, 0, bean)
        server.enqueue(MockResponse().setBody("{\"code\":0,\"result\":\"ok\"}"))

        tapLikeAndAwaitReply(video.binding.favorButton, "/v2/uc/dislike") { bean.isLike == 0 }

        assertFalse(video.binding.favorButton.isSelected)
        // Nine likes minus one gives 8.
        assertEquals("8", video.binding.favorCount.text.toString())
    }

    @Test
    fun likingATwoPicturePostSendsTheLike() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pic2 = pic2Binding().onCreate(activity, FrameLayout(activity), 0)
        pic2Binding().onBind(pic2, 0, bean)
        server.enqueue(MockResponse().setBody("{\"code\":0,\"result\":\"ok\"}"))

        tapLikeAndAwaitReply(pic2.binding.favorButton) { bean.isLike == 1 }

        assertTrue(pic2.binding.favorButton.isSelected)
        assertEquals("10", pic2.binding.favorCount.text.toString())
    }

    @Test
    fun aTappedFeedVideoStartsItsUrl() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val video = DiscoverVideoView(activity)
        video.setupPlayer("https://video.example/30004/1.mp4", "")

        video.player.performClick()

        // No reply is queued for the video. The test only checks that the player is in LOADING
        // right after the tap.
        assertEquals(SuperPlayerDef.PlayerState.LOADING, video.player.playState)
    }
}
