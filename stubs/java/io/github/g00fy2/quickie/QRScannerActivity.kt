/* Stand-in for quickie's scanner screen (see ScanQRCode): there is no camera, so it ends at once. */
package io.github.g00fy2.quickie

import android.app.Activity
import android.os.Bundle

class QRScannerActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
