/*
 * Abstract binding for a notice row. It keeps a divider, a CardView, a content LinearLayout, an
 * icon and a message TextView. It also has protected variables for the notice, a
 * NoticeActionListener model, and flags for important, unread, showDivider and expanded.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.movie.NoticeActionListener;

import jp.welvalin.tokyocalendarandroid.models.Notice;

public abstract class NoticeItemBinding extends ViewDataBinding {
    public final View divider;

    protected NoticeActionListener model;

    protected boolean important;

    public final CardView card;

    public final LinearLayout noticeContent;

    public final ImageView iconImage;

    public final TextView messageText;

    /**
     * The boolean flags start false, and notice and model start null, until a subclass sets them;
     * no setters are declared here.
     */
    protected boolean unread;

    protected Notice notice;

    protected boolean showDivider;

    protected boolean expanded;

    protected NoticeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, CardView noticeCard, LinearLayout noticeContent, ImageView noticeImageImageView, TextView noticeMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.card = noticeCard;
        this.noticeContent = noticeContent;
        this.iconImage = noticeImageImageView;
        this.messageText = noticeMessage;
    }
}
