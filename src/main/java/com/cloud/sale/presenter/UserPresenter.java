/*
 * Runs the account flows (login, registration, SMS code request, password reset and profile
 * fetch): each builds a parameter map, calls a shared API executor and hands the result to a
 * UserAction object. The default UserAction saves the returned user and its key and calls config()
 * on the API call classes, so a subclass that overrides loginSuccess without calling super skips
 * that setup. After login or registration succeeds, a second request loads the company
 * configuration. Only when that returns is the saved configuration replaced, MainActivity started
 * and other activities closed. Login reports 1 to its YXBCallBack after that second step, and 2 if
 * either request fails.
 */
package com.cloud.sale.presenter;

import android.app.Activity;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.MainActivity;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.api.ApiCall;
import com.cloud.sale.api.api.ApiExecute;
import com.cloud.sale.api.commodity.CommodityApiCall;
import com.cloud.sale.api.commonapi.CommonApiExecute;
import com.cloud.sale.api.company.CompanyApiCall;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.api.factory.FactoryApiCall;
import com.cloud.sale.api.merchant.MerchantApiCall;
import com.cloud.sale.api.order.OrderApiCall;
import com.cloud.sale.api.staff.StaffApiCall;
import com.cloud.sale.api.warehouse.WarehouseApiCall;
import com.cloud.sale.bean.MineInfo;
import com.cloud.sale.bean.User;
import com.cloud.sale.bean.XiaoSouSet;
import com.cloud.sale.util.SharedCacheUtil;
import com.cloud.sale.util.YXBCallBack;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.AppMgr;
import com.belnovo.baselib.util.MD5Util;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.baselib.util.ValidateUtil;

import java.util.HashMap;
import java.util.Map;

public class UserPresenter {
    /**
     * Receives every result callback; the no-argument constructor keeps this no-op instance, apart
     * from loginSuccess, which still saves the user and configures the API classes.
     */
    UserAction defaultUserAction = new UserAction();

    public UserPresenter() {

    }

    public UserPresenter(UserAction userAction) {

        this.defaultUserAction = userAction;
    }

    /**
     * Sends the username, the password hashed by MD5Util and the device's JPush registration ID;
     * the progress subscriber is bound to the given activity.
     */
    public void login(final String userName, final String password, final Activity activity, final YXBCallBack callBack) {
        CommonApiExecute commonApiExecute = CommonApiExecute.getInstance();
        Map<String, String> params = new HashMap<>();
        params.put("username", userName);
        params.put("passwd", MD5Util.MD5Encode(password, false));
        params.put("jpush_id", JPushInterface.getRegistrationID(YunXiaoBaoApplication.application));

        commonApiExecute.login(new ProgressSubscriber<User>(activity) {
            @Override
            public void onNext(User user) {
                // Runs before the config request below, so the API call classes are reconfigured
                // with the new user's key before getCompanyConfig is issued.
                defaultUserAction.loginSuccess(user);
                SharedCacheUtil.setValue(YunXiaoBaoApplication.application, "userName", userName);
                // Stores the password as typed, not the hash that was sent in params.
                SharedCacheUtil.setValue(YunXiaoBaoApplication.application, "password", password);
                SharedCacheUtil.setValue(YunXiaoBaoApplication.application, "key", user.getKey());

                CompanyApiExecute companyApiExecute = CompanyApiExecute.getInstance();
                companyApiExecute.getCompanyConfig(new NoProgressSubscriber<XiaoSouSet>() {
                    @Override
                    public void onNext(XiaoSouSet xiaoSouSet) {
                        // Clears the application-level copy so it no longer holds the previous
                        // configuration; the new value is written only to shared storage here.
                        YunXiaoBaoApplication.xiaoSouSet = null;
                        SharedCacheUtil.saveXiaoSouSet(YunXiaoBaoApplication.application, xiaoSouSet);
                        ActivityUtils.MainActivity(activity);
                        // MainActivity is started first and the other activities are closed after
                        // it, so MainActivity is left running.
                        AppMgr.killActivitiesExcept(MainActivity.class);
                        // Callback code 1 means both the login and the configuration load
                        // succeeded.
                        if (callBack != null) {
                            callBack.callback(1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base error handling runs first; loginFail is not called on this path,
                        // only when the login request itself fails.
                        super.onError(e);
                        if (callBack != null) {
                            callBack.callback(2);
                        }
                    }
                }, null);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                defaultUserAction.loginFail();
                if (callBack != null) {
                    callBack.callback(2);
                }

            }
        }, params);
    }

    /**
     * Checks run in order: username, SMS code, password, password match, then the agreement
     * checkbox. The first failure shows a toast and returns without a request; for example, an
     * empty username and an empty code show only the username message. A null password2 fails the
     * equals check as a mismatch.
     */
    public void register(final String userName, final String password,
                         String code, boolean isCheck, String password2) {
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showErrorToast("请输入用户名");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showErrorToast("请输入短信验证码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showErrorToast("请输入密码");
            return;
        }
        if (!password.equals(password2)) {
            ToastUtils.showErrorToast("2次输入密码不一致");
            return;
        }
        if (!isCheck) {
            ToastUtils.showErrorToast("请先阅读隐私协议和用户协议");
            return;
        }

        CommonApiExecute commonApiExecute = CommonApiExecute.getInstance();
        Map<String, String> params = new HashMap<>();
        params.put("username", userName);
        params.put("passwd", MD5Util.MD5Encode(password, false));
        params.put("verify", code);

        // No activity is passed in, so the progress subscriber uses whichever activity is on top.
        // There is no onError override, so a failed registration reaches no UserAction hook.
        commonApiExecute.register(new ProgressSubscriber<User>(AppMgr.getTopActivity()) {
            @Override
            public void onNext(User user) {
                SharedCacheUtil.setValue(YunXiaoBaoApplication.application, "userName", userName);
                SharedCacheUtil.setValue(YunXiaoBaoApplication.application, "password", password);
                // Unlike login, the credentials are cached before loginSuccess runs, and the key
                // is saved only inside loginSuccess.
                defaultUserAction.loginSuccess(user);

                CompanyApiExecute companyApiExecute = CompanyApiExecute.getInstance();
                companyApiExecute.getCompanyConfig(new NoProgressSubscriber<XiaoSouSet>() {
                    @Override
                    public void onNext(XiaoSouSet xiaoSouSet) {
                        YunXiaoBaoApplication.xiaoSouSet = null;
                        SharedCacheUtil.saveXiaoSouSet(YunXiaoBaoApplication.application, xiaoSouSet);
                        ActivityUtils.MainActivity(AppMgr.getTopActivity());
                        AppMgr.killActivitiesExcept(MainActivity.class);
                    }
                }, null);
            }
        }, params);


    }

    /**
     * An empty number or one rejected by isModlePhone shows a toast and sends no request; on
     * success only getCodeSuccess is notified.
     */
    public void getCode(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum) || !ValidateUtil.isModlePhone(phoneNum)) {
            ToastUtils.showErrorToast("请输入正确的手机号");
            return;
        }

        CommonApiExecute commonApiExecute = CommonApiExecute.getInstance();
        Map<String, String> params = new HashMap<>();
        params.put("tel", phoneNum);
        commonApiExecute.getCode(new ProgressSubscriber<Void>(AppMgr.getTopActivity()) {
            @Override
            public void onNext(Void aVoid) {
                defaultUserAction.getCodeSuccess();
            }
        }, params);
    }

    /**
     * The phone number is sent as the username field, with the new password hashed like in login
     * and register.
     */
    public void forgetPwd(String phoneNum, String code, String password, String password2) {
        if (TextUtils.isEmpty(phoneNum) || !ValidateUtil.isModlePhone(phoneNum)) {
            ToastUtils.showErrorToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showErrorToast("请输入短信验证码");
            return;
        }
        // Both fields must be filled before they are compared, so an empty second entry gives the
        // missing-password message rather than the mismatch message.
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(password2)) {
            ToastUtils.showErrorToast("请输入密码");
            return;
        }

        if (!password.equals(password2)) {
            ToastUtils.showErrorToast("2次密码不一致");
            return;
        }

        CommonApiExecute commonApiExecute = CommonApiExecute.getInstance();
        Map<String, String> params = new HashMap<>();
        params.put("username", phoneNum);
        params.put("passwd", MD5Util.MD5Encode(password,false));
        params.put("verify", code);

        commonApiExecute.setPasswd(new ProgressSubscriber<Void>(AppMgr.getTopActivity()) {
            @Override
            public void onNext(Void aVoid) {
                defaultUserAction.forgetPwdSuccess();
            }
        }, params);
    }

    /**
     * Sends no parameters and has no error hook; only a successful result reaches
     * getMineInfoSuccess.
     */
    public void getMineInfo() {
        ApiExecute apiExecute = ApiExecute.getInstance();
        apiExecute.getMineInfo(new NoProgressSubscriber<MineInfo>() {
            @Override
            public void onNext(MineInfo mineInfo) {
                defaultUserAction.getMineInfoSuccess(mineInfo);
            }
        }, null);
    }

    /**
     * Hook object that callers subclass; only loginSuccess has a body, and every other hook is
     * empty.
     */
    public static class UserAction {
        /**
         * Called after each successful login and registration. It saves the user and key, then
         * calls config() on each API call class in turn.
         */
        public void loginSuccess(User user) {
            SharedCacheUtil.saveUser(YunXiaoBaoApplication.application, user);
            SharedCacheUtil.setValue(YunXiaoBaoApplication.application, "key", user.getKey());
            ApiCall.config();
            StaffApiCall.config();
            CompanyApiCall.config();
            CommodityApiCall.config();
            StaffApiCall.config();
            WarehouseApiCall.config();
            OrderApiCall.config();
            FactoryApiCall.config();
            MerchantApiCall.config();
        }

        public void loginFail() {
        }

        public void getKeyFail() {
        }

        public void getCodeSuccess() {

        }

        public void forgetPwdSuccess() {
        }

        public void getMineInfoSuccess(MineInfo info) {

        }
    }

}
