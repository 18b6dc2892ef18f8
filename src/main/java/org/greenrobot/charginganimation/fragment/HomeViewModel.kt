/*
 * Loads the charging-animation list once, when the view model is created, and exposes it as a
 * Result state flow, plus a boolean flow that is true while a load runs. The init block launches
 * loadAnimations in viewModelScope. That call maps an unsuccessful response or any exception to a
 * failure and clears the progress flag in finally before the result is emitted.
 */
package org.greenrobot.charginganimation.fragment

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import network.ApiClient
import org.greenrobot.charginganimation.model.Animation

class HomeViewModel : ViewModel() {
    /**
     * Starts true so observers show progress even before the launched coroutine begins.
     */
    private val _loadProgressStatus = MutableStateFlow(true)
    val loadProgressStatus = _loadProgressStatus.asStateFlow()

    /**
     * The initial empty success looks like a finished load with no animations, so
     * loadProgressStatus is what tells the two apart.
     */
    private val _animations: MutableStateFlow<Result<List<Animation>>> = MutableStateFlow(
        Result.success(emptyList())
    )
    val animations: StateFlow<Result<List<Animation>>> = _animations.asStateFlow()

    init {
        fetchAnimations()
    }

    private fun fetchAnimations() {
        viewModelScope.launch {
            _animations.emit(loadAnimations())
        }
    }

    private suspend fun loadAnimations(): Result<List<Animation>> {
        _loadProgressStatus.emit(true)
        return try {
            val res = ApiClient.getService().getAnimations()
            if (res.isSuccessful) {
                // A successful response with a null body throws here, and the catch below turns
                // that into a failure.
                Result.success(res.body()!!)
            } else {
                Log.e("CHARGING_ANIM_TAG", "Error loading charging animations: ${res.errorBody()?.string()}")
                Result.failure(IllegalStateException("Response unsuccessful"))
            }
        } catch (e: Exception) {
            Log.e("CHARGING_ANIM_TAG", "Failure loading charging animations", e)
            Result.failure(e)
        } finally {
            _loadProgressStatus.emit(false)
        }
    }
}
