/*
 * Each public method maps one app event to a fixed category and action plus a value, then calls
 * send. send builds a tracker from the tracking id resource on every call and sends one event hit.
 * The label is the simple class name of the passed context, so passing an activity labels the hit
 * with that screen, while passing the application context labels it with the application class.
 */
package com.obvivik.cmsecurity.master.metrics;

import android.content.Context;

import com.obvivik.cmsecurity.master.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;

/**
 * Sends each app event as a Google Analytics event hit, labelled with the sending screen's class
 * name.
 */
public class Analytics {

    public static void trackAppStart(Context ctx) {
        send(ctx, "App", "start", 0);
    }

    public static void trackActivityCreated(Context ctx) {
        send(ctx, "Screen", "created", 0);
    }

    public static void trackBackPressed(Context ctx) {
        send(ctx, "Navigation", "back", 0);
    }

    public static void logNavigation(boolean clicked, Context ctx) {
        // Boolean flags are sent as 1 or 0.
        send(ctx, "Navigation", "click", clicked ? 1 : 0);
    }

    public static void trackResultsOpened(boolean opened, Context ctx) {
        send(ctx, "Scan", "results_opened", opened ? 1 : 0);
    }

    /** Value: the session start time. */
    public static void logSessionStart(Context ctx) {
        send(ctx, "Session", "start", System.currentTimeMillis());
    }

    /** Value: the time of the last user interaction, as passed (0 if none). */
    public static void logSessionEnd(Context ctx, long lastInteraction) {
        send(ctx, "Session", "end", lastInteraction);
    }

    public static void trackAdRequest(Context ctx) {
        send(ctx, "Ads", "interstitial_request", 0);
    }

    /**
     * The caller's time is sent as the value without change.
     */
    public static void logAdShown(long time, Context ctx) {
        send(ctx, "Ads", "interstitial_shown", time);
    }

    public static void logAdClosed(Context ctx) {
        send(ctx, "Ads", "interstitial_closed", 0);
    }

    public static void logInterstitialLeftApp(Context ctx) {
        send(ctx, "Ads", "interstitial_left_app", 0);
    }

    public static void logAdViewLeftApp(Context ctx) {
        send(ctx, "Ads", "banner_left_app", 0);
    }

    private static void send(Context ctx, String category, String action, long value) {
        // A new tracker is obtained for each event; nothing is cached between calls.
        GoogleAnalytics.getInstance(ctx).newTracker(ctx.getString(R.string.analytics_tracking_id))
                .send(new HitBuilders.EventBuilder()
                        .setCategory(category)
                        .setAction(action)
                        .setLabel(ctx.getClass().getSimpleName())
                        .setValue(value)
                        .build());
    }
}
