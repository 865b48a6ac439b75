/*
 * Holds the server's description of the latest release in plain fields with no logic; deciding
 * whether to update, or whether the update is forced, is done by the code that reads these fields.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

/**
 * Latest app version on the server; version_up 1 means the update is forced.
 */
public class AppVersion extends BaseBean {
    private String version;
    /**
     * version_code is an int so it can be compared numerically, while version is only a display
     * string; when not set, version_code reads 0 and version reads null.
     */
    private int version_code;
    private String version_content;
    private int version_up;
    private String version_url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public String getVersion_content() {
        return version_content;
    }

    public void setVersion_content(String version_content) {
        this.version_content = version_content;
    }

    public int getVersion_up() {
        return version_up;
    }

    public void setVersion_up(int version_up) {
        this.version_up = version_up;
    }

    public String getVersion_url() {
        return version_url;
    }

    public void setVersion_url(String version_url) {
        this.version_url = version_url;
    }
}
