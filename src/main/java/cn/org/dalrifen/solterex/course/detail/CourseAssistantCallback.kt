/*
 * Handles the response of the assistant popup trigger request, and does nothing when it succeeds.
 */
package cn.org.dalrifen.solterex.course.detail

import app.presenter.ApiCallback
import app.device.ApiResponse

class CourseAssistantCallback : ApiCallback<ApiResponse>(0) {
    override fun onSuccess(response: ApiResponse) {
    }
}
