/*
 * Models a salon meetup comment as a Parcelable that implements CommentInterface through explicit
 * getters. An instance comes from the 15-argument constructor or from a Parcel through CREATOR.
 * writeToParcel, the Parcel constructor and readFromParcel must keep one identical field order, or
 * every field after a mismatch is read shifted. Most setters are private, so after construction
 * only the public fields, ownGoodFlag and goodCnt (through addGoodCnt) change. Derived properties
 * build shortened content and reply-count text for display.
 */
package jp.welvalin.tokyocalendarandroid.models

import android.os.Parcel
import android.os.Parcelable

/**
 * サロンのミートアップコメント情報Model
 */
class SalonMeetupComment : CommentInterface {
    @JvmField var parentCommentId: Int = 0
    var parent2CommentId: Int = 0
        private set
    @JvmField var commentId: Int = 0
    var contents: String? = null
        private set
    /**
     * This val keeps its initializer in every instance. No constructor takes it, and it is not
     * written to or read from the parcel.
     */
    @JvmField val ogpUrl: String? = ""
    var commentDispCode: Int = 0
        private set
    var commentAt: String? = null
        private set
    var goodCnt: Int = 0
        private set
    var ownCommentFlag: Int = 0
        private set
    @JvmField var name: String? = null
    var ownGoodFlag: Int = 0
    var replyCnt: Int = 0
        private set
    var ownerFlag: Int = 0
        private set
    var salonMemberId: Int = 0
        private set
    var salonMemberProfileImagePath: String? = null
        private set
    var commentImagePath: String? = null
        private set

    /**
     * The interface getters return the backing fields directly and add no conversion.
     */
    override fun getParentCommentId(): Int = parentCommentId
    override fun getCommentId(): Int = commentId
    override fun getOgpUrl(): String? = ogpUrl
    override fun getName(): String? = name

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Overwrites an existing instance in exactly the order that writeToParcel writes. It must be
     * called on a parcel positioned at the start of this object's data.
     */
    fun readFromParcel(source: Parcel) {
        commentId = source.readInt()
        parentCommentId = source.readInt()
        parent2CommentId = source.readInt()
        name = source.readString()
        contents = source.readString()
        commentDispCode = source.readInt()
        commentAt = source.readString()
        goodCnt = source.readInt()
        ownCommentFlag = source.readInt()
        ownGoodFlag = source.readInt()
        replyCnt = source.readInt()
        ownerFlag = source.readInt()
        salonMemberId = source.readInt()
        salonMemberProfileImagePath = source.readString()
        commentImagePath = source.readString()
    }

    /**
     * Writes in the order commentId, parentCommentId, parent2CommentId, name, contents and so on.
     * The order differs from the property declarations, but it matches both readers.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(commentId)
        dest.writeInt(parentCommentId)
        dest.writeInt(parent2CommentId)
        dest.writeString(name)
        dest.writeString(contents)
        dest.writeInt(commentDispCode)
        dest.writeString(commentAt)
        dest.writeInt(goodCnt)
        dest.writeInt(ownCommentFlag)
        dest.writeInt(ownGoodFlag)
        dest.writeInt(replyCnt)
        dest.writeInt(ownerFlag)
        dest.writeInt(salonMemberId)
        dest.writeString(salonMemberProfileImagePath)
        dest.writeString(commentImagePath)
    }

    /**
     * 82文字を超える場合は先頭80文字に省略記号を付けて返す
     */
    val contentsShort: String?
        get() = if (contents!!.length > 82) contents!!.substring(
            0,
            80
        ) + "…" else contents

    /**
     * Adds a signed delta. Passing -1 to a count of 5 gives 4.
     */
    fun addGoodCnt(addedCount: Int) {
        goodCnt += addedCount
    }

    /**
     * 返信件数を文字列形式で取得
     * @return "返信" + replyCnt + "件"
     */
    val replyCntStr: String
        get() = "返信" + replyCnt.toString() + "件"

    /**
     * Returns text only when replyCnt is above 0. replyCntStr above always returns text, so a
     * count of 0 gives "返信0件".
     */
    val replyCntText: String
        get() = if (replyCnt > 0) "返信" + replyCnt.toString() + "件" else ""

    /**
     * The parameter order follows the parcel order, not the property declaration order. Check
     * positional calls against this list.
     */
    constructor(
        commentId: Int,
        parentCommentId: Int,
        parent2CommentId: Int,
        name: String?,
        contents: String?,
        commentDispCode: Int,
        commentAt: String?,
        goodCnt: Int,
        ownCommentFlag: Int,
        ownGoodFlag: Int,
        replyCnt: Int,
        ownerFlag: Int,
        salonMemberId: Int,
        salonMemberProfileImagePath: String?,
        commentImagePath: String?
    ) : super() {
        this.commentId = commentId
        this.parentCommentId = parentCommentId
        this.parent2CommentId = parent2CommentId
        this.name = name
        this.contents = contents
        this.commentDispCode = commentDispCode
        this.commentAt = commentAt
        this.goodCnt = goodCnt
        this.ownCommentFlag = ownCommentFlag
        this.ownGoodFlag = ownGoodFlag
        this.replyCnt = replyCnt
        this.ownerFlag = ownerFlag
        this.salonMemberId = salonMemberId
        this.salonMemberProfileImagePath = salonMemberProfileImagePath
        this.commentImagePath = commentImagePath
    }

    /**
     * CREATOR uses this constructor, and its reads mirror readFromParcel.
     */
    protected constructor(parcel: Parcel) : super() {
        commentId = parcel.readInt()
        parentCommentId = parcel.readInt()
        parent2CommentId = parcel.readInt()
        name = parcel.readString()
        contents = parcel.readString()
        commentDispCode = parcel.readInt()
        commentAt = parcel.readString()
        goodCnt = parcel.readInt()
        ownCommentFlag = parcel.readInt()
        ownGoodFlag = parcel.readInt()
        replyCnt = parcel.readInt()
        ownerFlag = parcel.readInt()
        salonMemberId = parcel.readInt()
        salonMemberProfileImagePath = parcel.readString()
        commentImagePath = parcel.readString()
    }

    /**
     * Uses the same 82-character threshold as contentsShort. A 90-character text is cut to its
     * first 80 characters plus "…", while an 82-character text is returned whole. Both properties
     * use !!, so they throw if contents is null.
     */
    val isContentsShort: Boolean
        get() = contents!!.length > 82

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SalonMeetupComment> =
            object : Parcelable.Creator<SalonMeetupComment> {
                override fun createFromParcel(source: Parcel): SalonMeetupComment {
                    return SalonMeetupComment(source)
                }

                // Returns an array of nulls that the framework fills.
                override fun newArray(size: Int): Array<SalonMeetupComment?> {
                    return arrayOfNulls(size)
                }
            }

    }
}
