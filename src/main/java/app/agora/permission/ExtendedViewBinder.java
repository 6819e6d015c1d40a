package app.agora.permission;

/**
 * Declares nothing beyond ViewBinder, so it differs from it only as a type.
 */
public interface ExtendedViewBinder extends ViewBinder {
	// No extension.
}
