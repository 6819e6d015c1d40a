/*
 * Gives short, grouped names to the R resource ids the showcase code reads: overlay, stroke and
 * text colours, the two arrow drawables picked by orientation, and a default style.
 */
package cc.norrozo.showcaselib;

/**
 * Resource ids used by the showcase library.
 */
public final class ResourceIds {

    public final static class Color2{
        public final static int backgroundColor=R.color.ShowCaseView_backgroundColor;

        public final static int strokeColor=R.color.white;

        public final static int textColor=R.color.black;

    }

    public final static class Drawable2{
        public final static int arrowTop= R.drawable.ic_guide_arrow_top;

        public final static int arrowBottom=R.drawable.ic_guide_arrow_bottom;
    }

    public final static class Style{
        public final static int defaultStyle=R.style.ShowCaseViewStyle;
    }
}
