/*
 * Hosts the home screen: a ViewPager2 with two fixed fragments driven by a bottom navigation bar,
 * a VIP recommendation overlay, and a camera shortcut. initView builds the pager and the overlay,
 * tags Sentry with the user, then handles any push or router payload from the launching intent.
 * onResume refreshes user info, and the userInfoEvent observer uses that result to show the VIP
 * overlay at most once. Clicks pass a login gate first; the camera button then checks cloud
 * capacity and camera permission before navigating, while the overlay's open button creates an
 * order. Back presses close the overlay before the two-press exit.
 */
package com.renvivo.app.ui.home.activity

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renvivo.app.R
import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.event.EventReport
import com.renvivo.app.app.eventViewModel
import com.renvivo.app.app.ext.getUserID
import com.renvivo.app.app.ext.getUserInfo
import com.renvivo.app.app.ext.isLogin
import com.renvivo.app.app.ext.isVip
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.ext.showToast
import com.renvivo.app.app.permission.PermissionScene
import com.renvivo.app.app.permission.RequestPermissionInterceptor
import com.renvivo.app.app.push.MyPushProcess
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.app.utils.VipPrivacyUtils
import com.renvivo.app.app.utils.getMmkvString
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.app.app.weight.popu.common.DialogPopup
import com.renvivo.app.app.weight.popu.pay.VipRecommendPopup
import com.renvivo.app.databinding.ActivityHomeBinding
import com.renvivo.app.ui.home.fragment.ErrorBookFragment
import com.renvivo.app.ui.home.vm.HomeViewModel
import com.renvivo.app.ui.my.fragment.MyFragment
import com.renvivo.base.ext.util.setOnClick
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.umeng.analytics.MobclickAgent
import io.sentry.Sentry
import io.sentry.protocol.User
import kotlin.system.exitProcess

class HomeActivity : BaseActivity<HomeViewModel, ActivityHomeBinding>(), View.OnClickListener {

    /**
     * Filled from the launching intent in handlePushMsg only while still null, so a value assigned
     * before initView takes precedence over the intent extra.
     */
    var pushExtras: String? = null
    var routerPath: String? = null
    /**
     * Replaced in initView; the pager adapter returns these same instances by position, so their
     * order must match the bottom-nav mapping of 0 to the error book and 1 to My.
     */
    var fragments = mutableListOf<Fragment>()

    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means no press
     * yet.
     */
    private var exitTime: Long = 0

    override fun initView(savedInstanceState: Bundle?) {
        // Loads subjects and grades through the shared app view model each time the home screen is
        // built.
        appViewModel.subjects()
        appViewModel.grades()
        fragments = mutableListOf(ErrorBookFragment(), MyFragment())
        mBind.apply {
            vipLayout.tvAgree.text = VipPrivacyUtils.getClickableHtml()
            vipLayout.tvAgree.movementMethod = LinkMovementMethod.getInstance()
            // A zero highlight color stops a tapped link in the agreement text from being drawn
            // over a highlight background.
            vipLayout.tvAgree.highlightColor = 0
            SpanUtils.with(vipLayout.tv4)
                .append(getString(R.string.home_vip_recommend_open_tips1))
                .append("\u00a542").setFontSize(19, true)
                .appendLine(getString(R.string.home_vip_recommend_open_tips2))
                .append(getString(R.string.home_vip_recommend_open_tips3))
                .create()
            // All four views route to onClick below, where the login check runs before any
            // per-view branch.
            setOnClick(clCamera, vipLayout.ivClose, vipLayout.rootView, vipLayout.tvOpen)
            vp.adapter = object : FragmentStateAdapter(this@HomeActivity) {
                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }

                override fun getItemCount(): Int {
                    return fragments.size
                }
            }
            // Keeping as many offscreen pages as there are fragments (2) leaves both pages alive,
            // and with swiping off, pages change only through the navigation bar or
            // homePageChange.
            vp.offscreenPageLimit = fragments.size
            vp.isUserInputEnabled = false
            bnv.enableAnimation(true)
            bnv.enableShiftingMode(false)
            bnv.enableItemShiftingMode(true)
            // Switches pages without animation and reports the tab event; returning true lets the
            // bar mark the tapped item as selected.
            bnv.setOnNavigationItemSelectedListener { item ->
                when (item.itemId) {
                    R.id.menuErrorBook -> {
                        vp.setCurrentItem(0, false)
                        EventReport.BOTTOMNAV_MIS.report()
                    }
                    R.id.menuMy -> {
                        vp.setCurrentItem(1, false)
                        EventReport.BOTTOMNAV_MY.report()
                    }
                }
                ALog.dToFile("HomeActivity", "bottomNavigation changed, title: ${item.title}, currentItem: ${vp.getCurrentItem()}")
                true
            }
            (bnv.getChildAt(0) as ViewGroup).let {
                arrayOf(
                    R.id.menuErrorBook,
                    R.id.menuMy
                ).forEachIndexed { index, i ->
                    if (it.childCount > index) {
                        it.getChildAt(index).findViewById<View?>(i)?.apply {
                            setOnLongClickListener {
                                return@setOnLongClickListener true
                            }
                        }
                    }
                }
            }
        }
        setSentryInfo()
        // Runs after the pager is built so a push or router jump starts from a ready home screen.
        handlePushMsg()
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume feeds userInfoEvent, which createObserver uses to decide on
        // the VIP overlay.
        appViewModel.getUserInfo()
    }

    /**
     * Only logs; handlePushMsg is not run again here, so extras in a later intent are not
     * dispatched.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        ALog.dToFile("HomeActivity", "onNewIntent(), intent: $intent")
    }

    private fun handlePushMsg() {
        if (pushExtras == null) {
            pushExtras = intent.getStringExtra("pushExtras")
        }
        if (routerPath == null) {
            routerPath = intent.getStringExtra("routerPath")
        }
        // Push extras win over a router path: when both exist only the push is handled, and
        // nothing happens if MyPushProcess.instance is null.
        if (pushExtras != null) {
            ALog.dToFile("HomeActivity", "主页收到离线推送消息:${pushExtras}")
            MyPushProcess.instance?.handlePush(this, pushExtras!!)
        } else if (routerPath != null) {
            JumpUtils.jump(this, routerPath!!)
        }
    }

    /**
     * Attaches the user id and the stored account name to Sentry so later error reports carry
     * them.
     */
    private fun setSentryInfo() {
        val user = User()
        user.id = getUserID()
        user.username = getMmkvString("account_name")
        Sentry.setUser(user)
    }

    override fun createObserver() {
        eventViewModel.userInfoEvent.observe(this) {
            // The overlay appears only for a logged-in non-VIP user and only on the first
            // user-info event, because the flag is set to true after every event whether or not
            // the overlay was shown.
            if (isLogin() && !isVip() && !mViewModel.isShowVipView.get()) {
                mBind.vipLayout.rootView.visibility = View.VISIBLE
            }
            mViewModel.isShowVipView.set(true)
        }
        appViewModel.homePageChange.observe(this) {
            // Null and out-of-range indices are ignored; with two fragments only 0 and 1 move the
            // pager, and the menu item at the same index is checked so the bar follows.
            if (it != null && it in fragments.indices) {
                mBind.vp.setCurrentItem(it, false)
                val itemIndex = if (it >= 2) {
                    it + 1
                } else {
                    it
                }
                if (mBind.bnv.menu.size() > itemIndex) {
                    val item = mBind.bnv.menu.getItem(itemIndex)
                    item?.isChecked = true
                }
            }
        }
        appViewModel.logoutEvent.observe(this) {
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // An open VIP overlay consumes the back press by hiding itself, so exiting takes further
        // presses.
        if (mBind.vipLayout.rootView.visibility == View.VISIBLE) {
            mBind.vipLayout.rootView.visibility = View.GONE
            return
        }
        // 双击返回键退出
        if (System.currentTimeMillis() - exitTime <= 2000) {
            MobclickAgent.onKillProcess(this)
            exitProcess(1)
        } else {
            ToastUtils.showShort(R.string.press_again_to_exit_the_program)
            exitTime = System.currentTimeMillis()
        }
    }

    override fun onClick(v: View?) {
        // Every click, including the overlay's close and open buttons, sends a logged-out user to
        // login and does nothing else.
        if (!isLogin()) {
            navigation("app/login")
            return
        }
        when (v?.id) {
            R.id.clCamera -> {
                // Blocks the camera when capacity is positive and used space has reached it, with
                // a VIP-specific toast; example: capacity 500 and useCapacity 500 show the toast
                // and return, while capacity 0 or missing user info skips the check.
                if (getUserInfo()?.let { userInfo ->
                        return@let if (userInfo.capacity > 0 && userInfo.useCapacity >= userInfo.capacity) {
                            if (userInfo.isVip) {
                                showToast(R.string.home_my_vip_cloud_space_is_full_toast)
                            } else {
                                showToast(R.string.home_my_cloud_space_is_full_toast)
                            }
                            true
                        } else {
                            false
                        }
                    } == true) {
                    return
                }
                // Granting navigates to the shot screen; denying opens a dialog whose positive
                // action opens the system permission page for the denied permissions.
                XXPermissions.with(this)
                    .permission(Permission.CAMERA)
                    .interceptor(RequestPermissionInterceptor(PermissionScene.CAMERA))
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                            navigation("app/wrongshot")
                        }

                        override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                            DialogPopup(
                                this@HomeActivity,
                                getString(R.string.permission_camera_denied),
                                getString(R.string.permission_camera_denied_do_not_ask_again),
                                onPositive = {
                                    XXPermissions.startPermissionActivity(this@HomeActivity, permissions)
                                }
                            ).showPopupWindow()
                        }
                    })
                // Reported as soon as the request starts, whatever the permission outcome.
                EventReport.MISTAKES_PHOTOGRAPH.report()
            }
            R.id.ivClose -> {
                mBind.vipLayout.rootView.visibility = View.GONE
            }
            R.id.tvOpen -> {
                // With agreement unchecked, the popup's confirm callback ticks the box before
                // creating the order, so ordering never proceeds with the box unchecked.
                if (!mBind.vipLayout.cbAgree.isChecked) {
                    VipRecommendPopup(this) {
                        mBind.vipLayout.cbAgree.isChecked = true
                        createOrder()
                    }.showPopupWindow()
                    return
                }
                createOrder()
            }
        }
    }

    private fun createOrder() {
        // Hides the overlay only when the view model reports success; on failure it stays visible
        // for another try.
        mViewModel.createOrder(this) {
            if (it) {
                mBind.vipLayout.rootView.visibility = View.GONE
            }
        }
    }

}
