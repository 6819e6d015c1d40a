/*
 * Empty interface carrying the media3 NonNullApi annotation, with no members.
 */
package app.skin.base;

import androidx.media3.common.util.NonNullApi;

@NonNullApi
public interface SkinApiMarker {
}
