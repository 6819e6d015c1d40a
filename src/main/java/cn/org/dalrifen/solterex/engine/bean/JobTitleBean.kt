/*
 * Holds five mutable lists of strings, one per field; @Keep protects the class from being removed
 * or renamed during code shrinking.
 */
package cn.org.dalrifen.solterex.engine.bean

import androidx.annotation.Keep

@Keep
class JobTitleBean(
    val doctor: MutableList<String>,
    val medicalSkills: MutableList<String>,
    val nurse: MutableList<String>,
    val student: MutableList<String>,
    val druggist: MutableList<String>
)
