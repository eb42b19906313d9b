package app.support;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.Article;
import jp.welvalin.tokyocalendarandroid.models.Notice;
import jp.welvalin.tokyocalendarandroid.models.Product;

/**
 * Picasso requests for the images that the binding adapters load. A method that takes a model
 * returns null when the model has no image path, so the caller clears the view instead.
 */
public final class ImageRequests {

    private ImageRequests() {
    }

    /** The article's main image, falling back to its small thumbnail; null when it has neither. */
    @Nullable
    public static RequestCreator loadArticleImage(Context context, Article article) {
        String path = !TextUtils.isEmpty(article.getThumbnailImagePath())
                ? article.getThumbnailImagePath() : article.getSmallThumbnailImagePath();
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return picassoFor(context, path).load(path).error(R.drawable.no_image);
    }

    /** The notice's image; null when the notice has none. */
    @Nullable
    public static RequestCreator loadNoticeImage(Notice notice) {
        String path = notice.getImageUrl();
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return Picasso.get().load(path).error(R.drawable.no_image);
    }

    /** The product's thumbnail; null when the product has none. */
    @Nullable
    public static RequestCreator loadProductImage(Product product) {
        String path = product.getThumbnailImagePath();
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return Picasso.get().load(path).error(R.drawable.no_image);
    }

    /** A logo, shown over the logo placeholder while it loads and if it fails. */
    public static RequestCreator loadLogoImage(String path) {
        return Picasso.get().load(path).placeholder(R.drawable.placeholder_logo).error(R.drawable.placeholder_logo);
    }

    /** An image from an alternate source; no_image if it fails. */
    public static RequestCreator loadAlternateImage(String path) {
        return Picasso.get().load(path).error(R.drawable.no_image);
    }

    /** A secondary image, shown over the light logo placeholder while it loads. */
    public static RequestCreator loadSecondaryImage(String path) {
        return Picasso.get().load(path).placeholder(R.drawable.placeholder_logo_light).error(R.drawable.no_image);
    }

    /** A tertiary image; no_image if it fails. */
    public static RequestCreator loadTertiaryImage(String path) {
        return Picasso.get().load(path).error(R.drawable.no_image);
    }

    /** An additional image; no_image if it fails. */
    public static RequestCreator loadAdditionalImage(String path) {
        return Picasso.get().load(path).error(R.drawable.no_image);
    }

    /**
     * The Picasso instance for a URL or drawable path. Every path goes through the shared instance,
     * which the application may have configured with Picasso.setSingletonInstance.
     */
    public static Picasso picassoFor(Context context, String url) {
        return Picasso.get();
    }
}
