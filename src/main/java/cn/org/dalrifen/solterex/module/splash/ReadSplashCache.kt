/*
 * Loads a serialized boot-animation bean from the external cache directory on the IO dispatcher
 * and passes its info to a callback on the main thread. read builds the file name from a string
 * resource plus a key and reads it with an ObjectInputStream that rejects any class isAllowedClass
 * does not accept. If the file is missing, read returns null. If reading fails, it logs the error,
 * shows a toast and returns null. Before returning, read copies the bean's countdown into its
 * info.
 */
package cn.org.dalrifen.solterex.module.splash

import android.content.Context
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.BootAnimationBean
import cn.org.dalrifen.solterex.utils.DensityUtils
import cn.org.dalrifen.solterex.utils.LogUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import cn.org.dalrifen.solterex.utils.TestHelper
import cn.org.dalrifen.solterex.utils.ToastHelper

class ReadSplashCache(private val context: Context) {

    private suspend fun read(): BootAnimationBean.InfoBean? = withContext(Dispatchers.IO) {
        // The same file DSUtils.clearBootAnimationCache deletes: the animation name plus the boot
        // image version.
        val key = TestHelper.getBootImgExtra()
        val cacheFile = File(context.getExternalCacheDir(), context.getString(R.string.key_animation_file_name) + key)
        val bootBean = if (cacheFile.exists()) {
            var objInput: ObjectInputStream? = null
            try {
                objInput = object : ObjectInputStream(FileInputStream(cacheFile)) {
                    // Runs for every class in the stream, including arrays and nested types,
                    // before that class is loaded.
                    override fun resolveClass(desc: ObjectStreamClass): Class<*> {
                        if (!isAllowedClass(desc.name)) {
                            throw InvalidClassException(desc.name, "Unexpected class in cache")
                        }
                        return super.resolveClass(desc)
                    }
                }
                // A top-level object of another allowed type, such as a java.util list, fails this
                // cast and ends up in the catch below.
                objInput.readObject() as BootAnimationBean
            } catch (e: Exception) {
                LogUtils.error(e)
                // Adds the key to the message so the toast shows which cached file failed.
                ToastHelper.show(
                    context,
                    context.getString(R.string.sorry) + " " + DensityUtils.getString(R.string.cache_error) + key,
                    0
                )
                null
            } finally {
                try {
                    // objInput stays null if building the stream threw, for example on a bad
                    // stream header.
                    objInput?.close()
                } catch (e: IOException) {
                    LogUtils.error(e)
                }
            }
        } else {
            null
        }
        // Gives null when there is no bean or the bean has no info.
        bootBean?.info?.also { info ->
            info.countdown = bootBean.countdown
        }
    }

    private fun isAllowedClass(descName: String): Boolean {
        // Array names begin with '['. For example, "[I" leaves "I", a primitive array, which is
        // allowed. "[Ljava.lang.String;" is cut down to "java.lang.String".
        val element = descName.trimStart('[')
        if (element != descName && element.length == 1) return true
        val name = if (element != descName) element.removePrefix("L").removeSuffix(";") else element
        val beanName = BootAnimationBean::class.java.name
        val pkg = name.substringBeforeLast('.', "")
        // The package check is exact, so java.util.concurrent classes are rejected. Nested classes
        // of the bean pass through the '$' prefix.
        return name == beanName || name.startsWith("$beanName\$") || pkg == "java.lang" || pkg == "java.util"
    }

    fun readCache(callback: (BootAnimationBean.InfoBean?) -> Unit): Job {
        // The returned Job lets the caller cancel the read. Without cancelling, the callback can
        // still run after the screen is gone.
        return GlobalScope.launch(Dispatchers.Main) {
            callback.invoke(read())
        }
    }

}
