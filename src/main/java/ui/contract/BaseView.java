/*
 * Base contract for views, requiring one teardown callback, onDestroy.
 */
package ui.contract;

public interface BaseView {

    void onDestroy();
}
