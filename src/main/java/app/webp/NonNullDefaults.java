package app.webp;

import androidx.media3.common.util.NonNullApi;

/**
 * Marker type carrying the non-null default.
 */
@NonNullApi
public interface NonNullDefaults {}
