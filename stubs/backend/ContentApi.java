package backend;

/**
 * Stands in for the app's HTTP backend, which cannot be had: the endpoints of articles, comments, columns and topics, follow, search, collections.
 */
final class ContentApi {
    private ContentApi() {
    }

    static void register(Registry r) {
    }
}
