package cn.org.dalrifen.solterex;

/**
 * The native home screen as its tab fragments (ReadFragment, SaveClassFragment,
 * SaveClassRoomFragment) see it: they cast their host activity to this type to hide the home's
 * bottom tab bar while their full-screen FocusFragment editor is open, and to show it again when
 * the editor closes. The app's home is now the Flutter page view.activity.MainActivity, which does
 * not implement this; an activity that hosts those tabs must.
 */
public interface MainActivity {

    /** Shows the bottom tab bar again (the focus editor was closed). */
    void showBottom();

    /** Hides the bottom tab bar (the focus editor covers the screen). */
    void hiddeBottom();
}
