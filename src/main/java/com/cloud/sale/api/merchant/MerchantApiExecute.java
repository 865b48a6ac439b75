/*
 * Turns each merchant endpoint into a call that returns nothing and reports only through the given
 * subscriber. Each method adds the cached login key to the parameter map and asks
 * MerchantApiCall's service for the matching request. It maps the response through HttpResultFunc
 * and hands it to toSubscribe, which does the network work on IO threads and delivers on the main
 * thread. One instance is shared through a lazily loaded holder class. getRijiShouKuanRecordList
 * is the only method that chooses between endpoints, by an integer type; the other methods each
 * call one service method.
 */
package com.cloud.sale.api.merchant;

import android.text.TextUtils;

import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.HttpResultFunc;
import com.cloud.sale.util.SharedCacheUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class MerchantApiExecute {


    /**
     * Always returns the same object; the class has no fields, so every caller gets identical
     * behaviour.
     */
    public static MerchantApiExecute getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder is loaded only on the first getInstance() call, and the JVM initializes a class
     * once, so INSTANCE is created lazily and once without explicit locking.
     */
    private static class SingletonHolder {
        private static final MerchantApiExecute INSTANCE = new MerchantApiExecute();
    }

    /**
     * Steps shared by the request methods below: a null map becomes an empty HashMap so
     * addKeyToMap has somewhere to write, while a non-null map is the caller's own object and
     * keeps the added "key" entry afterwards.
     */
    public void countSellInfo(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        // false means only the key is added, never the user id; the request does not start until
        // toSubscribe subscribes.
        Observable observable = MerchantApiCall.getInstance().getApiService().countSellInfo(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Returns at once; the list arrives later through the subscriber on the main thread, or
     * onError fires there instead.
     */
    public void getMerchantList(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().getMerchantList(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    public void getSendMerchantList(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().getSendMerchantList(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    public void getBrandList(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().getBrandList(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    public void getQianKuanList(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().getQianKuanList(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * type selects the endpoint: 986 goes to getPayOrderList as given, 989 goes to getPayOrderList
     * with pay_type "1" added, 987 goes to getPayDebtList, 988 goes to getPayMoneyList, and any
     * other value goes to getPayOrderList like 986.
     */
    public void getRijiShouKuanRecordList(Subscriber subscriber, Map<String, String> map, int type) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        // Every branch below assigns this, so it is never null by the time toSubscribe runs.
        Observable observable = null;
        if (type == 986) {
            observable = MerchantApiCall.getInstance().getApiService().getPayOrderList(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        } else {
            if (type == 989) {
                // Written into the caller's map before the key is added: with type 989 and
                // {"page":"1"}, the map passed on holds page=1, pay_type=1 and key. The entry
                // stays in the caller's map, so reusing it later with type 986 still carries
                // pay_type=1.
                map.put("pay_type", "1");
                observable = MerchantApiCall.getInstance().getApiService().getPayOrderList(addKeyToMap(map, false)).map(new HttpResultFunc<>());
            } else {
                if (type == 987) {
                    observable = MerchantApiCall.getInstance().getApiService().getPayDebtList(addKeyToMap(map, false)).map(new HttpResultFunc<>());
                } else {
                    if (type == 988) {
                        observable = MerchantApiCall.getInstance().getApiService().getPayMoneyList(addKeyToMap(map, false)).map(new HttpResultFunc<>());
                    } else {
                        // Unmatched types, including 0 or negative values, fall back to the same
                        // request as 986.
                        observable = MerchantApiCall.getInstance().getApiService().getPayOrderList(addKeyToMap(map, false)).map(new HttpResultFunc<>());
                    }
                }
            }
        }

        // The call is shared by all four branches, so scheduling is identical whichever endpoint
        // was chosen.
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Whatever the caller puts in the map is passed on as is; only "key" may be added or
     * overwritten.
     */
    public void getMerchantContent(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().getMerchantContent(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * If the caller's map already has a "key" entry, the cached key replaces it whenever that
     * cached key is non-empty.
     */
    public void deleteMerchant(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().deleteMerchant(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    public void deleteMerchantType(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().deleteMerchantType(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    public void updateMerchant(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().updateMerchant(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Same flow as the other requests; failures reach only the subscriber's onError, and nothing
     * is thrown to the caller.
     */
    public void addMerchant(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().addMerchant(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    public void getMerchantPathList(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().getMerchantPathList(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    public void getStaffList(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().getStaffList(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    public void getBaiFangList(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().getBaiFangList(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    public void getWeChatMerchantList(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().getWeChatMerchantList(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    public void delMerchant(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().delMerchant(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * getMoneyList and getMoneyList1 differ only in the service method they call; the map handling
     * is the same.
     */
    public void getMoneyList(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().getMoneyList(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    public void getMoneyList1(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().getMoneyList1(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    public void getDebtList(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().getDebtList(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    public void getOrderList(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().getOrderList(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    public void getCustomerorderList(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().getCustomerorderList(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    public void getProfit(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().getProfit(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    public void getSum(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().getSum(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    public void getDateMoney(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().getDateMoney(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    public void handDateMoney(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().handDateMoney(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    public void getRiJiePrintInfo(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().getRiJiePrintInfo(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    public void addAccountInfo(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().addAccountInfo(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    public void userMoney(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().userMoney(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * The returned Observable is not kept, so the caller cannot cancel through this class and must
     * use the subscriber it passed in.
     */
    public void PayMoney(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().PayMoney(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    public void PayDebt(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().PayDebt(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    public void PayOrderMoney(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().PayOrderMoney(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }


    public void getPayInfo(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().getPayInfo(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    public void getTypeList(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().getTypeList(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    public void updateType(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().updateType(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }


    public void addType(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().addType(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    public void getBaiFangDetailList(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().getBaiFangDetailList(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    public void getBaiFangRenwuList(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().getBaiFangRenwuList(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    public void getPeiSongRenwuList(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().getPeiSongRenwuList(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    public void getNearMerChantList(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().getNearMerChantList(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    public void getBaiFangDetail(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().getBaiFangDetail(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Uses the key cached at call time; with no cached key, the map goes out without a "key"
     * entry.
     */
    public void loginMerchant(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().loginMerchant(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    public void getMerchantInfo(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().getMerchantInfo(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    public void outMerchant(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().outMerchant(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    public void loginMerchantImg(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().loginMerchantImg(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    public void addChenlie(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().addChenlie(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    public void getChenLieContent(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().getChenLieContent(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    public void setShopPrice(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().setShopPrice(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }


    /**
     * Last of the single-endpoint wrappers; a new wrapper follows the same steps: replace a null
     * map, call addKeyToMap, map through HttpResultFunc, then call toSubscribe.
     */
    public void getDisplayList(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        Observable observable = MerchantApiCall.getInstance().getApiService().getDisplayList(addKeyToMap(map, false)).map(new HttpResultFunc<>());
        MerchantApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Reads the key from the shared cache on every call, so a key saved later is picked up on the
     * next request without rebuilding anything. The map is changed in place and the same object is
     * returned, not a copy. The raw Map parameter accepts any map, although this method writes
     * only under "key" and "id".
     */
    public Map<String, String> addKeyToMap(Map map, boolean needId) {
        String key = SharedCacheUtil.getString(YunXiaoBaoApplication.application, "key");
        // An empty or missing key is skipped rather than sent as an empty value.
        if (!TextUtils.isEmpty(key)) {
            map.put("key", key);
        }
        // The id is added only when needId is true and a user is set. Every call in this class
        // passes false, so these requests carry only the key.
        if (YunXiaoBaoApplication.user != null && needId) {
            map.put("id", YunXiaoBaoApplication.getUser_2().getId());
        }
        return map;

    }
}
