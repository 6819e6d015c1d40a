/*
 * Stand-in for DSBridge (wendu.dsbridge), which no registry serves. There is no JavaScript here: a
 * caller plays the page. A call from the page (DWebView.callFromPage or the static DWebView.deliver,
 * named "namespace.method") reaches the method annotated @JavascriptInterface on the object the app
 * added with addJavascriptObject (found by reflection; a CompletionHandler is passed where the method
 * takes one), and the app's callHandler calls to the page are kept where the caller can read them.
 */
package wendu.dsbridge;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class DWebView extends WebView {

    /** Implemented by a WebChromeClient that opens a file chooser for the page. */
    public interface FileChooser {
        @SuppressWarnings("rawtypes")
        void openFileChooser(ValueCallback valueCallback, String acceptType);

        void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture);
    }

    private static final List<WeakReference<DWebView>> LIVE = new ArrayList<>();

    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final List<PageCall> callsToPage = Collections.synchronizedList(new ArrayList<>());
    private final Set<String> pageMethods = Collections.synchronizedSet(new LinkedHashSet<>());
    private boolean alertBoxBlock = true;

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Only JavaScript is turned on here; DSBridge's own setup also adds its bridge interface
        // to the page and installs a chrome client of its own that wraps the app's.
        getSettings().setJavaScriptEnabled(true);
        synchronized (LIVE) {
            LIVE.add(new WeakReference<>(this));
        }
    }

    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) {
            namespace = "";
        }
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace, object);
        }
    }

    public void removeJavascriptObject(String namespace) {
        javaScriptNamespaceInterfaces.remove(namespace == null ? "" : namespace);
    }

    /** Whether page dialogs (alert/confirm/prompt) are blocked; the app turns the block off. */
    public void disableJavascriptDialogBlock(boolean disable) {
        // The flag is only stored here; in DSBridge it governs how that wrapping chrome client
        // treats the page's alert, confirm and prompt dialogs.
        alertBoxBlock = !disable;
    }

    public void callHandler(String method, Object[] args) {
        callHandler(method, args, null);
    }

    public <T> void callHandler(String method, OnReturnValue<T> handler) {
        callHandler(method, null, handler);
    }

    /** A call to a method of the page; kept (see getCallsToPage) for the caller playing the page. */
    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        callsToPage.add(new PageCall(method, args, handler));
    }

    /**
     * Asks the page whether it has a method. The page is played by a caller: it has the methods the
     * caller declared with definePageMethod (none by default).
     */
    public void hasJavascriptMethod(String handlerName, OnReturnValue<Boolean> existCallback) {
        if (existCallback != null) {
            existCallback.onValue(pageMethods.contains(handlerName));
        }
    }

    // A real WebView tells its clients of each load (started, progress 100, finished) on the main thread a moment
    // later; Robolectric's ShadowWebView keeps the load and tells none, so the stand-in does.
    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
        if (url != null && !url.startsWith("javascript:")) { // a script runs in the page that is there: no load
            reportLoad(url);
        }
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        super.loadData(data, mimeType, encoding);
        reportLoad("data:" + mimeType + ("base64".equals(encoding) ? ";base64," : ",") + data);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        reportLoad(baseUrl == null ? "about:blank" : baseUrl);
    }

    private void reportLoad(String url) {
        new Handler(Looper.getMainLooper()).post(() -> {
            WebViewClient client = getWebViewClient();
            WebChromeClient chrome = getWebChromeClient();
            if (client != null) {
                client.onPageStarted(this, url, null);
            }
            if (chrome != null) {
                chrome.onProgressChanged(this, 100);
            }
            if (client != null) {
                client.onPageFinished(this, url);
            }
        });
    }

    @Override
    public void destroy() {
        synchronized (LIVE) {
            for (int i = LIVE.size() - 1; i >= 0; i--) {
                DWebView view = LIVE.get(i).get();
                if (view == null || view == this) {
                    LIVE.remove(i);
                }
            }
        }
        super.destroy();
    }

    // ---- the page side, played by a caller (the start command, a test) ----

    /** Declares a method the page has (what hasJavascriptMethod answers). */
    public void definePageMethod(String name) {
        pageMethods.add(name);
    }

    /** The calls the app made to the page (callHandler), oldest first. */
    public List<PageCall> getCallsToPage() {
        synchronized (callsToPage) {
            return new ArrayList<>(callsToPage);
        }
    }

    /** The namespaces of the objects the app added. */
    public Set<String> getJavascriptNamespaces() {
        return new LinkedHashSet<>(javaScriptNamespaceInterfaces.keySet());
    }

    /**
     * A call from the page to "namespace.method" (no dot: the object added under ""), with the
     * argument given as JSON text (null or empty: JSON null), decoded as org.json does. Returns the
     * record of the answer: the return value of a synchronous method, or what an asynchronous one
     * passes to its CompletionHandler (read it again if it completes later).
     */
    public Answer callFromPage(String name, String jsonArgument) {
        int dot = name.lastIndexOf('.');
        String namespace = dot < 0 ? "" : name.substring(0, dot);
        String methodName = dot < 0 ? name : name.substring(dot + 1);
        Object target = javaScriptNamespaceInterfaces.get(namespace);
        if (target == null) {
            // A missing namespace or method throws to the caller here, where DSBridge answers the
            // page with an error code instead.
            throw new IllegalStateException("no Javascript object under namespace '" + namespace
                    + "'; namespaces: " + javaScriptNamespaceInterfaces.keySet());
        }
        Object argument = parseArgument(jsonArgument);
        Answer answer = new Answer(name);
        Method method = findMethod(target.getClass(), methodName);
        if (method == null) {
            throw new IllegalStateException("no @JavascriptInterface method '" + methodName + "' on "
                    + target.getClass().getName());
        }
        Class<?>[] types = method.getParameterTypes();
        Object[] values = new Object[types.length];
        boolean async = false;
        for (int i = 0; i < types.length; i++) {
            if (types[i] == CompletionHandler.class) {
                values[i] = answer;
                async = true;
            } else if (types[i] == String.class && argument != null && !(argument instanceof String)) {
                values[i] = argument == JSONObject.NULL ? null : argument.toString();
            } else {
                values[i] = argument;
            }
        }
        try {
            method.setAccessible(true);
            // The method runs on the thread that calls callFromPage, whereas a WebView calls
            // @JavascriptInterface methods on a background thread of its own.
            Object value = method.invoke(target, values);
            if (!async) {
                answer.complete(value);
            }
        } catch (InvocationTargetException e) {
            answer.fail(e.getCause() != null ? e.getCause() : e);
        } catch (IllegalAccessException | IllegalArgumentException e) {
            answer.fail(e);
        }
        return answer;
    }

    /** As callFromPage, on the newest live DWebView that has an object under the call's namespace. */
    public static Answer deliver(String name, String jsonArgument) {
        int dot = name.lastIndexOf('.');
        String namespace = dot < 0 ? "" : name.substring(0, dot);
        synchronized (LIVE) {
            for (int i = LIVE.size() - 1; i >= 0; i--) {
                DWebView view = LIVE.get(i).get();
                if (view != null && view.javaScriptNamespaceInterfaces.containsKey(namespace)) {
                    return view.callFromPage(name, jsonArgument);
                }
            }
        }
        throw new IllegalStateException("no live DWebView has a Javascript object under '" + namespace + "'");
    }

    private static Object parseArgument(String json) {
        if (json == null || json.trim().isEmpty()) {
            return JSONObject.NULL;
        }
        try {
            return new JSONTokener(json).nextValue();
        } catch (JSONException e) {
            throw new IllegalArgumentException("argument is not JSON: " + json, e);
        }
    }

    /** The @JavascriptInterface method: (arg, CompletionHandler), (arg), (CompletionHandler) or (). */
    private static Method findMethod(Class<?> type, String name) {
        Method best = null;
        int bestRank = Integer.MAX_VALUE;
        for (Method method : type.getMethods()) {
            if (!method.getName().equals(name) || method.getAnnotation(JavascriptInterface.class) == null) {
                continue;
            }
            Class<?>[] p = method.getParameterTypes();
            int rank;
            // DSBridge looks up only the signatures (Object, CompletionHandler) and then (Object);
            // this stub also takes other parameter types, a lone CompletionHandler or no
            // parameters.
            if (p.length == 2 && p[1] == CompletionHandler.class) {
                rank = 0;
            } else if (p.length == 1 && p[0] != CompletionHandler.class) {
                rank = 1;
            } else if (p.length == 1) {
                rank = 2;
            } else if (p.length == 0) {
                rank = 3;
            } else {
                continue;
            }
            if (rank < bestRank) {
                best = method;
                bestRank = rank;
            }
        }
        return best;
    }

    /** A call from the app to a method of the page; the caller playing the page may answer it once. */
    public static final class PageCall {
        public final String method;
        public final List<Object> args;
        private OnReturnValue<Object> handler;

        @SuppressWarnings("unchecked")
        PageCall(String method, Object[] args, OnReturnValue<?> handler) {
            this.method = method;
            this.args = args == null ? Collections.emptyList() : Arrays.asList(args);
            this.handler = (OnReturnValue<Object>) handler;
        }

        public void respond(Object value) {
            OnReturnValue<Object> h;
            synchronized (this) {
                h = handler;
                handler = null;
            }
            if (h != null) {
                h.onValue(value);
            }
        }

        @Override
        public String toString() {
            return method + args;
        }
    }

    /** The answer of an app method to a call from the page. */
    public static final class Answer implements CompletionHandler<Object> {
        public final String name;
        private boolean complete;
        private Object value;
        private Throwable failure;
        private final List<Object> progress = new ArrayList<>();

        Answer(String name) {
            this.name = name;
        }

        @Override
        public synchronized void complete(Object retValue) {
            complete = true;
            value = retValue;
        }

        @Override
        public synchronized void complete() {
            complete = true;
        }

        @Override
        public synchronized void setProgressData(Object value) {
            progress.add(value);
        }

        synchronized void fail(Throwable t) {
            complete = true;
            failure = t;
        }

        public synchronized boolean isComplete() {
            return complete;
        }

        public synchronized Object getValue() {
            return value;
        }

        public synchronized Throwable getFailure() {
            return failure;
        }

        public synchronized List<Object> getProgress() {
            return new ArrayList<>(progress);
        }

        @Override
        public synchronized String toString() {
            if (failure != null) {
                return "failed(" + failure + ")";
            }
            return complete ? "complete(" + value + ")" + (progress.isEmpty() ? "" : " progress" + progress)
                    : "pending" + (progress.isEmpty() ? "" : " progress" + progress);
        }
    }
}
