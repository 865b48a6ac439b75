package com.belnovo.baselib.event;

import com.belnovo.baselib.base.BaseEvent;

/**
 * @desc 系统蓝牙状态切换 Event
 */
public class BluetoothEnableChangeEvent extends BaseEvent {
}
