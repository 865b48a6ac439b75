/*
 * Empty subclass of JPush's JCommonService that inherits its behavior unchanged.
 */
package com.cloud.sale.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
