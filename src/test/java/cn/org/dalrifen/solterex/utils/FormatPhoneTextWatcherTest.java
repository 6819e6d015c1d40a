/*
 * Checks FormatPhoneTextWatcher on a real EditText. Digits typed one at a time or set at once are
 * spaced into groups of 3, 4 and the rest; text with letters or @ is left as it is; deleting back
 * to a group end drops the trailing space.
 */
package cn.org.dalrifen.solterex.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.Editable;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** Login: the phone field groups the number 3-4-4 as the user types and deletes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FormatPhoneTextWatcherTest {

    /**
     * The watcher is not kept: the tests only create it with the field, and from then on the field
     * formats.
     */
    private EditText phoneField() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        new FormatPhoneTextWatcher(field);
        return field;
    }

    @Test
    public void typingAPhoneNumberGroupsItAndKeepsTheCursorAtTheEnd() {
        EditText field = phoneField();
        // Each digit goes in at the cursor, as typing does, so the watcher runs once for each
        // keystroke.
        for (char c : "13812345678".toCharArray()) {
            field.getText().insert(field.getSelectionEnd(), String.valueOf(c));
        }
        assertEquals("138 1234 5678", field.getText().toString());
        // Eleven digits plus two spaces make 13 characters, and the cursor ends after the last
        // one.
        assertEquals(13, field.getSelectionEnd());
    }

    @Test
    public void typingPastElevenDigitsKeepsTheExtraDigitsInTheLastGroup() {
        EditText field = phoneField();
        for (char c : "138123456789".toCharArray()) {
            field.getText().insert(field.getSelectionEnd(), String.valueOf(c));
        }
        // A twelfth digit gets no group of its own; it joins the last one.
        assertEquals("138 1234 56789", field.getText().toString());
    }

    @Test
    public void pastedDigitsAreRegroupedAndEmailTextIsLeftAlone() {
        EditText field = phoneField();
        field.setText("1381234");
        assertEquals("138 1234", field.getText().toString());

        EditText email = phoneField();
        // With letters and @ in the text, the digits inside it are not spaced.
        email.setText("doc1381234@mail");
        assertEquals("doc1381234@mail", email.getText().toString());
    }

    @Test
    public void deletingBackToAGroupBoundaryDropsTheTrailingSpace() {
        EditText field = phoneField();
        field.setText("1381");
        assertEquals("138 1", field.getText().toString());
        Editable text = field.getText();
        // Deleting the 1 at index 4 leaves "138 ", and the watcher then removes the trailing
        // space.
        text.delete(4, 5);
        assertEquals("138", field.getText().toString());
    }
}
