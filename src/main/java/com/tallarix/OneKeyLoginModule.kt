/*
 * Exposes a phone-number one-key login to React Native JavaScript through a third-party login SDK.
 * login installs a dialog-style UiConfig built by getConfig and then starts the token and auth
 * flow. preGetPhonenumber runs the SDK pre-login step. Each SDK result is passed through
 * getResult, which turns a JSON payload into a bridge map for success codes, or into a fixed
 * message for known error codes. The JavaScript callback then receives the result code and that
 * data.
 */
package com.tallarix

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.changqi.tallarix.R
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tallarix.fly.DensityUtil
import fenronia.sdk.api.FenroNiaSdk
import sdk.shanyan.core.listener.AuthCallback
import sdk.shanyan.core.listener.PreLoginCallback
import sdk.shanyan.core.listener.TokenCallback
import sdk.shanyan.core.ui.UiConfig

class OneKeyLoginModule(var mContext: ReactApplicationContext):ReactContextBaseJavaModule(mContext) {

    /**
     * Builds the login dialog's look on each call, so every login gets new views and drawables.
     * The dialog width is screen width minus 60 and the auth button width is screen width minus
     * 120. For example, a screen width of 360 gives a 300-wide dialog and a 240-wide button. Only
     * the welcome text is attached as a custom view.
     */
    private fun getConfig(): UiConfig? {
        var button = Button(mContext)
        // The drawable is found by name at runtime instead of through R, so the name must exist in
        // this package's drawable resources.
        button.setBackgroundResource(mContext.getResources().getIdentifier("close_black", "drawable", mContext.getPackageName()))
        val mLayoutBtnParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        mLayoutBtnParams.setMargins(0, DensityUtil.dp2px(mContext,10), DensityUtil.dp2px(mContext,10), 0)
        mLayoutBtnParams.width = DensityUtil.dp2px(mContext,15)
        mLayoutBtnParams.height = DensityUtil.dp2px(mContext,15)
        // ALIGN_PARENT_RIGHT pins the close button to the top-right corner. Its right and top
        // margins are 10dp and its size is 15dp square.
        mLayoutBtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        button.setLayoutParams(mLayoutBtnParams)
        //应用icon
        var resId = mContext.getResources().getIdentifier("ic_launcher", "mipmap", mContext.getPackageName())
        val bgBitmap: Drawable = mContext.getResources().getDrawable(R.drawable.sysdk_login_bg)
        val bitmap: Drawable = mContext.getResources().getDrawable(android.R.drawable.ic_dialog_dialer)
        val delete: Drawable = mContext.getResources().getDrawable(resId)
        val drawable_normal: Drawable = mContext.getResources().getDrawable(R.drawable.login_btn_bg)
        val imgUncheck: Drawable = mContext.getResources().getDrawable(R.drawable.umcsdk_uncheck_image)
        val imgCheck: Drawable = mContext.getResources().getDrawable(R.drawable.umcsdk_check_image)

        val languageDrawable: Drawable = mContext.getResources().getDrawable(R.drawable.fenronia_demo_return_bg)
        val authDrawable: Drawable = mContext.getResources().getDrawable(R.drawable.fenronia_demo_auth_bt_cus_e)

        val dialogDrawable: Drawable = mContext.getResources().getDrawable(R.drawable.fenronia_demo_dialog_bg_one)
        val checkDrawable: Drawable = mContext.getResources().getDrawable(R.drawable.fenronia_demo_check_cus)
        val uncheckDrawable: Drawable = mContext.getResources().getDrawable(R.drawable.fenronia_demo_uncheck_cus)
        // The welcome label is bold 16sp text, centred horizontally with zero margins.
        val welcomeText = TextView(mContext)
        welcomeText.text = "欢迎使用"
        welcomeText.setTextColor(0xFF3A404C.toInt())
        welcomeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        welcomeText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        val welcomeTextParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        welcomeTextParams.setMargins(0, 0, 0, 0)
        welcomeTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        welcomeText.layoutParams = welcomeTextParams
        val otherLoginText = TextView(mContext)
        otherLoginText.text = "其他方式登录"
        var otherLoginTextParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        otherLoginTextParams.setMargins(0, DensityUtil.dp2px(mContext, 200), 0, 0)
        otherLoginTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        otherLoginText.setLayoutParams(otherLoginTextParams)
        otherLoginText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.toFloat())

        // The builder chain sets the dialog theme, background, return image, logo, auth button
        // text and background, and link colours. build() returns the config handed to the SDK in
        // login.
        val uiConfig: UiConfig? = UiConfig.builder()
                .setDialogTheme(true, DensityUtil.getScreenWidth(mContext, true) - 60, 350, 0, 0, false)
                .setDialogBackground(dialogDrawable)
                .setNavText("")
                .setNavReturnImage(languageDrawable)
                .srs(25)
                .eme(true)
                .ifb(15)
                .nyt(15)
                .addCustomView(welcomeText, false, false, null)
                .setLogoImage(delete)
                .wbj(108)
                .kmp(45)
                .mdu(65)
                .wft(true)
                .csj(50)
                .wbj(true)
                .xls(25)
                .v(90)
                .x(13)
                .a(true)
                .zqr(130)
                .setAuthButtonWidth(DensityUtil.getScreenWidth(mContext, true) - 120)
                .setAuthButtonText("本机号码一键登录")
                .wvp(18)
                .setAuthButtonBackground(authDrawable)
                .tql(20, 20)
                .j(20)
                .n(0)
                .jxz("", "", "", "", "")
                .ykc(0, 0)
                .i(20)
                .mvp(true)
                .m(12)
                .scw(false)
                .hee(true)
                .setLinkColors(Color.parseColor("#919095"), Color.parseColor("#628ECD"))
                .build()
        return uiConfig
    }

    /**
     * Always returns a map with the single key "data". For codes 1000 and 2000 it holds a React
     * WritableMap; for every other code it holds a String.
     */
    private fun getResult(code: Int, result: String): Map<String,Any> {
        var text = result
        var map = HashMap<String,Any>()
        when (code) {
            1000 -> {
                // The result must be a JSON object. Malformed JSON or a non-object payload throws
                // from here, inside the SDK callback.
                val jsonObject = JsonParser().parse(text) as JsonObject
                val bundle = Bundle()
                for ((key, value) in jsonObject.entrySet()) {
                    // Each value is stored as its JSON text with every double quote removed. So
                    // {"token":"abc","n":5} becomes token=abc and n=5, and a nested object keeps
                    // its braces but loses its inner quotes.
                    bundle.putString(key,value.toString().replace("\"",""))
                }
                println("bundle:"+bundle.get("telecom"))
                // Arguments.fromBundle turns the flat string bundle into a WritableMap that can
                // cross the bridge to JavaScript.
                var rbundle = Arguments.fromBundle(bundle)
                map["data"] = rbundle
                return map
            }
            2000 -> {
                val jsonObject = JsonParser().parse(text) as JsonObject
                val bundle = Bundle()
                for ((key, value) in jsonObject.entrySet()) {
                    bundle.putString(key,value.toString().replace("\"",""))
                }
                println("bundle:"+bundle.get("telecom"))
                var rbundle = Arguments.fromBundle(bundle)
                map["data"] = rbundle
                return map
            }
            // For known failure codes the SDK's raw result text is replaced by a fixed Chinese
            // message.
            1011 -> text = "取消免密登录"
            1003 -> text = "一键登录获取token失败"
            1014 -> text = "SDK内部异常"
            1031 -> text = "请求过于频繁"
            1016 -> text = "APPID为空"
            1017 -> text = "APPKEY为空"
            1023 -> text = "预初始化失败"
            2020 -> text = "非三大运营商"
            1001 -> text = "运营商通道关闭"
            1002 -> text = "运营商信息获取失败"
            1007 -> text = "网络请求失败"
            1008 -> text = "未开启网络"
            1009 -> text = "未检测到SIM卡"
            1025 -> text = "非联通号段（目前联通号段 46001 46006 46009）"
            1021 -> text = "运营商信息获取失败（accessToken失效）"
            2001 -> text = "传入的手机号为空"
            2003 -> text = "本机号校验失败"
            1019 -> text = "其他错误"
            1020 -> text = "非三大运营商，无法使用一键登录功能"
            else -> text = ""
        }
        map["data"] = text
        return map
    }

    @ReactMethod
    fun login(callback: Callback) {
        // The UI config must be set before requestOperatorToken so the SDK's auth dialog uses this
        // layout.
        FenroNiaSdk.getInstance().setUiConfig(getConfig())
        FenroNiaSdk.getInstance().requestOperatorToken(true,
                object : TokenCallback {
                    override fun onResult(code: Int, result: String) {
                        // Code 1000 is skipped here because a successful token step is followed by
                        // the auth step, which reports to JavaScript.
                        if(code != 1000){
                            getResult(code,result)
                        }
                    }
                },
                object : AuthCallback {
                    override fun onResult(code: Int, result: String) {
                        // The JavaScript callback receives (code, data), where data is a map on
                        // success and a message string otherwise. A React Native Callback may be
                        // invoked only once, so it must be reached once per login call.
                        val map = getResult(code, result)
                        val params = map["data"]
                        callback.invoke(code,params)
                    }
                })
    }
    @ReactMethod
    fun preGetPhonenumber(callback: Callback){
        // Pre-login gets the number ahead of login. Its result goes through the same getResult
        // mapping, and the raw result is also printed to stdout.
        FenroNiaSdk.getInstance().preLoginWithCallback(
                object : PreLoginCallback {
                    override fun onResult(code: Int, result: String) {
                        println("result:"+result)
                        var map = getResult(code, result)
                        var params = map["data"]
                        callback.invoke(code,params)
                    }
                })
    }

    /**
     * JavaScript looks up the module under this exact string in NativeModules.
     */
    override fun getName():String {
        return "OneKeyLoginModule"
    }
}
