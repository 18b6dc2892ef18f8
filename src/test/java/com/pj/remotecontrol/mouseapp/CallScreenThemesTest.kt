/*
 * Drives the call-screen themes activity under Robolectric against a local ThemesServer, whose
 * base URL is written into the API's shared preferences before each test and which is stopped
 * after it. Each test goes through withThemes: it builds and sets up the activity, waits a bounded
 * number of rounds for the background list to fill, runs the test body, then takes the activity
 * through pause, stop and destroy. Extension helpers read the category and background lists, page
 * through every background by scrolling, click the first row and read the apply button. The tests
 * cover categories and paging, favourites, downloading and applying a theme once the dialer role
 * is granted, a failed download and a gallery pick.
 */
package com.pj.remotecontrol.mouseapp

import android.app.Activity
import android.app.Application
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import data.BackgroundFileStore
import data.ThemeRepository
import org.greenrobot.callscreenthemes.activity.CallScreenThemesActivity
import org.greenrobot.callscreenthemes.model.Background
import org.greenrobot.callscreenthemes.remote.CallScreenThemesApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.themes.ThemesServer
import java.io.File

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CallScreenThemesTest : AppTest() {
    /**
     * A getter rather than a stored value, so each access asks ApplicationProvider for the
     * application context again.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Set in startServer before each test and stopped in stopServer after it;
     * failedDownloadStaysHomeWithTheReason also stops it partway through.
     */
    private lateinit var server: ThemesServer

    @Before
    fun startServer() {
        server = ThemesServer().start()
        // commit writes synchronously, so the base URL is stored before withThemes builds the
        // activity.
        app.getSharedPreferences(CallScreenThemesApi.SETTINGS, Context.MODE_PRIVATE).edit()
            .putString(CallScreenThemesApi.KEY_BASE_URL, server.baseUrl).commit()
    }

    @After
    fun stopServer() = server.stop()

    private fun withThemes(block: (CallScreenThemesActivity) -> Unit) {
        val controller = Robolectric.buildActivity(CallScreenThemesActivity::class.java).setup()
        val activity = controller.get()
        // Calls settle only while the background adapter is missing or has no items, for at most
        // ten rounds; if the list is still empty after that, the block runs anyway.
        repeat(10) { if (activity.list(R.id.backgroundList).adapter?.itemCount.let { it == null || it == 0 }) settle() }
        block(activity)
        controller.pause().stop().destroy()
    }

    private fun CallScreenThemesActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController.currentDestination!!.id

    private fun CallScreenThemesActivity.list(id: Int) = findViewById<RecyclerView>(id)!!

    private fun CallScreenThemesActivity.categories() =
        list(R.id.categoryList).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.categoryName)!!.text.toString() } }

    private fun CallScreenThemesActivity.pickCategory(name: String) {
        val rv = list(R.id.categoryList)
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<TextView>(R.id.categoryName)!!.text == name }.performClick()
        settle()
    }

    /** The backgrounds the list holds, loading every page by scrolling to its end. */
    private fun CallScreenThemesActivity.allBackgrounds(): List<Background> {
        val rv = list(R.id.backgroundList)
        var count = -1
        // The loop scrolls to the last item and settles until a pass adds nothing. For example,
        // with 20 items it scrolls to 19; if that loads 20 more, the count becomes 40 and the next
        // pass scrolls to 39. Starting count at -1 makes the body run at least once.
        while (count != rv.adapter!!.itemCount) {
            count = rv.adapter!!.itemCount
            rv.scrollToPosition(count - 1)
            settle()
        }
        // snapshot is called by reflection because the adapter's type is not named here;
        // filterIsInstance keeps only the Background entries of the returned list.
        val snapshot = rv.adapter!!.javaClass.getMethod("snapshot").invoke(rv.adapter) as List<*>
        return snapshot.filterIsInstance<Background>()
    }

    private fun CallScreenThemesActivity.clickFirst(listId: Int, viewId: Int? = null) {
        // getChildAt(0) is the first attached row, which is why tests scroll back to position 0
        // and settle before calling this.
        val item = list(listId).getChildAt(0)
        (if (viewId == null) item else item.findViewById<View>(viewId)!!).performClick()
        settle()
    }

    private fun CallScreenThemesActivity.applyButton() = findViewById<TextView>(R.id.applyButton)!!

    @Test
    fun categoriesAndPagedBackgroundsComeFromTheApi() = withThemes { activity ->
        assertEquals(listOf("Nature", "Favorites", "City", "Motion", app.getString(R.string.mn_cst_gallery)), activity.categories())
        assertEquals("All", activity.findViewById<TextView>(R.id.title)!!.text.toString())
        val all = activity.allBackgrounds()
        // Loading every page must give each category its full share, and more than one hit on
        // v1/bg shows the list came in several requests.
        assertEquals(ThemesServer.CATEGORIES.size * ThemesServer.PER_CATEGORY, all.size)
        assertTrue(server.hits["v1/bg"]!! > 1)
        activity.pickCategory("City")
        assertEquals("City", activity.findViewById<TextView>(R.id.title)!!.text.toString())
        // After City is picked, every loaded background must carry the category city, and there
        // must be exactly PER_CATEGORY of them.
        assertEquals(List(ThemesServer.PER_CATEGORY) { "city" }, activity.allBackgrounds().map { it.category })
    }

    @Test
    fun likedBackgroundsAreFavouritesUntilDisliked() = withThemes { activity ->
        val first = activity.allBackgrounds().first()
        // allBackgrounds left the list at its end, so it is scrolled back to make the first
        // background the first child again.
        activity.list(R.id.backgroundList).scrollToPosition(0)
        settle()
        activity.clickFirst(R.id.backgroundList, R.id.likeButton)
        assertEquals(listOf(first), ThemeRepository.getFavorites())
        // The Favorites category shows its own list; unliking there must empty both the
        // repository's favourites and that list.
        activity.pickCategory("Favorites")
        assertEquals(View.VISIBLE, activity.list(R.id.favoriteList).visibility)
        assertEquals(1, activity.list(R.id.favoriteList).adapter!!.itemCount)
        activity.clickFirst(R.id.favoriteList, R.id.likeButton)
        assertTrue(ThemeRepository.getFavorites().isEmpty())
        assertEquals(0, activity.list(R.id.favoriteList).adapter!!.itemCount)
    }

    @Test
    fun downloadedBackgroundIsAppliedAfterTheDialerRoleIsGrantedThenCancelled() = withThemes { activity ->
        val background = activity.allBackgrounds().first()
        activity.list(R.id.backgroundList).scrollToPosition(0)
        settle()
        // Tapping the first background must download its file and open the preview, where the
        // button offers to apply the theme.
        activity.clickFirst(R.id.backgroundList)
        assertEquals(R.id.nav_preview, activity.destination())
        assertTrue(BackgroundFileStore.getBackgroundFile(app, background).length() > 0)
        assertEquals(app.getString(R.string.mn_cst_apply_theme), activity.applyButton().text.toString())

        // The dialer role is registered as available on the shadow RoleManager before the apply
        // button is pressed.
        shadowOf(app.getSystemService(RoleManager::class.java)).addAvailableRole(RoleManager.ROLE_DIALER)
        activity.applyButton().performClick()
        idle()
        activity.click(R.id.allowButton)
        // Applying asks for the role through ACTION_REQUEST_ROLE; answering RESULT_OK is what
        // leads to the theme being stored, the applied file being written and the button switching
        // to cancel.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        settle()
        assertEquals(background, ThemeRepository.getTheme()!!.background)
        assertTrue(BackgroundFileStore.getAppliedFile(app, background).exists())
        assertEquals(app.getString(R.string.mn_cst_theme_is_set), ShadowToast.getTextOfLatestToast())
        assertEquals(app.getString(R.string.mn_cst_cancel_theme), activity.applyButton().text.toString())

        // The same button pressed again now cancels: the stored theme is cleared and the label
        // returns to apply.
        activity.applyButton().performClick()
        settle()
        assertNull(ThemeRepository.getTheme())
        assertEquals(app.getString(R.string.mn_cst_theme_is_canceled), ShadowToast.getTextOfLatestToast())
        assertEquals(app.getString(R.string.mn_cst_apply_theme), activity.applyButton().text.toString())
    }

    @Test
    fun failedDownloadStaysHomeWithTheReason() = withThemes { activity ->
        val background = activity.allBackgrounds().first()
        activity.list(R.id.backgroundList).scrollToPosition(0)
        settle()
        // Stopping the server before the tap makes the download fail, so the app stays on home,
        // shows the error toast and leaves no background file.
        server.stop()
        activity.clickFirst(R.id.backgroundList)
        assertEquals(R.id.nav_home, activity.destination())
        assertEquals(app.getString(R.string.mn_cst_error_downloading_theme_file), ShadowToast.getTextOfLatestToast())
        assertTrue(!BackgroundFileStore.getBackgroundFile(app, background).exists())
    }

    @Test
    fun galleryImageIsCopiedAndPreviewed() = withThemes { activity ->
        val picked = File(app.cacheDir, "wallpaper.png").apply { writeBytes(ThemesServer.png(8, 8, 0xFF336699.toInt())) }
        activity.pickCategory(app.getString(R.string.mn_cst_gallery))
        val request = shadowOf(activity).nextStartedActivityForResult
        // The picked file is handed back as the data URI of the picker's result.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        settle()
        assertEquals(R.id.nav_preview, activity.destination())
        // The directory holding the cache file must contain exactly one file, and its bytes must
        // equal the picked image.
        val copy = BackgroundFileStore.getCacheFile(app).parentFile!!.listFiles()!!.single()
        assertTrue(copy.readBytes().contentEquals(picked.readBytes()))
    }
}
