package app.nullsafety;

import androidx.media3.common.util.NonNullApi;

/**
 * Marker type carrying the androidx {@code @NonNullApi} default.
 */
@NonNullApi
public interface NonNullScope {}
