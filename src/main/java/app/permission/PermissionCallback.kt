package app.permission

/**
 * What [PermissionRequester.requestPermissions] tells its caller: onRequest just before the system
 * dialog is shown, then onAllGranted when nothing is missing, or onDenied with the split lists.
 */
interface PermissionCallback {
    /** Every asked permission is granted (also when none had to be asked). */
    fun onAllGranted()

    /** At least one permission was refused; [result] holds the granted, denied and "never ask" lists. */
    fun onDenied(result: PermissionResult)

    /** The system dialog is about to be shown for the permissions still missing. */
    fun onRequest()
}
