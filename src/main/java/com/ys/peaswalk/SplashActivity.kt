/*
 * Runs the launch screen. onCreateNew sets up the privacy-agreement dialog, records the launch and
 * shows the splash progress bar. When the base class calls jumpToMain, the screen picks the main
 * route from Constants.DYNC_REVIEW_STATE, opens MainActivity and finishes itself. The dialog
 * callback keeps the agreement flags in the FKUtils preferences. It also sends the OAID device
 * report once through report(). Each state-saving and stop hook calls noteStateNotSaved on the
 * fragment manager.
 */
package com.ys.peaswalk

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.PersistableBundle

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.fragment.app.FragmentManagerHelper

import app.MyApplication

import com.alibaba.android.arouter.launcher.ARouter
import com.android.sdk.oun.LauncherPermission
import com.android.sdk.oun.PermissionEntity
import com.android.sdk.oun.PrivacyDialog
import com.android.sdk.oun.SplashProgress
import com.android.sdk.oun.component.HLBaseActivity
import com.android.sdk.privacy.impl.PolicyCallback
import com.yl.lib.sentry.hook.PrivacySentry
import com.zm.common.Kue
import com.zm.common.utils.FKUtils
import com.zm.common.utils.LogUtils

import component.DiscolorationTextView

import configs.Constants
import configs.H5
import configs.APP_MAIN
import configs.getHttp

import datareport.EventReporter
import datareport.ReportUtils

import device.oaid.OaidHelper

import enum_.AliveType

import utils.AliveHelper
import utils.ResourceUtils

/**
 * onCreateNew and jumpToMain are hooks of HLBaseActivity, so the base class decides when each one
 * runs.
 */
class SplashActivity : HLBaseActivity() {

    /**
     * Sets the splash progress drawable and a duration of 3000, then shows the progress bar.
     */
    private fun setupSplashScreen() {
        val config = SplashProgress.Config()
        config.setProgressDrawable(R.drawable.progressbar_splash)
        
        SplashProgress.setDuration(3000)
        SplashProgress.show(config)
    }
    
    /**
     * Both onCreateNew and onNewIntent call this, so each new intent also records a launch. The
     * "l" event is sent only when Constants.TYPE is -1. The intent argument is not read.
     */
    private fun handleIntent(intent: Intent) {
        if (Constants.TYPE == -1) {
            EventReporter.reportValues("l", listOf("1"))
        }
        AliveHelper.record(AliveType.LAUNCH)
        ReportUtils.reportLaunch(this@SplashActivity)
    }
    
    /**
     * Reports the splash pass and sets IS_PASS_SPLASH before choosing a route. currentIsNormalPage
     * is worked out after APP_MAIN is assigned. In the non-review branch it is "/app/index", so
     * the flag is true. In the review branch it is "/module_king/index", so the flag is false.
     * finish() takes the splash out of the back stack.
     */
    private fun checkReviewAndJump() {
        LogUtils.debug("LAUNCHER","jumpPage是否是审核版"+Constants.DYNC_REVIEW_STATE)
        ReportUtils.reportSplashPass()
        Constants.IS_PASS_SPLASH = true
        if (!Constants.DYNC_REVIEW_STATE){
            APP_MAIN = "/app/index"
            // In the non-review branch, MainActivity starts only inside this callback, after the
            // READ_PHONE_STATE request has run its course.
            LauncherPermission.requestPermissions(this, listOf(PermissionEntity(
                "android.permission.READ_PHONE_STATE",
                "设备权限使用说明",
                "为了保证数据准确性及您的账号安全，需要您授权。"
            ))){
                Constants.currentIsNormalPage = APP_MAIN == "/app/index"
                val intent = Intent(this@SplashActivity, MainActivity::class.java)
                startActivity(intent)
                finish()
            }
        } else {
            APP_MAIN = "/module_king/index"
            Constants.currentIsNormalPage = APP_MAIN == "/app/index"
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        }
    }
    
    private fun showUserAgreement() {
        PrivacyDialog.setCallback(object : PolicyCallback() {
            // Holds the distinct scene names seen by this one callback object. A new callback from
            // showUserAgreement starts with an empty list.
            var scenes: MutableList<String> = mutableListOf()
            
            // The "lcf" event is sent on every call, duplicates included. The flag write and
            // report() happen only for the first new scene. For example, onShow, onRefuse, onShow
            // gives three events but one report.
            fun recordScene(scene: String) {
                EventReporter.reportValue("lcf", scene)
                if (!scenes.contains(scene)) {
                    scenes.add(scene)
                    // Only the first scene added writes the flag and sends the report.
                    if (scenes.size == 1) {
                        FKUtils.getFksp(Kue.kue).edit {
                            putBoolean("is_user_protocol_click", true)
                        }
                        this@SplashActivity.report()
                    }
                }
            }
            
            // Writes sp_user_disagree as true here, while onCancel writes it as false, and both
            // then defer to the base callback.
            override fun onResult(canOpenApp: Boolean) {
                FKUtils.getFksp(Kue.kue).edit {
                    putBoolean("sp_user_disagree", true)
                }
                super.onResult(canOpenApp)
            }
            
            // onShow and onRefuse both open the same route. Only the URL changes with the review
            // state: the user agreement here, the privacy policy in onRefuse.
            override fun onShow() {
                recordScene("c_1")
                if (Constants.DYNC_REVIEW_STATE) {
                    ARouter.getInstance().build("/module_mine/index/secrets_hw")
                        .withString("url", H5.HW_USER_AGREEMENT)
                        .navigation()
                } else {
                    ARouter.getInstance().build("/module_mine/index/secrets_hw")
                        .withString("url", H5.USER_AGREEMENT)
                        .navigation()
                }
            }
            
            override fun onCancel() {
                FKUtils.getFksp(Kue.kue).edit {
                    putBoolean("sp_user_disagree", false)
                }
                PrivacySentry.Privacy.hwxswfHcRk0Ig()
                super.onCancel()
            }
            
            override fun onRefuse() {
                recordScene("c_2")
                if (Constants.DYNC_REVIEW_STATE) {
                    ARouter.getInstance().build("/module_mine/index/secrets_hw")
                        .withString("url", H5.HW_PRIVACE_POLICY)
                        .navigation()
                } else {
                    ARouter.getInstance().build("/module_mine/index/secrets_hw")
                        .withString("url", H5.PRIVACE_POLICY)
                        .navigation()
                }
            }
        })
        // The layout is found by name at run time and inflated without a parent. Only its
        // root_view child is handed to PrivacyDialog.
        val rootView = layoutInflater.inflate(
            ResourceUtils.getLayoutId(baseContext, "dialog_user_agreement_new"),
            null
        )
        val dialogView = rootView.findViewById<ConstraintLayout>(
            ResourceUtils.getViewId(baseContext, "root_view")
        )
        
        // The welcome text puts the app name in front, and both bracketed titles are highlighted
        // in #00C2FE.
        rootView.findViewById<DiscolorationTextView>(R.id.tv_private_content)
            .setHighlightText(
                "欢迎来到${getString(R.string.app_name)}！${getString(R.string.user_private_content)}",
                "《用户协议》",
                "《隐私政策》",
                Color.parseColor("#00C2FE")
            )
        
        // Switches on the custom layout, then supplies the view built above as its content.
        PrivacyDialog.setUseCustomLayout(true)
        PrivacyDialog.setContentLayout(dialogView)
    }
    
    override fun jumpToMain() {
        checkReviewAndJump()
    }

    override fun onCreateNew(savedInstanceState: Bundle?) {
        showUserAgreement()
        handleIntent(intent)
        setupSplashScreen()
    }

    /**
     * A null intent is skipped, so no launch is recorded for it.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            handleIntent(intent)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        LogUtils.tag("1BaseActivity").i("onSaveInstanceState")
        // Keep the fragment manager usable for transactions after state is saved
        FragmentManagerHelper.noteStateNotSaved(supportFragmentManager)
    }
    
    /**
     * Makes the same call after stopping, so the state is also marked not saved at this point.
     */
    override fun onStop() {
        super.onStop()
        LogUtils.tag("1BaseActivity").i("onStop")
        FragmentManagerHelper.noteStateNotSaved(supportFragmentManager)
    }

    /**
     * Posts the device OAID to "video/device/report" with synch set to false. The then block is
     * empty, so the response is ignored. recordScene calls this once per callback.
     */
    fun report() {
        getHttp(Kue.kue).post {
            this.url = "video/device/report"
            this.synch = false
            this.data = mapOf(
                "oaid" to OaidHelper.getOaid(MyApplication.getContext())
            )
            this.then {
            }
        }
    }

    /**
     * The persistable-state overload makes the same noteStateNotSaved call as the single-bundle
     * version.
     */
    override fun onSaveInstanceState(outState: Bundle?, outPersistentState: PersistableBundle?) {
        super.onSaveInstanceState(outState, outPersistentState)
        FragmentManagerHelper.noteStateNotSaved(supportFragmentManager)
    }
}
