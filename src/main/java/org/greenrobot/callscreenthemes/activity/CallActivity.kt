/*
 * Runs a full-screen call screen: while resumed, it observes call events from CallStateManager and
 * switches its panels by call status, and its buttons send hang-up, answer, mute, speaker and DTMF
 * commands back through that manager's callListener. handleGsmCall acts only when the status
 * changes. RINGING and CONNECTING load the caller's theme, ACTIVE starts a once-a-second duration
 * timer, and DISCONNECTED shows the theme panel with the final duration. callStartTime and the
 * timer are shared state: resetCallViews clears the start time, startCallTimer sets it, and
 * showConnectedUi reads it after stopping the timer. The theme panel's call, SMS and add-contact
 * intents use the stored phoneNumber.
 */
package org.greenrobot.callscreenthemes.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.util.Log
import android.view.View
import android.view.View.VISIBLE
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import app.ads2.AdUtils
import app.callscreen.CallScreenThemesModule
import core.R
import org.greenrobot.callscreenthemes.databinding.ActivityCallBinding
import events.Subscription
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import kotlin.concurrent.schedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.callscreenthemes.service.CallStateManager
import org.greenrobot.callscreenthemes.service.CallStateManager.CallStatus
import org.greenrobot.callscreenthemes.service.CallStateManager.GsmCall
import data.BackgroundFileStore
import data.ThemeCatalog
import data.ThemeRepository
import com.bumptech.glide.Glide

class CallActivity : BaseActivity() {

    /**
     * Inflated in onCreate before any setup method runs; being lateinit, any access before that
     * throws.
     */
    private lateinit var binding: ActivityCallBinding
    /**
     * Held only between onResume and onPause, so events arrive only while the screen is in the
     * foreground.
     */
    private var callStateSubscription: Subscription? = null

    companion object

    /**
     * Local toggle states mirrored onto the button backgrounds; startCallTimer resets both to
     * false for each newly active call.
     */
    private var muted: Boolean = false
    private var speakerOn: Boolean = false
    /**
     * Set only by loadTheme, and only for a non-null number, so it keeps the last non-null number
     * seen.
     */
    private var phoneNumber: String? = null
    private var callTimer: Timer? = null
    /**
     * Null means no call is being timed; duration readers then fall back to the current time and
     * show 00:00.
     */
    private var callStartTime: Long? = null


    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Runs the full reset and then hides the ringing container, so the ringing panel root stays
     * visible but empty and every other panel is hidden. It is used for CONNECTING.
     */
    private fun ActivityCallBinding.showEndedUi() {
        resetCallViews()
        ringingPanel.container.visibility = View.GONE
    }

    /**
     * Cancels the timer but keeps the reference; Timer.cancel may be called repeatedly with no
     * further effect, so double stops are harmless.
     */
    private fun stopTimer() {
        callTimer?.cancel()
    }

    /**
     * Goes through the safe call, so when no listener is registered the tap does nothing.
     */
    private fun endCall() {
        CallStateManager
            .getInstance(this)
            .callListener
            ?.hangUp()
    }

    /**
     * Used for DISCONNECTED. Stopping the timer first freezes the connected panel's running
     * duration, and the same start time gives the final value shown here; with no start time the
     * result is 0, shown as 00:00.
     */
    private fun showConnectedUi() {
        binding.themePanel.root.visibility = VISIBLE
        stopTimer()
        val now = System.currentTimeMillis()
        val callDuration = now - (callStartTime ?: now)
        binding.themePanel.durationText.text = callDuration.format()
        // Clock is 24-hour HH:mm formatted with US locale digits.
        binding.themePanel.clockText.text = SimpleDateFormat("HH:mm", Locale.US).format(Date(now))
    }

    /**
     * Turns milliseconds into mm:ss, adding an hh: prefix only from one hour up; partial seconds
     * are dropped by integer division. Example: 3,725,000 ms is 3725 s, so h=1, m=125/60=2 and
     * s=5, giving 01:02:05; 65,000 ms gives 01:05.
     */
    private fun Long.format(): CharSequence {
        val seconds = this / 1000
        val h = seconds / 3600
        val m = (seconds % 3600) / 60
        val s = seconds % 60
        return "${if (h > 0) "${h.toString().padStart(2, '0')}:" else ""}${m.toString()
            .padStart(2, '0')}:${s.toString().padStart(2, '0')}"
    }


    /**
     * Cycled by the previous and next buttons onto themeThumb; buttonIndex starts at 1, the middle
     * icon.
     */
    private val buttonIcons = arrayOf(
        R.drawable.mn_cst_previous_theme,
        R.drawable.mn_cst_theme_thumb,
        R.drawable.mn_cst_next_theme
    )
    private var buttonIndex = 1

    /**
     * A null number returns at once and leaves phoneNumber and all views untouched. The coroutine
     * runs on lifecycleScope, so it is cancelled when the activity is destroyed.
     */
    private fun loadTheme(number: String?) {
        number ?: return
        phoneNumber = number

        lifecycleScope.launch {
            // A failing lookup is treated like no match, so the screen falls back to the raw
            // number.
            val themeModel = try {
                ThemeCatalog.find(this@CallActivity, number)
            } catch (e: Exception) {
                null
            }
            binding.ringingPanel.nameText.text = themeModel?.title ?: number
            // The connected panel leaves the name blank when there is no match, because the number
            // already has its own field there.
            binding.connectedPanel.nameText.text = themeModel?.title ?: ""
            binding.connectedPanel.numberText.text = number

            binding.themePanel.themeName.text = themeModel?.title ?: number
            // Clearing all three backgrounds stops a previous caller's image from staying on
            // screen.
            if (themeModel == null) {
                binding.ringingPanel.background.setImageDrawable(null)
                binding.connectedPanel.background.setImageDrawable(null)
                binding.themePanel.background.setImageDrawable(null)
            } else {
                Glide.with(this@CallActivity)
                    .load(themeModel.imageUrl)
                    .centerCrop()
                    .into(binding.ringingPanel.background)
                Glide.with(this@CallActivity)
                    .load(themeModel.imageUrl)
                    .centerCrop()
                    .into(binding.connectedPanel.background)
                Glide.with(this@CallActivity)
                    .load(themeModel.imageUrl)
                    .centerCrop()
                    .into(binding.themePanel.background)
            }
            // Runs the repository lookup on the IO dispatcher, and is also called with a null id
            // when no catalog entry matched.
            val theme = withContext(Dispatchers.IO) {
                ThemeRepository.findTheme(themeModel?.id)
            }
            if (theme != null) {
                val file = BackgroundFileStore.getFile(this@CallActivity, theme.background)
                // Only the exact type "video" plays through the VideoView; any other type is shown
                // as a still picture from the same file.
                if (theme.background.type == "video") {
                    binding.ringingPanel.videoView.visibility = VISIBLE
                    binding.ringingPanel.picture.visibility = View.GONE
                    binding.ringingPanel.videoView.setVideoPath(file.absolutePath)
                    // Scales one axis so the video covers the view. Example: a 1080x1920 video
                    // (0.5625) in a 1080x2340 view (about 0.4615) gives scaleX of about 1.22,
                    // which widens it. A ratio of 0.8 would instead set scaleY to 1.25.
                    binding.ringingPanel.videoView.setOnPreparedListener {
                        // Stretch the video so it fills the view while keeping its aspect ratio
                        val videoRatio = it.videoWidth / it.videoHeight.toFloat()
                        val screenRatio = binding.ringingPanel.videoView.width /
                                binding.ringingPanel.videoView.height.toFloat()
                        val scaleX = videoRatio / screenRatio
                        if (scaleX >= 1f) {
                            binding.ringingPanel.videoView.scaleX = scaleX
                        } else {
                            binding.ringingPanel.videoView.scaleY = 1f / scaleX
                        }
                        it.start()
                    }
                    // Restarting on completion makes the background video loop.
                    binding.ringingPanel.videoView.setOnCompletionListener {
                        it.start()
                    }
                } else {
                    binding.ringingPanel.videoView.visibility = View.GONE
                    binding.ringingPanel.picture.visibility = View.VISIBLE

                    binding.ringingPanel.picture.setImageURI(Uri.fromFile(file))
                }
                // Caps the stored index at the last catalog position; for example, 7 with five
                // catalog entries becomes 4.
                val btnIndex = theme.btnProfileIndex.coerceAtMost(ThemeCatalog.themes.size - 1)
                binding.ringingPanel.stopServiceButton.setAnimation(ThemeCatalog.themes[btnIndex].firstAnimation)
                binding.ringingPanel.stopServiceButton.playAnimation()
                binding.ringingPanel.endCallButton.setAnimation(ThemeCatalog.themes[btnIndex].secondAnimation)
                binding.ringingPanel.endCallButton.playAnimation()
            } else {
                // Without a stored theme, neither the video nor the picture is shown.
                binding.ringingPanel.videoView.visibility = View.GONE
                binding.ringingPanel.picture.visibility = View.GONE
            }
        }
    }


    private fun setupCallPanelListeners() {
        binding.themePanel.run {
            closeButton.setOnClickListener {
                finish()
            }
            themeThumb.setOnClickListener {
                // Copies the module's intent and starts it in a fresh task, clearing the existing
                // one, after AdUtils marks it.
                val intent = Intent(CallScreenThemesModule.requireInstance().intent)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                AdUtils.markLauncherIntent(intent)
                startActivity(intent)
            }
            prevThemeButton.setOnClickListener {
                // mod keeps the index within 0..2, so stepping back from 0 wraps to 2.
                buttonIndex = (buttonIndex - 1).mod(buttonIcons.size)
                themeThumb.setImageResource(buttonIcons[buttonIndex])
            }
            nextThemeButton.setOnClickListener {
                buttonIndex = (buttonIndex + 1).mod(buttonIcons.size)
                themeThumb.setImageResource(buttonIcons[buttonIndex])
            }
            callButton.setOnClickListener {
                // Places the call directly with ACTION_CALL.
                val intent = Intent(Intent.ACTION_CALL).apply {
                    data = Uri.parse("tel:$phoneNumber")
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
            }
            smsButton.setOnClickListener {
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("smsto:$phoneNumber")
                }
                startActivity(intent)
            }
            addContactButton.setOnClickListener {
                // Opens the contact editor with the number prefilled.
                val intent = Intent(Intent.ACTION_INSERT).apply {
                    type = ContactsContract.Contacts.CONTENT_TYPE
                    putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
            }
        }
    }


    private fun setupEndCallListeners() {
        binding.ringingPanel.endCallButton.setOnClickListener {
            endCall()
        }
        // Despite its name, this button answers the call through the listener.
        binding.ringingPanel.stopServiceButton.setOnClickListener {
            CallStateManager.getInstance(this)
                .callListener
                ?.answerCall()
        }
        // Sets the initial layout so that only the ringing panel shows.
        binding.resetCallViews()
    }

    private fun setupMuteSpeakerListeners() {
        binding.connectedPanel.run {
            endCallButton.setOnClickListener {
                endCall()
            }
            showKeypadButton.setOnClickListener {
                binding.keypadPanel.root.visibility = VISIBLE
            }
            muteButton.setOnClickListener {
                // The local state and the button background change first, so the UI toggles even
                // when no listener is registered.
                muted = !muted
                updateMuteButton()
                CallStateManager
                    .getInstance(this@CallActivity)
                    .callListener
                    ?.muteMicrophone(muted)
            }
            speakerButton.setOnClickListener {
                speakerOn = !speakerOn
                updateSpeakerButton()
                CallStateManager
                    .getInstance(this@CallActivity)
                    .callListener
                    ?.enableSpeaker(speakerOn)
            }
        }
    }

    private fun setupKeypadListeners() {
        binding.keypadPanel.run {
            btnEndCall.setOnClickListener {
                endCall()
            }
            tvHideKeypad.setOnClickListener {
                root.visibility = View.GONE
            }
            // Each key's tag must hold its symbol as the first character, which is the character
            // sent as DTMF.
            val btnListener = View.OnClickListener {
                val view = it ?: return@OnClickListener
                val digit = view.tag.toString().first()
                CallStateManager.getInstance(this@CallActivity)
                    .callListener?.sendDtmf(digit)
            }
            arrayOf(
                ivKeypad1,
                ivKeypad2,
                ivKeypad3,
                ivKeypad4,
                ivKeypad5,
                ivKeypad6,
                ivKeypad7,
                ivKeypad8,
                ivKeypad9,
                ivKeypadStar,
                ivKeypad0,
                ivKeypadSquare,
            ).forEach { button -> button.setOnClickListener(btnListener) }

        }
    }


    /**
     * Last status handled; repeated events with the same status are ignored, so the latest event
     * replayed after onResume does not redo work.
     */
    private var gsmState: CallStatus? = null

    private fun handleGsmCall(gsmCall: GsmCall) {
        Log.d(
            "CallActivityDebug",
            "gsmCall received. Status: ${gsmCall.status}, no: ${gsmCall.number}"
        )
        if (gsmCall.status != gsmState) {
            gsmState = gsmCall.status
            when (gsmCall.status) {
                CallStatus.RINGING -> {
                    // loadTheme fills the views asynchronously, while the reset below takes effect
                    // immediately.
                    loadTheme(gsmCall.number)
                    binding.resetCallViews()
                }

                CallStatus.CONNECTING -> {
                    loadTheme(gsmCall.number)
                    binding.showEndedUi()
                }

                CallStatus.ACTIVE -> {
                    binding.startCallTimer()
                }

                CallStatus.DISCONNECTED -> {
                    showConnectedUi()
                }

                else -> {}
            }
        }
    }

    /**
     * Clearing callStartTime means a later showConnectedUi without an ACTIVE phase reports 00:00.
     */
    private fun ActivityCallBinding.resetCallViews() {
        themePanel.root.visibility = View.GONE
        connectedPanel.root.visibility = View.GONE
        keypadPanel.root.visibility = View.GONE
        ringingPanel.root.visibility = VISIBLE
        ringingPanel.container.visibility = VISIBLE
        callStartTime = null
    }

    /**
     * The Timer runs on its own background thread, so its ticks post view updates to the main
     * looper.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun ActivityCallBinding.startCallTimer() {
        // The timer of an earlier call on this screen stops.
        stopTimer()
        callStartTime = System.currentTimeMillis()
        connectedPanel.durationText.text = 0L.format()
        callTimer = Timer().apply {
            // The first tick runs immediately and later ticks follow every 1000 ms until
            // stopTimer.
            schedule(0, 1000) {
                mainHandler.post {
                    val now = System.currentTimeMillis()
                    connectedPanel.durationText.text = (now - (callStartTime ?: now)).format()
                }
            }
        }
        // Each new active call starts unmuted and without the speaker, and the buttons are redrawn
        // to match.
        muted = false
        speakerOn = false
        updateMuteButton()
        updateSpeakerButton()
        connectedPanel.root.visibility = VISIBLE
    }

    private fun updateMuteButton() {
        binding.connectedPanel.muteButton.setBackgroundResource(
            if (muted) R.drawable.mn_cst_ellipse_active
            else R.drawable.mn_cst_ellipse
        )
    }

    private fun updateSpeakerButton() {
        binding.connectedPanel.speakerButton.setBackgroundResource(
            if (speakerOn) R.drawable.mn_cst_ellipse_active
            else R.drawable.mn_cst_ellipse
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding must exist before the setup methods below, which all read it.
        binding = ActivityCallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideSystemBars()

        setupEndCallListeners()
        setupMuteSpeakerListeners()
        setupKeypadListeners()
        setupCallPanelListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the timer ends the background posts; the activity also asks the listener to
        // hang up whenever it is destroyed.
        stopTimer()
        CallStateManager
            .getInstance(this)
            .callListener
            ?.hangUp()
    }

    override fun onPause() {
        super.onPause()
        // onResume observes again, and the new observer first gets the latest call.
        callStateSubscription?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Replaces the subscription cancelled in onPause.
        callStateSubscription = CallStateManager
            .getInstance(this)
            .callEvents
            .observe { gsmCall ->
                handleGsmCall(gsmCall)
            }
    }

    private fun hideSystemBars() {
        // Returns without hiding anything if no insets controller is available.
        val windowInsetsController = ViewCompat.getWindowInsetsController(window.decorView)
            ?: return
        // The system bars reappear only briefly when the user swipes from an edge.
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
    }
}
