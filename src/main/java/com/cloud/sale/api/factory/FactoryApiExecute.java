/*
 * Wraps each FactoryApiService endpoint in a method that takes a Subscriber and a parameter map
 * and returns nothing. Each method follows the same path: a null map is replaced by an empty
 * HashMap, addKeyToMap adds the cached "key" entry, and the matching service method is called on
 * the current FactoryApiCall instance. The response is mapped through HttpResultFunc typed with
 * that endpoint's payload, then passed to toSubscribe, so the request runs on an io thread and the
 * subscriber hears back on the main thread. Results and errors reach the caller only through the
 * Subscriber. FactoryApiCall.getInstance is looked up on every call, so requests go to whichever
 * base URL the instance installed at that moment carries.
 */
package com.cloud.sale.api.factory;

import android.text.TextUtils;

import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.HttpResultFunc;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.Factory;
import com.cloud.sale.bean.FactoryOrderBubble;
import com.cloud.sale.bean.Order;
import com.cloud.sale.bean.Purchase;
import com.cloud.sale.bean.Sum;
import com.cloud.sale.util.SharedCacheUtil;
import com.belnovo.baselib.base.PageList;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class FactoryApiExecute {


    /**
     * The class has no fields, so every caller shares the same instance.
     */
    public static FactoryApiExecute getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The JVM creates INSTANCE the first time getInstance touches SingletonHolder, and class
     * initialization runs only once even across threads.
     */
    private static class SingletonHolder {
        private static final FactoryApiExecute INSTANCE = new FactoryApiExecute();
    }


    /*
   分页查询供应商
    */
    public void countFactoryList(Subscriber s, Map<String, String> map) {
        // A null map becomes a mutable HashMap so addKeyToMap can write into it; a map passed in
        // is changed in place, and an unmodifiable one would make put throw.
        if (null == map) {
            map = new HashMap<>();
        }
        // The HttpResultFunc type argument has to be kept in step with the service's HttpResult
        // type by hand, because raw Observable and Subscriber types stop the compiler from
        // checking it.
        Observable o = FactoryApiCall.getInstance().getApiService().countFactoryList(addKeyToMap(map, false)).map(new HttpResultFunc<PageList<Factory>>());
        // toSubscribe uses only its arguments, so fetching the instance a second time changes
        // nothing even if config swapped it in between.
        FactoryApiCall.getInstance().toSubscribe(o, s);
    }

    /*
        指定地区获取自己的订单
         */
    public void getOrderList(Subscriber s, Map<String, String> map) {
        if (null == map) {
            map = new HashMap<>();
        }
        // Any filter or paging fields come only from the caller's map; this class adds nothing
        // besides key.
        Observable o = FactoryApiCall.getInstance().getApiService().getOrderList(addKeyToMap(map, false)).map(new HttpResultFunc<PageList<Order>>());
        FactoryApiCall.getInstance().toSubscribe(o, s);
    }

    /*
        指定地区获取商品列表
         */

    public void getCommodityList(Subscriber s, Map<String, String> map) {
        if (null == map) {
            map = new HashMap<>();
        }
        // Calls FactoryOrder/getCommodityList, which is a different endpoint from
        // getFactoryCommodityList's Commodity import list.
        Observable o = FactoryApiCall.getInstance().getApiService().getCommodityList(addKeyToMap(map, false)).map(new HttpResultFunc<PageList<Commodity>>());
        FactoryApiCall.getInstance().toSubscribe(o, s);
    }

    /*
    获取指定订单
     */
    public void getOrderContent(Subscriber s, Map<String, String> map) {
        if (null == map) {
            map = new HashMap<>();
        }
        // Emits a single Order rather than a PageList, so the subscriber's type must be Order.
        Observable o = FactoryApiCall.getInstance().getApiService().getOrderContent(addKeyToMap(map, false)).map(new HttpResultFunc<Order>());
        FactoryApiCall.getInstance().toSubscribe(o, s);
    }

    /*
    获取指定进货表供应商
     */
    public void getPurchaseFactoryContent(Subscriber s, Map<String, String> map) {
        if (null == map) {
            map = new HashMap<>();
        }
        // Calls the Purchase section but yields a Factory, the same payload type as
        // getFactoryDetail.
        Observable o = FactoryApiCall.getInstance().getApiService().getPurchaseFactoryContent(addKeyToMap(map, false)).map(new HttpResultFunc<Factory>());
        FactoryApiCall.getInstance().toSubscribe(o, s);
    }

    /**
     * Fetches log content from the FactoryOrder section and decodes it as an Order, the same type
     * getOrderContent yields.
     */
    public void getLogContent(Subscriber s, Map<String, String> map) {
        if (null == map) {
            map = new HashMap<>();
        }
        Observable o = FactoryApiCall.getInstance().getApiService().getLogContent(addKeyToMap(map, false)).map(new HttpResultFunc<Order>());
        FactoryApiCall.getInstance().toSubscribe(o, s);
    }

    /*
    下单
     */
    public void addOrder(Subscriber s, Map<String, String> map) {
        if (null == map) {
            map = new HashMap<>();
        }
        // The payload is Void, so no order data comes back; the subscriber acts on success or
        // failure only.
        Observable o = FactoryApiCall.getInstance().getApiService().addOrder(addKeyToMap(map, false)).map(new HttpResultFunc<Void>());
        FactoryApiCall.getInstance().toSubscribe(o, s);
    }

    /*
    绑定供应商
     */
    public void bindFactory(Subscriber s, Map<String, String> map) {
        if (null == map) {
            map = new HashMap<>();
        }
        // The server path is Factory/bindingFactory, and the map must already hold whatever
        // identifies the supplier.
        Observable o = FactoryApiCall.getInstance().getApiService().bindFactory(addKeyToMap(map, false)).map(new HttpResultFunc<Void>());
        FactoryApiCall.getInstance().toSubscribe(o, s);
    }

    /*
    解绑供应商
     */
    public void unbindFactory(Subscriber s, Map<String, String> map) {
        if (null == map) {
            map = new HashMap<>();
        }
        // Posts to Factory/deInfo, so the method name and the server path differ.
        Observable o = FactoryApiCall.getInstance().getApiService().unbindFactory(addKeyToMap(map, false)).map(new HttpResultFunc<Void>());
        FactoryApiCall.getInstance().toSubscribe(o, s);
    }

    /*
   分页查询供应商
    */
    public void getFactoryList(Subscriber s, Map<String, String> map) {
        if (null == map) {
            map = new HashMap<>();
        }
        // Has the same payload type as countFactoryList but a different endpoint, so swapping the
        // two still compiles.
        Observable o = FactoryApiCall.getInstance().getApiService().getFactoryList(addKeyToMap(map, false)).map(new HttpResultFunc<PageList<Factory>>());
        FactoryApiCall.getInstance().toSubscribe(o, s);
    }

    /*
   分页查询进货表供应商
    */
    public void getPurchaseFactoryList(Subscriber s, Map<String, String> map) {
        if (null == map) {
            map = new HashMap<>();
        }
        // Lists factories from the Purchase section rather than the Factory section.
        Observable o = FactoryApiCall.getInstance().getApiService().getPurchaseFactoryList(addKeyToMap(map, false)).map(new HttpResultFunc<PageList<Factory>>());
        FactoryApiCall.getInstance().toSubscribe(o, s);
    }

    /*
   分页查询供应商交易记录
    */
    public void getPurchaseList(Subscriber s, Map<String, String> map) {
        if (null == map) {
            map = new HashMap<>();
        }
        // Rows decode into Purchase, the same bean getFactoryAccountList uses for its ledger.
        Observable o = FactoryApiCall.getInstance().getApiService().getPurchaseList(addKeyToMap(map, false)).map(new HttpResultFunc<PageList<Purchase>>());
        FactoryApiCall.getInstance().toSubscribe(o, s);
    }

    /*
    获取供应商历史账单流水（包括进货，还款，退货，订单等信息
     */
    public void getFactoryAccountList(Subscriber s, Map<String, String> map) {
        if (null == map) {
            map = new HashMap<>();
        }
        // Ledger rows of every kind decode into Purchase, so fields that a kind of row lacks keep
        // Gson's defaults.
        Observable o = FactoryApiCall.getInstance().getApiService().getFactoryAccountList(addKeyToMap(map, false)).map(new HttpResultFunc<PageList<Purchase>>());
        FactoryApiCall.getInstance().toSubscribe(o, s);
    }

    /*
    获取供应商商品列表，供导入商品时调用
     */

    public void getFactoryCommodityList(Subscriber s, Map<String, String> map) {
        if (null == map) {
            map = new HashMap<>();
        }
        // Lists supplier commodities from the Commodity section; importCommodities then sends the
        // chosen ones.
        Observable o = FactoryApiCall.getInstance().getApiService().getFactoryCommodityList(addKeyToMap(map, false)).map(new HttpResultFunc<PageList<Commodity>>());
        FactoryApiCall.getInstance().toSubscribe(o, s);
    }

    /*
    获取指定供应商
     */
    public void getFactoryDetail(Subscriber s, Map<String, String> map) {
        if (null == map) {
            map = new HashMap<>();
        }
        // Reads one Factory through Factory/getContent.
        Observable o = FactoryApiCall.getInstance().getApiService().getFactoryDetail(addKeyToMap(map, false)).map(new HttpResultFunc<Factory>());
        FactoryApiCall.getInstance().toSubscribe(o, s);
    }

    /*
      修改供应商
       */
    public void updateFactory(Subscriber s, Map<String, String> map) {
        if (null == map) {
            map = new HashMap<>();
        }
        Observable o = FactoryApiCall.getInstance().getApiService().updateFactory(addKeyToMap(map, false)).map(new HttpResultFunc<Void>());
        FactoryApiCall.getInstance().toSubscribe(o, s);
    }


    /*
     统计订单信息
     */
    public void countOrderInfo(Subscriber s, Map<String, String> map) {
        if (null == map) {
            map = new HashMap<>();
        }
        // The only call here whose payload is FactoryOrderBubble.
        Observable o = FactoryApiCall.getInstance().getApiService().countOrderInfo(addKeyToMap(map, false)).map(new HttpResultFunc<FactoryOrderBubble>());
        FactoryApiCall.getInstance().toSubscribe(o, s);
    }


    /*
     删除进货商
     */
    public void deletePurchaseFactory(Subscriber s, Map<String, String> map) {
        if (null == map) {
            map = new HashMap<>();
        }
        // Posts to Purchase/delFactory, so the supplier is removed from the purchase list and not
        // from the Factory section.
        Observable o = FactoryApiCall.getInstance().getApiService().deletePurchaseFactory(addKeyToMap(map, false)).map(new HttpResultFunc<Void>());
        FactoryApiCall.getInstance().toSubscribe(o, s);
    }

    /*
    获取进货金额汇总
     */
    public void getPurchaseMoneySum(Subscriber s, Map<String, String> map) {
        if (null == map) {
            map = new HashMap<>();
        }
        // Yields a Sum, the same type getFactoryMoneySum yields from the Factory section.
        Observable o = FactoryApiCall.getInstance().getApiService().getPurchaseMoneySum(addKeyToMap(map, false)).map(new HttpResultFunc<Sum>());
        FactoryApiCall.getInstance().toSubscribe(o, s);
    }

    /*
    获取供应商商品详情
     */
    public void getFactoryCommodityContent(Subscriber s, Map<String, String> map) {
        if (null == map) {
            map = new HashMap<>();
        }
        Observable o = FactoryApiCall.getInstance().getApiService().getFactoryCommodityContent(addKeyToMap(map, false)).map(new HttpResultFunc<Commodity>());
        FactoryApiCall.getInstance().toSubscribe(o, s);
    }

    /*
    获取供应商汇总
     */
    public void getFactoryMoneySum(Subscriber s, Map<String, String> map) {
        if (null == map) {
            map = new HashMap<>();
        }
        Observable o = FactoryApiCall.getInstance().getApiService().getFactoryMoneySum(addKeyToMap(map, false)).map(new HttpResultFunc<Sum>());
        FactoryApiCall.getInstance().toSubscribe(o, s);
    }

    /*
  修改进货表
   */
    public void updatePurchaseFactory(Subscriber s, Map<String, String> map) {
        if (null == map) {
            map = new HashMap<>();
        }
        // Posts to Purchase/updateInfo, a different endpoint from updateFactory's
        // Factory/updateInfo.
        Observable o = FactoryApiCall.getInstance().getApiService().updatePurchaseFactory(addKeyToMap(map, false)).map(new HttpResultFunc<Void>());
        FactoryApiCall.getInstance().toSubscribe(o, s);
    }

    /*
 添加供应商进货表
  */
    public void addPurchaseFactory(Subscriber s, Map<String, String> map) {
        if (null == map) {
            map = new HashMap<>();
        }
        Observable o = FactoryApiCall.getInstance().getApiService().addPurchaseFactory(addKeyToMap(map, false)).map(new HttpResultFunc<Void>());
        FactoryApiCall.getInstance().toSubscribe(o, s);
    }

    /*
    添加退货和还款
     */
    public void addPurchaseMoney(Subscriber s, Map<String, String> map) {
        if (null == map) {
            map = new HashMap<>();
        }
        // One endpoint, Purchase/addMoney, handles both returns and repayments; the map fields
        // tell them apart.
        Observable o = FactoryApiCall.getInstance().getApiService().addPurchaseMoney(addKeyToMap(map, false)).map(new HttpResultFunc<Void>());
        FactoryApiCall.getInstance().toSubscribe(o, s);
    }

    /*
  删除退货和还款
   */
    public void delPurchaseMoney(Subscriber s, Map<String, String> map) {
        if (null == map) {
            map = new HashMap<>();
        }
        Observable o = FactoryApiCall.getInstance().getApiService().delPurchaseMoney(addKeyToMap(map, false)).map(new HttpResultFunc<Void>());
        FactoryApiCall.getInstance().toSubscribe(o, s);
    }

    /*
    使用钱包
     */
    public void usePurchaseMoney(Subscriber s, Map<String, String> map) {
        if (null == map) {
            map = new HashMap<>();
        }
        // Posts to Purchase/userMoney, whose name is spelled differently from this method.
        Observable o = FactoryApiCall.getInstance().getApiService().usePurchaseMoney(addKeyToMap(map, false)).map(new HttpResultFunc<Void>());
        FactoryApiCall.getInstance().toSubscribe(o, s);
    }

    /*
    导入商品
     */
    public void importCommodities(Subscriber s, Map<String, String> map) {
        if (null == map) {
            map = new HashMap<>();
        }
        // Sends the import to Commodity/insertFactoryInfo, not to the FactoryOrder section the
        // nearby order calls use.
        Observable o = FactoryApiCall.getInstance().getApiService().importCommodities(addKeyToMap(map, false)).map(new HttpResultFunc<Void>());
        FactoryApiCall.getInstance().toSubscribe(o, s);
    }

    /*
    抛弃
     */
    public void discard(Subscriber s, Map<String, String> map) {
        if (null == map) {
            map = new HashMap<>();
        }
        Observable o = FactoryApiCall.getInstance().getApiService().discard(addKeyToMap(map, false)).map(new HttpResultFunc<Void>());
        FactoryApiCall.getInstance().toSubscribe(o, s);
    }

    /*
    补单
     */
    public void checkOrder(Subscriber s, Map<String, String> map) {
        if (null == map) {
            map = new HashMap<>();
        }
        // Posts to FactoryOrder/checkOrder with a Void payload.
        Observable o = FactoryApiCall.getInstance().getApiService().checkOrder(addKeyToMap(map, false)).map(new HttpResultFunc<Void>());
        FactoryApiCall.getInstance().toSubscribe(o, s);
    }

    /*
    取出货篮
     */
    public void getOrder(Subscriber s, Map<String, String> map) {
        if (null == map) {
            map = new HashMap<>();
        }
        // Despite its name this posts to FactoryOrder/getOrder and expects a Void payload, not an
        // Order.
        Observable o = FactoryApiCall.getInstance().getApiService().getOrder(addKeyToMap(map, false)).map(new HttpResultFunc<Void>());
        FactoryApiCall.getInstance().toSubscribe(o, s);
    }

    /*
    塞入货篮
     */
    public void addIntoLog(Subscriber s, Map<String, String> map) {
        if (null == map) {
            map = new HashMap<>();
        }
        // The counterpart of getOrder, posting to FactoryOrder/addIntoLog.
        Observable o = FactoryApiCall.getInstance().getApiService().addIntoLog(addKeyToMap(map, false)).map(new HttpResultFunc<Void>());
        FactoryApiCall.getInstance().toSubscribe(o, s);
    }

    /*
    向请求参数中加入key，需要时再加入用户id
     */
    public Map<String, String> addKeyToMap(Map map, boolean flag) {
        // Read fresh on each call, so a key saved after login applies to the next request without
        // rebuilding anything.
        String key = SharedCacheUtil.getString(YunXiaoBaoApplication.application, "key");
        // A missing or empty key is skipped rather than sent blank; when a cached key exists it
        // replaces any "key" the caller set.
        if (!TextUtils.isEmpty(key)) map.put("key", key);
        // The id goes in only when flag is true and a user is set; every wrapper in this class
        // passes false.
        if (YunXiaoBaoApplication.user != null && flag) {
            // put replaces any "id" the caller already placed in the map.
            map.put("id", YunXiaoBaoApplication.getUser_2().getId());
        }
        return map;
    }
}
