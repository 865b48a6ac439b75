package com.cloud.sale.util;

/**
 * Two-method callback: choose a picture by an int type, or take a photo.
 */
public interface JsBrigeCallBack {


    void choosePic(int type);

    void takePhoto();

}
