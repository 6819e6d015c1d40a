/*
 * Routes the chat fragment's microphone and camera actions through a runtime permission check. If
 * the permission is already held, the action runs at once. Otherwise the system is asked, and the
 * result is later dispatched by request code to either the action or the denial handler.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

/**
 * Wrapper class to dispatch permissions requests and results to target methods.
 */
final class ChatFragmentPermissionsDispatcher {
    /**
     * Request codes 1 and 2 tell the two pending requests apart when results come back.
     */
    private static final int REQUEST_RECORD_AUDIO = 1;
    private static final int REQUEST_CAMERA = 2;

    private static final String[] PERMISSIONS_RECORD_AUDIO = new String[] {
            Manifest.permission.RECORD_AUDIO };

    private static final String[] PERMISSIONS_CAMERA = new String[] {
            Manifest.permission.CAMERA };

    /**
     * Holds only static helpers and is never instantiated.
     */
    private ChatFragmentPermissionsDispatcher() { }

    static void requestRecordAudioPermission(ChatFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSIONS_RECORD_AUDIO)) {
            target.startVoiceRecord();
        } else {
            target.requestPermissions(PERMISSIONS_RECORD_AUDIO, REQUEST_RECORD_AUDIO);
        }
    }

    static void requestCameraPermission(ChatFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSIONS_CAMERA)) {
            target.takePhoto();
        } else {
            target.requestPermissions(PERMISSIONS_CAMERA, REQUEST_CAMERA);
        }
    }

    /*package*/ static void dispatchPermissionResult(ChatFragment target, int requestCode, int[] grantResults) {
        // Any other request code is ignored. verifyPermissions decides from the grant results
        // whether to run the action or report a denial.
        switch (requestCode) {
            case REQUEST_RECORD_AUDIO:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startVoiceRecord();
                } else {
                    target.onRecordAudioDenied();
                }
                break;
            case REQUEST_CAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.takePhoto();
                } else {
                    target.onCameraDenied();
                }
                break;
        }
    }
}
