/*
 * Previews a background image or looping video with a selectable pair of call-screen animations,
 * and lets the user apply or cancel it as a theme, optionally tied to a picked contact. onCreate
 * registers two result launchers: one reads the picked phone row, the other resumes a deferred
 * apply action once the default-dialer request succeeds. onCreateView reads the Background
 * argument, and showBackground renders it, wires the buttons, and asks ThemeRepository on the IO
 * dispatcher whether a theme already exists. The answer picks apply or cancel mode, and the two
 * modes swap the label and listener of the same button.
 */
package org.greenrobot.callscreenthemes.ui.preview

import android.app.Activity
import android.app.role.RoleManager
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.ContactsContract.CommonDataKinds
import android.provider.ContactsContract.Contacts
import android.telecom.TelecomManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import callscreen.R
import contact.ContactInfo
import data.BackgroundFileStore
import data.ContactThemeStore
import data.ThemeCatalog
import data.ThemeRepository
import org.greenrobot.callscreenthemes.databinding.FragmentPreviewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.callscreenthemes.activity.CallScreenThemesActivity
import org.greenrobot.callscreenthemes.model.Background
import org.greenrobot.callscreenthemes.model.Theme
import org.greenrobot.callscreenthemes.view.TopSheetBehavior
import app.ads2.PermissionUtils
import java.io.File

class PreviewFragment : Fragment() {

    private var _binding: FragmentPreviewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Index into ThemeCatalog.themes, kept in range by mod on each step and stored in the Theme on
     * apply.
     */
    private var themeIndex = 0
    private lateinit var pickContactResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var setCallerPermResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Contact id of the last contact shown, null until one is picked or restored; the Theme built
     * on apply takes it as is.
     */
    private var contactId: String? = null
    /**
     * Apply action held while the user is asked to make this app the default dialer; it is run
     * once and cleared when that request returns OK.
     */
    private var pendingAction: Runnable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launchers are registered in onCreate so they exist before the fragment is started, as
        // the Activity Result API requires.
        pickContactResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode != Activity.RESULT_OK) {
                return@registerForActivityResult
            }
            val uri: Uri = it.data?.data ?: return@registerForActivityResult
            val ctx = context ?: return@registerForActivityResult
            try {
                // The picked URI is a single phone row, and use closes the cursor; any failure
                // while reading it is caught and logged below, and no contact is shown.
                ctx.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    cursor.moveToFirst()
                    val number = cursor.getString(cursor.getColumnIndex(CommonDataKinds.Phone.NUMBER))
                    val name = cursor.getString(cursor.getColumnIndex(CommonDataKinds.Phone.DISPLAY_NAME))
                    // CONTACT_ID is the aggregate contact's id, not the phone row's, so it can
                    // build the Contacts URI for the photo.
                    val contactId = cursor.getString(cursor.getColumnIndex(CommonDataKinds.Phone.CONTACT_ID))

                    // Returns null when the contact has no photo, so bmap stays null and Glide
                    // receives a null model.
                    val contactImageStream = Contacts.openContactPhotoInputStream(
                        ctx.contentResolver,
                        ContentUris.withAppendedId(
                            Contacts.CONTENT_URI,
                            contactId.toLong()
                        )
                    )
                    val bmap = contactImageStream?.use {stream ->
                        BitmapFactory.decodeStream(stream)
                    }

                    showContact(ContactInfo(contactId,  name,  number,  bmap))
                }
            } catch (e: Exception) {
                Log.e(PreviewFragment::class.simpleName, "", e)
            }
        }
        setCallerPermResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // Runs the deferred apply once and clears it so a later grant cannot repeat it;
                // with nothing pending, a toast explains the permission. Non-OK results are
                // ignored and leave pendingAction in place.
                pendingAction?.let { callable ->
                    callable.run()
                    pendingAction = null
                } ?: run {
                    context?.let {
                        Toast.makeText(it, R.string.mn_cst_permission_set_theme, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPreviewBinding.inflate(inflater, container, false)
        arguments?.let {
            // From API 33 the typed getParcelable is used; older versions use the untyped call
            // with a safe cast, so an argument of another type yields null.
            val background = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("background", Background::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("background") as? Background
            }

            background?.let {
                showBackground(background)
            }
        }

        return binding.root
    }

    private fun showBackground(background: Background) {
        context?.let {
            // Path is derived from the background; showApplyButton checks the same file before
            // copying it.
            val file = BackgroundFileStore.getBackgroundFile(it, background)
            if (background.type == "video") {
                binding.videoView.visibility = View.VISIBLE
                binding.imageView.visibility = View.GONE
                binding.videoView.setVideoPath(file.absolutePath)
                binding.videoView.setOnPreparedListener {
                    val mediaPlayer = it
                    // Scales the view so the video covers it: a 1080x1920 video (0.5625) in a
                    // 1080x2160 view (0.5) gives scaleX 1.125, widening and cropping the sides. A
                    // video narrower than the view gives scaleX below 1, and its inverse is
                    // applied to scaleY instead.
                    val videoRatio: Float = mediaPlayer.videoWidth / mediaPlayer.videoHeight.toFloat()
                    val screenRatio: Float = binding.videoView.width / binding.videoView.height.toFloat()
                    val scaleX: Float = videoRatio / screenRatio
                    if (scaleX >= 1f) {
                        binding.videoView.scaleX = scaleX
                    } else {
                        binding.videoView.scaleY = 1f / scaleX
                    }
                    mediaPlayer.start()
                }
                // Restarting on completion makes the preview loop.
                binding.videoView.setOnCompletionListener {
                    it.start()
                }
            } else {
                binding.videoView.visibility = View.GONE
                binding.imageView.visibility = View.VISIBLE
                binding.imageView.setImageURI(Uri.fromFile(file))
            }
        }


        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
        // Shows the current theme's animations before any button is pressed.
        updateThemeAnimations()
        binding.prevButton.setOnClickListener {
            // mod, unlike %, keeps the result non-negative: with 5 themes, stepping back from 0
            // gives 4.
            themeIndex = (themeIndex - 1).mod(ThemeCatalog.themes.size)
            updateThemeAnimations()
        }
        binding.nextButton.setOnClickListener {
            themeIndex = (themeIndex + 1).mod(ThemeCatalog.themes.size)
            updateThemeAnimations()
        }
        binding.pickContactButton.setOnClickListener {
            // The picker is launched only after READ_CONTACTS is granted.
            PermissionUtils.checkAndRequestPermissionList(listOf(android.Manifest.permission.READ_CONTACTS),
                R.string.mn_cst_permission_read_contact) {
                launchContactPicker()
            }
        }

        // Runs in the view's lifecycle scope, so it is cancelled with the view; a saved theme
        // switches to cancel mode and restores its contact.
        viewLifecycleOwner.lifecycleScope.launch {
            val theme = withContext(Dispatchers.IO) {
                ThemeRepository.findTheme(background)
            }
            if (theme == null) {
                showApplyButton(background)
            } else {
                showCancelButton(theme)
                // load contact info
                theme.contactId?.let { contactId ->
                    loadContactTheme(contactId)
                }
            }
        }
    }

    private fun showContact(contactInfo: ContactInfo) {
        this.contactId = contactInfo.contactId
        // Falls back to the number when the contact has no display name.
        binding.contactName.text = contactInfo.name ?: contactInfo.number
        Glide.with(this).load(contactInfo.photo)
            .centerCrop()
            .into(binding.contactPhoto)
    }

    private fun launchContactPicker() {
        val intent = Intent(Intent.ACTION_PICK, CommonDataKinds.Phone.CONTENT_URI)
        pickContactResultLauncher.launch(intent)
    }

    private fun loadContactTheme(id: String) {
        context?.let {
            // Looks up the contact stored with the theme; if it is not found, the UI keeps its
            // current contact display.
            val contactInfo = ContactThemeStore.findContact(it, id)
            if (contactInfo != null) {
                showContact(contactInfo)
            }
        }
    }

    private fun updateThemeAnimations() {
        // Both views come from the same catalog entry, so prev and next always change the pair
        // together.
        binding.secondAnimationView.setAnimation(ThemeCatalog.themes[themeIndex].secondAnimation)
        binding.secondAnimationView.playAnimation()
        binding.firstAnimationView.setAnimation(ThemeCatalog.themes[themeIndex].firstAnimation)
        binding.firstAnimationView.playAnimation()
    }

    /**
     * Runs action at once if this package is already the default dialer; otherwise shows the
     * dialer sheet, and only its allow button starts the request that may later run action.
     */
    private fun requireDefaultDialer(action: Runnable) {
        val ctx = context ?: return
        val pkgName = ctx.packageName
        val systemTelecomManager = ctx.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
        val defPkgName = systemTelecomManager.defaultDialerPackage
        if (defPkgName == pkgName) {
            action.run()
        } else {
            // Ask the user to make this app the default dialer
            TopSheetBehavior.from(binding.dialerSheet.sheet).state = 3
            binding.dialerSheet.allowButton.setOnClickListener {
                TopSheetBehavior.from(binding.dialerSheet.sheet).state = 4
                // Below Android Q, the default dialer is changed through the telecom intent; from
                // Q on, the dialer role is requested instead. If the role is unavailable, a toast
                // is shown and nothing is left pending.
                val intent = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                } else {
                    val roleManager = ctx.getSystemService(Context.ROLE_SERVICE) as RoleManager
                    if (roleManager.isRoleAvailable(RoleManager.ROLE_DIALER)) {
                        roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER)
                    } else {
                        Toast.makeText(ctx, R.string.mn_cst_some_error, Toast.LENGTH_LONG).show()
                        return@setOnClickListener
                    }
                }
                // Stored just before launch so the result callback can resume it; the package
                // extra is added to either intent.
                pendingAction = action
                intent.putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, pkgName)
                setCallerPermResultLauncher.launch(intent)
            }
        }
    }

    private fun showApplyButton(background: Background) {
        binding.applyButton.setText(R.string.mn_cst_apply_theme)
        binding.applyButton.setOnClickListener {
            requireDefaultDialer {
                // Captures themeIndex and contactId as they are when the dialer check passes, not
                // when the button was first shown.
                val theme = Theme(background, themeIndex, contactId)
                viewLifecycleOwner.lifecycleScope.launch {
                    var appliedFile: File? = null
                    try {
                        val ctx = context ?: return@launch
                        // Copy the background to the applied theme file
                        val downloadedFile = BackgroundFileStore.getBackgroundFile(ctx, background)
                        // The theme is applied only from a non-empty downloaded file; otherwise
                        // the coroutine ends silently with nothing saved.
                        if (downloadedFile.exists() && downloadedFile.length() > 0) {
                            appliedFile = BackgroundFileStore.getAppliedFile(ctx, background)
                            copyFile(downloadedFile, appliedFile)
                        } else {
                            return@launch
                        }

                        // Saved after the copy; if saving throws, the catch deletes the copied
                        // file so no orphan copy remains.
                        applyContactTheme(theme)
                        (activity as? CallScreenThemesActivity)?.showInterstitial {
                            Toast.makeText( ctx, R.string.mn_cst_theme_is_set, Toast.LENGTH_LONG).show()
                            showCancelButton(theme)
                        }

                    } catch (e: Exception) {
                        Log.e(PreviewFragment::class.simpleName, "", e)
                        try {
                            // appliedFile is still null if the failure came before the copy, so
                            // nothing is deleted then.
                            appliedFile?.delete()
                        } catch (deleteException: Exception) {
                            Log.e(PreviewFragment::class.simpleName, "", deleteException)
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies in 4 KB chunks on the IO dispatcher; outputStream truncates an existing target, and
     * use closes both streams even on failure.
     */
    private suspend fun copyFile(source: File, target: File) {
        withContext(Dispatchers.IO) {
            source.inputStream().use { inputStream ->
                target.outputStream().use { outputStream ->
                    val buff = ByteArray(4096)
                    var len: Int
                    while (inputStream.read(buff).also { len = it } != -1) { // read() returns -1 on EOF
                        outputStream.write(buff, 0, len)
                    }
                }
            }
        }

    }

    /**
     * Saves the theme on the IO dispatcher so the repository call stays off the main thread.
     */
    private suspend fun applyContactTheme(theme: Theme) = withContext(Dispatchers.IO) {
        ThemeRepository.saveTheme(theme)
    }

    private fun showCancelButton(theme: Theme) {
        binding.applyButton.setText(R.string.mn_cst_cancel_theme)
        binding.applyButton.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                val ctx = context ?: return@launch
                // Remove the applied background copy
                val appliedFile = BackgroundFileStore.getAppliedFile(ctx, theme.background)
                try {
                    // File.delete returns false instead of throwing for a missing file, so
                    // cancelling continues and the theme record is still removed.
                    appliedFile.delete()
                    withContext(Dispatchers.IO) {
                        // Deletes by contactId, so a theme saved without a contact is removed with
                        // a null key.
                        ThemeRepository.deleteTheme(theme.contactId)
                    }
                    Toast.makeText(ctx, R.string.mn_cst_theme_is_canceled, Toast.LENGTH_LONG).show()
                    // Returns to apply mode for the same background so it can be applied again.
                    showApplyButton(theme.background)
                } catch (e: Exception) {
                    Log.e(PreviewFragment::class.simpleName, "", e)
                }
            }
        }
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is released here; the binding getter
        // throws after this.
        _binding = null
    }

    companion object {

    }
}
