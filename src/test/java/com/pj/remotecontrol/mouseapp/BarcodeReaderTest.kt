/*
 * Robolectric tests that drive the barcode reader activity through its camera and gallery flows
 * and check the screen it moves to, the fields it shows and the toasts it raises. withReader
 * launches the activity and runs each check on it. scan and pick answer the activity-for-result
 * that a button click starts. image draws a real QR bitmap into a cache file, so gallery decoding
 * runs on genuine pixels. Results are read back through the nav controller's current destination
 * and the texts of views found by id.
 */
package com.pj.remotecontrol.mouseapp

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.res.DrawableIds
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import io.github.g00fy2.quickie.ScanQRCode
import org.greenrobot.barcodereader.BarcodeReaderMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Native graphics mode makes the pixel writes and PNG compression of the drawn QR images real.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BarcodeReaderTest : AppTest() {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun withReader(block: (BarcodeReaderMainActivity) -> Unit) {
        ActivityScenario.launch(BarcodeReaderMainActivity::class.java).use { scenario ->
            idle()
            scenario.onActivity(block)
        }
    }

    private fun BarcodeReaderMainActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_qr_reader) as NavHostFragment)
            .navController.currentDestination!!.id

    /** Answers the camera scanner the camera fragment started with [resultCode] and [value]. */
    private fun BarcodeReaderMainActivity.scan(resultCode: Int, value: String? = null) {
        click(R.id.llSelectCamera)
        // The click starts the scanner for a result; the last started request gives the intent to
        // answer.
        val request = shadowOf(this).nextStartedActivityForResult
        shadowOf(this).receiveResult(request.intent, resultCode, Intent().putExtra(ScanQRCode.EXTRA_RESULT_VALUE, value))
        idle()
    }

    /** An image file holding a QR code of [text], or only white when [text] is null. */
    private fun image(text: String?): Uri {
        val size = 300
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        if (text != null) {
            val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
            // QRCodeWriter returns a size-by-size matrix; only its set modules turn black, and
            // everything else keeps the white from eraseColor.
            for (x in 0 until size) for (y in 0 until size) if (matrix[x, y]) bitmap.setPixel(x, y, Color.BLACK)
        }
        // The name is keyed on the text's hash, so different texts mostly get different files;
        // null hashes to 0.
        val file = File(app.cacheDir, "code_${text.hashCode()}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** Picks [uri] in the gallery and waits for the result screen to decode it. */
    private fun BarcodeReaderMainActivity.pick(uri: Uri) {
        click(R.id.llSelectGallery)
        val request = shadowOf(this).nextStartedActivityForResult
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        settle()
    }

    private fun BarcodeReaderMainActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun cameraScanShowsTheCodeToCopyAndOpen() = withReader { activity ->
        activity.scan(Activity.RESULT_OK, "https://example.com/remote")
        assertEquals(R.id.navBarcodeCameraResultFragment, activity.destination())
        assertEquals("https://example.com/remote", activity.text(R.id.tvResult))
        activity.click(R.id.btnCopy)
        assertEquals("https://example.com/remote", app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        activity.click(R.id.btnOpen)
        val open = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals(Uri.parse("https://example.com/remote"), open.data)
    }

    @Test
    fun cancelledOrRefusedScansGoBackWithTheReason() = withReader { activity ->
        activity.scan(Activity.RESULT_CANCELED)
        // Cancel and missing permission each show their own toast and leave the user on the source
        // selection screen.
        assertEquals("User canceled", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.navSelectSourceFragment, activity.destination())
        activity.scan(ScanQRCode.RESULT_MISSING_PERMISSION)
        assertEquals("Missing permission", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.navSelectSourceFragment, activity.destination())
    }

    @Test
    fun galleryImageIsDecodedWithItsTypeAndIcon() = withReader { activity ->
        activity.pick(image("https://example.com/remote"))
        assertEquals(R.id.navBarcodeReaderResultFragment, activity.destination())
        assertEquals(app.getString(R.string.mn_barcode_website), activity.text(R.id.typeTv))
        assertTrue(activity.text(R.id.contentTv).contains("https://example.com/remote"))
        // createdFromResId compares the resource the icon was loaded from, so the check holds
        // however the drawable is scaled.
        assertEquals(DrawableIds.mn_barcode_ic_web, shadowOf(activity.findViewById<ImageView>(R.id.typeIv)!!.drawable).createdFromResId)
    }

    @Test
    fun eachKindOfCodeGetsItsOwnTypeAndFields() {
        // Each entry pairs a code with a list: first the expected type string, then the texts the
        // content must contain.
        val kinds = listOf(
            "WIFI:S:Home;T:WPA;P:secret;;" to listOf(R.string.mn_barcode_wifi, "Home", "secret"),
            "tel:+15551234" to listOf(R.string.mn_barcode_phone, "+15551234"),
            "MECARD:N:Ada Lovelace;TEL:+15550000;;" to listOf(R.string.mn_barcode_contact, "Ada Lovelace", "+15550000"),
            "just some words" to listOf(R.string.mn_barcode_text, "just some words"),
        )
        // Each code gets a fresh activity, so one decode leaves no state for the next; the raw
        // code is the failure message, naming which kind failed.
        for ((code, expected) in kinds) withReader { activity ->
            activity.pick(image(code))
            assertEquals(app.getString(expected[0] as Int), activity.text(R.id.typeTv))
            expected.drop(1).forEach { assertTrue(code, activity.text(R.id.contentTv).contains(it as String)) }
        }
    }

    @Test
    fun leavingBeforeThePickedImageIsReadShowsNothing() = withReader { activity ->
        activity.click(R.id.llSelectGallery)
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(image("https://example.com/remote")))
        idle()
        // Waits in real time, not looper time, before pressing back; the test then expects the
        // source screen and not a result screen.
        Thread.sleep(1_000)
        // Back is pressed and the nav host's pending fragment transactions run at once, so the pop
        // is complete before the final destination check.
        activity.onBackPressedDispatcher.onBackPressed()
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_qr_reader) as NavHostFragment)
            .childFragmentManager.executePendingTransactions()
        settle()
        assertEquals(R.id.navSelectSourceFragment, activity.destination())
    }

    @Test
    fun imagesWithoutACodeOrUnreadableOnesGoBackAsNotFound() = withReader { activity ->
        activity.pick(image(null))
        assertEquals(app.getString(R.string.mn_barcode_qr_not_found), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.navSelectSourceFragment, activity.destination())
        // Clearing toasts means the second assertion can see only a toast from the second pick.
        ShadowToast.reset()
        activity.pick(Uri.fromFile(File(app.cacheDir, "missing.png")))
        assertEquals(app.getString(R.string.mn_barcode_qr_not_found), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.navSelectSourceFragment, activity.destination())
    }
}
