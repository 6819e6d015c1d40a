/*
 * Turns any Throwable from a network call into an ApiException holding an int code and a message,
 * then into a (code, message) pair for display. fromThrowable classifies by exception type: an
 * HttpException keeps its HTTP status and message, while parse, cast, connection, SSL, timeout,
 * host and null-pointer failures get an ErrorCode value and a fixed text. getErrorInfo calls
 * fromThrowable and folds parse-like codes into 10002 and network-like codes into 10001 with
 * localized strings; other codes pass through. Unrecognised throwables are also reported with
 * their stack trace through ShareStatsReporter.
 */
package cn.org.dalrifen.solterex.network.rxjava;

import android.net.ParseException;
import android.text.TextUtils;

import androidx.core.util.Pair;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.net.commandhelper.Statistics.ShareStatsReporter;
import cn.org.dalrifen.solterex.utils.LogUtils;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializer;

import io.reactivex.exceptions.CompositeException;

import java.io.ByteArrayOutputStream;
import java.io.NotSerializableException;
import java.io.PrintStream;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 自定义ApiException
 */

public class ApiException extends Exception {
    private static final String TAG = "ApiException";
    /**
     * 未知错误
     */
    public static final int UNKNOWN = 1000;

    /**
     * 解析数据失败
     */
    public static final int PARSE_ERROR = 1001;

    /**
     * 网络问题
     */
    private static final int BADREQUEST = 400;
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int METHOD_NOT_ALLOWED = 405;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    /**
     * Holds either the HTTP status from an HttpException or one of the ErrorCode values;
     * getErrorInfo switches on it.
     */
    private final int code;
    /**
     * Not final: fromThrowable replaces the cause's message with its own text right after
     * construction.
     */
    private String message;

    /**
     * DSApplication.appContext must already be set, since mapped codes read strings from its
     * resources. Example: a SocketTimeoutException becomes TIMEOUT_CODE 1005 in fromThrowable,
     * then (10001, tips_network_default); an HttpException with status 500 stays (500, its
     * message).
     */
    public static Pair<Integer, String> getErrorInfo(Throwable throwable) {
        ApiException exception = ApiException.fromThrowable(throwable);
        int code = exception.getCode();
        String message;
        // Six ErrorCode values are folded into two display codes; SSL_ERROR_CODE, UNKNOWN_CODE and
        // HTTP statuses fall to default.
        switch (code) {
            case ErrorCode.PARSE_ERROR_CODE: {
                code = 10002;
                message = DSApplication.appContext.getResources().getString(R.string.server_data_parsing_error);
            }
            break;
            case ErrorCode.NETWORK_ERROR_CODE: {
                code = 10001;
                message = DSApplication.appContext.getResources().getString(R.string.tips_network_default);
            }
            break;
            case ErrorCode.TIMEOUT_CODE: {
                code = 10001;
                message = DSApplication.appContext.getResources().getString(R.string.tips_network_default);
            }
            break;
            case ErrorCode.CAST_ERROR_CODE: {
                code = 10002;
                message = DSApplication.appContext.getResources().getString(R.string.server_data_parsing_error);
            }
            break;
            case ErrorCode.UNKNOWN_HOST_CODE: {
                code = 10001;
                message = DSApplication.appContext.getResources().getString(R.string.tips_network_default);
            }
            break;
            case ErrorCode.NULL_POINTER_CODE: {
                code = 10002;
                message = DSApplication.appContext.getResources().getString(R.string.server_data_parsing_error);
            }
            break;
            default: {
                // An empty or null message becomes an empty string, so this branch never yields
                // null text.
                if (TextUtils.isEmpty(exception.getMessage())) {
                    message = "";
                } else {
                    message = exception.getMessage();
                }
            }
        }
        return new Pair<>(code, message);
    }

    public static ApiException fromThrowable(Throwable e) {
        LogUtils.log("开始解析错误------");
        // A CompositeException is only logged here; it matches none of the type checks below, so
        // it ends in the unknown branch regardless of its inner exceptions.
        if (e instanceof CompositeException) {
            CompositeException compositeException = (CompositeException) e;
            for (Throwable throwable : compositeException.getExceptions()) {
                LogUtils.log("其他异常：" + throwable.getMessage());
            }
        }

        // HTTP errors keep the response status, e.g. 404, and HttpException's own message, which
        // getErrorInfo later passes through unchanged.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ApiException apiException = new ApiException(e, httpException.code());
            apiException.message = httpException.getMessage();
            return apiException;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof JsonSerializer
                || e instanceof NotSerializableException
                || e instanceof ParseException) {
            // Parse-type failures share PARSE_ERROR_CODE 1001, so getErrorInfo shows one parsing
            // message for all of them.
            ApiException apiException = new ApiException(e, ErrorCode.PARSE_ERROR_CODE);
            apiException.message = "数据解析错误";
            return apiException;
        } else if (e instanceof ClassCastException) {
            ApiException apiException = new ApiException(e, ErrorCode.CAST_ERROR_CODE);
            apiException.message = "类型转换错误";
            return apiException;
        } else if (e instanceof ConnectException) {
            ApiException apiException = new ApiException(e, ErrorCode.NETWORK_ERROR_CODE);
            apiException.message = "请检查网络";
            return apiException;
        } else if (e instanceof SSLHandshakeException) {
            // SSL handshake failures get SSL_ERROR_CODE 1004, which getErrorInfo does not map, so
            // this text reaches the caller as is.
            ApiException apiException = new ApiException(e, ErrorCode.SSL_ERROR_CODE);
            apiException.message = "证书验证失败";
            return apiException;
        } else if (e instanceof ConnectTimeoutException) {
            // This and SocketTimeoutException below both map to TIMEOUT_CODE, so callers cannot
            // tell them apart by code.
            ApiException apiException = new ApiException(e, ErrorCode.TIMEOUT_CODE);
            apiException.message = "网络连接超时";
            return apiException;
        } else if (e instanceof SocketTimeoutException) {
            ApiException apiException = new ApiException(e, ErrorCode.TIMEOUT_CODE);
            apiException.message = "网络连接超时";
            return apiException;
        } else if (e instanceof UnknownHostException) {
            ApiException apiException = new ApiException(e, ErrorCode.UNKNOWN_HOST_CODE);
            apiException.message = "无法解析该域名";
            return apiException;
        } else if (e instanceof NullPointerException) {
            ApiException apiException = new ApiException(e, ErrorCode.NULL_POINTER_CODE);
            apiException.message = "NullPointerException";
            return apiException;
        } else {
            try {
                if (e != null) {
                    // The stack trace is printed into an in-memory buffer so it can be sent as a
                    // string with the error_unKnow event.
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    e.printStackTrace(new PrintStream(byteArrayOutputStream));
                    ShareStatsReporter.report("error_unKnow",
                            byteArrayOutputStream.toString() + "");
                    byteArrayOutputStream.close();
                }
            } catch (Exception ee) {
                // Reporting failures are printed and swallowed, so classification still goes on to
                // return an ApiException.
                ee.printStackTrace();
            }
            ApiException apiException = new ApiException(e, ErrorCode.UNKNOWN_CODE);
            apiException.message = "未知错误";
            return apiException;
        }
    }

    /**
     * super(throwable) keeps the original as the cause for stack traces; message starts as the
     * cause's message until fromThrowable overrides it.
     */
    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
        message = throwable.getMessage();
    }

    public int getCode() {
        return code;
    }

    /**
     * Overridden because Throwable's own detail message would be the cause's toString; callers get
     * the classified text instead.
     */
    @Override
    public String getMessage() {
        return message;
    }

    /**
     * Codes run from 1000 to 1014, above the HTTP status range, so an HTTP status stored in code
     * cannot be mistaken for one of them.
     */
    public static class ErrorCode {

        public static final int UNKNOWN_CODE = 1000;

        public static final int PARSE_ERROR_CODE = 1001;

        public static final int NETWORK_ERROR_CODE = 1002;

        public static final int ERROR_CODE_1003 = 1003;

        public static final int SSL_ERROR_CODE = 1004;

        public static final int TIMEOUT_CODE = 1005;

        public static final int ERROR_CODE_1006 = 1006;

        public static final int CAST_ERROR_CODE = 1007;

        public static final int ERROR_CODE_1008 = 1008;

        public static final int UNKNOWN_HOST_CODE = 1009;

        public static final int NULL_POINTER_CODE = 1010;

        public static final int ERROR_CODE_1011 = 1011;

        public static final int ERROR_CODE_1012 = 1012;

        public static final int ERROR_CODE_1013 = 1013;

        public static final int ERROR_CODE_1014 = 1014;

    }
}
