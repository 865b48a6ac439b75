/*
 * Extends BaseEvent with one public String, keyWorld, taken from the constructor argument.
 */
package com.cloud.sale.event;

import com.belnovo.baselib.base.BaseEvent;

//关键字修改事件
public class KeyWolrdChangeEvent extends BaseEvent{

    public String keyWorld;

    public KeyWolrdChangeEvent(String keyWolrd){
        this.keyWorld = keyWolrd;
    }
}
