/*
 * Empty interface whose only content is the @NonNullApi annotation.
 */
package app.subtitle;

import androidx.media3.common.util.NonNullApi;

@NonNullApi
public interface NonNullMarker {
}
