/*
 * Holds ad settings sent by the server: an is_ad flag, an ad_banner value and a list of images.
 * Each image is tagged with an integer type code. The three lookups pick images from that one list
 * by type: 11 and 21 select a single splash image each, and 22 collects every banner image. Both
 * the class and AdImg are Serializable, so the whole object can be passed between components as
 * one value.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.util.CollectionsUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class AdConfig implements Serializable {
    private int                is_ad;
    private int                ad_banner;
    private ArrayList<AdImg>   imgs;

    public int getIs_ad() {
        return is_ad;
    }

    public void setIs_ad(int is_ad) {
        this.is_ad = is_ad;
    }

    public ArrayList<AdImg> getImgs() {
        return imgs;
    }

    public void setImgs(ArrayList<AdImg> imgs) {
        this.imgs = imgs;
    }

    /**
     * boss端启动页
     */
    public AdImg getBossSplash() {
        // A list that CollectionsUtil reports as empty gives null rather than an image, so callers
        // must null-check.
        if (CollectionsUtil.isEmpty(imgs)) {
            return null;
        }
        // A linear scan returns the first type-11 image; any later image with the same type is
        // ignored.
        for (AdImg imgSets : imgs) {
            if (imgSets.getType()==11) {
                return imgSets;
            }
        }
        return null;
    }
    /**
     * 子端启动页
     */
    public AdImg getSalerSplash() {
        if (CollectionsUtil.isEmpty(imgs)) {
            return null;
        }
        // The same first-match rule applies here with type code 21.
        for (AdImg imgSets : imgs) {
            if (imgSets.getType()==21) {
                return imgSets;
            }
        }
        return null;
    }

    /**
     * 子端首页banner
     */
    public ArrayList<AdImg> getSalerBanner() {
        // Two results can mean "nothing": null when the list is empty, and an empty list when
        // images exist but none has type 22.
        if (CollectionsUtil.isEmpty(imgs)) {
            return null;
        }
        ArrayList<AdImg>result=new ArrayList<>();
        for (AdImg imgSets : imgs) {
            if (imgSets.getType()==22) {
                result.add(imgSets);
            }
        }
        return result;
    }

    public int getAd_banner() {
        return ad_banner;
    }

    public void setAd_banner(int ad_banner) {
        this.ad_banner = ad_banner;
    }

    /**
     * One image entry: img, a target url and the type code that the lookups above match against.
     */
    public static class AdImg implements Serializable {
        private String img;
        private int type;
        private String url;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
