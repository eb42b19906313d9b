/*
 * Exposes the views of one comment row, together with the values its layout binds to. These views
 * are the avatar, card, name, menu icon, reply area, time, media image, like and reply actions, a
 * new-comment area and a footer. A concrete subclass supplies the binding logic; this class only
 * stores the views handed to its constructor and declares the bound state.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.movie.CommentActionListener;
import jp.welvalin.tokyocalendarandroid.models.Comment;

public abstract class CommentItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView menuIcon;
    @NonNull
    public final RelativeLayout replyLayout;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final RelativeLayout mediaLayout;
    @NonNull
    public final ImageView mediaImage;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final TextView likeText;
    @NonNull
    public final TextView replyText;
    @NonNull
    public final LinearLayout newCommentLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @Nullable
    protected CommentActionListener commentActionListener;
    @Bindable
    protected Comment comment;
    @Bindable
    protected int commentIndex;
    @Bindable
    protected int commentPosition;
    @Bindable
    protected boolean expanded;

    /**
     * Receives the views already located in the inflated layout and stores each in the field of
     * the same name; the first three arguments go straight to ViewDataBinding.
     */
    protected CommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarImage, CardView cardView, TextView nameText, ImageView menuIcon, RelativeLayout replyLayout, TextView timeText, RelativeLayout mediaLayout, ImageView mediaImage, LinearLayout actionLayout, TextView likeText, TextView replyText, LinearLayout newCommentLayout, LinearLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.cardView = cardView;
        this.nameText = nameText;
        this.menuIcon = menuIcon;
        this.replyLayout = replyLayout;
        this.timeText = timeText;
        this.mediaLayout = mediaLayout;
        this.mediaImage = mediaImage;
        this.actionLayout = actionLayout;
        this.likeText = likeText;
        this.replyText = replyText;
        this.newCommentLayout = newCommentLayout;
        this.footerLayout = footerLayout;
    }

}
