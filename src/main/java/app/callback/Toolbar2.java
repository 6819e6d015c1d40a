package app.callback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Toolbar control; only the right-hand text rejects null.
 */
public interface Toolbar2 {

    void hide();

    void show();


    void setContentColor(int color);

    void setBgColor(int color);


    /**
     * @param title the title of the toolbar
     */
    void setTitle(@Nullable String title);

    /**
     * @param rightText set the right text in the toolbar
     *                  null is not allowed!
     */
    void setRightText(@NotNull String rightText);


    void hideRight();

    void showRight();

}
