package com.pj.remotecontrol.mouseapp

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pj.remotecontrol.mouseapp.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AndroidJUnit4::class)
class StartTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun launcherOpensOnboardingOnFirstStart() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        ActivityScenario.launch<FirstActivity>(launch).use {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            val next: Intent = shadowOf(app).nextStartedActivity
            println("StartTest: the launcher ${launch.component!!.shortClassName} opened ${next.component!!.shortClassName}")
            assertEquals(OnboardingActivity::class.java.name, next.component!!.className)
        }
    }
}
