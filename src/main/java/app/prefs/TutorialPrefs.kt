package app.prefs

import android.content.Context
import app.tutorial.TutorialType

/** Which module the home popup presents: an index into [TutorialType.entries], taking turns. */
class TutorialPrefs private constructor() {

    fun getSelectedIndex(context: Context): Int = prefs(context).getInt(KEY_INDEX, 0)

    /** The next popup presents the next module. */
    fun moveToNext(context: Context) {
        val next = (getSelectedIndex(context) + 1) % TutorialType.getEntries().size
        prefs(context).edit().putInt(KEY_INDEX, next).apply()
    }

    private fun prefs(context: Context) = context.getSharedPreferences("mn_tutorial_popup", Context.MODE_PRIVATE)

    companion object {
        private const val KEY_INDEX = "selected_index"

        @JvmField
        val instance = TutorialPrefs()
    }
}
