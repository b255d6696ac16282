/*
 * Runs the mine page. It inflates the app's fragment_mine data binding layout by name and adds an
 * agreement link at the bottom when the root is a FrameLayout. It also answers the layout's row
 * clicks. The contact and update rows ask the page's view model, which must be an
 * AhzyMineViewModel, from coroutines started with launch, and report back by a dialog or a toast.
 * The link's view is held only between initView and onDestroyView.
 */
package com.welsalia.common.module.mine

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.BaseApplication
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import com.welsalia.common.module.web.WebPageFragment
import kotlinx.coroutines.launch
import toast.showToast

/**
 * The library's mine page. Its layout is the app's "fragment_mine" (a data binding layout whose
 * rows call the onClick… handlers); the page's view model is an [AhzyMineViewModel].
 *
 * - VIP entry: [onClickVip] leads to the VIP page through [onAgreementClick], which the app
 *   overrides to open its VIP page (by default it shows the VIP protocol).
 * - Feedback: the feedback page. Contact: a dialog with the contact details of the app's options.
 *   Privacy list: the web page with the privacy documents. Update: the server's latest version
 *   against the app's versionCode, told by a toast.
 */
abstract class AhzyMineFragment : BaseVMFragment<ViewDataBinding, BaseViewModel>() {

    /** The text link below the page that leads to [onAgreementClick]. */
    var agreementView: TextView? = null
        private set

    /**
     * Cast on every read, so a subclass whose getViewModel returns another type fails here with
     * IllegalStateException on the first contact or update click, not at creation.
     */
    private val mineViewModel: AhzyMineViewModel
        get() = getViewModel() as? AhzyMineViewModel
            ?: throw IllegalStateException("${javaClass.name}: getViewModel() must be an AhzyMineViewModel")

    /** The page's layout, the app's "fragment_mine". */
    open fun getLayoutId(): Int = LibraryLayouts.id(requireContext(), "fragment_mine")

    /**
     * A null binding is turned into an IllegalStateException that names the page class, rather
     * than failing later on mViewBinding.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
            ?: throw IllegalStateException("${javaClass.name}: no data binding for the layout fragment_mine")

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        val root = mViewBinding.root
        // The null check keeps one link per view, and onDestroyView resets it so a recreated view
        // gets a fresh link. A root of any other type gets no link, and agreementView stays null.
        if (root is FrameLayout && agreementView == null) {
            val link = createTextView().apply {
                text = "《会员服务协议》"
                setOnClickListener { onAgreementClick() }
            }
            // Added last, so it is drawn above the layout's other children, pinned to the bottom
            // centre.
            root.addView(link, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            ))
            agreementView = link
        }
    }

    override fun onDestroyView() {
        agreementView = null
        super.onDestroyView()
    }

    /** The view of the agreement link. */
    abstract fun createTextView(): TextView

    /** The agreement link: by default the VIP protocol page. */
    open fun onAgreementClick() {
        WebPageFragment.startOption(requireContext(), "会员服务协议", OptionTexts.KEY_VIP_PROTOCOL_URL)
    }

    /** The VIP entry. */
    open fun onClickVip(view: View) {
        // By default the VIP entry does what the agreement link does, so overriding
        // onAgreementClick changes both.
        onAgreementClick()
    }

    /** The feedback row: the feedback page. */
    open fun onClickFeedback(view: View) {
        FeedbackFragment.start(requireContext())
    }

    /** The contact row: a dialog with the contact details of the app's options. */
    open fun onClickContact(view: View) {
        launch {
            // A failed request toasts and ends the coroutine. A missing or blank option comes back
            // as null and gets its own toast below.
            val contact = try {
                mineViewModel.optionText(OptionTexts.KEY_CONTACT)
            } catch (e: Exception) {
                Log.w("AhzyMineFragment", "contact details not loaded: $e")
                showToast("获取联系方式失败，请稍后重试")
                return@launch
            }
            // The fragment may have been detached while the request waited, and requireContext
            // below would then throw, so the coroutine stops here.
            if (!isAdded) return@launch
            if (contact == null) {
                showToast("暂无联系方式")
                return@launch
            }
            AlertDialog.Builder(requireContext())
                .setTitle("联系我们")
                .setMessage(contact)
                .setPositiveButton("知道了", null)
                .show()
        }
    }

    /** The privacy list row: the web page with the privacy documents of the app's options. */
    open fun onClickPrivacyList(view: View) {
        WebPageFragment.startOption(requireContext(), "隐私政策", OptionTexts.KEY_PRIVACY_URL)
    }

    /** The update row: tells whether the server has a newer version than this app's. */
    open fun onClickUpdate(view: View) {
        val current = currentVersionCode()
        launch {
            // checkUpdate turns every outcome, failure included, into a message, so each click
            // ends in a single toast whatever the server does.
            val result = mineViewModel.checkUpdate(current)
            showToast(result.message)
        }
    }

    /**
     * Prefers the versionCode that BaseApplication keeps. Otherwise it reads the installed
     * package's versionCode, in its deprecated int form, from PackageManager.
     */
    private fun currentVersionCode(): Int {
        val app = requireActivity().application
        if (app is BaseApplication) return app.versionCode
        @Suppress("DEPRECATION")
        return app.packageManager.getPackageInfo(app.packageName, 0).versionCode
    }
}
