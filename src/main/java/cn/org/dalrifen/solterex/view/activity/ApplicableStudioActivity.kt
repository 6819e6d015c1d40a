/*
 * Lists the studios a coupon applies to. The structure is the same as the course variant: it
 * reuses the activity_applicable_course layout, gives the title a studio string and back action,
 * and places ApplicableStudioFragment into the container. start packs both coupon ids into an
 * ApplicableCouponParams.
 */
package cn.org.dalrifen.solterex.view.activity

import app.route.IntentExtras.getParcelableParam
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.view.customview.BaseTitleView
import cn.org.dalrifen.solterex.view.fragment.ApplicableStudioFragment
import cn.org.dalrifen.solterex.view.params.ApplicableCouponParams
import com.alibaba.android.arouter.facade.annotation.Route
import app.route.IntentExtras

@Route(path = "/app/applicableStudio")
class ApplicableStudioActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_applicable_course)
        val title = findViewById<BaseTitleView>(R.id.title)
        title.setTitle(R.string.title_applicable_studio)
        title.setOnLeftClickListener {
            finish()
        }

        // With no parameter in the intent, args is null, and both couponId and userCouponId become
        // 0L before reaching the fragment.
        val args = intent.getParcelableParam<ApplicableCouponParams>()

        // replace ensures that only one studio fragment occupies the container view.
        supportFragmentManager.commit {
            replace(R.id.container, ApplicableStudioFragment.newInstance(args?.couponId ?: 0L, args?.userCouponId ?: 0L))
        }
    }

    companion object {
        /**
         * Exposed as a static method for Java callers; the same ApplicableCouponParams type is
         * used here and by the course screen.
         */
        @JvmStatic
        fun start(context: Context, couponId: Long, userCouponId: Long) {
            context.startActivity(Intent(context, ApplicableStudioActivity::class.java).apply {
                with(IntentExtras) { this@apply.putParcelableParams(ApplicableCouponParams(couponId, userCouponId)) }
            })
        }
    }
}
