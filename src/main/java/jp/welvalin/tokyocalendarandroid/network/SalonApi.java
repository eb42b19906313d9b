package jp.welvalin.tokyocalendarandroid.network;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Single;

import jp.welvalin.tokyocalendarandroid.models.ErrorMessage;
import jp.welvalin.tokyocalendarandroid.models.General;
import jp.welvalin.tokyocalendarandroid.models.SalonDetailList;
import jp.welvalin.tokyocalendarandroid.models.SalonInfosList;
import jp.welvalin.tokyocalendarandroid.models.SalonMeetupCommentsList;
import jp.welvalin.tokyocalendarandroid.models.SalonMeetupDetail;
import jp.welvalin.tokyocalendarandroid.models.SalonMeetupParticipantsList;
import jp.welvalin.tokyocalendarandroid.models.SalonMeetupStatus;
import jp.welvalin.tokyocalendarandroid.models.SalonMemberFollow;
import jp.welvalin.tokyocalendarandroid.models.SalonNewRegisteredSalonMembersList;
import jp.welvalin.tokyocalendarandroid.models.SalonPopularTopicCreatorRankingList;
import jp.welvalin.tokyocalendarandroid.models.SalonProfile;
import jp.welvalin.tokyocalendarandroid.models.SalonTopic;
import jp.welvalin.tokyocalendarandroid.models.SalonTopicCommentsList;
import jp.welvalin.tokyocalendarandroid.models.SalonTopicFavInfosList;
import jp.welvalin.tokyocalendarandroid.models.User;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The salon calls of the app API. Like the other app/ calls, each one POSTs the
 * common parameters (appkey) plus its own snake_case keys as a JSON body, and answers once.
 */
public interface SalonApi {

    /** Salon groups, topic groups and the introduction banner of the salon top. */
    @POST("app/search_salon_infos")
    Single<SalonInfosList> searchSalonInfos(@Body HashMap<String, Object> params);

    /** Topics the salon member marked as favourite. */
    @POST("app/search_salon_topic_favorites")
    Single<SalonTopicFavInfosList> searchSalonTopicFavorites(@Body HashMap<String, Object> params);

    @POST("app/search_salon_new_registered_members")
    Single<SalonNewRegisteredSalonMembersList> searchSalonNewRegisteredMembers(@Body HashMap<String, Object> params);

    @POST("app/search_salon_popular_topic_creators")
    Single<SalonPopularTopicCreatorRankingList> searchSalonPopularTopicCreators(@Body HashMap<String, Object> params);

    @POST("app/search_salon_popular_topics")
    Single<SalonInfosList> searchSalonPopularTopics(@Body HashMap<String, Object> params);

    /** The user with the salon member id (0 when not a salon member) of a member or device. */
    @POST("app/search_salon_member")
    Single<User> searchSalonMember(@Body HashMap<String, Object> params);

    @POST("app/search_salon_detail")
    Single<SalonDetailList> searchSalonDetail(@Body HashMap<String, Object> params);

    /** The salon's own topic (its owner, theme and rules). */
    @POST("app/search_salon_topic")
    Single<SalonTopic> searchSalonTopic(@Body HashMap<String, Object> params);

    @POST("app/search_salon_profile")
    Single<SalonProfile> searchSalonProfile(@Body HashMap<String, Object> params);

    /** Follows (follow_flag 1) or unfollows (0) a salon member. */
    @POST("app/regist_salon_member_follow")
    Single<General> registSalonMemberFollow(@Body HashMap<String, Object> params);

    /** The members a salon member follows (follow_count_flag 1) or who follow them (2), by page. */
    @POST("app/search_salon_member_follows")
    Single<SalonMemberFollow> searchSalonMemberFollows(@Body HashMap<String, Object> params);

    @POST("app/search_salon_topic_comments")
    Single<SalonTopicCommentsList> searchSalonTopicComments(@Body HashMap<String, Object> params);

    @POST("app/regist_salon_topic_favorite")
    Single<ErrorMessage> registSalonTopicFavorite(@Body HashMap<String, Object> params);

    @POST("app/regist_salon_comment_reaction")
    Single<General> registSalonCommentReaction(@Body HashMap<String, Object> params);

    @POST("app/delete_salon_comment")
    Single<General> deleteSalonComment(@Body HashMap<String, Object> params);

    @POST("app/search_salon_meetup_detail")
    Single<SalonMeetupDetail> searchSalonMeetupDetail(@Body HashMap<String, Object> params);

    @POST("app/search_salon_meetup_status")
    Single<SalonMeetupStatus> searchSalonMeetupStatus(@Body HashMap<String, Object> params);

    @POST("app/search_salon_meetup_participants")
    Single<SalonMeetupParticipantsList> searchSalonMeetupParticipants(@Body HashMap<String, Object> params);

    /** Asks to join a meetup; the host then approves or rejects the request. */
    @POST("app/regist_salon_meetup_participant")
    Single<General> registSalonMeetupParticipant(@Body HashMap<String, Object> params);

    @POST("app/update_salon_meetup_participant_status")
    Single<General> updateSalonMeetupParticipantStatus(@Body HashMap<String, Object> params);

    @POST("app/search_salon_meetup_comments")
    Single<SalonMeetupCommentsList> searchSalonMeetupComments(@Body HashMap<String, Object> params);

    /** Posts a comment on a salon topic; with comment_id it updates that comment instead. */
    @POST("app/regist_salon_topic_comment")
    Single<General> registSalonTopicComment(@Body HashMap<String, Object> params);

    /** Posts a comment on a salon meetup; with comment_id it updates that comment instead. */
    @POST("app/regist_salon_meetup_comment")
    Single<General> registSalonMeetupComment(@Body HashMap<String, Object> params);

    /** A salon member's timeline (their followees' comments), by page. */
    @POST("app/search_salon_timeline")
    Single<jp.welvalin.tokyocalendarandroid.models.SalonTopicCommentHistoryList> searchSalonTimeline(@Body jp.welvalin.tokyocalendarandroid.network.ParamsSalonTimeline params);

    /** The comments a salon member wrote, by page. */
    @POST("app/search_salon_member_topic_comments")
    Single<jp.welvalin.tokyocalendarandroid.models.SalonTopicCommentHistoryList> searchSalonMemberComments(@Body HashMap<String, Object> params);

    /** The topics a salon member owns, each with its latest comment, by page. */
    @POST("app/search_salon_profile_topics")
    Single<jp.welvalin.tokyocalendarandroid.models.SalonTopicCommentHistoryList> searchSalonProfileTopics(@Body jp.welvalin.tokyocalendarandroid.network.ParamsSalonProfileTopic params);

    /** Meetups a salon member joined (join_salon_member_id) or hosts (sponsor_salon_member_id). */
    @POST("app/search_salon_meetups")
    Single<jp.welvalin.tokyocalendarandroid.models.SalonMeetupsList> searchSalonMeetups(@Body jp.welvalin.tokyocalendarandroid.network.ParamsSalonMeetup params);
}
