/* Stand-in for the quickie QR scanner: the camera is a device that is not here. ScanQRCode starts
 * QRScannerActivity and turns the activity result it receives into a QRResult; the stand-in
 * activity has no camera and ends at once with RESULT_CANCELED. */
package io.github.g00fy2.quickie

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class ScanQRCode : ActivityResultContract<Nothing?, QRResult>() {
    override fun createIntent(context: Context, input: Nothing?): Intent = Intent(context, QRScannerActivity::class.java)

    override fun parseResult(resultCode: Int, intent: Intent?): QRResult = when (resultCode) {
        Activity.RESULT_OK -> QRResult.QRSuccess(QRContent(intent?.getStringExtra(EXTRA_RESULT_VALUE)))
        RESULT_MISSING_PERMISSION -> QRResult.QRMissingPermission
        RESULT_ERROR -> QRResult.QRError(intent?.getSerializableExtra(EXTRA_RESULT_EXCEPTION) as? Exception ?: Exception("Scanner error"))
        else -> QRResult.QRUserCanceled
    }

    companion object {
        const val EXTRA_RESULT_VALUE = "quickie-value"
        const val EXTRA_RESULT_EXCEPTION = "quickie-exception"
        const val RESULT_MISSING_PERMISSION = Activity.RESULT_FIRST_USER + 1
        const val RESULT_ERROR = Activity.RESULT_FIRST_USER + 2
    }
}

open class QRContent(val rawValue: String?)

sealed class QRResult {
    class QRSuccess(val content: QRContent) : QRResult()
    object QRUserCanceled : QRResult()
    object QRMissingPermission : QRResult()
    class QRError(val exception: Exception) : QRResult()
}
