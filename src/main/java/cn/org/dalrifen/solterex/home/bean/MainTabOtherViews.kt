/*
 * Holds the tab bar view references other than home's. The layout and text views are lateinit and
 * must be set before they are read.
 */
package cn.org.dalrifen.solterex.home.bean

import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

/**
 *Describe ：Tab View(除首页外）
 */
class MainTabOtherViews {
    lateinit var layoutMain: ConstraintLayout
    /**
     * The icon references may stay null, so callers must check them.
     */
    var ivHome: ImageView? = null
    var ivCourse: ImageView? = null
    var ivMy: ImageView? = null
    var ivLive: ImageView? = null
    lateinit var tvHome: TextView
    lateinit var tvCourse: TextView
    lateinit var tvMine: TextView
    lateinit var tvLive: TextView
}
