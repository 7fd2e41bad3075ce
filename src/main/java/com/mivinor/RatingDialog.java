package com.mivinor;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.obvivik.cmsecurity.master.R;

/**
 * Asks for a star rating once it has been created a required number of times. A rating below
 * minRating keeps it open, and its button mails the feedback and the stars to the given address.
 */
public class RatingDialog extends Dialog implements View.OnClickListener {

    static final String TAG = "RatingDialog";

    boolean enabled = false;
    int minRating = 0;
    RatingSelectedListener selectedListener = null;

    private final String email;
    private final int count;
    private final RatingBar ratingBar;
    private final EditText feedbackText;

    public RatingDialog(Context context, String email) {
        super(context);
        this.email = email;
        // Each creation is counted in the dialog's own preferences.
        SharedPreferences prefs = context.getSharedPreferences("rating_dialog", Context.MODE_PRIVATE);
        count = prefs.getInt("count", 0) + 1;
        prefs.edit().putInt("count", count).apply();

        setTitle(R.string.rating_title);
        setContentView(R.layout.rating_dialog);
        ratingBar = (RatingBar) findViewById(R.id.rating_bar);
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
        feedbackText = (EditText) findViewById(R.id.rating_feedback);
        findViewById(R.id.rating_send).setOnClickListener(this);
    }

    public RatingDialog setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public RatingDialog setMinRating(int minRating) {
        this.minRating = minRating;
        return this;
    }

    /**
     * Shows the dialog if it is enabled and has been created at least requiredCount times.
     */
    public RatingDialog setRequiredCount(int requiredCount) {
        if (enabled && count >= requiredCount) {
            show();
        }
        return this;
    }

    /**
     * The send button: mails the feedback and the stars, then closes the dialog.
     */
    @Override
    public void onClick(View view) {
        Context context = getContext();
        int stars = (int) ratingBar.getRating();
        String subject = context.getString(R.string.rating_subject, stars);
        String body = context.getString(R.string.rating_body, feedbackText.getText().toString(), stars);
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email
                + "?subject=" + Uri.encode(subject) + "&body=" + Uri.encode(body)));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(intent);
        dismiss();
    }
}
