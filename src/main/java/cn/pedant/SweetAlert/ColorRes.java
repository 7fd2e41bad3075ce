/*
 * Holds three int resource ids, named for the dialog and two buttons, read directly as constants.
 */
package cn.pedant.SweetAlert;

/**
 * Dialog resource ids.
 */
public final class ColorRes {
    public static final int alert_dialog=2131427628;
    public static final int dialog_blue_button=2131427635;
    public static final int dialog_green_button=2131427636;
}
