package com.belnovo.picker.model;

import java.io.Serializable;

/**
 * Description 地区描述类
 */
public class City implements Serializable {
    public int id;//地区id
    /**
     * Provinces carry pid 0; they are queried with parent id 0.
     */
    public int pid;//上级地区id
    public String title;//名称
}
