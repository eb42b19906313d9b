/*
 * Looks up the views of activity_salon_detail by id and pushes three pieces of state into them as
 * they are set. The salon supplies the description, the member and topic counts and the top image.
 * The salon's own topic carries an edit button that only its owner sees. The hide flag controls
 * the two create buttons. The newTopic, the viewer's member id and the hide flag arrive through
 * setVariable by BR id, while the salon and the click handler have their own setters. The two
 * click listeners read handler and newTopic at click time, so they can be set in either order.
 */
package app.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.squareup.picasso.Picasso;

import jp.welvalin.tokyocalendarandroid.BR;
import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.activity.SalonDetailActivity;
import jp.welvalin.tokyocalendarandroid.models.SalonDetailList;
import jp.welvalin.tokyocalendarandroid.models.SalonTopic;
import jp.welvalin.tokyocalendarandroid.view.ObservableScrollView;

/**
 * activity_salon_detail: one salon: the toolbar over the top image, the scroll view, the
 * containers of the topics, new topics, commented topics and meetups, and the "new topic" / "new meetup"
 * buttons. The binding shows the salon (salonDetail) and its own topic (newTopic, with an edit
 * button for the topic's owner); if_salon_member is the viewer's salon member id, and a hideFlag
 * other than 0 (the CONFIG_SALON_HIDE_FLAG setting) hides the two create buttons.
 */
public class ActivitySalonDetailBinding extends PlainViewBinding {
    @NonNull public final Toolbar salonDetailToolbar;
    @NonNull public final ImageView salonTopImage;
    @NonNull public final ObservableScrollView salonDetailScroll;
    @NonNull public final TextView salonDescription;
    @NonNull public final TextView salonCounts;
    @NonNull public final View newTopicSection;
    @NonNull public final TextView newTopicName;
    @NonNull public final TextView newTopicThema;
    @NonNull public final View newTopicEdit;
    @NonNull public final LinearLayout salonTopicsContainer;
    @NonNull public final LinearLayout newArrivedTopicsContainer;
    @NonNull public final LinearLayout commentedTopicsContainer;
    @NonNull public final LinearLayout salonMeetupsContainer;
    @NonNull public final Button createTopicButton;
    @NonNull public final Button createMeetupButton;

    @Nullable private SalonDetailList salonDetail;
    @Nullable private SalonDetailActivity.TopicHandler handler;
    @Nullable private SalonTopic newTopic;
    /**
     * The viewer's salon member id; 0, which a null variable also yields, means no member and
     * never matches a topic owner.
     */
    private int ifSalonMember;
    private int hideFlag;

    public ActivitySalonDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        salonDetailToolbar = root.findViewById(R.id.salonDetailToolbar);
        salonTopImage = root.findViewById(R.id.salonTopImage);
        salonDetailScroll = root.findViewById(R.id.salonDetailScroll);
        salonDescription = root.findViewById(R.id.salonDescription);
        salonCounts = root.findViewById(R.id.salonCounts);
        newTopicSection = root.findViewById(R.id.newTopicSection);
        newTopicName = root.findViewById(R.id.newTopicName);
        newTopicThema = root.findViewById(R.id.newTopicThema);
        newTopicEdit = root.findViewById(R.id.newTopicEdit);
        salonTopicsContainer = root.findViewById(R.id.salonTopicsContainer);
        newArrivedTopicsContainer = root.findViewById(R.id.newArrivedTopicsContainer);
        commentedTopicsContainer = root.findViewById(R.id.commentedTopicsContainer);
        salonMeetupsContainer = root.findViewById(R.id.salonMeetupsContainer);
        createTopicButton = root.findViewById(R.id.createTopicButton);
        createMeetupButton = root.findViewById(R.id.createMeetupButton);
        // Clicks do nothing until both a handler and a topic are set.
        newTopicSection.setOnClickListener(v -> {
            if (handler != null && newTopic != null) handler.onDetailClicked(newTopic);
        });
        newTopicEdit.setOnClickListener(v -> {
            if (handler != null && newTopic != null) handler.onEditClicked(newTopic);
        });
        // Runs both display methods once, so the views start in the empty state: cleared texts and
        // the topic section hidden.
        showSalon();
        showNewTopic();
    }

    @Nullable
    public SalonDetailList getSalonDetail() {
        return salonDetail;
    }

    public void setSalonDetail(@Nullable SalonDetailList salonDetail) {
        this.salonDetail = salonDetail;
        showSalon();
    }

    @Nullable
    public SalonDetailActivity.TopicHandler getHandler() {
        return handler;
    }

    /**
     * Only stores the handler; nothing on screen depends on it, so no redisplay is needed.
     */
    public void setHandler(@Nullable SalonDetailActivity.TopicHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.newTopic) {
            // A value that is not a SalonTopic throws ClassCastException here.
            newTopic = (SalonTopic) variable;
            showNewTopic();
        } else if (variableId == BR.if_salon_member) {
            // Null becomes 0; any other value must be an Integer. The topic is redisplayed because
            // ownership depends on this id.
            ifSalonMember = variable == null ? 0 : (Integer) variable;
            showNewTopic();
        } else if (variableId == BR.hideFlag) {
            hideFlag = variable == null ? 0 : (Integer) variable;
            // Any non-zero flag hides both buttons: 1 gives GONE, while 0 or null gives VISIBLE.
            int visibility = hideFlag != 0 ? View.GONE : View.VISIBLE;
            createTopicButton.setVisibility(visibility);
            createMeetupButton.setVisibility(visibility);
        } else {
            // Unknown ids are reported as not handled.
            return false;
        }
        return true;
    }

    private void showSalon() {
        SalonDetailList detail = salonDetail;
        if (detail == null) {
            // With no salon the two texts are cleared and the top image is not touched.
            salonDescription.setText(null);
            salonCounts.setText(null);
            return;
        }
        salonDescription.setText(detail.getSalonDescription());
        // Joins the two counts with two spaces: members "12" and topics "5" give "12  5", and a
        // null topics count gives "12  ".
        salonCounts.setText(TextUtils.join("  ", new String[]{
                nullToEmpty(detail.getSalonMembersCnt()), nullToEmpty(detail.getSalonTopicsCnt())}));
        String imagePath = detail.getSalonTopImagePath();
        // A null or empty path shows the no_image drawable; otherwise that drawable is the
        // placeholder while Picasso loads.
        if (TextUtils.isEmpty(imagePath)) {
            salonTopImage.setImageResource(R.drawable.no_image);
        } else {
            Picasso.get().load(imagePath).placeholder(R.drawable.no_image).into(salonTopImage);
        }
    }

    private void showNewTopic() {
        SalonTopic topic = newTopic;
        // With no topic the section is hidden, and its texts and edit button are left as they
        // were.
        newTopicSection.setVisibility(topic == null ? View.GONE : View.VISIBLE);
        if (topic == null) {
            return;
        }
        newTopicName.setText(topic.getTopicName());
        newTopicThema.setText(topic.getTopicThema());
        // Owner means a non-zero viewer id equal to the topic's member id: viewer 12 with a topic
        // of member 12 shows edit, while viewer 0 hides it even for a topic of member 0.
        boolean owner = ifSalonMember != 0 && ifSalonMember == topic.getSalonMemberId();
        newTopicEdit.setVisibility(owner ? View.VISIBLE : View.GONE);
    }

    private static String nullToEmpty(@Nullable String text) {
        // TextUtils.join would write a null element as "null", so nulls become empty strings
        // first.
        return text == null ? "" : text;
    }
}
