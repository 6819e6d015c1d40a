/*
 * Memberless interface that carries the NonNullApi annotation.
 */
package stream;

import androidx.media3.common.util.NonNullApi;

@NonNullApi
public interface NonNullMarker {
}
