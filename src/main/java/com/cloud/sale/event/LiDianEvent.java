/*
 * Extends BaseEvent without adding state; the constructor only calls the base constructor.
 */
package com.cloud.sale.event;

import com.belnovo.baselib.base.BaseEvent;

public class LiDianEvent extends BaseEvent{

    public LiDianEvent(){
        super();
    }
}
