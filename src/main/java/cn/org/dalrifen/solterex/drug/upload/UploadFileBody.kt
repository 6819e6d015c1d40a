/*
 * Request body with an approval number, optional dates, a med id and voucher files; @Keep stops
 * shrinking from renaming its fields.
 */
package cn.org.dalrifen.solterex.drug.upload

import androidx.annotation.Keep
import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

@Keep
class UploadFileBody(
    var approveCode: String,//批准文号
    var authTime: String? = null,
    var drugUpdateTime: String? = null,//药品更新时间
    var medId: Long? = null,
    var voucherFile: List<UploadFileBean>? = null,
) : RequestBodyMarker
