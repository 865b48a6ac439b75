package com.photoselector.ui;

/**
 * 选图页面的另一个入口名：FormView 对 ChoosePicActivity 和 ChoosePicActivity1 的处理相同
 * （setMaxCount、setCurrentCheckedTag、showUploadPhotoDialog），行为全部沿用 ChoosePicActivity。
 */
public abstract class ChoosePicActivity1 extends ChoosePicActivity {
}
