/*
 * Models a salon topic comment as a Parcelable that implements CommentInterface. It extends the
 * meetup-comment shape with a member label and kind code, OGP link-preview fields, a new-comment
 * flag and a UI-only contentsWithoutUrl. The constructor leaves the OGP fields unset: setOgpInfos
 * fills them, and the public ifExistOgp is set on its own. writeToParcel, the Parcel constructor
 * and readFromParcel share one field order, and each Boolean travels as a single byte. A change to
 * one of these three must be repeated in the other two.
 */
package jp.welvalin.tokyocalendarandroid.models

import android.os.Parcel
import android.os.Parcelable

/**
 * サロンのトピックコメント情報Model
 */
class SalonTopicComment : CommentInterface {
    @JvmField var commentId: Int = 0
    @JvmField var parentCommentId: Int = 0
    var parent2CommentId: Int = 0
        private set
    var contents: String? = null
        private set
    var commentImagePath: String? = null
        private set
    var commentDispCode: Int = 0
        private set
    var commentAt: String? = null
        private set
    var goodCnt: Int = 0
        private set
    var ownCommentFlag: Int = 0
        private set
    var ownGoodFlag: Int = 0
    var ownerFlag: Int = 0
        private set
    var salonMemberId: Int = 0
        private set
    var salonMemberLabel: String? = null
        private set
    var salonMemberKindCode: Int = 0
        private set
    var salonMemberProfileImagePath: String? = null
        private set
    /**
     * Nothing else in the class keeps this in step with the OGP fields. setOgpInfos does not
     * change it, and the constructor leaves it false.
     */
    var ifExistOgp: Boolean = false
    var ogpImage: String? = null
        private set
    var ogpTitle: String? = null
        private set
    var ogpDescription: String? = null
        private set
    @JvmField var name: String? = null
    var ogpUrlDomain: String? = null
        private set
    /**
     * This is a public field that callers can write directly, and setOgpInfos also overwrites it.
     */
    @JvmField var ogpUrl: String? = null
    /**
     * 新着コメントであるか
     */
    var newCommentFlag: Boolean = false
        /**
         * Only the constructor or a parcel sets this flag.
         */
        private set
    // UIレイヤー系
    var contentsWithoutUrl: String? = null

    /**
     * The interface getters return the backing fields directly.
     */
    override fun getCommentId(): Int = commentId
    override fun getParentCommentId(): Int = parentCommentId
    override fun getName(): String? = name
    override fun getOgpUrl(): String? = ogpUrl

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Overwrites this instance in the same order as writeToParcel. The order includes the two
     * Boolean bytes and ends with contentsWithoutUrl.
     */
    fun readFromParcel(source: Parcel) {
        commentId = source.readInt()
        parentCommentId = source.readInt()
        parent2CommentId = source.readInt()
        name = source.readString()
        contents = source.readString()
        commentImagePath = source.readString()
        commentDispCode = source.readInt()
        commentAt = source.readString()
        goodCnt = source.readInt()
        ownCommentFlag = source.readInt()
        ownGoodFlag = source.readInt()
        ownerFlag = source.readInt()
        salonMemberId = source.readInt()
        salonMemberLabel = source.readString()
        salonMemberKindCode = source.readInt()
        salonMemberProfileImagePath = source.readString()
        // Any nonzero byte decodes as true, so a byte of 2 still reads as true.
        ifExistOgp = source.readByte().toInt() != 0
        ogpImage = source.readString()
        ogpTitle = source.readString()
        ogpDescription = source.readString()
        ogpUrl = source.readString()
        ogpUrlDomain = source.readString()
        newCommentFlag = source.readByte().toInt() != 0

        // UIレイヤーのフィールド
        contentsWithoutUrl = source.readString()
    }

    /**
     * The order here is the contract for both readers. For example, salonMemberLabel is written
     * before salonMemberKindCode.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(commentId)
        dest.writeInt(parentCommentId)
        dest.writeInt(parent2CommentId)
        dest.writeString(name)
        dest.writeString(contents)
        dest.writeString(commentImagePath)
        dest.writeInt(commentDispCode)
        dest.writeString(commentAt)
        dest.writeInt(goodCnt)
        dest.writeInt(ownCommentFlag)
        dest.writeInt(ownGoodFlag)
        dest.writeInt(ownerFlag)
        dest.writeInt(salonMemberId)
        dest.writeString(salonMemberLabel)
        dest.writeInt(salonMemberKindCode)
        dest.writeString(salonMemberProfileImagePath)
        // Encodes true as 1 and false as 0, because this code writes Booleans as bytes rather than
        // through a Boolean method.
        dest.writeByte((if (ifExistOgp) 1 else 0).toByte())
        dest.writeString(ogpImage)
        dest.writeString(ogpTitle)
        dest.writeString(ogpDescription)
        dest.writeString(ogpUrl)
        dest.writeString(ogpUrlDomain)
        // Uses the same byte encoding as ifExistOgp.
        dest.writeByte((if (newCommentFlag) 1 else 0).toByte())

        // UIレイヤーのフィールド
        dest.writeString(contentsWithoutUrl)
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
     * Adds a signed delta. Passing -1 to 3 gives 2.
     */
    fun addGoodCnt(addedCount: Int) {
        goodCnt += addedCount
    }

    /**
     * Takes salonMemberKindCode before salonMemberLabel, which is the reverse of the parcel order,
     * so check positional calls. The OGP fields stay null and ifExistOgp stays false until they
     * are set separately.
     */
    constructor(
        commentId: Int,
        parentCommentId: Int,
        parent2CommentId: Int,
        name: String?,
        contents: String?,
        commentImagePath: String?,
        commentDispCode: Int,
        commentAt: String?,
        goodCnt: Int,
        ownCommentFlag: Int,
        ownGoodFlag: Int,
        ownerFlag: Int,
        salonMemberId: Int,
        salonMemberKindCode: Int,
        salonMemberLabel: String?,
        salonMemberProfileImagePath: String?,
        newCommentFlag: Boolean,
        contentsWithoutUrl: String?
    ) : super() {
        this.commentId = commentId
        this.parentCommentId = parentCommentId
        this.parent2CommentId = parent2CommentId
        this.name = name
        this.contents = contents
        this.commentImagePath = commentImagePath
        this.commentDispCode = commentDispCode
        this.commentAt = commentAt
        this.goodCnt = goodCnt
        this.ownCommentFlag = ownCommentFlag
        this.ownGoodFlag = ownGoodFlag
        this.ownerFlag = ownerFlag
        this.salonMemberId = salonMemberId
        this.salonMemberLabel = salonMemberLabel
        this.salonMemberKindCode = salonMemberKindCode
        this.salonMemberProfileImagePath = salonMemberProfileImagePath
        this.newCommentFlag = newCommentFlag
        this.contentsWithoutUrl = contentsWithoutUrl
    }

    /**
     * CREATOR uses this constructor, and its reads mirror readFromParcel field for field.
     */
    protected constructor(parcel: Parcel) : super() {
        commentId = parcel.readInt()
        parentCommentId = parcel.readInt()
        parent2CommentId = parcel.readInt()
        name = parcel.readString()
        contents = parcel.readString()
        commentImagePath = parcel.readString()
        commentDispCode = parcel.readInt()
        commentAt = parcel.readString()
        goodCnt = parcel.readInt()
        ownCommentFlag = parcel.readInt()
        ownGoodFlag = parcel.readInt()
        ownerFlag = parcel.readInt()
        salonMemberId = parcel.readInt()
        salonMemberLabel = parcel.readString()
        salonMemberKindCode = parcel.readInt()
        salonMemberProfileImagePath = parcel.readString()
        ifExistOgp = parcel.readByte().toInt() != 0
        ogpImage = parcel.readString()
        ogpTitle = parcel.readString()
        ogpDescription = parcel.readString()
        ogpUrl = parcel.readString()
        ogpUrlDomain = parcel.readString()
        newCommentFlag = parcel.readByte().toInt() != 0
        contentsWithoutUrl = parcel.readString()
    }

    /**
     * コンテンツが一定文字数を超えるかを調べる
     * @return contents.length > 82
     */
    val isContentsShort: Boolean
        get() = contents!!.length > 82

    /**
     * Replaces all five OGP fields together, so passing null for any of them clears that field. It
     * does not touch ifExistOgp.
     */
    fun setOgpInfos(
        ogpImage: String?,
        ogpTitle: String?,
        ogpDescription: String?,
        ogpUrl: String?,
        ogpUrlDomain: String?
    ) {
        this.ogpImage = ogpImage
        this.ogpTitle = ogpTitle
        this.ogpDescription = ogpDescription
        this.ogpUrl = ogpUrl
        this.ogpUrlDomain = ogpUrlDomain
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SalonTopicComment> =
            object : Parcelable.Creator<SalonTopicComment> {
                override fun createFromParcel(source: Parcel): SalonTopicComment {
                    return SalonTopicComment(source)
                }

                // Returns an array of nulls that the framework fills.
                override fun newArray(size: Int): Array<SalonTopicComment?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
