package fenronia.sdk.api;

import android.content.Context;

import com.chuanglan.shanyan_sdk.utils.LogUtils;
import com.chuanglan.shanyan_sdk.utils.SimUtils;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.sdk.base.module.manager.SDKManager;
import com.unikuwei.mianmi.account.shield.UniAccountHelper;

import sdk.shanyan.core.listener.AuthCallback;
import sdk.shanyan.core.listener.InitCallback;
import sdk.shanyan.core.listener.LegacyCallback;
import sdk.shanyan.core.listener.PreLoginCallback;
import sdk.shanyan.core.listener.ResultCallback;
import sdk.shanyan.core.listener.TaskCallback;
import sdk.shanyan.core.listener.TokenCallback;
import sdk.shanyan.core.impl.SdkImplManager;
import sdk.shanyan.core.ui.UiConfig;

/**
 * FenroNia SDK 主单例类
 * Main singleton class for FenroNia SDK
 */
public class FenroNiaSdk {

    /**
     * 单例实例
     * Singleton instance
     */
    private volatile static FenroNiaSdk instance;

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private FenroNiaSdk() {

    }

    /**
     * 获取SDK单例实例，采用双重检查锁定模式
     * Get SDK singleton instance using double-checked locking pattern
     *
     * @return FenroNiaSdk实例 / FenroNiaSdk instance
     */
    public static FenroNiaSdk getInstance() {
        // The first check skips the lock once the instance exists. The second check, under the
        // lock, stops two threads that both saw null from creating two instances. The field is
        // volatile, so other threads never see a partly built object.
        if (null == instance) {
            synchronized (FenroNiaSdk.class) {
                if (null == instance) {
                    instance = new FenroNiaSdk();
                }
            }
        }
        return instance;
    }

    /**
     * 获取SIM卡信息
     * Get SIM card information
     *
     * @param context 上下文 / Context
     * @return SIM卡信息字符串 / SIM card information string
     */
    public String getSimInfo(Context context) {
        // Returns whatever SimUtils.getSimOperator produces for this context. The string is passed through
        // unchanged.
        return SimUtils.getSimOperator(context);
    }

    /**
     * 关闭SDK
     * Close SDK
     */
    public void close() {
        SdkImplManager.getInstance().close();
    }

    /**
     * 设置日志级别
     * Set log level
     *
     * @param logLevel 日志级别 / Log level
     */
    public void setLogLevel(int logLevel) {
        // This is a process-wide static setting, so it affects every caller rather than only this
        // instance.
        SdkSettings.logLevel = logLevel;
    }

    /**
     * 预登录
     * Pre-login
     *
     * @param timeout 超时时间 / Timeout duration
     * @param callback 预登录回调 / Pre-login callback
     */
    public void preLogin(int timeout, PreLoginCallback callback) {
        SdkImplManager.getInstance().preLogin(timeout, callback);
    }

    /**
     * 初始化SDK
     * Initialize SDK
     *
     * @param context 上下文 / Context
     * @param appId 应用ID / Application ID
     * @param callback 初始化回调 / Initialization callback
     */
    public void init(Context context, String appId, InitCallback callback) {
        // Passes 0 as the first argument; preInit passes 1 to the same method. The application
        // context is used so that an Activity passed in is not retained. A null context throws
        // here, before the manager is reached.
        SdkImplManager.getInstance().init(0, context.getApplicationContext(), appId, callback);
    }

    /**
     * 设置结果回调
     * Set result callback
     *
     * @param callback 结果回调 / Result callback
     */
    public void setResultCallback(ResultCallback callback) {
        SdkImplManager.getInstance().setResultCallback(callback);
    }

    /**
     * 设置旧版本回调
     * Set legacy callback
     *
     * @param callback 旧版本回调 / Legacy callback
     */
    @Deprecated
    public void setLegacyCallback(LegacyCallback callback) {
        SdkImplManager.getInstance().setLegacyCallback(callback);
    }

    /**
     * 设置任务回调
     * Set task callback
     *
     * @param callback 任务回调 / Task callback
     */
    public void setTaskCallback(TaskCallback callback) {
        SdkImplManager.getInstance().setTaskCallback(callback);
    }

    /**
     * 带回调的预登录
     * Pre-login with callback
     *
     * @param callback 预登录回调 / Pre-login callback
     */
    public void preLoginWithCallback(PreLoginCallback callback) {
        // Same path as preLogin, with a timeout of 0 passed through; how 0 is treated is decided
        // by the manager.
        SdkImplManager.getInstance().preLogin(0, callback);
    }

    /**
     * 设置UI配置
     * Set UI configuration
     *
     * @param config UI配置 / UI configuration
     */
    public void setUiConfig(UiConfig config) {
        // A single configuration goes in the third slot. Both orientation slots are passed as
        // null.
        SdkImplManager.getInstance().setUiConfigs(null, null, config);
    }

    /**
     * 设置竖屏和横屏UI配置，竖屏配置为空时只记录日志
     * Set portrait and landscape UI configurations; only logs when the portrait configuration is missing
     *
     * @param portraitConfig 竖屏UI配置 / Portrait UI configuration
     * @param landscapeConfig 横屏UI配置 / Landscape UI configuration
     */
    public void setPortraitAndLandscapeUi(UiConfig portraitConfig, UiConfig landscapeConfig) {
        // Without a portrait configuration nothing is stored; the call only writes a log line.
        if (portraitConfig == null) {
            LogUtils.d("UIFenroNiaTask", "shanPortraitYanUIConfig is not found");
        } else if (landscapeConfig == null) {
            // With only a portrait configuration, the landscape slot is sent as null.
            SdkImplManager.getInstance().setUiConfigs(portraitConfig, null, null);
        } else {
            // Both orientations are set together. The single-configuration slot is cleared to
            // null.
            SdkImplManager.getInstance().setUiConfigs(portraitConfig, landscapeConfig, null);
        }
    }

    /**
     * 设置SDK启用状态
     * Set SDK enabled state
     *
     * @param enabled 是否启用 / Whether to enable
     */
    public void setSdkEnabled(boolean enabled) {
        SdkImplManager.getInstance().setSdkEnabled(enabled);
    }

    /**
     * 请求运营商Token
     * Request carrier Token
     *
     * @param timeout 超时时间 / Timeout duration
     * @param tokenCallback Token回调 / Token callback
     * @param authCallback 认证回调 / Authentication callback
     */
    public void requestOperatorToken(boolean timeout, TokenCallback tokenCallback, AuthCallback authCallback) {
        SdkImplManager.getInstance().requestOperatorToken(timeout, tokenCallback, authCallback);
    }

    /**
     * 设置缓存启用状态
     * Set cache enabled state
     *
     * @param enabled 是否启用缓存 / Whether to enable cache
     */
    public void setCacheEnabled(boolean enabled) {
        SdkImplManager.getInstance().setCacheEnabled(enabled);
    }

    /**
     * 预初始化SDK
     * Pre-initialize SDK
     *
     * @param context 上下文 / Context
     * @param appId 应用ID / Application ID
     * @param callback 初始化回调 / Initialization callback
     */
    public void preInit(Context context, String appId, InitCallback callback) {
        // Same as init except for the leading 1, which selects the pre-initialization path.
        SdkImplManager.getInstance().init(1, context.getApplicationContext(), appId, callback);
    }

    /**
     * 设置SDK调试模式，同时打开或关闭各运营商SDK的调试日志
     * Set SDK debug mode, also enabling or disabling the debug logs of the carrier SDKs
     *
     * @param debug 是否开启调试 / Whether to enable debug
     */
    public void setDebugMode(boolean debug) {
        // Updates the SDK's own flag first, then pushes the same value to each carrier SDK. This
        // keeps their debug logging in step with this SDK.
        SdkSettings.debugEnabled = debug;
        SDKManager.setDebug(debug);
        UniAccountHelper.getInstance().setLogEnable(debug);
        AuthnHelper.setDebugMode(debug);
    }

    /**
     * 检查SDK是否准备就绪
     * Check if SDK is ready
     *
     * @return 是否准备就绪 / Whether ready
     */
    public boolean isReady() {
        return SdkImplManager.getInstance().isReady();
    }

    /**
     * 清理缓存数据
     * Clear cached data
     */
    public void clearCache() {
        SdkImplManager.getInstance().clearCache();
    }

    /**
     * 设置日志启用状态
     * Set logging enabled state
     *
     * @param enabled 是否启用日志 / Whether to enable logs
     */
    public void setLoggingEnabled(boolean enabled) {
        // Static setting read elsewhere. It is separate from logLevel and debugEnabled.
        SdkSettings.logEnabled = enabled;
    }

    /**
     * 重置SDK
     * Reset SDK
     */
    public void reset() {
        SdkImplManager.getInstance().reset();
    }

    /**
     * 设置旧版本模式
     * Set legacy mode
     *
     * @param legacy 是否使用旧版本 / Whether to use legacy version
     */
    @Deprecated
    public void setLegacyMode(boolean legacy) {
        SdkSettings.legacyMode = legacy;
    }
}
