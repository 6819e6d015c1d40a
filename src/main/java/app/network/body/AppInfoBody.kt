/*
 * Request body carrying deviceToken, also exposed as cid, plus the DeviceInfo model value.
 */
package app.network.body

import device.DeviceInfo

data class AppInfoBody(
    val deviceToken: String
) {
    val model: Int = DeviceInfo.getInstance().getModel()
    val cid: String = deviceToken

}
