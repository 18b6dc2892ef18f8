package app.callbacks

import app.themes.ContactBackgroundAdapter
import app.themes.LikedBackgroundAdapter
import org.greenrobot.callscreenthemes.model.Background

/** A background's like toggled: the background, its new liked state, the adapter and the row. */
typealias LikeCallback = (Background, Boolean, ContactBackgroundAdapter, Int) -> Unit

/** A background removed from the favourites shown by the adapter. */
typealias DislikeCallback = (Background, LikedBackgroundAdapter) -> Unit
