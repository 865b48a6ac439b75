/*
 * Five text fields, re_content, re_title, money, num and url, each with a setter and getter, all
 * written out by toString. money and num are Strings, so counting or summing needs parsing by the
 * caller; nothing here checks their format.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

public class TuiJianInfo extends BaseBean {
    private String re_content;
    private String re_title;
    private String money;
    private String num;
    private String url;

    public void setRe_content(String re_content) {
        this.re_content = re_content;
    }

    public String getRe_content() {
        return re_content;
    }

    public void setRe_title(String re_title) {
        this.re_title = re_title;
    }

    public String getRe_title() {
        return re_title;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoney() {
        return money;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getNum() {
        return num;
    }

    /**
     * Prints all five fields as name='value' in declaration order, so an unset url reads
     * url='null'.
     */
    @Override
    public String toString() {
        return "TuiJianInfo{" +
                "re_content='" + re_content + '\'' +
                ", re_title='" + re_title + '\'' +
                ", money='" + money + '\'' +
                ", num='" + num + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
