/*
 * Supplies screens with the data for pickers and filters. Some methods build a query map from
 * optional arguments and ask one of the API executors for a list. On success they pass the result
 * list to the caller's ActionCallBack, and on error they call fail(). Other methods build a fixed
 * code/label list locally and call success() at once. One lazily created instance is shared, and
 * its constructor registers it with the default EventBus. Network results arrive asynchronously
 * through NoProgressSubscriber, so callers must act inside the callback, not after the call
 * returns.
 */
package com.cloud.sale.presenter;

import android.text.TextUtils;

import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.api.ApiExecute;
import com.cloud.sale.api.commodity.CommodityApiExecute;
import com.cloud.sale.api.commonapi.CommonApiExecute;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.api.factory.FactoryApiExecute;
import com.cloud.sale.api.merchant.MerchantApiExecute;
import com.cloud.sale.bean.Area;
import com.cloud.sale.bean.Bank;
import com.cloud.sale.bean.Brand;
import com.cloud.sale.bean.Category;
import com.cloud.sale.bean.CommodityKouWei;
import com.cloud.sale.bean.Customer;
import com.cloud.sale.bean.Days;
import com.cloud.sale.bean.Factory;
import com.cloud.sale.bean.FeiYongType;
import com.cloud.sale.bean.GongZiSet;
import com.cloud.sale.bean.SellType;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.bean.Unit;
import com.cloud.sale.bean.Warehouse;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.base.BaseEvent;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.customview.picker.WheelPickerBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GlobalDataPresenter {
    /**
     * Set only by getInstance, so every caller shares the one object and its single EventBus
     * registration.
     */
    private static GlobalDataPresenter insatnce;
    ArrayList<Warehouse> warehouses;
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static GlobalDataPresenter getInstance(){
        if(insatnce==null){
            insatnce=new GlobalDataPresenter();
        }
        return insatnce;
    }
    /**
     * Private, so only getInstance can build it and registration with the default bus happens once
     * for the shared instance.
     */
    private GlobalDataPresenter(){
        super();
        //注册事件
        EventBus.getDefault().register(this);
    }
    @Subscribe
    public void onEevent(BaseEvent event){

    }



    /**
     * Passes contract -1, which the overload below treats as leaving contract out of the query.
     */
    public  void  getWarehouseList(int type , String id, ActionCallBack actionCallBack){
       getWarehouseList(type,id,-1,actionCallBack);
    }
    /**
     * Each argument is an optional filter. Type 0, a null or empty id and a negative contract are
     * all left out of the map. For example, (0, null, -1) sends an empty map, while (2, "7", 1)
     * sends type=2, staff_id=7 and contract=1.
     */
    public  void  getWarehouseList(int type , String id,int contract, final ActionCallBack actionCallBack){
        Map<String , String > map=new HashMap<>();
        if(type !=0){
            map.put("type",""+type);
        }
        if(!TextUtils.isEmpty(id)){
            map.put("staff_id",id);
        }
        if(contract>=0){
            map.put("contract",contract+"");
        }
        ApiExecute.getInstance().getWarehouseList(new NoProgressSubscriber<PageList<Warehouse>>() {
            @Override
            public void onNext(PageList<Warehouse> warehousePageList) {
                // Only the page's getInfo() list reaches the caller, not the PageList wrapper.
                actionCallBack.success(warehousePageList.getInfo());
            }
            @Override
            public void onError(Throwable e) {
                // Lets the base subscriber handle the error first, then fail() tells the caller.
                // Every network method in this class uses this same order.
                super.onError(e);
                actionCallBack.fail();
            }
        },map);
    }
    /**
     * Goes through ApiExecute with a null map and delivers Factory items. The
     * getFactoryList(String, ...) overload instead uses FactoryApiExecute and delivers Customer
     * items.
     */
    public  void  getFactoryList(final ActionCallBack actionCallBack){
        ApiExecute.getInstance().getFactoryList(new NoProgressSubscriber<PageList<Factory>>() {
            @Override
            public void onNext(PageList<Factory> pageList) {
                actionCallBack.success(pageList.getInfo());
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                actionCallBack.fail();
            }
        },null);
    }
    /**
     * Passes contract -1, so only the type filter can be sent.
     */
    public  void  getStaffList(int assistant,final ActionCallBack actionCallBack){
        getStaffList(assistant,-1,actionCallBack);
    }
    /**
     * Unlike getWarehouseList, a type of 0 is a real filter here: assistant is sent as type
     * whenever it is zero or more. Only a negative value drops it, and contract follows the same
     * rule.
     */
    public void getStaffList(int assistant,int contract,final ActionCallBack actionCallBack) {
        Map<String , String > map=new HashMap<>();
        if(assistant>=0){
            map.put("type",""+assistant);
        }
        if(contract>=0){
            map.put("contract",contract+"");
        }
        ApiExecute.getInstance().getStaffList(new NoProgressSubscriber<PageList<Staff>>() {
            @Override
            public void onNext(PageList<Staff> pageList) {
                actionCallBack.success(pageList.getInfo());
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                actionCallBack.fail();
            }
        },map);
    }
    /**
     * Changes the given list in place by putting an all-staff entry with id "0" at index 0, which
     * shifts every existing entry up by one. The list must be non-null and modifiable, so it is
     * meant for the list received in success().
     */
    public void addAllToStaffList(ArrayList<Staff >staffArrayList){
        Staff staff = new Staff();
        staff.setName("全部业务员");
        staff.setId("0");
        staffArrayList.add(0, staff);

    }
    /**
     * Fixed type 23 with no contract filter.
     */
    public  void  getStaffList(final ActionCallBack actionCallBack){
        getStaffList(23,actionCallBack);
    }
    //获取门店列表
    public  void  getMerchantList(String name,final ActionCallBack actionCallBack){
        // The name filter is optional: a null or empty name requests the unfiltered list.
        Map<String , String > map=new HashMap<>();
        if(!TextUtils.isEmpty(name)){
            map.put("name",name);
        }
        MerchantApiExecute.getInstance() .getMerchantList(new NoProgressSubscriber<PageList<Customer>>() {
            @Override
            public void onNext(PageList<Customer> warehousePageList) {
                actionCallBack.success(warehousePageList.getInfo());
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                actionCallBack.fail();
            }
        },map);
    }
    /**
     * Same flow as getMerchantList but through FactoryApiExecute; the items are still typed as
     * Customer.
     */
    public  void  getFactoryList(String name,final ActionCallBack actionCallBack){
        Map<String , String > map=new HashMap<>();
        if(!TextUtils.isEmpty(name)){
            map.put("name",name);
        }
        FactoryApiExecute.getInstance() .getFactoryList(new NoProgressSubscriber<PageList<Customer>>() {
            @Override
            public void onNext(PageList<Customer> warehousePageList) {
                actionCallBack.success(warehousePageList.getInfo());
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                actionCallBack.fail();
            }
        },map);
    }
    //获取门店分类列表
    public  void  getMerchantTypeList(final ActionCallBack actionCallBack){
        // Uses "1" as the parent id.
        getMerchantTypeList(actionCallBack,"1");
    }
    /**
     * An empty pid leaves out the parent filter. On success, a placeholder Category with id -1 and
     * the cancel label is put at index 0 of the page's own list. A response of 3 categories
     * therefore reaches the caller as 4, with the real ones at indexes 1 to 3.
     */
    public  void  getMerchantTypeList(final ActionCallBack actionCallBack,String pid){
        Map<String , String > map=new HashMap<>();
        if(!TextUtils.isEmpty(pid)){
            map.put("pid",pid);
        }
        MerchantApiExecute.getInstance() .getTypeList(new NoProgressSubscriber<PageList<Category>>() {
            @Override
            public void onNext(PageList<Category> categoryPageList) {
                Category category = new Category();
                category.setId("-1");
                category.setName("取消");
                categoryPageList.getInfo().add(0,category);
                actionCallBack.success(categoryPageList.getInfo());
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                actionCallBack.fail();
            }
        },map);
    }
    /**
     * Bank types come back as a plain ArrayList rather than a PageList, so the list is handed on
     * as it is.
     */
    public  void  getBanktype(final ActionCallBack actionCallBack){
        ApiExecute.getInstance().getBanktype(new NoProgressSubscriber< ArrayList<Bank>>() {
            @Override
            public void onNext( ArrayList<Bank>  pageList) {
                actionCallBack.success(pageList);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                actionCallBack.fail();
            }
        },null);
    }
    /**
     * pid is always put into the map, even when it is null or empty, unlike the optional filters
     * elsewhere. The response is a plain ArrayList.
     */
    public  void  getAreaList(String pid ,final ActionCallBack actionCallBack){
        Map<String , String > map=new HashMap<>();
        map.put("pid",pid);
        CommonApiExecute. getInstance().getAreaList(new NoProgressSubscriber< ArrayList<Area>>() {
            @Override
            public void onNext( ArrayList<Area>  pageList) {
                actionCallBack.success(pageList);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                actionCallBack.fail();
            }
        },map);
    }
    public  void  getCommodityTypeList(String pid ,final ActionCallBack actionCallBack){
        Map<String , String > map=new HashMap<>();
        // pid is sent as given with no emptiness check, and the result is unwrapped from the
        // PageList.
        map.put("pid",pid);
        CommodityApiExecute. getInstance().getTypeList(new NoProgressSubscriber< PageList<Category>>() {
            @Override
            public void onNext( PageList<Category>  pageList) {
                actionCallBack.success(pageList.getInfo());

            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                actionCallBack.fail();
            }
        },map);
    }
    //获取费用类型列表
    public  void  getFeiYongTypeList(final ActionCallBack actionCallBack){
        // The map stays empty, so no filters are sent.
        HashMap map=new HashMap();
        CompanyApiExecute. getInstance().getCostTypeList(new NoProgressSubscriber< PageList<FeiYongType>>() {
            @Override
            public void onNext( PageList<FeiYongType>  pageList) {
                actionCallBack.success(pageList.getInfo());

            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                actionCallBack.fail();
            }
        },map);
    }
    public  void  getBrandList( final ActionCallBack actionCallBack){
        HashMap map=new HashMap();
        CommodityApiExecute. getInstance().getBrandList(new NoProgressSubscriber< PageList<Brand>>() {
            @Override
            public void onNext(PageList<Brand> brandPageList) {
                // A null page is reported through fail() rather than failing later on getInfo().
                if(brandPageList==null){
                    actionCallBack.fail();
                    return;
                }
                actionCallBack.success(brandPageList.getInfo());
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                actionCallBack.fail();
            }
        },map);
    }
    /**
     * The company filter comes from YunXiaoBaoApplication.getUser_2(), so that user must be
     * available before the call. With addCancel true, a Unit with id -1 and the cancel label is
     * put first, as in getMerchantTypeList. With false, the server's list is delivered unchanged.
     */
    public  void  getCommodityUnitList(final ActionCallBack actionCallBack, final boolean addCancel){
        Map< String  ,String> map=new HashMap<>();
        map.put("company", YunXiaoBaoApplication.getUser_2().getCompany());
        CompanyApiExecute. getInstance().getUnitList(new NoProgressSubscriber< PageList<Unit>>() {
            @Override
            public void onNext(  PageList<Unit>  pageList ) {
                if(pageList==null){
                    actionCallBack.fail();
                    return;
                }
                if(addCancel){
                    Unit unit = new Unit();
                    unit.setName("取消");
                    unit.setId("-1");
                    pageList.getInfo().add(0, unit);
                }
                actionCallBack.success(pageList.getInfo());
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                actionCallBack.fail();
            }
        },map);
    }


    /**
     * Builds seven sale-type labels and calls success() before returning, with no network call and
     * no fail() path. The list keeps the order of the adds.
     */
    public void getSellType(ActionCallBack actionCallBack) {
        ArrayList<SellType> sellTypes = new ArrayList<>();
        sellTypes.add(new SellType("正常销售"));
        sellTypes.add(new SellType("品尝"));
        sellTypes.add(new SellType("试用"));
        sellTypes.add(new SellType("赠品"));
        sellTypes.add(new SellType("兑奖"));
        sellTypes.add(new SellType("返利"));
        sellTypes.add(new SellType("陈列费"));
        actionCallBack.success(sellTypes);
    }
    /**
     * Four return-type labels, delivered synchronously as SellType items.
     */
    public void getBackType(ActionCallBack actionCallBack) {
        ArrayList<SellType> sellTypes = new ArrayList<>();
        sellTypes.add(new SellType("正常退货"));
        sellTypes.add(new SellType("临期退货"));
        sellTypes.add(new SellType("过期退货"));
        sellTypes.add(new SellType("其它退货"));
        actionCallBack.success(sellTypes);
    }
    /**
     * Four exchange-type labels, built the same way as getBackType.
     */
    public void getChangeType(ActionCallBack actionCallBack) {
        ArrayList<SellType> sellTypes = new ArrayList<>();
        sellTypes.add(new SellType("正常换货"));
        sellTypes.add(new SellType("临期换货"));
        sellTypes.add(new SellType("过期换货"));
        sellTypes.add(new SellType("其它换货"));
        actionCallBack.success(sellTypes);
    }
    public  void  getKouWeiList(ArrayList<CommodityKouWei> selected ,final ActionCallBack<ArrayList<CommodityKouWei>> actionCallBack){
    }
    /**
     * Pairs the codes "1" to "4" with salary-scheme labels and delivers them synchronously.
     */
    public void getSalarytype(ActionCallBack actionCallBack) {
        ArrayList<GongZiSet> gongZiSets =new ArrayList<>();
        gongZiSets.add(new GongZiSet("1", "纯营业额" ));
        gongZiSets.add(new GongZiSet("2", "底薪加营业额"));
        gongZiSets.add(new GongZiSet("3","底薪加单品"));
        gongZiSets.add(new GongZiSet("4","自由组合"));
        actionCallBack.success(gongZiSets);
    }
    /**
     * The codes are not contiguous: "0" for all, then "1", then "21" to "24". Callers must read
     * the code and not the list position; for example, index 2 holds code "21".
     */
    public void getShareConsumeType(ActionCallBack actionCallBack) {
        ArrayList<GongZiSet> gongZiSets =new ArrayList<>();
        gongZiSets.add(new GongZiSet("0", "全部"));
        gongZiSets.add(new GongZiSet("1", "充值"));
        gongZiSets.add(new GongZiSet("21", "商品分享"));
        gongZiSets.add(new GongZiSet("22", "销冠"));
        gongZiSets.add(new GongZiSet("23", "月销冠"));
        gongZiSets.add(new GongZiSet("24", "年销冠"));
        actionCallBack.success(gongZiSets);
    }
    /**
     * Three entries, with "0" as the all choice.
     */
    public void getShouKuanType(ActionCallBack actionCallBack) {
        ArrayList<GongZiSet> gongZiSets =new ArrayList<>();
        gongZiSets.add(new GongZiSet("0", "全部"));
        gongZiSets.add(new GongZiSet("1", "已收款"));
        gongZiSets.add(new GongZiSet("2", "未收款"));
        actionCallBack.success(gongZiSets);
    }
    /**
     * Code "6" is absent, so from index 6 on the position and the code differ: index 6 holds "7"
     * and index 11 holds "12".
     */
    public void getOrderTypes(ActionCallBack actionCallBack) {
        ArrayList<GongZiSet> gongZiSets =new ArrayList<>();
        gongZiSets.add(new GongZiSet("0", "全部"));
        gongZiSets.add(new GongZiSet("1", "仓库销售单"));
        gongZiSets.add(new GongZiSet("2", "进店销售单"));
        gongZiSets.add(new GongZiSet("3","电话销售单"));
        gongZiSets.add(new GongZiSet("4","跑单订单"));
        gongZiSets.add(new GongZiSet("5","欠货单"));
        gongZiSets.add(new GongZiSet("7","交款赠货"));
        gongZiSets.add(new GongZiSet("8","交款变价"));
        gongZiSets.add(new GongZiSet("9","退货单"));
        gongZiSets.add(new GongZiSet("10","赊欠退货单"));
        gongZiSets.add(new GongZiSet("11","欠货还货单"));
        gongZiSets.add(new GongZiSet("12","订货会还货单"));
        actionCallBack.success(gongZiSets);
    }
    /**
     * The codes jump from "0" to "3", so index 1 holds code "3".
     */
    public void getOrderStatus(ActionCallBack actionCallBack) {
        ArrayList<GongZiSet> gongZiSets =new ArrayList<>();
        gongZiSets.add(new GongZiSet("0", "全部"));
        gongZiSets.add(new GongZiSet("3", "未分配"));
        gongZiSets.add(new GongZiSet("4", "已分配"));
        gongZiSets.add(new GongZiSet("5", "已完成"));
        actionCallBack.success(gongZiSets);
    }
    /**
     * The codes run from 0 to 6 without gaps, so each index equals its code.
     */
    public void getStaffType(ActionCallBack actionCallBack) {
        ArrayList<GongZiSet> gongZiSets =new ArrayList<>();
        gongZiSets.add(new GongZiSet("0", "全部"));
        gongZiSets.add(new GongZiSet("1", "老板"));
        gongZiSets.add(new GongZiSet("2", "助理"));
        gongZiSets.add(new GongZiSet("3", "库管"));
        gongZiSets.add(new GongZiSet("4", "车销"));
        gongZiSets.add(new GongZiSet("5", "跑单"));
        gongZiSets.add(new GongZiSet("6", "送货"));
        actionCallBack.success(gongZiSets);
    }
    /**
     * The all entry "0" is followed by codes "2" to "4".
     */
    public void getShareStatus(ActionCallBack actionCallBack) {
        ArrayList<GongZiSet> gongZiSets =new ArrayList<>();
        gongZiSets.add(new GongZiSet("0", "全部"));
        gongZiSets.add(new GongZiSet("2", "未结束"));
        gongZiSets.add(new GongZiSet("3", "已结束"));
        gongZiSets.add(new GongZiSet("4", "已关闭"));
        actionCallBack.success(gongZiSets);
    }
    /**
     * Same codes and labels as getShouKuanType.
     */
    public void getRJTypes(ActionCallBack actionCallBack) {
        ArrayList<GongZiSet> gongZiSets =new ArrayList<>();
        gongZiSets.add(new GongZiSet("0", "全部"));
        gongZiSets.add(new GongZiSet("1", "已收款"));
        gongZiSets.add(new GongZiSet("2", "未收款"));
        actionCallBack.success(gongZiSets);
    }
    /**
     * Mixes small codes with three-digit ones. They are fixed values passed as given, not computed
     * from anything.
     */
    public void getChengbaoRJTypes(ActionCallBack actionCallBack) {
        ArrayList<GongZiSet> gongZiSets =new ArrayList<>();
        gongZiSets.add(new GongZiSet("0", "全部"));
        gongZiSets.add(new GongZiSet("1", "系统生成"));
        gongZiSets.add(new GongZiSet("2", "人员添加"));
        gongZiSets.add(new GongZiSet("303", "调拨"));
        gongZiSets.add(new GongZiSet("403", "退货"));
        gongZiSets.add(new GongZiSet("604", "要货"));
        actionCallBack.success(gongZiSets);
    }
    /**
     * Codes "0" to "5" without gaps, so each index equals its code.
     */
    public void getJifenTypes(ActionCallBack actionCallBack) {
        ArrayList<GongZiSet> gongZiSets =new ArrayList<>();
        gongZiSets.add(new GongZiSet("0", "全部"));
        gongZiSets.add(new GongZiSet("1", "初始"));
        gongZiSets.add(new GongZiSet("2", "赠送"));
        gongZiSets.add(new GongZiSet("3", "分享激活"));
        gongZiSets.add(new GongZiSet("4", "每日任务"));
        gongZiSets.add(new GongZiSet("5", "幸运任务"));
        actionCallBack.success(gongZiSets);
    }
    /**
     * Two choices with codes "1" and "2", and no all entry.
     */
    public void getShowPriceList(ActionCallBack actionCallBack) {
        ArrayList<GongZiSet> gongZiSets =new ArrayList<>();
        gongZiSets.add(new GongZiSet("1", "标准价"));
        gongZiSets.add(new GongZiSet("2", "历史价格"));
        actionCallBack.success(gongZiSets);
    }
    /**
     * The loop runs i = 1 to 12, so each code is the month number and its label is that number
     * with the month suffix.
     */
    public void getMonthList(ActionCallBack actionCallBack) {
        ArrayList<GongZiSet> gongZiSets =new ArrayList<>();
        for( int i=1;i<13;i++){
            gongZiSets.add(new GongZiSet(""+i, i+"月"));
        }
        actionCallBack.success(gongZiSets);
    }
    /**
     * Builds five years around the current one: i = 1 gives now-2 and i = 5 gives now+2. With the
     * current year N, the codes are N-2, N-1, N, N+1 and N+2.
     */
    public void getYearList(ActionCallBack actionCallBack) {
        ArrayList<GongZiSet> gongZiSets =new ArrayList<>();
        int now = Calendar.getInstance().get(Calendar.YEAR);
        for( int i=1;i<6;i++){
            gongZiSets.add(new GongZiSet(""+(now-3+i), (now-3+i)+"年"));
        }
        actionCallBack.success(gongZiSets);
    }
    /**
     * Always builds 31 Days entries, numbered 1 to 31, whatever the month; the overload below
     * takes its own upper limit.
     */
    public void getDays(ActionCallBack actionCallBack) {
        ArrayList<Days> list =new ArrayList();
        for( int i=1;i<=31;i++){
            list.add(new Days(i));
        }
        actionCallBack.success(list);
    }
    /**
     * Builds maxDay anonymous WheelPickerBean items, each with an Integer day as its value and the
     * day plus a suffix as its label. A maxDay of 0 or less gives an empty list, which is still
     * passed to success().
     */
    public void getDays(int maxDay, ActionCallBack actionCallBack) {
        ArrayList<WheelPickerBean> list =new ArrayList();
        for( int i=1;i<=maxDay;i++){
            // Copied into a final local because the anonymous class can only capture effectively
            // final variables, and i changes on every pass.
            final int finalI = i;
            list.add(new WheelPickerBean() {
                @Override
                public Object getValue() {
                    return finalI;
                }

                @Override
                public String getShowName() {
                    return finalI+"天";
                }
            });
        }
        actionCallBack.success(list);
    }
    /**
     * Two printer choices whose values are the Strings "1" and "2". Unlike getDays(int, ...), the
     * value here is a String, not an Integer.
     */
    public void getPrintDevicesType(ActionCallBack actionCallBack){
        ArrayList<WheelPickerBean> printDevices=new ArrayList<>();
        WheelPickerBean bean=new WheelPickerBean() {
            @Override
            public String getShowName() {
                return "80打印机";
            }
            @Override
            public Object getValue() {
                return "1";
            }
        };
        printDevices.add(bean);
        // Reusing the variable leaves the first bean in the list untouched, since it was already
        // added.
        bean=new WheelPickerBean() {
            @Override
            public String getShowName() {
                return "58打印机";
            }
            @Override
            public Object getValue() {
                return "2";
            }
        };
        printDevices.add(bean);
        actionCallBack.success(printDevices);
    }



    /**
     * Requests merchants near the given coordinates for the current user's staff id. firstRow 0
     * with listRows Integer.MAX_VALUE asks for every row in one page instead of paging. The
     * coordinates go as default double text, so 31.25 is sent as "31.25".
     */
    public void getJinDian(double latitude ,double longitude ,final ActionCallBack<ArrayList<Customer>> actionCallBack) {
        Map<String,String> map=new HashMap<>();
        map.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
        map.put("latitude", latitude+"");
        map.put("longitude", longitude+"");
        map.put("firstRow", 0+"");
        map.put("listRows",Integer.MAX_VALUE+"");
        MerchantApiExecute. getInstance().getNearMerChantList(new NoProgressSubscriber< PageList<Customer>>() {
            @Override
            public void onNext(PageList<Customer> merchantListModels) {
                actionCallBack.success(merchantListModels.getInfo());
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                actionCallBack.fail();
            }
        },map);
    }

    /**
     * The template id is sent as the type parameter, and the page's list goes to the typed
     * callback.
     */
    public void getSalaryTemplate(int templateId, final ActionCallBack<ArrayList<GongZiSet>> actionCallBack) {
        Map<String,String> map=new HashMap<>();
        map.put("type",templateId+"");
        CompanyApiExecute. getInstance().getSalaryTemplateList(new NoProgressSubscriber< PageList<GongZiSet>>() {
            @Override
            public void onNext(PageList<GongZiSet>  list) {

                actionCallBack.success(list.getInfo());
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                actionCallBack.fail();
            }
        },map);
    }
}
