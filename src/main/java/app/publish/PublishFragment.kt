/*
 * A bottom dialog with two publish entries bound through view binding. Each click first asks
 * UserOperateConstants whether the operation is allowed and stops there if not. It then hands the
 * navigation to CheckOperateUtil, to run once a phone is bound. The dialog closes only after
 * navigation starts. The binding lives from onCreateView to onDestroyView.
 */
package app.publish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.databinding.TextTripleBinding2
import app.route.Router
import cn.org.dalrifen.solterex.engine.DSUrl
import cn.org.dalrifen.solterex.user.operation.UserOperateConstants
import cn.org.dalrifen.solterex.utils.CheckOperateUtil
import cn.org.dalrifen.solterex.view.BaseBottomDialogFragment
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity

/**
 * Bottom dialog (ugc_dialog_publish) to publish ugc content: the first entry publishes an article
 * (web page), the second a video (album picker). Both need an allowed operation and a bound phone,
 * as the publish entries of the home "more" popup do.
 */
class PublishFragment : BaseBottomDialogFragment() {

    /**
     * Null outside the view's lifetime; it is cleared in onDestroyView so the dialog does not hold
     * a dead view tree.
     */
    private var binding: TextTripleBinding2? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return TextTripleBinding2.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.firstText.setOnClickListener {
            if (!UserOperateConstants.checkOperate()) return@setOnClickListener
            CheckOperateUtil.afterBindPhone {
                BaseH5Activity.open(requireContext(), url = DSUrl.publishUgcUrl)
                // dismiss runs only inside the bound-phone callback, so when that callback does
                // not run the dialog stays open.
                dismiss()
            }
        }
        binding.secondText.setOnClickListener {
            if (!UserOperateConstants.checkOperate()) return@setOnClickListener
            CheckOperateUtil.afterBindPhone {
                // the route's interceptor opens the album picker (or the saved draft)
                Router.open("/app/selectPublishUgcVideo")
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Shows the dialog unless the state of manager is already saved.
     */
    fun showDialog(manager: FragmentManager, tag: String) {
        showAllowingStateLoss(manager, tag)
    }
}
