package backend;

/**
 * Stands in for the app's HTTP backend, which cannot be had: an answer other than success, thrown by a handler.
 * The codes are the ones the app handles (network/rxjava/CallBackWrapper): 300 with a message for a refused input,
 * 999 for a missing or unknown session; an HTTP status for a path nobody serves.
 */
public class ApiError extends RuntimeException {
    public final int code;
    /** 200 for an answer in the envelope; otherwise the HTTP status sent without an envelope. */
    public final int httpStatus;

    public ApiError(int code, String msg) {
        this(code, msg, 200);
    }

    ApiError(int code, String msg, int httpStatus) {
        super(msg);
        this.code = code;
        this.httpStatus = httpStatus;
    }

    /** 300: the app shows the message (a refused input). */
    public static ApiError refused(String msg) {
        return new ApiError(300, msg);
    }

    /** 999: the session is missing or unknown; the app asks the user to log in again. */
    public static ApiError noSession() {
        return new ApiError(999, "login status invalid, please log in again");
    }

    static ApiError notFound(String path) {
        return new ApiError(404, "no handler for " + path, 404);
    }
}
