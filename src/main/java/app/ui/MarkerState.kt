/*
 * A Marker whose index is not stored but computed by calling a function kept in Compose state.
 * Assigning a new function changes the index and notifies composables that read it. The companion
 * Saver stores the id, the offset and the current index value.
 */
package app.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver

class MarkerState(
    id: Int,
    offset: Float,
    value: () -> Int
) : Marker(id, offset) {

    var valueState = mutableStateOf(value)

    /**
     * The lambda is called again on every read, so index always reflects the current function.
     */
    override val index: Int
        get() = valueState.value()

    companion object {
        // Saves id, offset clamped to [-0.5, 0.5] and the current index
        private val SAVER: Saver<MarkerState, List<Any?>> = Saver(
            save = { state ->
                listOf(state.id, state.offset.coerceIn(-.5f, .5f), state.index)
            },
            restore = { list ->
                val id = list[0] as Int
                val offset = list[1] as Float
                MarkerState(
                    id = id,
                    offset = offset,
                    value = {
                        list[2] as Int
                    }
                )
            }
        )

        // For rememberSaveable: a restored marker's index is fixed to the saved number until
        // valueState is given a new function.
        fun getSaver() = SAVER
    }
}
