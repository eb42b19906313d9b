/*
 * Decides what a tap on an article image does. With no link, it either refuses the preview with a
 * toast or opens ArticlePhotoActivity with the article id and image path. With a link, it turns
 * the URL into a CustomLink and starts that link's intent, unless the link is unusable. Every
 * toast, alert and activity start goes through the context given to the constructor.
 */
package app.binding2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.activity.ArticlePhotoActivity;

/**
 * Handles taps on article images: opens the photo viewer or follows the link attached to the image.
 */
public final class ArticleLauncher {

    private final Context mContext;

    public ArticleLauncher(final Context context) {
        mContext = context;
    }

    public void openArticle(
            final String imagePath,
            final String articleId,
            final float slidePositionDp,
            final String linkUrl,
            final jp.welvalin.tokyocalendarandroid.models.ArticleHeaderContent articleHeaderContent,
            final boolean adBlock,
            final boolean ignorePremiumFreepoint) {
        // TextUtils.isEmpty treats both null and "" as "no link", so either one takes the image
        // path.
        if (TextUtils.isEmpty(linkUrl)) {
            // The preview is refused only when all three hold: the header has a premium free-point
            // page number, adBlock is false and ignorePremiumFreepoint is false.
            // articleHeaderContent and its header must be non-null here.
            if (articleHeaderContent.getArticleHeader().getPremiumFreePointPageNo() != null
                    && !adBlock
                    && !ignorePremiumFreepoint) {
                app.support.AppUtils.INSTANCE.showToast(mContext, R.string.message_prohibit_preview);
            } else if (slidePositionDp >= 0.2) {
                Intent intent = new Intent(mContext, ArticlePhotoActivity.class);
                intent.putExtra("id", articleId);
                intent.putExtra("imagePath", imagePath);
                mContext.startActivity(intent);
            }
        } else {
            // linkUrl is known to be non-empty here, so String.valueOf returns the same text.
            String url = String.valueOf(linkUrl);
            app.support.CustomLink customLink =
                    app.support.CustomLink.companion.create(mContext, url);
            // An ERROR link, or an UNKNOWN link that uses the app scheme, is never launched. Only
            // the intent-scheme case shows an alert; every other rejected link returns silently.
            if (customLink.getLinkType() == app.support.CustomLink.LinkType.ERROR
                    || (customLink.getLinkType() == app.support.CustomLink.LinkType.UNKNOWN
                    && customLink.isAppScheme())) {
                if (customLink.isIntentScheme()) {
                    app.support.AppUtils.INSTANCE.showAlert(mContext,
                            mContext.getString(R.string.error_url_missing));
                }
                return;
            }
            mContext.startActivity(customLink.createIntent());
        }
    }

    public void handleArticlePart(
            final jp.welvalin.tokyocalendarandroid.models.ArticlePart articlePart) {
    }
}
