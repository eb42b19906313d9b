/*
 * Looks up the views of activity_salon_profile by id and fills them from a SalonProfile, while
 * three int-coded variables set through setVariable adjust the rest. Every change to the profile,
 * the viewer's own member id or the hide flag goes through updateFollowButtons. That method works
 * out from all three which of the follow, following and identity certification views are visible.
 * The tab strip is wired to the pager separately: the screen sets the pager's adapter first, then
 * sets variable 59, which builds a TabLayoutMediator from that adapter's titles.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.squareup.picasso.Picasso;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.SalonProfile;
import vf.SalonProfilePagerAdapter;

/**
 * activity_salon_profile: a salon member's profile (image, name, label, introduction, follow
 * counts), follow / following buttons, the edit icon and identity certification link, and the
 * tabbed lists. Variables: 36 the viewer's own salon member id, 159 the salon hide flag, 59 (any
 * value) attaches the tab strip to the pager once its adapter is set.
 */
public class ActivitySalonProfileBinding extends PlainViewBinding {
    public static final int VARIABLE_TABS = 59;
    public static final int VARIABLE_SELF_SALON_MEMBER_ID = 36;
    public static final int VARIABLE_SALON_HIDE_FLAG = 159;

    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final TextView nickname;
    @NonNull
    public final TextView memberLabel;
    @NonNull
    public final TextView selfIntroduction;
    @NonNull
    public final TextView seeFollows;
    @NonNull
    public final TextView seeFollowers;
    @NonNull
    public final View editProfileIcon;
    @NonNull
    public final View identityCertification;
    @NonNull
    public final View salonMemberFollow;
    @NonNull
    public final View salonMemberFollowing;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    @Nullable
    private SalonProfile salonProfile;
    /**
     * Is 0 until variable 36 is set; a null value also resets it to 0.
     */
    private int selfSalonMemberId;
    private int salonHideFlag;
    /**
     * The mediator currently linking tabLayout to viewPager, kept so that a later attach can
     * detach it first.
     */
    @Nullable
    private TabLayoutMediator tabMediator;

    public ActivitySalonProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.toolBar = root.findViewById(R.id.toolBar);
        this.profileImage = root.findViewById(R.id.profileImage);
        this.nickname = root.findViewById(R.id.profileNickname);
        this.memberLabel = root.findViewById(R.id.profileMemberLabel);
        this.selfIntroduction = root.findViewById(R.id.profileSelfIntroduction);
        this.seeFollows = root.findViewById(R.id.seeFollows);
        this.seeFollowers = root.findViewById(R.id.seeFollowers);
        this.editProfileIcon = root.findViewById(R.id.editProfileIcon);
        this.identityCertification = root.findViewById(R.id.identityCertification);
        this.salonMemberFollow = root.findViewById(R.id.salonMemberFollow);
        this.salonMemberFollowing = root.findViewById(R.id.salonMemberFollowing);
        this.tabLayout = root.findViewById(R.id.tabLayout);
        this.viewPager = root.findViewById(R.id.viewPager);
    }

    public void setSalonProfile(@Nullable SalonProfile salonProfile) {
        this.salonProfile = salonProfile;
        // A null profile leaves the texts and image as they were, but still hides all three
        // conditional buttons, because updateFollowButtons requires a profile.
        if (salonProfile != null) {
            nickname.setText(salonProfile.getNickname());
            memberLabel.setText(salonProfile.getSalonMemberLabel());
            selfIntroduction.setText(salonProfile.getSelfIntroduction());
            // Context.getString formats the count into the salon_profile_follow_count string
            // resource.
            seeFollows.setText(getRoot().getContext().getString(R.string.salon_profile_follow_count, salonProfile.getFollowCount()));
            seeFollowers.setText(getRoot().getContext().getString(R.string.salon_profile_follower_count, salonProfile.getFollowedCount()));
            String image = salonProfile.getProfileImagePath();
            // With no image path, the previous image stays in place.
            if (image != null && !image.isEmpty()) {
                Picasso.get().load(image).into(profileImage);
            }
        }
        updateFollowButtons();
    }

    @Nullable
    public SalonProfile getSalonProfile() {
        return salonProfile;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == VARIABLE_SELF_SALON_MEMBER_ID) {
            // Null becomes 0; any other value must be an Integer or the cast throws.
            selfSalonMemberId = variable == null ? 0 : (Integer) variable;
            updateFollowButtons();
            return true;
        }
        if (variableId == VARIABLE_SALON_HIDE_FLAG) {
            salonHideFlag = variable == null ? 0 : (Integer) variable;
            updateFollowButtons();
            return true;
        }
        if (variableId == VARIABLE_TABS) {
            // The variable's value is ignored; only the call matters.
            attachTabs();
            return true;
        }
        return false;
    }

    /** Hide flag 20 (salon hidden by the settings) keeps the follow buttons off. */
    public int getSalonHideFlag() {
        return salonHideFlag;
    }

    private void attachTabs() {
        // instanceof is false for a null adapter, so calling this before the adapter is set does
        // nothing.
        if (!(viewPager.getAdapter() instanceof SalonProfilePagerAdapter)) {
            return;
        }
        if (tabMediator != null) {
            // Detaching the old mediator first keeps a single mediator driving the tab strip.
            tabMediator.detach();
        }
        SalonProfilePagerAdapter adapter = (SalonProfilePagerAdapter) viewPager.getAdapter();
        // Each tab takes its text from the adapter's title for the same position.
        tabMediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(adapter.getTabTitle(position)));
        tabMediator.attach();
    }

    /**
     * Another member's profile shows follow (follow code 0) or following (any other code); one's
     * own shows neither, and offers the identity certification until it is approved (code 30).
     */
    private void updateFollowButtons() {
        // Self means the profile id equals the viewer id set through variable 36: profile 7 with
        // viewer 7 is self.
        boolean self = salonProfile != null && salonProfile.getId() == selfSalonMemberId;
        boolean following = salonProfile != null && salonProfile.getFollowCode() != 0;
        // Hide flag 20 turns off both follow buttons, whatever the follow code.
        boolean showFollow = salonProfile != null && !self && salonHideFlag != 20;
        // Profile 8, viewer 7, follow code 0 and hide flag 0 show follow and hide following;
        // follow code 1 swaps them.
        salonMemberFollow.setVisibility(showFollow && !following ? View.VISIBLE : View.GONE);
        salonMemberFollowing.setVisibility(showFollow && following ? View.VISIBLE : View.GONE);
        // self already implies a non-null profile, so this call cannot hit null.
        identityCertification.setVisibility(self && salonProfile.getIdentificationApprovalStatusCode() != 30 ? View.VISIBLE : View.GONE);
    }
}
