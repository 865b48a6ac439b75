/*
 * Carries one group-buy activity and its joined users as received, with money kept as text and the
 * end time as a seconds count. The nested Users class holds one participant's name, picture and
 * amount; the list stays null when the field is absent.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

import java.util.ArrayList;

/**
 * A group-buy (pin tuan) activity for activating a staff member; status 1 open, 3 running, 4 over;
 * is_main 2 when not the starter.
 */
public class StaffActivity extends BaseBean {
    private String activity_id;
    /**
     * Plain int code; this class does not branch on it or map it to text.
     */
    private int status;
    private int is_main;
    /**
     * New and old money are strings, so showing the saving means parsing both first.
     */
    private String new_money;
    private String old_money;
    private String remark;
    private String url;
    /**
     * Being seconds, this must be multiplied by 1000 before comparing with
     * System.currentTimeMillis() or building a Date.
     */
    private long limit_time;//结束时间(秒)
    /**
     * Null when absent and not replaced with an empty list, so callers check before iterating.
     */
    private ArrayList<Users> users;

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIs_main() {
        return is_main;
    }

    public void setIs_main(int is_main) {
        this.is_main = is_main;
    }

    public String getNew_money() {
        return new_money;
    }

    public void setNew_money(String new_money) {
        this.new_money = new_money;
    }

    public String getOld_money() {
        return old_money;
    }

    public void setOld_money(String old_money) {
        this.old_money = old_money;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getLimit_time() {
        return limit_time;
    }

    public void setLimit_time(long limit_time) {
        this.limit_time = limit_time;
    }

    public ArrayList<Users> getUsers() {
        return users;
    }

    public void setUsers(ArrayList<Users> users) {
        this.users = users;
    }

    /**
     * A user who joined the activity.
     */
    public static class Users extends BaseBean {
        /**
         * Each entry keeps only name, picture and amount as text; the amount is not summed
         * anywhere in this class.
         */
        private String name;
        private String img;
        private String money;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
