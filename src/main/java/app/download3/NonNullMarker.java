/*
 * Empty interface whose only content is media3's NonNullApi annotation.
 */
package app.download3;

import androidx.media3.common.util.NonNullApi;

@NonNullApi
public interface NonNullMarker {}
