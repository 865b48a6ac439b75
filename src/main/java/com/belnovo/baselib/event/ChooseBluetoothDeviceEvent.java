/*
 * Event object that carries the MAC address of the Bluetooth device the user chose, in its public
 * field.
 */
package com.belnovo.baselib.event;

import com.belnovo.baselib.base.BaseEvent;

/**
 * @desc 选择了某个蓝牙设备 Event
 */
public class ChooseBluetoothDeviceEvent extends BaseEvent {

    /**
     * 蓝牙设备地址
     */
    public String deviceMacAddress;

    public ChooseBluetoothDeviceEvent(String deviceMacAddress) {
        this.deviceMacAddress = deviceMacAddress;
    }
}
