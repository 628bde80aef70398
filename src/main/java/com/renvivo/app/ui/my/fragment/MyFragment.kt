/*
 * Builds the profile screen, which shows login state, avatar, nickname, school, grade, VIP status
 * and cloud-storage usage, and routes taps on its entries to other screens. initView binds
 * MyViewModel to the layout and makes this fragment the click handler for the tappable views.
 * createObserver follows the shared user-info event and writes each update into the view model's
 * observable fields and straight into views. onResume reloads orders whenever the screen becomes
 * visible. onClick sends logged-out users to login for every tap, and school and grade edits go
 * through a second view model.
 */
package com.renvivo.app.ui.my.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.renvivo.app.R
import com.renvivo.app.app.eventViewModel
import com.renvivo.app.app.base.BaseFragment
import com.renvivo.app.app.event.EventReport
import com.renvivo.app.app.ext.avatar
import com.renvivo.app.app.ext.byteToString
import com.renvivo.app.app.ext.getStringForHtml
import com.renvivo.app.app.ext.isLogin
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.ext.setProgressDrawable
import com.renvivo.app.app.ext.showAvatar
import com.renvivo.app.app.ext.showToast
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.app.utils.PhoneNumberUtils
import com.renvivo.app.app.weight.popu.common.ThirdSharePopup
import com.renvivo.app.data.model.bean.ThirdShareParam
import com.renvivo.app.databinding.FragmentMyBinding
import com.renvivo.app.ui.common.activity.CommonEditTextActivity
import com.renvivo.app.ui.my.activity.ChooseGradeActivity
import com.renvivo.app.ui.my.vm.MyViewModel
import com.renvivo.app.ui.my.vm.UserInfoViewModel
import com.renvivo.base.ext.util.setOnClick
import com.blankj.utilcode.util.ImageUtils

class MyFragment : BaseFragment<MyViewModel, FragmentMyBinding>(), View.OnClickListener {

    /**
     * Scoped to this fragment and separate from mViewModel; only the school and grade branches of
     * onClick use it.
     */
    private val userInfoViewModel: UserInfoViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        mBind.vm = mViewModel
        // Set here as well as on each user-info event, so the layout shows the right login state
        // before the first event arrives.
        mViewModel.isLogin.set(isLogin())

        mBind.run {
            // Only views in this array reach onClick, so a new branch there also needs its view
            // added here.
            setOnClick(arrayOf(tvLogin, ivAvatar, tvNickName, tvSchool, tvGrade, tvNotSchool,
                tvNotGrade, tvLike, tvFeedBack, tvQuestion, tvSet, ivShare, tvService, tvHelp,
                tvInvite, vipLayout, tvOpen, tvOrder))

            // Returning true marks the long press as handled, so a long press on the avatar opens
            // nothing, not even the click branch.
            ivAvatar.setOnLongClickListener { true }
        }
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just on first creation, so orders reload when the user comes
        // back from another screen.
        mViewModel.getOrders()
    }

    override fun createObserver() {
        // The value may be null, as the null-safe reads show: nickname becomes null, school and
        // grade become empty, the non-VIP panel is shown, and the storage block below is skipped,
        // so the bar and text keep their earlier content.
        eventViewModel.userInfoEvent.observe(this) {
            mViewModel.isLogin.set(isLogin())

            // Uses the top-level avatar extension rather than a field of the emitted info.
            mBind.ivAvatar.showAvatar(avatar)

            // An empty nickname falls back to the masked mobile number
            mViewModel.nickName.set(it?.let { info -> (info.nickname ?: "").ifEmpty { PhoneNumberUtils.hideMiddleDigits(info.mobile) } })
            mViewModel.schoolName.set(it?.school ?: "")
            mViewModel.gradeName.set(it?.grade ?: "")

            // A VIP with autoRenewal equal to 1 gets the arrow and no button. A VIP without it
            // gets a renew button and the expiry date. Anyone else, null included, gets the open
            // button.
            if (it?.isVip == true) {
                if (it.autoRenewal == 1) {
                    mBind.ivVipArrow.visibility = View.VISIBLE
                    mBind.tvOpen.visibility = View.GONE

                    mBind.tvVipTitle.text = getString(R.string.home_my_vip_title_renew)
                    mBind.tvVipContent.text = getString(R.string.home_my_vip_content_auto_renewal, it.vipExpireDate ?: "")
                } else {
                    mBind.ivVipArrow.visibility = View.GONE
                    mBind.tvOpen.visibility = View.VISIBLE
                    mBind.tvOpen.text = getString(R.string.home_my_vip_btn_text_renew)

                    mBind.tvVipTitle.text = getString(R.string.home_my_vip_title_renew)
                    mBind.tvVipContent.text = getString(R.string.home_my_vip_content_renew, it.vipExpireDate ?: "")
                }
            } else {
                mBind.ivVipArrow.visibility = View.GONE
                mBind.tvOpen.visibility = View.VISIBLE
                mBind.tvVipTitle.text = getString(R.string.home_my_vip_title_open)
                mBind.tvVipContent.text = getString(R.string.home_my_vip_content_open)
                mBind.tvOpen.text = getString(R.string.home_my_vip_btn_text_open)
            }
            it?.let {
                val progress = when {
                    // Progress is a whole percent, with the multiply done before the divide so
                    // integer division keeps precision: 512 used of 2048 gives 51200 / 2048 = 25.
                    // Zero or negative usage, or no capacity set (no quota), always shows 0.
                    it.useCapacity <= 0 || it.capacity <= 0 -> 0
                    else -> (it.useCapacity * 100 / it.capacity).toInt()
                }
                mBind.progressBar.setProgressDrawable(progress,R.drawable.progress_bar_cloud_space)

                val useSpace = byteToString(it.useCapacity)
                val capacity = byteToString(it.capacity)
                // Equal counts as full: 2048 used of 2048 takes this branch. With capacity 0 and
                // usage 0 the bar shows 0 while the text still takes the full branch.
                if(it.useCapacity >= it.capacity) {
                    if(it.isVip) {
                        // VIP and non-VIP users get different full-space strings, both rendered as
                        // HTML, while the normal case uses a plain string.
                        mBind.tvCLoudSpace.text = getStringForHtml(R.string.home_my_vip_cloud_space_is_full, useSpace, capacity)
                    }else {
                        mBind.tvCLoudSpace.text = getStringForHtml(R.string.home_my_cloud_space_is_full, useSpace, capacity)
                    }
                }else {
                    mBind.tvCLoudSpace.text = getString(R.string.home_my_cloud_space, useSpace, capacity)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Any tap while logged out goes to login, but only a tap on tvLogin reports MY_LOGIN.
        if (!isLogin()) {
            if (v?.id == R.id.tvLogin) {
                EventReport.MY_LOGIN.report()
            }
            navigation("app/login")
            return
        }

        when (v?.id) {
            R.id.tvLogin -> {
                navigation("app/login")
            }
            R.id.ivAvatar, R.id.tvNickName -> {
                navigation("app/my/userInfo")
                // v is non-null here because the when matched one of its ids.
                if (v.id == R.id.ivAvatar) {
                    EventReport.MY_HEAD.report()
                } else if (v.id == R.id.tvNickName) {
                    EventReport.MY_USERNAME.report()
                }
            }

            R.id.tvSchool, R.id.tvNotSchool -> {
                // The current school is passed as the starting text, and the listener saves
                // whatever text the user completes with through updateUserInfo.
                userInfoViewModel.chooseSchool(mViewModel.schoolName.get(), object : CommonEditTextActivity.OnCompleteListener {
                    override fun onComplete(text: String) {
                        userInfoViewModel.updateUserInfo(school = text)
                    }
                })
                EventReport.MY_SCHOOL.report()
            }
            R.id.tvGrade, R.id.tvNotGrade -> {
                // Same flow as school, with the chosen grade name saved as grade.
                userInfoViewModel.chooseGrade(mViewModel.gradeName.get(), object : ChooseGradeActivity.OnCompleteListener {
                    override fun onComplete(gradeName: String) {
                        userInfoViewModel.updateUserInfo(grade = gradeName)
                    }
                })
                EventReport.MY_GRADE.report()
            }
            R.id.tvLike -> {
                try {
                    // A market URI carrying this app's package name opens its store listing. If no
                    // activity can handle the URI, startActivity throws and the catch shows a
                    // toast.
                    val uri =
                        Uri.parse("market://details?id=" + requireContext().packageName) // 包名
                    val it = Intent(Intent.ACTION_VIEW, uri)
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(it)
                } catch (e: Exception) { // 手机未安装应用市场
                    showToast(R.string.not_install_app_store)
                    e.printStackTrace()
                }
                // Reported whether or not the store opened.
                EventReport.MY_EVALUATE.report()
            }
            R.id.tvFeedBack -> {
                //意见反馈
                navigation("app/my/feedback")
                EventReport.MY_OPINION.report()
            }
            R.id.tvService -> {
                //在线客服
                JumpUtils.onlineCustomerService(context)
            }
            R.id.tvHelp -> {
                //常见问题
                JumpUtils.commonProblem(context)
            }
            R.id.tvInvite -> {
            }
            R.id.tvOrder -> {
                //我的订单
                JumpUtils.orderList(context)
            }
            R.id.vipLayout, R.id.tvOpen -> {
                // The second argument is true when the user is not VIP or no user info has been
                // emitted yet.
                JumpUtils.memberArea(context, eventViewModel.userInfoEvent.value?.isVip != true)
            }
            R.id.tvQuestion -> {
                //关于我们
                navigation("app/my/aboutUs")
            }
            R.id.tvSet -> {
                //系统设置
                navigation("app/my/setup")
            }
            R.id.ivShare -> {
                //分享
                val thumb = ImageUtils.getBitmap(R.drawable.bg_app_share, 300, 300)
                val shareBitmap = ImageUtils.getBitmap(R.drawable.bg_app_share)
                ThirdSharePopup(
                    requireContext(), ThirdShareParam(
                        type = 3,
                        bitmap = shareBitmap,
                        thumbBitmap = thumb
                    )
                ).showPopupWindow()
                // Reported once the popup is shown, before the user picks any target.
                EventReport.MY_SHARE.report()
            }
        }
    }

}
