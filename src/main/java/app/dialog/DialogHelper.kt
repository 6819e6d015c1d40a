package app.dialog

/**
 * The app's dialogs (app.dialog2.DialogHelper).
 */
typealias DialogHelper = app.dialog2.DialogHelper
