/*
 * Holds the text and images of a commodity's share page; the image list and the separate hostImg
 * field are independent of each other, and Img equality rests on the image path alone.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Share page of a commodity: text, company and images (type 1 main image, type 2 detail images).
 */
public class CommodityShareInfo extends BaseBean {
    private String name;
    private String company_name;
    /**
     * The JSON key is abstract, a Java keyword, so the field takes another name and Gson maps it
     * through this annotation.
     */
    @SerializedName("abstract")
    private String abstractStr;
    private ArrayList<Img> img;
    /**
     * getImg and setImg never read or write hostImg, so taking it out of the list and putting it
     * back is entirely up to callers.
     */
    public Img hostImg;//主图，编辑时从img中取出，保存时放回

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getAbstractStr() {
        return abstractStr;
    }

    public void setAbstractStr(String abstractStr) {
        this.abstractStr = abstractStr;
    }

    public ArrayList<Img> getImg() {
        return img;
    }

    public void setImg(ArrayList<Img> img) {
        this.img = img;
    }

    /**
     * One image; equal when the paths are equal.
     */
    public static class Img extends BaseBean {
        private String id;
        private String img;
        private int type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        /**
         * Needed because declaring the path constructor removes the implicit no-argument one.
         */
        public Img() {
        }

        /**
         * Builds an image from a path alone, leaving id null and type 0, which is neither the main
         * nor the detail type.
         */
        public Img(String img) {
            this.img = img;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            // Only img is compared: id and type are ignored, so a main and a detail image with the
            // same path are equal, and two images with null paths are equal too.
            return Objects.equals(img, ((Img) o).img);
        }

        @Override
        public int hashCode() {
            return Objects.hash(img);
        }
    }
}
