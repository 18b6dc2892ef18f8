/*
 * Routes every Bluetooth action through checkBluetoothPermissions, which asks for scan and connect
 * on API 31+ or fine location below that, and then runs a callback. ensureBluetoothEnabled either
 * loads bonded devices directly or launches the system enable request. That request's result
 * returns through enableBluetoothLauncher to onBluetoothResult. Enabled state and paired devices
 * are pushed into MainViewModel. onCreate has to bind the view and resolve navController before
 * setupNavigationAndAds registers its destination listener. Back presses that cannot navigate up
 * open the exit dialog.
 */
package com.pj.remotecontrol.mouseapp

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.pj.remotecontrol.mouseapp.databinding.ActivityMainBinding
import app.ads2.AdUtils
import app.ads2.BannerStyle
import app.ads2.PermissionUtils
import app.ads2.RemoteConfigHelper
import app.exit.ExitModule
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import app.notifypermission.NotificationPermissionHelper

/**
 * Hosts the navigation graph and the main native ad, and brokers the Bluetooth permission and
 * enablement flow.
 */
class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController
    private val viewModel: MainViewModel by viewModels()

    /** Requests the Bluetooth permissions (location below API 31), then runs [runnable]. */
    fun checkBluetoothPermissions(runnable: Runnable) {
        // From API 31 (S), BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions; below it,
        // scanning relies on fine location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requestBluetoothPermissions(runnable)
        } else {
            PermissionUtils.checkAndRequestPermission(
                Manifest.permission.ACCESS_FINE_LOCATION,
                R.string.permission_location_required
            ) {
                runAfterLocationPermission(runnable)
            }
        }
    }

    /** Loads bonded devices if the adapter is enabled, otherwise asks the user to enable it. */
    fun ensureBluetoothEnabled() {
        val adapter = getBluetoothAdapter()
        if (adapter == null) {
            Toast.makeText(this, R.string.bluetooth_not_supported, Toast.LENGTH_LONG).show()
            return
        }
        // If enabled, the state is recorded and bonded devices are loaded; if disabled, the enable
        // request is sent only after the permission check, since ACTION_REQUEST_ENABLE needs
        // BLUETOOTH_CONNECT on API 31+.
        if (adapter.isEnabled) {
            getMainViewModel().setBluetoothEnabled(true)
            loadBondedDevices(adapter)
        } else {
            checkBluetoothPermissions {
                requestEnableBluetooth()
            }
        }
    }

    /** Shows the main interstitial with an optional callback. */
    fun showMainInterstitial(onDismiss: (() -> Unit)? = null) {
        // The Runnable wraps onDismiss only when one is given; otherwise null is passed as the
        // runnable.
        MainAds.showInterstitial(
            tag = "main_inters",
            activity = this,
            showRCKey = "admost_main_inters_enabled",
            runnable = onDismiss?.let { cb -> Runnable { invokeCallback(cb) } }
        )
    }

    /** Cancels any running discovery and starts a new one once permissions are granted. */
    fun startDiscovery() {
        checkBluetoothPermissions {
            startDiscoveryAfterPermission()
        }
    }

    private fun startDiscoveryAfterPermission() {
        // Any running scan is stopped before a new one starts; with no adapter, both steps do
        // nothing.
        cancelDiscovery()
        getBluetoothAdapter()?.startDiscovery()
    }

    /** Stops an in-progress Bluetooth discovery if one is running. */
    fun cancelDiscovery() {
        // Returns quietly when there is no Bluetooth service or adapter.
        val adapter = getBluetoothAdapter() ?: return
        if (adapter.isDiscovering) adapter.cancelDiscovery()
    }

    /** Runs [runAfter] once BLUETOOTH_SCAN + BLUETOOTH_CONNECT are granted. */
    private fun requestBluetoothPermissions(runAfter: Runnable) {
        PermissionUtils.checkAndRequestPermissionList(
            listOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            ),
            R.string.permssion_bluetooth_scan_required
        ) {
            runAfterBluetoothPermission(runAfter)
        }
    }

    /**
     * Registered as a property initializer, so it exists from construction, before the activity is
     * STARTED, as registerForActivityResult requires.
     */
    private val enableBluetoothLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            result -> onBluetoothResult(result)
        }

    /** Runs [runAfter] once BLUETOOTH_SCAN + BLUETOOTH_CONNECT are granted. */
    private fun runAfterBluetoothPermission(runAfter: Runnable) {
        runAfter.run()
    }
    /** Runs [runAfter] once the location permission is granted. */
    private fun runAfterLocationPermission(runAfter: Runnable) {
        runAfter.run()
    }
    private fun requestEnableBluetooth() {
        val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        enableBluetoothLauncher.launch(intent)
    }
    /**
     * Creates the main interstitial early so it can load before showMainInterstitial is called.
     * The exit native is preloaded only when the "exit_dialog_enabled" remote flag is true.
     */
    private fun setupNavigationAndAds() {
        MainAds.getOrCreateInterstitial(this)
        val bannerStyle = BannerStyle.Builder(this)
            .accentColor(R.color.btn_icon_tint_blue)
            .buttonColor(R.color.btn_icon_tint_blue)
            .compactLayout()
            .hideIcon()
            .borderWidth(3)
            .borderColor(R.color.native_border)
            .build()
        MainAds.showNative(
            this,
            "admost_main_native_enabled",
            binding.nativeContainer,
            bannerStyle
        )
        if (RemoteConfigHelper.getBoolean(this, "exit_dialog_enabled")) {
            ExitAds.loadNative(this, "exit_dialog_native_enabled")
        }
        // The native container is shown only off mainFragment, and never twice in a row.
        var nativeVisible = false
        // The flag lives across callbacks. Trace: starting on mainFragment gives false (GONE);
        // moving to a second screen gives true (VISIBLE); a third gives false because the previous
        // value was true; a fourth gives true again.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            nativeVisible = !nativeVisible && !AdUtils.areAdsDisabled() &&
                destination.id != R.id.mainFragment
            binding.nativeContainer.visibility =
                if (nativeVisible) View.VISIBLE else View.GONE
        }
    }
    private fun onBluetoothResult(result: ActivityResult) {
        // Only RESULT_OK counts as enabled; any other result shows a toast and leaves the
        // view-model state unchanged.
        if (result.resultCode == RESULT_OK) {
            getBluetoothAdapter()?.let { adapter ->
                getMainViewModel().setBluetoothEnabled(true)
                loadBondedDevices(adapter)
            }
        } else {
            Toast.makeText(this@MainActivity, R.string.bluetooth_not_enabled, Toast.LENGTH_LONG)
                .show()
        }
    }
    private fun loadBondedDevices(adapter: BluetoothAdapter) {
        // Re-checks permissions, because reading bondedDevices needs BLUETOOTH_CONNECT on API 31+.
        checkBluetoothPermissions {
            fetchBondedDevices(adapter)
        }
    }
    private fun fetchBondedDevices(adapter: BluetoothAdapter) {
        // A null set is skipped, so the view model keeps its previous list.
        adapter.bondedDevices?.let { getMainViewModel().setPairedDevices(it) }
    }
    /** The remote's rate prompt has closed. */
    fun onRatePromptFinished() {
        Firebase.analytics.logEvent("rate_prompt_finished", null)
    }
    private fun showExitDialog() {
        ExitModule.showExitDialog(this)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The cast requires the layout to host a NavHostFragment under this id.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        navController = navHostFragment.navController
        // Must run after navController is assigned, because it adds a destination listener to it.
        setupNavigationAndAds()
        NotificationPermissionHelper.checkPermission(this)
        // Although declared below, backPressedCallback is initialized during construction, before
        // onCreate runs.
        onBackPressedDispatcher.addCallback(backPressedCallback)
        getMainViewModel().start()
    }
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // navigateUp returns false at the graph's start destination, so a back press there
            // opens the exit dialog.
            if (!navController.navigateUp()) {
                showExitDialog()
            }
        }
    }
    private fun invokeCallback(callback: () -> Unit) {
        callback()
    }
    private fun getMainViewModel(): MainViewModel {
        return viewModel
    }
    private fun getBluetoothAdapter(): BluetoothAdapter? {
        // Null when there is no Bluetooth service, and manager.adapter can also be null;
        // ensureBluetoothEnabled treats either case as unsupported.
        val manager = getSystemService(BLUETOOTH_SERVICE) as BluetoothManager? ?: return null
        return manager.adapter
    }
}
