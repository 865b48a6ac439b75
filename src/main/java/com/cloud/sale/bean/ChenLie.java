/*
 * Models a record that ties a merchant and a staff member to remarks, a start and end time, and a
 * list of ReturnInfo lines. Each ReturnInfo stores a quantity in the smallest unit, together with
 * the two factors that link the big, centre and little units. getCountStr turns that quantity into
 * text that mixes the three units. Two lines are equal when their commodity and type match, so
 * hash-based collections merge such lines.
 */
package com.cloud.sale.bean;

import android.text.TextUtils;

import com.belnovo.baselib.base.BaseBean;

import java.util.ArrayList;
import java.util.Objects;

public class ChenLie extends BaseBean {

    private String id;
    private String name;
    private int check;
    private String merchant_id;
    private String staff_id;
    private String remark;
    private String return_remark;
    private String display_remark;
    private long create_time;
    private long star_time;
    private long end_time;
    /**
     * This list can be null until it is set, so callers that loop over it need a null check.
     */
    private ArrayList<ReturnInfo> return_info;
    private String merchant_name;
    private String staff_name;
    private String staff_tel;
    private int group_sort;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getStaff_id() {
        return staff_id;
    }

    public void setStaff_id(String staff_id) {
        this.staff_id = staff_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReturn_remark() {
        return return_remark;
    }

    public void setReturn_remark(String return_remark) {
        this.return_remark = return_remark;
    }

    public String getDisplay_remark() {
        return display_remark;
    }

    public void setDisplay_remark(String display_remark) {
        this.display_remark = display_remark;
    }

    public long getStar_time() {
        return star_time;
    }

    public void setStar_time(long star_time) {
        this.star_time = star_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public ArrayList<ReturnInfo> getReturn_info() {
        return return_info;
    }

    public void setReturn_info(ArrayList<ReturnInfo> return_info) {
        this.return_info = return_info;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public void setStaff_name(String staff_name) {
        this.staff_name = staff_name;
    }

    public String getStaff_tel() {
        return staff_tel;
    }

    public void setStaff_tel(String staff_tel) {
        this.staff_tel = staff_tel;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getGroup_sort() {
        return group_sort;
    }

    public void setGroup_sort(int group_sort) {
        this.group_sort = group_sort;
    }

    /**
     * A non-static inner class, so every instance is bound to an enclosing ChenLie and cannot be
     * created without one.
     */
    public class ReturnInfo {
        private String commodity;
        private int type;
        /**
         * The quantity is held in the smallest unit. The setter takes a boxed Double, so passing
         * null throws NullPointerException on unboxing.
         */
        private double units;
        private String name;
        private int group_sort;
        private String id;
        private String return_units;
        private String big_name;
        private String centre_name;
        private String little_name;
        private String size;
        /**
         * These two factors drive getCountStr: big_centre is the number of centre units per big
         * unit, and centre_little is the number of little units per centre unit.
         */
        private int big_centre;
        private int centre_little;
        private String price;
        private String all_price;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getBig_name() {
            return big_name;
        }

        public void setBig_name(String big_name) {
            this.big_name = big_name;
        }

        public String getCentre_name() {
            return centre_name;
        }

        public void setCentre_name(String centre_name) {
            this.centre_name = centre_name;
        }

        public String getLittle_name() {
            return little_name;
        }

        public void setLittle_name(String little_name) {
            this.little_name = little_name;
        }


        public int getBig_centre() {
            return big_centre;
        }

        public void setBig_centre(int big_centre) {
            this.big_centre = big_centre;
        }

        public int getCentre_little() {
            return centre_little;
        }

        public void setCentre_little(int centre_little) {
            this.centre_little = centre_little;
        }

        public String getAll_price() {
            return all_price;
        }

        public void setAll_price(String all_price) {
            this.all_price = all_price;
        }

        public double getUnits() {
            return units;
        }

        public void setUnits(Double units) {
            this.units = units;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCommodity() {
            return commodity;
        }

        public void setCommodity(String commodity) {
            this.commodity = commodity;
        }

        public String getReturn_units() {
            return return_units;
        }

        public void setReturn_units(String return_units) {
            this.return_units = return_units;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getGroup_sort() {
            return group_sort;
        }

        public void setGroup_sort(int group_sort) {
            this.group_sort = group_sort;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * 把最小单位数量拆成大、中、小单位的文字描述
         */
        public String getCountStr() {
            double num = getUnits();
            // Both factors must be positive; a zero product makes the next line divide by 0.0, and
            // the int cast turns the resulting Infinity or NaN into Integer.MAX_VALUE or 0.
            double bigCentre = getBig_centre() * getCentre_little();
            int bigNum = (int) (num / bigCentre);
            // The product is formed in int arithmetic and only then widened to double.
            double bigNum2 = getBig_centre() * getCentre_little() * bigNum;
            // The cast drops any fraction of units, so a remainder of 17.5 becomes 17 and the half
            // is lost from the text.
            int centreNum = (int) (num - bigNum2);
            int rest = centreNum;
            // With no centre name the centre level is skipped, so the whole remainder falls
            // through as little units, for example 17 little rather than 2 centre and 5 little.
            if (!TextUtils.isEmpty(getCentre_name())) {
                centreNum = centreNum / getCentre_little();
            } else {
                centreNum = 0;
            }
            int centreNum2 = (int) (centreNum * getCentre_little());
            int littleNum = rest - centreNum2;
            StringBuilder numStr = new StringBuilder();
            // Zero parts are left out, so a quantity of 0 gives an empty string.
            if (bigNum > 0) {
                numStr.append(bigNum);
                numStr.append(getBig_name());
            }
            if (centreNum > 0) {
                numStr.append(centreNum);
                numStr.append(getCentre_name());
            }
            if (littleNum > 0) {
                numStr.append(littleNum);
                numStr.append(getLittle_name());
            }
            return numStr.toString();
        }

        /**
         * Only type and commodity are compared, so two lines for the same commodity and type are
         * equal even when their amounts and prices differ.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ReturnInfo that = (ReturnInfo) o;
            // When both commodities are null the lines count as equal, because Objects.equals
            // already treats two nulls as equal.
            return type == that.type &&
                    (commodity == null && that.commodity == null || Objects.equals(commodity, that.commodity));
        }

        /**
         * This hashes the same two fields that equals compares; change both methods together or
         * HashSet and HashMap lookups break.
         */
        @Override
        public int hashCode() {
            return Objects.hash(commodity, type);
        }
    }

}
