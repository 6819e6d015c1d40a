/*
 * Shows a course assistant popup with the no-argument show() over the wallet screen opened just
 * before it, then checks that the fragment is found under CourseAssistantPopupDialog.TAG with its
 * dialog showing, and that a second show() leaves that same instance in place and showing.
 */
package cn.org.dalrifen.solterex.view;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.course.detail.assistant.CourseAssistantPopupData;
import course.popup.CourseAssistantPopupDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's dialogs: a new dialog shown without a manager appears over the open screen, once. */
@RunWith(RobolectricTestRunner.class)
public class BaseDialogFragmentTest {

    @Test
    public void aNewDialogShowsOverTheOpenScreenOnce() throws Exception {
        FragmentActivity screen = Screens.open(Screens.route("/app/myWallet"));
        CourseAssistantPopupDialog dialog = new CourseAssistantPopupDialog();
        dialog.setPopupData(new CourseAssistantPopupData());
        // show() is given no fragment manager, so the check below is what shows which screen it
        // attached to.
        dialog.show();
        Screens.idle();
        assertSame(dialog, screen.getSupportFragmentManager().findFragmentByTag(CourseAssistantPopupDialog.TAG));
        assertTrue(dialog.getDialog().isShowing());

        // shown again, it stays the one dialog
        dialog.show();
        // The second round repeats the first checks: assertSame fails if a second popup took the
        // TAG.
        Screens.idle();
        assertSame(dialog, screen.getSupportFragmentManager().findFragmentByTag(CourseAssistantPopupDialog.TAG));
        assertTrue(dialog.getDialog().isShowing());
    }
}
