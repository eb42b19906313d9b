/*
 * Handles taps on links in a TextView by routing them through CustomLink instead of the platform's
 * default link opening. On a finger lift it maps the touch to a text offset and takes the first
 * URLSpan there. It then parses that span's URL and either starts the built intent or shows an
 * alert, when the link is malformed or no installed app can handle an unknown link. Every other
 * motion event goes to LinkMovementMethod.
 */
package app.support;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import jp.welvalin.tokyocalendarandroid.R;
import kotlin.jvm.internal.Intrinsics;

public final class LinkTouchMovementMethod extends LinkMovementMethod {
    public LinkTouchMovementMethod(@NonNull Context movementContext) {
        Intrinsics.checkNotNullParameter(movementContext,"movementContext");
        context = movementContext;
    }

    /**
     * Used to parse links, show alerts, query the package manager and start activities.
     */
    private final Context context;

    @Override
    public boolean onTouchEvent(@NonNull TextView widget, @NonNull Spannable buffer, @NonNull MotionEvent event) {
        Intrinsics.checkNotNullParameter(widget,"widget");
        Intrinsics.checkNotNullParameter(buffer,"buffer");
        Intrinsics.checkNotNullParameter(event,"event");

        if(event.getAction() != MotionEvent.ACTION_UP){
            return super.onTouchEvent(widget, buffer, event);
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Subtracting padding and adding scroll turn view coordinates into layout coordinates: a
        // tap at x 50 with 12 left padding and no scroll lands at layout x 38.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, (float) x);

        // Only the first of any spans found at that offset is opened.
        URLSpan[] spans = (URLSpan[]) buffer.getSpans(off, off, URLSpan.class);
        if (spans.length != 0) {
            String url = spans[0].getURL();
            Intrinsics.checkNotNull(url);
            CustomLink customLink = CustomLink.companion.create(context,url);
            Intent intent;
            // Only a non-ERROR link is logged and turned into an intent.
            if (customLink.getLinkType() != CustomLink.LinkType.ERROR) {
                customLink.logClick();
                intent = customLink.createIntent();
            } else {
                AppUtils.INSTANCE.showAlert(context,context.getString(R.string.error_url_missing));
                return true;
            }

            // For UNKNOWN links the package manager is asked first; with no activity able to take
            // the intent, the URL goes to the Crashlytics log and an alert is shown instead.
            if(customLink.getLinkType() == CustomLink.LinkType.UNKNOWN) {
                PackageManager pm = context.getPackageManager();
                Intrinsics.checkNotNull(intent);
                List<ResolveInfo> notHaveScheme = pm.queryIntentActivities(intent, 0);
                if(notHaveScheme.size() == 0){
                    com.google.firebase.crashlytics.ktx.FirebaseCrashlyticsKt.getCrashlytics(com.google.firebase.ktx.Firebase.INSTANCE).log("found unknown URL:" + url);
                    AppUtils.INSTANCE.showAlert(context,context.getString(R.string.error_url_missing));
                    return true;
                }
            }
            
            context.startActivity(intent);
        }  
        // Lift events are always reported handled, even off any link, so the base class never
        // processes them.
        return true;
    }

}
