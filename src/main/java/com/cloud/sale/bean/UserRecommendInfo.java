/*
 * Carries the user's point total, rule text, share data and two task lists as received. Recommend
 * and Task are nested beans holding the share text and one task each, and both task lists use the
 * same Task type.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

import java.util.ArrayList;

/**
 * The user's points, recommendation share and tasks.
 */
public class UserRecommendInfo extends BaseBean {
    /**
     * The total points as text, separate from each Task's own integral.
     */
    private String integral;
    /**
     * Rule text shown as received; nothing here parses it.
     */
    private String rule;
    private Recommend recommend;
    /**
     * Both lists hold Task and stay null when the field is absent, so callers check before
     * iterating.
     */
    private ArrayList<Task> day_task;
    private ArrayList<Task> lucky_task;

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public Recommend getRecommend() {
        return recommend;
    }

    public void setRecommend(Recommend recommend) {
        this.recommend = recommend;
    }

    public ArrayList<Task> getDay_task() {
        return day_task;
    }

    public void setDay_task(ArrayList<Task> day_task) {
        this.day_task = day_task;
    }

    public ArrayList<Task> getLucky_task() {
        return lucky_task;
    }

    public void setLucky_task(ArrayList<Task> lucky_task) {
        this.lucky_task = lucky_task;
    }

    /**
     * How many users were recommended, the text and the link to share.
     */
    public static class Recommend extends BaseBean {
        /**
         * Count as text; it is not parsed here.
         */
        private String num;
        private String re_content;
        private String url;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getRe_content() {
            return re_content;
        }

        public void setRe_content(String re_content) {
            this.re_content = re_content;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * A points task; end 1 when done.
     */
    public static class Task extends BaseBean {
        private String title;
        /**
         * The points for this single task, kept as text.
         */
        private String integral;
        /**
         * An int as received; any value other than the one the class javadoc names is read as not
         * done by nothing here, so callers decide.
         */
        private int end;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public int getEnd() {
            return end;
        }

        public void setEnd(int end) {
            this.end = end;
        }
    }
}
