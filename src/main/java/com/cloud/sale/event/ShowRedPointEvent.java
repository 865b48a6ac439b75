/*
 * Pairs an int index with a boolean show, both public and set at construction.
 */
package com.cloud.sale.event;

public class ShowRedPointEvent {
    public ShowRedPointEvent(int index, boolean show) {
        this.index = index;
        this.show = show;
    }

    public int index;
    public boolean show;
}
