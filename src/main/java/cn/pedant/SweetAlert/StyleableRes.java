/*
 * Holds an int array of attribute ids, plus index constants that pick entries from it.
 */
package cn.pedant.SweetAlert;

/**
 * Styleable attribute ids and their indices.
 */
public final class StyleableRes {
    public static final int[] Rotate3dAnimation={
            2130772098, 2130772099, 2130772100, 2130772101,
            2130772102
    };
    /**
     * Indices 0 to 4 name each of the five array slots once, so
     * Rotate3dAnimation[Rotate3dAnimation_fromDeg] is 2130772099.
     */
    public static final int Rotate3dAnimation_fromDeg=1;
    public static final int Rotate3dAnimation_pivotX=3;
    public static final int Rotate3dAnimation_pivotY=4;
    public static final int Rotate3dAnimation_rollType=0;
    public static final int Rotate3dAnimation_toDeg=2;
}
