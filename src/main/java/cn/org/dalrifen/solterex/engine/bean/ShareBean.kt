/*
 * The four base values come from the primary constructor and land in fields that Gson also fills,
 * by the primary key or any listed alternate. The other fields start at fixed defaults.
 * getShareType and getSubscript can consume their flag so that it takes effect only once.
 */
package cn.org.dalrifen.solterex.engine.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What a share sends: title, brief, image and link, plus the WeChat mini program fields
 * (userName, path, webpageUrl, hdImageUrl, miniprogramType, withShareTicket) and the H5 share
 * options (imageType, shareType, subscript).
 */
open class ShareBean(
    title: String?,
    description: String?,
    imageUrl: String?,
    shareUrl: String?
) : Serializable {

    /**
     * JvmField exposes each property to Java as a plain public field with no generated getter or
     * setter. This also keeps the hand-written setImageType from clashing with a generated one.
     */
    @JvmField
    @SerializedName(value = "shareTitle", alternate = ["title"])
    var shareTitle: String? = title

    @JvmField
    @SerializedName(value = "shareBrief", alternate = ["brief", "description"])
    var shareBrief: String? = description

    @JvmField
    @SerializedName(value = "shareImg", alternate = ["img", "image", "imageUrl", "shareImage"])
    var shareImg: String? = imageUrl

    @JvmField
    @SerializedName(value = "shareUrl", alternate = ["url", "link"])
    var shareUrl: String? = shareUrl

    /** Mini program: its original id, the page path inside it, the fallback web page and cover. */
    @JvmField
    var userName: String? = null

    @JvmField
    var path: String? = null

    @JvmField
    var webpageUrl: String? = null

    @JvmField
    var hdImageUrl: String? = null

    /** 0 release, 1 test build, 2 preview build of the mini program. */
    @JvmField
    var miniprogramType: Int = DEFAULT_MINIPROGRAM_TYPE

    @JvmField
    var withShareTicket: Boolean = false

    /** How the H5 page asked the image to be shared: 1 normal, 2 secondary, 3 primary. */
    @JvmField
    var imageType: Int = 1

    /** 1 adds the copy-link item to the share panel. */
    @JvmField
    var shareType: Int = 0

    /** 1 shows the subscript mark on the share panel. */
    @JvmField
    var subscript: Int = 0

    @JvmField
    var subscriptState: Int = 0

    /** The default for miniprogramType when the page names none. */
    val defaultMiniprogramType: Int
        get() = DEFAULT_MINIPROGRAM_TYPE

    /**
     * Gson calls a no-argument constructor when one exists, so fields missing from the JSON keep
     * their defaults, such as imageType 1 and the empty base strings.
     */
    constructor() : this("", "", "", "")

    /** A share without an image. */
    constructor(title: String?, description: String?, shareUrl: String?) : this(title, description, "", shareUrl)

    fun setImageType(type: Int) {
        imageType = type
    }

    /**
     * The share type; consume true resets it to 0 after reading, so it applies to one panel only.
     */
    fun getShareType(consume: Boolean): Int {
        // With shareType 1, getShareType(true) returns 1 and a later call returns 0; passing false
        // leaves it at 1.
        val type = shareType
        if (consume) shareType = 0
        return type
    }

    /**
     * The subscript flag; consume true resets it to 0 after reading.
     */
    fun getSubscript(consume: Boolean): Int {
        val value = subscript
        if (consume) subscript = 0
        return value
    }

    companion object {
        /**
         * Java serialization takes this as the class's version id. Seen from Java, a const in the
         * companion is a static field of ShareBean itself.
         */
        private const val serialVersionUID = 1L
        const val DEFAULT_MINIPROGRAM_TYPE = 0
    }
}
