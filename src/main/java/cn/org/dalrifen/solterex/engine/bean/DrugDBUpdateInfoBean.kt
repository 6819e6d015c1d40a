/*
 * Holds a boolean result and an optional nested config with a numeric version and a url string.
 */
package cn.org.dalrifen.solterex.engine.bean

/**
 * 询问是否有新的数据库包
 */
class DrugDBUpdateInfoBean{
    var result:Boolean = false

    var config: Config? = null

    class Config{
        var version:Long = 0
        var url:String = ""
    }
}
