package backend;

/**
 * Stands in for the app's HTTP backend, which cannot be had: the endpoints of UGC video, creator centre, messages, tasks, wallet, pay, share, push, links, web pages, AI.
 */
final class UgcApi {
    private UgcApi() {
    }

    static void register(Registry r) {
    }
}
