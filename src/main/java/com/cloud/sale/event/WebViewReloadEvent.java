/*
 * Extends BaseEvent and adds nothing, so the type alone is the signal.
 */
package com.cloud.sale.event;

import com.belnovo.baselib.base.BaseEvent;

public class WebViewReloadEvent extends BaseEvent {
}
