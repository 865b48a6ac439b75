/*
 * Stand-in for Umeng's SHARE_MEDIA: the share targets (WeChat chat and WeChat moments).
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
