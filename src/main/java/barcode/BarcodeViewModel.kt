package barcode

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The barcode reader's shared state, scoped to its activity: the picked image, the camera's last
 * result and the messages the activity shows as toasts.
 */
class BarcodeViewModel : ViewModel() {
    /** The gallery image to decode; null when the result screen shows [text] instead. */
    var selectedUri: Uri? = null
    /** A code's text to show without an image. */
    var text: String? = null
    var scanResult: String? = null
        private set

    private val _messages = MutableLiveData<String>()
    val messages: LiveData<String> = _messages

    fun saveResult(result: String) {
        scanResult = result
    }

    fun showMessage(message: String) {
        _messages.value = message
    }
}
