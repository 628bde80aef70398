/*
 * Shows the about screen: the app version, a store link for rating or updating, the agreement and
 * privacy documents, and a service hotline that can be dialled after a confirmation. Setup binds
 * every tappable row to the activity itself, so each tap lands in a single onClick whose when
 * branch picks the action by view id.
 */
package com.renvivo.app.ui.my.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.View.OnClickListener
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.ext.showToast
import com.renvivo.app.app.utils.UserPrivacyUtils
import com.renvivo.app.app.weight.popu.common.DialogPopup
import com.renvivo.app.databinding.ActivityMyAboutUsBinding
import com.renvivo.app.ui.my.vm.SetupViewModel
import com.renvivo.base.ext.util.setOnClick
import com.blankj.utilcode.util.AppUtils

class AboutUsActivity : BaseActivity<SetupViewModel, ActivityMyAboutUsBinding>(),
    OnClickListener {
    override fun initView(savedInstanceState: Bundle?) {
        mBind.run {
            titleBar.bar.setTitle(getString(R.string.about_us))
            // The version name is read from the installed package, so a build with version 1.2.0
            // shows V1.2.0.
            tvVersionName.text = "V" + AppUtils.getAppVersionName()
            // The activity is registered as the listener for all seven rows; a new row needs to be
            // added both here and as a branch in onClick, or its taps do nothing.
            setOnClick(
                this@AboutUsActivity,
                tvUpdate,
                tvLike,
                tvUserAgreement,
                tvPrivacyPolicySummary,
                tvUserPeivacy,
                tvUserBabyPeivacy,
                tvServiceHotline
            )
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Both rows open the same store listing, keyed by this app's package name.
            R.id.tvLike, R.id.tvUpdate -> {
                try {
                    var uri: Uri = Uri.parse("market://details?id=$packageName")
                    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                    // Starts the store in its own task rather than stacking it on top of this
                    // screen.
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(goToMarket)
                } catch (e: Exception) {
                    showToast(R.string.not_install_app_store)
                    e.printStackTrace()
                }
            }
            // The four document rows hand the opening of each page to UserPrivacyUtils.
            R.id.tvUserAgreement -> {
                UserPrivacyUtils.startAgreement()
            }
            R.id.tvPrivacyPolicySummary -> {
                UserPrivacyUtils.startPrivacyPolicy()
            }
            R.id.tvUserPeivacy -> {
                UserPrivacyUtils.startPrivacy()
            }
            R.id.tvUserBabyPeivacy -> {
                UserPrivacyUtils.startBabyPrivacy()
            }
            R.id.tvServiceHotline -> {
                // The number comes from the row's right-hand text, both for the prompt and for the
                // tel: URI, so the shown and the dialled number are the same; the dialer opens
                // only from the positive button.
                val dialog = DialogPopup(
                    this@AboutUsActivity,
                    getString(R.string.dialog_title),
                    String.format(
                        getString(R.string.tips_call_service_hotline),
                        mBind.tvServiceHotline.getRightString().toString()
                    ),
                    getString(R.string.dialog_ok),
                    getString(R.string.dialog_cancel),
                    onPositive = {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("tel:${mBind.tvServiceHotline.getRightString()}")
                        )
                    )
                })
                dialog.showPopupWindow()
            }
        }
    }
}
