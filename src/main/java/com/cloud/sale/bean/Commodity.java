/*
 * Holds one product row for the sales screens. A row has names and counts in a big, centre and
 * little unit, the ratios between those units, and separate price sets for normal, near-expiry,
 * expired and other stock, plus a mirror set of change_ fields for the product taken in an
 * exchange. Quantities arrive either as per-unit counts or as one little-unit total;
 * handleUintByCommodity and getCountStr split such a total back into big, centre and little parts,
 * and clacPrice and clacTotalPrice turn counts and a big-unit price into money. The global mode
 * read through YunXiaoBaoApplication.isBigPrice decides whether prices are shown and checked per
 * big or per little unit, and setSell_price, changePriceByXiaoSouSet and reStorePrice move prices
 * between the two scales. Backup fields keep the original counts and prices, so countCheck and
 * checkSellPrice can bound later edits, and createNewCommodityInHuan pairs a replacement item with
 * a snapshot of the original through changeCommodoty.
 */
package com.cloud.sale.bean;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.view.RoundTextView;
import com.google.gson.annotations.Expose;
import com.belnovo.baselib.base.BaseBean;
import com.belnovo.baselib.util.AppMgr;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.ILiveLog;
import com.belnovo.baselib.util.LogUtil;
import com.belnovo.baselib.util.StringFormatUtil;
import com.belnovo.customview.picker.WheelPickerBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements WheelPickerBean through getValue and getShowName, and Cloneable for the shallow clone
 * near the end. Equality and hashing use id, falling back to commodity. Two rows for the same
 * product with different sell types, tastes or stock kinds are therefore equal, and checkSellType
 * and countCheck(ArrayList) rely on that, adding their own sell type or commodity_type comparison.
 */
public class Commodity extends BaseBean implements WheelPickerBean, Cloneable{


    /**
     * Set by createNewCommodityInHuan on the replacement item, holding a snapshot of the original
     * product being exchanged. When it is non-null, clacTotalPrice prices the row with
     * clacHuanPrice, which is the replacement total minus this snapshot's total.
     */
    public Commodity changeCommodoty;
    public boolean isSameType;
    /**
     * Second form of the product key. getValue falls back to it when id is empty. equals and
     * hashCode fall back to it only when id is null.
     */
    private String commodity;
    /**
     * Primary key, preferred over commodity by getValue, equals and hashCode.
     */
    private String id;

    /**
     * 名称
     **/
    private String name;

    /**
     * 大单位
     **/
    private String big_unit;

    /**
     * 中单位
     **/
    private String centre_unit;

    /**
     * 小单位
     **/
    private String little_unit;

    /**
     * 大名称
     **/
    private String big_name;

    /**
     * 中名称
     **/
    private String centre_name;

    /**
     * 小名称
     **/
    private String little_name;

    private String img;

    /**
     * 成本价格
     **/
    private String cost;

    /**
     * 利润 sellprice-cost
     **/
    private String profit;

    /**
     * 价格
     **/
    private String price;

    /**
     * 小包装价格
     **/
    private String little_price;

    /**
     * 规格
     **/
    private String size;

    //  体积
    private String volume;
    //重量
    private String weight;


    /**
     * 是否选中
     **/
    public boolean isChecked;

    /**
     * 是否展开
     **/
    public boolean isExtend;

    /**
     * 总价
     */
    private String all_price;
    private String all_cost;
    /**
     * Sale kind. It is held either as a label such as "正常销售" or "赠品", or as the codes "1" and "2",
     * which showSellType(Activity, TextView) maps to those labels. clacPrice prices only "正常销售"
     * rows while needToPrint is true. The exchange labels ending in "换货" are turned back into
     * codes by getSell_typeISubmit.
     */
    private String sell_type;

    /**
     * Return kind. It arrives as a code from "1" to "4". setBack_type() replaces the code with its
     * label, and getBack_typeInApi turns the label back into the code for the request.
     */
    private String back_type;

    //附属卖的商品

    private ArrayList<Commodity> sell_info;

    public String getLittle_code_back() {
        return little_code_back;
    }

    public void setLittle_code_back(String little_code_back) {
        this.little_code_back = little_code_back;
    }

    /**
     * 商家所属
     **/
    private String merchant_id;

    /**
     * 员工所属
     **/
    private String staff_id;
    /**
     * 创建时间
     **/
    private String create_time;

    /**
     * 商家名称
     **/
    private String merchant_name;

    /**
     * 员工名称
     **/
    private String staff_name;

    /**
     * 生产商
     **/
    private String company;

    /**
     * 大单位类别
     **/
    private String big_type;

    /**
     * 小单位类别
     **/
    private String little_type;
    /**
     * 保质期
     **/
    private String shelf_life;

    /**
     * 大单位code
     **/
    private String big_code;

    /**
     * 中单位code
     **/
    private String centre_code;

    /**
     * 小单位code
     **/
    private String little_code;

    /**
     * Copy of little_code taken by createNewCommodity the first time a management copy is built
     * from an uncopied row.
     */
    private String little_code_back;
    /**
     * 修改价格 当日最低
     **/
    private String min_price;

    /**
     * 当日最高
     **/
    private String max_price;

    /**
     * 前次单价
     **/
    private String last_price;

    /**
     * Set price. It is tried after contract_price when setSell_price fills an empty sell_price.
     * For normal stock, checkSellPrice also accepts it as an exact match if it is nonzero.
     */
    private String set_price;

    /**
     * Conversion ratios kept as strings. big_centre is the number of centre units in one big unit,
     * centre_little the number of little units in one centre unit, and big_little the number of
     * little units in one big unit. getBig_little derives big_little as big_centre times
     * centre_little when the stored value parses to 0. Every quantity breakdown divides by
     * big_centre times centre_little, so both ratios must be nonzero there.
     */
    private String big_centre;
    private String big_little;
    private String centre_little;

    /**
     * The same ratios for the replacement product in an exchange. createNewCommodityInHuan copies
     * big_centre and centre_little onto the new item. getChange_Big_little derives the
     * big-to-little ratio the same way getBig_little does.
     */
    private String change_big_centre;
    private String change_big_little;
    private String change_centre_little;

    private String big_tname;
    private String little_tname;

    /**
     * 总计
     **/
    private String all_prices;

    /**
     * 是否已备份原数量
     **/
    public boolean isCreateBack;

    private String totalPrice;//本地提交总价

    private int little_owe;//小单位拖欠
    private int centre_owe;//中单位拖欠
    private int big_owe;//大单位拖欠
    /**
     * The same debt as the per-unit fields above, expressed as one little-unit total. It is read
     * by getLiftOwnCountStr, getLiftOwnCountPrice, countOwnCheck and case "6" of
     * handleUintByCommodity.
     */
    private int owe_units;//拖欠总数(小单位)

    private int little_order;//小单位订货数量
    private int centre_order;//中单位订货数量
    private int big_order;//大单位订货数量
    /**
     * Ordered quantity as one little-unit total. Case "5" of handleUintByCommodity splits it into
     * big, centre and little counts. createNewCommodityInHuan carries it over to the original's
     * snapshot.
     */
    private int order_units;//订货总数(小单位)


    /**
     * Price sets for near-expiry, expired and other stock. handlePriceByCommodity copies the set
     * that matches the stock code "2", "3" or "4". In small-unit mode setSell_price divides the
     * plain near, past and break prices down to per-little prices.
     */
    private String near_price;
    private String near_min_price;
    private String near_max_price;
    private String near_little_price;

    private String past_price;
    private String past_min_price;
    private String past_max_price;
    private String past_little_price;

    private String break_price;
    private String break_min_price;
    private String break_max_price;
    private String break_little_price;

    /**
     * Chosen selling price for each stock kind; unlike most fields these are public. setSell_price
     * fills sell_price when it is empty, and the print helpers and getLiftOwnCountPrice price from
     * it. After setSell_price runs, the near, past and break ones mirror their base prices.
     */
    public String sell_price;
    public String near_sell_price;
    public String past_sell_price;
    public String break_sell_price;

    private String brand_name;
    private String brand_id;
    private int is_sell;
    private int is_hot;

    //进货
    private int little_come;//小单位进货
    private int centre_come;//中单位进货
    private int big_come;//大单位进货

    private int is_exist;

    public ArrayList<Commodity> checkedList;

    //商品管理的时候 商品类型 1 正常  2临期 3过期  4其他
    public String commodity_type = "1";

    /**
     * Compared by isSameTaste, where a null id on both rows counts as the same taste.
     */
    private String taste_id;
    private String taste_name;

    private String money;

    private String sort;//商品排序ID设定
    private String wc_sort;//微场排序 商品排序ID设定

    /**
     * getShow_priceStr returns "历史价格" for 2 and "标准价" for every other value, the default 0
     * included.
     */
    private int show_price;//1 标准价 2 历史价格

    private String wc_price;//微场售卖 单价
    private String wc_little_price;//微场售卖 小单位单价

    private String production_time;

    //返回的单位
    @Expose(serialize = false, deserialize = false)
    public int big_unit_back;
    @Expose(serialize = false, deserialize = false)
    public int centre_unit_back;
    @Expose(serialize = false, deserialize = false)
    public int little_unit_back;

    /**
     * Price as it was before changePriceByXiaoSouSet rescaled it, or as captured by
     * createNewCommodity. reStorePrice writes it back, and checkSellPrice accepts a candidate
     * equal to it when it is set.
     */
    @Expose(serialize = false, deserialize = false)
    private String price_back;
    /**
     * Selling price as it was before changePriceByXiaoSouSet rescaled it; reStorePrice writes it
     * back.
     */
    @Expose(serialize = false, deserialize = false)
    private String sell_price_back;

    private String warehouse;//仓库位置
    private long shelf_time; //上货时间
    private String warehouse_name;
    private int shelf_day; //上货天数
    /**
     * Read through getChange, which turns the int into a boolean with CoverUtil.coverInt2Boolean.
     */
    private int change;
    private int change_change;

    public boolean isSet2BigPrice=false;


    //单品赠送时需要临时存放商品对象
    @Expose(serialize = false, deserialize = false)
    public Commodity commodityTempZengSong;

    /**
     * 一个商品的口味列表
     **/
    private ArrayList<CommodityKouWei> taste;

    /**
     * 一个商品的所有单位
     **/
    private CommodityUnits units;
    /**
     * Also serves as the total stock in little units. The default branches of
     * handleUintByCommodity and getCountStr split this total into big, centre and little parts.
     */
    private String all_units;//用于登记的时候 服务器没有返回units只返回有all_units的情况

    //换货信息
    private int change_type;// 1 正常换 2 临期换货  3 过期换货 4其它换货
    /**
     * Becomes both id and commodity of the replacement item built by createNewCommodityInHuan.
     */
    private String change_commodity;//换货商品ID
    private String change_name;//换货商品name
    private String change_taste_id;//换货商品口味id
    private String change_taste_name;

    private String change_sell_price;//换货商品售卖价格

    private String change_all_price;//换货总计

    /**
     * Counts and unit names of the replacement product. getChangeCountStr prints them, and
     * createNewCommodityInHuan copies them onto the new item's plain unit fields.
     */
    private String change_big_unit;
    private String change_big_name;
    private String change_centre_unit;
    private String change_centre_name;
    private String change_little_unit;
    private String change_little_name;

    //差价
    private String diff_price;


    /**
     * Remaining details of the replacement product, each copied by createNewCommodityInHuan into
     * the matching plain field of the new item.
     */
    private String change_img;
    private String change_little_code;
    private int change_shelf_life;
    private String change_size;
    private String change_price;

    private String change_production_time;
    private String change_min_price;
    private String change_max_price;
    private String change_last_price;
    private String change_set_price;

    private String remark;//换货 备注

    public String getChange_big_centre() {
        return change_big_centre;
    }

    public void setChange_big_centre(String change_big_centre) {
        this.change_big_centre = change_big_centre;
    }

    public String getChange_big_little() {
        return change_big_little;
    }

    public void setChange_big_little(String change_big_little) {
        this.change_big_little = change_big_little;
    }

    public String getChange_centre_little() {
        return change_centre_little;
    }

    public void setChange_centre_little(String change_centre_little) {
        this.change_centre_little = change_centre_little;
    }

    public String getChange_min_price() {
        return change_min_price;
    }

    public void setChange_min_price(String change_min_price) {
        this.change_min_price = change_min_price;
    }

    public String getChange_max_price() {
        return change_max_price;
    }

    public void setChange_max_price(String change_max_price) {
        this.change_max_price = change_max_price;
    }

    public String getChange_last_price() {
        return change_last_price;
    }

    public void setChange_last_price(String change_last_price) {
        this.change_last_price = change_last_price;
    }

    public String getSet_price() {
        return set_price;
    }

    public void setSet_price(String set_price) {
        this.set_price = set_price;
    }

    public int getChange_change() {
        return change_change;
    }

    public String getChange_set_price() {
        return change_set_price;
    }

    public void setChange_set_price(String change_set_price) {
        this.change_set_price = change_set_price;
    }

    public String getChange_production_time() {
        return change_production_time;
    }

    public void setChange_production_time(String change_production_time) {
        this.change_production_time = change_production_time;
    }

    public String getChange_size() {
        return change_size;
    }

    public void setChange_size(String change_size) {
        this.change_size = change_size;
    }

    public String getChange_price() {
        return change_price;
    }

    public void setChange_price(String change_price) {
        this.change_price = change_price;
    }

    public int getChange_shelf_life() {
        return change_shelf_life;
    }

    public void setChange_shelf_life(int change_shelf_life) {
        this.change_shelf_life = change_shelf_life;
    }

    public String getChange_img() {
        return change_img;
    }

    public void setChange_img(String change_img) {
        this.change_img = change_img;
    }

    public String getChange_little_code() {
        return change_little_code;
    }

    public void setChange_little_code(String change_little_code) {
        this.change_little_code = change_little_code;
    }

    public String getDiff_price() {
        return diff_price;
    }

    public void setDiff_price(String diff_price) {
        this.diff_price = diff_price;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * When the stored value parses to 0, returns big_centre times centre_little instead; for
     * example big_centre "4" and centre_little "6" give "24". Otherwise the stored string is
     * returned unchanged. The print helpers and checkSellPrice scale prices by this value, so it
     * still works when the server sends no big_little.
     */
    public String getBig_little() {
        if(CoverUtil.coverString2Int(big_little)==0){
            return CoverUtil.coverString2Int(big_centre)*CoverUtil.coverString2Int(centre_little)+"";
        }
        return big_little;
    }

    /**
     * Exchange counterpart of getBig_little. It falls back to change_big_centre times
     * change_centre_little when change_big_little parses to 0.
     */
    public String getChange_Big_little() {
        if(CoverUtil.coverString2Int(change_big_little)==0){
            return CoverUtil.coverString2Int(change_big_centre)*CoverUtil.coverString2Int(change_centre_little)+"";
        }
        return change_big_little;
    }

    public void setBig_little(String big_little) {
        this.big_little = big_little;
    }

    public void setCommodity(String commodity) {
        this.commodity = commodity;
    }

    public String getCommodity() {
        return commodity;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setBig_unit(String big_unit) {
        this.big_unit = big_unit;
    }

    public String getBig_unit() {
        return big_unit;
    }

    public void setCentre_unit(String centre_unit) {
        this.centre_unit = centre_unit;
    }

    public String getCentre_unit() {
        return centre_unit;
    }

    public void setLittle_unit(String little_unit) {
        this.little_unit = little_unit;
    }

    public String getLittle_unit() {
        return little_unit;
    }

    public void setAll_price(String all_price) {
        this.all_price = all_price;
    }

    public String getAll_price() {
        return all_price;
    }

    public void setBig_name(String big_name) {
        this.big_name = big_name;
    }

    public String getBig_name() {
        return big_name;
    }

    public void setCentre_name(String centre_name) {
        this.centre_name = centre_name;
    }

    public String getCentre_name() {
        return centre_name;
    }

    public void setLittle_name(String little_name) {
        this.little_name = little_name;
    }

    public String getLittle_name() {
        return little_name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getPrice() {
        return price;
    }

    

    /**
     * Takes sell_price, or price when sell_price is empty. In big-price mode the stored value is
     * printed per big_name. Otherwise it is treated as a big-unit price and divided by
     * getBig_little; for example "48" with a ratio of 24 gives 48 / 24 = 2, formatted by
     * StringFormatUtil.formatDouble and shown per little_name. A ratio that parses to 0 prints
     * "0元/" instead of dividing. When both prices are empty the result is an empty string.
     */
    public String getPrintPriceStr() {
        if(!TextUtils.isEmpty(sell_price)){
            if(YunXiaoBaoApplication.isBigPrice()) {
                return sell_price + "元/" + big_name;
            }else {
                if(CoverUtil.coverString2Int(this.getBig_little())==0){//对于不需要换算的单位
                    return "0元/" + little_name;
                }
                double unit_price = CoverUtil.coverPrice(sell_price);
                double big_little_unit = CoverUtil.coverString2Int(this.getBig_little());
                return StringFormatUtil.formatDouble(unit_price/big_little_unit)+"元/" + little_name;
            }
        }else if(!TextUtils.isEmpty(price)){
            if(YunXiaoBaoApplication.isBigPrice()) {
                return price + "元/" + big_name;
            }else {
                if(CoverUtil.coverString2Int(this.getBig_little())==0){//对于不需要换算的单位
                    return "0元/" + little_name;
                }
                double unit_price = CoverUtil.coverPrice(price);
                double big_little_unit = CoverUtil.coverString2Int(this.getBig_little());
                return StringFormatUtil.formatDouble(unit_price/big_little_unit)+"元/" + little_name;
            }
        }
        return "";
    }
    /**
     * Uses the same source choice and unit names as getPrintPriceStr, but prints the stored price
     * without dividing by the ratio. This suits callers whose price is already per little unit.
     * The zero-ratio case still prints "0元/".
     */
    public String getPrintPriceStrNoNeedChangePrice() {
        if(!TextUtils.isEmpty(sell_price)){
            if(YunXiaoBaoApplication.isBigPrice()) {
                return sell_price + "元/" + big_name;
            }else {
                if(CoverUtil.coverString2Int(this.getBig_little())==0){//对于不需要换算的单位
                    return "0元/" + little_name;
                }
                return sell_price+"元/" + little_name;
            }
        }else if(!TextUtils.isEmpty(price)){
            if(YunXiaoBaoApplication.isBigPrice()) {
                return price + "元/" + big_name;
            }else {
                if(CoverUtil.coverString2Int(this.getBig_little())==0){//对于不需要换算的单位
                    return "0元/" + little_name;
                }
                return price+"元/" + little_name;
            }
        }
        return "";
    }
    /**
     * Exchange counterpart of getPrintPriceStr, built from change_sell_price and the change_
     * ratios. It has no empty-price branch, so some string is always returned.
     */
    public String getChangePrintPriceStr() {
        if(YunXiaoBaoApplication.isBigPrice()) {
            return change_sell_price + "元/" + change_big_name;
        }else {
            if(CoverUtil.coverString2Int(this.getChange_Big_little())==0){//对于不需要换算的单位
                return "0元/" + change_little_name;
            }
            double unit_price = CoverUtil.coverPrice(change_sell_price);
            double big_little_unit = CoverUtil.coverString2Int(this.getChange_Big_little());
            return StringFormatUtil.formatDouble(unit_price/big_little_unit)+"元/" + change_little_name;
        }
    }

    /**
     * Exchange counterpart of getPrintPriceStrNoNeedChangePrice. It prints change_sell_price as
     * stored, with the big or little replacement unit name.
     */
    public String getChangePrintPriceStrNoNeedChangePrice() {
        if(YunXiaoBaoApplication.isBigPrice()) {
            return change_sell_price + "元/" + change_big_name;
        }else {
            if(CoverUtil.coverString2Int(this.getChange_Big_little())==0){//对于不需要换算的单位
                return "0元/" + change_little_name;
            }
            return change_sell_price+"元/" + change_little_name;
        }
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }



    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getSell_type() {
        return sell_type;
    }

    public void setSell_type(String sell_type) {
        this.sell_type = sell_type;
    }

    public ArrayList<Commodity> getSell_info() {
        return sell_info;
    }

    public void setSell_info(ArrayList<Commodity> sell_info) {
        this.sell_info = sell_info;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }



    public String getProduction_time() {
        return production_time;
    }

    public void setProduction_time(String production_time) {
        this.production_time = production_time;
    }

    public int getBig_unit_back() {
        return big_unit_back;
    }

    public void setBig_unit_back(int big_unit_back) {
        this.big_unit_back = big_unit_back;
    }

    public int getCentre_unit_back() {
        return centre_unit_back;
    }

    public void setCentre_unit_back(int centre_unit_back) {
        this.centre_unit_back = centre_unit_back;
    }

    public int getLittle_unit_back() {
        return little_unit_back;
    }

    public void setLittle_unit_back(int little_unit_back) {
        this.little_unit_back = little_unit_back;
    }



    public String getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }

    public long getShelf_time() {
        return shelf_time;
    }

    public void setShelf_time(long shelf_time) {
        this.shelf_time = shelf_time;
    }

    public String getWarehouse_name() {
        return warehouse_name;
    }

    public void setWarehouse_name(String warehouse_name) {
        this.warehouse_name = warehouse_name;
    }

    public int getShelf_day() {
        return shelf_day;
    }

    public void setShelf_day(int shelf_day) {
        this.shelf_day = shelf_day;
    }




    /**
     * Short log form limited to identity, unit counts and names, ratios and the *_back snapshot,
     * which are the fields the count checks read.
     */
    public String getCountCheckLog() {
        return "Commodity{" +
                "commodity='" + commodity + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", big_unit='" + big_unit + '\'' +
                ", centre_unit='" + centre_unit + '\'' +
                ", little_unit='" + little_unit + '\'' +
                ", big_name='" + big_name + '\'' +
                ", centre_name='" + centre_name + '\'' +
                ", littlet_name='" + little_name + '\'' +
                ", price='" + price + '\'' +
                ", big_centre='" + big_centre + '\'' +
                ", big_little='" + big_little + '\'' +
                ", centre_little='" + centre_little + '\'' +
                ", big_unit_back=" + big_unit_back +
                ", centre_unit_back=" + centre_unit_back +
                ", little_unit_back=" + little_unit_back +
                 '}';
    }

    /**
     * Includes changeCommodoty, sell_info, checkedList, taste, units and commodityTempZengSong, so
     * printing a row also prints the toString of each of those objects.
     */
    @Override
    public String toString() {
        return "Commodity{" +
                "changeCommodoty=" + changeCommodoty +
                ", isSameType=" + isSameType +
                ", commodity='" + commodity + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", big_unit='" + big_unit + '\'' +
                ", centre_unit='" + centre_unit + '\'' +
                ", little_unit='" + little_unit + '\'' +
                ", big_name='" + big_name + '\'' +
                ", centre_name='" + centre_name + '\'' +
                ", little_name='" + little_name + '\'' +
                ", img='" + img + '\'' +
                ", cost='" + cost + '\'' +
                ", profit='" + profit + '\'' +
                ", price='" + price + '\'' +
                ", little_price='" + little_price + '\'' +
                ", size='" + size + '\'' +
                ", volume='" + volume + '\'' +
                ", weight='" + weight + '\'' +
                ", isChecked=" + isChecked +
                ", isExtend=" + isExtend +
                ", all_price='" + all_price + '\'' +
                ", all_cost='" + all_cost + '\'' +
                ", sell_type='" + sell_type + '\'' +
                ", back_type='" + back_type + '\'' +
                ", sell_info=" + sell_info +
                ", merchant_id='" + merchant_id + '\'' +
                ", staff_id='" + staff_id + '\'' +
                ", create_time='" + create_time + '\'' +
                ", merchant_name='" + merchant_name + '\'' +
                ", staff_name='" + staff_name + '\'' +
                ", company='" + company + '\'' +
                ", big_type='" + big_type + '\'' +
                ", little_type='" + little_type + '\'' +
                ", shelf_life='" + shelf_life + '\'' +
                ", big_code='" + big_code + '\'' +
                ", centre_code='" + centre_code + '\'' +
                ", little_code='" + little_code + '\'' +
                ", little_code_back='" + little_code_back + '\'' +
                ", min_price='" + min_price + '\'' +
                ", max_price='" + max_price + '\'' +
                ", last_price='" + last_price + '\'' +
                ", set_price='" + set_price + '\'' +
                ", big_centre='" + big_centre + '\'' +
                ", big_little='" + big_little + '\'' +
                ", centre_little='" + centre_little + '\'' +
                ", change_big_centre='" + change_big_centre + '\'' +
                ", change_big_little='" + change_big_little + '\'' +
                ", change_centre_little='" + change_centre_little + '\'' +
                ", big_tname='" + big_tname + '\'' +
                ", little_tname='" + little_tname + '\'' +
                ", all_prices='" + all_prices + '\'' +
                ", isCreateBack=" + isCreateBack +
                ", totalPrice='" + totalPrice + '\'' +
                ", little_owe=" + little_owe +
                ", centre_owe=" + centre_owe +
                ", big_owe=" + big_owe +
                ", owe_units=" + owe_units +
                ", little_order=" + little_order +
                ", centre_order=" + centre_order +
                ", big_order=" + big_order +
                ", order_units=" + order_units +
                ", is_sell=" + is_sell +
                ", is_hot=" + is_hot +
                ", sell_price='" + sell_price + '\'' +
                ", near_sell_price='" + near_sell_price + '\'' +
                ", past_sell_price='" + past_sell_price + '\'' +
                ", break_sell_price='" + break_sell_price + '\'' +
                ", brand_name='" + brand_name + '\'' +
                ", brand_id='" + brand_id + '\'' +
                ", little_come=" + little_come +
                ", centre_come=" + centre_come +
                ", big_come=" + big_come +
                ", is_exist=" + is_exist +
                ", checkedList=" + checkedList +
                ", commodity_type='" + commodity_type + '\'' +
                ", taste_id='" + taste_id + '\'' +
                ", taste_name='" + taste_name + '\'' +
                ", money='" + money + '\'' +
                ", sort='" + sort + '\'' +
                ", wc_sort='" + wc_sort + '\'' +
                ", show_price=" + show_price +
                ", wc_price='" + wc_price + '\'' +
                ", wc_little_price='" + wc_little_price + '\'' +
                ", production_time='" + production_time + '\'' +
                ", big_unit_back=" + big_unit_back +
                ", centre_unit_back=" + centre_unit_back +
                ", little_unit_back=" + little_unit_back +
                ", price_back='" + price_back + '\'' +
                ", sell_price_back='" + sell_price_back + '\'' +
                ", warehouse='" + warehouse + '\'' +
                ", shelf_time=" + shelf_time +
                ", warehouse_name='" + warehouse_name + '\'' +
                ", shelf_day=" + shelf_day +
                ", change=" + change +
                ", change_change=" + change_change +
                ", near_price='" + near_price + '\'' +
                ", near_min_price='" + near_min_price + '\'' +
                ", near_max_price='" + near_max_price + '\'' +
                ", near_little_price='" + near_little_price + '\'' +
                ", past_price='" + past_price + '\'' +
                ", past_min_price='" + past_min_price + '\'' +
                ", past_max_price='" + past_max_price + '\'' +
                ", past_little_price='" + past_little_price + '\'' +
                ", break_price='" + break_price + '\'' +
                ", break_min_price='" + break_min_price + '\'' +
                ", break_max_price='" + break_max_price + '\'' +
                ", break_little_price='" + break_little_price + '\'' +
                ", taste=" + taste +
                ", units=" + units +
                ", all_units='" + all_units + '\'' +
                ", change_type=" + change_type +
                ", change_commodity='" + change_commodity + '\'' +
                ", change_name='" + change_name + '\'' +
                ", change_taste_id='" + change_taste_id + '\'' +
                ", change_taste_name='" + change_taste_name + '\'' +
                ", change_sell_price='" + change_sell_price + '\'' +
                ", change_all_price='" + change_all_price + '\'' +
                ", change_big_unit='" + change_big_unit + '\'' +
                ", change_big_name='" + change_big_name + '\'' +
                ", change_centre_unit='" + change_centre_unit + '\'' +
                ", change_centre_name='" + change_centre_name + '\'' +
                ", change_little_unit='" + change_little_unit + '\'' +
                ", change_little_name='" + change_little_name + '\'' +
                ", diff_price='" + diff_price + '\'' +
                ", change_img='" + change_img + '\'' +
                ", change_little_code='" + change_little_code + '\'' +
                ", change_shelf_life=" + change_shelf_life +
                ", change_size='" + change_size + '\'' +
                ", change_price='" + change_price + '\'' +
                ", change_production_time='" + change_production_time + '\'' +
                ", change_min_price='" + change_min_price + '\'' +
                ", change_max_price='" + change_max_price + '\'' +
                ", change_last_price='" + change_last_price + '\'' +
                ", change_set_price='" + change_set_price + '\'' +
                ", remark='" + remark + '\'' +
                ", promotion_type=" + promotion_type +
                ", promotion='" + promotion + '\'' +
                ", promotion_price='" + promotion_price + '\'' +
                ", isSet2BigPrice=" + isSet2BigPrice +
                ", commodityTempZengSong=" + commodityTempZengSong +
                '}';
    }

    /**
     * Suffix used when printing. It is empty for a missing sell type or "正常销售"; otherwise it is
     * the label in parentheses, for example "(赠品)".
     */
    public String getSellTypeStr() {
        if(TextUtils.isEmpty(sell_type) || sell_type.equals("正常销售")){
            return "";
        }
        return "("+sell_type+")";
    }

    /**
     * Sets the raw sell_type as the text first, so an empty type leaves the text empty and returns
     * without styling. The codes "1" and "2" are replaced by the labels "正常销售" and "赠品". Any value
     * not listed gets the red colour and red background.
     */
    public void showSellType(Activity activity,TextView sell_type_tv){
        sell_type_tv.setText(this.sell_type);
        if(TextUtils.isEmpty(sell_type)){
            return;
        }
        if(sell_type.equals("正常销售") || sell_type.equals("1")){
            sell_type_tv.setText("正常销售");
            sell_type_tv.setTextColor(activity.getResources().getColor(R.color.green));
            sell_type_tv.setBackground(activity.getResources().getDrawable(R.drawable.tv_greenbg_corner20));
        }else if(sell_type.equals("品尝")){
            sell_type_tv.setTextColor(activity.getResources().getColor(R.color.primary));
            sell_type_tv.setBackground(activity.getResources().getDrawable(R.drawable.tv_primarybg_corner20));
        }else if(sell_type.equals("试用")){
            sell_type_tv.setTextColor(activity.getResources().getColor(R.color.blue));
            sell_type_tv.setBackground(activity.getResources().getDrawable(R.drawable.tv_bluebg_corner20));
        }else if(sell_type.equals("赠品") || sell_type.equals("2")){
            sell_type_tv.setText("赠品");
            sell_type_tv.setTextColor(activity.getResources().getColor(R.color.purple));
            sell_type_tv.setBackground(activity.getResources().getDrawable(R.drawable.tv_purplebg_corner20));
        }else if(sell_type.equals("兑奖")){
            sell_type_tv.setTextColor(activity.getResources().getColor(R.color.red));
            sell_type_tv.setBackground(activity.getResources().getDrawable(R.drawable.tv_redbg_corner20));
        }else if(sell_type.equals("返利")){
            sell_type_tv.setTextColor(activity.getResources().getColor(R.color.meihong));
            sell_type_tv.setBackground(activity.getResources().getDrawable(R.drawable.tv_redbg_corner20));
        }else if(sell_type.equals("陈列费")){
            sell_type_tv.setTextColor(activity.getResources().getColor(R.color.qingse));
            sell_type_tv.setBackground(activity.getResources().getDrawable(R.drawable.tv_bluebg_corner20));
        }else {
            sell_type_tv.setTextColor(activity.getResources().getColor(R.color.red));
            sell_type_tv.setBackground(activity.getResources().getDrawable(R.drawable.tv_redbg_corner20));
        }
    }

    /**
     * RoundTextView variant. It has no code-to-label mapping, so the codes "1" or "2" are shown as
     * digits with the red fallback style. Background colours are set through setBackgroungColor
     * rather than drawables.
     */
    public void showSellType(Activity activity,RoundTextView type_tv){
        type_tv.setText(this.sell_type);
        if(TextUtils.isEmpty(sell_type)){
            return;
        }
        if(sell_type.equals("正常销售")){
            type_tv.setTextColor(activity.getResources().getColor(R.color.green));
            type_tv.setBackgroungColor(Color.parseColor("#EFFFF5"));
        }else if(sell_type.equals("品尝")){
            type_tv.setTextColor(activity.getResources().getColor(R.color.orange));
            type_tv.setBackgroungColor(Color.parseColor("#FFF9F0"));
        }else if(sell_type.equals("试用")){
            type_tv.setTextColor(activity.getResources().getColor(R.color.blue));
            type_tv.setBackgroungColor(Color.parseColor("#EFF7FF"));
        }else if(sell_type.equals("赠品")){
            type_tv.setTextColor(activity.getResources().getColor(R.color.purple));
            type_tv.setBackgroungColor(Color.parseColor("#F5EFFF"));
        }else if(sell_type.equals("兑奖")){
            type_tv.setTextColor(activity.getResources().getColor(R.color.red));
            type_tv.setBackgroungColor(Color.parseColor("#FFEFF5"));
        }else if(sell_type.equals("返利")){
            type_tv.setTextColor(activity.getResources().getColor(R.color.meihong));
            type_tv.setBackgroungColor(Color.parseColor("#FFEFF5"));
        }else if(sell_type.equals("陈列费")){
            type_tv.setTextColor(activity.getResources().getColor(R.color.qingse));
            type_tv.setBackgroungColor(Color.parseColor("#FFEFF5"));
        }else {
            type_tv.setTextColor(activity.getResources().getColor(R.color.red));
            type_tv.setBackgroungColor(Color.parseColor("#FFEFF5"));
        }
    }
    /**
     * change_type 1 hides the view; 2 to 4 show a short label with its colour; any other value
     * leaves the view exactly as it was. The green style is still applied for 1, so a view hidden
     * this way keeps those colours if it is shown again later.
     */
    public void showChangeType(Activity activity,RoundTextView type_tv){
        if(change_type==1){
            type_tv.setVisibility(View.GONE);
            type_tv.setTextColor(activity.getResources().getColor(R.color.green));
            type_tv.setBackgroungColor(Color.parseColor("#EFFFF5"));
        }else if(change_type==2){
            type_tv.setTextColor(activity.getResources().getColor(R.color.blue));
            type_tv.setBackgroungColor(Color.parseColor("#EFF7FF"));
            type_tv.setText("临期");
            type_tv.setVisibility(View.VISIBLE);
        }else if(change_type==3){
            type_tv.setTextColor(activity.getResources().getColor(R.color.text_999));
            type_tv.setBackgroungColor(Color.parseColor("#F0F0F0"));
            type_tv.setText("过期");
            type_tv.setVisibility(View.VISIBLE);
        }else if(change_type==4){
            type_tv.setTextColor(activity.getResources().getColor(R.color.red));
            type_tv.setBackgroungColor(Color.parseColor("#FFEFF5"));
            type_tv.setText("其它");
            type_tv.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Same layout as showChangeType, keyed on the string commodity_type, where null counts as "1".
     */
    public void showCommodityType(Activity activity,RoundTextView type_tv){
        if(commodity_type == null || commodity_type.equals("1")){
            type_tv.setVisibility(View.GONE);
            type_tv.setTextColor(activity.getResources().getColor(R.color.green));
            type_tv.setBackgroungColor(Color.parseColor("#EFFFF5"));
        }else  if(commodity_type.equals("2")){
            type_tv.setTextColor(activity.getResources().getColor(R.color.blue));
            type_tv.setBackgroungColor(Color.parseColor("#EFF7FF"));
            type_tv.setText("临期");
            type_tv.setVisibility(View.VISIBLE);
        }else if(commodity_type.equals("3")){
            type_tv.setTextColor(activity.getResources().getColor(R.color.text_999));
            type_tv.setBackgroungColor(Color.parseColor("#F0F0F0"));
            type_tv.setText("过期");
            type_tv.setVisibility(View.VISIBLE);
        }else if(commodity_type.equals("4")){
            type_tv.setTextColor(activity.getResources().getColor(R.color.red));
            type_tv.setBackgroungColor(Color.parseColor("#FFEFF5"));
            type_tv.setText("其它");
            type_tv.setVisibility(View.VISIBLE);
        }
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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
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

    @Override
    public Object getValue() {
        // Key for the picker: id when non-empty, otherwise commodity, otherwise null.
        // createNewCommodity checks for null before using it. createNewCommodityInHuan calls
        // toString on it directly, so one of the two keys must be set there.
        if(!TextUtils.isEmpty(id)){
            return id;
        }else if(!TextUtils.isEmpty(commodity)){
            return commodity;
        }
        return null;
    }

    @Override
    public String getShowName() {
        return name;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getBig_type() {
        return big_type;
    }

    public void setBig_type(String big_type) {
        this.big_type = big_type;
    }

    public String getLittle_type() {
        return little_type;
    }

    public void setLittle_type(String little_type) {
        this.little_type = little_type;
    }

    public String getShelf_life() {
        return shelf_life;
    }

    public void setShelf_life(String shelf_life) {
        this.shelf_life = shelf_life;
    }

    public String getBig_code() {
        return big_code;
    }

    public void setBig_code(String big_code) {
        this.big_code = big_code;
    }

    public String getCentre_code() {
        return centre_code;
    }

    public void setCentre_code(String centre_code) {
        this.centre_code = centre_code;
    }

    public String getLittle_code() {
        return little_code;
    }

    public void setLittle_code(String little_code) {
        this.little_code = little_code;
    }

    public String getBig_centre() {
        return big_centre;
    }

    public void setBig_centre(String big_centre) {
        this.big_centre = big_centre;
    }

    public String getCentre_little() {
        return centre_little;
    }

    public void setCentre_little(String centre_little) {
        this.centre_little = centre_little;
    }

    public String getBig_tname() {
        return big_tname;
    }

    public void setBig_tname(String big_tname) {
        this.big_tname = big_tname;
    }

    public String getLittle_tname() {
        return little_tname;
    }

    public void setLittle_tname(String little_tname) {
        this.little_tname = little_tname;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getMax_price() {
        return max_price;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public String getLast_price() {
        return last_price;
    }

    public void setLast_price(String last_price) {
        this.last_price = last_price;
    }

    public String getPrice_back() {
        return price_back;
    }

    public void setPrice_back(String price_back) {
        this.price_back = price_back;
    }

    public Commodity getCommodityTempZengSong() {
        return commodityTempZengSong;
    }

    public void setCommodityTempZengSong(Commodity commodityTempZengSong) {
        this.commodityTempZengSong = commodityTempZengSong;
    }


    @Override
    public boolean equals(Object o) {
        // Identity comes from id when this object's id is non-null, otherwise from commodity. When
        // both are null the object equals only itself. Only this object's fields choose the
        // branch, so with this.id set and the other row's id null the result is false, even if the
        // commodity fields match.
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Commodity commodity = (Commodity) o;

        if (id != null) {
            return id.equals(commodity.id);
        } else if (this.commodity != null) {
            return this.commodity.equals(commodity.commodity);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Mirrors equals: hashes id, otherwise commodity, otherwise returns 0, so rows that are
        // equal share a hash.
        if (id != null) {
            return id.hashCode();
        } else if (commodity != null) {
            return commodity.hashCode();
        } else {
            return 0;
        }
    }

    //从换货商品 创建一个新的商品 保留ID 并且在changeCommodoty中记录原商品
    public Commodity createNewCommodityInHuan(boolean isSet2BigPrice){
        // Builds the replacement item from the change_ fields, using change_commodity as both its
        // id and its commodity. The ratios are copied before setSell_price and
        // handleUintByCommodity run, because both of those divide by big_centre times
        // centre_little. This object is only read; the snapshot of it is attached to the new item.
        Commodity commodity = new Commodity();
        commodity.commodity =  commodity.id = this.change_commodity;
        commodity.name = this.change_name;
        commodity.taste_id = this.change_taste_id;
        commodity.taste_name = this.change_taste_name;
        commodity.sell_price = this.change_sell_price;

        commodity.big_unit = this.change_big_unit;
        commodity.big_name = this.change_big_name;
        commodity.centre_unit = this.change_centre_unit;
        commodity.centre_name = this.change_centre_name;
        commodity.little_unit = this.change_little_unit;
        commodity.little_name = this.change_little_name;
        commodity.little_code = change_little_code;
        commodity.diff_price = diff_price;
        // shelf_life is a string while change_shelf_life is an int, hence the concatenation.
        commodity.shelf_life = change_shelf_life+"";

        commodity.size = change_size;
        commodity.price = change_price;
        commodity.big_centre = change_big_centre;
        commodity.centre_little = change_centre_little;

        commodity.production_time = change_production_time;
        commodity.min_price = change_min_price;
        commodity.max_price = change_max_price;
        commodity.last_price = change_last_price;
        commodity.set_price = change_set_price;

        // In small-unit mode setSell_price divides price, set_price and last_price by the ratio
        // and picks a per-little sell_price. In big-unit mode it only fills an empty sell_price
        // and copies the near, past and break prices.
        if(isSet2BigPrice){
            commodity.setSell_price();
        }

        commodity.change_type = this.change_type;
        // sell_type becomes the exchange label for change_type; for example 2 gives "临期换货", and a
        // value outside 1 to 4 gives an empty string.
        commodity.sell_type = this.setChangeType2SellType();
        commodity.all_units = this.all_units;
        // Splits all_units into the *_back counts, since the empty code takes the default branch,
        // and leaves the visible counts untouched. countCheck then bounds the replacement quantity
        // by that stock total.
        commodity.handleUintByCommodity("",true);

        //-----------------------------下面的复制的是原来的商品----------------------

        Commodity changeCommodity = new Commodity();
        // Snapshot of the original item, keyed by getValue, which must not be null here. Only the
        // fields needed to price, print and count it are copied. clacHuanPrice later subtracts its
        // clacPrice from the replacement's.
        changeCommodity.id = this.getValue().toString();
        changeCommodity.commodity =  this.getValue().toString();
        changeCommodity.name = this.name;
        changeCommodity.big_name = this.big_name;
        changeCommodity.centre_name = this.centre_name;
        changeCommodity.little_name = this.little_name;
        changeCommodity.taste_id = this.taste_id;
        changeCommodity.taste_name = this.taste_name;
        changeCommodity.price = this.price;
        changeCommodity.sell_price = this.sell_price;
        changeCommodity.set_price = this.set_price;
        changeCommodity.last_price = this.last_price;
        changeCommodity.max_price = this.max_price;
        changeCommodity.min_price = this.min_price;

        changeCommodity.big_centre = this.big_centre;
        changeCommodity.big_little = this.big_little;
        changeCommodity.centre_little = this.centre_little;
        changeCommodity.all_units = this.all_units;
        changeCommodity.commodity_type = this.commodity_type;
        changeCommodity.order_units = this.order_units;
        changeCommodity.little_code = this.little_code;
        changeCommodity.shelf_life = this.shelf_life;
        changeCommodity.size= this.size;

        changeCommodity.big_unit = this.big_unit;
        changeCommodity.centre_unit = this.centre_unit;
        changeCommodity.little_unit = this.little_unit;


        changeCommodity.sell_type = this.sell_type;
        changeCommodity.change_type = this.change_type;

        changeCommodity.production_time = this.production_time;
        changeCommodity.setChangeType2SellType();

        // The snapshot goes through setSell_price under the same flag as the replacement, so both
        // prices sit on the same unit scale before clacHuanPrice subtracts them.
        if(isSet2BigPrice){
            changeCommodity.setSell_price();
        }
        commodity.changeCommodoty = changeCommodity;
        return commodity;
    }
    // 给商品管理使用
    public Commodity createNewCommodity(){
        // Copy for the management screens carrying identity, names, tastes, promotion, ratios and
        // prices. units and taste are assigned by reference, so the copy shares those objects with
        // this row.
        Commodity commodity = new Commodity();
        if(this.getValue()!=null)
        commodity.id = this.getValue().toString();
        if(this.getValue()!=null)
        commodity.commodity =  this.getValue().toString();
        commodity.name = this.name;
        commodity.big_name = this.big_name;
        commodity.centre_name = this.centre_name;
        commodity.little_name = this.little_name;
        commodity.units = this.units;
        commodity.taste = this.taste;
        commodity.taste_id = this.taste_id;
        commodity.taste_name = this.taste_name;
        commodity.promotion_price = this.promotion_price;
        commodity.promotion = this.promotion;
        commodity.promotion_type = this.promotion_type;

        // On a first copy, the current counts, little_code and price are saved into the *_back
        // fields. A copy of a copy carries the existing snapshot forward instead, so the original
        // amounts survive repeated copying. In both branches the result is marked isCreateBack.
        if(!this.isCreateBack){
            commodity.isCreateBack=true;
            commodity.big_unit_back = CoverUtil.coverString2Int(big_unit);
            commodity.centre_unit_back = CoverUtil.coverString2Int(centre_unit);
            commodity.little_unit_back = CoverUtil.coverString2Int(little_unit);
            commodity.little_code_back = little_code;
            commodity.price_back = price;
        }else{
            commodity.isCreateBack=true;
            commodity.big_unit_back = big_unit_back;
            commodity.centre_unit_back = centre_unit_back;
            commodity.little_unit_back = little_unit_back;
            commodity.little_code_back = little_code_back;
            commodity.price_back = price_back;
        }

        commodity.set_price = this.set_price;
        commodity.last_price = this.last_price;
        commodity.max_price = this.max_price;
        commodity.min_price = this.min_price;
        commodity.big_centre = this.big_centre;
        commodity.big_little = this.big_little;
        commodity.centre_little = this.centre_little;
        commodity.little_code = this.little_code;
        commodity.production_time = this.production_time;
        commodity.size = this.size;
        commodity.shelf_life = this.shelf_life;

        // Debt figures are carried over so that getLiftOwnCountStr and countOwnCheck still have
        // owe_units on the copy.
        commodity.owe_units = this.owe_units;
        commodity.big_owe = this.big_owe;
        commodity.centre_owe = this.centre_owe;
        commodity.little_owe = this.little_owe;

        return commodity;
    }

    public void setCommodityZengSong(Commodity commodityTempZengSong){
        this.commodityTempZengSong = commodityTempZengSong;
    }



    /**
     * 验证销售价格是否合理
     * 包括promotion_price促销商品验证
     * */
    public boolean checkSellPrice(String sellPrice){//单位转换后的小单位
        // sellPrice is the candidate price from the input. In small-unit mode the candidate,
        // price_back and price are multiplied by getBig_little and rounded to two places HALF_UP;
        // for example 1.25 per little unit with a ratio of 24 becomes 30.00. set_price,
        // last_price, min_price, max_price and promotion_price are compared unscaled, as big-unit
        // prices.
        double infin_price = CoverUtil.coverPrice(sellPrice);

        double back_price = CoverUtil.coverPrice(price_back);
        double backprice = CoverUtil.coverPrice(this.getPrice());

        if(!YunXiaoBaoApplication.isBigPrice()){//如果为小包装 需要换算成大单位价格后比较
            infin_price = new BigDecimal(infin_price).multiply(new BigDecimal(getBig_little())).setScale(2, RoundingMode.HALF_UP).doubleValue();
            back_price= new BigDecimal(back_price).multiply(new BigDecimal(getBig_little())).setScale(2, RoundingMode.HALF_UP).doubleValue();
            backprice= new BigDecimal(backprice).multiply(new BigDecimal(getBig_little())).setScale(2, RoundingMode.HALF_UP).doubleValue();
        }

        // Passes when any one of these holds. For commodity_type "1" only, a nonzero set or last
        // price equals the candidate. For any type, the candidate lies within [min_price,
        // max_price] inclusive. A non-empty promotion_price equals it. Or it equals price_back
        // when that is set, else price. All comparisons are exact double equality.
        if(commodity_type.equals("1") && (CoverUtil.coverPrice(this.getSet_price())!=0 && CoverUtil.coverPrice(this.getSet_price())==infin_price ||
                CoverUtil.coverPrice(this.getLast_price())!=0 &&
                        CoverUtil.coverPrice(this.getLast_price())==infin_price)||
                        infin_price<=CoverUtil.coverPrice(this.getMax_price())&&infin_price>=CoverUtil.coverPrice(this.getMin_price()) ||
                        !TextUtils.isEmpty(promotion_price) && infin_price==CoverUtil.coverPrice(this.getPromotion_price()) ||
                        (!TextUtils.isEmpty(price_back) ? infin_price == back_price : infin_price == backprice)
                        ){
            LogUtil.info("售价验证通过",infin_price+"");
            return true;
        }

        LogUtil.info("售价验证未通过",infin_price+"");
        // A failure also shows a short toast naming the product on AppMgr.getTopActivity before
        // returning false.
        Toast.makeText(AppMgr.getTopActivity(),getName()+"售价不在合理范围内",Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Joins each non-zero count with its unit name; for example big 2, centre 0 and little 3 give
     * "2"+big_name+"3"+little_name. A part with an empty name is skipped. "0" is returned when
     * nothing is printed.
     */
    public String getCountStr() {
        String units_str = "";
        if(!TextUtils.isEmpty(big_name) && CoverUtil.coverString2Int(big_unit)!=0){
            units_str = big_unit+big_name;
        }
        if(!TextUtils.isEmpty(centre_name) && CoverUtil.coverString2Int(centre_unit)!=0){
            units_str += centre_unit+centre_name;
        }
        if(!TextUtils.isEmpty(little_name) && CoverUtil.coverString2Int(little_unit)!=0){
            units_str += little_unit+little_name;
        }
        if(TextUtils.isEmpty(units_str)){
            units_str = "0";
        }
        return units_str;
    }

    /**
     * 计算个数 根据转换单位
     * 如果需要换算显示 大单位*换算合计，小单位
     * @return
     */
    public String getCountStrWithPriceToggle() {
        // In big-price mode this is just getCountStr. Otherwise every part is folded into little
        // units; for example 2 big, 1 centre and 3 little with ratios 4 and 6 give 2*4*6 + 1*6 + 3
        // = 57, printed as "57"+little_name. The ratios are read with 1 passed as CoverUtil's
        // second argument.
        if(YunXiaoBaoApplication.isBigPrice()){
            return this.getCountStr();
        }else{//需要按照转换后的单位显示
           int little_result = 0;
            if(!TextUtils.isEmpty(big_name) && CoverUtil.coverString2Int(big_unit)!=0){
                little_result += CoverUtil.coverString2Int(big_unit)*CoverUtil.coverString2Int(big_centre,1)*CoverUtil.coverString2Int(centre_little,1);
            }
            if(!TextUtils.isEmpty(centre_name) && CoverUtil.coverString2Int(centre_unit)!=0){
                little_result += CoverUtil.coverString2Int(centre_unit)*CoverUtil.coverString2Int(centre_little,1);
            }
            if(!TextUtils.isEmpty(little_name) && CoverUtil.coverString2Int(little_unit)!=0){
                little_result += CoverUtil.coverString2Int(little_unit);
            }
            return little_result+""+little_name;
        }
    }

    /**
     * Describes the packing as one big unit followed by the ratios, for example
     * "1"+big_name+"4"+centre_name+"6"+little_name for ratios 4 and 6. A ratio parsing to 0 or an
     * empty name drops that part.
     */
    public String getSizeStr() {
        String size = "1"+big_name;
        if(!TextUtils.isEmpty(centre_name) && CoverUtil.coverString2Int(big_centre)!=0){
            size += big_centre+centre_name;
        }
        if(!TextUtils.isEmpty(little_name) && CoverUtil.coverString2Int(centre_little)!=0){
            size += centre_little+little_name;
        }
        return size;
    }

    //拖欠还货计算数量
    public String getLiftOwnCountStr() {
        // Remaining debt after this return: owe_units minus the entered amount in little units,
        // then split into big, centre and little parts. With owe_units 60, an entry of 1 big and 3
        // little, and ratios 4 and 6, that is 60 - 24 - 3 = 33. That gives 33 / 24 = 1 big leaving
        // 9, then 9 / 6 = 1 centre leaving 3 little.
        int big_unit = CoverUtil.coverString2Int(this.big_unit);
        int centre_unit = CoverUtil.coverString2Int(this.centre_unit);
        int little_unit = CoverUtil.coverString2Int(this.little_unit);
        int big_centre = CoverUtil.coverString2Int(this.big_centre);
        int centre_little = CoverUtil.coverString2Int(this.centre_little);
        int units = owe_units-big_unit*big_centre*centre_little-centre_unit*centre_little-little_unit;
        LogUtil.info("剩余欠货:"+units+"单位转换:"+big_centre+","+centre_little);
        //按大单位来
        int big_unit_r = units/(big_centre*centre_little);
        units = units-big_centre*big_unit_r*centre_little;
        if(!TextUtils.isEmpty(centre_name)){
            centre_unit = units/centre_little;
        }
        units = units- centre_little *centre_unit;
        little_unit = units;

        String units_str = "";
        // Only positive parts are printed, so a part that comes out zero or negative is left out.
        // If no part is positive the result is "0".
        if(!TextUtils.isEmpty(big_name) && big_unit_r>0){
            units_str = big_unit_r+big_name;
        }
        if(!TextUtils.isEmpty(centre_name) && centre_unit >0){
            units_str += centre_unit +centre_name;
        }
        if(!TextUtils.isEmpty(little_name) && little_unit >0){
            units_str += little_unit +little_name;
        }
        if(TextUtils.isEmpty(units_str)){
            units_str = "0";
        }

        return units_str;
    }

    //单位拖欠还货商品不够计算将剩余件散卖
    public double getLiftOwnCountPrice() {

        // Money value of the remaining debt. sell_price is taken as a big-unit price, divided by
        // big_centre times centre_little to get a little-unit price, and multiplied by the little
        // units still owed. With sell_price 48, ratios 4 and 6 and 33 units left: 48 / 24 * 33 =
        // 66. The division is done in double, so a zero ratio product yields an infinite or NaN
        // result rather than an exception.
        int big_unit = CoverUtil.coverString2Int(this.big_unit);
        int centre_unit = CoverUtil.coverString2Int(this.centre_unit);
        int little_unit = CoverUtil.coverString2Int(this.little_unit);
        int big_centre = CoverUtil.coverString2Int(this.big_centre);
        int centre_little = CoverUtil.coverString2Int(this.centre_little);
        int units = owe_units-big_unit*big_centre*centre_little-centre_unit*centre_little-little_unit;

        double price = CoverUtil.coverPrice(this.sell_price);

        LogUtil.info("剩余欠货:"+units+"单位转换:"+big_centre+","+centre_little+" 价格:"+price);
        return ((double)price/ (double) (big_centre*centre_little))*units;
    }

    /**
     * Same format as getCountStr for the change_ fields. It returns an empty string rather than
     * "0" when no part is printed.
     */
    public String getChangeCountStr() {
        String units_str = "";
        if(!TextUtils.isEmpty(change_big_name) && CoverUtil.coverString2Int(change_big_unit)!=0){
            units_str = change_big_unit+change_big_name;
        }
        if(!TextUtils.isEmpty(change_centre_name) && CoverUtil.coverString2Int(change_centre_unit)!=0){
            units_str += change_centre_unit+change_centre_name;
        }
        if(!TextUtils.isEmpty(change_little_name) && CoverUtil.coverString2Int(change_little_unit)!=0){
            units_str += change_little_unit+change_little_name;
        }

        return units_str;
    }

    /**
     * 计算个数 根据转换单位
     * 如果需要换算显示 大单位*换算合计，小单位
     * @return
     */
    public String getChangeCountStrWithPriceToggle() {
        // Exchange version of getCountStrWithPriceToggle. It folds the change_ counts into little
        // units with the change_ ratios and appends change_little_name.
        if(YunXiaoBaoApplication.isBigPrice()){
            return this.getChangeCountStr();
        }else{//需要按照转换后的单位显示
            int little_result = 0;
            if(!TextUtils.isEmpty(change_big_name) && CoverUtil.coverString2Int(change_big_unit)!=0){
                little_result += CoverUtil.coverString2Int(change_big_unit)*CoverUtil.coverString2Int(change_big_centre,1)*CoverUtil.coverString2Int(change_centre_little,1);
            }
            if(!TextUtils.isEmpty(change_centre_name) && CoverUtil.coverString2Int(change_centre_unit)!=0){
                little_result += CoverUtil.coverString2Int(change_centre_unit)*CoverUtil.coverString2Int(change_centre_little,1);
            }
            if(!TextUtils.isEmpty(change_little_name) && CoverUtil.coverString2Int(change_little_unit)!=0){
                little_result += CoverUtil.coverString2Int(change_little_unit);
            }
            return little_result+change_little_name;
        }
    }

    /**
     * Uses "无库存" as the text when the stock splits into nothing printable.
     */
    public String getCountStr(String sellKind) {
        return this.getCountStr(sellKind,"无库存");
    }

    public String getCountStr(String sellKind,String empty) {
        // Picks a little-unit stock total by kind. "1" to "4" read the normal, near, past or break
        // total of units. The second_ codes read second_units, and "second" parses
        // second_all_units. Anything else parses all_units. A missing units object counts as 0.
        // sellKind must not be null, since switching on a null String throws NullPointerException.
        int unit_all = 0;
        switch (sellKind){
            case "1"://正常
                unit_all = units != null?units.getNormal_units():0;
                break;
            case "2"://临期
                unit_all = units != null?units.getNear_units():0;
                break;
            case "3"://过期
                unit_all = units != null?units.getPast_units():0;
                break;
            case "4"://其它
                unit_all = units != null?units.getBreak_units():0;
                break;
            //二级代理的库存单位设定
            case "second_normal":
                unit_all = second_units != null?second_units.getNormal_units():0;
                break;
            case "second_near":
                unit_all = second_units != null?second_units.getNear_units():0;
                break;
            case "second_past":
                unit_all = second_units != null?second_units.getPast_units():0;
                break;
            case "second_break":
                unit_all = second_units != null?second_units.getBreak_units():0;
                break;
            case "second"://二级代理购买 正常销售
                unit_all = CoverUtil.coverString2Int(second_all_units);
                break;
            default:
                unit_all  = CoverUtil.coverString2Int(all_units);
                break;
        }
        int big_unit = 0;
        int centre_unit = 0;
        int little_unit = 0;
        int big_centre = CoverUtil.coverString2Int(this.big_centre);
        int centre_little = CoverUtil.coverString2Int(this.centre_little);

        // Splits the total; for example 57 units with ratios 4 and 6 give 57 / 24 = 2 big leaving
        // 9, then 9 / 6 = 1 centre leaving 3 little. With no centre_name the centre step is
        // skipped and all 9 stay as little units. The integer division throws ArithmeticException
        // when big_centre times centre_little is 0.
        big_unit = unit_all/(big_centre*centre_little);
        unit_all = unit_all-big_centre*big_unit*centre_little;
        if(!TextUtils.isEmpty(centre_name)) {
            centre_unit = unit_all / centre_little;
        }
        unit_all = unit_all- centre_little *centre_unit;
        little_unit = unit_all;

        String units_str = "";
        if(!TextUtils.isEmpty(big_name) && big_unit!=0){
            units_str = big_unit+big_name;
        }
        if(!TextUtils.isEmpty(centre_name) && centre_unit!=0){
            units_str += centre_unit+centre_name;
        }
        if(!TextUtils.isEmpty(little_name) && little_unit!=0){
            units_str += little_unit+little_name;
        }
        // When every part is zero or unnamed, the caller's empty text is returned.
        if(TextUtils.isEmpty(units_str)){
            units_str = empty;
        }
        return units_str;
    }

    /**
     * Prints the *_back snapshot counts in the same format as getCountStr, with "0" when nothing
     * is printed.
     */
    public String getBackCountStr() {
        String units_str = "";
        if(!TextUtils.isEmpty(big_name) && big_unit_back!=0){
            units_str = big_unit_back+big_name;
        }
        if(!TextUtils.isEmpty(centre_name) && this.centre_unit_back!=0){
            units_str += centre_unit_back+centre_name;
        }
        if(!TextUtils.isEmpty(little_name) && little_unit_back!=0){
            units_str += little_unit_back+little_name;
        }
        if(TextUtils.isEmpty(units_str)){
            units_str = "0";
        }
        return units_str;
    }

    /**
     * Prints the incoming stock counts big_come, centre_come and little_come in the same format.
     */
    public String getComeCountStr() {
        String units_str = "";
        if(!TextUtils.isEmpty(big_name) && big_come!=0){
            units_str = big_come+big_name;
        }
        if(!TextUtils.isEmpty(centre_name) && this.centre_come!=0){
            units_str += centre_come+centre_name;
        }
        if(!TextUtils.isEmpty(little_name) && little_come!=0){
            units_str += little_come+little_name;
        }
        if(TextUtils.isEmpty(units_str)){
            units_str = "0";
        }
        return units_str;
    }

    public String getAll_prices() {
        return all_prices;
    }

    public void setAll_prices(String all_prices) {
        this.all_prices = all_prices;
    }

    //生成当前商品数量
    private int getCurrentCount(){
        // Current entered amount in little units: big times big_centre times centre_little, plus
        // centre times centre_little, plus little. For example 1, 2 and 3 with ratios 4 and 6 give
        // 24 + 12 + 3 = 39.
        return CoverUtil.coverString2Int(big_unit)*CoverUtil.coverString2Int(big_centre)*CoverUtil.coverString2Int(centre_little)+
        CoverUtil.coverString2Int(centre_unit)*CoverUtil.coverString2Int(centre_little)+CoverUtil.coverString2Int(little_unit);
    }
    //数量验证 当前数量不能超过原数量
    public boolean countCheck(){
        // When YunXiaoBaoApplication.sell_min converts to true the amount is not limited.
        // Otherwise the current amount must not exceed the *_back snapshot in little units; a
        // snapshot of 2 big with ratios 4 and 6 allows up to 48, and 48 itself passes.
        if(CoverUtil.coverInt2Boolean(YunXiaoBaoApplication.sell_min) ){//为1的时候不限制数量
            return true;
        }else{
            int ltCount = big_unit_back*CoverUtil.coverString2Int(big_centre)*CoverUtil.coverString2Int(centre_little)+ centre_unit_back*CoverUtil.coverString2Int(centre_little)+ little_unit_back;
            return getCurrentCount()<=ltCount;
        }
    }

    /**
     * True when the entered amount in little units is at most owe_units; an exactly equal amount
     * passes.
     */
    public boolean countOwnCheck(){
        int current = getCurrentCount();
        LogUtil.info(name+" 还货剩余数量:"+owe_units+",当前数量:"+current);
        return current<=owe_units;
    }

    //数量验证 列表中同一商品同一类型的数量合计不能超过原数量
    public boolean countCheck(ArrayList<Commodity> uploadCommoditys){
        // Sums every list entry that equals this row by key and has the same commodity_type, then
        // compares the sum with this row's snapshot limit. Only list entries are counted, so this
        // row's own amount is included only if the row is in the list. An empty list sums to 0 and
        // passes.
        if(CoverUtil.coverInt2Boolean(YunXiaoBaoApplication.sell_min) ){//为1的时候不限制数量
            return true;
        }else{
            boolean check = false;//default false
            int ltCount = big_unit_back*CoverUtil.coverString2Int(big_centre)*CoverUtil.coverString2Int(centre_little)+ centre_unit_back*CoverUtil.coverString2Int(centre_little)+ little_unit_back;
            int currentCount = 0;
            for(Commodity commodity:uploadCommoditys){
                if(commodity.equals(this) && commodity_type.equals(commodity.commodity_type)){//如果是同一样的东西,且类型相等
                    currentCount += commodity.getCurrentCount();
                }
            }
            if(currentCount>ltCount) {
              check = false;
            }else{
                check = true;
            }
            return check;
        }
    }


    /**
     * Returns false when the list already holds an entry equal to this row with the same
     * sell_type, and true otherwise. An empty list returns true. Each matching entry's sell type
     * must be non-null for the comparison.
     */
    public boolean checkSellType(ArrayList<Commodity> commoditys){
        boolean is_sametype = true;
        for(Commodity commodity:commoditys){
            if(commodity.equals(this) && commodity.getSell_type().equals(this.getSell_type())){
                is_sametype = false;
                break;
            }
        }
        return is_sametype;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    /**
     * 计算销售商品总价
     * @param list
     * @return
     */
    public static double clacTotalPrice(ArrayList<Commodity> list){
        // Same as the two-argument form with needToPrint true, so only "正常销售" rows that are not
        // exchanges add money.
        return clacTotalPrice(list,true);
    }

    /**
     * 计算销售商品总价
     * @param list uploadData.getCommoditys()
     * @param needToPrint 为false时不论销售类型都计算价格
     * @return
     */
    public static double clacTotalPrice(ArrayList<Commodity> list,boolean needToPrint){
        // Returns 0 when CollectionsUtil.isEmpty reports no rows. Exchange rows, those with a
        // non-null changeCommodoty, always add the difference from clacHuanPrice, whatever
        // needToPrint is. Every other row adds clacPrice(needToPrint).
        if( CollectionsUtil.isEmpty(list)){
            return 0;
        }
        double total_price = 0;
        for(Commodity commodity:list){
            total_price += (commodity.changeCommodoty==null)?commodity.clacPrice(needToPrint):commodity.clacHuanPrice();
        }

        return total_price;
    }

    /**
     * 接口返回的数据计算差价
     * @param list
     * */
    public static double getTotalDiffPrice(ArrayList<Commodity> list){
        // Sums diff_price with BigDecimal built from each string, so every entry needs a numeric
        // diff_price; a null or non-numeric value throws. The exact sum is converted to double
        // only at the end.
        BigDecimal total_price= new BigDecimal(0);
        for(Commodity commodity:list){
            total_price = total_price.add(new BigDecimal(commodity.getDiff_price()));
        }
        return total_price.doubleValue();
    }

    /**
     * Replacement total minus original total, both priced with needToPrint false so the sell type
     * does not zero either side. For example 114 for the new item against 96 for the original
     * gives 18. changeCommodoty must be set.
     */
    public double clacHuanPrice(){
        double total_price= this.clacPrice(false);//换货商品 转正常商品总价
        total_price = new BigDecimal(total_price).subtract(new BigDecimal(changeCommodoty.clacPrice(false))).doubleValue();
        return total_price;
    }

    public double clacPrice(){
        return clacPrice(true);
    }

    /**
     * Prices the row only when sell_type is "正常销售" or needToPrint is false, and returns 0
     * otherwise. A stored all_price wins, then all_prices. The total is computed from the counts
     * only when both are empty.
     */
    public double clacPrice(boolean needToPrint){
        double total_price= 0;
        if(sell_type!=null&&sell_type.equals("正常销售") || !needToPrint){
            ILiveLog.d("clacPrice",name);
            if(!TextUtils.isEmpty(all_price)){
                total_price = CoverUtil.coverString2Double(all_price);
                return total_price;
            }

            if(!TextUtils.isEmpty(all_prices)){
                total_price = CoverUtil.coverString2Double(all_prices);
                return total_price;
            }

            // A count that is null or not an integer stays 0, and the parse error is printed.
            int big_unit = 0;
            int centre_unit = 0;
            int little_unit = 0;
            try {
                big_unit = Integer.parseInt(this.big_unit);
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
            try {
                centre_unit = Integer.parseInt(this.centre_unit);
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
            try {
                little_unit = Integer.parseInt(this.little_unit);
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
            LogUtil.info("计算总价: 大单位单价="+this.getPrice());
            ILiveLog.d("clacPrice","大单位单价="+this.getPrice());
            // price is treated as the price of one big unit.
            double one_price = CoverUtil.coverString2Double(this.getPrice());//标准价 单价计算大单位单价

            // Without both ratio strings the total stays 0. Non-numeric ratio strings are not
            // caught, and the parseInt calls below throw. For example price 48, ratios 4 and 6 and
            // counts 2, 1 and 3 give 2*48 + 1*48/4 + 3*48/24 = 96 + 12 + 6 = 114.
            if(TextUtils.isEmpty(big_centre) || TextUtils.isEmpty(centre_little)){
                return total_price;
            }

            //总价=大单位*单价+中单位*单价/小单位换算+小单位*单价/大单位本身的换算
            total_price = big_unit*one_price + centre_unit*one_price/Integer.parseInt(big_centre) + little_unit*one_price/(Integer.parseInt(big_centre)*Integer.parseInt(centre_little));

            LogUtil.info("计算总价: 总价="+total_price);
            ILiveLog.d("clacPrice","bigCount="+big_unit+",centerCount="+centre_unit+",littleCount="+little_unit);
            ILiveLog.d("clacPrice","计算总价: 总价="+total_price);

        }
        return total_price;
    }

    public int getLittle_owe() {
        return little_owe;
    }

    public void setLittle_owe(int little_owe) {
        this.little_owe = little_owe;
    }

    public int getCentre_owe() {
        return centre_owe;
    }

    public void setCentre_owe(int centre_owe) {
        this.centre_owe = centre_owe;
    }

    public int getBig_owe() {
        return big_owe;
    }

    public void setBig_owe(int big_owe) {
        this.big_owe = big_owe;
    }

    public int getOwe_units() {
        return owe_units;
    }

    public void setOwe_units(int owe_units) {
        this.owe_units = owe_units;
    }

    public boolean isCreateBack() {
        return isCreateBack;
    }

    public void setCreateBack(boolean createBack) {
        isCreateBack = createBack;
    }

    public int getLittle_order() {
        return little_order;
    }

    public void setLittle_order(int little_order) {
        this.little_order = little_order;
    }

    public int getCentre_order() {
        return centre_order;
    }

    public void setCentre_order(int centre_order) {
        this.centre_order = centre_order;
    }

    public int getBig_order() {
        return big_order;
    }

    public void setBig_order(int big_order) {
        this.big_order = big_order;
    }

    public int getOrder_units() {
        return order_units;
    }

    public void setOrder_units(int order_units) {
        this.order_units = order_units;
    }

    public String getSell_price() {
        return sell_price;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public int getLittle_come() {
        return little_come;
    }

    public void setLittle_come(int little_come) {
        this.little_come = little_come;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getLittle_price() {
        return little_price;
    }

    public void setLittle_price(String little_price) {
        this.little_price = little_price;
    }

    public int getCentre_come() {
        return centre_come;
    }

    public void setCentre_come(int centre_come) {
        this.centre_come = centre_come;
    }

    public int getBig_come() {
        return big_come;
    }

    public void setBig_come(int big_come) {
        this.big_come = big_come;
    }

    public String getSell_price_back() {
        return sell_price_back;
    }

    public void setSell_price_back(String sell_price_back) {
        this.sell_price_back = sell_price_back;
    }

    public int getIs_sell() {
        return is_sell;
    }

    public void setIs_sell(int is_sell) {
        this.is_sell = is_sell;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }



    /**
     * Backs up price and sell_price first. In small-unit mode it then multiplies both by
     * big_centre times centre_little; for example 2 per little unit with ratios 4 and 6 becomes 48
     * per big unit. A second call replaces the backups with the already scaled values, so
     * reStorePrice has to run in between to get the originals back.
     */
    public void changePriceByXiaoSouSet(){
        //备份原价 之后可通过reStorePrice还原
        setPrice_back(this.getPrice());

        setSell_price_back(this.getSell_price());

        if(!YunXiaoBaoApplication.isBigPrice()){
            this.setPrice(StringFormatUtil.formatDouble((double) CoverUtil.coverString2Double(this.getPrice()) * (double) (CoverUtil.coverString2Int(this.getBig_centre()) * CoverUtil.coverString2Int(this.getCentre_little()))));

            this.setSell_price(StringFormatUtil.formatDouble((double) CoverUtil.coverString2Double(this.getSell_price()) * (double) (CoverUtil.coverString2Int(this.getBig_centre()) * CoverUtil.coverString2Int(this.getCentre_little()))));
        }

    }

    /**
     * Writes the two backups back into price and sell_price. Before any changePriceByXiaoSouSet
     * call, the backups hold whatever was set earlier, or null, and those values replace the
     * prices.
     */
    public void reStorePrice(){
        setPrice(getPrice_back());
        setSell_price(getSell_price_back());
    }


    public ArrayList<Commodity> getCheckedList() {
        return checkedList;
    }

    public void setCheckedList(ArrayList<Commodity> checkedList) {
        this.checkedList = checkedList;
    }

    public String getCommodity_type() {
        return commodity_type;
    }

    public void setCommodity_type(String commodity_type) {
        this.commodity_type = commodity_type;
    }

    public String getWc_price() {
        return wc_price;
    }

    public void setWc_price(String wc_price) {
        this.wc_price = wc_price;
    }

    public String getWc_little_price() {
        return wc_little_price;
    }

    public void setWc_little_price(String wc_little_price) {
        this.wc_little_price = wc_little_price;
    }

    public String getNear_price() {
        return near_price;
    }

    public void setNear_price(String near_price) {
        this.near_price = near_price;
    }

    public String getNear_min_price() {
        return near_min_price;
    }

    public void setNear_min_price(String near_min_price) {
        this.near_min_price = near_min_price;
    }

    public String getNear_max_price() {
        return near_max_price;
    }

    public void setNear_max_price(String near_max_price) {
        this.near_max_price = near_max_price;
    }

    public String getNear_little_price() {
        return near_little_price;
    }

    public void setNear_little_price(String near_little_price) {
        this.near_little_price = near_little_price;
    }

    public String getPast_price() {
        return past_price;
    }

    public void setPast_price(String past_price) {
        this.past_price = past_price;
    }

    public String getPast_min_price() {
        return past_min_price;
    }

    public void setPast_min_price(String past_min_price) {
        this.past_min_price = past_min_price;
    }

    public String getPast_max_price() {
        return past_max_price;
    }

    public void setPast_max_price(String past_max_price) {
        this.past_max_price = past_max_price;
    }

    public String getPast_little_price() {
        return past_little_price;
    }

    public void setPast_little_price(String past_little_price) {
        this.past_little_price = past_little_price;
    }

    public String getBreak_price() {
        return break_price;
    }

    public void setBreak_price(String break_price) {
        this.break_price = break_price;
    }

    public String getBreak_min_price() {
        return break_min_price;
    }

    public void setBreak_min_price(String break_min_price) {
        this.break_min_price = break_min_price;
    }

    public String getBreak_max_price() {
        return break_max_price;
    }

    public void setBreak_max_price(String break_max_price) {
        this.break_max_price = break_max_price;
    }

    public String getBreak_little_price() {
        return break_little_price;
    }

    public void setBreak_little_price(String break_little_price) {
        this.break_little_price = break_little_price;
    }

    public ArrayList<CommodityKouWei> getTaste() {
        return taste;
    }

    public void setTaste(ArrayList<CommodityKouWei> taste) {
        this.taste = taste;
    }

    public CommodityUnits getUnits() {
        return units;
    }

    public void setUnits(CommodityUnits units) {
        this.units = units;
    }

    /**
     * Writes the split into the visible count fields.
     */
    public void handleUintByCommodity(String unit_change){
        handleUintByCommodity(unit_change,false);
    }
    /**
     * 根据售卖方式处理大中小单位显示
     * @param isBackUnit 是否存放至back_unit
     * */
    public void handleUintByCommodity(String unit_change,boolean isBackUnit){
        // Selects a little-unit total. "1" to "4" read the matching total from units, or 0 when
        // units is null. "5" uses order_units and "6" uses owe_units. Any other code, the empty
        // one included, parses all_units. unit_change must not be null.
        int unit_all = 0;
        switch (unit_change){
            case  "1":
                unit_all = units !=null?units.getNormal_units():0;
                break;
            case "2":
                unit_all = units !=null?units.getNear_units():0;
                break;
            case "3":
                unit_all = units !=null?units.getPast_units():0;
                break;
            case "4":
                unit_all = units !=null?units.getBreak_units():0;
                break;
            case "5"://还货点击 的修改确实可能是50件 此时显示应为2box+30瓶  order_units is当前的数量
                unit_all = order_units;
                break;
            case "6"://拖欠点击 的修改 确实可能是50件 此时显示应为2box+30瓶  owe_units is当前的数量
                unit_all = owe_units;
                break;
            default:
                unit_all = CoverUtil.coverString2Int(all_units);
                break;
        }
        LogUtil.info("DBG-->0","total="+unit_all);
        int big_unit = 0;
        int centre_unit = 0;
        int little_unit = 0;
        int big_centre = CoverUtil.coverString2Int(this.big_centre);
        int centre_little = CoverUtil.coverString2Int(this.centre_little);

        // Same split as getCountStr(String, String); for example 50 units with ratios 4 and 6 give
        // 2 big leaving 2, then 0 centre and 2 little. big_centre times centre_little must be
        // nonzero.
        big_unit = unit_all/(big_centre*centre_little);
        unit_all = unit_all-big_centre*big_unit*centre_little;
        if(!TextUtils.isEmpty(centre_name)) {
            centre_unit = unit_all / centre_little;
        }
        unit_all = unit_all- centre_little *centre_unit;
        little_unit = unit_all;

        LogUtil.info("DBG-->0","big_unit="+big_unit+",center_unit="+centre_unit+",little_unit="+little_unit);
        // isBackUnit chooses the destination: the visible string counts, or the int *_back
        // snapshot that countCheck uses as its limit.
        if(!isBackUnit) {
            this.setBig_unit(big_unit + "");
            this.setCentre_unit(centre_unit + "");
            this.setLittle_unit(little_unit + "");
        }else{
            this.setBig_unit_back(big_unit);
            this.setCentre_unit_back(centre_unit);
            this.setLittle_unit_back(little_unit);
        }
    }

    /**
     * 根据售卖方式处理中小单位需要的价格
     * */
    public void handlePriceByCommodity(String unit_change,Commodity commodity){
        // Copies the price set for the stock code from commodity. "1" copies price, sell price,
        // min, max, last and set price. "2", "3" and "4" copy the near, past or break price, sell
        // price, min and max, and leave last and set price as they were. Any other code changes
        // nothing.
        switch (unit_change){
            case "1":
                this.setPrice(commodity.getPrice());
                this.setSell_price(commodity.sell_price);
                this.setMin_price(commodity.getMin_price());
                this.setMax_price(commodity.getMax_price());
                this.setLast_price(commodity.getLast_price());
                this.setSet_price(commodity.getSet_price());
                break;
            case "2":
                this.setPrice(commodity.getNear_price());
                this.setSell_price(commodity.near_sell_price);
                this.setMin_price(commodity.getNear_min_price());
                this.setMax_price(commodity.getNear_max_price());
                break;
            case "3":
                this.setPrice(commodity.getPast_price());
                this.setSell_price(commodity.past_sell_price);
                this.setMin_price(commodity.getPast_min_price());
                this.setMax_price(commodity.getPast_max_price());
                break;
            case "4":
                this.setPrice(commodity.getBreak_price());
                this.setSell_price(commodity.break_sell_price);
                this.setMin_price(commodity.getBreak_min_price());
                this.setMax_price(commodity.getBreak_max_price());
                break;
        }
    }

    public void setTaste_id(String taste_id) {
        this.taste_id = taste_id;
    }

    public String getTaste_id() {
        return taste_id;
    }

    public void setTaste_name(String taste_name) {
        this.taste_name = taste_name;
    }

    public String getTaste_name() {
        return taste_name;
    }

    /**
     * Logs the taste, then returns it in parentheses, or an empty string when there is none.
     */
    public String getTaste_namePrint() {
        LogUtil.info(name+"的口味为:"+taste_name);
        if(TextUtils.isEmpty(taste_name))return "";
        return "("+taste_name+")";
    }

    /**
     * Replacement-product version: logs change_taste_name, then returns it in parentheses, or an
     * empty string when there is none.
     */
    public String getChange_taste_namePrint() {
        LogUtil.info(change_name+"的口味为:"+change_taste_name);
        if(TextUtils.isEmpty(change_taste_name))return "";
        return "("+change_taste_name+")";
    }

    /**
     * back_type wins when it holds a label rather than the codes "2" to "4". "1" prints nothing,
     * and any other value has "退货" removed and is put in parentheses, so "临期退货" becomes "(临期)".
     * When back_type is empty or one of "2" to "4", the suffix comes from commodity_type instead.
     */
    public String getCommodity_typePrint() {
        if(!TextUtils.isEmpty(back_type) && !back_type.equals("2") && !back_type.equals("3") && !back_type.equals("4")){
            if(back_type.equals("1")){//1为正常 不额外展示
                return "";
            }
            return "("+back_type.replace("退货","")+")";
        }
        //退货类型为空或为2 3 4时 按商品类型展示
        if(TextUtils.isEmpty(commodity_type) || commodity_type.equals("1")){
            return "";
        }
        String commodity_type_str = "";
        switch (commodity_type){
            case "2":
                commodity_type_str = "临期";
                break;
            case "3":
                commodity_type_str = "过期";
                break;
            case "4":
                commodity_type_str = "其它";
                break;
        }
        return "("+commodity_type_str+")";
    }


    /**
     * Maps exchange labels to short suffixes, for example "过期换货" to "(过期)". An empty type or
     * "正常换货" gives nothing.
     */
    public String getHuanTypeStr() {
        if(TextUtils.isEmpty(sell_type) || sell_type.equals("正常换货")){
            return "";
        }
        String huan_type_str = "";
        switch (sell_type){
            case "临期换货":
                huan_type_str = "临期";
                break;
            case "过期换货":
                huan_type_str = "过期";
                break;
            case "其它换货":
                huan_type_str = "其它";
                break;
        }

        return "("+huan_type_str+")";
    }

    /**
     * Same suffixes keyed on the numeric change_type, with 1 giving nothing.
     */
    public String getHuanTypeStrByNum() {
        if(change_type==1){
            return "";
        }
        String huan_type_str = "";
        switch (change_type){
            case 2:
                huan_type_str = "临期";
                break;
            case 3:
                huan_type_str = "过期";
                break;
            case 4:
                huan_type_str = "其它";
                break;
        }

        return "("+huan_type_str+")";
    }

    /**
     * Turns an exchange label into the code "1" to "4" sent on submit. Any other label gives "1".
     * sell_type must be set.
     */
    public String getSell_typeISubmit() {
        if (sell_type.equals("正常换货")) {
            return "1";
        } else if (this.sell_type.equals("临期换货")) {
            return "2";
        } else if (this.sell_type.equals("过期换货")) {
            return "3";
        } else if (this.sell_type.equals("其它换货")) {
            return "4";
        }
        return "1";
    }


    //直登换货的时候需要设定
    public String setChangeType2SellType(){
        // Returns the exchange label for change_type without storing it, so a caller that wants it
        // in sell_type must assign the result.
        String change_sell_type = "";
        if (change_type==1) {
            change_sell_type = "正常换货";
        } else if (change_type==2) {
            change_sell_type = "临期换货";
        } else if (change_type==3) {
            change_sell_type = "过期换货";
        } else if (change_type==4) {
            change_sell_type = "其它换货";
        }
        return change_sell_type;
    }

    public String getAll_units() {
        return all_units;
    }

    public void setAll_units(String all_units) {
        this.all_units = all_units;
    }

    public String getBack_type() {
        return back_type;
    }

    public void setBack_type(String back_type) {
        this.back_type = back_type;
    }

    /**
     * Replaces a return code with its label, treating an empty back_type as "1". Values that are
     * already labels, or unknown, are left unchanged, so a second call changes nothing.
     */
    public void setBack_type() {
        if(TextUtils.isEmpty(back_type)){
            back_type = "1";
        }
        if(back_type.equals("1")){
            back_type = "正常退货";
        }else if(back_type.equals("2")){
            back_type = "临期退货";
        }else if(back_type.equals("3")){
            back_type = "过期退货";
        }else if(back_type.equals("4")){
            back_type = "其它退货";
        }
    }

    /**
     * Suffix for printing: empty for a missing type or "正常退货", otherwise the label in parentheses.
     */
    public String getBackTypeStr() {
        if(TextUtils.isEmpty(back_type) || back_type.equals("正常退货")){
            return "";
        }else{
            return "("+back_type+")";
        }
    }

    /**
     * In big-price mode an empty sell_price is filled from the first nonzero of contract_price,
     * set_price and last_price, falling back to price. The near, past and break sell prices then
     * copy their base prices.
     */
    public void setSell_price() {
        if(YunXiaoBaoApplication.isBigPrice()){
            if(TextUtils.isEmpty(sell_price)){//如果是空的 依次取合约价、设定价、前次单价、标准价
                if(CoverUtil.coverPrice(contract_price)!=0){
                    sell_price = contract_price;
                }else if(CoverUtil.coverPrice(set_price)!=0){
                    sell_price = set_price;
                }else if(CoverUtil.coverPrice(last_price)!=0){
                    sell_price = last_price;
                }else{
                    sell_price = price;
                }
            }
            near_sell_price = near_price;
            past_sell_price = past_price;
            break_sell_price = break_price;
        }else{
            // Small-unit mode. price is overwritten with price divided by mul; for example 48 with
            // ratios 4 and 6 becomes 2. The near, past and break prices are overwritten the same
            // way. Because these fields change in place, a second call divides them again. A
            // sell_price that is already set is kept unscaled.
            int mul = CoverUtil.coverString2Int(this.getBig_centre())*CoverUtil.coverString2Int(this.getCentre_little());
            price =StringFormatUtil.formatDouble((double)CoverUtil.coverString2Double(price)/(double)mul);
            String set_price_xiao = StringFormatUtil.formatDouble((double)CoverUtil.coverString2Double(set_price)/(double)mul);
            String last_price_xiao = StringFormatUtil.formatDouble((double)CoverUtil.coverString2Double(last_price)/(double)mul);

            // Same fallback order as big-price mode, with the contract, set and last prices first
            // divided by mul.
            if(TextUtils.isEmpty(sell_price)){//如果是空的 依次取合约价、设定价、前次单价、标准价
                if(CoverUtil.coverPrice(contract_price)!=0) {//合约单价
                    sell_price = StringFormatUtil.formatDouble((double) CoverUtil.coverString2Double(contract_price) / (double) mul);
                }else if(CoverUtil.coverPrice(set_price_xiao)!=0){
                    sell_price = set_price_xiao;
                }else if(CoverUtil.coverPrice(last_price_xiao)!=0){
                    sell_price = last_price_xiao;
                }else{
                    sell_price = price;
                }
            }
            near_sell_price = near_price = StringFormatUtil.formatDouble((double)CoverUtil.coverString2Double(near_price)/(double)mul);
            past_sell_price = past_price = StringFormatUtil.formatDouble((double)CoverUtil.coverString2Double(past_price)/(double)mul);
            break_sell_price = break_price = StringFormatUtil.formatDouble((double)CoverUtil.coverString2Double(break_price)/(double)mul);
        }
    }

    public String getAll_cost() {
        return all_cost;
    }

    public void setAll_cost(String all_cost) {
        this.all_cost = all_cost;
    }



    /**
     * Switches on the label written by setBack_type(), and an unknown label gives "1". back_type
     * must not be null here, since switching on a null String throws.
     */
    public String getBack_typeInApi(){
        String back_type = "1";
        switch (this.back_type){
            case "正常退货":
                back_type = "1";
                break;
            case "临期退货":
                back_type = "2";
                break;
            case "过期退货":
                back_type = "3";
                break;
            case "其它退货":
                back_type = "4";
                break;
        }
        return back_type;
    }

    /**
     * 判断两件商品是否 有相同口味
     * 如果都为空 即为相同
     * */
    public boolean isSameTaste(Commodity commodityTemp){
        // Two null taste ids match. A null id here against a set one does not. Otherwise the ids
        // must be equal.
        if(taste_id ==null && commodityTemp.getTaste_id()==null){
            return true;
        }
        if(taste_id!=null){
            return taste_id.equals(commodityTemp.getTaste_id());
        }
        return false;
    }

    public boolean getChange() {
        return CoverUtil.coverInt2Boolean(change);
    }

    public void setChange(int change) {
        this.change = change;
    }



    public Commodity getChangeCommodoty() {
        return changeCommodoty;
    }

    public void setChangeCommodoty(Commodity changeCommodoty) {
        this.changeCommodoty = changeCommodoty;
    }

    public String getNear_sell_price() {
        return near_sell_price;
    }

    public void setNear_sell_price(String near_sell_price) {
        this.near_sell_price = near_sell_price;
    }

    public String getPast_sell_price() {
        return past_sell_price;
    }

    public void setPast_sell_price(String past_sell_price) {
        this.past_sell_price = past_sell_price;
    }

    public String getBreak_sell_price() {
        return break_sell_price;
    }

    public void setBreak_sell_price(String break_sell_price) {
        this.break_sell_price = break_sell_price;
    }



    public int getChange_type() {
        return change_type;
    }

    public void setChange_type(int change_type) {
        this.change_type = change_type;
    }

    public String getChange_commodity() {
        return change_commodity;
    }

    public void setChange_commodity(String change_commodity) {
        this.change_commodity = change_commodity;
    }

    public String getChange_name() {
        return change_name;
    }

    public void setChange_name(String change_name) {
        this.change_name = change_name;
    }

    public String getChange_taste_name() {
        return change_taste_name;
    }

    public void setChange_taste_name(String change_taste_name) {
        this.change_taste_name = change_taste_name;
    }

    public String getChange_taste_id() {
        return change_taste_id;
    }

    public void setChange_taste_id(String change_taste_id) {
        this.change_taste_id = change_taste_id;
    }

    public String getChange_sell_price() {
        return change_sell_price;
    }

    public void setChange_sell_price(String change_sell_price) {
        this.change_sell_price = change_sell_price;
    }

    public String getChange_all_price() {
        return change_all_price;
    }

    public void setChange_all_price(String change_all_price) {
        this.change_all_price = change_all_price;
    }

    public String getChange_big_unit() {
        return change_big_unit;
    }

    public void setChange_big_unit(String change_big_unit) {
        this.change_big_unit = change_big_unit;
    }

    public String getChange_big_name() {
        return change_big_name;
    }

    public void setChange_big_name(String change_big_name) {
        this.change_big_name = change_big_name;
    }

    public String getChange_centre_unit() {
        return change_centre_unit;
    }

    public void setChange_centre_unit(String change_centre_unit) {
        this.change_centre_unit = change_centre_unit;
    }

    public String getChange_centre_name() {
        return change_centre_name;
    }

    public void setChange_centre_name(String change_centre_name) {
        this.change_centre_name = change_centre_name;
    }

    public String getChange_little_unit() {
        return change_little_unit;
    }

    public void setChange_little_unit(String change_little_unit) {
        this.change_little_unit = change_little_unit;
    }

    public String getChange_little_name() {
        return change_little_name;
    }

    public void setChange_little_name(String change_little_name) {
        this.change_little_name = change_little_name;
    }

    public boolean isExtend() {
        return isExtend;
    }

    public void setExtend(boolean extend) {
        isExtend = extend;
    }



    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getIs_exist() {
        return is_exist;
    }

    public void setIs_exist(int is_exist) {
        this.is_exist = is_exist;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getWc_sort() {
        return wc_sort;
    }

    public void setWc_sort(String wc_sort) {
        this.wc_sort = wc_sort;
    }

    public int getShow_price() {
        return show_price;
    }

    public String getShow_priceStr() {
        return show_price==2?"历史价格":"标准价";
    }

    public void setShow_price(int show_price) {
        this.show_price = show_price;
    }

    /**
     * promotion_price is one more accepted price in checkSellPrice. promotion is sent by
     * addPromotionAtSubmit. createNewCommodity copies all three.
     */
    private int promotion_type;
    private String promotion;
    private String promotion_price;

    public int getPromotion_type() {
        return promotion_type;
    }

    public void setPromotion_type(int promotion_type) {
        this.promotion_type = promotion_type;
    }

    public String getPromotion() {
        return promotion;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    public String getPromotion_price() {
        return promotion_price;
    }

    public void setPromotion_price(String promotion_price) {
        this.promotion_price = promotion_price;
    }

    /**
     * Adds the "promotion" key only when promotion is non-empty and json is non-null; otherwise
     * json is left untouched.
     */
    public void addPromotionAtSubmit(JSONObject json)throws JSONException{
        if(!TextUtils.isEmpty(promotion) && json!=null) {
            json.put("promotion", this.promotion);
        }
    }

    /**
     * Shallow copy through Object.clone, so lists, units, changeCommodoty and the other object
     * fields are shared with the original. The class implements Cloneable, so the exception branch
     * only prints the error and leaves the result null.
     */
    @Override
    public Commodity clone(){
        //复制对象
        Commodity commodity = null;
        try {
            commodity =(Commodity) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return commodity;
    }

    private ArrayList<GongZiSet.SalaryTempCommodityMoney> prices;



    public ArrayList<GongZiSet.SalaryTempCommodityMoney> getPrices() {
        return prices;
    }

    public void setPrices(ArrayList<GongZiSet.SalaryTempCommodityMoney> prices) {
        this.prices = prices;
    }
    //储存 二级代理总单位
    private CommodityUnits second_units;
    /**
     * Second-level stock total in little units, read by the "second" branch of getCountStr.
     */
    private String second_all_units;

    public String getMemory_code() {
        return memory_code;
    }

    public void setMemory_code(String memory_code) {
        this.memory_code = memory_code;
    }

    private String memory_code;

    public CommodityUnits getSecond_units() {
        return second_units;
    }

    public void setSecond_units(CommodityUnits second_units) {
        this.second_units = second_units;
    }

    public String getSecond_all_units() {
        return second_all_units;
    }

    public void setSecond_all_units(String second_all_units) {
        this.second_all_units = second_all_units;
    }

    /**
     * Read by clacPriceWithAll_staff_price as a big-unit price, and by calcBigPrice as the total
     * for all_units. The two methods invert each other.
     */
    private String all_staff_price;

    //合约单价
    private String contract_price;
    private String contract_near_price;
    private String contract_past_price;
    private String contract_break_price;

    public String getAll_staff_price() {
        return all_staff_price;
    }

    public void setAll_staff_price(String all_staff_price) {
        this.all_staff_price = all_staff_price;
    }

    //根据all_staff_price和转化 clac出正确的price
    public String clacPriceWithAll_staff_price(){
        // Total for all_units at all_staff_price per big unit; for example 48 / (4*6) * 57 = 114.
        // Integer.parseInt throws when a ratio or all_units is empty or not numeric. A zero ratio
        // product gives a non-finite double.
        double price_per_little = CoverUtil.coverPrice(all_staff_price) / (double)(Integer.parseInt(this.big_centre)*Integer.parseInt(this.centre_little))  * Integer.parseInt(all_units) ;
        return StringFormatUtil.formatDouble(price_per_little);
    }

    public String getContract_price() {
        return contract_price;
    }

    public void setContract_price(String contract_price) {
        this.contract_price = contract_price;
    }
    public String getContract_near_price() {
        return contract_near_price;
    }

    public void setContract_near_price(String contract_near_price) {
        this.contract_near_price = contract_near_price;
    }

    public String getContract_past_price() {
        return contract_past_price;
    }

    public void setContract_past_price(String contract_past_price) {
        this.contract_past_price = contract_past_price;
    }

    public String getContract_break_price() {
        return contract_break_price;
    }

    public void setContract_break_price(String contract_break_price) {
        this.contract_break_price = contract_break_price;
    }

    /**
     * Inverse of clacPriceWithAll_staff_price. It treats all_staff_price as the total for
     * all_units and scales it to one big unit; for example 114 / 57 * 4 * 6 = 48. The counts and
     * ratios are read with 1 as CoverUtil's second argument, and a stock of 0 returns "0.00".
     */
    public String calcBigPrice(){
        double unit_price = CoverUtil.coverPrice(this.getAll_staff_price());
        int stock = CoverUtil.coverString2Int(this.all_units,1);
        if(stock==0)return "0.00";
        double price_per_little = unit_price / (double)stock * (double)CoverUtil.coverString2Int(this.getBig_centre(),1) * (double)CoverUtil.coverString2Int(this.getCentre_little(),1);
        return StringFormatUtil.formatDouble(price_per_little);
    }

}
