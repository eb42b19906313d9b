/*
 * Binds the salon meetup detail screen by hand. The constructor looks up nineteen views and wires
 * three click listeners, while the detail, the action handler and the viewer's member id sit on
 * plain fields. Setting the detail or the member id marks the binding dirty and requests a rebind.
 * When a detail is set, the next executeBindings clears the flag and redraws the texts, the image,
 * the host or join controls and the comment rows from it. The action handler is read only when a
 * view is clicked, so setting it needs no rebind.
 */
package app.binding;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.squareup.picasso.Picasso;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.activity.SalonMeetupDetailActivity;
import jp.welvalin.tokyocalendarandroid.models.SalonMeetupComment;
import jp.welvalin.tokyocalendarandroid.models.SalonMeetupDetail;

/**
 * activity_salon_meetup_detail: a salon meetup (image, name, salon, host, date, place, description,
 * conditions, recruitment and request counts), the latest comments in detailContainer, the host's
 * edit button, the join button or the "requested" note, and the participants' container.
 * Variable 36 is the viewer's salon member id: the host (the meetup's salon member) gets the edit
 * button instead of the join button.
 */
public class SalonMeetupDetailBinding extends PlainViewBinding {
    /** The variable id the screen sets the viewer's salon member id under. */
    public static final int VARIABLE_SALON_MEMBER_ID = 36;

    @NonNull public final Toolbar toolbar;
    @NonNull public final ImageView meetupImage;
    @NonNull public final TextView meetupName;
    @NonNull public final TextView salonName;
    @NonNull public final TextView hostNickname;
    @NonNull public final TextView meetupStartAt;
    @NonNull public final TextView meetupPlace;
    @NonNull public final TextView meetupDescription;
    @NonNull public final TextView joinConditions;
    @NonNull public final TextView recruitmentStatus;
    @NonNull public final TextView joinRequestNum;
    @NonNull public final TextView approvedNum;
    @NonNull public final View editMeetup;
    @NonNull public final View joinButtonLayout;
    @NonNull public final View joinRequestedLayout;
    @NonNull public final ViewGroup detailContainer;
    @NonNull public final TextView commentsButton;
    @NonNull public final View postCommentButton;
    @NonNull public final ViewGroup participantsContainer;

    @Nullable private SalonMeetupDetail salonMeetupDetail;
    @Nullable private SalonMeetupDetailActivity.ActionHandler actionHandler;
    /**
     * 0 means that no viewer id is known; executeBindings never treats 0 as the host.
     */
    private int salonMemberId;
    /**
     * Starts true so that the first pass draws the screen even if no setter runs. Reads and writes
     * happen under this object's lock.
     */
    private boolean dirty = true;

    public SalonMeetupDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        meetupImage = root.findViewById(R.id.meetupImage);
        meetupName = root.findViewById(R.id.meetupName);
        salonName = root.findViewById(R.id.salonName);
        hostNickname = root.findViewById(R.id.hostNickname);
        meetupStartAt = root.findViewById(R.id.meetupStartAt);
        meetupPlace = root.findViewById(R.id.meetupPlace);
        meetupDescription = root.findViewById(R.id.meetupDescription);
        joinConditions = root.findViewById(R.id.joinConditions);
        recruitmentStatus = root.findViewById(R.id.recruitmentStatus);
        joinRequestNum = root.findViewById(R.id.joinRequestNum);
        approvedNum = root.findViewById(R.id.approvedNum);
        editMeetup = root.findViewById(R.id.editMeetup);
        joinButtonLayout = root.findViewById(R.id.joinButtonLayout);
        joinRequestedLayout = root.findViewById(R.id.joinRequestedLayout);
        detailContainer = root.findViewById(R.id.detailContainer);
        commentsButton = root.findViewById(R.id.commentsButton);
        postCommentButton = root.findViewById(R.id.postCommentButton);
        participantsContainer = root.findViewById(R.id.participantsContainer);
        // The listeners read actionHandler and salonMeetupDetail at click time, not when they are
        // registered. A handler set after construction therefore still takes effect, and a click
        // before one is set does nothing.
        hostNickname.setOnClickListener(v -> {
            if (actionHandler != null) actionHandler.openHostProfile();
        });
        commentsButton.setOnClickListener(v -> {
            if (actionHandler != null) actionHandler.openComments();
        });
        postCommentButton.setOnClickListener(v -> {
            // Posting passes the detail along, so the click is dropped until a detail is set.
            if (actionHandler != null && salonMeetupDetail != null) actionHandler.openCommentsWithPost(salonMeetupDetail);
        });
    }

    public void setSalonMeetupDetail(@Nullable SalonMeetupDetail salonMeetupDetail) {
        this.salonMeetupDetail = salonMeetupDetail;
        invalidate();
    }

    @Nullable
    public SalonMeetupDetail getSalonMeetupDetail() {
        return salonMeetupDetail;
    }

    public void setActionHandler(@Nullable SalonMeetupDetailActivity.ActionHandler actionHandler) {
        // No rebind is needed here, because no view shows anything taken from the handler.
        this.actionHandler = actionHandler;
    }

    public void setSalonMemberId(int salonMemberId) {
        this.salonMemberId = salonMemberId;
        invalidate();
    }

    /**
     * The flag is set under the same lock that executeBindings uses to test and clear it. A change
     * made during a pass therefore marks a later pass instead of being lost.
     */
    private void invalidate() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 36 with an Integer is accepted. A null value, any other type or any other id
        // returns false.
        if (variableId == VARIABLE_SALON_MEMBER_ID && variable instanceof Integer) {
            setSalonMemberId((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        invalidate();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    private static void showText(TextView view, @Nullable String text) {
        view.setText(text);
        // Hides a field whose text is null or empty, so missing details take no space.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The test and the clear happen under one lock, so a second call with no change in
            // between returns at once.
            if (!dirty) return;
            dirty = false;
        }
        SalonMeetupDetail detail = salonMeetupDetail;
        // With no detail, only the three action views are hidden. The texts, the image and the
        // comment rows keep whatever an earlier pass showed.
        if (detail == null) {
            joinButtonLayout.setVisibility(View.GONE);
            joinRequestedLayout.setVisibility(View.GONE);
            editMeetup.setVisibility(View.GONE);
            return;
        }
        // The name and the three count texts use setText directly, so they stay visible even when
        // empty, unlike the fields passed to showText.
        meetupName.setText(detail.getMeetupName());
        showText(salonName, detail.getSalonName());
        showText(hostNickname, detail.getNickname());
        showText(meetupStartAt, detail.getMeetupStartAt());
        showText(meetupPlace, detail.getMeetupPlace());
        showText(meetupDescription, detail.getMeetupDescription());
        showText(joinConditions, detail.getJoinConditions());
        showText(recruitmentStatus, detail.getRecruitmentStatusName());
        joinRequestNum.setText(detail.getJoinRequsetNumStr());
        approvedNum.setText(detail.getApprovetNumStr());
        commentsButton.setText(detail.getCommentCntStr());
        String imagePath = detail.getMeetupImagePath();
        if (TextUtils.isEmpty(imagePath)) {
            meetupImage.setVisibility(View.GONE);
        } else {
            meetupImage.setVisibility(View.VISIBLE);
            // Picasso shows no_image while the path loads. An empty path hides the image view
            // instead of loading anything.
            Picasso.get().load(imagePath).placeholder(R.drawable.no_image).into(meetupImage);
        }
        // The 0 check stops an unset viewer id from matching a detail whose member id is also 0.
        // For example, viewer 12 with detail member 12 shows only the edit button. Viewer 12 with
        // member 30 and an own join flag of 1 shows only the requested note. The same viewer with
        // a flag of 0 shows only the join button.
        boolean isHost = salonMemberId != 0 && salonMemberId == detail.getSalonMemberId();
        boolean requested = detail.getOwnJoinFlag() != 0;
        editMeetup.setVisibility(isHost ? View.VISIBLE : View.GONE);
        joinButtonLayout.setVisibility(!isHost && !requested ? View.VISIBLE : View.GONE);
        joinRequestedLayout.setVisibility(!isHost && requested ? View.VISIBLE : View.GONE);
        // Rebuilt on every pass, so a rebind never stacks the same comments twice.
        detailContainer.removeAllViews();
        // A null comment list leaves the container empty after the clear. Each comment becomes a
        // plain TextView with 8 pixels of padding above and below.
        if (detail.getSalonMeetupComments() != null) {
            for (SalonMeetupComment comment : detail.getSalonMeetupComments()) {
                TextView row = new TextView(detailContainer.getContext());
                row.setText(comment.getContents());
                row.setPadding(0, 8, 0, 8);
                detailContainer.addView(row);
            }
        }
    }
}
