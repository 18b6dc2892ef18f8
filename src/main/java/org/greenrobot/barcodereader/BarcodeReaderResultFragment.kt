/*
 * Shows the result of a barcode read. If the shared view model holds an image Uri, the image is
 * scanned off the main thread with ML Kit for QR, Aztec and Code 128 codes, and the decoded fields
 * fill the result layout. With no Uri, the view model's text is shown as plain text. setupView
 * runs from onViewCreated and wires the share, download and back buttons; the binding exists only
 * between onCreateView and onDestroyView. Saving copies the Uri's content into the app's files
 * directory before passing the file to the gallery helper, while empty or failed scans post a
 * message and navigate up.
 */
package org.greenrobot.barcodereader

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import org.greenrobot.barcodereader.databinding.ResultBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import barcode.BarcodeViewModel
import app.res.DrawableIds
import reader.R
import app.ads2.AdUtils
import app.ads2.GalleryUtils
import app.ads2.PermissionUtils
import app.ads2.ShareUtils
import ui.bind
import java.io.File
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BarcodeReaderResultFragment : Fragment() {

    /**
     * Shared with the host activity; it supplies selectedUri and text and receives showMessage
     * calls.
     */
    private val viewModel: BarcodeViewModel by activityViewModels()
    private var binding: ResultBinding? = null
    /**
     * Read by updateUi, so it must be set before each updateUi call; it stays 0 until
     * processBarcodes or the text branch of setupView assigns it.
     */
    @DrawableRes
    private var iconRes: Int = 0

    /**
     * Appends one "label : value" line per field for every barcode into a single string, but the
     * icon and type label are overwritten on each pass, so with two barcodes, a URL then a phone,
     * the screen shows both texts under the phone icon and label.
     */
    private fun processBarcodes(barcodes: List<Barcode>) {
        var barcodeType = getString(R.string.mn_barcode_text)
        var item = ""

        barcodes.forEach { barcode ->
            when (barcode.valueType) {
                Barcode.TYPE_CONTACT_INFO -> {
                    // A field that is null, at any step of the safe-call chain, is concatenated as
                    // the literal text "null". Only the first phone and the first address line are
                    // used.
                    item += getString(R.string.mn_barcode_title) + " : " + barcode.contactInfo?.title + "\n"
                    item += getString(R.string.mn_barcode_name) + " : " + barcode.contactInfo?.name?.formattedName + "\n"
                    item += getString(R.string.mn_barcode_phone_number) + " : " + barcode.contactInfo?.phones?.firstOrNull()?.number + "\n"
                    item += getString(R.string.mn_barcode_address) + " : " + barcode.contactInfo?.addresses?.firstOrNull()?.addressLines?.firstOrNull() + "\n"

                    iconRes = DrawableIds.mn_barcode_ic_contact_mirrored
                    barcodeType = getString(R.string.mn_barcode_contact)
                }
                Barcode.TYPE_PHONE -> {
                    item += getString(R.string.mn_barcode_phone_number) + " : " + barcode.phone?.number + "\n"

                    iconRes = DrawableIds.mn_barcode_ic_phone
                    barcodeType = getString(R.string.mn_barcode_phone)
                }
                Barcode.TYPE_URL -> {
                    item += getString(R.string.mn_barcode_title) + " : " + barcode.url?.title + "\n"
                    item += getString(R.string.mn_barcode_url) + " : " + barcode.url?.url + "\n"

                    iconRes = DrawableIds.mn_barcode_ic_web
                    barcodeType = getString(R.string.mn_barcode_website)
                }
                Barcode.TYPE_WIFI -> {
                    item += getString(R.string.mn_barcode_ssid) + " : " + barcode.wifi?.ssid + "\n"
                    item += getString(R.string.mn_barcode_password) + " : " + barcode.wifi?.password + "\n"

                    iconRes = DrawableIds.mn_barcode_ic_wifi
                    barcodeType = getString(R.string.mn_barcode_wifi)
                }
                else -> {
                    // Any value type not matched above, such as plain text or email, falls here
                    // and shows displayValue.
                    item += getString(R.string.mn_barcode_text) + " : " + barcode.displayValue + "\n"

                    iconRes = DrawableIds.mn_barcode_ic_text_mirrored
                    barcodeType = getString(R.string.mn_barcode_text)
                }
            }
        }

        // Runs on the thread that delivers the ML Kit success callback and writes directly to the
        // views.
        updateUi(item, barcodeType)
    }

    /**
     * Errors are printed and rethrown, so a partial copy is not saved to the gallery.
     */
    private fun copyStream(input: InputStream, to: File) {
        try {
            // use closes the output file even when a write throws, before the catch below sees the
            // error.
            to.outputStream().use { out ->
                val buffer = ByteArray(4 * 1024)
                var bytesRead: Int
                // Copies 4 KiB at a time; read returns -1 at end of stream, which ends the loop.
                while (input.read(buffer).also { bytesRead = it } > 0) {
                    out.write(buffer, 0, bytesRead)
                }
                out.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Rethrowing lets copyToFilesDir's catch turn the failure into null, so saveImage
            // stops before the gallery step.
            throw e
        }
    }

    private fun updateUi(item: String?, barcodeType: String?) {
        val date = currentDate()
        val time = currentTime()
        // Date and time come from two separate Date() calls, formatted with the device's default
        // locale.
        requireBinding().dateTv.text = date
        requireBinding().timeTv.text = time

        requireBinding().typeIv.setImageResource(iconRes)
        requireBinding().contentTv.text = item
        requireBinding().typeTv.text = barcodeType
    }

    private fun requireBinding(): ResultBinding {
        // Throws NullPointerException if called before onCreateView or after onDestroyView.
        return binding!!
    }

    private fun currentDate(): String {
        val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        return sdf.format(Date())
    }

    private fun currentTime(): String {
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        return sdf.format(Date())
    }

    private fun copyToFilesDir(context: Context, uri: Uri): File? {
        return try {
            val baseDir = context.filesDir.canonicalFile
            // File(...).name keeps only the last path segment of the provider's display name, so
            // "a/b.png" becomes "b.png".
            val name = File(getDisplayName(context, uri)).name
            val to = File(baseDir, name).canonicalFile
            // The canonical check rejects names that resolve outside filesDir: ".." survives the
            // step above, but File(baseDir, "..") resolves to baseDir's parent, so require throws
            // and the method returns null.
            require(to.parentFile == baseDir) { "Invalid display name" }
            context.contentResolver.openInputStream(uri)?.use { input ->
                copyStream(input, to)
            }
            // A file with the same name in filesDir is overwritten, because outputStream truncates
            // it.
            to
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun getDisplayName(context: Context, uri: Uri): String {
        // A null cursor, a missing display-name column or a null value all throw; copyToFilesDir
        // catches these and returns null.
        return checkNotNull(context.contentResolver.query(uri, null, null, null, null))
            .let { cursor ->
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                cursor.moveToFirst()
                val value = cursor.getString(index)
                cursor.close()
                value!!
            }
    }

    private fun saveImage(uri: Uri) {
        // The context is captured before the coroutine starts, so the IO work does not call
        // requireContext later.
        val context = context ?: return

        // viewLifecycleOwner's scope cancels this work when the view is destroyed; the file copy
        // runs on the IO dispatcher.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val file = copyToFilesDir(context, uri) ?: return@launch
            // A null result from the gallery helper ends the coroutine silently, with no toast.
            GalleryUtils.saveImage(context, file) ?: return@launch

            withContext(Dispatchers.Main) {
                // The toast is shown only while the fragment is still usable, since the copy can
                // outlast the screen.
                if (!AdUtils.isFragmentUnusable(this@BarcodeReaderResultFragment)) {
                    Toast
                        .makeText(context, R.string.mn_barcode_image_saved, Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    private fun setupView() {
        // Read once, so every click handler below uses the Uri present at setup time.
        val uri = viewModel.selectedUri

        with(requireBinding()) {
            shareTv.bind {
                if (uri == null) return@bind;
                ShareUtils.shareUri(requireContext(), uri)
            }

            downloadTv.bind {
                // The save is gated on the storage permission, and it is skipped when there is no
                // image.
                PermissionUtils.checkWriteStoragePermission {
                    if (uri == null) return@checkWriteStoragePermission

                    saveImage(uri)
                }
            }

            imageIv.setImageURI(uri)
            generateAgainTv.bind {
                findNavController().navigateUp()
            }

            // A null Uri means the result is text held in the view model, not an image to scan.
            if (uri == null) {
                // text
                val text = viewModel.text
                iconRes = DrawableIds.mn_barcode_ic_text
                val barcodeType = getString(R.string.mn_barcode_text)
                updateUi(text, barcodeType)
            } else {
                // barcode
                scanImage(uri)
            }
        }
    }

    private fun scanImage(uri: Uri) {
        val activity = activity ?: return

        // The fragment's lifecycleScope outlives the view, so the ML Kit listeners check usability
        // before they touch views or navigation.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val inputImage = InputImage.fromFilePath(activity, uri)

                val optionsBuilder = BarcodeScannerOptions.Builder()
                val optionsBuilderWithFormats = optionsBuilder.setBarcodeFormats(
                    Barcode.FORMAT_QR_CODE,
                    Barcode.FORMAT_AZTEC,
                    Barcode.FORMAT_CODE_128
                )
                val options = optionsBuilderWithFormats.build()

                // The client is closed in the complete listener, which runs after either the
                // success or the failure listener.
                val barcodeScanner = BarcodeScanning.getClient(options)
                barcodeScanner
                    .process(inputImage)
                    .addOnSuccessListener { barcodes ->
                        // The screen may be gone when the scan ends. An image without a code is
                        // not found.
                        if (AdUtils.isFragmentUnusable(this@BarcodeReaderResultFragment)) return@addOnSuccessListener
                        if (barcodes.isNotEmpty()) {
                            processBarcodes(barcodes)
                        } else {
                            viewModel.showMessage(getString(R.string.mn_barcode_qr_not_found))
                            findNavController().navigateUp()
                        }
                    }
                    .addOnFailureListener {
                        if (AdUtils.isFragmentUnusable(this@BarcodeReaderResultFragment)) return@addOnFailureListener
                        viewModel.showMessage(getString(R.string.mn_barcode_qr_not_found))
                        findNavController().navigateUp()
                    }
                    .addOnCompleteListener { barcodeScanner.close() }
            } catch (e: Exception) {
                e.message?.let {
                    Log.e("BarcodeReader", it)
                }

                withContext(Dispatchers.Main) {
                    // This waits 1.5 s on the main thread, then posts the message and navigates
                    // up, as the failure listener does.
                    delay(1500L)
                    viewModel.showMessage(getString(R.string.mn_barcode_qr_not_found))
                    findNavController().navigateUp()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = ResultBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupView relies on the binding, so it must run after onCreateView has set it.
        setupView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so the fragment holds no views after they are destroyed; any
        // later requireBinding call throws.
        binding = null
    }

}
