package app.course

/**
 * Whether a drug type is the instruction type (app.util.CourseLockChecker).
 */
typealias CourseLockChecker = app.util.CourseLockChecker
