/*
 * Holds the app's settings, read from XML elements named by the XStreamAlias annotations, plus
 * values derived from them at startup. Fields marked XStreamOmitField are not read from the file;
 * init fills them in or the app sets them at runtime. One shared instance is used: getInstance
 * creates it and loads the layout config, or setInstance installs a prepared object. init must run
 * after an instance exists. It cleans up the bottom and left menus, then fills in alpha strings,
 * colors, the JS icon map, cache time and replace rules, and turns off features whose keys or
 * resources are empty.
 */
package com.obdara.app.config;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.obdara.app.MainApplication;
import com.obdara.app.db.entity.IpRecord;
import com.obdara.app.modes.GuideImages;
import com.obdara.app.replace.ReplaceConfig;
import com.obdara.app.uiconfig.LayoutItem;
import com.obdara.app.uiconfig.LayoutConfig;
import com.obdara.app.uiconfig.ExtraConfig;
import com.obdara.app.uiconfig.ExtraConfigLoader;
import com.obdara.app.uiconfig.LayoutConfigLoader;
import com.obdara.app.utils.ImageUtils;
import com.obdara.app.utils.PrefsUtils;
import com.obdara.app.utils.JsonUtils;
import com.google.gson.JsonSyntaxException;
import com.kuaipintuan.business.R;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用配置类，负责加载和管理应用的配置信息
 * 包括基础配置、布局配置和额外配置
 */
@XStreamAlias("config")
public class AppConfig {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built object.
     */
    @XStreamOmitField
    private static volatile AppConfig instance; // 单例实例

    // 以下字段通过 @XStreamAlias 注解映射配置文件中对应标签的值

    @XStreamAlias("load_animation")
    public String loadAnimation; // 加载动画类型

    @XStreamAlias("is_login")
    public boolean login; // 是否需要登录

    @XStreamAlias("is_adve")
    public boolean adve; // 是否显示广告

    @XStreamAlias("is_qrcode")
    public boolean qrCode; // 是否支持二维码扫描

    @XStreamAlias("qrCallbackType")
    public String qrCallbackType; // 二维码回调类型

    @XStreamAlias("is_imei")
    public boolean imei; // 是否获取IMEI

    @XStreamAlias("is_ssid")
    public boolean ssid; // 是否获取SSID

    @XStreamAlias("isFree")
    public boolean free; // 是否为免费版本

    @XStreamAlias("is_tag_push")
    public boolean tagPush; // 是否支持标签推送

    @XStreamAlias("is_push_message")
    public boolean pushMessage; // 是否支持推送消息

    @XStreamAlias("is_location")
    public boolean location; // 是否需要定位

    @XStreamAlias("is_pay")
    public boolean pay; // 是否支持支付

    /**
     * init may set this to false when no valid left menu item is left after filtering.
     */
    @XStreamAlias("is_left_menu")
    public boolean leftMenu; // 是否显示左侧菜单

    @XStreamAlias("is_left_menu_top_image")
    public boolean leftMenuTopImage; // 左侧菜单是否显示顶部图片

    @XStreamAlias("is_left_menu_top_image_circle")
    public boolean leftMenuTopImageCircle; // 左侧菜单顶部图片是否为圆形

    @XStreamAlias("left_menu_type")
    public String leftMenuType; // 左侧菜单类型

    /**
     * Resolved to a drawable id in applyColors and stored in leftBgImageId.
     */
    @XStreamAlias("LeftBGImage")
    public String leftBgImage; // 左侧菜单背景图片

    @XStreamAlias("AboutSlideLength")
    public int aboutSlideLength; // 关于页面滑动长度

    @XStreamAlias("is_share")
    public boolean share; // 是否支持分享

    @XStreamAlias("isShareByPlatform")
    public boolean shareByPlatform; // 是否按平台分享

    /**
     * init forces this to false when either the shareinstall_appkey or the shareinstall_scheme
     * string resource is empty, whatever the config says.
     */
    @XStreamAlias("isShareInstall")
    public boolean shareInstall; // 是否启用分享安装

    @XStreamAlias("appoint_browser")
    public String appointBrowser; // 指定浏览器

    /**
     * ensureDefaultItem sets this to false when the bottom menu has no valid items, so callers
     * must read it after init.
     */
    @XStreamAlias("is_bottom_menu")
    public boolean bottomMenu; // 是否显示底部菜单

    @XStreamAlias("is_swipe")
    public String swipe; // 滑动配置

    @XStreamAlias("is_loading")
    public boolean loading; // 是否显示加载动画

    @XStreamAlias("is_timeout")
    public boolean timeout; // 是否显示超时界面

    @XStreamAlias("is_Refresh")
    public boolean refresh; // 是否支持下拉刷新

    @XStreamAlias("clear_load_animation")
    public String clearLoadAnimation; // 清除加载动画类型

    @XStreamAlias("is_browser")
    public boolean browser; // 是否用浏览器打开

    @XStreamAlias("x5InstallFinishDialog")
    public boolean x5InstallFinishDialog; // 是否显示x5内核下载完成弹窗

    /**
     * Parsed as a long by parseCacheTime, and only when clearCache is true.
     */
    @XStreamAlias("CacheTime")
    public String cacheTime; // 缓存时间

    @XStreamAlias("CacheLimitSize")
    public int cacheLimitSize = 100; // 缓存大小限制，默认100

    @XStreamAlias("jsControlRefresh")
    public boolean jsControlRefresh; // 是否允许JavaScript控制下拉刷新

    @XStreamAlias("jsButtonMethod")
    public String jsButtonMethod; // JS按钮方法配置

    @XStreamAlias("exit_type")
    public String exitType; // 退出类型

    @XStreamAlias("exit_mode")
    public String exitMode; // 退出模式

    /**
     * Gates applyColors: navColor and navTextColor are parsed only when this is true.
     */
    @XStreamAlias("is_nav")
    public boolean nav; // 是否显示导航栏

    @XStreamAlias("nav_color")
    public String navColor; // 导航栏颜色

    @XStreamAlias("nav_text_color")
    public String navTextColor; // 导航栏文字颜色

    @XStreamAlias("isNavTitle")
    public boolean navTitle = true; // 是否显示导航栏标题

    @XStreamOmitField
    public String titleText = ""; // 标题文本

    @XStreamAlias("title_text_size")
    public String titleTextSize; // 标题文字大小

    @XStreamAlias("open_new_window")
    public boolean openNewWindow; // 是否在新窗口打开

    @XStreamAlias("isFloatBt")
    public boolean floatBt; // 是否显示浮动按钮

    @XStreamAlias("floatBtLocation")
    public String floatBtLocation; // 浮动按钮位置

    @XStreamAlias("is_portrait")
    public boolean portrait; // 是否竖屏

    @XStreamAlias("is_clear_cache")
    public boolean clearCache; // 是否清除缓存

    @XStreamAlias("back_key_func")
    public int backKeyFunc; // 返回键功能

    @XStreamAlias("isTodayOpenNumber")
    public boolean todayOpen; // 是否启用今日打开次数

    @XStreamAlias("todayOpenNumber")
    public int todayOpenNumber; // 今日打开次数

    @XStreamAlias("is_exit_dialog")
    public boolean exitDialog; // 是否显示退出对话框

    @XStreamAlias("isLongClick")
    public boolean longClick; // 是否支持长按

    @XStreamAlias("longClickSaveImage")
    public boolean longClickSaveImage; // 长按保存图片

    @XStreamAlias("longClickCopyUrl")
    public boolean longClickCopyUrl; // 长按复制链接

    @XStreamAlias("longClickCopyImageUrl")
    public boolean longClickCopyImageUrl; // 长按复制图片链接

    @XStreamAlias("downloadOpenFileDialog")
    public boolean downloadOpenFileDialog; // 下载后是否弹出打开文件对话框

    @XStreamAlias("NavigationBarColor")
    public String navigationBarColor; // 导航栏颜色

    @XStreamAlias("stateBarTextColor")
    public int stateBarTextColor; // 状态栏文字颜色

    @XStreamOmitField
    public int statusBarColorValue; // 状态栏颜色值

    /**
     * Parsed by applyColors whether or not nav is enabled, so it must hold a color string that
     * Color.parseColor accepts.
     */
    @XStreamAlias("StatusBarColor")
    public String statusBarColor; // 状态栏颜色

    /**
     * Raw value; init passes it through PrefsUtils.parseAlpha and stores the result in
     * navBarAlphaValue.
     */
    @XStreamAlias("NavBarAlpha")
    public String navBarAlpha; // 导航栏透明度

    @XStreamAlias("TabbarAlpha")
    public String tabbarAlpha; // 标签栏透明度

    @XStreamAlias("NavigationBarButtonColor")
    public int navigationBarButtonColor; // 导航栏按钮颜色

    @XStreamAlias("LeftBtn")
    public String leftBtn; // 左侧按钮

    @XStreamAlias("RightBtn")
    public String rightBtn; // 右侧按钮

    @XStreamAlias("NavBarLeftBtnFunction")
    public String navBarLeftBtnFunction; // 导航栏左侧按钮功能

    @XStreamAlias("NavBarRightBtnFunction")
    public String navBarRightBtnFunction; // 导航栏右侧按钮功能

    @XStreamAlias("TabBarLineColor")
    public String tabBarLineColor; // 标签栏线条颜色

    @XStreamAlias("NavBarLineColor")
    public String navBarLineColor; // 导航栏线条颜色

    @XStreamAlias("navBackgroundImage")
    public String navBackgroundImage; // 导航栏背景图片

    @XStreamAlias("tabBackgroundImage")
    public String tabBackgroundImage; // 标签栏背景图片

    @XStreamAlias("navBackgroundType")
    public int navBackgroundType; // 导航栏背景类型

    @XStreamAlias("tabBackgroundType")
    public int tabBackgroundType; // 标签栏背景类型

    @XStreamAlias("nav_back_icon")
    public String navBackIcon; // 导航栏返回图标

    @XStreamAlias("controlHidenNavBar")
    public String controlHidenNavBar; // 控制隐藏导航栏

    @XStreamAlias("controlHidenTabBar")
    public String controlHidenTabBar; // 控制隐藏标签栏

    @XStreamAlias("nativeMainNavLeftImg")
    public String nativeMainNavLeftImg; // 主导航栏左侧图片

    @XStreamAlias("nativeMainNavLeftFuntion")
    public String nativeMainNavLeftFunction; // 主导航栏左侧功能

    @XStreamAlias("nativeMainNavRightImg")
    public String nativeMainNavRightImg; // 主导航栏右侧图片

    @XStreamAlias("nativeMainNavRightFuntion")
    public String nativeMainNavRightFunction; // 主导航栏右侧功能

    @XStreamAlias("isNativeMainNav")
    public boolean nativeMainNav; // 是否使用原生主导航栏

    @XStreamAlias("nativeMainNavColor")
    public String nativeMainNavColor; // 原生主导航栏颜色

    @XStreamAlias("nativeListNavColor")
    public String nativeListNavColor; // 原生列表导航栏颜色

    @XStreamAlias("nativeMemberNavColor")
    public String nativeMemberNavColor; // 原生用户导航栏颜色

    @XStreamAlias("isNativeListNav")
    public boolean nativeListNav; // 是否使用原生列表导航栏

    @XStreamAlias("nativeListNavLeftImg")
    public String nativeListNavLeftImg; // 列表导航栏左侧图片

    @XStreamAlias("nativeListNavLeftFuntion")
    public String nativeListNavLeftFunction; // 列表导航栏左侧功能

    @XStreamAlias("nativeListNavRightImg")
    public String nativeListNavRightImg; // 列表导航栏右侧图片

    @XStreamAlias("nativeListNavRightFuntion")
    public String nativeListNavRightFunction; // 列表导航栏右侧功能

    @XStreamAlias("isNativeMemberNav")
    public boolean nativeMemberNav; // 是否使用原生用户导航栏

    @XStreamAlias("nativeMemberNavLeftImg")
    public String nativeMemberNavLeftImg; // 用户导航栏左侧图片

    @XStreamAlias("nativeMemberNavLeftFuntion")
    public String nativeMemberNavLeftFunction; // 用户导航栏左侧功能

    @XStreamAlias("nativeMemberNavRightImg")
    public String nativeMemberNavRightImg; // 用户导航栏右侧图片

    @XStreamAlias("nativeMemberNavRightFuntion")
    public String nativeMemberNavRightFunction; // 用户导航栏右侧功能

    @XStreamAlias("is_copyrightBtn")
    public boolean copyrightBtn; // 是否显示版权按钮

    @XStreamAlias("userAgentType")
    public String userAgentType; // 用户代理类型

    @XStreamAlias("webType")
    public String webType; // Web类型

    @XStreamAlias("CustomUA")
    public String customUa; // 自定义用户代理

    @XStreamAlias("openRememberWindow")
    public boolean openRememberWindow; // 是否记住窗口状态

    @XStreamAlias("enterType")
    public String enterType; // 进入类型

    @XStreamAlias("start_page_time")
    public String startPageTime; // 启动页时间

    @XStreamAlias("apiNewWind")
    public boolean apiNewWind; // 是否使用新窗口API

    @XStreamAlias("is_js_LeftMenu")
    public boolean jsLeftMenu; // 是否允许JavaScript控制左侧菜单

    @XStreamAlias("is_js_screen")
    public boolean jsScreen; // 是否允许JavaScript控制屏幕

    @XStreamAlias("is_js_navigator")
    public boolean jsNavigator; // 是否允许JavaScript控制导航

    @XStreamAlias("is_js_BottomTab")
    public boolean jsBottomTab; // 是否允许JavaScript控制底部标签

    @XStreamAlias("upload_image_compress")
    public boolean uploadImageCompress; // 上传图片压缩

    @XStreamAlias("upload_image_compress_quality")
    public int uploadImageCompressQuality; // 上传图片压缩质量

    @XStreamAlias("jsCallNativeNav")
    public boolean jsCallNativeNav; // JavaScript调用原生导航

    @XStreamAlias("file_upload_type")
    public int fileUploadType; // 文件上传类型

    @XStreamAlias("inid")
    public String inid;

    @XStreamAlias("is_guid_images")
    public boolean guidImagesEnabled; // 是否启用引导图片

    @XStreamAlias("guide_images")
    public GuideImages guideImages; // 引导图片

    @XStreamAlias("isGuideEvery")
    public boolean guideEvery; // 是否每次显示引导

    @XStreamAlias("isNoNetworkToReplace")
    public boolean noNetworkToReplace; // 无网络时替换

    @XStreamAlias("isIntentExternal")
    public boolean intentExternal; // 是否使用外部意图

    @XStreamAlias("isShowSkip")
    public boolean showSkip; // 是否显示跳过按钮

    @XStreamAlias("isCheckAppInstall")
    public boolean checkAppInstall; // 是否检查应用安装

    @XStreamAlias("isNetMethod")
    public boolean netMethod; // 是否启用网络方法

    @XStreamOmitField
    public String customTag; // 自定义标签（不从配置文件读取）

    @XStreamAlias("isJsScreenshot")
    public boolean jsScreenshot; // JavaScript截屏

    @XStreamAlias("isFinger")
    public boolean fingerLogin; // 是否支持指纹登录

    @XStreamAlias("isSelectFolder")
    public boolean selectFolder; // 是否选择文件夹

    @XStreamAlias("jsDownloadFile")
    public boolean jsDownloadFile; // 是否允许JavaScript下载文件

    @XStreamAlias("isBaiduAIText")
    public boolean baiduAiText; // 是否使用百度AI文字识别

    @XStreamAlias("isFaceLiveness")
    public boolean faceLiveness; // 是否进行人脸识别

    @XStreamAlias("mapCoordinatesystem")
    public String mapCoordinateSystem; // 地图坐标系

    @XStreamAlias("isAutomaticLogin")
    public boolean automaticLogin; // 是否自动登录

    @XStreamAlias("selectOpenAdlink")
    public String selectOpenAdlink; // 选择打开广告链接

    @XStreamAlias("isOpenADfilter")
    public boolean openAdFilter; // 是否开启广告过滤

    @XStreamAlias("api_updata")
    public String apiUpdata; // API更新

    @XStreamAlias("api_updata2")
    public String apiUpdata2; // 备用API更新

    @XStreamAlias("api_adve")
    public String apiAdve; // 广告API

    @XStreamAlias("adveType")
    public String adveType; // 广告类型

    @XStreamAlias("browserOpenPrivacy")
    public boolean browserOpenPrivacy; // 浏览器打开隐私政策

    @XStreamAlias("isAudioSwitch")
    public boolean audioSwitch; // 音频开关

    @XStreamAlias("isOpenZb")
    public boolean openZb; // 是否开启直播

    @XStreamAlias("isOpenLinkpage")
    public boolean openLinkpage; // 是否开启链接页面

    @XStreamAlias("isOpenMic")
    public boolean openMic; // 是否开启麦克风

    @XStreamAlias("isOpenStep")
    public boolean openStep; // 是否开启步骤

    @XStreamAlias("isOpenSSLCheck")
    public boolean openSslCheck; // 是否开启SSL检查

    /**
     * ensureDefaultItem copies this URL onto the selected bottom menu item, or onto the single
     * default item it creates.
     */
    @XStreamAlias("mainUrl")
    public String mainUrl; // 主页URL

    @XStreamAlias("isOpenProjection")
    public boolean openProjection; // 是否开启投影

    @XStreamAlias("jsAudioSwitch")
    public boolean jsAudioSwitch; // JavaScript音频开关

    @XStreamAlias("isAliBC")
    public boolean aliBc; // 是否启用AliBC

    @XStreamAlias("mtaSwitch")
    public boolean mtaSwitch; // 是否开启MTA统计

    @XStreamAlias("jsOpenXCX")
    public boolean jsOpenXcx; // JavaScript打开小程序

    @XStreamAlias("isOpenSeepchRecog")
    public boolean speechRecog; // 是否使用语音识别

    @XStreamAlias("isOpenCsjAd")
    public boolean openCsjAd; // 是否开启穿山甲广告

    @XStreamAlias("csjSplashAd")
    public boolean csjSplashAd; // 是否使用穿山甲开屏广告

    @XStreamAlias("isOpenTxAd")
    public boolean openTxAd; // 是否开启腾讯广告

    @XStreamAlias("txSplashAd")
    public boolean txSplashAd; // 是否使用腾讯开屏广告

    @XStreamAlias("isOpenHXad")
    public boolean openHxAd; // 是否开启HX广告

    @XStreamAlias("hxSplashAd")
    public boolean hxSplashAd; // 是否使用HX开屏广告

    @XStreamAlias("isOpenSplash")
    public boolean openSplash; // 是否开启开屏广告

    @XStreamAlias("isOpenPrivacyStatement")
    public boolean openPrivacyStatement; // 是否开启隐私声明

    @XStreamAlias("splashWaitTime")
    public int splashWaitTime; // 开屏等待时间

    @XStreamAlias("splashAnimator")
    public int splashAnimator; // 开屏动画

    @XStreamAlias("splashType")
    public int splashType; // 开屏类型

    @XStreamAlias("splashImageScaleType")
    public int splashImageScaleType; // 开屏图片缩放类型

    @XStreamAlias("everyPrivacyStatement")
    public boolean everyPrivacyStatement; // 每次都显示隐私声明

    @XStreamAlias("isOpenStatistics")
    public boolean openStatistics; // 是否开启统计

    @XStreamAlias("permissionPattern")
    public int permissionPattern; // 权限模式

    @XStreamAlias("isNotNetAd")
    public boolean notNetAd; // 是否使用无网络广告

    @XStreamAlias("notNetAdName")
    public String notNetAdName; // 无网络广告名称

    @XStreamAlias("isQuickLogin")
    public boolean quickLogin; // 是否支持快速登录

    @XStreamAlias("wx_mch_id")
    public String wxMchId; // 微信商户号

    @XStreamAlias("wx_mch_key")
    public String wxMchKey; // 微信商户密钥

    @XStreamAlias("wx_pay_notif_url")
    public String wxPayNotifUrl; // 微信支付通知URL

    @XStreamAlias("isReadPhone")
    public boolean readPhone; // 是否读取电话状态

    @XStreamAlias("isReadResource")
    public boolean readResource; // 是否读取资源

    @XStreamAlias("isReadContacts")
    public boolean readContacts; // 是否读取联系人

    @XStreamAlias("keyListen")
    public boolean keyListen; // 是否监听按键

    @XStreamAlias("loadingTime_70")
    public String loadingTime70; // 70%加载时间

    @XStreamAlias("loadingTime_100")
    public String loadingTime100; // 100%加载时间

    @XStreamAlias("loadType")
    public String loadType; // 加载类型

    @XStreamAlias("hbMark")
    public String hbMark;

    @XStreamAlias("hiddeLunchImgProsess")
    public String hideLunchImgProcess; // 隐藏启动图进度

    @XStreamAlias("x5_video_full")
    public boolean x5VideoFull; // 是否x5全屏视频

    @XStreamAlias("interceptVideo")
    public boolean interceptVideo; // 是否拦截视频

    @XStreamAlias("IsBrightness")
    public boolean brightness; // 是否调节亮度

    @XStreamAlias("IsAutoClearCache")
    public boolean isAutoClearCache; // 是否自动清除缓存

    @XStreamAlias("isTTSvoice")
    public boolean ttsVoice; // 是否使用TTS语音

    @XStreamAlias("notification_icon")
    public String notificationIcon; // 通知图标

    /**
     * The config value is overwritten in init: it ends up true only when ttsVoice is on and both
     * TTS secret string resources are non-empty.
     */
    @XStreamAlias("isPushToAudio")
    public boolean pushToAudio; // 是否推送到音频

    @XStreamAlias("mtjSwitch")
    public boolean mtjSwitch; // 是否开启MTJ统计

    @XStreamAlias("slideHideNavWithTabBar")
    public boolean slideHideNavWithTabBar; // 滑动隐藏标签栏的导航栏

    @XStreamAlias("SlideHideNavWithTabLayout")
    public boolean slideHideNavWithTabLayout; // 滑动隐藏标签布局的导航栏

    /**
     * Never filled in this class.
     */
    @XStreamOmitField
    public Map<Integer, Integer> pageIconMap; // 页面图标映射

    /**
     * Set by the constructor and again by init. initMatchUrls and loadReplaceRules read resources
     * and prefs through it.
     */
    @XStreamOmitField
    private Context context; // 上下文对象

    @XStreamOmitField
    public Map<String, Integer> jsIconMap; // JavaScript图标映射

    @XStreamOmitField
    public ArrayList<String> urlList; // URL列表

    /**
     * Rebuilt on each init. It holds the main, list and member match URLs, in that order, from
     * string resources.
     */
    @XStreamOmitField
    public List<String> matchUrls; // 匹配的URL列表

    /**
     * Filled in only when nav is true. Otherwise it keeps its previous value, 0 for a new object.
     */
    @XStreamOmitField
    public int navColorValue; // 导航栏颜色值

    @XStreamOmitField
    public int navTextColorValue; // 导航栏文字颜色值

    /**
     * Resource id that ImageUtils.getResourceId returns for leftBgImage.
     */
    @XStreamOmitField
    public int leftBgImageId; // 左侧菜单背景图片ID

    /**
     * Loaded by the private constructor. An instance installed through setInstance carries
     * whatever layoutConfig it was given.
     */
    @XStreamOmitField
    public LayoutConfig layoutConfig; // 布局配置对象

    /**
     * Loaded on the first init that finds it null, so later init calls reuse the same object.
     */
    @XStreamOmitField
    public ExtraConfig extraConfig; // 额外配置对象

    @XStreamOmitField
    public String pageTitle; // 页面标题

    @XStreamOmitField
    public String extraText;

    @XStreamOmitField
    public String navBarAlphaValue; // 导航栏透明度值

    @XStreamOmitField
    public String tabAlphaValue; // 标签栏透明度值

    /**
     * Either the positive number parsed from cacheTime or -1. The -1 stands for no cache time, as
     * set by parseCacheTime.
     */
    @XStreamOmitField
    public long cacheTimeMillis; // 缓存时间

    /**
     * Lazy cache for getIpList. It stays null after a failed or null query, so the next call
     * queries again.
     */
    @XStreamOmitField
    public List<IpRecord> ipList; // IP记录列表

    /**
     * 设置单例实例
     *
     * @param appConfig 应用配置对象
     */
    public static void setInstance(AppConfig appConfig) {
        // Replaces the shared instance without locking. Later getInstance calls return this object
        // and skip construction entirely.
        instance = appConfig;
    }

    /**
     * 获取单例实例
     *
     * @param context 上下文对象
     * @return AppConfig实例
     */
    public static AppConfig getInstance(Context context)    {
        // First check without the lock keeps the common path cheap. The second check inside the
        // lock stops two threads from both constructing an instance.
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    // Only stores the context and loads the layout config. Callers still need init
                    // to get the derived fields.
                    instance = new AppConfig(context);
                }
            }
        }
        return instance;
    }

    /**
     * 私有构造函数
     *
     * @param context 上下文对象
     */
    private AppConfig(Context context) {
        // Stored for helpers such as initMatchUrls that read resources without taking a context
        // parameter.
        this.context = context;
        // 加载布局配置
        layoutConfig = LayoutConfigLoader.load(context);
    }

    /**
     * 确保默认项存在
     *
     * @param context 上下文对象
     */
    private void ensureDefaultItem(Context context) {
        // Runs before any menu check, so matchUrls is rebuilt on every init even when the bottom
        // menu is off.
        initMatchUrls(); // 初始化匹配URL列表
        // Filtering comes first so the emptiness check below sees the cleaned list. If every item
        // lacks an icon, the list is empty and the single default item replaces it.
        removeInvalidNavItems(); // 移除无效的导航项

        // 未开启底部菜单，或底部菜单项为空时，以主页地址作为唯一的默认项
        if (!bottomMenu || (layoutConfig != null && layoutConfig.getBottomMenu().getItems().isEmpty())) {
            // Reached when the bottom menu is off or has no items. Everything is replaced by one
            // selected item with an empty name pointing at mainUrl, and bottomMenu is forced
            // false, so later code treats the app as having no tab bar.
            layoutConfig.getBottomMenu().setSelectedIndex(0);
            // 加载默认底部菜单项
            List<LayoutItem> items = new ArrayList<>();
            LayoutItem defaultItem = new LayoutItem();
            defaultItem.setUrl(mainUrl);
            defaultItem.setName("");
            items.add(defaultItem);
            defaultItem.setSelected(true);
            layoutConfig.getBottomMenu().setItems(items);
            bottomMenu = false;
            // Returns early so the mainUrl assignment below never runs on the default item a
            // second time.
            return;
        }
        // 将主页地址设置到当前选中的底部菜单项
        if (bottomMenu && layoutConfig != null && !layoutConfig.getBottomMenu().getItems().isEmpty()) {
            // A stored index past the end is reset to 0. With 3 items and index 5, 5 > 2, so item
            // 0 becomes selected and gets mainUrl. With index 1, item 1 gets mainUrl.
            int position = layoutConfig.getBottomMenu().getSelectedIndex();
            if (position > layoutConfig.getBottomMenu().getItems().size() - 1) {
                layoutConfig.getBottomMenu().setSelectedIndex(0);
                layoutConfig.getBottomMenu().getItems().get(0).setUrl(mainUrl);
            } else {
                layoutConfig.getBottomMenu().getItems().get(position).setUrl(mainUrl);
            }
        }
    }

    /**
     * 移除无效的导航项
     */
    private void removeInvalidNavItems() {
        // Does nothing when the bottom menu is off or empty; ensureDefaultItem handles those
        // cases.
        if (!bottomMenu || layoutConfig == null || layoutConfig.getBottomMenu().getItems().isEmpty()) {
            return;
        }
        List<LayoutItem> items = layoutConfig.getBottomMenu().getItems();
        // Walks backwards so that removing index i does not shift the items not yet visited. For 3
        // items with item 1 invalid, indices 2, 1 and 0 are each checked once.
        for (int i = items.size() - 1; i >= 0; i--) {
            LayoutItem item = items.get(i);
            // An item is dropped when it has neither a URL nor a function, or when its title or
            // icon is empty. A URL alone with no icon is still removed.
            if ((TextUtils.isEmpty(item.getUrl()) && TextUtils.isEmpty(item.getFunction())) || TextUtils.isEmpty(item.getTitle()) || TextUtils.isEmpty(item.getIcon())) {
                layoutConfig.getBottomMenu().getItems().remove(i);
            }
        }
    }

    /**
     * 移除无效的左侧菜单项
     */
    private void removeInvalidLeftItems() {
        // Leaves the list untouched when the left menu is already off. updateLeftMenu still
        // switches it off if that list is empty.
        if (!leftMenu || layoutConfig == null || layoutConfig.getLeftMenu().getItems().isEmpty()) {
            return;
        }
        List<LayoutItem> items = layoutConfig.getLeftMenu().getItems();
        // Backward walk for the same reason as in removeInvalidNavItems: removals never skip an
        // item.
        for (int i = items.size() - 1; i >= 0; i--) {
            LayoutItem item = items.get(i);
            // Unlike bottom items, left items need no icon. They need a URL or a menu function,
            // plus a menu title.
            if (TextUtils.isEmpty(item.getUrl()) && TextUtils.isEmpty(item.getMenuFunction())) {
                layoutConfig.getLeftMenu().getItems().remove(i);
            } else if (TextUtils.isEmpty(item.getMenuTitle())) {
                layoutConfig.getLeftMenu().getItems().remove(i);
            }
        }
    }

    /**
     * 更新左侧菜单配置
     *
     * @param context 上下文对象
     */
    private void updateLeftMenu(Context context) {
        removeInvalidLeftItems(); // 移除无效的左侧菜单项
        // After filtering, an empty list turns the left menu off so it is not shown with no
        // entries.
        if (layoutConfig.getLeftMenu().getItems().isEmpty()) {
            leftMenu = false;
        }
    }

    /**
     * 初始化配置
     *
     * @param context 上下文对象
     * @return AppConfig实例
     */
    public AppConfig init(Context context) {
        // Assigned before anything else, because initMatchUrls and loadReplaceRules read through
        // the context field, not through the parameter.
        this.context = context;
        if (instance == null) {
            // init is an instance method but needs the shared instance to exist. Call getInstance
            // or setInstance first, or this throws.
            throw new IllegalStateException("先调用getInstance()方法");
        }
        // 加载额外配置
        if (extraConfig == null) {
            extraConfig = ExtraConfigLoader.load(context);
        }
        // Menu cleanup must come before anything that reads bottomMenu or leftMenu, because both
        // flags may be turned off here.
        ensureDefaultItem(context); // 确保默认项存在
        updateLeftMenu(context); // 更新左侧菜单配置

        // 开启TTS语音且配置了密钥时才推送到音频
        pushToAudio = ttsVoice && !TextUtils.isEmpty(context.getString(R.string.tx_tts_secret_id)) && !TextUtils.isEmpty(context.getString(R.string.tx_tts_secret_key));

        // Both alpha strings are recomputed on each init from the raw config values.
        navBarAlphaValue = PrefsUtils.parseAlpha(navBarAlpha); // 初始化导航栏透明度
        tabAlphaValue = PrefsUtils.parseAlpha(tabbarAlpha); // 初始化标签栏透明度

        // Color.parseColor throws IllegalArgumentException for an unknown color string. Nothing
        // here catches it, so a bad StatusBarColor, or a bad nav color while nav is on, stops
        // init.
        applyColors(context); // 应用颜色配置
        initJsIcons(); // 初始化JavaScript图标
        parseCacheTime(); // 解析缓存时间
        // The rules go into the static ReplaceConfig.replaceList, not into this object, so every
        // user of ReplaceConfig sees them.
        loadReplaceRules(); // 加载替换规则

        // 检查并禁用分享安装功能
        if (TextUtils.isEmpty(context.getResources().getString(R.string.shareinstall_appkey)) ||
                TextUtils.isEmpty(context.getResources().getString(R.string.shareinstall_scheme))) {
            shareInstall = false;
        }
        return this;
    }

    /**
     * 初始化匹配URL列表
     */
    private void initMatchUrls() {
        // A new list is built on each call, so repeated init calls do not pile up duplicate
        // entries.
        matchUrls = new ArrayList<>();
        matchUrls.add(context.getString(R.string.nativeMainMatchUrl));
        matchUrls.add(context.getString(R.string.nativeListMatchUrl));
        matchUrls.add(context.getString(R.string.nativeMemberMatchUrl));
    }

    /**
     * 初始化JavaScript图标
     */
    private void initJsIcons() {
        // Keys are string codes. Codes "6", "15" and "16" all map to the back icon, and codes "10"
        // to "14" have no entry, so a lookup for them returns null.
        jsIconMap = new HashMap<>();
        jsIconMap.put("0", R.drawable.js_share);
        jsIconMap.put("1", R.drawable.js_qr);
        jsIconMap.put("2", R.drawable.js_about);
        jsIconMap.put("3", R.drawable.js_clear);
        jsIconMap.put("4", R.drawable.js_link);
        jsIconMap.put("5", R.drawable.js_go);
        jsIconMap.put("6", R.drawable.js_back);
        jsIconMap.put("15", R.drawable.js_back);
        jsIconMap.put("16", R.drawable.js_back);
        jsIconMap.put("7", R.drawable.js_refresh);
        jsIconMap.put("8", R.drawable.js_close);
        jsIconMap.put("9", R.drawable.js_slide);
    }

    /**
     * 加载替换规则
     */
    private void loadReplaceRules() {
        // Reads the JSON stored under the "replace" preference key.
        String replaceStr = PrefsUtils.getString(context, "replace");
        try {
            // If parsing throws, the assignment never happens and replaceList keeps its previous
            // value.
            ReplaceConfig.replaceList = JsonUtils.parseReplaceList(replaceStr);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * 应用颜色配置
     *
     * @param context 上下文对象
     */
    private void applyColors(Context context) {
        // When nav is false, navColorValue and navTextColorValue are left unchanged, so read them
        // only when nav is true.
        if (nav) {
            navColorValue = Color.parseColor(navColor);
            navTextColorValue = Color.parseColor(navTextColor);
        }
        // Runs unconditionally.
        statusBarColorValue = Color.parseColor(statusBarColor);
        leftBgImageId = ImageUtils.getResourceId(context, leftBgImage);
    }

    /**
     * 解析缓存时间
     */
    private void parseCacheTime() {
        // Only a positive whole number counts. "3600" gives 3600, while "0", "-5", "abc" or a
        // missing value all give -1. A missing value gives -1 because Long.parseLong throws
        // NumberFormatException on null, which is caught here.
        if (clearCache) {
            long time = -1L;
            try {
                time = Long.parseLong(cacheTime);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (time > 0) {
                cacheTimeMillis = time;
            } else {
                cacheTimeMillis = -1L;
            }
        } else {
            // With clearCache off, any cacheTime in the config is ignored.
            cacheTimeMillis = -1L;
        }
    }

    /**
     * 获取标题文本
     *
     * @return 标题文本
     */
    public String getTitleText() {
        return titleText;
    }

    /**
     * 设置标题文本
     *
     * @param titleText 标题文本
     */
    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    /**
     * 获取URL列表
     *
     * @return URL列表
     */
    public ArrayList<String> getUrlList() {
        // Returns the stored list itself, so callers share it with this object. Nothing in this
        // class fills it.
        return urlList;
    }

    /**
     * 获取IP记录列表
     *
     * @return IP记录列表
     */
    public List<IpRecord> getIpList() {
        // A list that has been queried successfully is reused, so records added to the database
        // later are not seen through this method.
        if (ipList != null) {
            return ipList;
        }
        try {
            // MainApplication.ipDao must be ready before the first call. Any exception is logged
            // and null is returned, leaving ipList null so the next call tries again.
            ipList = MainApplication.ipDao.queryAll();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return ipList;
    }

    /**
     * 设置自定义标签
     *
     * @param customTag 自定义标签
     */
    public void setCustomTag(String customTag) {
        // Kept in memory only; the field is omitted from the config and set solely by this setter.
        this.customTag = customTag;
    }

    // 空实现，不做任何处理
    public void resetCustomTag(String customTag) {

    }

    /**
     * 获取自定义标签
     *
     * @return 自定义标签
     */
    public String getCustomTag() {
        return customTag;
    }
}
