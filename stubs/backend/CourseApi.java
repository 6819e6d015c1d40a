package backend;

/**
 * Stands in for the app's HTTP backend, which cannot be had: the endpoints of courses, player, notes, surveys, downloads, question bank, exam-prep classes.
 */
final class CourseApi {
    private CourseApi() {
    }

    static void register(Registry r) {
    }
}
