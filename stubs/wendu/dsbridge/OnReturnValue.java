/*
 * Stand-in for DSBridge (wendu.dsbridge), which no registry serves. There is no JavaScript here: a
 * caller plays the page. A call from the page (DWebView.callFromPage or the static DWebView.deliver,
 * named "namespace.method") reaches the method annotated @JavascriptInterface on the object the app
 * added with addJavascriptObject (found by reflection; a CompletionHandler is passed where the method
 * takes one), and the app's callHandler calls to the page are kept where the caller can read them.
 */
package wendu.dsbridge;

public interface OnReturnValue<T> {
    void onValue(T retValue);
}
