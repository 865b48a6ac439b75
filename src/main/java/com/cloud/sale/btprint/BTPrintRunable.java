/*
 * Runnable base that carries three print payloads, RiJiePrint, SellPrint and RiJiePrintInfo, set
 * through setters; subclasses supply run and read the public fields, so each must be set before
 * run or it stays null.
 */
package com.cloud.sale.btprint;

import com.cloud.sale.bean.RiJiePrint;
import com.cloud.sale.bean.RiJiePrintInfo;
import com.cloud.sale.bean.SellPrint;

public abstract class BTPrintRunable implements Runnable {

    public RiJiePrint riJiePrint;
    public SellPrint sellPrint;
    public RiJiePrintInfo riJiePrintInfo;

    public void setRiJiePrint(RiJiePrint print) {
        this.riJiePrint = print;
    }

    public void setSellPrint(SellPrint sellPrint) {
        this.sellPrint = sellPrint;
    }

    public void setRiJiePrintInfo(RiJiePrintInfo riJiePrintInfo) {
        this.riJiePrintInfo = riJiePrintInfo;
    }
}
