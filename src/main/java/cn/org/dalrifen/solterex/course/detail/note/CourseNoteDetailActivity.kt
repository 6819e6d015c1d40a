/*
 * Hosts a CourseNoteDetailFragment for a routed note id and forces its course info on. The
 * fragment's callback opens the edit-note screen with the clicked note's ids, and its close ends
 * this screen. The fragment is saved under the "fk" key and read back in onCreate after
 * recreation.
 */
package cn.org.dalrifen.solterex.course.detail.note

import android.os.Bundle
import cn.org.dalrifen.solterex.databinding.ActivityCourseNoteDetailBinding
import app.route.RouteHelper
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import cn.org.dalrifen.solterex.view.activity.launchActivity
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/courseNoteDetail")
class CourseNoteDetailActivity: BaseActivity() {

    lateinit var binding: ActivityCourseNoteDetailBinding
    var fragment: CourseNoteDetailFragment? = null

    override fun onCreate(saved: Bundle?) {
        super.onCreate(saved)

        val param = RouteHelper.parseParamsFromIntent<CourseNoteDetailParam>(intent)
        // Without a note id, nothing is inflated and no fragment is made, so binding stays unset
        // and onSaveInstanceState only touches the nullable fragment.
        if (param?.noteId == null) {
            showParamError(R.string.account_error)
            return
        }
        // Forced on for every note opened through this route, whatever the caller sent.
        param.showCourseInfo = true

        binding = ActivityCourseNoteDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.bttvTitle.setOnLeftClickListener {
            finish()
        }

        val callback = object : CourseNoteDialogFragment.NoteDialogCallback {
            override fun onNoteClick(type: Int, typeId: Long, noteId: Long) {
                // CourseEditNoteActivity rejects a launch with any id missing; here all three are
                // non-null by type.
                launchActivity(CourseEditNoteParam(type, typeId, noteId), CourseEditNoteActivity::class.java)
            }

            override fun close() {
                finish()
            }
        }
        // After recreation the fragment manager restores the fragment saved under "fk", and
        // reusing it avoids adding a duplicate; it gets the callback again, which it does not keep.
        fragment = if (saved != null)
            supportFragmentManager.getFragment(saved, "fk") as? CourseNoteDetailFragment
        else
            null
        fragment?.callback = callback
        if (fragment == null) {
            fragment = CourseNoteDetailFragment.newInstance(param, callback)
            // A state-loss commit lets the add run even after state was saved, but such a
            // transaction may then be lost.
            supportFragmentManager.beginTransaction().add(binding.flContent.id, fragment!!).commitAllowingStateLoss()
        }
    }

    /**
     * Stores the current fragment under the same "fk" key that onCreate reads; after a parameter
     * error there is none, so nothing is stored.
     */
    override fun onSaveInstanceState(saved: Bundle) {
        super.onSaveInstanceState(saved)
        fragment?.let {
            supportFragmentManager.putFragment(saved, "fk", it)
        }
    }
}
