/*
 * Holds a set of standalone strings plus font and video URL strings paired per user type.
 * getVideoUrl and getFontUrl read the type from the static YunXiaoBaoApplication.user at each call
 * and return the matching field. They need that user to be set beforehand, because a null user
 * makes them throw. The other methods only store or return fields.
 */
package com.cloud.sale.bean;

import com.cloud.sale.YunXiaoBaoApplication;
import com.belnovo.baselib.base.BaseBean;

public class MineInfo extends BaseBean {
  private String wechat;
  private String tel;
  private String video;
  private String taobao;
  /**
   * The generic font and video fields are never used by getFontUrl or getVideoUrl, not even as a
   * fallback.
   */
  private String font;
  private String boss_font;
  private String boss_video;
  private String help_font;
  private String help_video;
  private String sell_font;
  private String sell_video;
  private String run_font;
  private String run_video;
  private String send_font;
  private String send_video;
  private String keep_font;
  /**
   * Like every field here, this is null until set, and the URL getters may return that null.
   */
  private String keep_video;

  @Override
  public String toString() {
    return "MineInfo{" +
        "wechat='" + wechat + '\'' +
        ", tel='" + tel + '\'' +
        ", video='" + video + '\'' +
        ", taobao='" + taobao + '\'' +
        ", font='" + font + '\'' +
        ", boss_font='" + boss_font + '\'' +
        ", boss_video='" + boss_video + '\'' +
        ", help_font='" + help_font + '\'' +
        ", help_video='" + help_video + '\'' +
        ", sell_font='" + sell_font + '\'' +
        ", sell_video='" + sell_video + '\'' +
        ", run_font='" + run_font + '\'' +
        ", run_video='" + run_video + '\'' +
        ", send_font='" + send_font + '\'' +
        ", send_video='" + send_video + '\'' +
        ", keep_font='" + keep_font + '\'' +
        ", keep_video='" + keep_video + '\'' +
        '}';
  }

  public void setWechat(String wechat) {
    this.wechat = wechat;
  }

  public String getWechat() {
    return this.wechat;
  }

  public void setTel(String tel) {
    this.tel = tel;
  }

  public String getTel() {
    return this.tel;
  }

  public void setVideo(String video) {
    this.video = video;
  }

  public String getVideo() {
    return this.video;
  }

  public void setTaobao(String taobao) {
    this.taobao = taobao;
  }

  public String getTaobao() {
    return this.taobao;
  }

  public void setFont(String font) {
    this.font = font;
  }

  public String getFont() {
    return this.font;
  }

  public void setBoss_font(String boss_font) {
    this.boss_font = boss_font;
  }

  public String getBoss_font() {
    return this.boss_font;
  }

  public void setBoss_video(String boss_video) {
    this.boss_video = boss_video;
  }

  public String getBoss_video() {
    return this.boss_video;
  }

  public void setHelp_font(String help_font) {
    this.help_font = help_font;
  }

  public String getHelp_font() {
    return this.help_font;
  }

  public void setHelp_video(String help_video) {
    this.help_video = help_video;
  }

  public String getHelp_video() {
    return this.help_video;
  }

  public void setSell_font(String sell_font) {
    this.sell_font = sell_font;
  }

  public String getSell_font() {
    return this.sell_font;
  }

  public void setSell_video(String sell_video) {
    this.sell_video = sell_video;
  }

  public String getSell_video() {
    return this.sell_video;
  }

  public void setRun_font(String run_font) {
    this.run_font = run_font;
  }

  public String getRun_font() {
    return this.run_font;
  }

  public void setRun_video(String run_video) {
    this.run_video = run_video;
  }

  public String getRun_video() {
    return this.run_video;
  }

  public void setSend_font(String send_font) {
    this.send_font = send_font;
  }

  public String getSend_font() {
    return this.send_font;
  }

  public void setSend_video(String send_video) {
    this.send_video = send_video;
  }

  public String getSend_video() {
    return this.send_video;
  }

  public void setKeep_font(String keep_font) {
    this.keep_font = keep_font;
  }

  public String getKeep_font() {
    return this.keep_font;
  }

  public void setKeep_video(String keep_video) {
    this.keep_video = keep_video;
  }

  public String getKeep_video() {
    return this.keep_video;
  }

  /**
   * Maps type 1 to boss_video, 2 to help_video, 3 to keep_video, 4 to sell_video, 5 to run_video
   * and 6 to send_video. Example: type 4 returns sell_video. Any other type, such as 0 or 7,
   * returns null. Note that 3 and 4 are not in field declaration order.
   */
  public String getVideoUrl() {
    String url = null;
    // The type is read fresh on each call, so the result follows whatever user the static field
    // holds at that moment.
    switch (YunXiaoBaoApplication.user.getType()) {
      case 1:
        url = boss_video;
        break;
      case 2:
        url = help_video;
        break;
      case 3:
        url = keep_video;
        break;
      case 4:
        url = sell_video;
        break;
      case 5:
        url = run_video;
        break;
      case 6:
        url = send_video;
        break;
    }
    return url;
  }

  /**
   * Uses the same type-to-role mapping as getVideoUrl but returns the *_font fields. The two
   * switches are separate, so renumbering a type means editing both. Unmatched types return null.
   */
  public String getFontUrl() {
    String url = null;
    switch (YunXiaoBaoApplication.user.getType()) {
      case 1:
        url = boss_font;
        break;
      case 2:
        url = help_font;
        break;
      case 3:
        url = keep_font;
        break;
      case 4:
        url = sell_font;
        break;
      case 5:
        url = run_font;
        break;
      case 6:
        url = send_font;
        break;
    }
    return url;
  }
}
