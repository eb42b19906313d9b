/*
 * Groups fixed code values into holder classes, one per concept. Each holder has a private
 * constructor, a single INSTANCE and public constant fields. Some groups hold String constants and
 * others int, so a comparison must use the same type as the value being checked.
 */
package jp.welvalin.tokyocalendarandroid.models;

public final class Codes {

    /**
     * Tag codes, like the category codes below, are Strings, matching the stringified tag and
     * category ids that ArticleKt puts into Option.
     */
    public static final class ArticleTagCode {
        public static final String NOVEL = "72";
        public static final String SALON = "110";
        public static final String STORE = "106";
        public static final ArticleTagCode INSTANCE = new ArticleTagCode();

        private ArticleTagCode() {
        }
    }

    public static final class CategoryCode {
        public static final String BEAUTY = "133";
        public static final String CAREER = "134";
        public static final String EBOOK_MAGAZINE = "103";
        public static final String EDUCATION = "135";
        public static final String FASHION = "132";
        public static final String GOURMET = "129";
        public static final String LIFESTYLE = "130";
        public static final String LOVE = "131";
        public static final String PREMIUM = "122";
        public static final String STORY = "136";
        public static final String TOP = "14";
        public static final CategoryCode INSTANCE = new CategoryCode();

        private CategoryCode() {
        }
    }

    public static final class Comment {
        public static final String OFF = "0";
        public static final Comment INSTANCE = new Comment();

        private Comment() {
        }
    }

    /**
     * NONE is 0 and the other values run in steps of 10 from 10 to 60. They are plain distinct
     * codes, not independent bits that can be combined.
     */
    public static final class CommentShowCode {
        public static final int ALL = 10;
        public static final int NONE = 0;
        public static final int OVER_FAN = 30;
        public static final int OVER_FAN_AND_MEMBER = 50;
        public static final int OVER_MEMBER = 20;
        public static final int OVER_MEMBER_OR_FAN = 40;
        public static final int OVER_PURCHASE_MEMBER = 60;
        public static final CommentShowCode INSTANCE = new CommentShowCode();

        private CommentShowCode() {
        }
    }

    /**
     * The numeric order is SYMPATHY 10, NEW 20, OLD 30, which differs from the declaration order
     * here.
     */
    public static final class CommentSortOrder {
        public static final int NEW = 20;
        public static final int OLD = 30;
        public static final int SYMPATHY = 10;
        public static final CommentSortOrder INSTANCE = new CommentSortOrder();

        private CommentSortOrder() {
        }
    }

    /**
     * ON is 10, not 1, so a check such as value == 1 never matches ON.
     */
    public static final class Flag {
        public static final int OFF = 0;
        public static final int ON = 10;
        public static final Flag INSTANCE = new Flag();

        private Flag() {
        }
    }

    /**
     * There is no zero value in this group, so 0 matches neither PERMIT nor REJECT.
     */
    public static final class PushNotificationPermit {
        public static final int PERMIT = 10;
        public static final int REJECT = 20;
        public static final PushNotificationPermit INSTANCE = new PushNotificationPermit();

        private PushNotificationPermit() {
        }
    }

    /**
     * These are int codes, but ArticleKt passes the article's read-charge code to ResArticle as a
     * string, so comparing the two needs a parse or a format.
     */
    public static final class ReadChargeCode {
        public static final int FREE = 10;
        public static final int PAID = 20;
        public static final int PURCHASE = 30;
        public static final ReadChargeCode INSTANCE = new ReadChargeCode();

        private ReadChargeCode() {
        }
    }

    /**
     * These share the values 10 and 20 with ReadChargeCode FREE and PAID, so a raw 10 or 20 alone
     * does not show which group it came from.
     */
    public static final class UserStatus {
        public static final int FREE = 10;
        public static final int PREMIUM = 20;
        public static final UserStatus INSTANCE = new UserStatus();

        private UserStatus() {
        }
    }

    /**
     * Video codes are Strings, unlike most groups here, and NONE is "0".
     */
    public static final class Video {
        public static final String MOVIE_WITH_ARTICLE = "10";
        public static final String MOVIE_WITH_NO_ARTICLE = "20";
        public static final String NONE = "0";
        public static final Video INSTANCE = new Video();

        private Video() {
        }
    }
}
