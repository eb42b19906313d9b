/*
 * Decides whether to ask the user for a store rating and runs the Play in-app rating flow.
 * shouldRequestReview reads action records from ActionHistory and applies different rules before
 * day 7 after install, for days 7 to 29, and from day 30 on. requestReview first requests the flow
 * info, then launches the flow, and once launching completes it logs analytics, saves
 * ActionHistory and records a SHOW_REVIEW_DIALOG action. Later calls to shouldRequestReview read
 * that action.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.Date;

import analytics.Analytics;
import app.history.ActionRecord;
import com.google.android.gms.tasks.Task;
import jp.welvalin.tokyocalendarandroid.R;

public final class StoreReviewHelper {

    public static final StoreReviewHelper INSTANCE = new StoreReviewHelper();

    private StoreReviewHelper() {
    }

    public static boolean shouldRequestReview(Context context) {
        // Days are counted from getAppInstallDate, which falls back to now when the package lookup
        // fails, giving 0 days and so false.
        long diff = new Date().getTime() - INSTANCE.getAppInstallDate(context).getTime();
        // 86,400,000 ms per day fits in int; the division truncates, so 6 days 23 hours counts as
        // 6, falls in neither branch and returns false.
        int diffDays = (int) (diff / (1000 * 60 * 60 * 24));
        // In days 7 to 29, any earlier prompt or post-crash open blocks the prompt; after that, 15
        // opens, or one purchase, search or comment, is enough.
        if (7 <= diffDays && diffDays < 30) {
            ActionRecord[] actionRecords = ActionHistory.INSTANCE.getActions(
                    ActionHistory.ActionType.SHOW_REVIEW_DIALOG);
            if (actionRecords.length > 0) {
                Logger.debug("no need to request store review.doe to has shown");
                return false;
            }

            actionRecords = ActionHistory.INSTANCE.getActions(
                    ActionHistory.ActionType.OPEN_APP_AFTER_CLASH);
            if (actionRecords.length > 0) {
                Logger.debug("no need to request store review.doe to has crashed");

                return false;
            }

            actionRecords = ActionHistory.INSTANCE.getActions(
                    ActionHistory.ActionType.OPEN_APP);
            // The blocking checks run first, so a user with 20 opens is still refused after one
            // crash record.
            if (actionRecords.length >= 15) {
                return true;
            }

            actionRecords = ActionHistory.INSTANCE.getActions(
                    ActionHistory.ActionType.PURCHASE_PREMIUM);
            if (actionRecords.length > 0) {
                return true;
            }

            actionRecords = ActionHistory.INSTANCE.getActions(
                    ActionHistory.ActionType.SEARCH_RESTAURANT);
            if (actionRecords.length > 0) {
                return true;
            }

            actionRecords = ActionHistory.INSTANCE.getActions(
                    ActionHistory.ActionType.POST_COMMENT);
            if (actionRecords.length > 0) {
                return true;
            }
        } else if (diffDays >= 30) {
            // From day 30 on, the blocks are time-limited, each judged by the date of record [0]:
            // a prompt shown within 120 days or a post-crash open within 30 days; the open
            // threshold drops to 7.
            ActionRecord[] actionRecords = ActionHistory.INSTANCE.getActions(
                    ActionHistory.ActionType.SHOW_REVIEW_DIALOG);
            if (actionRecords != null && actionRecords.length > 0) {
                // A prompt recorded 121 days ago no longer blocks, while one recorded 120 days ago
                // still does.
                long diffShowReviewAction =  new Date().getTime() - actionRecords[0].getDate().getTime();
                int diffShowReviewDays = (int) (diffShowReviewAction / (1000 * 60 * 60 * 24));
                if (diffShowReviewDays <= 120) {
                    Logger.debug("no need to request store review.doe to has shown");

                    return false;
                }
            }

            actionRecords = ActionHistory.INSTANCE.getActions(
                    ActionHistory.ActionType.OPEN_APP_AFTER_CLASH);
            if (actionRecords != null && actionRecords.length > 0) {
                long diffCrashAction = new Date().getTime() - actionRecords[0].getDate().getTime();
                int diffCrashDays = (int) (diffCrashAction / (1000 * 60 * 60 * 24));
                if (diffCrashDays <= 30) {
                    Logger.debug("no need to request store review.doe to has crashed");

                    return false;
                }
            }

            actionRecords = ActionHistory.INSTANCE.getActions(
                    ActionHistory.ActionType.OPEN_APP);
            if (actionRecords.length >= 7) {
                return true;
            }

            actionRecords = ActionHistory.INSTANCE.getActions(
                    ActionHistory.ActionType.PURCHASE_PREMIUM);
            if (actionRecords.length > 0) {
                return true;
            }

            actionRecords = ActionHistory.INSTANCE.getActions(
                    ActionHistory.ActionType.SEARCH_RESTAURANT);
            if (actionRecords.length > 0) {
                return true;
            }

            actionRecords = ActionHistory.INSTANCE.getActions(
                    ActionHistory.ActionType.POST_COMMENT);
            if (actionRecords.length > 0) {
                return true;
            }
        }

        // Also reached for every install younger than 7 days.
        Logger.debug("no need to request store review.doe to not enough actions");
        return false;
    }

    public static void requestReview(Activity activity) {
        ReviewManager reviewManager = ReviewManagerFactory.create(activity);
        // The request runs asynchronously; its completion listener passes the finished task to
        // launchReviewFlow2.
        Task<ReviewInfo> result = reviewManager.requestReviewFlow();
        result.addOnCompleteListener(it ->
                launchReviewFlow2(reviewManager, activity, it));
    }

    private static void launchReviewFlow2(
            ReviewManager reviewManager,
            Activity activity,
            Task<ReviewInfo> requestCompleteTask) {
        // On failure only a log line is written and no action is recorded, so later calls to
        // shouldRequestReview can still return true.
        if (requestCompleteTask.isSuccessful()) {
            Task<Void> flow = reviewManager.launchReviewFlow(activity, requestCompleteTask.getResult());
            // The completion listener runs whether or not the launch succeeded, so the prompt is
            // logged and recorded either way.
            flow.addOnCompleteListener(complete ->
                    logReviewShown(activity, complete));

        } else {
            Logger.instance.info("fail to request store review");
        }
    }

    private static void logReviewShown(Activity activity, Task<Void> task) {
        // write analytics
        Bundle screenInfo = new Bundle();
        // The counts logged here are read before the new SHOW_REVIEW_DIALOG record is added at the
        // end.
        screenInfo.putString(
                "screen_name",
                activity.getString(R.string.ga_sv_app_review_bridge));
        screenInfo.putInt("open_app_count", ActionHistory.INSTANCE.getActions(
                ActionHistory.ActionType.OPEN_APP).length);
        screenInfo.putInt("purchase_premium", ActionHistory.INSTANCE.getActions(
                ActionHistory.ActionType.PURCHASE_PREMIUM).length);
        screenInfo.putInt("post_comment_count", ActionHistory.INSTANCE.getActions(
                ActionHistory.ActionType.POST_COMMENT).length);
        screenInfo.putInt("search_restaurant_count", ActionHistory.INSTANCE.getActions(
                ActionHistory.ActionType.SEARCH_RESTAURANT).length);

        Analytics.of(activity).logEvent(
                "screen", screenInfo);

        Bundle event = new Bundle();
        event.putString(
                "event_name",
                activity.getString(R.string.ga_event_show_app_review));
        Analytics.of(activity).logEvent(
                "event", event);

        ActionHistory.INSTANCE.save();

        // This record is read by the SHOW_REVIEW_DIALOG checks in shouldRequestReview.
        ActionHistory.record(ActionHistory.ActionType.SHOW_REVIEW_DIALOG);
    }

    /**
     * Returns the current time when the app's own package is not found, which makes the day count
     * 0.
     */
    public final Date getAppInstallDate(Context context) {
        Date installDate = new Date();
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            long timeInMillis = packageInfo.firstInstallTime;
            installDate = new Date(timeInMillis);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return installDate;
    }
}
