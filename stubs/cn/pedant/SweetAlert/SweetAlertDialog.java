/*
 * Stand-in for the SweetAlert library's SweetAlertDialog: a plain Dialog built in code that shows a
 * mark of its type (or a custom image), a title, a text and up to three buttons. A button with no
 * listener dismisses the dialog. Its views carry the ids in IdRes.
 */
package cn.pedant.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SweetAlertDialog extends Dialog {

    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    /**
     * This class has no constants for 3 and 5, the library's warning and progress types.
     * changeAlertType treats those values like the normal type: no mark and no image.
     */
    public static final int CUSTOM_IMAGE_TYPE = 4;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    private final TextView mark, title, content;
    private final ImageView image;
    private final Button confirm, cancel, neutral;
    private OnSweetClickListener confirmListener, cancelListener, neutralListener;

    /** The views exist from here on, so every setter works before and after show(). */
    public SweetAlertDialog(Context context, int type) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        mark = add(root, new TextView(context), View.NO_ID);
        mark.setTextSize(48);
        image = add(root, new ImageView(context), IdRes.custom_image);
        title = add(root, new TextView(context), IdRes.title_text);
        title.setTextSize(22);
        content = add(root, new TextView(context), IdRes.content_text);
        LinearLayout buttons = add(root, new LinearLayout(context), View.NO_ID);
        cancel = add(buttons, new Button(context), IdRes.cancel_button);
        neutral = add(buttons, new Button(context), IdRes.neutral_button);
        confirm = add(buttons, new Button(context), IdRes.confirm_button);
        cancel.setOnClickListener(v -> click(cancelListener));
        neutral.setOnClickListener(v -> click(neutralListener));
        confirm.setOnClickListener(v -> click(confirmListener));
        showCancelButton(false);
        showNeutralButton(false);
        changeAlertType(type);
        setContentView(root);
    }

    private static <T extends View> T add(LinearLayout parent, T view, int id) {
        view.setId(id);
        parent.addView(view);
        return view;
    }

    private void click(OnSweetClickListener listener) {
        if (listener != null)
            listener.onClick(this);
        else
            dismiss();
    }

    public SweetAlertDialog setTitleText(String text) {
        title.setText(text);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        content.setText(text);
        return this;
    }

    public SweetAlertDialog setCustomImage(int drawable) {
        image.setImageResource(drawable);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirm.setText(text);
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        cancel.setText(text);
        return this;
    }

    public SweetAlertDialog setNeutralText(String text) {
        neutral.setText(text);
        return this;
    }

    public SweetAlertDialog showCancelButton(boolean show) {
        cancel.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public SweetAlertDialog showNeutralButton(boolean show) {
        neutral.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public SweetAlertDialog setNeutralClickListener(OnSweetClickListener listener) {
        neutralListener = listener;
        return this;
    }

    /** Error shows a red cross, success a green tick, custom-image the image; normal shows none. */
    public SweetAlertDialog changeAlertType(int type) {
        mark.setVisibility(type == ERROR_TYPE || type == SUCCESS_TYPE ? View.VISIBLE : View.GONE);
        // A text glyph stands in for the library's animated error and success icons.
        mark.setText(type == ERROR_TYPE ? "\u2715" : "\u2713");
        mark.setTextColor(type == ERROR_TYPE ? 0xFFD32F2F : 0xFF388E3C);
        image.setVisibility(type == CUSTOM_IMAGE_TYPE ? View.VISIBLE : View.GONE);
        return this;
    }
}
