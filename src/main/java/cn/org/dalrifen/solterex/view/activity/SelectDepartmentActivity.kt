/*
 * Hosts SelectDepartmentFragment and returns the department it reports. The request code given to
 * start travels as an extra, so onCreate can choose the fragment mode and the title-bar look.
 * onSelectDepartmentSuccess posts a DepartmentChangeEvent on the default EventBus before finishing
 * with the name under "newValue".
 */
package cn.org.dalrifen.solterex.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.view.fragment.SelectDepartmentFragment
import cn.org.dalrifen.solterex.databinding.ActSelectDepartmentBinding
import org.greenrobot.eventbus.EventBus
import cn.org.dalrifen.solterex.net.event.DepartmentChangeEvent
import kotlin.jvm.JvmStatic

class SelectDepartmentActivity : BaseBindingActivity<ActSelectDepartmentBinding>(
    ActSelectDepartmentBinding::inflate), SelectDepartmentFragment.OnSelectDepartmentCallback {


    companion object {
        const val SELECT_REQUEST_CODE = 100
        const val EXTRA_REQUEST_CODE = "requestCode"

        @JvmStatic
        fun start(activity: Activity?, requestCode: Int) {
            activity?.startActivityForResult(Intent(activity, SelectDepartmentActivity::class.java).putExtra(
                EXTRA_REQUEST_CODE, requestCode), requestCode)
        }
    }

    private fun finishActivity() {
        finish()
    }

    override fun onSelectDepartmentSuccess(departmentName: String, isInterestDepartment: Boolean) {
        EventBus.getDefault().post(DepartmentChangeEvent())

        // The launching intent is reused as the result, so the caller also gets the requestCode
        // extra back.
        intent.putExtra("newValue", departmentName)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.titleBarDepartment.setOnLeftClickListener { finishActivity() }

        // A missing extra reads as 0, which leads to mode 1.
        val requestCode: Int = intent.getIntExtra(
            EXTRA_REQUEST_CODE, 0)
        // Only the registration request code hides the title bar's back button and passes mode 2
        // to the fragment; any other code uses mode 1.
        if (requestCode == SELECT_REQUEST_CODE) {
            binding.titleBarDepartment.hideLeftImage()
        }

        supportFragmentManager.beginTransaction().replace(R.id.mFContainer,
            SelectDepartmentFragment.newInstance(DSApplication.userInfo.type, if (requestCode == SELECT_REQUEST_CODE) 2 else 1)).commit()
    }

}
