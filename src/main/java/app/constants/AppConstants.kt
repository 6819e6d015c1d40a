/*
 * Compile-time constants: one error code, two integer codes and two text labels.
 */
package app.constants

class AppConstants {
    companion object {
        const val ERROR_CODE = -100
        const val CODE_ONE = 1
        const val CODE_FIVE = 5
        const val TEXT_EXPOSURE = "曝光"
        const val TEXT_CLICK = "点击"
    }
}
