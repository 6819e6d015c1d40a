/*
 * Request body for one page of the inventory list: the page number is handed to PagedRequest, and
 * the search word is stored once and only read back.
 */
package cn.org.dalrifen.solterex.drug.inventory;

import androidx.annotation.Keep;

import app.network.body.PagedRequest;

import org.jetbrains.annotations.Nullable;

/**
 * Paged request for the drug inventory list, filtered by the search word; a null word lists all.
 */
@Keep
public final class DrugInventoryBody extends PagedRequest {
    @Nullable
    private final String searchWord;

    public DrugInventoryBody(@Nullable String searchWord, int page) {
        super(page);
        this.searchWord = searchWord;
    }

    @Nullable
    public final String getSearchWord() {
        return this.searchWord;
    }
}
