/*
 * Abstract data-binding base for an ebook bookmark row. It keeps the row's icon view and protected
 * slots for the position, the bookmark and the handler that a subclass binds.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import jp.welvalin.tokyocalendarandroid.models.EbookBookmark;

import app.binding2.EbookBookmarkAdapter;

public abstract class EbookBookmarkBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView iconView;
    protected Integer position;
    protected EbookBookmark bookmark;
    protected EbookBookmarkAdapter.BookmarkForwarder bookmarkHandler;

    protected EbookBookmarkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
    }
}
