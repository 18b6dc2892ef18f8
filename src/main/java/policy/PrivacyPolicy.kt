package policy

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.pj.remotecontrol.mouseapp.R

/** Opens the app's privacy policy in the browser. */
object PrivacyPolicy {
    fun open(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.privacy_policy_url)))
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
