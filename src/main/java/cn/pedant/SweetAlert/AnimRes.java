/*
 * Holds animation resource ids as int constants; the class has no methods or state, so callers
 * read the fields by name.
 */
package cn.pedant.SweetAlert;

/**
 * Animation resource ids.
 */
public final class AnimRes {
    public static final int error_frame_in=2131034123;
    public static final int error_x_in=2131034124;
    public static final int modal_in=2131034128;
    public static final int modal_out=2131034129;
    public static final int success_bow_roate=2131034140;
    public static final int success_mask_layout=2131034141;
}
