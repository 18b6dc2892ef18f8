package com.pj.remotecontrol.mouseapp

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.firebase.FirebaseApp
import org.junit.Before
import org.robolectric.Robolectric
import com.gun0912.tedpermission.TedPermissionActivity
import app.ads2.AdLibraryRegistry
import attribution.AdjustModule
import org.junit.After
import com.adapty.Adapty
import com.adapty.models.AdaptyProfile
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper for [millis] of fake time. */
fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Lets background work (IO coroutines, list diffs, downloads) finish and post back to the main looper. */
fun settle() = repeat(40) { idle(100); Thread.sleep(30) }

/** Remote config is set up by the first activity the app creates: one is created if none was. */
fun ensureRemoteConfig() {
    val helper = Class.forName("app.ads2.RemoteConfigHelper").getDeclaredField("instance").apply { isAccessible = true }
    if (helper.get(null) == null) org.robolectric.Robolectric.buildActivity(com.pj.remotecontrol.mouseapp.subscription.SubscriptionControlActivity::class.java).create()
}

/** Remote-config values for one test, on the stand-in's defaults; [restore] puts them back. */
object Rc {
    private var saved: Map<String, String>? = null

    fun set(vararg values: Pair<String, Any>) {
        ensureRemoteConfig()
        val frc = FirebaseRemoteConfig.getInstance()
        val current = frc.all.mapValues { it.value.asString() }
        if (saved == null) saved = current
        frc.setDefaultsAsync(current + values.map { it.first to it.second.toString() })
    }

    fun restore() {
        saved?.let { FirebaseRemoteConfig.getInstance().setDefaultsAsync(it) }
        saved = null
    }
}

/** Billing: the one way a test makes the user paid (the stand-in answers unpaid). */
object Billing {
    fun setPaid(paid: Boolean) {
        val levels = if (paid) mapOf("premium" to AdaptyProfile.AccessLevel("premium", true)) else emptyMap()
        val field = Adapty::class.java.getDeclaredField("profile").apply { isAccessible = true }
        field.set(Adapty, AdaptyProfile("test-user", levels))
    }
}

/**
 * The base of the app's tests. Robolectric makes a new Application for each test but keeps the
 * process-wide state of the one before: that state is put back as a new process would have it.
 */
abstract class AppTest {
    /**
     * What the device does before the app runs and Robolectric leaves out: the content providers
     * of the manifest that the app relies on (Firebase's default app, TedPermission's context), and
     * WorkManager (its startup initializer), here the test one.
     */
    @Before
    fun installHostServices() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers!!
            .filter { it.name != "androidx.startup.InitializationProvider" }
            .forEach {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
            }
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
    }

    @After
    fun resetProcessState() {
        Rc.restore()
        Billing.setPaid(false)
        Class.forName("app.ads2.AdState").getDeclaredField("adsDisabled").apply { isAccessible = true }.setBoolean(null, false)
        AdjustModule::class.java.getDeclaredField("isConfigured").apply { isAccessible = true }.setBoolean(AdjustModule, false)
        FirebaseApp.clearInstancesForTest()
        Class.forName("org.greenrobot.periodicnotification.PeriodicNotification").getDeclaredField("disabled")
            .apply { isAccessible = true }.setBoolean(null, false)
        AdLibraryRegistry::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
    }
}

/** Launches the main screen and runs [block] with it and its navigation. */
fun withMain(block: (MainActivity, NavController) -> Unit) {
    ActivityScenario.launch(MainActivity::class.java).use { scenario ->
        idle()
        scenario.onActivity { activity ->
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
            block(activity, host.navController)
        }
    }
}

/** Clicks the view [id] of the activity and lets the main looper run. */
fun Activity.click(id: Int) {
    findViewById<View>(id)!!.performClick()
    idle()
}

/**
 * Runs the permission screens the app has started (TedPermission's activity), as the device
 * would: each checks the permissions, asks for the missing ones and reports to the app.
 */
fun runPermissionRequests() {
    val app = ApplicationProvider.getApplicationContext<Application>()
    while (true) {
        val intent = shadowOf(app).peekNextStartedActivity() ?: break
        if (intent.component?.className != TedPermissionActivity::class.java.name) break
        shadowOf(app).nextStartedActivity
        Robolectric.buildActivity(TedPermissionActivity::class.java, intent).setup()
        idle()
    }
}
