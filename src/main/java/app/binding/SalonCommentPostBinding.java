/*
 * Finds the post form's six views under the root once, at construction. It holds no variables and
 * never changes the views. The screen that owns it picks between the default and salon layouts,
 * reads the text and the radio choice, and handles the send button.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import jp.welvalin.tokyocalendarandroid.R;

/** activity_salon_comment_post: the comment post form, default or salon (with the visibility choice). */
public class SalonCommentPostBinding extends PlainViewBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final EditText commentText;
    @NonNull
    public final LinearLayout defaultLayout;
    @NonNull
    public final LinearLayout salonLayout;
    @NonNull
    public final RadioGroup dispCodeGroup;
    @NonNull
    public final Button sendButton;

    public SalonCommentPostBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.commentText = root.findViewById(R.id.commentText);
        this.defaultLayout = root.findViewById(R.id.defaultLayout);
        this.salonLayout = root.findViewById(R.id.salonLayout);
        this.dispCodeGroup = root.findViewById(R.id.dispCodeGroup);
        this.sendButton = root.findViewById(R.id.sendButton);
    }
}
