/*
 * Declares an empty interface carrying media3's NonNullApi nullness-default annotation.
 */
package audio.ogg;

import androidx.media3.common.util.NonNullApi;

@NonNullApi
public interface NonNullPackage {}
