/*
 * Pairs a title with a description, both public and set by the single constructor.
 */
package com.cloud.sale.bean;

public class PermissionItem {
    public String title;
    public String desc;

    public PermissionItem(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }
}
