/*
 * Tinker entry Application that starts with all Tinker features on and hands startup to the real
 * Application, named as a string.
 */
package com.cloud.sale;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

/**
 * Tinker代理入口类，真实Application为YunXiaoBaoApplication
 */
public class AppHotfixApplication extends TinkerApplication {

    public AppHotfixApplication() {
        // Both classes are named by string, so a rename must be repeated here.
        super(ShareConstants.TINKER_ENABLE_ALL,        //tinkerFlags：开启全部tinker功能
                "com.cloud.sale.YunXiaoBaoApplication", //真实Application路径
                "com.tencent.tinker.loader.TinkerLoader", //tinker加载器类
                false); //tinkerLoadVerifyFlag
    }
}
