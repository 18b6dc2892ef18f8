/*
 * Runs the home screen of a call-screen theme picker. The screen has a drawer with categories on
 * the left, a settings drawer on the right, and a main area that shows either a paged background
 * list or a favorites list. onCreateView wires the drawers and observes categories, and
 * onViewCreated loads the selected category. Picking a drawer entry, after an interstitial, opens
 * the gallery picker, shows favorites or switches category. Picking a background downloads its
 * file when needed and then navigates to the preview with that Background in the bundle. Views
 * exist only between onCreateView and onDestroyView, so coroutines check
 * AdUtils.isFragmentUnusable after suspending and before touching the binding.
 */
package org.greenrobot.callscreenthemes.ui.home

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.greenrobot.callscreenthemes.activity.CallScreenThemesActivity
import app.themes.CategoryAdapter
import app.themes.ContactBackgroundAdapter
import app.themes.LikedBackgroundAdapter
import org.greenrobot.callscreenthemes.model.Background
import org.greenrobot.callscreenthemes.model.Category
import org.greenrobot.callscreenthemes.remote.CallScreenThemesApi
import app.ads2.AdUtils
import app.categories.CategoryViewModel
import resources.R
import ui.binding.FragmentHomeBinding
import data.ThemeRepository
import util.ThemePreferences
import data.BackgroundFileStore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class HomeFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentHomeBinding? = null
    private lateinit var homeViewModel: CategoryViewModel
    /**
     * Blocks a second background download while one is running. It is read on entry to
     * onBackgroundSelected, set inside its coroutine, and reset on success, failure and in
     * finally.
     */
    private var downloading = false

    private val binding: FragmentHomeBinding
        get() = _binding!!

    /**
     * Registered as a property initializer because registerForActivityResult must run before the
     * fragment is created. A null uri, as on cancel, does nothing.
     */
    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri: Uri? -> uri?.let { copyGalleryImage(it) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to this fragment, so category selection and paging state survive view recreation.
        homeViewModel = ViewModelProvider(this)[CategoryViewModel::class.java]
        _binding = FragmentHomeBinding.inflate(inflater, container, false)

        binding.content.menuButton.setOnClickListener { openLeftDrawer(it) }
        binding.startDrawer.closeButton.setOnClickListener { closeLeftDrawer(it) }
        binding.content.settingsButton.setOnClickListener { openRightDrawer(it) }
        binding.endDrawer.closeButton.setOnClickListener { closeRightDrawer(it) }

        setupNightModeSwitch()

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
        // bindCategories never runs against a cleared binding.
        homeViewModel.categories
            .observe(viewLifecycleOwner) { categories -> bindCategories(categories) }

        return binding.root
    }

    // Started once the view exists: a fast load would otherwise find no view and show nothing.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null selected category shows the "all" title.
        showCategory(homeViewModel.selectedCategory.value)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment holds no views after its view is gone.
        _binding = null
    }

    override fun onStart() {
        super.onStart()

        // onStart runs on every start, but the preference check limits the banner to one showing.
        val context = context
        // The hint banner shows on the first start only: showing it marks it seen.
        if (context != null && ThemePreferences.isHintUnseen(context)) {
            binding.content.hintBanner.root.visibility = View.VISIBLE
            ThemePreferences.markSeen(context)
            binding.content.hintBanner.root.setOnClickListener { hideBanner(it) }
            binding.content.hintBanner.openButton.setOnClickListener { hideBannerAndOpenDrawer(it) }
        }
    }

    private fun hideBanner(view: View) {
        binding.content.hintBanner.root.visibility = View.GONE
    }

    private fun hideBannerAndOpenDrawer(view: View) {
        binding.content.hintBanner.root.visibility = View.GONE
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    private fun openLeftDrawer(view: View) {
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    private fun closeLeftDrawer(view: View) {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    private fun openRightDrawer(view: View) {
        binding.drawerLayout.openDrawer(GravityCompat.END)
    }

    private fun closeRightDrawer(view: View) {
        binding.drawerLayout.closeDrawer(GravityCompat.END)
    }

    private fun setupNightModeSwitch() {
        val context = context ?: return
        // The stored value is applied before the listener is attached, so restoring the state does
        // not write the preference back.
        binding.endDrawer.nightModeSwitch.setChecked(ThemePreferences.isNightMode(context))
        binding.endDrawer.nightModeSwitch.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            this.onNightModeChanged(
                context,
                buttonView,
                isChecked
            )
        }
    }

    private fun onNightModeChanged(context: Context, buttonView: CompoundButton, isChecked: Boolean) {
        // This only stores the value; nothing here reapplies the theme.
        ThemePreferences.setNightMode(context, isChecked)
    }

    private fun bindCategories(categories: List<Category>?) {
        if (categories == null) {
            return
        }
        // The list is copied so the favorites insertion leaves the observed list untouched.
        val drawerCategories: MutableList<Category> = categories.toMutableList()
        // For example, [All, Nature, Cars] becomes [All, Favorites, Nature, Cars], where Favorites
        // carries Nature's image, o and id. With zero or one category, no favorites entry is
        // added.
        if (categories.size > 1) {
            // The favorites entry reuses the image, o and id of the second category
            val favoriteTemplate = categories[1]
            drawerCategories.add(1,
                Category(
                    favoriteTemplate.image,
                    favoriteTemplate.o,
                    favoriteTemplate.id,
                    getString(R.string.mn_cst_category_favorites)
                )
            )
        }

        // A new adapter is built on each emission and replaces the previous one.
        val adapter = CategoryAdapter(drawerCategories, this::onCategorySelected)
        binding.startDrawer.categoryList.setHasFixedSize(true)
        binding.startDrawer.categoryList.setAdapter(adapter)
    }

    private fun onCategorySelected(category: Category) {
        val activity = activity as? CallScreenThemesActivity
        activity?.showInterstitial {
            // Import is checked first. Favorites is then recognised by its localized name, not by
            // id, because it shares the id of the second category.
            if (category._import) {
                launchGalleryPicker()
            } else if (category.name == getString(R.string.mn_cst_category_favorites)) {
                loadFavorites()
            } else {
                homeViewModel.selectCategory(category)
                showCategory(homeViewModel.selectedCategory.value)
            }
            // The drawer closes inside the interstitial callback. If the activity is not a
            // CallScreenThemesActivity, nothing runs at all.
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }
    }

    private fun showCategory(category: Category?) {
        // The three repository reads run one after another on the IO dispatcher. The coroutine is
        // cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            val availableThemes = withContext(Dispatchers.IO) { ThemeRepository.getThemeList() }
            val theme = withContext(Dispatchers.IO) { ThemeRepository.getTheme() }
            val favorites = withContext(Dispatchers.IO) { ThemeRepository.getFavorites().toMutableList() }
            if (AdUtils.isFragmentUnusable(this@HomeFragment)) {
                return@launch
            }
            val adapter = ContactBackgroundAdapter(
                theme,
                availableThemes,
                favorites,
                this@HomeFragment::onBackgroundLike,
                this@HomeFragment::onBackgroundSelected
            )
            binding.content.backgroundList.setAdapter(adapter)
            binding.content.favoriteList.visibility = View.INVISIBLE
            binding.content.backgroundList.visibility = View.VISIBLE
            // collectLatest never returns while the flow is active and cancels an unfinished
            // submitData when new paging data arrives.
            homeViewModel.categoryPages.collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }
        }
        // The title is set at once, before the coroutine has loaded anything.
        if (category == null) {
            binding.content.title.setText(R.string.mn_cst_category_all)
        } else {
            binding.content.title.setText(category.generateName())
        }
    }

    private fun loadFavorites() {
        binding.content.title.setText(R.string.mn_cst_category_favorites)
        // The favorites list shows immediately, still holding any previous adapter, until the new
        // one is set below.
        binding.content.favoriteList.visibility = View.VISIBLE
        binding.content.backgroundList.visibility = View.INVISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            val availableThemes = withContext(Dispatchers.IO) { ThemeRepository.getThemeList() }
            val theme = withContext(Dispatchers.IO) { ThemeRepository.getTheme() }
            val favorites = withContext(Dispatchers.IO) { ThemeRepository.getFavorites().toMutableList() }
            if (AdUtils.isFragmentUnusable(this@HomeFragment)) {
                return@launch
            }
            val adapter = LikedBackgroundAdapter(
                theme,
                availableThemes,
                this@HomeFragment::onBackgroundDislike,
                this@HomeFragment::onBackgroundSelected
            )
            binding.content.favoriteList.setAdapter(adapter)
            binding.content.favoriteList.visibility = View.VISIBLE
            binding.content.backgroundList.visibility = View.INVISIBLE
            // The adapter receives a mutable copy taken from the repository.
            adapter.submitList(favorites)
        }
    }

    private fun onBackgroundDislike(background: Background, adapter: LikedBackgroundAdapter) {
        viewLifecycleOwner.lifecycleScope.launch {
            ThemeRepository.dislikeBackground(background)
            val favorites = withContext(Dispatchers.IO) { ThemeRepository.getFavorites() }
            // Favorites are reloaded after the removal and resubmitted, so the disliked item drops
            // out of the list.
            adapter.submitList(favorites)
        }
    }

    private fun onBackgroundLike(background: Background, liked: Boolean, adapter: ContactBackgroundAdapter, position: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            if (liked) {
                withContext(Dispatchers.IO) { ThemeRepository.likeBackground(background) }
            } else {
                withContext(Dispatchers.IO) { ThemeRepository.dislikeBackground(background) }
            }
            // The liked set is refreshed from the repository, and only the tapped row is redrawn.
            adapter.likedBackgrounds = withContext(Dispatchers.IO) { ThemeRepository.getFavorites() }
            adapter.notifyItemChanged(position)
        }
    }

    private fun onBackgroundSelected(background: Background) {
        if (downloading) {
            return
        }
        val activity = activity as? CallScreenThemesActivity
        activity?.showInterstitial {
            viewLifecycleOwner.lifecycleScope.launch {
                // If the fragment is detached, the coroutine returns before setting downloading,
                // so later taps are not blocked.
                val context = context ?: return@launch
                downloading = true
                val backgroundFile = BackgroundFileStore.getBackgroundFile(context, background)
                try {
                    setLoadingVisible(true)
                    // Download only when no non-empty copy exists yet
                    if (!backgroundFile.exists() || backgroundFile.length() <= 0L) {
                        withContext(Dispatchers.IO) {
                            // A zero-length file, such as one left by an empty response body, also
                            // triggers a fresh download.
                            val response = CallScreenThemesApi.createApi().downloadFile(background.url)
                            if (!response.isSuccessful) {
                                // A non-successful response becomes an exception whose message is
                                // the error body text, handled by the catch below.
                                throw IllegalStateException(response.errorBody()?.string())
                            }
                            // A null body writes nothing, and navigation still proceeds.
                            response.body()?.let { writeResponseToFile(it, backgroundFile.absolutePath) }
                        }
                    }
                    // Navigation runs on the main dispatcher after the IO block returns.
                    navigateToPreview(background)
                    downloading = false
                } catch (exception: Exception) {
                    Log.e("HomeFragment", "Error downloading background", exception)
                    downloading = false
                    showDownloadError()
                    // The partial file is deleted because a non-empty leftover would pass the
                    // length check and be treated as complete on the next tap.
                    try {
                        backgroundFile.delete()
                    } catch (deleteException: Exception) {
                        Log.e("HomeFragment", "", deleteException)
                    }
                } finally {
                    // This runs on every exit, including cancellation, so the spinner never stays
                    // visible.
                    setLoadingVisible(false)
                    downloading = false
                }
            }
        }
    }

    private fun copyGalleryImage(sourceUri: Uri) {
        viewLifecycleOwner.lifecycleScope.launch {
            val context = context ?: return@launch
            val cacheFile = BackgroundFileStore.getCacheFile(context)
            try {
                // copyUriToFile returns quietly when the context or input stream is missing, so
                // the preview may open on a file that was not written.
                copyUriToFile(sourceUri, cacheFile)
                navigateToPreview(
                    Background(
                        BackgroundFileStore.GALLERY,
                        cacheFile.getAbsolutePath(),
                        cacheFile.getAbsolutePath(),
                        "image",
                        1,
                        false
                    )
                )
            } catch (ioException: Exception) {
                Log.e("HomeFragment", "Error copying from gallery", ioException)
                Toast.makeText(
                    requireContext(),
                    R.string.mn_cst_copy_from_gallery_error,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    private fun launchGalleryPicker() {
        val context = requireContext()
        // When the system photo picker is unavailable, ads are suppressed first. The picker launch
        // happens in both cases.
        if (!ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(context)) {
            AdUtils.suppressAds()
        }
        pickImageLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    private fun navigateToPreview(background: Background) {
        // findNavController and navigate are skipped when the fragment can no longer be used.
        if (AdUtils.isFragmentUnusable(this@HomeFragment)) {
            return
        }
        findNavController().navigate(
            R.id.action_nav_home_to_nav_preview,
            bundleOf("background" to background)
        )
    }

    private fun setLoadingVisible(visible: Boolean) {
        if (AdUtils.isFragmentUnusable(this@HomeFragment)) {
            return
        }
        binding.content.progress.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    private fun showDownloadError() {
        if (AdUtils.isFragmentUnusable(this@HomeFragment)) {
            return
        }
        Toast.makeText(context, R.string.mn_cst_error_downloading_theme_file, Toast.LENGTH_LONG).show()
    }

    /**
     * This switches to the IO dispatcher itself, so callers may invoke it from the main thread.
     * Each pass writes only the bytes read: a 10000-byte image is written as 4096, 4096 and 1808
     * bytes before read returns -1.
     */
    private suspend fun copyUriToFile(sourceUri: Uri, targetFile: File) = withContext(Dispatchers.IO) {
        val context = context ?: return@withContext null
        val contentResolver = context.contentResolver ?: return@withContext null
        // A null stream from openInputStream leaves the target file untouched and raises no error.
        contentResolver.openInputStream(sourceUri)?.use { input ->
            FileOutputStream(targetFile).use { output ->
                val buffer = ByteArray(4096)
                var read: Int
                while ((input.read(buffer).also { read = it }) != -1) {
                    output.write(buffer, 0, read)
                }
            }
        }
    }

    @Throws(IOException::class)
    private fun writeResponseToFile(body: ResponseBody, targetFilePath: String) {
        body.byteStream().use { inputStream ->
            val targetFile = FileOutputStream(targetFilePath)
            targetFile.use { outputStream ->
                val bufferSize = 4096
                val buffer = ByteArray(bufferSize)
                var bytesRead: Int
                while ((inputStream.read(buffer).also { bytesRead = it }) != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }
            }
        }
    }

    companion object
}
