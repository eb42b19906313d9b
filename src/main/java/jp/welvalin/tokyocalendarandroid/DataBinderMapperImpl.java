/*
 * Chooses and builds the binding object for each data-bound layout of the app, and converts
 * between layout tags, layout ids and BR names for the androidx data binding runtime.
 * resourceIndexes turns a layout id into an internal index. getDataBinder splits the indexes into
 * blocks of fifty and passes each to one of five block methods, which compare the root view's tag
 * with the expected string and construct the binding. getLayoutId maps a tag back to a layout id
 * through InnerLayoutIdLookup, and convertBrIdToString reads BR names from InnerBrLookup. The
 * tables are static and filled once, so instances hold no state of their own.
 */
package jp.welvalin.tokyocalendarandroid;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.FragmentHostBinding2;
import app.binding.CommentListBinding2;
import app.binding.PhotoViewerBinding2;
import app.binding.ImagePagerBinding;
import app.binding.ProductDetailBinding3;
import app.binding.FragmentHostBinding3;
import app.binding.PhotoViewerBinding4;
import app.binding.ToolbarLayoutBinding;
import app.binding.BookmarkListBinding;
import app.binding.EbookViewerBinding2;
import app.binding.PlainLayoutBinding;
import app.binding.HomeBinding;
import app.binding.ContactFormBinding;
import app.binding.FragmentHostBindingImpl;
import app.binding.VideoPlayerBindingImpl;
import app.binding.FragmentContainerBinding3;
import app.binding.NoticesBinding;
import app.binding.LatestCategoryBindingImpl;
import app.binding.CustomImageBinding;
import app.binding.ToolbarFragmentContainerBinding;
import app.binding.FragmentHostBinding4;
import app.binding.ProductOutsideContentBinding;
import app.binding.ProductPurchaseHistoryBinding3;
import app.binding.ProductSalesBinding2;
import app.binding.ActivityProductSalesCompletionBinding;
import app.binding.ProductCartBinding2;
import app.binding.ProductSalesPayBinding2;
import app.binding.ProductSalesSkuBindingImpl;
import app.binding.StoryDetailBinding;
import app.binding.ContainerBinding;
import app.binding.FragmentContainerBindingImpl;
import app.binding.FragmentContainerBinding5;
import app.binding.StoreRenewalBinding2;
import app.binding.StoreRenewalProductListBinding2;
import app.binding.ProductSalesCartFooterBinding;
import app.binding.FragmentHostBinding5;
import app.binding.FragmentContainerBindingImpl2;
import app.binding.ActivityVideoWithCommentBinding;
import app.binding.WebViewBinding2;
import app.binding.ReactionCountBinding;
import app.binding.ArticleActionsBinding;
import app.binding.IntroductionDialogBinding2;
import app.binding.DialogMyPageEvaluateBinding;
import app.binding.PremiumSubscriptionDialogBindingImpl;
import app.binding.CloseRecyclerBinding;
import app.binding.SignInBinding;
import app.binding.ArticleListBinding;
import app.binding.ArticleCommentsBinding;
import app.binding.PhotoViewDetailBinding;
import app.binding.ArticleTagResultBindingImpl;
import app.binding.FragmentCategoryContentsBinding;
import app.binding.RetryRecyclerBinding;
import app.binding.RecyclerToolbarBinding;
import app.binding.CommentPostFormBinding;
import app.binding.SwipeRefreshBinding;
import app.binding.UpdateAnnounceBinding;
import app.binding.FragmentHostBindingImpl2;
import app.binding.HomeMainBinding;
import app.binding.MyListBinding2;
import app.binding.ArticleCommentBinding;
import app.binding.ListScreenBinding;
import app.binding.NewContentsBinding2;
import app.binding.PhotoViewBindingImpl;
import app.binding.FragmentPlanGroupBinding;
import app.binding.FragmentContainerBinding11;
import app.binding.PremiumArticleBinding;
import app.binding.PremiumScreenBinding;
import app.binding.PurchaseBinding;
import app.binding.RankingTabBinding;
import app.binding.RefreshableListBindingImpl;
import app.binding.RecyclerToolbarBinding2;
import app.binding.ProgressListBinding;
import app.binding.ToolbarRecyclerBinding;
import app.binding.LoginBinding;
import app.binding.EmailSignUpBinding;
import app.binding.DialogButtonsBindingImpl;
import app.binding.ToolbarImageBinding;
import app.binding.ProgressRecyclerBinding;
import app.binding.CommentListBinding;
import app.binding.ListContentBinding;
import app.binding.VideoArticleBinding;
import app.binding.WebViewBinding;
import app.binding.ArticleCommentItemBindingImpl;
import app.binding.CounterBinding;
import app.binding.SortOrderItemBinding;
import app.binding.ArticleBorderBinding;
import app.binding.ButtonBinding;
import app.binding.ArticleInterestedBinding;
import app.binding.ArticleTagsBinding;
import app.binding.CommentSectionBinding;
import app.binding.ArticlePartBindingImpl;
import app.binding.ArticleDetailBinding;
import app.binding.NextLabelBinding;
import app.binding.ImageCardBinding2;
import app.binding.ImageTextBinding;
import app.binding.RecyclerListBindingImpl;
import app.binding.PurchaseBinding2;
import app.binding.RecommendSectionBinding;
import app.binding.RestaurantInfoBinding;
import app.binding.ImageBinding;
import app.binding.ArticleYoutubeBinding;
import app.binding.ThumbnailBinding2;
import app.binding.PresentDetailBinding;
import app.binding.RestaurantBindingImpl;
import app.binding.ImageItemBinding;
import app.binding.CoinCountBinding;
import app.binding.EvraRaBinding2;
import app.binding.AboutCoinBinding;
import app.binding.ConstraintItemBindingImpl;
import app.binding.TitleBinding;
import app.binding.CommentItemBinding2;
import app.binding.ArticleItemBinding3;
import app.binding.CardItemBinding;
import app.binding.EbookBookmarkBinding2;
import app.binding.BannerBinding2;
import app.binding.PrLabelBinding;
import app.binding.ArticleCardBindingImpl;
import app.binding.LockStatusBinding;
import app.binding.ArticleBinding;
import app.binding.ToggleButtonBinding;
import app.binding.SnsArticleBinding;
import app.binding.TwoLineBinding;
import app.binding.PurchaseDividerBinding;
import app.binding.ProductPlanItemBinding;
import app.binding.IconLayoutBinding;
import app.binding.IconLayoutBinding2;
import app.binding.IconLayoutBinding3;
import app.binding.IconLayoutBinding4;
import app.binding.IconLayoutBinding5;
import app.binding.IconLayoutBindingImpl;
import app.binding.ImageCardBinding;
import app.binding.BannerBinding;
import app.binding.OutlinedLabelBinding;
import app.binding.ImageResourceBinding;
import app.binding.ArticleCardBinding2;
import app.binding.EbookItemBinding;
import app.binding.PlanGroupItemBinding2;
import app.binding.StoryItemBinding;
import app.binding.EvraRaBinding4;
import app.binding.OtherMenuBinding;
import app.binding.MyPageMenuBinding;
import app.binding.SubscriptionCardBinding;
import app.binding.CoinHandoverBindingImpl;
import app.binding.NoticeItemBinding2;
import app.binding.PlanGroupBinding;
import app.binding.ImageClickBinding;
import app.binding.PlanGroupBinding2;
import app.binding.HeaderTextBinding;
import app.binding.StoryCardBinding;
import app.binding.FeatureStoryBinding;
import app.binding.TextItemBinding2;
import app.binding.StoryBookCategoryBinding2;
import app.binding.PlainTextBinding;
import app.binding.EbookRestoreBinding;
import app.binding.TermsFooterBinding;
import app.binding.CarouselBinding2;
import app.binding.ProductCartBinding;
import app.binding.ProductDetailBinding;
import app.binding.SkuItemBinding;
import app.binding.StoreProductTagBinding;
import app.binding.SubscriptionLabelBinding;
import app.binding.EvraRaBinding3;
import app.binding.ProductPurchaseHistoryBinding;
import app.binding.ArticleDetailBinding2;
import app.binding.ProductDetailBinding4;
import app.binding.RecommendBinding;
import app.binding.ShowMoreBinding;
import app.binding.SearchBarBinding;
import app.binding.TitleTextBinding;
import app.binding.LinkButtonBinding;
import app.binding.SingleViewBinding;
import app.binding.ArticleItemBinding2;
import app.binding.RecyclerBinding;
import app.binding.TextItemBinding;
import app.binding.StoryStatusBinding;
import app.binding.PremiumLockBinding;
import app.binding.ProductItemBinding;
import app.binding.ProductCartItemBinding2;
import app.binding.StoreProductCartBinding2;
import app.binding.ProductItemBinding3;
import app.binding.ArticleCountHeaderBinding;
import app.binding.ArticleCardBinding3;
import app.binding.ShareBinding;
import app.binding.ArticleItemBinding;
import app.binding.ArticleInfoBinding;
import app.binding.RelatedVideoInfoItemBinding;
import app.binding.ArticleContentBinding;
import app.binding.EvraRaButtonBinding;
import app.binding.OgpInfoItemBinding;
import app.binding.ArticleVideoLayoutBinding2;
import app.binding.CommentItemBinding3;
import app.binding.TextBinding;
import app.binding.PrivacyPolicyBinding;
import app.binding.ProductImageBinding;
import app.binding.VideoPlayerBinding2;
import app.binding.TextButtonBinding;
import app.binding.PagerIndicatorBinding;
import app.binding.ShowMoreContentsBinding;
import app.binding.ContentsListBinding;
import app.binding.RecyclerViewBinding2;
import app.binding.ContentsListBinding2;
import app.binding.ContentsRecyclerBinding;
import app.binding.StoryListBinding;
import app.binding.ViewPagerTabBinding;
import app.binding.StoryListBinding2;

/**
 * Every lookup reads static tables, so any two instances answer alike. A binding comes back for a
 * layout only when that layout appears consistently in three places. It needs an index in
 * resourceIndexes, and a case for that index in the block method the index divides into. It also
 * needs an entry in InnerLayoutIdLookup whose tag is the same string that case compares.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps each layout resource id to an internal index from 1 to 205.
  private static final SparseIntArray resourceIndexes = new SparseIntArray(205);
  static {
    // Indexes 1 to 50 go to createFirstBlockBinding, since (index - 1) / 50 is 0 for each;
    // activity_article gives (1 - 1) / 50 = 0. The number, not the order of these calls, picks the
    // block. A layout id put a second time keeps only the later index, because put replaces the
    // value of an existing key.
    resourceIndexes.put(R.layout.activity_article, 1);
    resourceIndexes.put(R.layout.activity_article_comment, 2);
    resourceIndexes.put(R.layout.activity_article_parts_photo_viewer, 3);
    resourceIndexes.put(R.layout.activity_article_photo, 4);
    resourceIndexes.put(R.layout.activity_base_product_content, 5);
    resourceIndexes.put(R.layout.activity_coin_history, 6);
    resourceIndexes.put(R.layout.activity_common_photo_viewer, 7);
    resourceIndexes.put(R.layout.activity_ebook_backnumber, 8);
    resourceIndexes.put(R.layout.activity_ebook_bookmarks_list, 9);
    resourceIndexes.put(R.layout.activity_ebook_viewer, 10);
    resourceIndexes.put(R.layout.activity_force_display, 11);
    resourceIndexes.put(R.layout.activity_home, 12);
    resourceIndexes.put(R.layout.activity_inquiry, 13);
    resourceIndexes.put(R.layout.activity_login, 14);
    resourceIndexes.put(R.layout.activity_movie_full, 15);
    resourceIndexes.put(R.layout.activity_mypage, 16);
    resourceIndexes.put(R.layout.activity_notice, 17);
    resourceIndexes.put(R.layout.activity_pdf_full, 18);
    resourceIndexes.put(R.layout.activity_pdf_single, 19);
    resourceIndexes.put(R.layout.activity_premium_new_article_list, 20);
    resourceIndexes.put(R.layout.activity_product_article, 21);
    resourceIndexes.put(R.layout.activity_product_outside, 22);
    resourceIndexes.put(R.layout.activity_product_purchase_history, 23);
    resourceIndexes.put(R.layout.activity_product_sales, 24);
    resourceIndexes.put(R.layout.activity_product_sales_completion, 25);
    resourceIndexes.put(R.layout.activity_product_sales_order, 26);
    resourceIndexes.put(R.layout.activity_product_sales_pay, 27);
    resourceIndexes.put(R.layout.activity_product_sales_sku, 28);
    resourceIndexes.put(R.layout.activity_product_serial_article_list, 29);
    resourceIndexes.put(R.layout.activity_search_result, 30);
    resourceIndexes.put(R.layout.activity_setting, 31);
    resourceIndexes.put(R.layout.activity_sns_picture, 32);
    resourceIndexes.put(R.layout.activity_store_renewal, 33);
    resourceIndexes.put(R.layout.activity_store_renewal_product_list, 34);
    resourceIndexes.put(R.layout.activity_store_renewal_product_sales_cart, 35);
    resourceIndexes.put(R.layout.activity_story_article_list, 36);
    resourceIndexes.put(R.layout.activity_terms_web_view, 37);
    resourceIndexes.put(R.layout.activity_video_with_comment, 38);
    resourceIndexes.put(R.layout.activity_web_view, 39);
    resourceIndexes.put(R.layout.button_article_pager, 40);
    resourceIndexes.put(R.layout.button_article_share, 41);
    resourceIndexes.put(R.layout.dialog_fragment_introduction, 42);
    resourceIndexes.put(R.layout.dialog_my_page_evaluate, 43);
    resourceIndexes.put(R.layout.dialog_premium_subscription, 44);
    resourceIndexes.put(R.layout.dialog_purchase_content, 45);
    resourceIndexes.put(R.layout.dialog_sign_in, 46);
    resourceIndexes.put(R.layout.fragment_article, 47);
    resourceIndexes.put(R.layout.fragment_article_comment, 48);
    resourceIndexes.put(R.layout.fragment_article_parts_photo_viewer, 49);
    // Index 50 is the last of the first block: (50 - 1) / 50 = 49 / 50 = 0, so its case is the
    // final one in createFirstBlockBinding.
    resourceIndexes.put(R.layout.fragment_article_tag_result, 50);
    // Index 51 starts the second block: (51 - 1) / 50 = 1 sends fragment_category_contents to
    // createSecondBlockBinding. Suppose an index is renumbered across such a boundary and its case
    // is not moved with it. The new block method then finds no case, and getDataBinder returns
    // null for that layout.
    resourceIndexes.put(R.layout.fragment_category_contents, 51);
    resourceIndexes.put(R.layout.fragment_coin_history, 52);
    resourceIndexes.put(R.layout.fragment_coin_purchase, 53);
    resourceIndexes.put(R.layout.fragment_comment_post, 54);
    resourceIndexes.put(R.layout.fragment_ebook_backnumber, 55);
    resourceIndexes.put(R.layout.fragment_force_update, 56);
    resourceIndexes.put(R.layout.fragment_home, 57);
    resourceIndexes.put(R.layout.fragment_home_top, 58);
    resourceIndexes.put(R.layout.fragment_my_list, 59);
    resourceIndexes.put(R.layout.fragment_my_list_child, 60);
    resourceIndexes.put(R.layout.fragment_my_page, 61);
    resourceIndexes.put(R.layout.fragment_new_contents, 62);
    resourceIndexes.put(R.layout.fragment_photo_view, 63);
    resourceIndexes.put(R.layout.fragment_plan_group, 64);
    resourceIndexes.put(R.layout.fragment_premium, 65);
    resourceIndexes.put(R.layout.fragment_premium_new_article_list, 66);
    resourceIndexes.put(R.layout.fragment_premium_top, 67);
    resourceIndexes.put(R.layout.fragment_product_article, 68);
    resourceIndexes.put(R.layout.fragment_ranking, 69);
    resourceIndexes.put(R.layout.fragment_ranking_child, 70);
    resourceIndexes.put(R.layout.fragment_search_input, 71);
    resourceIndexes.put(R.layout.fragment_search_result, 72);
    resourceIndexes.put(R.layout.fragment_setting, 73);
    resourceIndexes.put(R.layout.fragment_sign_in, 74);
    resourceIndexes.put(R.layout.fragment_sign_up, 75);
    resourceIndexes.put(R.layout.fragment_simple_bottom_sheet_dialog, 76);
    resourceIndexes.put(R.layout.fragment_sns_picture, 77);
    resourceIndexes.put(R.layout.fragment_story_article_list, 78);
    resourceIndexes.put(R.layout.fragment_video_comment, 79);
    resourceIndexes.put(R.layout.fragment_video_information, 80);
    resourceIndexes.put(R.layout.fragment_video_with_comment, 81);
    resourceIndexes.put(R.layout.fragment_web_view, 82);
    resourceIndexes.put(R.layout.item_article_comment, 83);
    resourceIndexes.put(R.layout.item_article_comment_footer, 84);
    resourceIndexes.put(R.layout.item_article_comment_header, 85);
    resourceIndexes.put(R.layout.item_article_part, 86);
    resourceIndexes.put(R.layout.item_article_part_article_list, 87);
    resourceIndexes.put(R.layout.item_article_part_banner, 88);
    resourceIndexes.put(R.layout.item_article_part_caption, 89);
    resourceIndexes.put(R.layout.item_article_part_comment_list, 90);
    resourceIndexes.put(R.layout.item_article_part_content, 91);
    resourceIndexes.put(R.layout.item_article_part_content_youtube, 92);
    resourceIndexes.put(R.layout.item_article_part_next_page, 93);
    resourceIndexes.put(R.layout.item_article_part_paid, 94);
    resourceIndexes.put(R.layout.item_article_part_paid_product, 95);
    resourceIndexes.put(R.layout.item_article_part_photo_list, 96);
    resourceIndexes.put(R.layout.item_article_part_purchase_content, 97);
    resourceIndexes.put(R.layout.item_article_part_recommend, 98);
    resourceIndexes.put(R.layout.item_article_part_restaurant_info, 99);
    // Index 100 still belongs to the second block, as (100 - 1) / 50 = 99 / 50 = 1; it is the last
    // case of createSecondBlockBinding.
    resourceIndexes.put(R.layout.item_article_part_thumbnail, 100);
    // Index 101 starts the third block: (101 - 1) / 50 = 2 routes item_article_part_youtube to
    // createThirdBlockBinding, even though the other item_article_part layouts before it sit in
    // the second block.
    resourceIndexes.put(R.layout.item_article_part_youtube, 101);
    resourceIndexes.put(R.layout.item_article_photo, 102);
    resourceIndexes.put(R.layout.item_article_present, 103);
    resourceIndexes.put(R.layout.item_article_restaurant, 104);
    resourceIndexes.put(R.layout.item_carousel_view, 105);
    resourceIndexes.put(R.layout.item_coin_history, 106);
    resourceIndexes.put(R.layout.item_coin_purchase, 107);
    resourceIndexes.put(R.layout.item_coin_purchase_footer, 108);
    resourceIndexes.put(R.layout.item_coin_purchase_header_title, 109);
    resourceIndexes.put(R.layout.item_coin_purchase_introduction, 110);
    resourceIndexes.put(R.layout.item_comment, 111);
    resourceIndexes.put(R.layout.item_common_small_article, 112);
    resourceIndexes.put(R.layout.item_ebook, 113);
    resourceIndexes.put(R.layout.item_ebook_bookmark, 114);
    resourceIndexes.put(R.layout.item_ebook_list_header, 115);
    resourceIndexes.put(R.layout.item_home_top_banner, 116);
    resourceIndexes.put(R.layout.item_home_top_category_article, 117);
    resourceIndexes.put(R.layout.item_home_top_ebook, 118);
    resourceIndexes.put(R.layout.item_home_top_large_article, 119);
    resourceIndexes.put(R.layout.item_home_top_latest_category, 120);
    resourceIndexes.put(R.layout.item_home_top_latest_sns, 121);
    resourceIndexes.put(R.layout.item_home_top_segment_header, 122);
    resourceIndexes.put(R.layout.item_home_top_segment_read_more_footer, 123);
    resourceIndexes.put(R.layout.item_home_top_service, 124);
    resourceIndexes.put(R.layout.item_home_top_service_icon_date, 125);
    resourceIndexes.put(R.layout.item_home_top_service_icon_ebook, 126);
    resourceIndexes.put(R.layout.item_home_top_service_icon_grc, 127);
    resourceIndexes.put(R.layout.item_home_top_service_icon_insta, 128);
    resourceIndexes.put(R.layout.item_home_top_service_icon_sel, 129);
    resourceIndexes.put(R.layout.item_home_top_service_icon_x, 130);
    resourceIndexes.put(R.layout.item_home_top_sns_picture, 131);
    resourceIndexes.put(R.layout.item_home_top_visual_advertisement, 132);
    resourceIndexes.put(R.layout.item_home_top_web_original_story, 133);
    resourceIndexes.put(R.layout.item_introduction_image, 134);
    resourceIndexes.put(R.layout.item_my_list_article, 135);
    resourceIndexes.put(R.layout.item_my_list_ebook, 136);
    resourceIndexes.put(R.layout.item_my_list_plan_group, 137);
    resourceIndexes.put(R.layout.item_my_list_story, 138);
    resourceIndexes.put(R.layout.item_mylist_coin_status, 139);
    resourceIndexes.put(R.layout.item_mylist_other_menu, 140);
    resourceIndexes.put(R.layout.item_mylist_other_menu_area, 141);
    resourceIndexes.put(R.layout.item_mylist_subscription_status, 142);
    resourceIndexes.put(R.layout.item_mylist_user_status, 143);
    resourceIndexes.put(R.layout.item_notice, 144);
    resourceIndexes.put(R.layout.item_package_purchase, 145);
    resourceIndexes.put(R.layout.item_pdf, 146);
    resourceIndexes.put(R.layout.item_plan_group_area, 147);
    resourceIndexes.put(R.layout.item_plan_group_contents_header, 148);
    resourceIndexes.put(R.layout.item_plan_group_story_area, 149);
    // (150 - 1) / 50 = 2, so index 150 closes the third block.
    resourceIndexes.put(R.layout.item_premium_feature_stories, 150);
    // Index 151 opens the fourth block, since (151 - 1) / 50 = 3, and is handled by
    // createFourthBlockBinding.
    resourceIndexes.put(R.layout.item_premium_segment_header, 151);
    resourceIndexes.put(R.layout.item_premium_segment_story_book_category, 152);
    resourceIndexes.put(R.layout.item_premium_subscription_caution, 153);
    resourceIndexes.put(R.layout.item_premium_subscription_content, 154);
    resourceIndexes.put(R.layout.item_premium_subscription_content_footer, 155);
    resourceIndexes.put(R.layout.item_product_banner_area, 156);
    resourceIndexes.put(R.layout.item_product_cart_order, 157);
    resourceIndexes.put(R.layout.item_product_content_area, 158);
    resourceIndexes.put(R.layout.item_product_sku, 159);
    resourceIndexes.put(R.layout.item_product_top_tag, 160);
    resourceIndexes.put(R.layout.item_purchase_content_banner, 161);
    resourceIndexes.put(R.layout.item_purchase_content_info, 162);
    resourceIndexes.put(R.layout.item_purchase_history, 163);
    resourceIndexes.put(R.layout.item_ranking_article, 164);
    resourceIndexes.put(R.layout.item_recommend_product, 165);
    resourceIndexes.put(R.layout.item_recommend_product_area, 166);
    resourceIndexes.put(R.layout.item_same_story_article_part_article_list, 167);
    resourceIndexes.put(R.layout.item_search_input_layout, 168);
    resourceIndexes.put(R.layout.item_search_tag, 169);
    resourceIndexes.put(R.layout.item_search_tag_gourmet_calendar, 170);
    resourceIndexes.put(R.layout.item_search_tag_header, 171);
    resourceIndexes.put(R.layout.item_serialized_article, 172);
    resourceIndexes.put(R.layout.item_serialized_article_area, 173);
    resourceIndexes.put(R.layout.item_setting_header, 174);
    resourceIndexes.put(R.layout.item_setting_item, 175);
    resourceIndexes.put(R.layout.item_slider_image, 176);
    resourceIndexes.put(R.layout.item_store_renewal_product, 177);
    resourceIndexes.put(R.layout.item_store_renewal_product_cart, 178);
    resourceIndexes.put(R.layout.item_store_renewal_product_subtotal_cart, 179);
    resourceIndexes.put(R.layout.item_store_renewal_top_product, 180);
    resourceIndexes.put(R.layout.item_story_article_content_header, 181);
    resourceIndexes.put(R.layout.item_story_article_group, 182);
    resourceIndexes.put(R.layout.item_story_article_header_area, 183);
    resourceIndexes.put(R.layout.item_story_article_in_store, 184);
    resourceIndexes.put(R.layout.item_story_movie_group, 185);
    resourceIndexes.put(R.layout.item_video_info, 186);
    resourceIndexes.put(R.layout.item_video_info_header, 187);
    resourceIndexes.put(R.layout.item_video_info_purchase, 188);
    resourceIndexes.put(R.layout.item_video_ogp_info, 189);
    resourceIndexes.put(R.layout.layout_article_video, 190);
    resourceIndexes.put(R.layout.list_item_article_comment, 191);
    resourceIndexes.put(R.layout.part_of_video_header_category, 192);
    resourceIndexes.put(R.layout.part_policy_description, 193);
    resourceIndexes.put(R.layout.row_banner_view, 194);
    resourceIndexes.put(R.layout.row_rs_movie_view, 195);
    resourceIndexes.put(R.layout.text_article_tag, 196);
    resourceIndexes.put(R.layout.view_carousel, 197);
    resourceIndexes.put(R.layout.view_holder_home_top_category, 198);
    resourceIndexes.put(R.layout.view_holder_home_top_ebook, 199);
    // Index 200 is the last of the fourth block: (200 - 1) / 50 = 3.
    resourceIndexes.put(R.layout.view_holder_home_top_latest_category, 200);
    // Index 201 opens the fifth and last block: (201 - 1) / 50 = 4. That block takes every index
    // up to 250. Anything from 251 up divides to 5 or more, and getDataBinder has no case for
    // that.
    resourceIndexes.put(R.layout.view_holder_home_top_service, 201);
    resourceIndexes.put(R.layout.view_holder_home_top_service_icon, 202);
    resourceIndexes.put(R.layout.view_holder_home_top_service_original_story, 203);
    resourceIndexes.put(R.layout.view_holder_home_top_slider, 204);
    // Index 205 ends the unbroken run from 1. The entries that follow carry on from 206 and still
    // need cases in createFifthBlockBinding, since (index - 1) / 50 = 4 sends them there.
    resourceIndexes.put(R.layout.view_holder_premium_popular_story, 205);
    // articleui: layouts added after the first 205 take the next free indexes.
    resourceIndexes.put(R.layout.activity_editors_comment, 206);
    // (207 - 1) / 50 = 4, so activity_article_list reaches createFifthBlockBinding, where case 207
    // builds ActivityArticleListBindingImpl.
    resourceIndexes.put(R.layout.activity_article_list, 207);
    // story: story and ebook list screens.
    resourceIndexes.put(R.layout.fragment_story, 208);
    resourceIndexes.put(R.layout.activity_story_articles, 209);
    // fragment_ebook_list and activity_ebook_list get different indexes, 210 and 212, and
    // different binding classes, so each layout is matched by its own tag and built by its own
    // case.
    resourceIndexes.put(R.layout.fragment_ebook_list, 210);
    resourceIndexes.put(R.layout.activity_latest_story, 211);
    resourceIndexes.put(R.layout.activity_ebook_list, 212);
    // 213 ends the consecutive run begun at 206. The next index, 214, is the last consecutive one
    // before the jump to 240.
    resourceIndexes.put(R.layout.view_holder_home_top_story, 213);
    // The system-error dialog has the update dialog's layout and binding.
    resourceIndexes.put(R.layout.fragment_force_system_error, 214);
    // video: the premium video and serial product screens, at indexes clear of other additions.
    resourceIndexes.put(R.layout.activity_premium_video, 240);
    // Both 240 and 241 still divide to block 4: (240 - 1) / 50 = 4 and (241 - 1) / 50 = 4. No
    // layout is given 215 to 239, so those indexes never come out of this table. A new index must
    // stay at or below 250 and be given a case in createFifthBlockBinding, or getDataBinder
    // returns null for it.
    resourceIndexes.put(R.layout.activity_product_serial_article, 241);
  }

  /**
   * Names the mappers of library modules whose layouts and BR ids this class does not list. The
   * androidx data binding runtime merges these with this mapper and asks each in turn, so a null
   * from getDataBinder here leaves room for one of them to answer.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list holding two fresh mapper instances is made on each call; the capacity of 2
    // matches the two adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The mapper of the androidx data binding base adapters module.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper in the com.linecorp.linesdk package, so layouts bound by that library resolve
    // through its own tables.
    result.add(new com.linecorp.linesdk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps a layout id and its single inflated root view to a binding in three steps. The id becomes
   * an index, the root must carry a tag, and the index picks the block method that compares the
   * tag and builds the binding. An id missing from resourceIndexes gives null without reading the
   * view, which leaves that layout to the dependency mappers.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for a missing key, and every assigned index is at least 1, so
    // the test below separates known ids from unknown ones. An id from a library module, for
    // example, gives 0 and ends in the null at the bottom.
    int localizedLayoutId = resourceIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for a known layout, so views of other layouts are never inspected
      // here.
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws rather than returning null, so the problem
      // shows at the call instead of as a missing binding. The test runs once here for all five
      // blocks, so no case needs its own null check.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Indexes are handled in blocks of 50 per method.
      switch((localizedLayoutId - 1) / 50) {
        // Dividing (index - 1) by 50 groups indexes as 1 to 50, 51 to 100 and so on: index 50
        // gives 49 / 50 = 0 and index 51 gives 50 / 50 = 1. Without the minus 1, index 50 would
        // give 1 and be sent to the second block, which has no case for it and returns null.
        case 0: {
          return createFirstBlockBinding(component, view, localizedLayoutId, tag);
        }
        // Block 1 covers indexes 51 to 100.
        case 1: {
          return createSecondBlockBinding(component, view, localizedLayoutId, tag);
        }
        // Block 2 covers indexes 101 to 150.
        case 2: {
          return createThirdBlockBinding(component, view, localizedLayoutId, tag);
        }
        // Block 3 covers indexes 151 to 200.
        case 3: {
          return createFourthBlockBinding(component, view, localizedLayoutId, tag);
        }
        // Block 4 covers 201 to 250, which takes in 201 to 214 as well as 240 and 241.
        case 4: {
          return createFifthBlockBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a layout id this mapper does not know, and for an index above 250, whose block
    // number has no case above. A block method without a case for its index returns its own null,
    // which goes straight back from the case above without passing here.
    return null;
  }

  /**
   * Handles indexes 1 to 50. Each case requires the tag to equal "layout/" plus the layout name
   * plus "_0". On a match it builds the named binding from the component and view; otherwise it
   * throws IllegalArgumentException naming the layout and the tag received. The method keeps
   * nothing: the new binding goes straight back to getDataBinder.
   */
  private final ViewDataBinding createFirstBlockBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // tag is never null here, because getDataBinder, the only caller, has already thrown for that.
    // A tag that is not a String, or a String differing in any character or in case, fails equals
    // and takes the throw path.
    switch(localizedLayoutId) {
      case 1: {
        // Traced end to end: getLayoutId("layout/activity_article_0") gives
        // R.layout.activity_article, resourceIndexes maps that to 1, and (1 - 1) / 50 = 0 picks
        // this method. The equal tag then yields a FragmentHostBinding2. With the literal on the
        // left, equals is called on the constant, not on tag.
        if ("layout/activity_article_0".equals(tag)) {
          return new FragmentHostBinding2(component, view);
        }
        // The message appends the received tag after "Received: ". A view carrying another
        // layout's tag therefore shows, in the exception, which tag it actually had.
        throw new IllegalArgumentException("The tag for activity_article is invalid. Received: " + tag);
      }
      // No case has a break: each one ends in return or throw, so control never falls into the
      // following case.
      case 2: {
        if ("layout/activity_article_comment_0".equals(tag)) {
          return new CommentListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_article_comment is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_article_parts_photo_viewer_0".equals(tag)) {
          return new PhotoViewerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_article_parts_photo_viewer is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_article_photo_0".equals(tag)) {
          return new ImagePagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_article_photo is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_base_product_content_0".equals(tag)) {
          return new ProductDetailBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base_product_content is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_coin_history_0".equals(tag)) {
          return new FragmentHostBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coin_history is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_common_photo_viewer_0".equals(tag)) {
          return new PhotoViewerBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_photo_viewer is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_ebook_backnumber_0".equals(tag)) {
          return new ToolbarLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ebook_backnumber is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_ebook_bookmarks_list_0".equals(tag)) {
          return new BookmarkListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ebook_bookmarks_list is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_ebook_viewer_0".equals(tag)) {
          return new EbookViewerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ebook_viewer is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_force_display_0".equals(tag)) {
          return new PlainLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_force_display is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_home_0".equals(tag)) {
          return new HomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_inquiry_0".equals(tag)) {
          return new ContactFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inquiry is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_login_0".equals(tag)) {
          // Layouts 1, 6, 14, 21, 36 and 57 each build a differently named FragmentHost class;
          // activity_login, index 14, gets FragmentHostBindingImpl. Each case ties one tag to one
          // class, and none of them share a constructor call.
          return new FragmentHostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_movie_full_0".equals(tag)) {
          return new VideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_movie_full is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_mypage_0".equals(tag)) {
          return new FragmentContainerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mypage is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_notice_0".equals(tag)) {
          return new NoticesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_pdf_full_0".equals(tag)) {
          // The class built need not share the layout's name: activity_pdf_full gets
          // LatestCategoryBindingImpl. Only this case ties the two together, so renaming either
          // side means editing this line.
          return new LatestCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pdf_full is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_pdf_single_0".equals(tag)) {
          return new CustomImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pdf_single is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_premium_new_article_list_0".equals(tag)) {
          return new ToolbarFragmentContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_premium_new_article_list is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_product_article_0".equals(tag)) {
          return new FragmentHostBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_article is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_product_outside_0".equals(tag)) {
          return new ProductOutsideContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_outside is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_product_purchase_history_0".equals(tag)) {
          return new ProductPurchaseHistoryBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_purchase_history is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_product_sales_0".equals(tag)) {
          return new ProductSalesBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_sales is invalid. Received: " + tag);
      }
      // activity_product_sales_completion has index 25, in the middle of this block: (25 - 1) / 50
      // = 0. Its case is reached only through that division, so moving it into another block
      // method would make it unreachable while resourceIndexes still says 25.
      case 25: {
        if ("layout/activity_product_sales_completion_0".equals(tag)) {
          return new ActivityProductSalesCompletionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_sales_completion is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_product_sales_order_0".equals(tag)) {
          return new ProductCartBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_sales_order is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_product_sales_pay_0".equals(tag)) {
          return new ProductSalesPayBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_sales_pay is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/activity_product_sales_sku_0".equals(tag)) {
          return new ProductSalesSkuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_sales_sku is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/activity_product_serial_article_list_0".equals(tag)) {
          return new StoryDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_serial_article_list is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/activity_search_result_0".equals(tag)) {
          return new ContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new FragmentContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/activity_sns_picture_0".equals(tag)) {
          return new FragmentContainerBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sns_picture is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/activity_store_renewal_0".equals(tag)) {
          return new StoreRenewalBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_renewal is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/activity_store_renewal_product_list_0".equals(tag)) {
          return new StoreRenewalProductListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_renewal_product_list is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/activity_store_renewal_product_sales_cart_0".equals(tag)) {
          return new ProductSalesCartFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_renewal_product_sales_cart is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/activity_story_article_list_0".equals(tag)) {
          return new FragmentHostBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_story_article_list is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/activity_terms_web_view_0".equals(tag)) {
          return new FragmentContainerBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_terms_web_view is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/activity_video_with_comment_0".equals(tag)) {
          return new ActivityVideoWithCommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_with_comment is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new WebViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/button_article_pager_0".equals(tag)) {
          return new ReactionCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for button_article_pager is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/button_article_share_0".equals(tag)) {
          return new ArticleActionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for button_article_share is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/dialog_fragment_introduction_0".equals(tag)) {
          return new IntroductionDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_introduction is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/dialog_my_page_evaluate_0".equals(tag)) {
          return new DialogMyPageEvaluateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_my_page_evaluate is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/dialog_premium_subscription_0".equals(tag)) {
          return new PremiumSubscriptionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_premium_subscription is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/dialog_purchase_content_0".equals(tag)) {
          return new CloseRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_purchase_content is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/dialog_sign_in_0".equals(tag)) {
          return new SignInBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sign_in is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/fragment_article_0".equals(tag)) {
          return new ArticleListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_article is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/fragment_article_comment_0".equals(tag)) {
          return new ArticleCommentsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_article_comment is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/fragment_article_parts_photo_viewer_0".equals(tag)) {
          return new PhotoViewDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_article_parts_photo_viewer is invalid. Received: " + tag);
      }
      // Index 50 is the highest this method can be sent, as index 51 divides to block 1.
      case 50: {
        if ("layout/fragment_article_tag_result_0".equals(tag)) {
          return new ArticleTagResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_article_tag_result is invalid. Received: " + tag);
      }
    }
    // Reached only for an index from 1 to 50 with no case. Each of 1 to 50 has one now, so this
    // returns null only if a case is taken out while its index stays in resourceIndexes.
    return null;
  }

  /**
   * Handles indexes 51 to 100 under the same rule as the first block. An exact tag match
   * constructs the binding, and any other tag throws IllegalArgumentException with the layout name
   * and the received tag.
   */
  private final ViewDataBinding createSecondBlockBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // fragment_category_contents is index 51, the lowest this method can receive: (51 - 1) / 50
      // = 1.
      case 51: {
        if ("layout/fragment_category_contents_0".equals(tag)) {
          return new FragmentCategoryContentsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category_contents is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/fragment_coin_history_0".equals(tag)) {
          return new RetryRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coin_history is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/fragment_coin_purchase_0".equals(tag)) {
          return new RecyclerToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coin_purchase is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/fragment_comment_post_0".equals(tag)) {
          return new CommentPostFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment_post is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/fragment_ebook_backnumber_0".equals(tag)) {
          return new SwipeRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ebook_backnumber is invalid. Received: " + tag);
      }
      // UpdateAnnounceBinding is built here for fragment_force_update and again at index 214 for
      // fragment_force_system_error. The two cases check different tags, so each layout reaches
      // the class only with its own tag. A change to that class's constructor affects both layouts
      // at once.
      case 56: {
        if ("layout/fragment_force_update_0".equals(tag)) {
          return new UpdateAnnounceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_force_update is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHostBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/fragment_home_top_0".equals(tag)) {
          return new HomeMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_top is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/fragment_my_list_0".equals(tag)) {
          return new MyListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_list is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/fragment_my_list_child_0".equals(tag)) {
          return new ArticleCommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_list_child is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/fragment_my_page_0".equals(tag)) {
          return new ListScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_page is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/fragment_new_contents_0".equals(tag)) {
          return new NewContentsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_contents is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/fragment_photo_view_0".equals(tag)) {
          return new PhotoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_view is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/fragment_plan_group_0".equals(tag)) {
          return new FragmentPlanGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_group is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/fragment_premium_0".equals(tag)) {
          return new FragmentContainerBinding11(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_premium is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/fragment_premium_new_article_list_0".equals(tag)) {
          return new PremiumArticleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_premium_new_article_list is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/fragment_premium_top_0".equals(tag)) {
          return new PremiumScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_premium_top is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/fragment_product_article_0".equals(tag)) {
          return new PurchaseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_article is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/fragment_ranking_0".equals(tag)) {
          return new RankingTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ranking is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/fragment_ranking_child_0".equals(tag)) {
          return new RefreshableListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ranking_child is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/fragment_search_input_0".equals(tag)) {
          return new RecyclerToolbarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_input is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/fragment_search_result_0".equals(tag)) {
          return new ProgressListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new ToolbarRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/fragment_sign_in_0".equals(tag)) {
          return new LoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/fragment_sign_up_0".equals(tag)) {
          return new EmailSignUpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/fragment_simple_bottom_sheet_dialog_0".equals(tag)) {
          return new DialogButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_simple_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/fragment_sns_picture_0".equals(tag)) {
          return new ToolbarImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sns_picture is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/fragment_story_article_list_0".equals(tag)) {
          return new ProgressRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_story_article_list is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/fragment_video_comment_0".equals(tag)) {
          return new CommentListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_comment is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/fragment_video_information_0".equals(tag)) {
          return new ListContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_information is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/fragment_video_with_comment_0".equals(tag)) {
          return new VideoArticleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_with_comment is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/fragment_web_view_0".equals(tag)) {
          return new WebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/item_article_comment_0".equals(tag)) {
          return new ArticleCommentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_comment is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/item_article_comment_footer_0".equals(tag)) {
          return new CounterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_comment_footer is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/item_article_comment_header_0".equals(tag)) {
          return new SortOrderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_comment_header is invalid. Received: " + tag);
      }
      // Indexes 86 to 101 are all item_article_part layouts, split across two blocks since 101
      // divides to 2. Adding another part layout means a new index, a new case in the block that
      // index divides into, and a new tag entry in InnerLayoutIdLookup.
      case 86: {
        if ("layout/item_article_part_0".equals(tag)) {
          return new ArticleInterestedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_part is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/item_article_part_article_list_0".equals(tag)) {
          return new ArticleBorderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_part_article_list is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/item_article_part_banner_0".equals(tag)) {
          return new ButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_part_banner is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/item_article_part_caption_0".equals(tag)) {
          return new ArticleTagsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_part_caption is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/item_article_part_comment_list_0".equals(tag)) {
          return new CommentSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_part_comment_list is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/item_article_part_content_0".equals(tag)) {
          return new ArticlePartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_part_content is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/item_article_part_content_youtube_0".equals(tag)) {
          return new ArticleDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_part_content_youtube is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/item_article_part_next_page_0".equals(tag)) {
          return new NextLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_part_next_page is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/item_article_part_paid_0".equals(tag)) {
          return new ImageCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_part_paid is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/item_article_part_paid_product_0".equals(tag)) {
          return new ImageTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_part_paid_product is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/item_article_part_photo_list_0".equals(tag)) {
          return new RecyclerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_part_photo_list is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/item_article_part_purchase_content_0".equals(tag)) {
          return new PurchaseBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_part_purchase_content is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/item_article_part_recommend_0".equals(tag)) {
          return new RecommendSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_part_recommend is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/item_article_part_restaurant_info_0".equals(tag)) {
          return new RestaurantInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_part_restaurant_info is invalid. Received: " + tag);
      }
      // Index 100 is the highest this method receives: (100 - 1) / 50 = 1.
      case 100: {
        if ("layout/item_article_part_thumbnail_0".equals(tag)) {
          return new ImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_part_thumbnail is invalid. Received: " + tag);
      }
    }
    // Null only for an index from 51 to 100 without a case; all fifty are present.
    return null;
  }

  /**
   * Handles indexes 101 to 150 with the same exact-tag rule. The binding returned goes back
   * unchanged through getDataBinder to its caller.
   */
  private final ViewDataBinding createThirdBlockBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // item_article_part_youtube, index 101, is the first value that reaches this method: (101 -
      // 1) / 50 = 2.
      case 101: {
        if ("layout/item_article_part_youtube_0".equals(tag)) {
          return new ArticleYoutubeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_part_youtube is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/item_article_photo_0".equals(tag)) {
          return new ThumbnailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_photo is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/item_article_present_0".equals(tag)) {
          return new PresentDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_present is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/item_article_restaurant_0".equals(tag)) {
          return new RestaurantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_restaurant is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/item_carousel_view_0".equals(tag)) {
          return new ImageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_carousel_view is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/item_coin_history_0".equals(tag)) {
          return new CoinCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coin_history is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/item_coin_purchase_0".equals(tag)) {
          return new EvraRaBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coin_purchase is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/item_coin_purchase_footer_0".equals(tag)) {
          return new AboutCoinBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coin_purchase_footer is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/item_coin_purchase_header_title_0".equals(tag)) {
          return new ConstraintItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coin_purchase_header_title is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/item_coin_purchase_introduction_0".equals(tag)) {
          return new TitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coin_purchase_introduction is invalid. Received: " + tag);
      }
      // Three comment row layouts, item_article_comment at 83, item_comment at 111 and
      // list_item_article_comment at 191, fall in three different blocks and build three different
      // classes. Each one needs its own case and tag.
      case 111: {
        if ("layout/item_comment_0".equals(tag)) {
          return new CommentItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/item_common_small_article_0".equals(tag)) {
          return new ArticleItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_small_article is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/item_ebook_0".equals(tag)) {
          return new CardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ebook is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/item_ebook_bookmark_0".equals(tag)) {
          return new EbookBookmarkBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ebook_bookmark is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/item_ebook_list_header_0".equals(tag)) {
          return new BannerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ebook_list_header is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/item_home_top_banner_0".equals(tag)) {
          return new PrLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_top_banner is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/item_home_top_category_article_0".equals(tag)) {
          return new ArticleCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_top_category_article is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/item_home_top_ebook_0".equals(tag)) {
          return new LockStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_top_ebook is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/item_home_top_large_article_0".equals(tag)) {
          return new ArticleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_top_large_article is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/item_home_top_latest_category_0".equals(tag)) {
          return new ToggleButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_top_latest_category is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/item_home_top_latest_sns_0".equals(tag)) {
          return new SnsArticleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_top_latest_sns is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/item_home_top_segment_header_0".equals(tag)) {
          return new TwoLineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_top_segment_header is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/item_home_top_segment_read_more_footer_0".equals(tag)) {
          return new PurchaseDividerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_top_segment_read_more_footer is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/item_home_top_service_0".equals(tag)) {
          return new ProductPlanItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_top_service is invalid. Received: " + tag);
      }
      // Indexes 125 to 130 are six service-icon layouts whose tags differ only after "icon_". Each
      // case accepts only its own full tag. If the layout id names one icon layout and the tag
      // names another, the case throws instead of building the other class.
      case 125: {
        if ("layout/item_home_top_service_icon_date_0".equals(tag)) {
          return new IconLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_top_service_icon_date is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/item_home_top_service_icon_ebook_0".equals(tag)) {
          return new IconLayoutBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_top_service_icon_ebook is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/item_home_top_service_icon_grc_0".equals(tag)) {
          return new IconLayoutBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_top_service_icon_grc is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/item_home_top_service_icon_insta_0".equals(tag)) {
          return new IconLayoutBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_top_service_icon_insta is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/item_home_top_service_icon_sel_0".equals(tag)) {
          return new IconLayoutBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_top_service_icon_sel is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/item_home_top_service_icon_x_0".equals(tag)) {
          return new IconLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_top_service_icon_x is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/item_home_top_sns_picture_0".equals(tag)) {
          return new ImageCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_top_sns_picture is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/item_home_top_visual_advertisement_0".equals(tag)) {
          return new BannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_top_visual_advertisement is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/item_home_top_web_original_story_0".equals(tag)) {
          return new OutlinedLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_top_web_original_story is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/item_introduction_image_0".equals(tag)) {
          return new ImageResourceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_introduction_image is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/item_my_list_article_0".equals(tag)) {
          return new ArticleCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_list_article is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/item_my_list_ebook_0".equals(tag)) {
          return new EbookItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_list_ebook is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/item_my_list_plan_group_0".equals(tag)) {
          return new PlanGroupItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_list_plan_group is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/item_my_list_story_0".equals(tag)) {
          return new StoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_list_story is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/item_mylist_coin_status_0".equals(tag)) {
          return new EvraRaBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mylist_coin_status is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/item_mylist_other_menu_0".equals(tag)) {
          return new MyPageMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mylist_other_menu is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/item_mylist_other_menu_area_0".equals(tag)) {
          return new OtherMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mylist_other_menu_area is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/item_mylist_subscription_status_0".equals(tag)) {
          return new SubscriptionCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mylist_subscription_status is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/item_mylist_user_status_0".equals(tag)) {
          return new CoinHandoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mylist_user_status is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/item_notice_0".equals(tag)) {
          return new NoticeItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notice is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/item_package_purchase_0".equals(tag)) {
          return new PlanGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_package_purchase is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/item_pdf_0".equals(tag)) {
          return new ImageClickBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pdf is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/item_plan_group_area_0".equals(tag)) {
          return new PlanGroupBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plan_group_area is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/item_plan_group_contents_header_0".equals(tag)) {
          return new HeaderTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plan_group_contents_header is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/item_plan_group_story_area_0".equals(tag)) {
          return new StoryCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plan_group_story_area is invalid. Received: " + tag);
      }
      // Index 150 is the highest this method receives: (150 - 1) / 50 = 2.
      case 150: {
        if ("layout/item_premium_feature_stories_0".equals(tag)) {
          return new FeatureStoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_premium_feature_stories is invalid. Received: " + tag);
      }
    }
    // Null only for an index from 101 to 150 without a case; all fifty have one.
    return null;
  }

  /**
   * Handles indexes 151 to 200 under the same tag-check-then-construct rule as the other block
   * methods.
   */
  private final ViewDataBinding createFourthBlockBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // item_premium_segment_header, index 151, is the lowest index that divides to 3.
      case 151: {
        if ("layout/item_premium_segment_header_0".equals(tag)) {
          return new TextItemBinding2(component, view);
        }
        // Worked case: index 151 arrives with the tag "layout/item_setting_header_0". equals
        // fails, and the exception says the tag for item_premium_segment_header is invalid,
        // followed by that received string.
        throw new IllegalArgumentException("The tag for item_premium_segment_header is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/item_premium_segment_story_book_category_0".equals(tag)) {
          return new StoryBookCategoryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_premium_segment_story_book_category is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/item_premium_subscription_caution_0".equals(tag)) {
          return new PlainTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_premium_subscription_caution is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/item_premium_subscription_content_0".equals(tag)) {
          return new EbookRestoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_premium_subscription_content is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/item_premium_subscription_content_footer_0".equals(tag)) {
          return new TermsFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_premium_subscription_content_footer is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/item_product_banner_area_0".equals(tag)) {
          return new CarouselBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_banner_area is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/item_product_cart_order_0".equals(tag)) {
          return new ProductCartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_cart_order is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/item_product_content_area_0".equals(tag)) {
          return new ProductDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_content_area is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/item_product_sku_0".equals(tag)) {
          return new SkuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_sku is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/item_product_top_tag_0".equals(tag)) {
          return new StoreProductTagBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_top_tag is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/item_purchase_content_banner_0".equals(tag)) {
          return new SubscriptionLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_purchase_content_banner is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/item_purchase_content_info_0".equals(tag)) {
          return new EvraRaBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_purchase_content_info is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/item_purchase_history_0".equals(tag)) {
          return new ProductPurchaseHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_purchase_history is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/item_ranking_article_0".equals(tag)) {
          return new ArticleDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ranking_article is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/item_recommend_product_0".equals(tag)) {
          return new ProductDetailBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_product is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/item_recommend_product_area_0".equals(tag)) {
          return new RecommendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_product_area is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/item_same_story_article_part_article_list_0".equals(tag)) {
          return new ShowMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_same_story_article_part_article_list is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/item_search_input_layout_0".equals(tag)) {
          return new SearchBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_input_layout is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/item_search_tag_0".equals(tag)) {
          return new TitleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_tag is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/item_search_tag_gourmet_calendar_0".equals(tag)) {
          return new LinkButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_tag_gourmet_calendar is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/item_search_tag_header_0".equals(tag)) {
          return new SingleViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_tag_header is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/item_serialized_article_0".equals(tag)) {
          return new ArticleItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_serialized_article is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/item_serialized_article_area_0".equals(tag)) {
          return new RecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_serialized_article_area is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/item_setting_header_0".equals(tag)) {
          return new TextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting_header is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/item_setting_item_0".equals(tag)) {
          return new StoryStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting_item is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/item_slider_image_0".equals(tag)) {
          return new PremiumLockBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_slider_image is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/item_store_renewal_product_0".equals(tag)) {
          return new ProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_store_renewal_product is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/item_store_renewal_product_cart_0".equals(tag)) {
          return new ProductCartItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_store_renewal_product_cart is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/item_store_renewal_product_subtotal_cart_0".equals(tag)) {
          return new StoreProductCartBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_store_renewal_product_subtotal_cart is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/item_store_renewal_top_product_0".equals(tag)) {
          return new ProductItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_store_renewal_top_product is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/item_story_article_content_header_0".equals(tag)) {
          return new ArticleCountHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_story_article_content_header is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/item_story_article_group_0".equals(tag)) {
          return new ArticleCardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_story_article_group is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/item_story_article_header_area_0".equals(tag)) {
          return new ShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_story_article_header_area is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/item_story_article_in_store_0".equals(tag)) {
          return new ArticleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_story_article_in_store is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/item_story_movie_group_0".equals(tag)) {
          return new ArticleInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_story_movie_group is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/item_video_info_0".equals(tag)) {
          return new RelatedVideoInfoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_info is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/item_video_info_header_0".equals(tag)) {
          return new ArticleContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_info_header is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/item_video_info_purchase_0".equals(tag)) {
          return new EvraRaButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_info_purchase is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/item_video_ogp_info_0".equals(tag)) {
          return new OgpInfoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_ogp_info is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/layout_article_video_0".equals(tag)) {
          return new ArticleVideoLayoutBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_article_video is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/list_item_article_comment_0".equals(tag)) {
          return new CommentItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_article_comment is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/part_of_video_header_category_0".equals(tag)) {
          return new TextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for part_of_video_header_category is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/part_policy_description_0".equals(tag)) {
          return new PrivacyPolicyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for part_policy_description is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/row_banner_view_0".equals(tag)) {
          return new ProductImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_banner_view is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/row_rs_movie_view_0".equals(tag)) {
          return new VideoPlayerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_rs_movie_view is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/text_article_tag_0".equals(tag)) {
          return new TextButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for text_article_tag is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/view_carousel_0".equals(tag)) {
          return new PagerIndicatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_carousel is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/view_holder_home_top_category_0".equals(tag)) {
          return new ShowMoreContentsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_home_top_category is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/view_holder_home_top_ebook_0".equals(tag)) {
          return new ContentsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_home_top_ebook is invalid. Received: " + tag);
      }
      // Index 200 is the top of this block; index 201 divides to 4 and goes to the fifth block
      // instead.
      case 200: {
        if ("layout/view_holder_home_top_latest_category_0".equals(tag)) {
          return new RecyclerViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_home_top_latest_category is invalid. Received: " + tag);
      }
    }
    // Null only for an index from 151 to 200 without a case; all fifty have one.
    return null;
  }

  /**
   * getDataBinder can send any index from 201 to 250 here, but cases exist only for 201 to 205.
   * Any index between 208 and 250 falls through to the null below.
   */
  private final ViewDataBinding createFifthBlockBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The cases here run from 201 to 214 and then jump to 240 and 241. Index 214, for example,
    // divides as (214 - 1) / 50 = 4 and lands here like the rest.
    switch(localizedLayoutId) {
      // view_holder_home_top_service, index 201, is the lowest index sent to this method.
      case 201: {
        if ("layout/view_holder_home_top_service_0".equals(tag)) {
          return new ContentsListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_home_top_service is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/view_holder_home_top_service_icon_0".equals(tag)) {
          return new ContentsRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_home_top_service_icon is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/view_holder_home_top_service_original_story_0".equals(tag)) {
          return new StoryListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_home_top_service_original_story is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/view_holder_home_top_slider_0".equals(tag)) {
          return new ViewPagerTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_home_top_slider is invalid. Received: " + tag);
      }
      // Index 205 closes the unbroken run from 1. The cases after it follow the later entries in
      // resourceIndexes, in the same order.
      case 205: {
        if ("layout/view_holder_premium_popular_story_0".equals(tag)) {
          return new StoryListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_premium_popular_story is invalid. Received: " + tag);
      }
      // From here on the binding classes are written with full package names rather than imported.
      // If one of them moves package, its case here is the place to change.
      case 206: {
        if ("layout/activity_editors_comment_0".equals(tag)) {
          return new app.binding.ActivityEditorsCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_editors_comment is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/activity_article_list_0".equals(tag)) {
          return new app.binding.ActivityArticleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_article_list is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/fragment_story_0".equals(tag)) {
          return new app.binding.FragmentStoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_story is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/activity_story_articles_0".equals(tag)) {
          return new app.binding.ActivityStoryArticlesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_story_articles is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/fragment_ebook_list_0".equals(tag)) {
          return new app.binding.FragmentEbookListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ebook_list is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/activity_latest_story_0".equals(tag)) {
          return new app.binding.ActivityLatestStoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_latest_story is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/activity_ebook_list_0".equals(tag)) {
          return new app.binding.ActivityEbookListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ebook_list is invalid. Received: " + tag);
      }
      // view_holder_home_top_story, 213, is the last case of the consecutive run that starts at
      // 206.
      case 213: {
        if ("layout/view_holder_home_top_story_0".equals(tag)) {
          return new app.binding.ViewHolderHomeTopStoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_home_top_story is invalid. Received: " + tag);
      }
      // fragment_force_system_error has its own layout id, index and tag, yet builds
      // UpdateAnnounceBinding, the class of index 56. The tag checked is its own, so a view tagged
      // for fragment_force_update is rejected here.
      case 214: {
        if ("layout/fragment_force_system_error_0".equals(tag)) {
          return new UpdateAnnounceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_force_system_error is invalid. Received: " + tag);
      }
      // Nothing fills 215 to 239, so 240 comes straight after 214. The classes for 240 and 241
      // come from the databinding package rather than app.binding. Only the tag check and the
      // constructor call follow the same pattern as the other cases.
      case 240: {
        if ("layout/activity_premium_video_0".equals(tag)) {
          return new databinding.ActivityPremiumVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_premium_video is invalid. Received: " + tag);
      }
      // activity_product_serial_article, index 241, is a different layout from
      // activity_product_serial_article_list at index 29. Their tags differ by the "_list" part,
      // so each case accepts only its own.
      case 241: {
        if ("layout/activity_product_serial_article_0".equals(tag)) {
          return new databinding.ProductSerialArticleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_serial_article is invalid. Received: " + tag);
      }
    }
    // Reached for an index from 215 to 250 without a case, or any index in 201 to 214 that lost its case.
    return null;
  }

  /**
   * Handles a layout inflated as several root views. For a known layout it insists the first view
   * carries a tag, but no case builds a binding from several roots. Every path that does not throw
   * ends in null, leaving such layouts to the dependency mappers.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same index lookup as the single-view method; 0 means the layout is not listed here.
    int localizedLayoutId = resourceIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read. A known layout whose first root lacks a tag throws,
      // just as in the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every input that does not throw, including known layouts with a valid tag.
    return null;
  }

  /**
   * Maps a BR variable id back to its name, as the generated mapper does; an unknown id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first read of sKeys loads InnerBrLookup and runs its static block, and later calls reuse
    // the filled array. For example, 6 returns "article", while 1, which was never put, returns
    // null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /** The names of the BR ids, filled once when first read. */
  private abstract static class InnerBrLookup {
    /**
     * 22 entries are put below, so the initial size is exact. The ids are sparse, from 0 to 180,
     * and a SparseArray stores only the ids present, not a slot for every number in between.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(22);
    static {
      // _all is id 0 in the data binding BR class, the id used when every bound property is
      // reported as changed at once.
      sKeys.put(0, "_all");
      sKeys.put(2, "displayParts");
      sKeys.put(6, "article");
      sKeys.put(8, "articleHeaderContent");
      sKeys.put(9, "articleId");
      sKeys.put(10, "articlePart");
      sKeys.put(13, "hasPrivilege");
      sKeys.put(16, "bannerText");
      sKeys.put(25, "comment");
      sKeys.put(27, "playAt");
      // Each name is returned verbatim. If an id were put twice, only its later name would remain,
      // since put replaces the value of an existing key.
      sKeys.put(60, "handler");
      sKeys.put(66, "hideFlag");
      sKeys.put(68, "canView");
      sKeys.put(76, "if_salon_member");
      sKeys.put(96, "isLogined");
      sKeys.put(127, "newTopic");
      sKeys.put(133, "productCartItem");
      sKeys.put(135, "productPurchaseHistory");
      sKeys.put(137, "productSku");
      sKeys.put(155, "cartItem");
      sKeys.put(157, "storeProductTag");
      // 180, "allReading", is the highest id listed; any larger id returns null.
      sKeys.put(180, "allReading");
    }
  }

  /**
   * Turns a tag string such as "layout/activity_home_0" into R.layout.activity_home, the reverse
   * of the tag check in the block methods. 0 means no layout, both for a null tag and for a tag
   * the table lacks.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns before the map is touched, so InnerLayoutIdLookup is not loaded for it.
    if (tag == null) {
      return 0;
    }
    // The first non-null tag loads InnerLayoutIdLookup and runs its static block; after that the
    // map is only read.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing tag gives a null Integer. It is turned into 0 here rather than unboxed, which
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the tag-to-layout-id table in a nested class, so the map is built only on first use.
   * Being abstract, it cannot be instantiated, and nothing here subclasses it; only its static
   * field is read.
   */
  private abstract static class InnerLayoutIdLookup {
    /**
     * 205 is an initial capacity, not a limit. The HashMap resizes as the 216 puts below go in, so
     * every tag fits.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(205);

    static {
      // Each tag must match, character for character, the literal that the block method compares
      // for the same layout. Here "layout/activity_article_0" gives the id that resourceIndexes
      // maps to 1, whose case checks this same string.
      sKeys.put("layout/activity_article_0", R.layout.activity_article);
      sKeys.put("layout/activity_article_comment_0", R.layout.activity_article_comment);
      sKeys.put("layout/activity_article_parts_photo_viewer_0", R.layout.activity_article_parts_photo_viewer);
      sKeys.put("layout/activity_article_photo_0", R.layout.activity_article_photo);
      sKeys.put("layout/activity_base_product_content_0", R.layout.activity_base_product_content);
      sKeys.put("layout/activity_coin_history_0", R.layout.activity_coin_history);
      sKeys.put("layout/activity_common_photo_viewer_0", R.layout.activity_common_photo_viewer);
      sKeys.put("layout/activity_ebook_backnumber_0", R.layout.activity_ebook_backnumber);
      sKeys.put("layout/activity_ebook_bookmarks_list_0", R.layout.activity_ebook_bookmarks_list);
      sKeys.put("layout/activity_ebook_viewer_0", R.layout.activity_ebook_viewer);
      sKeys.put("layout/activity_force_display_0", R.layout.activity_force_display);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_inquiry_0", R.layout.activity_inquiry);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_movie_full_0", R.layout.activity_movie_full);
      sKeys.put("layout/activity_mypage_0", R.layout.activity_mypage);
      sKeys.put("layout/activity_notice_0", R.layout.activity_notice);
      sKeys.put("layout/activity_pdf_full_0", R.layout.activity_pdf_full);
      sKeys.put("layout/activity_pdf_single_0", R.layout.activity_pdf_single);
      sKeys.put("layout/activity_premium_new_article_list_0", R.layout.activity_premium_new_article_list);
      sKeys.put("layout/activity_product_article_0", R.layout.activity_product_article);
      sKeys.put("layout/activity_product_outside_0", R.layout.activity_product_outside);
      sKeys.put("layout/activity_product_purchase_history_0", R.layout.activity_product_purchase_history);
      sKeys.put("layout/activity_product_sales_0", R.layout.activity_product_sales);
      sKeys.put("layout/activity_product_sales_completion_0", R.layout.activity_product_sales_completion);
      sKeys.put("layout/activity_product_sales_order_0", R.layout.activity_product_sales_order);
      sKeys.put("layout/activity_product_sales_pay_0", R.layout.activity_product_sales_pay);
      sKeys.put("layout/activity_product_sales_sku_0", R.layout.activity_product_sales_sku);
      sKeys.put("layout/activity_product_serial_article_list_0", R.layout.activity_product_serial_article_list);
      sKeys.put("layout/activity_search_result_0", R.layout.activity_search_result);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_sns_picture_0", R.layout.activity_sns_picture);
      sKeys.put("layout/activity_store_renewal_0", R.layout.activity_store_renewal);
      sKeys.put("layout/activity_store_renewal_product_list_0", R.layout.activity_store_renewal_product_list);
      sKeys.put("layout/activity_store_renewal_product_sales_cart_0", R.layout.activity_store_renewal_product_sales_cart);
      sKeys.put("layout/activity_story_article_list_0", R.layout.activity_story_article_list);
      sKeys.put("layout/activity_terms_web_view_0", R.layout.activity_terms_web_view);
      sKeys.put("layout/activity_video_with_comment_0", R.layout.activity_video_with_comment);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/button_article_pager_0", R.layout.button_article_pager);
      sKeys.put("layout/button_article_share_0", R.layout.button_article_share);
      sKeys.put("layout/dialog_fragment_introduction_0", R.layout.dialog_fragment_introduction);
      sKeys.put("layout/dialog_my_page_evaluate_0", R.layout.dialog_my_page_evaluate);
      sKeys.put("layout/dialog_premium_subscription_0", R.layout.dialog_premium_subscription);
      sKeys.put("layout/dialog_purchase_content_0", R.layout.dialog_purchase_content);
      sKeys.put("layout/dialog_sign_in_0", R.layout.dialog_sign_in);
      sKeys.put("layout/fragment_article_0", R.layout.fragment_article);
      sKeys.put("layout/fragment_article_comment_0", R.layout.fragment_article_comment);
      sKeys.put("layout/fragment_article_parts_photo_viewer_0", R.layout.fragment_article_parts_photo_viewer);
      // The 50th entry, matching index 50. The entries follow the order of the indexes, though the
      // HashMap itself keeps no order and lookups do not depend on it.
      sKeys.put("layout/fragment_article_tag_result_0", R.layout.fragment_article_tag_result);
      sKeys.put("layout/fragment_category_contents_0", R.layout.fragment_category_contents);
      sKeys.put("layout/fragment_coin_history_0", R.layout.fragment_coin_history);
      sKeys.put("layout/fragment_coin_purchase_0", R.layout.fragment_coin_purchase);
      sKeys.put("layout/fragment_comment_post_0", R.layout.fragment_comment_post);
      sKeys.put("layout/fragment_ebook_backnumber_0", R.layout.fragment_ebook_backnumber);
      sKeys.put("layout/fragment_force_update_0", R.layout.fragment_force_update);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_top_0", R.layout.fragment_home_top);
      sKeys.put("layout/fragment_my_list_0", R.layout.fragment_my_list);
      sKeys.put("layout/fragment_my_list_child_0", R.layout.fragment_my_list_child);
      sKeys.put("layout/fragment_my_page_0", R.layout.fragment_my_page);
      sKeys.put("layout/fragment_new_contents_0", R.layout.fragment_new_contents);
      sKeys.put("layout/fragment_photo_view_0", R.layout.fragment_photo_view);
      sKeys.put("layout/fragment_plan_group_0", R.layout.fragment_plan_group);
      sKeys.put("layout/fragment_premium_0", R.layout.fragment_premium);
      sKeys.put("layout/fragment_premium_new_article_list_0", R.layout.fragment_premium_new_article_list);
      sKeys.put("layout/fragment_premium_top_0", R.layout.fragment_premium_top);
      sKeys.put("layout/fragment_product_article_0", R.layout.fragment_product_article);
      sKeys.put("layout/fragment_ranking_0", R.layout.fragment_ranking);
      sKeys.put("layout/fragment_ranking_child_0", R.layout.fragment_ranking_child);
      sKeys.put("layout/fragment_search_input_0", R.layout.fragment_search_input);
      sKeys.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_sign_in_0", R.layout.fragment_sign_in);
      sKeys.put("layout/fragment_sign_up_0", R.layout.fragment_sign_up);
      sKeys.put("layout/fragment_simple_bottom_sheet_dialog_0", R.layout.fragment_simple_bottom_sheet_dialog);
      sKeys.put("layout/fragment_sns_picture_0", R.layout.fragment_sns_picture);
      sKeys.put("layout/fragment_story_article_list_0", R.layout.fragment_story_article_list);
      sKeys.put("layout/fragment_video_comment_0", R.layout.fragment_video_comment);
      sKeys.put("layout/fragment_video_information_0", R.layout.fragment_video_information);
      sKeys.put("layout/fragment_video_with_comment_0", R.layout.fragment_video_with_comment);
      sKeys.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
      sKeys.put("layout/item_article_comment_0", R.layout.item_article_comment);
      sKeys.put("layout/item_article_comment_footer_0", R.layout.item_article_comment_footer);
      sKeys.put("layout/item_article_comment_header_0", R.layout.item_article_comment_header);
      sKeys.put("layout/item_article_part_0", R.layout.item_article_part);
      sKeys.put("layout/item_article_part_article_list_0", R.layout.item_article_part_article_list);
      sKeys.put("layout/item_article_part_banner_0", R.layout.item_article_part_banner);
      sKeys.put("layout/item_article_part_caption_0", R.layout.item_article_part_caption);
      sKeys.put("layout/item_article_part_comment_list_0", R.layout.item_article_part_comment_list);
      sKeys.put("layout/item_article_part_content_0", R.layout.item_article_part_content);
      sKeys.put("layout/item_article_part_content_youtube_0", R.layout.item_article_part_content_youtube);
      sKeys.put("layout/item_article_part_next_page_0", R.layout.item_article_part_next_page);
      sKeys.put("layout/item_article_part_paid_0", R.layout.item_article_part_paid);
      sKeys.put("layout/item_article_part_paid_product_0", R.layout.item_article_part_paid_product);
      sKeys.put("layout/item_article_part_photo_list_0", R.layout.item_article_part_photo_list);
      sKeys.put("layout/item_article_part_purchase_content_0", R.layout.item_article_part_purchase_content);
      sKeys.put("layout/item_article_part_recommend_0", R.layout.item_article_part_recommend);
      sKeys.put("layout/item_article_part_restaurant_info_0", R.layout.item_article_part_restaurant_info);
      sKeys.put("layout/item_article_part_thumbnail_0", R.layout.item_article_part_thumbnail);
      sKeys.put("layout/item_article_part_youtube_0", R.layout.item_article_part_youtube);
      sKeys.put("layout/item_article_photo_0", R.layout.item_article_photo);
      sKeys.put("layout/item_article_present_0", R.layout.item_article_present);
      sKeys.put("layout/item_article_restaurant_0", R.layout.item_article_restaurant);
      sKeys.put("layout/item_carousel_view_0", R.layout.item_carousel_view);
      sKeys.put("layout/item_coin_history_0", R.layout.item_coin_history);
      sKeys.put("layout/item_coin_purchase_0", R.layout.item_coin_purchase);
      sKeys.put("layout/item_coin_purchase_footer_0", R.layout.item_coin_purchase_footer);
      sKeys.put("layout/item_coin_purchase_header_title_0", R.layout.item_coin_purchase_header_title);
      sKeys.put("layout/item_coin_purchase_introduction_0", R.layout.item_coin_purchase_introduction);
      sKeys.put("layout/item_comment_0", R.layout.item_comment);
      sKeys.put("layout/item_common_small_article_0", R.layout.item_common_small_article);
      sKeys.put("layout/item_ebook_0", R.layout.item_ebook);
      sKeys.put("layout/item_ebook_bookmark_0", R.layout.item_ebook_bookmark);
      sKeys.put("layout/item_ebook_list_header_0", R.layout.item_ebook_list_header);
      sKeys.put("layout/item_home_top_banner_0", R.layout.item_home_top_banner);
      sKeys.put("layout/item_home_top_category_article_0", R.layout.item_home_top_category_article);
      sKeys.put("layout/item_home_top_ebook_0", R.layout.item_home_top_ebook);
      sKeys.put("layout/item_home_top_large_article_0", R.layout.item_home_top_large_article);
      sKeys.put("layout/item_home_top_latest_category_0", R.layout.item_home_top_latest_category);
      sKeys.put("layout/item_home_top_latest_sns_0", R.layout.item_home_top_latest_sns);
      sKeys.put("layout/item_home_top_segment_header_0", R.layout.item_home_top_segment_header);
      sKeys.put("layout/item_home_top_segment_read_more_footer_0", R.layout.item_home_top_segment_read_more_footer);
      sKeys.put("layout/item_home_top_service_0", R.layout.item_home_top_service);
      sKeys.put("layout/item_home_top_service_icon_date_0", R.layout.item_home_top_service_icon_date);
      sKeys.put("layout/item_home_top_service_icon_ebook_0", R.layout.item_home_top_service_icon_ebook);
      sKeys.put("layout/item_home_top_service_icon_grc_0", R.layout.item_home_top_service_icon_grc);
      sKeys.put("layout/item_home_top_service_icon_insta_0", R.layout.item_home_top_service_icon_insta);
      sKeys.put("layout/item_home_top_service_icon_sel_0", R.layout.item_home_top_service_icon_sel);
      sKeys.put("layout/item_home_top_service_icon_x_0", R.layout.item_home_top_service_icon_x);
      sKeys.put("layout/item_home_top_sns_picture_0", R.layout.item_home_top_sns_picture);
      sKeys.put("layout/item_home_top_visual_advertisement_0", R.layout.item_home_top_visual_advertisement);
      sKeys.put("layout/item_home_top_web_original_story_0", R.layout.item_home_top_web_original_story);
      sKeys.put("layout/item_introduction_image_0", R.layout.item_introduction_image);
      sKeys.put("layout/item_my_list_article_0", R.layout.item_my_list_article);
      sKeys.put("layout/item_my_list_ebook_0", R.layout.item_my_list_ebook);
      sKeys.put("layout/item_my_list_plan_group_0", R.layout.item_my_list_plan_group);
      sKeys.put("layout/item_my_list_story_0", R.layout.item_my_list_story);
      sKeys.put("layout/item_mylist_coin_status_0", R.layout.item_mylist_coin_status);
      sKeys.put("layout/item_mylist_other_menu_0", R.layout.item_mylist_other_menu);
      sKeys.put("layout/item_mylist_other_menu_area_0", R.layout.item_mylist_other_menu_area);
      sKeys.put("layout/item_mylist_subscription_status_0", R.layout.item_mylist_subscription_status);
      sKeys.put("layout/item_mylist_user_status_0", R.layout.item_mylist_user_status);
      sKeys.put("layout/item_notice_0", R.layout.item_notice);
      sKeys.put("layout/item_package_purchase_0", R.layout.item_package_purchase);
      sKeys.put("layout/item_pdf_0", R.layout.item_pdf);
      sKeys.put("layout/item_plan_group_area_0", R.layout.item_plan_group_area);
      sKeys.put("layout/item_plan_group_contents_header_0", R.layout.item_plan_group_contents_header);
      sKeys.put("layout/item_plan_group_story_area_0", R.layout.item_plan_group_story_area);
      sKeys.put("layout/item_premium_feature_stories_0", R.layout.item_premium_feature_stories);
      sKeys.put("layout/item_premium_segment_header_0", R.layout.item_premium_segment_header);
      sKeys.put("layout/item_premium_segment_story_book_category_0", R.layout.item_premium_segment_story_book_category);
      sKeys.put("layout/item_premium_subscription_caution_0", R.layout.item_premium_subscription_caution);
      sKeys.put("layout/item_premium_subscription_content_0", R.layout.item_premium_subscription_content);
      sKeys.put("layout/item_premium_subscription_content_footer_0", R.layout.item_premium_subscription_content_footer);
      sKeys.put("layout/item_product_banner_area_0", R.layout.item_product_banner_area);
      sKeys.put("layout/item_product_cart_order_0", R.layout.item_product_cart_order);
      sKeys.put("layout/item_product_content_area_0", R.layout.item_product_content_area);
      sKeys.put("layout/item_product_sku_0", R.layout.item_product_sku);
      sKeys.put("layout/item_product_top_tag_0", R.layout.item_product_top_tag);
      sKeys.put("layout/item_purchase_content_banner_0", R.layout.item_purchase_content_banner);
      sKeys.put("layout/item_purchase_content_info_0", R.layout.item_purchase_content_info);
      sKeys.put("layout/item_purchase_history_0", R.layout.item_purchase_history);
      sKeys.put("layout/item_ranking_article_0", R.layout.item_ranking_article);
      sKeys.put("layout/item_recommend_product_0", R.layout.item_recommend_product);
      sKeys.put("layout/item_recommend_product_area_0", R.layout.item_recommend_product_area);
      sKeys.put("layout/item_same_story_article_part_article_list_0", R.layout.item_same_story_article_part_article_list);
      sKeys.put("layout/item_search_input_layout_0", R.layout.item_search_input_layout);
      sKeys.put("layout/item_search_tag_0", R.layout.item_search_tag);
      sKeys.put("layout/item_search_tag_gourmet_calendar_0", R.layout.item_search_tag_gourmet_calendar);
      sKeys.put("layout/item_search_tag_header_0", R.layout.item_search_tag_header);
      sKeys.put("layout/item_serialized_article_0", R.layout.item_serialized_article);
      sKeys.put("layout/item_serialized_article_area_0", R.layout.item_serialized_article_area);
      sKeys.put("layout/item_setting_header_0", R.layout.item_setting_header);
      sKeys.put("layout/item_setting_item_0", R.layout.item_setting_item);
      sKeys.put("layout/item_slider_image_0", R.layout.item_slider_image);
      sKeys.put("layout/item_store_renewal_product_0", R.layout.item_store_renewal_product);
      sKeys.put("layout/item_store_renewal_product_cart_0", R.layout.item_store_renewal_product_cart);
      sKeys.put("layout/item_store_renewal_product_subtotal_cart_0", R.layout.item_store_renewal_product_subtotal_cart);
      sKeys.put("layout/item_store_renewal_top_product_0", R.layout.item_store_renewal_top_product);
      sKeys.put("layout/item_story_article_content_header_0", R.layout.item_story_article_content_header);
      sKeys.put("layout/item_story_article_group_0", R.layout.item_story_article_group);
      sKeys.put("layout/item_story_article_header_area_0", R.layout.item_story_article_header_area);
      sKeys.put("layout/item_story_article_in_store_0", R.layout.item_story_article_in_store);
      sKeys.put("layout/item_story_movie_group_0", R.layout.item_story_movie_group);
      sKeys.put("layout/item_video_info_0", R.layout.item_video_info);
      sKeys.put("layout/item_video_info_header_0", R.layout.item_video_info_header);
      sKeys.put("layout/item_video_info_purchase_0", R.layout.item_video_info_purchase);
      sKeys.put("layout/item_video_ogp_info_0", R.layout.item_video_ogp_info);
      sKeys.put("layout/layout_article_video_0", R.layout.layout_article_video);
      sKeys.put("layout/list_item_article_comment_0", R.layout.list_item_article_comment);
      sKeys.put("layout/part_of_video_header_category_0", R.layout.part_of_video_header_category);
      sKeys.put("layout/part_policy_description_0", R.layout.part_policy_description);
      sKeys.put("layout/row_banner_view_0", R.layout.row_banner_view);
      sKeys.put("layout/row_rs_movie_view_0", R.layout.row_rs_movie_view);
      sKeys.put("layout/text_article_tag_0", R.layout.text_article_tag);
      sKeys.put("layout/view_carousel_0", R.layout.view_carousel);
      sKeys.put("layout/view_holder_home_top_category_0", R.layout.view_holder_home_top_category);
      sKeys.put("layout/view_holder_home_top_ebook_0", R.layout.view_holder_home_top_ebook);
      sKeys.put("layout/view_holder_home_top_latest_category_0", R.layout.view_holder_home_top_latest_category);
      sKeys.put("layout/view_holder_home_top_service_0", R.layout.view_holder_home_top_service);
      sKeys.put("layout/view_holder_home_top_service_icon_0", R.layout.view_holder_home_top_service_icon);
      sKeys.put("layout/view_holder_home_top_service_original_story_0", R.layout.view_holder_home_top_service_original_story);
      sKeys.put("layout/view_holder_home_top_slider_0", R.layout.view_holder_home_top_slider);
      // The last of the first 205 entries. The tags after it belong to the layouts given indexes
      // 206 to 214, 240 and 241.
      sKeys.put("layout/view_holder_premium_popular_story_0", R.layout.view_holder_premium_popular_story);
      // activity_editors_comment and activity_article_list resolve to the layouts of indexes 206
      // and 207, both built in createFifthBlockBinding.
      sKeys.put("layout/activity_editors_comment_0", R.layout.activity_editors_comment);
      sKeys.put("layout/activity_article_list_0", R.layout.activity_article_list);
      sKeys.put("layout/fragment_story_0", R.layout.fragment_story);
      sKeys.put("layout/activity_story_articles_0", R.layout.activity_story_articles);
      sKeys.put("layout/fragment_ebook_list_0", R.layout.fragment_ebook_list);
      sKeys.put("layout/activity_latest_story_0", R.layout.activity_latest_story);
      sKeys.put("layout/activity_ebook_list_0", R.layout.activity_ebook_list);
      sKeys.put("layout/view_holder_home_top_story_0", R.layout.view_holder_home_top_story);
      // This tag leads to the layout id of index 214, whose case builds UpdateAnnounceBinding,
      // while fragment_force_update keeps its own tag and id.
      sKeys.put("layout/fragment_force_system_error_0", R.layout.fragment_force_system_error);
      sKeys.put("layout/activity_premium_video_0", R.layout.activity_premium_video);
      // The last put. With it, the map holds one tag for each of the 216 layouts in
      // resourceIndexes, so getLayoutId and getDataBinder cover the same set of layouts.
      sKeys.put("layout/activity_product_serial_article_0", R.layout.activity_product_serial_article);
    }
  }
}
