package backend;

/**
 * Stands in for the app's HTTP backend, which cannot be had: the endpoints of drugs, guidelines, formulas, live rooms, studios, meetings.
 */
final class DrugLiveApi {
    private DrugLiveApi() {
    }

    static void register(Registry r) {
    }
}
