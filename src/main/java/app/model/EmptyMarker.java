/*
 * Immutable holder of five optional strings for a placeholder entry: a name, intro text and button
 * label, a router URL and a member-day description. All values are set once in the constructor and
 * read through final getters; any of them may be null.
 */
package app.model;

import org.jetbrains.annotations.Nullable;

public final class EmptyMarker implements Tagged {

    @Nullable
    private final String introButtonText;

    @Nullable
    private final String introDesc;

    @Nullable
    private final String memberDayDes;

    @Nullable
    private final String name;

    @Nullable
    private final String routerUrl;


    /**
     * Argument order differs from field order: name, button text, description, router URL, then
     * member-day text; swapping two strings still compiles, so check call sites when editing.
     */
    public EmptyMarker(@Nullable String name, @Nullable String introButtonText, @Nullable String introDesc, @Nullable String routerUrl, @Nullable String memberDayDes) {
        this.name = name;
        this.introButtonText = introButtonText;
        this.introDesc = introDesc;
        this.routerUrl = routerUrl;
        this.memberDayDes = memberDayDes;
    }

    @Nullable
    public final String getIntroButtonText() {
        return this.introButtonText;
    }

    @Nullable
    public final String getIntroDesc() {
        return this.introDesc;
    }

    @Nullable
    public final String getMemberDayDes() {
        return this.memberDayDes;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getRouterUrl() {
        return this.routerUrl;
    }

}
