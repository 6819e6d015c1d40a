package backend;

/**
 * Stands in for the app's HTTP backend, which cannot be had: one endpoint. It returns the {@code body} of the
 * answer (a Gson JsonElement, any object Gson can write, or null for none) or throws {@link ApiError}.
 */
@FunctionalInterface
public interface Handler {
    Object handle(Request req) throws Exception;
}
