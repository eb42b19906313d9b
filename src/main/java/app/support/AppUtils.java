/*
 * Static helpers for the app's screens: HTML text setup for a TextView, alert and confirm dialogs,
 * parsing and matching URLs against the app's own site host and app scheme, small string and
 * number checks, and building the Intent that opens an article. The dialog methods form a chain in
 * which each shorter form fills in defaults and calls the next, ending in showDialogWithButtons,
 * the only one that checks for a null context and logs failures. extractPageId does the parsing
 * for the article, store and plan_group extractors. No state is kept between calls.
 */
package app.support;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.text.HtmlCompat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.preference.UserPreferenceManager;
import kotlin.text.Regex;
import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.activity.ArticleActivity;
import jp.welvalin.tokyocalendarandroid.activity.MovieFullActivity;
import jp.welvalin.tokyocalendarandroid.activity.VideoWithCommentActivity;
import jp.welvalin.tokyocalendarandroid.models.Article;
import jp.welvalin.tokyocalendarandroid.models.Product;
import jp.welvalin.tokyocalendarandroid.models.StoreProductCart;

/**
 * Stateless helpers with no fields: static, and also reachable through the shared INSTANCE.
 */
public final class AppUtils {

    public static final AppUtils INSTANCE = new AppUtils();

    private AppUtils() {
    }

    /**
     * Defaults entry for showDialogWithMessage: when bit value 4 is set in i, the listener
     * argument is replaced by null before the call, so with i = 4 the dialog gets no OK listener
     * whatever was passed, while with i = 0 the given listener is kept.
     */
    public static void showDialogWithMessageDefaults(AppUtils appUtils, Context context, int message, DialogInterface.OnClickListener onOkClickListener, int i, Object o) {
        if ((i & 4) != 0) {
            onOkClickListener = null;
        }
        appUtils.showDialogWithMessage(context, message, onOkClickListener);
    }

    /**
     * Returns at once for null or empty input and leaves the view's text as it was. A null
     * textView still lets the text be cleaned, but nothing is shown.
     */
    public static void setHtmlText(TextView textView, String htmlText) {
        if (TextUtils.isEmpty(htmlText)) {
            return;
        }

        String str = htmlText;
        // Collapses runs of four to seven CRLF pairs into one newline, longest run first, so a
        // shorter pattern does not split a long run. Eight CRLF pairs become a newline plus one
        // CRLF and end up as two <br> tags, while three pairs stay as three.
        str = str.replace("\r\n\r\n\r\n\r\n\r\n\r\n\r\n", "\n");
        str = str.replace("\r\n\r\n\r\n\r\n\r\n\r\n", "\n");
        str = str.replace("\r\n\r\n\r\n\r\n\r\n", "\n");
        str = str.replace("\r\n\r\n\r\n\r\n", "\n");

        // CRLF must turn into <br> before lone LF does; in the other order each CRLF would leave a
        // stray carriage return in front of its <br>.
        str = str.replace("\r\n", "<br>");
        str = str.replace("\n", "<br>");

        // The reluctant .*? stops at the first '>', so only the opening blockquote tag with its
        // attributes is dropped, and the quoted content stays in place as plain text.
        String stylePrefixPattern = "<blockquote.*?>";
        Pattern pattern = Pattern.compile(stylePrefixPattern);
        Matcher matcher = pattern.matcher(str);
        str = matcher.replaceAll("");

        str = str.replace("</blockquote>", "");

        if (null != textView) {
            HtmlImageGetter imageGetter = new HtmlImageGetter(textView);
            Context context = textView.getContext();
            // The movement method lets links in the parsed text respond to taps; HtmlImageGetter
            // supplies drawables for img tags, and flag 0 is HtmlCompat's legacy mode.
            textView.setMovementMethod(new LinkTouchMovementMethod(context));
            CharSequence at = HtmlCompat.fromHtml(str, 0, imageGetter, null);
            textView.setText(at);
        }
    }

    /**
     * アラートを出す
     *
     * @param context     Activity Context
     * @param msgDispText 表示文字列
     */
    public static void showAlert(Context context, String msgDispText) {
        // The OK button has no listener, so a tap only closes the alert; unlike
        // showDialogWithButtons, there is no null check or exception handling here.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.AppThemeMaterial_Dialog_Alert);
        builder.setMessage(msgDispText)
                .setPositiveButton(context.getString(R.string.title_dialog_ok), null)
                .show();
    }

    /**
     * Final target of the dialog chain: messageId is the title, messageId2 the body, messageId3
     * the positive label and messageId4 the negative label, and a title or negative label of 0
     * leaves that part out. A null context is logged as a BadTokenException and nothing is shown;
     * any exception while building or showing is logged and swallowed, so callers never see a
     * failure.
     */
    public static void showDialogWithButtons(Context context, int messageId, int messageId2, int messageId3, DialogInterface.OnClickListener onOkClickListener, int messageId4, DialogInterface.OnClickListener onClickListener2) {
        if (null == context) {
            Logger.logException(new WindowManager.BadTokenException("context is null."));
            return;
        }
        try {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.AppThemeMaterial_Dialog_Alert)
                    .setMessage(messageId2).setPositiveButton(messageId3, onOkClickListener);
            if (messageId != 0) {
                builder.setTitle(messageId);
            }
            if (messageId4 != 0) {
                builder.setNegativeButton(messageId4, onClickListener2);
            }
            builder.show();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Any exception while building or showing, including one raised by a null context in
     * getString, is logged and not rethrown.
     */
    public static void showConfirmDialog(Context context, String message, DialogInterface.OnClickListener onOkClickListener, DialogInterface.OnClickListener onClickListener2) {
        try {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.AppThemeMaterial_Dialog_Alert);
            builder.setMessage(message)
                    .setPositiveButton(context.getString(R.string.title_dialog_ok), onOkClickListener)
                    .setNegativeButton(context.getString(R.string.title_dialog_cancel), onClickListener2)
                    .show();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    /**
     * Quietly skips when context is null; message is a string resource id, shown for the short
     * duration.
     */
    public static void showToast(Context context, int message) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Null input gives an empty string. Bold tags become b tags, then each system line separator,
     * used as a regex pattern, becomes <br/>. With a newline separator, a<bold>b</bold>, newline,
     * c gives a<b>b</b><br/>c.
     */
    public static String toLineBreakHtml(String target) {
        String lineSeparator;
        if (target != null) {
            String str2 = null;
            String str3 = target;
            str3 = str3.replace("<bold>", "<b>");
            if (str3 != null) {
                str3 = str3.replace("</bold>", "</b>");
                if (str3 != null) {
                    lineSeparator = System.getProperty("line.separator");
                    str2 = new Regex(lineSeparator).replace(str3, "<br/>");
                    if (str2 != null) {
                        return str2;
                    }
                }
            }
            return str2 == null ? "" : str2;
        }
        return "";
    }

    /**
     * Multiplies by the display density and truncates toward zero: 10 dp at density 2.625 gives
     * 26.25, returned as 26.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Only the product id and name are carried over; no other cart fields are read.
     */
    public static Product toProduct(StoreProductCart storeProductCart) {
        Product product = new Product(storeProductCart.getProductId(), storeProductCart.getProductName());
        return product;
    }

    public static String nullToEmpty(String string) {
        if (string == null) {
            return "";
        } else {
            return string;
        }
    }

    public static String buildArticleUrl(int articleId) {
        return "https://magazine.example/article/" + articleId;
    }

    /**
     * Returns the path after the article segment, "0" when nothing follows it, or null when the
     * URL matches no site or app prefix; see extractPageId.
     */
    public static String extractArticleId(String url) {
        return extractPageId(url, "article");
    }

    /**
     * The current time is formatted in the device's default time zone; Locale.JAPAN fixes the
     * formatting symbols, not the zone, so the key changes at local midnight.
     */
    public static String todayKey() {
        Date currentTime = new Date();
        String locale = new SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN).format(currentTime);
        Logger.debug("today key:" + locale);
        return locale;
    }

    /**
     * Flag 2 is Pattern.CASE_INSENSITIVE, and $ anchors at the end, so a.GIF matches, but
     * a.gif?v=1 does not, because the query follows the extension.
     */
    public static boolean isGifUrl(String urlString) {
        Pattern pattern = Pattern.compile("\\.gif$", 2);
        Matcher matcher = pattern.matcher(urlString);
        return matcher.find();
    }

    public static String extractPlanGroupId(String url) {
        return extractPageId(url, "plan_group");
    }

    public static String buildEventApplicationUrl(int eventId) {
        return "https://magazine.example/members/event_application/new?event_id=" + eventId;
    }

    public static String extractStoreId(String url) {
        return extractPageId(url, "store");
    }

    public static String buildStoryUrl(String storyId) {
        return "https://magazine.example/story/" + storyId;
    }

    /**
     * Tries four prefixes in order: app scheme, then web address, each first with a trailing slash
     * and then without. For the slash forms the id runs up to the first '?', or else the first
     * '#'. A URL equal to a prefix gives "0", and one matching none gives null. For page article,
     * .../article/123?from=top gives 123, .../article/123/2 gives 123/2, and .../article/ gives 0.
     */
    public static String extractPageId(String url, String page) {
        String appUrlPrefix2 = "magazineapp://magazine.example/" + page + "/";
        String webUrlPrefix2 = "https://magazine.example/" + page + "/";

        String appUrlPrefix = "magazineapp://magazine.example/" + page;
        String webUrlPrefix = "https://magazine.example/" + page;

        String str = null;
        // Slash forms must be tested first: any URL with the slash also starts with the bare
        // prefix and would there keep its leading slash.
        if (url.startsWith(appUrlPrefix2)) {
            if (appUrlPrefix2.length() != url.length()) {
                // The '?' is checked before '#', so when both appear the id ends at the '?'.
                if (url.contains("?")) {
                    str = url.substring(appUrlPrefix2.length(), url.indexOf('?'));
                } else if (url.contains("#")) {
                    str = url.substring(appUrlPrefix2.length(), url.indexOf("#"));
                } else {
                    str = url.substring(appUrlPrefix2.length(), url.length());
                }
                return str;
            }
            return "0";
        }

        if (url.startsWith(webUrlPrefix2)) {
            if (webUrlPrefix2.length() != url.length()) {
                if (url.contains("?")) {
                    str = url.substring(webUrlPrefix2.length(), url.indexOf('?'));
                } else if (url.contains("#")) {
                    str = url.substring(webUrlPrefix2.length(), url.indexOf("#"));
                } else {
                    str = url.substring(webUrlPrefix2.length(), url.length());
                }
                return str;
            }
            return "0";
        }

        // Bare prefixes are reached only when no slash follows the page name, and no query cut is
        // done, so .../article?x=1 gives ?x=1.
        if (url.startsWith(appUrlPrefix)) {
            if (appUrlPrefix.length() != url.length()) {
                str = url.substring(appUrlPrefix.length(), url.length());
                return str;
            }
            return "0";
        }

        if (url.startsWith(webUrlPrefix)) {
            if (webUrlPrefix.length() != url.length()) {
                str = url.substring(webUrlPrefix.length(), url.length());
                return str;
            }
            return "0";
        }

        return str;
    }

    /**
     * Flag 2 makes the scheme match case-insensitively. The match runs over word characters and
     * the listed URL punctuation and stops at the first other character, such as a space, quote,
     * '<' or ')'. Returns the first such URL, or null when there is none.
     */
    public static String findFirstUrl(String body) {
        String REGEX = "(http://|https://){1}[\\w\\.\\-/:\\#\\?\\=\\&\\;\\%\\~\\+]+";
        Pattern p = Pattern.compile(REGEX, 2);
        Matcher m = p.matcher(body);
        if (m.find()) {
            return m.group(0);
        }
        return null;
    }

    public static boolean isValidEmail(String email) {
        Regex regExp = new Regex("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[a-zA-Z]{2,5}");
        return regExp.matches(email);
    }

    /**
     * Scans the devices from getDevices(2) in order, logging each type, and returns true at the
     * first whose type is in the set checked below; an empty array gives false.
     */
    public static boolean hasExternalAudioOutput(AudioManager audioManager) {
        AudioDeviceInfo[] devices = audioManager.getDevices(2);
        int length = devices.length;
        for (int i = 0; i < length; i++) {
            Object[] objArr = new Object[1];
            objArr[0] = String.valueOf(devices[i].getType());
            Logger.debug("AudioDeviceInfo", objArr);
            int type = devices[i].getType();
            // wired headset / headphones or Bluetooth output
            if (type == 3 || type == 4 || type == 7 || type == 8) {
                return true;
            }
        }
        return false;
    }

    public static boolean isIntentUrl(String urlString) {
        try {
            Uri url = Uri.parse(urlString);
            String linkDomain = url.getScheme() + "://" + url.getHost();
            return linkDomain.equals("intent://magazine.example");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reports the app-wide notification setting; per-channel settings are not examined.
     */
    public static boolean areNotificationsEnabled(Context context) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        return notificationManager.areNotificationsEnabled();
    }

    /**
     * \A and \z anchor the whole input, so only an optional minus and one or more ASCII digits
     * pass: -12 passes, while +12, 1.5, an empty string and 12 followed by a newline fail.
     */
    public static boolean isNumeric(String string) {
        Pattern pattern = Pattern.compile("\\A[-]?[0-9]+\\z");
        Matcher matcher = pattern.matcher(string);
        return matcher.find();
    }

    /**
     * Requires an own-site URL first, then exactly the path /redirect.html with a continue query
     * parameter present; continue= with an empty value still counts, since only a missing
     * parameter gives null.
     */
    public static boolean isRedirectUrl(String url) {
        if (!isOwnSiteUrl(url)) {
            return false;
        } else {
            try {
                Uri uri = Uri.parse(url);
                return "/redirect.html".equals(uri.getPath()) && uri.getQueryParameter("continue") != null;
            } catch (Exception e) {
                return false;
            }
        }
    }

    /**
     * Compares scheme and host as exact strings with https on the site host, so http, a subdomain
     * or a differently cased host gives false. A port is ignored because getHost leaves it out,
     * and an exception from parsing gives false.
     */
    public static boolean isOwnSiteUrl(String link) {
        Uri uri;
        try {
            uri = Uri.parse(link);
        } catch (Exception e) {
            return false;
        }

        String domain = "https://magazine.example";
        String linkDomain = uri.getScheme() + "://" + uri.getHost();

        return domain.equals(linkDomain);
    }

    /**
     * Chooses the screen in three steps. An empty movie thumbnail path, or a movie code of
     * video_code_none or video_code_with_article, opens ArticleActivity. Otherwise comment code
     * comment_code_none with zero related movie infos opens MovieFullActivity, and anything else
     * opens VideoWithCommentActivity. Each intent carries article_id.
     */
    public static Intent createArticleIntent(Context context, Article article) {
        Intent intent;
        CharSequence movieThumbnailPath = article.getMovieThumbnailPath();
        if (movieThumbnailPath.length() == 0 || article.getMovieCode() == context.getResources().getInteger(R.integer.video_code_none) || article.getMovieCode() == context.getResources().getInteger(R.integer.video_code_with_article)) {
            intent = new Intent(context, ArticleActivity.class);
            intent.putExtra("article_id", article.getId());
            intent.putExtra("article_caption", article.getArticleCaption());
            intent.putExtra("from_transition", context.getString(R.string.title_search_restaurant_search));
            int pageNo = article.getPageNo();
            // A page of 0 or below leaves the article_page extra absent.
            if (pageNo > 0) {
                intent.putExtra("article_page", pageNo);
            }
        } else if (article.getCommentCode() == context.getResources().getInteger(R.integer.comment_code_none) && article.getMovieRelatedInfosCnt() == 0) {
            intent = new Intent(context, MovieFullActivity.class);
            intent.putExtra("article_id", article.getId());
            // The premium path is sent only when all three hold: the read charge code is not the
            // free code, the premium path is non-empty, and the stored preference marks a premium
            // member. Otherwise the long movie path is sent.
            if (article.getArticleReadChargeCode() != context.getResources().getInteger(R.integer.article_read_charge_code_free) && !TextUtils.isEmpty(article.getPremiumMoviePath()) && UserPreferenceManager.Companion.getRequireInstance().getBoolean(UserPreferenceManager.UserPreferenceKey.IS_PREMIUM_MEMBER)) {
                intent.putExtra("movie_path", article.getPremiumMoviePath());
            } else {
                intent.putExtra("movie_path", article.getMovieLongPath());
            }
        } else {
            intent = new Intent(context, VideoWithCommentActivity.class);
            intent.putExtra("article_id", article.getId());
        }


        return intent;
    }

    public static void showDialogWithPositive(Context context, int messageId, int messageId2, int messageId3, DialogInterface.OnClickListener onOkClickListener) {
        // Passing 0 and null for the negative button gives a single-button dialog.
        showDialogWithButtons(context, messageId, messageId2, messageId3, onOkClickListener, 0, null);
    }

    public static void showDialogWithOk(Context context, int messageId, int messageId2, DialogInterface.OnClickListener onOkClickListener) {
        showDialogWithPositive(context, messageId, messageId2, R.string.dialog_button_ok, onOkClickListener);
    }

    public static void showDialogWithMessage(Context context, int messageId, DialogInterface.OnClickListener onOkClickListener) {
        // Title 0 means no title, so only the message and OK are shown.
        showDialogWithOk(context, 0, messageId, onOkClickListener);
    }

    // Kotlin callers leave the listener out; Java callers reach the same through showDialogWithMessageDefaults.
    public static void showDialogWithMessage(Context context, int messageId) {
        showDialogWithMessage(context, messageId, null);
    }

    // Members named by callers across the tree that had no form here yet.

    public static void showAlert(Context context, int messageId, DialogInterface.OnClickListener onOkClickListener) {
        showDialogWithMessage(context, messageId, onOkClickListener);
    }

    public static void showAlert(Context context, int messageId) {
        showAlert(context, messageId, null);
    }

    /** An alert whose OK button opens the given settings screen, and a cancel button. */
    public static void showSettingsAlert(Context context, String message, Intent settingsIntent) {
        // The OK listener starts the settings intent and logs, rather than rethrows, any failure
        // such as no activity to handle it; cancel has no listener.
        showConfirmDialog(context, message, (dialog, which) -> {
            try {
                context.startActivity(settingsIntent);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }, null);
    }

    /** True for an http or https URL, whatever the letter case of the scheme. */
    public static boolean isWebUrl(String url) {
        // Null or empty input returns before parsing; a relative path has no scheme and so gives
        // false.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /** Own-site redirect pages and Google Play pages leave the in-app browser. */
    public static boolean shouldOpenExternally(String url) {
        // The host check needs an http or https scheme first and ignores letter case, but accepts
        // only that exact host, not subdomains.
        return isRedirectUrl(url) || (isWebUrl(url) && "play.google.com".equalsIgnoreCase(Uri.parse(url).getHost()));
    }

    /** True when the file name of the path marks the server's no-image placeholder. */
    public static boolean isNoImage(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return false;
        }
        // The last path segment excludes any query or fragment, and ROOT lowercasing keeps the
        // result independent of the device locale; .../NoImage_200.png?s=1 gives noimage_200.png
        // and so true.
        String name = Uri.parse(imagePath).getLastPathSegment();
        if (name == null) {
            return false;
        }
        String lower = name.toLowerCase(Locale.ROOT);
        return lower.startsWith("noimage") || lower.startsWith("no_image") || lower.startsWith("no-image");
    }

    /** A color given as hex digits without the leading "#" (for example "ff8800"). */
    public static int parseColor(String colorIndex) {
        // Color.parseColor accepts six or eight hex digits after '#', so 80ff8800 with alpha also
        // works; input that already starts with '#' is passed unchanged, and unparseable text
        // makes parseColor throw.
        return android.graphics.Color.parseColor(colorIndex.startsWith("#") ? colorIndex : "#" + colorIndex);
    }

    /** A message dialog with only an OK button; the same as showDialogWithMessage, under the name the comment screens call. */
    public static void showDialog(Context context, int messageId) {
        showDialogWithMessage(context, messageId, null);
    }

    /** An error message in an alert with an OK button (AlertUtils.showError in older callers). */
    public static void showError(Context context, int messageId) {
        showAlert(context, messageId);
    }
}
