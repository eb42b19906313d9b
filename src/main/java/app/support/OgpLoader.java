/*
 * fetch turns the URL into an OkHttp request, enqueues it on one client shared by every loader,
 * and passes the answer to parse, which scans meta tags with two regular expressions and builds an
 * OgpData. The call field and the cancelled flag are the state shared between fetch, cancel and
 * OkHttp's thread. cancelled is checked before each callback, so a cancel that lands while the
 * page is being read still suppresses the result.
 */
package app.support;

import androidx.core.text.HtmlCompat;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.welvalin.tokyocalendarandroid.models.OgpData;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches a web page and reads its Open Graph tags (og:url, og:title, og:description, og:image)
 * for a link preview. Exactly one callback method runs per fetch, on OkHttp's thread, unless the
 * fetch is cancelled first; after cancel() no callback runs.
 */
public final class OgpLoader {

    /** The request failed before any HTTP answer, e.g. no network or a malformed URL. */
    public static final int ERROR_NETWORK = 1;
    /** The page answered but carries no og:title and no og:image. */
    public static final int ERROR_NO_OGP = 2;

    public interface Callback {
        void onSuccess(OgpData data);

        void onError(int errorCode);

        void onHttpError(int statusCode);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Pattern META_TAG = Pattern.compile("<meta\\s[^>]*>", Pattern.CASE_INSENSITIVE);
    /**
     * Group 1 is the attribute name; group 3 holds a double-quoted value and group 4 a
     * single-quoted one, so an unquoted value such as content=x is never matched.
     */
    private static final Pattern ATTRIBUTE = Pattern.compile(
            "([a-zA-Z:-]+)\\s*=\\s*(\"([^\"]*)\"|'([^']*)')");

    private Call call;
    private volatile boolean cancelled;

    public void fetch(String url, Callback callback) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            // A string OkHttp cannot parse as an http or https URL lands here, and the error
            // callback runs at once on the calling thread, before fetch returns.
            callback.onError(ERROR_NETWORK);
            return;
        }
        // Kept before enqueueing so that cancel() can reach the call even before any answer
        // arrives.
        call = CLIENT.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (!cancelled) {
                    callback.onError(ERROR_NETWORK);
                }
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                // The try closes the body on every exit, including the early returns; a null body
                // is allowed as a resource and is simply not closed.
                try (ResponseBody body = response.body()) {
                    if (cancelled) {
                        return;
                    }
                    if (!response.isSuccessful()) {
                        // Any code outside 200 to 299, e.g. 404, is passed on as onHttpError(404)
                        // without the body being read.
                        callback.onHttpError(response.code());
                        return;
                    }
                    OgpData data = parse(url, body == null ? "" : body.string());
                    // Checked again because cancel() may run while the body is downloaded and
                    // parsed.
                    if (cancelled) {
                        return;
                    }
                    if (data == null) {
                        callback.onError(ERROR_NO_OGP);
                    } else {
                        callback.onSuccess(data);
                    }
                }
            }
        });
    }

    public void cancel() {
        cancelled = true;
        if (call != null) {
            call.cancel();
        }
    }

    /** Reads the og: tags; null when the page has neither a title nor an image. */
    static OgpData parse(String requestUrl, String html) {
        String ogUrl = null;
        String title = null;
        String description = null;
        String image = null;
        Matcher tag = META_TAG.matcher(html);
        while (tag.find()) {
            String property = null;
            String content = null;
            Matcher attribute = ATTRIBUTE.matcher(tag.group());
            while (attribute.find()) {
                String name = attribute.group(1).toLowerCase(java.util.Locale.ROOT);
                String value = attribute.group(3) != null ? attribute.group(3) : attribute.group(4);
                // Both property= and name= are read, and a later one in the same tag overwrites an
                // earlier one; e.g. a tag with property "OG:Title" and content "A &amp; B" gives
                // property og:title and content A & B.
                if (name.equals("property") || name.equals("name")) {
                    property = value.toLowerCase(java.util.Locale.ROOT);
                } else if (name.equals("content")) {
                    content = HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim();
                }
            }
            if (property == null || content == null) {
                continue;
            }
            // The first occurrence of each tag wins.
            if (property.equals("og:url") && ogUrl == null) {
                ogUrl = content;
            } else if (property.equals("og:title") && title == null) {
                title = content;
            } else if (property.equals("og:description") && description == null) {
                description = content;
            } else if (property.equals("og:image") && image == null) {
                image = content;
            }
        }
        // A page with only og:url or og:description still yields null; otherwise a missing og:url
        // falls back to the requested URL and the other missing fields become empty strings.
        if (title == null && image == null) {
            return null;
        }
        return new OgpData(ogUrl != null ? ogUrl : requestUrl,
                title != null ? title : "",
                description != null ? description : "",
                image != null ? image : "");
    }
}
