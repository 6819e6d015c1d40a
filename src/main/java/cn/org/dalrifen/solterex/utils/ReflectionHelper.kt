/*
 * Reads and writes fields by name through reflection, making each one accessible first. Every
 * failure is logged lazily and becomes a null result or a no-op, so callers must handle null
 * instead of catching exceptions.
 */
package cn.org.dalrifen.solterex.utils

/**
 * 反射获取或重置变量通用方法
 */
object ReflectionHelper {
    /**
     * 使用反射获取实例变量
     */
    fun getField(obj: Any?, fieldName: String): Any? {
        obj ?: return null
        return try {
            // getDeclaredField looks only at the runtime class itself, so a field inherited from a
            // superclass is not found and null is returned.
            val cls = obj::class.java
            val field = cls.getDeclaredField(fieldName)
            field.isAccessible = true
            return field.get(obj)
        } catch (e: Exception) {
            LogUtils.logLazy { "反射获取变量失败：${obj::class.java.name}.$fieldName, $e" }
            null
        }
    }

    /**
     * 使用反射获取静态变量
     */
    fun getStaticField(className: String, fieldName: String): Any? {
        return try {
            val cls = Class.forName(className)
            val field = cls.getDeclaredField(fieldName)
            field.isAccessible = true
            // The null receiver works only for static fields; an instance field throws here and
            // yields null.
            return field.get(null)
        } catch (e: Exception) {
            LogUtils.logLazy { "反射获取静态变量失败：$className.$fieldName, $e" }
            null
        }
    }

    /**
     * 使用反射重置变量
     */
    fun setField(clsString: String?, varName: String?, value: Any? = null, instance: Any? = null) {
        if (clsString.isNullOrEmpty() || varName.isNullOrEmpty()) {
            LogUtils.logLazy { "反射重置变量失败：参数不合法" }
        } else {
            try {
                val cls = Class.forName(clsString)
                val field = cls.getDeclaredField(varName)
                field.isAccessible = true
                // A null instance targets a static field; with the default value, the field is
                // reset to null.
                field.set(instance, value)
                LogUtils.logLazy { "反射重置变量成功：$clsString.$varName = $value" }
            } catch (e: Exception) {
                LogUtils.logLazy { "反射重置变量失败：$e" }
            }
        }
    }
}
