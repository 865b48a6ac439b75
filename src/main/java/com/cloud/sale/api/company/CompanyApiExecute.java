/*
 * Sends company-side server requests through one shared instance. Each public request method takes
 * a subscriber and a string parameter map, and most of them first replace a null map with an empty
 * HashMap. The map then goes through addKeyToMap, which attaches the cached "key" value, and is
 * passed to the matching method on CompanyApiCall's API service. The resulting Observable is
 * mapped through HttpResultFunc and handed, together with the subscriber, to
 * CompanyApiCall.toSubscribe. No method returns data directly, so results and errors reach the
 * caller only through the subscriber. Every call here passes false to addKeyToMap, so these
 * methods never add the user id themselves.
 */
package com.cloud.sale.api.company;

import android.text.TextUtils;

import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.HttpResultFunc;
import com.cloud.sale.util.SharedCacheUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * Declares no instance fields, so all per-request state lives in the map argument and the one
 * shared instance needs no setup before use.
 */
public class CompanyApiExecute {


    /**
     * Returns the instance built by SingletonHolder. The JVM initializes that nested class on its
     * first access, so the instance is created once, on the first getInstance call, without
     * explicit locking.
     */
    public static CompanyApiExecute getInstance() {
        return CompanyApiExecute.SingletonHolder.INSTANCE;
    }

    /**
     * Serves as the pattern for every request method below. A null map is swapped for an empty
     * one, the key is merged in, and the service call is subscribed through CompanyApiCall rather
     * than run here.
     */
    public void getCountInfo(Subscriber subscriber, Map<String, String> map) {
        // Without this replacement, addKeyToMap would call put on null and throw a
        // NullPointerException before any request was built.
        if (map == null) {
            map = new HashMap<>();
        }
        // addKeyToMap writes into the map it is given and returns that same object. When a key is
        // cached, the caller's own map therefore gains the "key" entry as well.
        Observable result = CompanyApiCall.getInstance().getApiService().getCountInfo(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        // Both the pipeline and the subscriber go to toSubscribe, which performs the subscription;
        // this method returns before any response arrives.
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Entries the caller puts in the map are sent as they are, alongside the key. The one
     * exception is a caller-supplied "key" entry, which is overwritten whenever a non-empty key is
     * cached.
     */
    public void getBankFlowList(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().getBankFlowList(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * With a null or empty map, the request carries only the cached key, or no parameters at all
     * if no key has been stored.
     */
    public void getUnitList(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().getUnitList(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * getSalaryInfo further down reaches this same service method, getSalaryTemplateList, with
     * identical preparation.
     */
    public void getSalaryTemplateList(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().getSalaryTemplateList(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * A write call: the map carries the fields for the new unit, and only the subscriber learns
     * whether the server accepted them.
     */
    public void insertUnit(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().insertUnit(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Builds its request the same way as delWechatMerchantCustomer below; only the service method
     * differs.
     */
    public void addWechatMerchantCustomer(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().addWechatMerchantCustomer(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Mirrors addSendStaff; both pass the caller's map, plus the key, to their own service
     * methods.
     */
    public void delSendStaff(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().delSendStaff(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * The map is mutated before sending, so reusing it for a later call carries the "key" entry
     * along.
     */
    public void addSendStaff(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().addSendStaff(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Removal counterpart of addWechatMerchantCustomer; the caller supplies whatever identifies
     * the record in the map.
     */
    public void delWechatMerchantCustomer(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().delWechatMerchantCustomer(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Sends the map to insertBrand; the result is reported through the subscriber, not returned.
     */
    public void insertBrand(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().insertBrand(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Same preparation as insertBrand, but the request goes to updateBrand.
     */
    public void updateBrand(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().updateBrand(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Passes the map to updateStaffSalaryTemplate; a null map still yields a valid request holding
     * at most the key.
     */
    public void updateStaffSalaryTemplate(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().updateStaffSalaryTemplate(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Separate service method from updateStaffSalaryTemplate, though its map is prepared in
     * exactly the same way.
     */
    public void updateStaffSalaryTemplateCommodity(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().updateStaffSalaryTemplateCommodity(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Delete call for units; the counterpart of insertUnit, with identical parameter handling.
     */
    public void delUnit(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().delUnit(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Delete call for brands; if no key is cached, only the caller's own entries are sent.
     */
    public void delBrand(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().delBrand(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Sends the map to delSalaryTemplate and leaves the outcome to the subscriber.
     */
    public void delSalaryTemplate(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().delSalaryTemplate(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Write call paired with getBankFlowList; the caller's entries are sent together with the key.
     */
    public void insertBankFlow(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().insertBankFlow(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Calls getContent on the service; any response handling beyond HttpResultFunc happens in the
     * subscriber.
     */
    public void getContent(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().getContent(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Read call whose result is delivered through the subscriber; updateCompanyPayInfo writes the
     * same area.
     */
    public void getCompanyPayInfo(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().getCompanyPayInfo(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * The map carries the values to store; they are sent as strings, since the map is typed String
     * to String.
     */
    public void updateCompanyPayInfo(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().updateCompanyPayInfo(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Sends the map to updateInfo after the key is merged in.
     */
    public void updateInfo(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().updateInfo(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Read counterpart of updateCompanyConfig below.
     */
    public void getCompanyConfig(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().getCompanyConfig(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }


    /**
     * Writes through updateCompanyConfig; the same map preparation as every other method here.
     */
    public void updateCompanyConfig(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().updateCompanyConfig(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Calls the service's getSalaryTemplateList, the same method getSalaryTemplateList above uses,
     * so both deliver the same kind of result to the subscriber.
     */
    public void getSalaryInfo(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().getSalaryTemplateList(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * The map must be non-null here because no empty map is substituted and addKeyToMap calls put
     * on it directly. The request goes to the same service method as getSalaryTemplateDetail.
     */
    public void getSalaryDetail(Subscriber subscriber, Map<String, String> map) {
        Observable result = CompanyApiCall.getInstance().getApiService().getSalaryTemplateDetail(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Sends the map to useSalaryset; the caller's entries are kept and only "key" may be added or
     * overwritten.
     */
    public void useSalaryset(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().useSalaryset(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Replaces a null map before calling getSalaryTemplateDetail, so it can also be called with
     * null.
     */
    public void getSalaryTemplateDetail(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().getSalaryTemplateDetail(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Write call to updateSalary, prepared like every other request in this class.
     */
    public void updateSalary(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().updateSalary(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Forwards to updateOrders; the server's reply goes through HttpResultFunc before reaching the
     * subscriber.
     */
    public void updateOrders(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().updateOrders(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Forwards the map to updateSellType with the key attached.
     */
    public void updateSellType(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().updateSellType(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Forwards the map to updateCommodityType with the key attached.
     */
    public void updateCommodityType(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().updateCommodityType(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Write counterpart of getMerchantType below.
     */
    public void updateMerchantType(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().updateMerchantType(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Forwards the map to updateCommoditys; any batching of values has to be encoded by the caller
     * into the string entries.
     */
    public void updateCommoditys(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().updateCommoditys(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Read call whose response the subscriber receives after HttpResultFunc.
     */
    public void getMerchantType(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().getMerchantType(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Creates a template through addSalaryTemplate; the matching deletion is delSalaryTemplate.
     */
    public void addSalaryTemplate(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().addSalaryTemplate(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Calls getSalaryCommodityList with the caller's filters plus the key.
     */
    public void getSalaryCommodityList(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().getSalaryCommodityList(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * List call for cost types; addCostType, updateCostType and delCostType below share its
     * preparation.
     */
    public void getCostTypeList(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().getCostTypeList(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Delete call for cost types; the identifier must be supplied by the caller in the map.
     */
    public void delCostType(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().delCostType(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Create call for cost types, following the same flow as the list call.
     */
    public void addCostType(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().addCostType(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Update call for cost types; it differs from addCostType only in the service method invoked.
     */
    public void updateCostType(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().updateCostType(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Read counterpart of updateKaoQingSet.
     */
    public void getKaoQingSet(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().getKaoQingSet(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }


    /**
     * Sends the map to updateKaoQingSet after adding the key.
     */
    public void updateKaoQingSet(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().updateKaoQingSet(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * List call that the three address methods below pair with.
     */
    public void getKaoQingAddressList(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().getKaoQingAddressList(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Update call for a single address; the caller's map identifies it.
     */
    public void updateKaoQingAddress(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().updateKaoQingAddress(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Create call for an address, using the same preparation as the update.
     */
    public void addKaoQingAddress(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().addKaoQingAddress(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Delete call for an address; a null map still produces a request, but it holds at most the
     * key.
     */
    public void deleteKaoQingAddress(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().deleteKaoQingAddress(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Read counterpart of updateSellPrintConfig.
     */
    public void getSellPrintConfig(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().getSellPrintConfig(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Read counterpart of updateDayPrintConfig.
     */
    public void getDayPrintConfig(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().getDayPrintConfig(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Writes through updateSellPrintConfig with the key attached.
     */
    public void updateSellPrintConfig(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().updateSellPrintConfig(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Writes through updateDayPrintConfig with the key attached.
     */
    public void updateDayPrintConfig(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().updateDayPrintConfig(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Read counterpart of updateRemindConfig.
     */
    public void getRemindConfig(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().getRemindConfig(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Sends the map to updateRemindConfig; the outcome reaches only the subscriber.
     */
    public void updateRemindConfig(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().updateRemindConfig(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }


    /**
     * List call for paths; the detail, add, update and delete methods below share its flow.
     */
    public void getBaiFangPathList(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().getBaiFangPathList(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Calls choosePath with the caller's selection in the map.
     */
    public void choosePath(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().choosePath(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Detail call; the caller's map must name the path, since nothing is added here except the
     * key.
     */
    public void getBaiFangPathDetail(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().getBaiFangPathDetail(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Delete call for a path, prepared like the rest.
     */
    public void deleteBaiFangPath(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().deleteBaiFangPath(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Update call for a path, prepared like the rest.
     */
    public void updateBaiFangPath(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().updateBaiFangPath(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Create call for a path, prepared like the rest.
     */
    public void addBaiFangPath(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().addBaiFangPath(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Calls getStaffHomeInfo; no staff id is added, because addKeyToMap receives false.
     */
    public void getStaffHomeInfo(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().getStaffHomeInfo(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }


    /**
     * List call whose filters come entirely from the caller's map.
     */
    public void getCostList(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().getCostList(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }


    /**
     * Calls getPathMerchanList with the caller's entries plus the key.
     */
    public void getPathMerchanList(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().getPathMerchanList(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Calls getSendMerchantList with the caller's entries plus the key.
     */
    public void getSendMerchantList(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().getSendMerchantList(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Calls getCountCostList with the caller's entries plus the key.
     */
    public void getCountCostList(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().getCountCostList(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }


    /**
     * Read call for cost content; updateCostContent and addCostContent below write the same area.
     */
    public void getCostContent(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().getCostContent(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }


    /**
     * Update call that sends the map to updateCostContent.
     */
    public void updateCostContent(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().updateCostContent(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }


    /**
     * Create call that sends the map to addCostContent.
     */
    public void addCostContent(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().addCostContent(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }


    /**
     * Calls getBubbleInfo; a null map still yields a request carrying at most the key.
     */
    public void getBubbleInfo(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().getBubbleInfo(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }


    /**
     * Calls getStaffSalaryList with the caller's filters and the key.
     */
    public void getStaffSalaryList(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().getStaffSalaryList(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }


    /**
     * Calls getStaffListWithSalaryType; its parameter handling is identical to getStaffList
     * further down.
     */
    public void getStaffListWithSalaryType(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().getStaffListWithSalaryType(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }


    /**
     * Calls getWeChatMerchantList with the caller's entries plus the key.
     */
    public void getWeChatMerchantList(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().getWeChatMerchantList(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }


    /**
     * List call that addWechatMerchantCustomer and delWechatMerchantCustomer above modify the data
     * of.
     */
    public void getWeChatMerchantCustomerList(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().getWeChatMerchantCustomerList(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Detail call; the caller's map must identify the entry.
     */
    public void getWeChatMerchantContent(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().getWeChatMerchantContent(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }



    /**
     * List call, paired with the type list and detail calls below.
     */
    public void getGunagGaoList(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().getGunagGaoList(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Calls getGunagGaoTypeList, prepared like the list call above.
     */
    public void getGunagGaoTypeList(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().getGunagGaoTypeList(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Calls getSellStaffList with the caller's entries plus the key.
     */
    public void getSellStaffList(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().getSellStaffList(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }


    /**
     * Detail call whose identifier must come from the caller's map.
     */
    public void getGunagGaoDetail(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().getGunagGaoDetail(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }


    /**
     * Read call; shareCommodity, shareStaff, addMoney and closeShare below send writes through the
     * same flow.
     */
    public void getShareAccountInfo(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().getShareAccountInfo(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }


    /**
     * Sends the map to shareCommodity; the result is reported only to the subscriber.
     */
    public void shareCommodity(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().shareCommodity(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }


    /**
     * Sends the map to shareStaff; the result is reported only to the subscriber.
     */
    public void shareStaff(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().shareStaff(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }


    /**
     * Calls getShareDetail; the caller supplies the identifier.
     */
    public void getShareDetail(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().getShareDetail(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }


    /**
     * Sends the amount and target to addMoney as string entries, since every map value is a
     * String.
     */
    public void addMoney(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().addMoney(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }


    /**
     * Sends the map to closeShare after the key is merged in.
     */
    public void closeShare(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().closeShare(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }


    /**
     * Sends the map to updateStaffImg; only string entries can be passed, so any image reference
     * must already be a string.
     */
    public void updateStaffImg(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().updateStaffImg(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }


    /**
     * Calls getShareConsumeRecordList with the caller's filters and the key.
     */
    public void getShareConsumeRecordList(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().getShareConsumeRecordList(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Calls getShareListByAccount; the account to query must be in the caller's map.
     */
    public void getShareListByAccount(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().getShareListByAccount(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }
    
    

    /**
     * Calls getStaffList; no user id is added, because false is passed to addKeyToMap.
     */
    public void getStaffList(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().getStaffList(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }



    /**
     * Calls getNewsVideoList with the caller's entries plus the key.
     */
    public void getNewsVideoList(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().getNewsVideoList(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }


    /**
     * Calls getNewsTabList with the caller's entries plus the key.
     */
    public void getNewsTabList(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().getNewsTabList(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }


    /**
     * Calls getNewList, the last request method here, with the same preparation as all the others.
     */
    public void getNewList(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable result = CompanyApiCall.getInstance().getApiService().getNewList(addKeyToMap(map,false)).map(new HttpResultFunc<>());
        CompanyApiCall.getInstance().toSubscribe(result, subscriber);
    }

    /**
     * Reads the key from SharedCacheUtil on every call, so a key stored later is picked up by the
     * next request. The map must be non-null, and the same instance is returned. For example, {}
     * with a cached key k and is=false becomes {key=k}.
     */
    public Map<String, String> addKeyToMap(Map map,boolean is){
        final String key = SharedCacheUtil.getString(YunXiaoBaoApplication.application, "key");
        // An empty or missing key skips the put, so the request is sent with only the caller's
        // entries.
        if (!TextUtils.isEmpty(key)) {
            map.put("key", key);
        }
        // Needs both is=true and a set user. Every call in this class passes false, so only
        // outside callers passing true reach this line.
        if (YunXiaoBaoApplication.user != null&&is==true) {
            map.put("id", YunXiaoBaoApplication.getUser_2().getId());
        }
        return map;
    }

    /**
     * The holder idiom: INSTANCE is created when this nested class is first loaded, and that
     * happens only inside getInstance.
     */
    private static class SingletonHolder {
        private static final CompanyApiExecute INSTANCE = new CompanyApiExecute();
    }
}
