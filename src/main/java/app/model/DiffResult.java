/*
 * Two TopicItem lists kept side by side, one for new items and one for old ones.
 */
package app.model;

import java.util.List;

public class DiffResult {
    public List<TopicItem> newlyArray;
    public List<TopicItem> oldArray;
}
