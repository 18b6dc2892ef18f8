/*
 * Runs the splash screen: it logs a start event, resets rate counters and bumps the stored open
 * count, then a coroutine waits for consent, followed by remote config and ad network loading,
 * before the notification permission check calls the subclass's onProceed. The timing events share
 * startTime and duration, which the consent loading-state observer and the consent callback
 * adjust. Activity launches from here pass through startActivity, which copies extras and may log
 * tutorial events.
 */
package splash

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import app.ads2.AdLibraryRegistry
import app.ads2.AdUtils
import app.ads2.BoolCallback
import app.ads2.ConsentManager
import app.ads2.RemoteConfigHelper
import app.notifypermission.NotificationPermissionHelper
import onboarding.OnboardingBaseActivity
import analytics.Analytics
import core.AppContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.greenrobot.rate.RateCounterHelper

/**
 * Subclasses leave the splash in onProceed, which runs only after every init job has finished and
 * the permission helper calls back.
 */
abstract class BaseSplashActivity : AppCompatActivity() {

    abstract fun onProceed()

    companion object {
        private const val TAG = "QW_BaseSplash"
    }

    /**
     * The logged key gets "_started" appended, for example "consent_init_started".
     */
    private fun reportInitStarted(key: String, time: Long) {
        AdUtils.logLoadTime(this, "${key}_started", time)
    }

    /**
     * The key gets "_success" or "_failure" appended, for example "remote_config_init_failure".
     */
    private fun reportInitResult(key: String, success: Boolean, time: Long) {
        AdUtils.logLoadTime(this, "${key}${if (success) "_success" else "_failure"}", time)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val startTime = System.currentTimeMillis()
        // The observer below sets consentTime when loadingState emits true, and the consent
        // callback adds the time elapsed since then to duration. For example, if consentTime is
        // 1000 and the callback runs at 1800, duration becomes 800, and the later events use
        // startTime + 800.
        var consentTime: Long? = null
        var duration = 0L
        window?.decorView?.run {}
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // This is skipped when the activity is recreated from saved state, so the start event is
        // logged once per fresh launch.
        if (savedInstanceState == null) { logSplashStarted() }

        onSplashReady()
        resetRateCounters()
        incrementAppOpenCount()

        // The "admost_init" events are logged only when the registry exposes an initListener, and
        // both use the unadjusted startTime.
        AdLibraryRegistry.instance?.initListener?.let { initializer ->
            reportInitStarted("admost_init", startTime)
            initializer.accept(BoolCallback { success -> reportInitResult("admost_init", success, startTime) })
        }

        // Because this runs in lifecycleScope, the jobs and the final onProceed are cancelled if
        // the activity is destroyed first.
        lifecycleScope.launch {
            val consentJob = async {
                suspendCoroutine<Boolean> { continuation ->
                    if (AdLibraryRegistry.instance != null) {
                        reportInitStarted("consent_init", startTime)
                        ConsentManager.requestConsent(this@BaseSplashActivity) { isConsentValidated ->
                            consentTime?.let { duration += System.currentTimeMillis() - it }
                            reportInitResult("consent_init", isConsentValidated,  startTime + duration)
                            // This resumes with true whatever isConsentValidated is, so a failed
                            // consent shows up only in the logged event and does not block the
                            // splash.
                            continuation.resume(true)
                        }
                    } else {
                        Log.d(TAG, "Ads don't exist. Skipping ads consent request")
                        continuation.resume(true)
                    }
                }
            }

            val remoteConfigJob = async {
                suspendCoroutine<Boolean> { continuation ->
                    reportInitStarted("remote_config_init", startTime)
                    RemoteConfigHelper.addLoadCallback(BoolCallback { success ->
                        reportInitResult("remote_config_init", success, startTime)
                        continuation.resume(true)
                    })
                }
            }

            // Ads SDK initialization job
            val adsJob = async(start = CoroutineStart.LAZY) {
                // This is lazy, so it starts only when awaited on the awaitAll line below, after
                // consent has completed. Its timestamps include the consent duration.
                suspendCoroutine<Boolean> { continuation ->
                    val adNetworkConfig = AdLibraryRegistry.instance?.adNetworkConfig
                    adNetworkConfig?.let {
                        Log.d(TAG, "Ads initializing: ${adNetworkConfig.name}")
                        val key = "${adNetworkConfig.name}_init"
                        reportInitStarted(key, startTime + duration)
                        adNetworkConfig.load(this@BaseSplashActivity, BoolCallback { success ->
                            reportInitResult(key, success, startTime + duration)
                            continuation.resume(true)
                        })
                    } ?: continuation.resume(true)
                }
            }

            // Consent must finish before ads start loading, while remote config has already been
            // running since launch.
            awaitAll(consentJob)
            awaitAll(remoteConfigJob, adsJob)
            AdUtils.logLoadTime(this@BaseSplashActivity, "sdk_init_complete", startTime + duration)
            NotificationPermissionHelper.checkPermission(this@BaseSplashActivity, "splash") { onProceed() }
        }

        val milestoneStartObserver: (Boolean?) -> Unit = { isConsentGivenOrNoConsentRequired ->
            if (isConsentGivenOrNoConsentRequired == true) consentTime = System.currentTimeMillis()
        }
        // The observer is bound to this activity's lifecycle, so it stops receiving updates when
        // the activity is destroyed.
        ConsentManager.loadingState.observe(this, milestoneStartObserver)
        // This callback is enabled, so back presses are consumed: it only logs an event, and the
        // activity does not finish.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Analytics.getInstance(AppContext.context).logEvent("splash_back_pressed", null)
            }
        })
    }

    protected open fun onSplashReady() {}


    /**
     * Swiping shows the bars temporarily. The call sits in onResume, so they are hidden again each
     * time the activity resumes.
     */
    private fun hideSystemBars() {
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
    }

    override fun onResume() {
        super.onResume()
        hideSystemBars()
    }

    private fun resetRateCounters() {
        // Reset the rate counters reflectively
        try {
            // Passing null invokes resetCounters as a static method. Any failure is logged, and
            // the splash continues.
            RateCounterHelper::class.java.getMethod("resetCounters").invoke(null)
        } catch (e: Exception) {
            Log.e(TAG, "RateCounterHelper.resetCounters call failed", e)
        }
    }

    /**
     * When a subclass leaves this empty, logSplashStarted falls back to "splash_started".
     */
    open fun getSplashEventName() = ""

    private fun logSplashStarted() {
        val eventName = getSplashEventName().ifEmpty { "splash_started" }
        Analytics.getInstance(AppContext.context).logEvent(eventName, null)
    }

    override fun startActivity(intent: Intent?, options: Bundle?) {
        super.startActivity(AdUtils.copyExtras(this, intent), options)
        // Track tutorial began and finished, if tutorial is skipped and tutorial step screen is not opened
        intent?.component?.let {
            // Only target classes whose names contain the app package or "org.greenrobot." are
            // checked.
            if (it.className.contains(packageName) || it.className.contains("org.greenrobot.")) {
                try {
                    // If the target class is not an OnboardingBaseActivity, the tutorial was
                    // bypassed, so the start, finish and home events are logged together. A class
                    // that cannot be loaded logs nothing.
                    if (!OnboardingBaseActivity::class.java.isAssignableFrom(Class.forName(it.className))) {
                        Log.d(TAG, "Tutorial skipped. Sending tutorial firebase events.")
                        val context = AppContext.context
                        Analytics.getInstance(context).logEvent("tutorial_started", null)
                        Analytics.getInstance(context).logEvent("tutorial_finished", null)
                        Analytics.getInstance(context).logEvent("user_at_home", null)
                    }
                } catch (e: ClassNotFoundException) {
                    // Tutorial step class is not found
                }
            }
        }
    }

    private fun incrementAppOpenCount() {
        val prefs = SplashPrefs.getPrefs(this)
        // The SharedPreferences read and write run on Dispatchers.Default, off the main thread.
        lifecycleScope.launch(Dispatchers.Default) {
            prefs.incrementOpenCount()
        }
    }

}
