/*
 * Checks ListDeduplicator.removeDuplicatesAndExclude, which edits the given list in place: it
 * keeps the first of each repeat and drops anything in the exclude list.
 */
package cn.org.dalrifen.solterex.utils;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** UGC videos: a newly loaded page loses repeats and the videos already shown. */
public class ListDeduplicatorTest {

    @Test
    public void newPageKeepsFirstOccurrencesAndDropsShownItems() {
        // An ArrayList, because the call removes items; a fixed-size Arrays.asList list could not
        // shrink.
        List<String> page = new ArrayList<>(Arrays.asList("a", "b", "a", "a", "c", "b", "d"));
        ListDeduplicator.INSTANCE.removeDuplicatesAndExclude(page, Arrays.asList("c", "x"));
        // a,b,a,a,c,b,d becomes a,b,c,d; then c is excluded, and x, which is not on the page,
        // changes nothing.
        assertEquals(Arrays.asList("a", "b", "d"), page);

        List<String> first = new ArrayList<>(Arrays.asList("a", "a", "b"));
        // A null exclude list only removes repeats.
        ListDeduplicator.INSTANCE.removeDuplicatesAndExclude(first, null);
        assertEquals(Arrays.asList("a", "b"), first);
    }
}
