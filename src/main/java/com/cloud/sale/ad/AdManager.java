/*
 * Lazily created single instance holding three ad mode flags that all start at 0; getAdManager
 * builds it on the first call and returns that same object afterwards.
 */
package com.cloud.sale.ad;

public class AdManager {
    static AdManager adManager;

    int splashAdMode = 0;
    int bannerAdMode = 0;
    int jlAdMode = 0;

    private AdManager() {

    }

    public static AdManager getAdManager() {
        if (adManager == null) {
            adManager = new AdManager();
        }
        return adManager;
    }

    public void init() {

    }
}
