/*
 * Fragment helpers: a lambda click listener, and a flow collector tied to the view lifecycle that
 * starts again on each return to STARTED and stops when the view stops.
 */
package x7

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun View.click(onClick: (View) -> Unit) = setOnClickListener(onClick)

/** Collects [flow] while the fragment's view is started. */
fun <T> Fragment.observe(flow: Flow<T>, onEach: (T) -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { onEach(it) }
        }
    }
}
