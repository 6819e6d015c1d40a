/*
 * Handles the survey popup record save response and ignores its result.
 */
package cn.org.dalrifen.solterex.course.detail

import app.presenter.ApiCallback
import app.device.ApiResponse

class SaveSurveyCallback : ApiCallback<ApiResponse>(0) {
    override fun onSuccess(response: ApiResponse) {
    }
}
