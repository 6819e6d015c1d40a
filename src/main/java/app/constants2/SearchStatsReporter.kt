/*
 * Builds property maps for search-related analytics events and passes each one to
 * EventTracker.sendConvertedEvent under an event name read from string resources. The event names
 * and the property keys both come from R.string, so renaming a resource changes what is sent.
 * Reporters either fill a HashMap directly or start from one of four builders: buildBaseMap stands
 * alone, while buildSearchMap feeds buildInputMap, which feeds buildAssociateMap, each layer
 * adding keys to the map the previous one returned. Callers then add their event-specific keys
 * before sending.
 */
package app.constants2

import analytics.EventTracker
import android.content.Context
import cn.org.dalrifen.solterex.R
import ext.getString4
import org.json.JSONArray

object SearchStatsReporter {

    /**
     * None of the int constants are read inside this object, and several share values: STATE_S,
     * STATE_N and STATE_Z are all 1, and STATE_R and STATE_Y are both -1. A received number alone
     * therefore does not tell which constant the caller passed.
     */
    const val STATE_R = -1

    const val STATE_S = 1
    const val STATE_T = 2

    const val STATE_N = 1
    const val STATE_O = 2
    const val STATE_P = 3

    const val STATE_Q = 4

    const val EVENT_B = 1
    const val EVENT_C = 2
    const val EVENT_D = 3
    const val EVENT_E = 4
    const val EVENT_F = 5
    const val EVENT_G = 6
    const val EVENT_H = 7


    const val ACTION_G = 1
    const val ACTION_H = 2
    const val ACTION_I = 3
    const val ACTION_J = 4
    const val ACTION_K = 5
    const val ACTION_L = 6
    const val ACTION_M = 7
    const val ACTION_N = 8


    const val EVENT_I = 8

    const val EVENT_J = 9
    const val EVENT_K = 11
    const val EVENT_L = 12


    const val STATE_U = 3
    const val STATE_V = 4
    const val STATE_W = 5
    const val STATE_X = 6
    const val STATE_Y = -1


    const val ACTION_O = 9

    const val ACTION_P = 10

    const val EVENT_M = 100

    const val ACTION_Q = 11


    const val STATE_Z = 1


    const val ACTION_R = 12


    const val ACTION_S = 13


    const val ACTION_A = 2

    const val ACTION_B = 3
    const val ACTION_C = 4
    const val ACTION_D = 5
    const val ACTION_E = 6

    const val ACTION_F = 7


    /**
     * Adds count and rank to the base map and sends it as the SEARCH_STATE event; apart from the
     * event name it builds the same map as reportSearchResult.
     */
    @JvmStatic
    fun reportSearch(
        context: Context?,
        word: String?,
        type: Int,
        source: Int,
        page: Int,
        count: Int,
        rank: Int
    ) {
        // Returns before any resource lookup, so nothing is sent and no error is raised when the
        // Context is null.
        if (context == null) return
        val properties = buildBaseMap(context, word, type, source, page)
        properties[context.resources.getString(R.string.S_COUNT)] = count
        properties[context.resources.getString(R.string.RANK)] = rank
        EventTracker.sendConvertedEvent(
            context.resources.getString(R.string.SEARCH_STATE),
            properties
        )
    }

    /**
     * Sends only the four base keys; the word is non-null here, though buildBaseMap would also
     * accept null and store an empty string.
     */
    @JvmStatic
    fun reportSearchWord(
        context: Context?,
        searchWord: String,
        type: Int,
        source: Int,
        page: Int
    ) {
        if (context == null) return
        val properties = buildBaseMap(context, searchWord, type, source, page)
        EventTracker.sendConvertedEvent(
            context.resources.getString(R.string.SEARCH_WORD_ACTION),
            properties
        )
    }

    /**
     * Builds its map directly rather than through buildBaseMap, wrapping the related words in a
     * JSONArray so the list travels as one JSON array value; an empty list yields an empty array.
     */
    @JvmStatic
    fun reportRelatedWords(
        context: Context?,
        searchWord: String,
        relatedWords: List<String>,
        count: Int,
        rank: Int
    ) {
        if (context == null) return
        val properties = HashMap<String, Any>()
        properties[context.resources.getString(R.string.KEYWORD)] = searchWord
        properties[context.resources.getString(R.string.RELATED_WORDS)] =
            JSONArray(relatedWords)
        properties[context.resources.getString(R.string.R_POSITION)] = count
        properties[context.resources.getString(R.string.RANK)] = rank
        EventTracker.sendConvertedEvent(
            context.resources.getString(R.string.RELATED_SEARCH_WORD),
            properties
        )
    }

    /**
     * Same map as reportSearch, sent under the SHOW_RESULT event name.
     */
    @JvmStatic
    fun reportSearchResult(
        context: Context?,
        word: String?,
        type: Int,
        source: Int,
        page: Int,
        count: Int,
        rank: Int
    ) {
        if (context == null) return
        val properties = buildBaseMap(context, word, type, source, page)
        properties[context.resources.getString(R.string.S_COUNT)] = count
        properties[context.resources.getString(R.string.RANK)] = rank
        EventTracker.sendConvertedEvent(
            context.resources.getString(R.string.SHOW_RESULT),
            properties
        )
    }

    /**
     * Like reportRelatedWords but without the R_POSITION entry, sent as SHOW_RELATED_WORD.
     */
    @JvmStatic
    fun reportRelatedWordsShow(
        context: Context?,
        searchWord: String,
        relatedWords: ArrayList<String>,
        rank: Int
    ) {
        if (context == null) return
        val properties = HashMap<String, Any>()
        properties[context.resources.getString(R.string.KEYWORD)] = searchWord
        properties[context.resources.getString(R.string.RELATED_WORDS)] =
            JSONArray(relatedWords)
        properties[context.resources.getString(R.string.RANK)] = rank
        EventTracker.sendConvertedEvent(
            context.resources.getString(R.string.SHOW_RELATED_WORD),
            properties
        )
    }

    fun reportInput(context: Context?, inputWord: String, type: Int, source: Int, page: Int) {
        if (context == null) return
        val properties = buildSearchMap(context, inputWord, type, source, page)
        EventTracker.sendConvertedEvent(
            context.resources.getString(R.string.INPUT_ACTION),
            properties
        )
    }

    /**
     * Adds the clicked associate word and its position to the search keys via buildInputMap, then
     * sends INPUT_ASSOCIATE.
     */
    fun reportInputAssociate(
        context: Context?,
        inputWord: String,
        type: Int,
        source: Int,
        page: Int,
        clickAssociateWord: String,
        position: Int
    ) {
        if (context == null) return
        val properties = buildInputMap(
            context,
            inputWord,
            type,
            source,
            page,
            clickAssociateWord,
            position
        )
        EventTracker.sendConvertedEvent(
            context.resources.getString(R.string.INPUT_ASSOCIATE),
            properties
        )
    }

    /**
     * a_count, rank and t_count default to -100 when omitted, and those defaults are sent as they
     * are. error falls back to an empty string because the map holds only non-null values. On top
     * of buildAssociateMap's keys it adds duration, error, e_state and more, then sends
     * CLICK_ASSOCIATE_WORD.
     */
    fun reportClickAssociate(
        context: Context?,
        inputWord: String,
        type: Int,
        source: Int,
        page: Int,
        clickAssociateWord: String,
        position: Int,
        a_count: Int = -100,
        rank: Int = -100,
        t_count: Int = -100,
        stage: Int,
        duration: Long,
        error: String?,
        e_state: Int,
        more: Boolean = false
    ) {
        if (context == null) return
        val properties = buildAssociateMap(
            context,
            inputWord, type, source, page, clickAssociateWord, position, a_count,
            rank, t_count, stage
        )
        properties[context.resources.getString(R.string.DURATION)] = duration
        properties[context.resources.getString(R.string.ERROR)] = error ?: ""
        properties[context.resources.getString(R.string.E_STATE)] = e_state
        properties[context.resources.getString(R.string.MORE)] = more
        EventTracker.sendConvertedEvent(
            context.resources.getString(R.string.CLICK_ASSOCIATE_WORD),
            properties
        )
    }

    /**
     * Takes no Context and resolves every key through getString4, so it has no early return.
     * position is sent one-based, so index 0 is reported as 1.
     */
    fun reportActiveWord(word: String?, position: Int, count: Int, activeType: String) {
        val properties = HashMap<String, Any>()
        properties[getString4(R.string.SEARCH_WORD)] = word ?: ""
        properties[getString4(R.string.R_POSITION)] = position + 1
        properties[getString4(R.string.COUNT)] = count
        properties[getString4(R.string.TYPE)] = activeType
        EventTracker.sendConvertedEvent(
            getString4(R.string.ACTIVE_SEARCH_WORD),
            properties
        )
    }

    /**
     * Sends exactly the buildAssociateMap keys, with the same -100 defaults as
     * reportClickAssociate, under CLICK_SIMPLE_MEDICINE.
     */
    fun reportClickSimple(
        context: Context?,
        inputWord: String,
        type: Int,
        source: Int,
        page: Int,
        clickAssociateWord: String,
        position: Int,
        a_count: Int = -100,
        rank: Int = -100,
        t_count: Int = -100,
        stage: Int
    ) {
        if (context == null) return
        val properties = buildAssociateMap(
            context,
            inputWord,
            type,
            source,
            page,
            clickAssociateWord,
            position,
            a_count,
            rank,
            t_count,
            stage
        )
        EventTracker.sendConvertedEvent(
            context.resources.getString(R.string.CLICK_SIMPLE_MEDICINE),
            properties
        )
    }

    /**
     * Adds the same extra keys as reportClickAssociate plus DETAIL_TYPE, and sends them as
     * CLICK_DETAIL_PAGE.
     */
    fun reportClickDetail(
        context: Context?,
        inputWord: String,
        type: Int,
        source: Int,
        page: Int,
        clickAssociateWord: String,
        position: Int,
        a_count: Int = -100,
        rank: Int = -100,
        t_count: Int = -100,
        stage: Int,
        detailType: Int,
        duration: Long,
        error: String?,
        e_state: Int,
        more: Boolean = false
    ) {
        if (context == null) return
        val properties = buildAssociateMap(
            context,
            inputWord,
            type,
            source,
            page,
            clickAssociateWord,
            position,
            a_count,
            rank,
            t_count,
            stage
        )
        properties[context.resources.getString(R.string.DETAIL_TYPE)] = detailType
        properties[context.resources.getString(R.string.DURATION)] = duration
        properties[context.resources.getString(R.string.ERROR)] = error ?: ""
        properties[context.resources.getString(R.string.E_STATE)] = e_state
        properties[context.resources.getString(R.string.MORE)] = more
        EventTracker.sendConvertedEvent(
            context.resources.getString(R.string.CLICK_DETAIL_PAGE),
            properties
        )
    }

    /**
     * Returns a fresh HashMap with four keys; a null word becomes an empty string, since the map's
     * values must be non-null.
     */
    fun buildBaseMap(
        context: Context,
        word: String?,
        type: Int,
        source: Int,
        page: Int
    ): MutableMap<String, Any> {
        val properties = HashMap<String, Any>()
        properties[context.resources.getString(R.string.SEARCH_WORD)] = word ?: ""
        properties[context.resources.getString(R.string.R_POSITION)] = type
        properties[context.resources.getString(R.string.SOURCE)] = source
        properties[context.resources.getString(R.string.COUNT)] = page
        return properties
    }

    /**
     * Returns a fresh map with the search-side keys; word is non-null here, so no fallback is
     * needed.
     */
    fun buildSearchMap(
        context: Context,
        word: String,
        type: Int,
        source: Int,
        page: Int
    ): MutableMap<String, Any> {
        val properties = HashMap<String, Any>()
        properties[context.resources.getString(R.string.WORD)] = word
        properties[context.resources.getString(R.string.S_TYPE)] = type
        properties[context.resources.getString(R.string.S_SOURCE)] = source
        properties[context.resources.getString(R.string.D_COUNT)] = page
        return properties
    }

    /**
     * Extends buildSearchMap's map in place, so the result has six keys.
     */
    fun buildInputMap(
        context: Context,
        word: String,
        type: Int,
        source: Int,
        page: Int,
        clickAssociateWord: String,
        position: Int
    ): MutableMap<String, Any> {
        val properties = buildSearchMap(context, word, type, source, page)
        properties[context.resources.getString(R.string.ASSOCIATE)] = clickAssociateWord
        properties[context.resources.getString(R.string.POSITION)] = position
        return properties
    }

    /**
     * Top of the builder chain: the six keys from buildInputMap plus four more make ten in total,
     * which callers may extend further before sending.
     */
    fun buildAssociateMap(
        context: Context,
        word: String,
        type: Int,
        source: Int,
        page: Int,
        clickAssociateWord: String,
        position: Int,
        a_count: Int,
        rank: Int,
        t_count: Int,
        stage: Int
    ): MutableMap<String, Any> {
        val properties = buildInputMap(context, word, type, source, page, clickAssociateWord, position)
        properties[context.resources.getString(R.string.A_COUNT)] = a_count
        properties[context.resources.getString(R.string.S_RANK)] = rank
        properties[context.resources.getString(R.string.T_COUNT)] = t_count
        properties[context.resources.getString(R.string.STAGE)] = stage
        return properties
    }
}
