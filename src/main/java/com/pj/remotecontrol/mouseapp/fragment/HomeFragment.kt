/*
 * Runs a remote-control screen: touch buttons, gyroscope motion and typed text are turned into
 * reports sent through ButtonCommands, MouseReport and KeyMap. Connection state arrives as
 * EventBus messages from BluetoothHidService, delivered only between onStart and onStop, and shows
 * or hides an overlay over the buttons. The target device comes from the fragment arguments first,
 * then from the saved previous address matched against the view model's paired devices.
 * connectDevice hands that device over by setting BluetoothHidService.connectedDevice before
 * starting the service, and handleMessage later reads the same field. The gyroscope listener
 * follows the mouse switch and is also removed in onStop.
 */
package com.pj.remotecontrol.mouseapp.fragment

import android.Manifest
import android.app.ActivityManager
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.os.Parcelable
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.ads2.PermissionUtils
import com.pj.remotecontrol.mouseapp.MainViewModel
import com.pj.remotecontrol.mouseapp.databinding.FragmentHomeBinding
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.pj.remotecontrol.mouseapp.MainActivity
import com.pj.remotecontrol.mouseapp.R
import com.pj.remotecontrol.mouseapp.bluetooth.BluetoothHidService
import com.pj.remotecontrol.mouseapp.bluetooth.ButtonCommands
import com.pj.remotecontrol.mouseapp.bluetooth.KeyMap
import com.pj.remotecontrol.mouseapp.bluetooth.MouseReport
import dialog.TextInputDialog
import navigation.safeNavigate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.rate.RatePrompt
import prefs.DevicePreferences
import kotlin.math.roundToInt

class HomeFragment : Fragment(), SensorEventListener, View.OnKeyListener {

    companion object {
        /**
         * Argument key under which a BluetoothDevice parcelable may be passed in; a device found
         * here takes priority over the saved address.
         */
        const val BLUETOOTH_DEVICE_KEY = "bluetooth_device"
        /**
         * Factor from gyroscope angular rate to pointer movement per report, applied before
         * rounding to whole units.
         */
        private const val GYRO_RESPONSIVENESS = 30f
    }

    private var _binding: FragmentHomeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!
    private val viewModel: MainViewModel by activityViewModels()
    private var sensor: Sensor? = null
    /**
     * Assigned in onViewCreated before any touch listener is installed, so vibrate must not be
     * called earlier.
     */
    private lateinit var vibrator: Vibrator

    private fun openSettings() {
        findNavController().safeNavigate(R.id.nav_home, R.id.action_nav_home_to_appSettingsFragment)
    }

    /**
     * While connected, the overlay that disables the buttons is hidden; otherwise it shows.
     */
    private fun setConnected(connected: Boolean) {
        binding.disableButtonsOverlay.isVisible = !connected
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMessage(message: Message) {
        // CONNECTED saves the connected device's address for later reconnects. CONNECTING and
        // DISCONNECTED show the disconnected layout.
        when (message.what) {
            BluetoothHidService.CONNECTED -> {
                setConnected(true)
                // Stored so findBluetoothDevice can pick the same device from the paired list on a
                // later start.
                DevicePreferences.savePreviousAddress(
                    requireContext(), BluetoothHidService.connectedDevice.address
                )
            }
            BluetoothHidService.CONNECTING -> setConnected(false)
            BluetoothHidService.DISCONNECTED -> setConnected(false)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = FragmentHomeBinding.inflate(inflater, container, false).also {
        _binding = it
    }.root

    /**
     * Clearing the binding here means posted runnables must reach views through _binding, as the
     * gyroscope fallback does. The service is stopped together with the view, so leaving the
     * screen ends the connection.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        requireContext().stopService(
            Intent(
                requireContext(), BluetoothHidService::class.java
            )
        )
    }

    /**
     * Returning true consumes Enter and Delete only on ACTION_UP; any other key, or a null event,
     * returns false so the view handles it normally.
     */
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        val keyEvent = event ?: return false
        if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_UP) {
            // Expects the listener to be attached to an EditText; the cast throws for any other
            // view.
            val editText = view as EditText
            val chars = editText.text.chars()
            // Each character is sent as its own key press and flush, in text order, and the whole
            // text gives a single vibration.
            chars.forEach {
                sendMappedKey(it)
            }
            vibrate()
            return true
        } else if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.action == KeyEvent.ACTION_UP) {
            // 42 is the HID usage ID of the Backspace key
            val sent = KeyMap.send(0, 42)
            KeyMap.flush()
            if (sent) {
                vibrate()
            }
            return true
        }
        return false
    }

    /**
     * Looks the character up in the plain map first, then the shifted map. A character in neither
     * map is dropped without feedback, so unsupported text is typed partially.
     */
    private fun sendMappedKey(keyCode: Int) {
        val c = keyCode.toChar()
        if (KeyMap.normal.containsKey(c)) {
            val code = KeyMap.getKey(c)
            KeyMap.send(0, code.toInt())
            KeyMap.flush()
        } else if (KeyMap.shifted.containsKey(c)) {
            val code = KeyMap.getShiftKey(c)
            // The shifted map is sent with modifier 2, whereas plain keys use 0.
            KeyMap.send(2, code.toInt())
            KeyMap.flush()
        }
    }

    private fun vibrate() {
        // Q and later use the predefined tick effect; older versions fall back to a 25 ms one-shot
        // at default amplitude.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            vibrator.vibrate(
                VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK)
            )
        } else {
            vibrator.vibrate(
                VibrationEffect.createOneShot(25, VibrationEffect.DEFAULT_AMPLITUDE)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        val appProcesses =
            (requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                .runningAppProcesses
        if (appProcesses != null) {
            // Only the first entry of the process list is checked. When it is at foreground
            // importance the device is reconnected at once; otherwise the attempt is posted to the
            // view's message queue and runs after the current frame work.
            if (appProcesses[0].importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                reconnectSavedDevice()
            } else {
                binding.root.post { reconnectDeferred() }
            }
        }
    }

    private fun reconnectDeferred() {
        reconnectSavedDevice()
    }

    /**
     * Gyroscope rates are in radians per second. The z-axis rate drives horizontal movement and
     * the x-axis rate drives vertical, both negated. For example, z = 0.5 gives -(0.5 × 30) = -15;
     * rates below about 0.017 round to 0 and move nothing.
     */
    override fun onSensorChanged(sensorEvent: SensorEvent?) {
        val event = sensorEvent ?: return
        // Reports are only sent while the service is active and a sensor was found.
        if (BluetoothHidService.isActive && sensor != null) {
            MouseReport.send(
                false,
                false,
                false,
                -(event.values[2] * GYRO_RESPONSIVENESS).roundToInt(),
                -(event.values[0] * GYRO_RESPONSIVENESS).roundToInt(),
                0
            )
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
        // Re-registers the gyroscope after onStop removed it, matching the switch state the view
        // still holds.
        if (binding.swtConnectMouse.isChecked) {
            registerGyroscope()
            binding.curLeft.visibility = View.VISIBLE
        } else {
            binding.curLeft.visibility = View.GONE
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        unregisterGyroscope()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Firebase.analytics.logEvent("home_seen", null)
        vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requireContext().getSystemService(VibratorManager::class.java)!!.defaultVibrator
        } else {
            requireContext().getSystemService(Vibrator::class.java)!!
        }
        binding.swtConnectMouse.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                registerGyroscope()
                binding.curLeft.visibility = View.VISIBLE
            } else {
                unregisterGyroscope()
                binding.curLeft.visibility = View.GONE
            }
        }
        binding.btnChangeConnection.setOnClickListener {
            openConnectionScreen(it)
        }
        binding.btnKeyboard.setOnClickListener {
            showTextInputDialog(it)
        }
        binding.btnAppSettings.setOnClickListener {
            openSettings()
        }
        bindButtons()
        // The API 33 typed overload is used when available; older versions read an untyped
        // Parcelable and cast it.
        val intentDevice =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelable(
                BLUETOOTH_DEVICE_KEY, BluetoothDevice::class.java
            ) else arguments?.getParcelable<Parcelable>(BLUETOOTH_DEVICE_KEY) as? BluetoothDevice
        // With a device argument no observer is set up; onResume connects to that device through
        // findBluetoothDevice instead.
        if (intentDevice == null) {
            viewModel.pairedDevices.observe(viewLifecycleOwner) { devices ->
                onDevicesLoaded(devices)
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On S and later BLUETOOTH_CONNECT is a runtime permission, and the result callback is
            // empty.
            PermissionUtils.checkAndRequestPermission(Manifest.permission.BLUETOOTH_CONNECT) { }
        }
    }

    /**
     * The device is resolved through findBluetoothDevice, which reads the view model's current
     * paired set, rather than from the passed set. With no match the user is sent to the
     * connection screen.
     */
    private fun onDevicesLoaded(devices: Set<BluetoothDevice>) {
        val preferredDevice = findBluetoothDevice() ?: run {
            findNavController().safeNavigate(
                R.id.nav_home, R.id.action_nav_home_to_connectionFragment
            )
            return
        }
        connectDevice(preferredDevice)
    }

    /**
     * Returns null when there is no argument, the paired list is not loaded, no address was saved,
     * or no paired device has that address.
     */
    private fun findBluetoothDevice(): BluetoothDevice? {
        val fromArguments =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelable(
                BLUETOOTH_DEVICE_KEY, BluetoothDevice::class.java
            ) else arguments?.getParcelable<Parcelable>(BLUETOOTH_DEVICE_KEY) as? BluetoothDevice
        if (fromArguments != null) {
            return fromArguments
        }
        val pairedDevices = viewModel.pairedDevices.value
        if (pairedDevices != null) {
            val address = DevicePreferences.getPreviousAddress(requireContext())
            if (address != null) {
                return pairedDevices.firstOrNull { it.address == address }
            }
        }
        return null
    }

    private fun connectDevice(device: BluetoothDevice) {
        binding.btnChangeConnection.text = device.name
        // Skipped while already connected, so repeated onResume calls don't restart the service;
        // the button label still updates.
        if (!BluetoothHidService.isConnected) {
            val intent = Intent(requireContext(), BluetoothHidService::class.java)
            // Must be set before startService, since the service and handleMessage both read this
            // shared field.
            BluetoothHidService.connectedDevice = device
            requireContext().startService(intent)
        }
    }

    private fun reconnectSavedDevice() {
        val device = findBluetoothDevice()
        if (device != null) {
            connectDevice(device)
        }
    }

    private fun openConnectionScreen(view: View) {
        findNavController().safeNavigate(
            R.id.nav_home, R.id.action_nav_home_to_connectionFragment
        )
    }

    private fun showTextInputDialog(view: View) {
        val dialog = TextInputDialog()
        dialog.show(childFragmentManager, "text_input_dialog")
    }

    private fun showRatePrompt() {
        // The callback tells MainActivity that the prompt finished, if the host is a MainActivity.
        RatePrompt.from(this) { _, _, _ ->
            val mainActivity = activity as? MainActivity
            mainActivity?.onRatePromptFinished()
        }.countAndShow("rate_and_show", 5)
    }

    private fun bindButtons() {
        // Sets the overlay from the current service state, because a CONNECTED message may have
        // been sent before this fragment registered.
        setConnected(BluetoothHidService.isConnected)
        // Only ACTION_DOWN is handled, sending a report with the first flag set and zero movement.
        // Returning false keeps the view's own touch handling.
        binding.curLeft.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (MouseReport.send(true, false, false, 0, 0, 0)) {
                    vibrate()
                }
                showRatePrompt()
            }
            false
        }
        binding.btnPower.bindTouchButton(ButtonCommands.Codes.power, rateTriggered = true)
        binding.btnMenu.bindTouchButton(ButtonCommands.Codes.menu)
        binding.btnLeft.bindTouchButton(ButtonCommands.Codes.left)
        binding.btnRight.bindTouchButton(ButtonCommands.Codes.right)
        binding.btnUp.bindTouchButton(ButtonCommands.Codes.up)
        binding.btnDown.bindTouchButton(ButtonCommands.Codes.down)
        binding.btnMiddle.bindTouchButton(ButtonCommands.Codes.middle)
        binding.btnBack.bindTouchButton(ButtonCommands.Codes.back, rateTriggered = true)
        binding.btnHome.bindTouchButton(ButtonCommands.Codes.home, rateTriggered = true)
        binding.btnVolInc.bindTouchButton(ButtonCommands.Codes.volumeUp)
        binding.btnVolDec.bindTouchButton(ButtonCommands.Codes.volumeDown)
        binding.btnMute.bindTouchButton(ButtonCommands.Codes.mute)
        binding.btnPlayPause.bindTouchButton(ButtonCommands.Codes.playPause)
        binding.btnRewind.bindTouchButton(ButtonCommands.Codes.rewind)
        binding.btnForward.bindTouchButton(ButtonCommands.Codes.forward)
    }

    private fun registerGyroscope() {
        val manager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensor = manager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
        if (sensor != null) {
            // The period is given in microseconds, so 10000 asks for about 100 events per second.
            manager.registerListener(this, sensor, 10000)
        } else {
            Toast.makeText(
                requireContext(), getString(R.string.no_gyroscope_sensor), Toast.LENGTH_LONG
            ).show()
            // Unchecked from inside the switch's own listener, which then does not fire again:
            // the click button is hidden here, after the listener has shown it.
            binding.swtConnectMouse.isChecked = false
            // Posted to run after the switch listener finishes; the safe call covers a view
            // destroyed before it runs.
            binding.root.post { _binding?.curLeft?.visibility = View.GONE }
        }
    }

    /**
     * Removes this listener from every sensor it is registered for on the manager.
     */
    private fun unregisterGyroscope() {
        (requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(
            this
        )
    }

    private fun Button.bindTouchButton(
        bytes: ByteArray, rateTriggered: Boolean = false
    ) {
        // Press is sent on ACTION_DOWN and release on ACTION_UP or ACTION_CANCEL. Returning false
        // lets the button keep its normal touch handling.
        setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                // Uses the first two bytes of the command code, so every code passed in needs at
                // least two bytes.
                if (ButtonCommands.press(bytes[0], bytes[1])) {
                    vibrate()
                }
                // Only power, back and home set this flag, so only those buttons count toward the
                // rate prompt.
                if (rateTriggered) {
                    showRatePrompt()
                }
            }
            if (motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) {
                ButtonCommands.release()
            }
            false
        }
    }
}
