/*
 * Serves cues from a parsed TTML tree through the Subtitle interface. Event times are collected
 * once in the constructor, and the index lookups answer from that array. getCues walks the root
 * node for the requested time on each call, passing the shared style, region and region-id maps.
 */
package app.ttml;

import androidx.annotation.VisibleForTesting;
import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.ttml.TtmlStyle;

import subtitle.Subtitle;

import util.Util;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class TtmlSubtitle implements Subtitle {

    public final TtmlNode root;

    public final long[] eventTimesUs;

    public final Map<String, TtmlStyle> globalStyles;

    public final Map<String, TtmlRegion> globalRegions;

    public final Map<String, String> regionIdMap;

    public TtmlSubtitle(TtmlNode root, Map<String, TtmlStyle> globalStyles, Map<String, TtmlRegion> globalRegions, Map<String, String> regionIdMap) {
        this.root = root;
        this.globalRegions = globalRegions;
        this.regionIdMap = regionIdMap;
        // Only the style map is wrapped as unmodifiable. A null style map becomes an empty one,
        // while the region maps are kept as given.
        this.globalStyles = globalStyles != null ? Collections.unmodifiableMap(globalStyles) : Collections.emptyMap();
        // Fetched once here, so changes to the node tree after construction do not reach the index
        // methods.
        this.eventTimesUs = root.getEventTimesUs();
    }

    @Override
    public int getNextEventIndex(long timeUs) {
        int index = Util.binarySearchCeil(this.eventTimesUs, timeUs, false, false);
        // A search result at or past the end of eventTimesUs means no later event and is reported
        // as -1.
        if (index < this.eventTimesUs.length) {
            return index;
        }
        return -1;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return this.root.getCues(timeUs, this.globalStyles, this.globalRegions, this.regionIdMap);
    }

    @Override
    public long getEventTime(int index) {
        // An index outside 0 to getEventCount() - 1 throws ArrayIndexOutOfBoundsException.
        return this.eventTimesUs[index];
    }

    @Override
    public int getEventCount() {
        return this.eventTimesUs.length;
    }

    @VisibleForTesting
    public Map<String, TtmlStyle> getStyles() {
        return this.globalStyles;
    }

    @VisibleForTesting
    public TtmlNode getRoot() {
        return this.root;
    }
}
