/*
 * Applies an experience-course response on the main dispatcher and returns the launched job.
 */
package cn.org.dalrifen.solterex.course.detail

import app.device.ApiResponse2
import cn.org.dalrifen.solterex.course.detail.evaluate.ExperienceDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Stores the experience-course task info on the activity and shows the popup when the response asks for it
internal fun CoroutineScope.launchCourseExperienceCheck(activity: CourseDetailActivity, response: ApiResponse2<CourseExperienceBean>): Job {
    return launch(Dispatchers.Main) {
        val body = response.body
        // A null body leaves the activity's fields unchanged and shows no dialog.
        if (body != null) {
            activity.authGetCourseTaskTitle = body.authGetCourseTaskTitle
            val authGetCourseTaskTime = body.authGetCourseTaskTime
            // The time is multiplied by 1000, so 30 becomes 30000; a missing value becomes 0.
            activity.authGetCourseTaskTime = if (authGetCourseTaskTime != null) authGetCourseTaskTime * 1000 else 0
            // Only an explicit true shows the dialog; null and false skip it.
            if (body.showPopup == true) {
                // Uses the title that was just stored on the activity.
                ExperienceDialog(activity, activity.authGetCourseTaskTitle).showDialog()
            }
        }
    }
}
