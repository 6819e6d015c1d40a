/*
 * Subtitle with a single event at time 0. getCues() returns the given list for any non-negative
 * time and an empty list before it. getNextEventTimeIndex() returns 0 for negative times and -1,
 * meaning no later event, otherwise.
 */
package app.subtitle;

import androidx.media3.common.text.Cue;

import com.google.common.base.Preconditions;

import androidx.media3.extractor.text.Subtitle;

import java.util.Collections;
import java.util.List;

public final class StaticSubtitle implements Subtitle {
    public final List<Cue> cues;

    public StaticSubtitle(List<Cue> cues) {
        this.cues = cues;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public long getEventTime(int index) {
        Preconditions.checkArgument(index == 0);
        return 0L;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        return timeUs < 0L ? 0 : -1;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return timeUs >= 0L ? cues : Collections.emptyList();
    }
}
