package com.cloud.sale;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.maps.model.LatLng;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.http.HttpConstant;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.AppMgr;
import com.belnovo.baselib.util.BitmapUtil;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.Global;
import com.cloud.sale.api.ApiManager;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.SellPrint;
import com.cloud.sale.bean.ShareAccontInfo;
import com.cloud.sale.bean.User;
import com.cloud.sale.bean.XiaoSouSet;
import com.cloud.sale.commonui.UserLoginActivity;
import com.cloud.sale.util.GDTraceManager;
import com.cloud.sale.util.SharedCacheUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.tinker.entry.DefaultApplicationLike;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.io.File;

/**
 * 真实Application：AppHotfixApplication (Tinker) creates this delegate by name and forwards its
 * lifecycle to it. It starts what the app needs at launch and keeps the app-wide state: the
 * logged-in user, the role tests and the settings that responses refresh.
 */
public class YunXiaoBaoApplication extends DefaultApplicationLike {

    public static Application application;
    public static YunXiaoBaoApplication yunXiaoBaoApplication;

    /**
     * The logged-in user: set by SharedCacheUtil.saveUser, cleared on logout, and restored from
     * the cache at start so a kept session survives a restart.
     */
    public static User user;

    /**
     * Last location fix, kept by LocationService; null until the first fix.
     */
    public static LatLng currentLoc;

    /**
     * Set from responses (HttpResultFunc and some screens): show_price 1 prices by the big unit,
     * sell_min 1 lets a sale exceed stock, contract 1 marks contract prices.
     */
    public static int show_price;
    public static int sell_min;
    public static int contract;

    public static SellPrint sellPrintConfig;

    /**
     * True when the receipt printer is the narrow kind (print_set "2").
     */
    public static boolean printType;

    public static XiaoSouSet xiaoSouSet;
    public static ShareAccontInfo shareAccontInfo;

    /**
     * Takes the 507, 508 and 509 messages that HttpResultFunc posts when the backend ends the
     * session, and sends the user back to the login screen.
     */
    public static Handler GloBalHandler;

    public YunXiaoBaoApplication(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                 long applicationStartElapsedTime, long applicationStartMillisTime,
                                 Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
                applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        application = getApplication();
        yunXiaoBaoApplication = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = getApplication();
        yunXiaoBaoApplication = this;
        GloBalHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case HttpConstant.KEY_EXPIRES:
                    case HttpConstant.LOGIN_EXPIRES:
                    case HttpConstant.OTHER_DEVICE_LOGIN:
                        endSession();
                        break;
                    default:
                        break;
                }
            }
        };
        user = SharedCacheUtil.getUser(application);

        CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", false);
        JPushInterface.setDebugMode(false);
        JPushInterface.init(application);
        Global.DB_PATH = application.getDatabasePath("area.db3").getParent() + File.separator;
        // Kept pictures come back as "/uploads/…" paths on this host.
        BitmapUtil.host = "https://images.example/images";
        ApiManager.loadImagesThroughClient(application);
    }

    /**
     * Runs after login (MainActivity), once the user has accepted the privacy terms.
     */
    public void initUmeng() {
        UMConfigure.init(application, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
    }

    /**
     * Clears the kept user and key, as logout does, and opens the login screen over whatever is
     * open.
     */
    private static void endSession() {
        SharedCacheUtil.removeUser(application);
        SharedCacheUtil.remove(application, "key");
        user = null;
        xiaoSouSet = null;
        try {
            GDTraceManager.getInstance(application).stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Activity top = AppMgr.getTopActivity();
        if (top != null) {
            ActivityUtils.UserLoginActivity(top);
        }
        AppMgr.killActivitiesExcept(UserLoginActivity.class);
    }

    /**
     * The user as kept in the cache.
     */
    public static User getUser() {
        return SharedCacheUtil.getUser(application);
    }

    /**
     * The in-memory user, restored from the cache when it is not set; null when nobody is logged
     * in.
     */
    public static User getUser_2() {
        if (user == null) {
            user = SharedCacheUtil.getUser(application);
        }
        return user;
    }

    private static boolean isType(int type) {
        return getUser_2() != null && getUser_2().getType() == type;
    }

    public static boolean isBoss() {
        return isType(User.UserType.BOSS);
    }

    public static boolean isAssistant() {
        return isType(User.UserType.ASSISTANT);
    }

    public static boolean isKeeper() {
        return isType(User.UserType.KEEPER);
    }

    public static boolean isSaleMan_Car() {
        return isType(User.UserType.SALESMAN_CAR);
    }

    public static boolean isSaleMan_Run() {
        return isType(User.UserType.SALESMAN_RUN);
    }

    public static boolean isSaleMan_Send() {
        return isType(User.UserType.SALESMAN_SEND);
    }

    /**
     * A contract (承包) salesman: the user's contract flag is 1.
     */
    public static boolean isChengbao() {
        return getUser_2() != null && getUser_2().getContract() == 1;
    }

    /**
     * Whether prices are entered and shown per big unit (show_price 1) or per little unit.
     */
    public static boolean isBigPrice() {
        return CoverUtil.coverInt2Boolean(show_price);
    }

    /**
     * The company's sales settings as last saved; an empty set when none has been loaded yet.
     */
    public static XiaoSouSet getXiaosouSet() {
        if (xiaoSouSet == null) {
            xiaoSouSet = SharedCacheUtil.getXiaosouSet(application);
        }
        return xiaoSouSet == null ? new XiaoSouSet() : xiaoSouSet;
    }

    /**
     * Answers with the kept share account, or loads it when there is none or refresh is true.
     */
    public static void getShareAccontInfo(final ActionCallBack<ShareAccontInfo> callBack, boolean refresh) {
        if (!refresh && shareAccontInfo != null) {
            callBack.success(shareAccontInfo);
            return;
        }
        CompanyApiExecute.getInstance().getShareAccountInfo(new NoProgressSubscriber<ShareAccontInfo>() {
            @Override
            public void onNext(ShareAccontInfo info) {
                shareAccontInfo = info;
                callBack.success(info);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callBack.fail();
            }
        }, null);
    }
}
