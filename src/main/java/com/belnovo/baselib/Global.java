package com.belnovo.baselib;

import android.os.Environment;

import java.io.File;

/**
 * 全局路径配置
 */
public class Global {

    /**
     * 应用在外部存储上的根目录，以分隔符结尾
     */
    public static final String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "yunxiaobao" + File.separator;

    /**
     * 拍照、裁剪、保存图片的目录，以分隔符结尾
     */
    public static final String IMAGE_GLOBAL_PATH = ROOT_PATH + "image" + File.separator;

    /**
     * 城市数据库所在目录（应用私有的 databases 目录），启动时由 Application 按 getDatabasePath 设好。
     * 以分隔符结尾，因为 ProvincesDbHelper 会直接拼接文件名；它的上一级（应用数据目录）总是存在，所以 mkdir 一级即可。
     */
    public static String DB_PATH;
}
