package data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.paperdb.Paper
import org.greenrobot.callscreenthemes.model.Background
import org.greenrobot.callscreenthemes.model.Theme

/**
 * The applied call themes (one per contact, and the global one with no contact) and the liked
 * backgrounds, kept in the module's Paper store.
 */
object ThemeRepository {
    private const val BOOK = "call_screen_themes"
    private const val KEY_THEMES = "themes"
    private const val KEY_FAVORITES = "favorites"
    private val gson = Gson()

    private fun themes(): List<Theme> = read(KEY_THEMES, object : TypeToken<List<Theme>>() {})

    private fun <T> read(key: String, type: TypeToken<List<T>>): List<T> =
        Paper.book(BOOK).read<String>(key)?.let { gson.fromJson<List<T>>(it, type.type) } ?: emptyList()

    private fun write(key: String, value: List<Any>) {
        Paper.book(BOOK).write(key, gson.toJson(value))
    }

    /** The themes of contacts. */
    fun getThemeList(): List<Theme> = themes().filter { it.contactId != null }

    /** The theme of every other caller. */
    fun getTheme(): Theme? = themes().firstOrNull { it.contactId == null }

    /** The theme that uses [background], if any. */
    fun findTheme(background: Background): Theme? = themes().firstOrNull { it.background == background }

    /** The theme of contact [contactId], else the global theme. */
    fun findTheme(contactId: String?): Theme? =
        themes().firstOrNull { contactId != null && it.contactId == contactId } ?: getTheme()

    /** Applies [theme] to its contact (or to all callers), replacing the one it had. */
    fun saveTheme(theme: Theme) = write(KEY_THEMES, themes().filter { it.contactId != theme.contactId } + theme)

    fun deleteTheme(contactId: String?) = write(KEY_THEMES, themes().filter { it.contactId != contactId })

    fun getFavorites(): List<Background> = read(KEY_FAVORITES, object : TypeToken<List<Background>>() {})

    fun likeBackground(background: Background) {
        val favorites = getFavorites()
        if (background !in favorites) write(KEY_FAVORITES, favorites + background)
    }

    fun dislikeBackground(background: Background) = write(KEY_FAVORITES, getFavorites() - background)
}
