/*
 * Holds one comment as a Parcelable: its ids, author, body, like and reply counts, flags,
 * link-preview (OGP) data and the article it belongs to. An instance is built by one of two
 * constructors or rebuilt from a Parcel. writeToParcel, the Parcel constructor and readFromParcel
 * must all visit the same 25 fields in the same order and with the same types. Most fields are
 * fixed once set. Only the like count, the own-like flag, the OGP presence flag and the URL-free
 * body have setters and can change in place. getContentsShort and getReplyCntText derive display
 * text from the stored body and reply count.
 */
package jp.welvalin.tokyocalendarandroid.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implements CommentInterface, which already extends Parcelable, and declares Parcelable again.
 * Both the interface getters and the Parcel methods below must be kept in place.
 */
public final class Comment implements CommentInterface, Parcelable {

    private int commentId;

    @Override
    public int getCommentId() {
        return this.commentId;
    }

    private int parentCommentId;

    @Override
    public int getParentCommentId() {
        return this.parentCommentId;
    }

    private int parent2CommentId;

    public final int getParent2CommentId() {
        return this.parent2CommentId;
    }

    private String name;

    @Override
    public String getName() {
        return this.name;
    }

    private String contents;

    public final String getContents() {
        return this.contents;
    }

    private String commentImagePath;

    public final String getCommentImagePath() {
        return this.commentImagePath;
    }

    private int commentDispCode;

    public final int getCommentDispCode() {
        return this.commentDispCode;
    }

    private String commentAt;

    public final String getCommentAt() {
        return this.commentAt;
    }

    private int goodCnt;

    public final int getGoodCnt() {
        return goodCnt;
    }

    /**
     * Replaces the like count outright, unlike addGoodCnt, which adjusts it by a delta.
     */
    public final void setGoodCnt(int goodCnt) {
        this.goodCnt = goodCnt;
    }

    /**
     * Adds a signed delta, so a count of 5 with value -1 becomes 4. There is no lower or upper
     * bound, so the count can drop below zero and int overflow wraps.
     */
    public final void addGoodCnt(int value) {
        this.goodCnt += value;
    }

    private int ownCommentFlag;

    public final int getOwnCommentFlag() {
        return this.ownCommentFlag;
    }

    private int ownGoodFlag;

    public final int getOwnGoodFlag() {
        return ownGoodFlag;
    }

    public final void setOwnGoodFlag(int ownGoodFlag) {
        this.ownGoodFlag = ownGoodFlag;
    }

    private int replyCnt;

    public final int getReplyCnt() {
        return this.replyCnt;
    }

    private int ownerFlag;

    public final int getOwnerFlag() {
        return this.ownerFlag;
    }

    private boolean newCommentFlag;

    public final boolean getNewCommentFlag() {
        return this.newCommentFlag;
    }

    private boolean ifExistOgp;

    public final boolean getIfExistOgp() {
        return ifExistOgp;
    }

    public final void setIfExistOgp(boolean ifExistOgp) {
        this.ifExistOgp = ifExistOgp;
    }

    private String ogpImage;

    public final String getOgpImage() {
        return this.ogpImage;
    }

    private String ogpTitle;

    public final String getOgpTitle() {
        return this.ogpTitle;
    }

    private String ogpDescription;

    public final String getOgpDescription() {
        return this.ogpDescription;
    }

    private String ogpUrl;

    @Override
    public String getOgpUrl() {
        return this.ogpUrl;
    }

    private String ogpUrlDomain;

    public final String getOgpUrlDomain() {
        return this.ogpUrlDomain;
    }

    private String contentsWithoutUrl;

    public final String getContentsWithoutUrl() {
        return this.contentsWithoutUrl;
    }

    public final void setContentsWithoutUrl(String contentsWithoutUrl) {
        this.contentsWithoutUrl = contentsWithoutUrl;
    }

    private int articleId;

    public final int getArticleId() {
        return this.articleId;
    }

    private String articleCaption;

    public final String getArticleCaption() {
        return this.articleCaption;
    }

    private String storyCaption;

    public final String getStoryCaption() {
        return this.storyCaption;
    }

    private String articleImagePath;

    public final String getArticleImagePath() {
        return this.articleImagePath;
    }

    /**
     * Arguments are positional, and several map to fields with other names: parentCommentId2 goes
     * to parent2CommentId, commentGoodCnt to goodCnt and goodFlag to ownGoodFlag. commentImagePath
     * comes before contents here, while the Parcel order is the reverse.
     */
    public Comment(int commentId,
                   int parentCommentId,
                   int parentCommentId2,
                   String name,
                   String commentImagePath,
                   String contents,
                   int commentDispCode,
                   String commentAt,
                   int commentGoodCnt,
                   int ownCommentFlag,
                   int goodFlag,
                   int replyCnt,
                   int ownerFlag,
                   boolean newCommentFlag,
                   boolean ifExistOgp,
                   String ogpImage,
                   String ogpTitle,
                   String ogpDescription,
                   String ogpUrl,
                   String ogpUrlDomain,
                   String contentsWithoutUrl,
                   int articleId,
                   String articleCaption,
                   String storyCaption,
                   String articleImagePath) {
        this.commentId = commentId;
        this.parentCommentId = parentCommentId;
        this.parent2CommentId = parentCommentId2;
        this.name = name;
        this.contents = contents;
        this.commentImagePath = commentImagePath;
        this.commentDispCode = commentDispCode;
        this.commentAt = commentAt;
        this.goodCnt = commentGoodCnt;
        this.ownCommentFlag = ownCommentFlag;
        this.ownGoodFlag = goodFlag;
        this.replyCnt = replyCnt;
        this.ownerFlag = ownerFlag;
        this.newCommentFlag = newCommentFlag;
        this.ifExistOgp = ifExistOgp;
        this.ogpImage = ogpImage;
        this.ogpTitle = ogpTitle;
        this.ogpDescription = ogpDescription;
        this.ogpUrl = ogpUrl;
        this.ogpUrlDomain = ogpUrlDomain;
        this.contentsWithoutUrl = contentsWithoutUrl;
        this.articleId = articleId;
        this.articleCaption = articleCaption;
        this.storyCaption = storyCaption;
        this.articleImagePath = articleImagePath;
    }

    public Comment(int commentId,
                   int parentCommentId,
                   String name,
                   String contents,
                   int commentDispCode,
                   String commentAt,
                   int goodCnt,
                   int ownCommentFlag,
                   int ownGoodFlag,
                   int replyCnt,
                   int ownerFlag) {
        // Delegates to the full constructor with defaults for everything it lacks:
        // parent2CommentId and articleId are 0, both booleans are false, and every image, OGP,
        // article and URL-free string is null. contents is passed through and must be non-null for
        // getContentsShort and isContentsShort.
        this(commentId, parentCommentId, 0, name, null, contents, commentDispCode, commentAt, goodCnt, ownCommentFlag, ownGoodFlag, replyCnt, ownerFlag,
                false, false, null, null, null, null, null, null, 0, null, null, null);
    }

    // 82文字を超える本文は80文字で切り詰めて三点リーダを付ける
    public final String getContentsShort() {
        // A 100-character body gives its first 80 characters plus the ellipsis, 81 characters in
        // all. An 82-character body is returned whole. A null body throws NullPointerException
        // here.
        if (contents.length() > 82) {
            return contents.substring(0, 80) + "\u2026";
        } else {
            return contents;
        }
    }

    /**
     * Uses the same 82 limit as getContentsShort, so it is true exactly when that method cuts the
     * text. Both numbers must change together.
     */
    public final boolean isContentsShort() {
        return contents.length() > 82;
    }

    public final String getReplyCntText() {
        // A count of 3 gives "返信3件". Zero or a negative count gives an empty string rather than
        // "返信0件".
        if (replyCnt > 0) {
            return "返信" + replyCnt + "件";
        } else {
            return "";
        }
    }

    public static final int GOOD_FLAG_OFF = 0;
    public static final int GOOD_FLAG_ON = 10;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering either side
     * shifts every later value into the wrong field.
     */
    protected Comment(Parcel in) {
        this.commentId = in.readInt();
        this.parentCommentId = in.readInt();
        this.parent2CommentId = in.readInt();
        this.name = in.readString();
        this.contents = in.readString();
        this.commentImagePath = in.readString();
        this.commentDispCode = in.readInt();
        this.commentAt = in.readString();
        this.goodCnt = in.readInt();
        this.ownCommentFlag = in.readInt();
        this.ownGoodFlag = in.readInt();
        this.replyCnt = in.readInt();
        this.ownerFlag = in.readInt();
        // A boolean travels as one byte, and any nonzero byte reads back as true.
        this.newCommentFlag = in.readByte() != 0;
        this.ifExistOgp = in.readByte() != 0;
        this.ogpImage = in.readString();
        this.ogpTitle = in.readString();
        this.ogpDescription = in.readString();
        this.ogpUrl = in.readString();
        this.ogpUrlDomain = in.readString();
        this.contentsWithoutUrl = in.readString();
        this.articleId = in.readInt();
        this.articleCaption = in.readString();
        this.storyCaption = in.readString();
        this.articleImagePath = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dst, int flags) {
        // Some lines use getters and others fields. The getters return the fields unchanged, so
        // the bytes written are the same either way.
        dst.writeInt(getCommentId());
        dst.writeInt(getParentCommentId());
        dst.writeInt(parent2CommentId);
        dst.writeString(getName());
        dst.writeString(contents);
        dst.writeString(commentImagePath);
        dst.writeInt(commentDispCode);
        dst.writeString(commentAt);
        dst.writeInt(goodCnt);
        dst.writeInt(ownCommentFlag);
        dst.writeInt(ownGoodFlag);
        dst.writeInt(replyCnt);
        dst.writeInt(ownerFlag);
        // Writes each boolean as byte 1 or 0, matching the readByte() != 0 checks on the reading
        // side.
        dst.writeByte((byte) (newCommentFlag ? 1 : 0));
        dst.writeByte((byte) (ifExistOgp ? 1 : 0));
        dst.writeString(ogpImage);
        dst.writeString(ogpTitle);
        dst.writeString(ogpDescription);
        dst.writeString(getOgpUrl());
        dst.writeString(ogpUrlDomain);
        dst.writeString(contentsWithoutUrl);
        dst.writeInt(articleId);
        dst.writeString(articleCaption);
        dst.writeString(storyCaption);
        dst.writeString(articleImagePath);
    }

    /**
     * Overwrites all 25 fields of an existing instance in the same order as the Parcel
     * constructor. The Parcel must hold a Comment written by writeToParcel at its current read
     * position.
     */
    public final void readFromParcel(Parcel dst) {
        this.commentId = dst.readInt();
        this.parentCommentId = dst.readInt();
        this.parent2CommentId = dst.readInt();
        this.name = dst.readString();
        this.contents = dst.readString();
        this.commentImagePath = dst.readString();
        this.commentDispCode = dst.readInt();
        this.commentAt = dst.readString();
        this.goodCnt = dst.readInt();
        this.ownCommentFlag = dst.readInt();
        this.ownGoodFlag = dst.readInt();
        this.replyCnt = dst.readInt();
        this.ownerFlag = dst.readInt();
        this.newCommentFlag = dst.readByte() != 0;
        this.ifExistOgp = dst.readByte() != 0;
        this.ogpImage = dst.readString();
        this.ogpTitle = dst.readString();
        this.ogpDescription = dst.readString();
        this.ogpUrl = dst.readString();
        this.ogpUrlDomain = dst.readString();
        this.contentsWithoutUrl = dst.readString();
        this.articleId = dst.readInt();
        this.articleCaption = dst.readString();
        this.storyCaption = dst.readString();
        this.articleImagePath = dst.readString();
    }

    /**
     * Android's Parcel machinery looks up this static CREATOR field to rebuild a Comment. newArray
     * only allocates an array of nulls.
     */
    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel source) {
            return new Comment(source);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };

    public static final class Companion {
        private Companion() {
        }
    }

    public static final Companion Companion = new Companion();
}
