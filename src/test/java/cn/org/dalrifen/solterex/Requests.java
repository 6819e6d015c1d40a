/*
 * A JUnit rule that swaps the four service fields of the ApiClient singleton for dynamic proxies
 * before each test and restores them afterwards. Every call on a proxy is recorded as its method
 * name and arguments. The call is answered from a map keyed by method name, which tests fill with
 * answer() and read back through of(). Only Object methods reach the real service. A suspend call
 * or Observable with no answer never completes.
 */
package cn.org.dalrifen.solterex;

import api.ApiClient;
import app.device.ApiResponse2;
import cn.org.dalrifen.solterex.network.kt.MainApi;
import cn.org.dalrifen.solterex.network.kt.SolteRexApi;
import cn.org.dalrifen.solterex.network.kt.StatisticApi;
import cn.org.dalrifen.solterex.utils.PromptUtil;
import io.reactivex.Observable;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import org.junit.rules.ExternalResource;

/**
 * The requests the app sends through its API services (ApiClient), kept for the test (a rule):
 * each call with its arguments. A call gets the answer the test set for its method name (an
 * Observable answer is handed over as it is, anything else as the response), else no answer, as a
 * server that does not reply (the app's backend is not here). The services are put back after the test,
 * and the progress dialog of a request left unanswered is closed.
 */
public final class Requests extends ExternalResource {
    /**
     * Each entry is {method name, argument array}. The concurrent collections let calls be
     * recorded from other threads while of() iterates.
     */
    private final List<Object[]> calls = new CopyOnWriteArrayList<>();
    private final Map<String, Object> answers = new ConcurrentHashMap<>();
    /**
     * Holds the originals in the order content, api, account, query, which after() relies on when
     * restoring them by index.
     */
    private Object[] services;

    @Override
    protected void before() {
        ApiClient client = ApiClient.getInstance();
        services = new Object[] {client.contentService, client.apiService, client.accountService, client.queryService};
        client.contentService = record(SolteRexApi.class, client.contentService);
        client.apiService = record(ApiClient.CommentApi.class, client.apiService);
        client.accountService = record(MainApi.class, client.accountService);
        client.queryService = record(StatisticApi.class, client.queryService);
    }

    @Override
    protected void after() {
        // a request left unanswered keeps its progress dialog up; it goes with the test's screens
        PromptUtil.closeProgressDialog();
        ApiClient client = ApiClient.getInstance();
        client.contentService = (SolteRexApi) services[0];
        client.apiService = (ApiClient.CommentApi) services[1];
        client.accountService = (MainApi) services[2];
        client.queryService = (StatisticApi) services[3];
    }

    /** The server's answer to every later call of method. */
    public void answer(String method, Object response) {
        // The key is only the method name, so overloads share one answer, and a later put replaces
        // the earlier one.
        answers.put(method, response);
    }

    /** A successful response (code 200) carrying body. */
    public static <T> ApiResponse2<T> ok(T body) {
        ApiResponse2<T> response = new ApiResponse2<>();
        response.code = 200;
        response.body = body;
        return response;
    }

    /** The arguments of each call of method so far, oldest first. */
    public List<Object[]> of(String method) {
        List<Object[]> out = new ArrayList<>();
        for (Object[] call : calls) {
            // A call with no arguments was stored with an empty array, so of() never returns null
            // elements.
            if (method.equals(call[0])) {
                out.add((Object[]) call[1]);
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private <T> T record(Class<?> type, Object real) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            // equals, hashCode and toString are passed to the real service and are not recorded.
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(real, args);
            }
            calls.add(new Object[] {method.getName(), args == null ? new Object[0] : args});
            Object answer = answers.get(method.getName());
            // Kotlin compiles a suspend function with a Continuation as its last parameter.
            // Returning COROUTINE_SUSPENDED without ever resuming that continuation leaves the
            // caller suspended. A set answer is returned directly as the function's result.
            boolean suspending = args != null && args.length > 0 && args[args.length - 1] instanceof Continuation;
            if (suspending) {
                return answer != null ? answer : IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
            if (Observable.class.isAssignableFrom(method.getReturnType())) {
                // An Observable answer is returned unchanged, any other non-null answer is wrapped
                // with just, and no answer gives never(), which emits nothing and never
                // terminates.
                return answer instanceof Observable ? answer : answer != null ? Observable.just(answer) : Observable.never();
            }
            // Calls returning any other type get null.
            return null;
        });
    }
}
