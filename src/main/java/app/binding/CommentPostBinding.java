/*
 * Abstract binding for the comment posting screen, with close and submit buttons, title and body
 * inputs wrapped in TextInputLayouts, a character counter, an avatar, a reply area and an emoji
 * button. It keeps eight protected layout values, which reach a subclass through the abstract
 * setters and are read back through the public getters at the end. The inflate overloads create it
 * from R.layout.fragment_comment_post.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class CommentPostBinding extends ViewDataBinding {
  /**
   * The Boolean wrappers here stay null until a subclass assigns them, so their getters can return
   * null.
   */
  protected Boolean guideVisible;

  protected String contentError;

  protected Boolean submitEnabled;

  protected String contentText;

  protected Boolean postEnabled;

  protected String nameText;

  /**
   * Primitive int, so it starts at 0 rather than null.
   */
  protected int replyId;

  protected String replyTo;

  public final ImageButton closeButton;

  public final TextView titleView;

  public final TextView counterView;

  public final MaterialButton submitButton;

  public final TextInputLayout bodyLayout;

  public final TextInputEditText bodyInput;

  public final TextInputLayout titleLayout;

  public final TextInputEditText titleInput;

  public final ImageView avatarView;

  public final ConstraintLayout replyArea;

  public final TextView nameView;

  public final ConstraintLayout footerArea;

  public final ImageView emojiButton;

  protected CommentPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, TextView titleView, TextView counterView,
      MaterialButton submitButton, TextInputLayout bodyLayout, TextInputEditText bodyInput,
      TextInputLayout titleLayout, TextInputEditText titleInput, ImageView avatarView,
      ConstraintLayout replyArea, TextView nameView, ConstraintLayout footerArea,
      ImageView emojiButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.titleView = titleView;
    this.counterView = counterView;
    this.submitButton = submitButton;
    this.bodyLayout = bodyLayout;
    this.bodyInput = bodyInput;
    this.titleLayout = titleLayout;
    this.titleInput = titleInput;
    this.avatarView = avatarView;
    this.replyArea = replyArea;
    this.nameView = nameView;
    this.footerArea = footerArea;
    this.emojiButton = emojiButton;
  }

  public abstract void setPosting(Boolean posting);

  public abstract void setHintText(String hintText);

  public abstract void setEnabled(Boolean enabled);

  public abstract void setErrorText(String errorText);

  public abstract void setLoading(Boolean loading);

  public abstract void setUserName(String userName);

  public abstract void setCharCount(int charCount);

  public abstract void setAvatarUrl(String avatarUrl);

  public static CommentPostBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static CommentPostBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the layout through the data-binding runtime and casts the result to this class.
    return (CommentPostBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comment_post, root, attachToRoot, component);
  }

  // Getters of the layout variables, as data binding generates them.
  public Boolean getPosting() {
    // Returns the guideVisible field unchanged.
    return guideVisible;
  }

  public String getHintText() {
    // Returns the contentError field unchanged.
    return contentError;
  }

  public Boolean getEnabled() {
    // Returns the submitEnabled field unchanged.
    return submitEnabled;
  }

  public String getErrorText() {
    // Returns the contentText field unchanged.
    return contentText;
  }

  public Boolean getLoading() {
    // Returns the postEnabled field unchanged.
    return postEnabled;
  }

  public String getUserName() {
    // Returns the nameText field unchanged.
    return nameText;
  }

  public int getCharCount() {
    // Returns the replyId field, which is 0 until it is assigned.
    return replyId;
  }

  public String getAvatarUrl() {
    // Returns the replyTo field unchanged.
    return replyTo;
  }
}
