/*
 * Carries a list of photo models as a single event object.
 */
package com.photoselector.model;

import java.util.ArrayList;

/**
 * Description 事件
 */

public class PreviewEvent {
    public ArrayList<PhotoModel> photoModels;

    public PreviewEvent(ArrayList<PhotoModel> photoModels) {
        this.photoModels = photoModels;
    }
}
