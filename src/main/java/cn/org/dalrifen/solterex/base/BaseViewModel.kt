/*
 * Holds UI state and message LiveData on an AndroidViewModel built with the application context
 * from DSApplication. Only read-only LiveData is exposed, while the mutable backing fields stay
 * private.
 */
package cn.org.dalrifen.solterex.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.org.dalrifen.solterex.DSApplication
import util.events.UiEvent
import util.events.UiState

class BaseViewModel : AndroidViewModel(DSApplication.appContext as Application) {

    private val mutableUiState = MutableLiveData<UiState>()

    /**
     * UI状态
     */
    val uiState: LiveData<UiState> = mutableUiState.asLiveData()

    private val mutableMessage = MutableLiveData<UiEvent>()

    /**
     * 提示信息
     */
    val message = mutableMessage.asLiveData()

    fun clearState() {}
}
