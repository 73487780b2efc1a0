/*
 * Collects string constants used as navigation route paths. Each route is a slash-separated path
 * whose first segment groups related pages, such as main, playlet, withdraw, newUser or debug. The
 * interface has no methods, so referencing or implementing it only exposes these constants. Each
 * path value is distinct, so no two constants name the same route.
 */
package unnamed;

public interface RouteConstants {

    String PLAYLET_HOMEPAGE = "/playlet/homepage"; //短剧主页

    /**
     * Dialog routes take a three-segment form under /main/Dialog, unlike the two-segment page
     * routes.
     */
    String GUIDE_SHOW_REWARD_DIALOG = "/main/Dialog/GuideShowRewardDialog";

    String VIDEO_DIALOG_PAGE = "/main/Dialog/VideoDialogPage"; //看视频弹窗

    String DEBUG_SWITCH_ENVIRONMENT = "/debug/switchEnvironment"; //APP环境切换界面

    String ABOUT_US_PAGE = "/launch/AboutusPage"; //关于

    String SIGN_PAGE = "/main/SignPage"; //签到页

    String ACCOUNT_LOGIN = "/account/login"; //账户登录

    String APP_INFO_ACTIVITY = "/base/AppInfoActivity";

    String LAUNCH_ACTIVITY = "/launch/LaunchActivity"; //启动页

    String PLAYLET_COLLECTION = "/playlet/collection"; //我的收藏

    String DRAMA_OVER_ACTIVITY = "/drama/DramaOverActivity";

    String LOTTERY_ACTIVITY = "/withdraw/LotteryActivity"; //抽奖页

    String WITHDRAW_DETAIL = "/withdraw/detail";//提现明细

    String DEBUG_SETTING_INFO_PAGE = "/debug/settingInfoPage";

    String ACCOUNT_SELECT_DEVICES = "/account/selectDevices";

    String WECHAT_LOGIN_GUIDE_ACTIVITY = "/newUser/WechatLoginGuideActivity"; //微信登录引导页面

    String WIDGET_GUIDE_ACTIVITY = "/widget/WidgetGuideActivity"; //小部件引导设置activity

    String MAIN_PAGE = "/main/MainPage"; //首页

    String UNLOCK_LOADING_ACTIVITY = "/newUser/UnLockLoadingActivity";

    String COMMON_WEB_VIEW_PAGE = "/web/CommonWebViewPage"; //通用H5跳转

    /**
     * Unlike the other constants, this is a scheme-and-host string rather than a slash-leading
     * path.
     */
    String APP_SCHEME = "demoapp://app.example";

    String WITHDRAW_SUCCESS = "/withdraw/success";

    String SIGN_AWARD_DIALOG = "/main/Dialog/SignAwardDialog";

    String SETTING_PAGE = "/main/SettingPage"; //设置

    String LAUNCH_AD_ACTIVITY = "/launch/LaunchAdActivity"; //开屏页

    String VERIFY_PWD_ACTIVITY = "/playlet/verifyPwdActivity"; //重设密码-验证原有密码

    String VIDEO_INFO_ACTIVITY = "/playlet/videoInfoActivity";

    /**
     * Sits beside LOTTERY_ACTIVITY as a separate route in the same withdraw group, so both pages
     * can be opened independently.
     */
    String LOTTERY_ACTIVITY_B_GROUP = "/withdraw/LotteryActivityBGroup"; //抽奖B页

    String COIN_AWARD_DIALOG = "/main/Dialog/CoinAwardDialog";

    String NEW_USER_LOADING_ACTIVITY = "/newUser/NewUserLoadingActivity";

    String NEW_USER_WECHAT_LOGIN_ACTIVITY = "/newUser/NewUserWechatLoginActivity"; //新人引导微信登录页面

    String WITHDRAW_PROCESS_ACTIVITY = "/withdraw/WithDrawProcessActivity";

    String NEW_USER_GUIDE_ACTIVITY = "/newUser/NewUserGuideActivity"; //新人引导

    String WITHDRAW_PAGE = "/withdraw/page"; //提现页

    String MY_VIDEO_ACTIVITY = "/playlet/myvideoActivity";

    String GUIDE_TIP_REWARD_DIALOG = "/main/Dialog/GuideTipRewardDialog";

    String CHANGE_PWD_ACTIVITY = "/playlet/changePwdActivity"; //重设密码-新设密码

    String GUIDE_REWARD_START_DIALOG = "/main/Dialog/GuideRewardStartDialog"; //新手引导开始

}
