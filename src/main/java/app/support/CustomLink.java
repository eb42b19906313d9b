/*
 * Turns a link string into one LinkType and, from that type, an Intent that opens an app screen or
 * an outside viewer. parseUrl trims the string and accepts only the https, custom app and intent
 * schemes on one fixed host. It picks the first constant whose path equals the first path segment,
 * then lets that constant's matches check the rest of the URI, falling back to UNKNOWN or ERROR.
 * The one shared instance holds the context, parsed Uri and chosen type, so callers go through
 * create, read getLinkType, and only then call createIntent or logClick. Each create call replaces
 * that shared state for everyone holding the instance.
 */
package app.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.List;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.activity.ArticleActivity;
import jp.welvalin.tokyocalendarandroid.activity.EbookBackNumberActivity;
import jp.welvalin.tokyocalendarandroid.activity.EbookViewerActivity;
import jp.welvalin.tokyocalendarandroid.activity.HomeActivity;
import jp.welvalin.tokyocalendarandroid.activity.InquiryActivity;
import jp.welvalin.tokyocalendarandroid.activity.StoreRenewalActivity;
import jp.welvalin.tokyocalendarandroid.activity.StoreRenewalProductListActivity;
import jp.welvalin.tokyocalendarandroid.activity.StoryArticleListActivity;
import jp.welvalin.tokyocalendarandroid.activity.VideoWithCommentActivity;
import com.annimon.stream.Stream;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CustomLink {
    /**
     * Each constant pairs a first path segment with its own format check and Intent builder;
     * parseUrl takes the first constant in declaration order whose path matches.
     */
    public enum LinkType {
        ARTICLE("article"){
            // Query parameter that carries the article page, read by both matches and
            // createIntent.
            private String pageParam = "page";

            // Accepts a numeric last segment with an optional page parameter that must also be
            // numeric when present and non-empty; for /article/88?page=abc it returns false and
            // parseUrl yields ERROR.
            @Override
            public boolean matches(@NonNull Uri uri) {
                String id = getIdFromUri(uri);
                Intrinsics.checkNotNull(id);
                String page = uri.getQueryParameter(pageParam);

                if(!(hasIdSegment(uri))){
                    return false;
                }

                if(!AppUtils.INSTANCE.isNumeric(id)){
                    return false;
                }

                return TextUtils.isEmpty(page) || AppUtils.INSTANCE.isNumeric(page);
            }

            @Override
            public Intent createIntent(@NonNull Context context, @NonNull Uri uri) {
                Intent intent = new Intent(context, ArticleActivity.class);
                String id = getIdFromUri(uri);
                Intrinsics.checkNotNull(id);
                intent.putExtra("article_id", Integer.valueOf(id).intValue());

                // toIntOrNull turns a non-integer page into null, so a missing or unparsable page
                // adds no article_page extra; /article/123?page=2 gives article_id 123 and
                // article_page 2.
                String page = uri.getQueryParameter(pageParam);
                Integer pageNumber = null;
                if(page != null) {
                    pageNumber = StringsKt.toIntOrNull(page);
                }
                if(pageNumber != null){
                    intent.putExtra("article_page", pageNumber.intValue());
                }

                return intent;
            }
        },
        STORE("store") {
            // Every store URI is accepted; all branching happens in createIntent.
            @Override
            public boolean matches(@NonNull Uri uri) {
                return true;
            }

            @Override
            public Intent createIntent(@NonNull Context context, @NonNull Uri uri) {
                Intent intent;
                // A bare /store with no second segment opens the store top screen.
                if (!hasIdSegment(uri)) {
                    intent = new Intent(context, StoreRenewalActivity.class);
                } else {
                    // With an id but no query, the last segment goes out as the tag id string, so
                    // /store/abc sends direct_product_tag_id abc.
                    if (TextUtils.isEmpty(uri.getQuery())) {
                        String id = uri.getLastPathSegment();
                        intent = new Intent(context, StoreRenewalProductListActivity.class);
                        intent.putExtra("direct_product_tag_id", id);
                    } else {
                        // With a query, the whole raw query string becomes the tag id and the last
                        // segment the product id: /store/55?summer sends tag summer and product
                        // 55.
                        String query = uri.getQuery();
                        String id = getIdFromUri(uri);
                        Intrinsics.checkNotNull(id);
                        intent = new Intent(context, StoreRenewalProductListActivity.class);
                        intent.putExtra("direct_product_tag_id", query);
                        intent.putExtra("direct_product_id", id);
                    }
                }
                return intent;
            }
        },
        EBOOK("ebook") {
            // Unlike ARTICLE, the page here is the entire raw query rather than a named parameter,
            // so /ebook/12?3 passes while /ebook/12?page=3 fails the numeric check.
            @Override
            public boolean matches(@NonNull Uri uri) {
                String id = getIdFromUri(uri);
                Intrinsics.checkNotNull(id);
                String query = uri.getQuery();

                if (!(hasIdSegment(uri))) {
                    return false;
                }

                if (!AppUtils.INSTANCE.isNumeric(id)) {
                    return false;
                }

                return TextUtils.isEmpty(query) || AppUtils.INSTANCE.isNumeric(query);
            }

            @Override
            public Intent createIntent(@NonNull Context context, @NonNull Uri uri) {
                Intent intent = new Intent(context, EbookViewerActivity.class);
                String ebookId = getIdFromUri(uri);
                String pageNo = uri.getQuery();

                // Both values were checked numeric by matches, and an empty id or query skips its
                // extra; /ebook/12?3 gives ebook_id 12 and ebook_page_no 3.
                if (!(ebookId == null || ebookId.length() == 0)) {
                    intent.putExtra("ebook_id", Integer.valueOf(ebookId).intValue());
                }

                if (!(pageNo == null || pageNo.length() == 0)) {
                    intent.putExtra("ebook_page_no", Integer.valueOf(pageNo).intValue());
                }
                return intent;
            }
        },
        PREMIUM_TOP("premium_top") {
            @Override
            public boolean matches(@NonNull Uri uri) {
                return true;
            }

            @Override
            public Intent createIntent(@NonNull Context context, @NonNull Uri uri) {
                // Opens HomeActivity with a flag extra rather than a dedicated screen; nothing
                // after the first segment is read.
                Intent intent = new Intent(context, HomeActivity.class);
                intent.putExtra("NAVIGATE_TO_PREMIUM_TAB_FLAG", true);
                return intent;
            }
        },
        CATEGORY("category") {
            @Override
            public boolean matches(@NonNull Uri uri) {
                // Needs at least two segments; the id itself is not checked for digits.
                return hasIdSegment(uri);
            }

            @Override
            public Intent createIntent(@NonNull Context context, @NonNull Uri uri) {
                Intent intent;
                String id = getIdFromUri(uri);
                Intrinsics.checkNotNull(id);
                // Only the literal id 103 goes to EbookBackNumberActivity, without extras; every
                // other id goes to HomeActivity as a string category_id, so /category/7 sends "7".
                if (!Intrinsics.areEqual(id,"103")) {
                    intent = new Intent(context, HomeActivity.class);
                    intent.putExtra("category_id", id);
                } else {
                    intent = new Intent(context, EbookBackNumberActivity.class);
                }
                return intent;
            }
        },
        EBOOKLIST("ebooklist") {
            @Override
            public boolean matches(@NonNull Uri uri) {
                return true;
            }

            @Override
            public Intent createIntent(@NonNull Context context, @NonNull Uri uri) {
                // Any URI whose first segment is ebooklist opens the back-number list; nothing
                // else from the URI is used.
                return new Intent(context, EbookBackNumberActivity.class);
            }
        },
        RESTAURANTS_LIST("restaurants_list") {
            // This constant reads its id from this query parameter instead of the path, through
            // the two overrides below.
            private String restaurantParam = "restaurant_id";

            @Override
            public boolean matches(@NonNull Uri uri) {
                // Because of those overrides, /restaurants_list?restaurant_id=42 passes on the
                // parameter alone, with no second path segment needed.
                return hasIdSegment(uri) && AppUtils.INSTANCE.isNumeric(getIdFromUri(uri));
            }

            @Override
            public Intent createIntent(@NonNull Context context, @NonNull Uri uri) {
                String id = getIdFromUri(uri);
                // Instead of an in-app screen, the id is spliced into a fixed web URL and handed
                // to ACTION_VIEW, so whichever app handles that URL opens it.
                Uri webUrl = Uri.parse("https://citymag.example/restaurants_list?restaurant_id=" + id);
                return new Intent(Intent.ACTION_VIEW, webUrl);
            }

            @Override
            @Nullable
            public String getIdFromUri(@NonNull Uri uri) {
                return uri.getQueryParameter(restaurantParam);
            }

            // Counts a non-empty parameter as the id segment, so path length plays no part for
            // this type.
            @Override
            public boolean hasIdSegment(@NonNull Uri uri) {
                return !TextUtils.isEmpty(getIdFromUri(uri));
            }
        },
        FAQ("inquiry") {
            @Override
            public boolean matches(@NonNull Uri uri) {
                return true;
            }

            @Override
            public Intent createIntent(@NonNull Context context, @NonNull Uri uri) {
                // The inquiry path always opens the general inquiry form; the rest of the URI is
                // not read.
                Intent intent = new Intent(context, InquiryActivity.class);
                intent.putExtra("inquiry_type", InquiryActivity.InquiryType.GENERAL);
                return intent;
            }
        },
        STORY("story") {
            @Override
            public boolean matches(@NonNull Uri uri) {
                // Same rule as PREMIUM_MOVIE: at least two segments and a numeric last segment.
                return hasIdSegment(uri) && AppUtils.INSTANCE.isNumeric(getIdFromUri(uri));
            }

            @Override
            public Intent createIntent(@NonNull Context context, @NonNull Uri uri) {
                String id = getIdFromUri(uri);
                Intrinsics.checkNotNull(id);
                // The id is passed on as a string, not parsed to an int.
                return StoryArticleListActivity.Companion.createIntentDefault(StoryArticleListActivity.Companion, context, id, null, 4, null);
            }
        },
        PREMIUM_MOVIE("premium_movie") {
            @Override
            public boolean matches(@NonNull Uri uri) {
                return hasIdSegment(uri) && AppUtils.INSTANCE.isNumeric(getIdFromUri(uri));
            }

            @Override
            public Intent createIntent(@NonNull Context context, @NonNull Uri uri) {
                Intent intent = new Intent(context, VideoWithCommentActivity.class);
                String id = getIdFromUri(uri);
                Intrinsics.checkNotNull(id);
                // Reuses the article_id extra key with VideoWithCommentActivity; /premium_movie/31
                // sends the int 31.
                intent.putExtra("article_id", Integer.parseInt(id));
                return intent;
            }
        },
        /**
         * Fallback for URIs outside the three accepted scheme and host pairs, and for accepted
         * ones whose first segment names no other constant; matches always accepts.
         */
        UNKNOWN("") {
            @Override
            public boolean matches(@NonNull Uri uri) {
                return true;
            }

            @Override
            public Intent createIntent(@NonNull Context context, @NonNull Uri uri) {
                Intent intent = null;
                // isIntentScheme reads the shared instance's uri, which equals the uri argument
                // when called through CustomLink.createIntent.
                if (CustomLink.getInstance().isIntentScheme()) {
                    try  {
                        // An intent: link is decoded into a full Intent; adding BROWSABLE and
                        // clearing the component on it and on any selector leaves the target to be
                        // resolved from action, data and categories rather than a named class.
                        intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        final Intent selector = intent.getSelector();
                        if (selector != null) {
                            selector.addCategory(Intent.CATEGORY_BROWSABLE);
                            selector.setComponent(null);
                        }
                        // Keep only the flags inside the allowed mask
                        intent.setFlags(intent.getFlags() & 0x3c083810);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    } catch (URISyntaxException e)  {
                        // On a malformed intent string the stack trace is printed and null is
                        // returned.
                        e.printStackTrace();
                    }
                } else {
                    // Other URIs, such as unmatched https links, go to whatever app handles
                    // ACTION_VIEW for them.
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                }
                return intent;
            }
        },
        /**
         * Marks a URI that failed its type's format check or threw during parsing; createIntent
         * returns null, so callers test for ERROR before building an intent.
         */
        ERROR("") {
            @Override
            public boolean matches(@NonNull Uri uri) {
                return true;
            }

            @Override
            public Intent createIntent(@NonNull Context context, @NonNull Uri uri) {
                return null;
            }
        };

        /**
         * First path segment that selects this constant in matchesPath; empty for UNKNOWN and
         * ERROR.
         */
        private final String path;
        private static final kotlin.enums.EnumEntries entries;

        static {
            LinkType[] linkTypeArray = values();
            entries = kotlin.enums.EnumEntriesKt.enumEntries(linkTypeArray);
        }

        /**
         * Builds the Intent for a URI parseUrl has assigned to this constant; it may return null,
         * as ERROR does and UNKNOWN does for a malformed intent: link.
         */
        abstract public Intent createIntent(@NonNull Context context,@NonNull Uri uri);

        /**
         * Checks the rest of the URI once parseUrl has chosen this constant; false turns the
         * result into ERROR.
         */
        abstract public boolean matches(@NonNull Uri uri);

        /**
         * True only when the first path segment equals path exactly; for /article/5 the segments
         * are [article, 5], so only ARTICLE matches.
         */
        public final boolean matchesPath(Uri uri) {
            Intrinsics.checkNotNullParameter(uri, "uri");
            List<String> segments = uri.getPathSegments();
            if (segments != null && segments.size() >= 1 && Intrinsics.areEqual(this.path, segments.get(0))) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Returns the last segment once there are at least two, so /store/a/b yields b, not a;
         * with zero or one segment it returns null.
         */
        @Nullable
        public String getIdFromUri(@NonNull Uri uri) {
            Intrinsics.checkNotNullParameter(uri, "uri");
            List<String> segments = uri.getPathSegments();
            if(segments != null && segments.size() >= 2){
                return uri.getLastPathSegment();
            }else{
                return null;
            }
        }

        /**
         * More than one path segment counts as having an id; the id content is not checked here.
         */
        public boolean hasIdSegment(@NonNull Uri uri) {
            Intrinsics.checkNotNullParameter(uri, "uri");
            return uri.getPathSegments().size() > 1;
        }

        LinkType(String path) {
            this.path = path;
        }
    }

    /**
     * The one shared instance every create call configures; the three fields below are overwritten
     * on each parse.
     */
    private static final CustomLink instance = new CustomLink();
    private Context context;
    private Uri uri;
    /**
     * Null until parseUrl runs, then the result of the latest parse.
     */
    private LinkType linkType;
    /**
     * Static handle that Java callers use as CustomLink.companion.create.
     */
    public static final Companion companion = new Companion(null);

    private CustomLink() {
    }

    public static final CustomLink getInstance() {
        return instance;
    }

    /**
     * All three fields must have been set by create; a null one makes checkNotNull throw a
     * NullPointerException.
     */
    public final Intent createIntent() {
        LinkType linkType = this.linkType;
        Intrinsics.checkNotNull(linkType);
        Context context = this.context;
        Intrinsics.checkNotNull(context);
        Uri uri = this.uri;
        Intrinsics.checkNotNull(uri);
        return linkType.createIntent(context,uri);
    }

    public final LinkType getLinkType() {
        return linkType;
    }

    public final boolean isIntentScheme(){
        Intrinsics.checkNotNull(uri);
        String uriScheme = uri.getScheme();
        Intrinsics.checkNotNull(uri);
        String uriHost = uri.getHost();
        String urlString = uriScheme+"://"+uriHost;
        return "intent://citymag.example".equals(urlString);
    }

    public final boolean isHttpsHost(){
        Intrinsics.checkNotNull(uri);
        String uriScheme = uri.getScheme();
        Intrinsics.checkNotNull(uri);
        String uriHost = uri.getHost();
        String urlString = uriScheme+"://"+uriHost;
        return "https://citymag.example".equals(urlString);
    }

    public final boolean isAppScheme(){
        Intrinsics.checkNotNull(uri);
        String uriScheme = uri.getScheme();
        Intrinsics.checkNotNull(uri);
        String uriHost = uri.getHost();
        String urlString = uriScheme+"://"+uriHost;
        return "citymagapp://citymag.example".equals(urlString);
    }

    /**
     * Stores the parsed uri and chosen type and returns the type; past the null check on its
     * argument, any exception inside is caught and reported as ERROR.
     */
    public final LinkType parseUrl(String uri) {
        Intrinsics.checkNotNullParameter(uri,"uri");
        try {
            // Trim leading and trailing characters up to ' '
            int length = uri.length();
            int len = length - 1;
            int i = 0;
            boolean startFound = false;
            while (i <= len) {
                boolean isWhitespace = Intrinsics.compare(uri.charAt(!startFound ? i : len), 32) <= 0;
                if (!startFound) {
                    if (!isWhitespace) {
                        startFound = true;
                    } else {
                        i++;
                    }
                } else if (!isWhitespace) {
                    break;
                } else {
                    len--;
                }
            }
            this.uri = Uri.parse(uri.subSequence(i, len + 1).toString());
            
            // Any other scheme or host skips path matching and goes straight to UNKNOWN, which
            // later builds a plain ACTION_VIEW intent.
            if(!isHttpsHost() && !isAppScheme() && !isIntentScheme()){
                linkType = LinkType.UNKNOWN;
            }else{
                // Scans the constants in declaration order and keeps the first whose path equals
                // the first segment; with no match the type falls back to UNKNOWN.
                LinkType[] linkTypes = LinkType.values();
                Stream linkTypeStream = Stream.of(Arrays.copyOf(linkTypes, linkTypes.length));
                // Wraps matchesPath as a one-argument function that reads the freshly parsed uri
                // through the static getUri accessor.
                final class PathMatcher extends Lambda implements Function1 {
                    PathMatcher() {
                        super(1);
                    }

                    public final Boolean matches(LinkType t) {
                        Intrinsics.checkNotNullParameter(t, "t");
                        Uri currentUri = CustomLink.getUri(CustomLink.this);
                        Intrinsics.checkNotNull(currentUri);
                        return t.matchesPath(currentUri);
                    }

                    @Override
                    public Object invoke(Object o) {
                        return matches((LinkType) o);
                    }
                }
                Function1 pathMatcher = new PathMatcher();
                linkType = (LinkType) linkTypeStream.filter(o -> testPredicate(pathMatcher, o)).findFirst().orElse(LinkType.UNKNOWN);

                Intrinsics.checkNotNull(linkType);
                Intrinsics.checkNotNull(this.uri);
                // The chosen constant then validates the remaining parts; /article/abc picks
                // ARTICLE by path but fails here and becomes ERROR.
                if (!linkType.matches(this.uri)) {
                    Logger.debug("CustomLink","wrong format");
                    linkType = LinkType.ERROR;
                }
            }
        } catch (Exception e) {
            // An exception, for example a null id reaching checkNotNull inside a matches method,
            // clears uri and reports ERROR.
            Logger.instance.info("CustomLink",e.getMessage());
            this.uri = null;
            linkType = LinkType.ERROR;
        }

        // Both branches return the same linkType; they differ only in log level and message.
        if (linkType == LinkType.ERROR) {
            Logger.instance.info("CustomLink",this.uri + " is not matched any CustomLink type");
            return linkType;
        } else {
            Intrinsics.checkNotNull(linkType);
            Logger.debug("CustomLink","CustomLink Type:" + linkType.name());
            return linkType;
        }
    }

    /**
     * Static accessor that lets PathMatcher read the private uri.
     */
    public static final Uri getUri(CustomLink $this) {
        return $this.uri;
    }

    /**
     * Adapts a Kotlin Function1 to the boolean predicate Stream.filter needs by unboxing its
     * Boolean result.
     */
    private static boolean testPredicate(Function1 predicate, Object p0) {
        Intrinsics.checkNotNullParameter(predicate,"$tmp0");
        return (boolean)predicate.invoke(p0);
    }

    /**
     * Sets the private context, which stays until the next create replaces it.
     */
    public static final void setContext(CustomLink $this,Context context){
        $this.context = context;
    }

    public static final class Companion {
        /**
         * Sets the context first, then parses, and returns the shared instance rather than a new
         * one; the parse result is read back through getLinkType.
         */
        public final CustomLink create(@NonNull Context context, @NonNull String uri) {
            Intrinsics.checkNotNullParameter(context,"context");
            Intrinsics.checkNotNullParameter(uri,"uri");
            setContext(CustomLink.getInstance(), context);
            CustomLink.getInstance().parseUrl(uri);
            return CustomLink.getInstance();
        }


        private Companion() {
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the private one.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Logs one Firebase Analytics event named event whose bundle carries the tap event name from
     * resources and the uri as text; after a failed parse uri is null and is sent as the string
     * null.
     */
    public final void logClick(){
        Bundle bundle = new Bundle();
        Intrinsics.checkNotNull(context);
        bundle.putString("event_name", context.getString(R.string.ga_event_custom_url_tap));
        bundle.putString("custom_url", String.valueOf(uri));

        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("event", bundle);
    }

    /** Static form of Companion.create, for Kotlin callers that write CustomLink.create(...). */
    public static CustomLink create(@NonNull Context context, @NonNull String uri) {
        return companion.create(context, uri);
    }
}
