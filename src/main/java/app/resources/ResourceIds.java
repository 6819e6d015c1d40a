/*
 * Groups integer resource ids by kind in nested holders. Every value except themeAttr is assigned
 * in a static block, so those fields are not compile-time constants and are read at run time,
 * while themeAttr is copied into the classes that use it when they are compiled.
 */
package app.resources;

public final class ResourceIds {

  public static final class ViewIds {

    public static final int viewIdA;

    public static final int viewIdB;

    public static final int viewIdC;

    static {
      viewIdA = 2131296710;
      viewIdB = 2131297630;
      viewIdC = 2131298496;
    }

  }

  public static final class StyleableIds {

    public static final int[] attrsFull;

    public static final int indexAltZero;

    public static final int indexAltOne;

    public static final int indexZero;

    public static final int indexOne;

    public static final int indexTwo;

    /**
     * attrsShort repeats the first and third entries of attrsFull, so index 1 here matches index 2
     * there. The values of indexAltZero and indexAltOne fit this two-entry array, and indexZero to
     * indexTwo fit the three-entry one.
     */
    public static final int[] attrsShort;

    static {
      attrsFull = new int[]{ 0x1010003, 0x10100d0, 0x10100d1 };
      indexAltZero = 0;
      indexAltOne = 1;
      indexZero = 0;
      indexOne = 1;
      indexTwo = 2;
      attrsShort = new int[]{ 0x1010003, 0x10100d1 };
    }

  }

  public static final class DrawableIds {

    public static final int drawableA;

    public static final int drawableB;

    public static final int drawableC;

    public static final int drawableD;

    public static final int drawableE;

    public static final int drawableF;

    static {
      drawableA = 2130837507;
      drawableB = 2130837508;
      drawableC = 2130837509;
      drawableD = 2130837510;
      drawableE = 2130837511;
      drawableF = 2130837512;
    }

  }

  public static final class AttrIds {

    public static final int themeAttr = 2130772022;

  }

}
