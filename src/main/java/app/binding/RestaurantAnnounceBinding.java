/*
 * Looks up the announcement screen's six views from the root. It keeps the close handler and the
 * two notice texts on plain fields with getters and setters. Setting a notice text writes the text
 * and shows or hides its section in one step. Setting the close handler replaces the close
 * button's listener. In both cases the views change as soon as the setter runs, with no rebind
 * request.
 */
package app.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.activity.search.RestaurantAnnounceActivity;

/**
 * activity_restaurant_announce: a restaurant's notices about its infection measures (corona) and
 * take-out, the photos and movies that go with them, and a close button. A notice without text
 * hides its section.
 */
public class RestaurantAnnounceBinding extends PlainViewBinding {
    @NonNull
    public final RecyclerView files;
    @NonNull
    public final View closeButton;
    @NonNull
    public final View coronaSection;
    @NonNull
    public final TextView coronaText;
    @NonNull
    public final View takeoutSection;
    @NonNull
    public final TextView takeoutText;

    @Nullable
    private RestaurantAnnounceActivity.CloseHandler closeHandler;
    @Nullable
    private String corona;
    @Nullable
    private String takeout;

    public RestaurantAnnounceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.files = root.findViewById(R.id.files);
        this.closeButton = root.findViewById(R.id.closeButton);
        this.coronaSection = root.findViewById(R.id.coronaSection);
        this.coronaText = root.findViewById(R.id.coronaText);
        this.takeoutSection = root.findViewById(R.id.takeoutSection);
        this.takeoutText = root.findViewById(R.id.takeoutText);
        // Both sections start hidden, because a null text counts as empty; they stay hidden until
        // a setter supplies text.
        showText(coronaSection, coronaText, null);
        showText(takeoutSection, takeoutText, null);
    }

    private static void showText(View section, TextView textView, @Nullable String text) {
        textView.setText(text);
        // TextUtils.isEmpty is true for both null and "", so either one hides the whole section.
        section.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Nullable
    public RestaurantAnnounceActivity.CloseHandler getCloseHandler() {
        return closeHandler;
    }

    public void setCloseHandler(@Nullable RestaurantAnnounceActivity.CloseHandler closeHandler) {
        this.closeHandler = closeHandler;
        // A null handler removes the listener. Otherwise the lambda captures the handler passed
        // here, so changing what a click does takes another call to this setter.
        closeButton.setOnClickListener(closeHandler == null ? null : v -> closeHandler.finishActivity());
    }

    @Nullable
    public String getCorona() {
        return corona;
    }

    public void setCorona(@Nullable String corona) {
        this.corona = corona;
        // The field and the section are updated together, so getCorona returns the text that is
        // now shown.
        showText(coronaSection, coronaText, corona);
    }

    @Nullable
    public String getTakeout() {
        return takeout;
    }

    public void setTakeout(@Nullable String takeout) {
        this.takeout = takeout;
        showText(takeoutSection, takeoutText, takeout);
    }
}
