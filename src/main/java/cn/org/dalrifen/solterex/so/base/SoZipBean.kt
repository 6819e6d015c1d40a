package cn.org.dalrifen.solterex.so.base

/**
 * so的zip属性，可由服务器下发的json解析
 */
class SoZipBean(var url: String,//链接
                val md5: String, //md5
                val size: Long = 0 //大小
)
