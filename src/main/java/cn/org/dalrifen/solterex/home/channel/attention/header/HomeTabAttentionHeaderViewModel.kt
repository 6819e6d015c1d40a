/*
 * Loads the user's subscribed topic list once, when the ViewModel is created, and publishes it
 * through recommendTopics as a Resource. A successful response becomes Data, and a failed one
 * becomes ErrorState with its code and message. Any exception thrown in the coroutine reaches
 * ErrorHandler, which also posts an ErrorState.
 */
package cn.org.dalrifen.solterex.home.channel.attention.header

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiClient
import app.content.RecommendListResult
import cn.org.dalrifen.solterex.base.Data
import cn.org.dalrifen.solterex.base.ErrorState
import cn.org.dalrifen.solterex.base.Resource
import cn.org.dalrifen.solterex.network.kt.EmptyRequestBody
import cn.org.dalrifen.solterex.network.rxjava.ApiException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class HomeTabAttentionHeaderViewModel : ViewModel() {
    // 使用 Resource 类来封装数据状态
    val recommendTopics = MutableLiveData<Resource<RecommendListResult>>()

    init {
        getRecommendTopicList()
    }

    fun getRecommendTopicList() {
        // viewModelScope runs on the main dispatcher, so value can be set directly, and it cancels
        // the request when the ViewModel is cleared. The handler is installed under the
        // exception-handler key so uncaught failures in this launch go to it.
        viewModelScope.launch(ErrorHandler(CoroutineExceptionHandler.Key, this)) {
            val result = ApiClient.getInstance().getContentService().queryMySubscribeTopics(EmptyRequestBody())

            if (result.isSuccess) {
                // 成功时，使用 Data 类
                recommendTopics.value = Data(result.body)
            } else {
                // 失败时，使用 ErrorState 类
                recommendTopics.value = ErrorState(result.code, result.msg)
            }
        }
    }

    class ErrorHandler(
        key: CoroutineExceptionHandler.Key,
        private val viewModel: HomeTabAttentionHeaderViewModel
    ) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // 异常时，也使用 ErrorState 类来描述错误
            val errorInfo = ApiException.getErrorInfo(exception)
            viewModel.recommendTopics.value =
                ErrorState(errorInfo.first, errorInfo.second)
        }
    }
}
