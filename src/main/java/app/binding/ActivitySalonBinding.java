/*
 * Holds the views of activity_salon, looked up by id, and two values that drive visibility. The
 * salon info list's banner path decides whether the introduction image shows and what Picasso
 * loads into it. The membership flag picks which action buttons appear. The constructor runs both
 * setters with defaults, so a new binding starts as a non-member with the banner hidden before the
 * screen supplies real values; the containers are left for the screen to fill.
 */
package app.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.squareup.picasso.Picasso;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.SalonInfosList;

/**
 * activity_salon: the salon top. The screen fills the containers (salon groups, topic groups,
 * favourite and popular topics, new members and creators); the binding shows the introduction
 * banner of salonInfoList, and salonMember switches between the "register" button (non-members)
 * and the "new topic" / "my profile" buttons (members).
 */
public class ActivitySalonBinding extends PlainViewBinding {
    @NonNull public final Toolbar toolBar;
    @NonNull public final TextView mainTitle;
    @NonNull public final ImageView salonIntroduction;
    @NonNull public final View veilRecyclerSalons;
    @NonNull public final LinearLayout salonsContainer;
    @NonNull public final LinearLayout topicsLinearLayout;
    @NonNull public final LinearLayout favTopicsLinearLayout;
    @NonNull public final LinearLayout popularTopicsLinearLayout;
    @NonNull public final LinearLayout salonNewMemberContainer;
    @NonNull public final View registSalonMember;
    @NonNull public final View createNewTopic;
    @NonNull public final View salonProfileButton;

    /**
     * Last values given to the setters; the getters return them as given, so salonMember may be
     * null even though it displays as false.
     */
    @Nullable private SalonInfosList salonInfoList;
    @Nullable private Boolean salonMember;

    public ActivitySalonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        toolBar = root.findViewById(R.id.toolBar);
        mainTitle = root.findViewById(R.id.mainTitle);
        salonIntroduction = root.findViewById(R.id.salonIntroduction);
        veilRecyclerSalons = root.findViewById(R.id.veilRecyclerSalons);
        salonsContainer = root.findViewById(R.id.salonsContainer);
        topicsLinearLayout = root.findViewById(R.id.topicsLinearLayout);
        favTopicsLinearLayout = root.findViewById(R.id.favTopicsLinearLayout);
        popularTopicsLinearLayout = root.findViewById(R.id.popularTopicsLinearLayout);
        salonNewMemberContainer = root.findViewById(R.id.salonNewMemberContainer);
        registSalonMember = root.findViewById(R.id.registSalonMember);
        createNewTopic = root.findViewById(R.id.createNewTopic);
        salonProfileButton = root.findViewById(R.id.salonProfileButton);
        setSalonMember(false);
        setSalonInfoList(null);
    }

    @Nullable
    public SalonInfosList getSalonInfoList() {
        return salonInfoList;
    }

    /**
     * Applies the banner to the view right away; there is no deferred binding pass.
     */
    public void setSalonInfoList(@Nullable SalonInfosList salonInfoList) {
        this.salonInfoList = salonInfoList;
        // A null list and a null or empty path are treated alike: TextUtils.isEmpty is true for
        // both, so the banner is hidden.
        String bannerPath = salonInfoList == null ? null : salonInfoList.getSalonBannerPath();
        if (TextUtils.isEmpty(bannerPath)) {
            salonIntroduction.setVisibility(View.GONE);
        } else {
            salonIntroduction.setVisibility(View.VISIBLE);
            // Picasso loads the image asynchronously and puts it into the view when it arrives.
            Picasso.get().load(bannerPath).into(salonIntroduction);
        }
    }

    @Nullable
    public Boolean getSalonMember() {
        return salonMember;
    }

    /**
     * Updates the three buttons immediately, like setSalonInfoList does for the banner.
     */
    public void setSalonMember(@Nullable Boolean salonMember) {
        this.salonMember = salonMember;
        // Boolean.TRUE.equals maps null to non-member: null or false shows registSalonMember and
        // hides createNewTopic and salonProfileButton, while true does the reverse.
        boolean member = Boolean.TRUE.equals(salonMember);
        registSalonMember.setVisibility(member ? View.GONE : View.VISIBLE);
        createNewTopic.setVisibility(member ? View.VISIBLE : View.GONE);
        salonProfileButton.setVisibility(member ? View.VISIBLE : View.GONE);
    }
}
