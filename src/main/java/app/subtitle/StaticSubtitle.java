package app.subtitle;

import androidx.media3.common.text.Cue;

import com.google.common.base.z_2;

import d3.j_2;

import java.util.Collections;
import java.util.List;

/**
 * One event at time 0. Its cues apply to every time from 0 on, and negative times get no cues.
 */
public final class StaticSubtitle implements j_2 {
    public final List<Cue> cues;

    public StaticSubtitle(List<Cue> cues) {
        this.cues = cues;
    }

    @Override
    public int d() {
        return 1;
    }

    @Override
    public long c(int index) {
        z_2.d(index == 0);
        return 0L;
    }

    @Override
    public int a(long timeUs) {
        // Index 0 is the only event, so a negative time points to it and any other time gets -1.
        return timeUs < 0L ? 0 : -1;
    }

    @Override
    public List<Cue> b(long timeUs) {
        return timeUs >= 0L ? cues : Collections.emptyList();
    }
}
