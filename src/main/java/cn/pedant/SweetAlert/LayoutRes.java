/*
 * Holds two int layout ids, alert_dialog and sample_activity, read directly as constants.
 */
package cn.pedant.SweetAlert;

/**
 * Layout resource ids.
 */
public final class LayoutRes {
    public static final int alert_dialog=2130968608;
    public static final int sample_activity=2130968624;
}
