/*
 * Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which no registry serves. There is no
 * JavaScript here: a caller plays the page. A call from the page (BridgeWebView.deliverFromPage or
 * the static BridgeWebView.deliver) reaches the handler the app registered (registerHandler), and the
 * app's callHandler calls to the page are kept where the caller can read and answer them.
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {

    private static final List<WeakReference<BridgeWebView>> LIVE = new ArrayList<>();

    private final Map<String, BridgeHandler> messageHandlers = new LinkedHashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    private final List<PageCall> callsToPage = Collections.synchronizedList(new ArrayList<>());

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
        synchronized (LIVE) {
            LIVE.add(new WeakReference<>(this));
        }
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    /** A call to a handler of the page; kept (see getCallsToPage) for the caller playing the page. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        // In JsBridge the page's script answers this call and callBack runs then; here it runs
        // only when a caller answers the kept PageCall through respond, at most once, and
        // otherwise never runs.
        callsToPage.add(new PageCall(handlerName, data, callBack));
    }

    @Override
    public void destroy() {
        synchronized (LIVE) {
            for (int i = LIVE.size() - 1; i >= 0; i--) {
                BridgeWebView view = LIVE.get(i).get();
                if (view == null || view == this) {
                    LIVE.remove(i);
                }
            }
        }
        super.destroy();
    }

    // ---- the page side, played by a caller (the start command, a test) ----

    /** The calls the app made to the page (callHandler), oldest first. */
    public List<PageCall> getCallsToPage() {
        synchronized (callsToPage) {
            return new ArrayList<>(callsToPage);
        }
    }

    /** The names of the handlers the app registered. */
    public List<String> getHandlerNames() {
        return new ArrayList<>(messageHandlers.keySet());
    }

    /**
     * A message from the page to the handler registered under handlerName (null: the default
     * handler). Returns the record of the handler's answer (read it again if the handler answers later).
     */
    public Answer deliverFromPage(String handlerName, String data) {
        // A name nobody registered throws here, whereas JsBridge ignores such a page message; and
        // only null picks the default handler, whereas JsBridge also takes an empty name as naming
        // none.
        BridgeHandler handler = handlerName == null ? defaultHandler : messageHandlers.get(handlerName);
        if (handler == null) {
            throw new IllegalStateException("no handler registered for '" + handlerName + "'; registered: "
                    + messageHandlers.keySet());
        }
        Answer answer = new Answer(handlerName);
        handler.handler(data, answer);
        return answer;
    }

    /** As deliverFromPage, to the newest live BridgeWebView that registered handlerName. */
    public static Answer deliver(String handlerName, String data) {
        synchronized (LIVE) {
            for (int i = LIVE.size() - 1; i >= 0; i--) {
                BridgeWebView view = LIVE.get(i).get();
                if (view != null && view.messageHandlers.containsKey(handlerName)) {
                    return view.deliverFromPage(handlerName, data);
                }
            }
        }
        throw new IllegalStateException("no live BridgeWebView registered a handler '" + handlerName + "'");
    }

    /** A call from the app to a handler of the page; the caller playing the page may answer it once. */
    public static final class PageCall {
        public final String handlerName;
        public final String data;
        private CallBackFunction callBack;

        PageCall(String handlerName, String data, CallBackFunction callBack) {
            this.handlerName = handlerName;
            this.data = data;
            this.callBack = callBack;
        }

        public void respond(String responseData) {
            CallBackFunction c;
            synchronized (this) {
                c = callBack;
                callBack = null;
            }
            if (c != null) {
                c.onCallBack(responseData);
            }
        }

        @Override
        public String toString() {
            return handlerName + "(" + data + ")";
        }
    }

    /** The answer of an app handler to a message from the page. */
    public static final class Answer implements CallBackFunction {
        public final String handlerName;
        private boolean answered;
        private String data;

        Answer(String handlerName) {
            this.handlerName = handlerName;
        }

        @Override
        public synchronized void onCallBack(String data) {
            this.answered = true;
            this.data = data;
        }

        public synchronized boolean isAnswered() {
            return answered;
        }

        public synchronized String getData() {
            return data;
        }

        @Override
        public synchronized String toString() {
            return answered ? "answered(" + data + ")" : "pending";
        }
    }
}
