package org.greenrobot.rate

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ads2.RemoteConfigHelper
import com.pj.remotecontrol.mouseapp.R

/**
 * The rate prompt: a five-star dialog. A rating of at least remote config
 * `rate_min_for_store_redirect` stars opens the app's store page. [callback] gets (rated,
 * sent to the store, stars); a dismissed prompt gives (false, false, 0).
 */
class RatePrompt private constructor(
    private val activity: FragmentActivity,
    private val callback: (Boolean, Boolean, Int) -> Unit,
) {
    /** Counts a trigger of [tag] and shows the prompt on every [every]th one, unless already rated. */
    fun countAndShow(tag: String, every: Int) {
        if (RateCounterHelper.increment(activity, tag) % every == 0) show(false)
    }

    /** Shows the prompt; [force] shows it also to a user who has rated. */
    fun show(force: Boolean) {
        if (!force && RateCounterHelper.isRated(activity)) return
        val ratingBar = RatingBar(activity).apply {
            numStars = 5
            stepSize = 1f
        }
        var answered = false
        AlertDialog.Builder(activity)
            .setTitle(R.string.rate_title)
            .setView(ratingBar)
            .setPositiveButton(R.string.rate_submit) { _, _ ->
                answered = true
                onRated(ratingBar.rating.toInt())
            }
            .setNegativeButton(R.string.rate_later, null)
            .setOnDismissListener { if (!answered) callback(false, false, 0) }
            .show()
    }

    private fun onRated(stars: Int) {
        RateCounterHelper.setRated(activity)
        val toStore = stars >= RemoteConfigHelper.getLong(activity, "rate_min_for_store_redirect")
        if (toStore) {
            val uri = Uri.parse("market://details?id=${activity.packageName}")
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")))
            }
        }
        callback(true, toStore, stars)
    }

    companion object {
        fun from(fragment: Fragment, callback: (Boolean, Boolean, Int) -> Unit) = RatePrompt(fragment.requireActivity(), callback)

        fun from(activity: FragmentActivity, callback: (Boolean, Boolean, Int) -> Unit) = RatePrompt(activity, callback)
    }
}
