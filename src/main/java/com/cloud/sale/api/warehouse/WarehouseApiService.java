/*
 * Declares the warehouse-side HTTP calls as a Retrofit interface; Retrofit builds the
 * implementation at runtime from the annotations. Each method sends the caller's map as form
 * fields of a POST to a path relative to the Retrofit base URL. It returns an RxJava 1 Observable
 * that emits one HttpResult. That result wraps either nothing (Void), a single bean, or a PageList
 * of beans. The interface keeps no state, so callers choose the call order and fill every
 * parameter, page numbers included, into the map themselves.
 */
package com.cloud.sale.api.warehouse;

import com.cloud.sale.api.HttpResult;
import com.cloud.sale.bean.CarRepair;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.Order;
import com.cloud.sale.bean.Warehouse;
import com.cloud.sale.bean.WarehouseLog;
import com.cloud.sale.bean.WarehouseValue;
import com.belnovo.baselib.base.PageList;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 仓管
 */
public interface WarehouseApiService {

    /**
     * 添加车辆
     */
    @FormUrlEncoded
    @POST("Warehouse/insertInfo")
    Observable<HttpResult<Void>> addCarDetail(@FieldMap Map<String, String> params);

    /**
     * 编辑车辆
     */
    @FormUrlEncoded
    @POST("Warehouse/updateInfo")
    Observable<HttpResult<Void>> updateCarDetail(@FieldMap Map<String, String> params);

    /**
     * 删除车辆
     */
    @FormUrlEncoded
    @POST("Warehouse/deleteInfo")
    Observable<HttpResult<Void>> deleteCarDetail(@FieldMap Map<String, String> params);

    /**
     * 获取车辆详情
     */
    @FormUrlEncoded
    @POST("Warehouse/getCarContent")
    Observable<HttpResult<Warehouse>> getCarDetail(@FieldMap Map<String, String> params);

    /**
     * 车辆列表
     */
    @FormUrlEncoded
    @POST("Warehouse/getList")
    Observable<HttpResult<PageList<Warehouse>>> getList(@FieldMap Map<String, String> params);

    /**
     * 添加仓库
     */
    @FormUrlEncoded
    @POST("Warehouse/insertInfo")
    Observable<HttpResult<Void>> addWarehouse(@FieldMap Map<String, String> params);

    /**
     * 添加维修记录
     */
    @FormUrlEncoded
    @POST("Warehouse/addRepairInfo")
    Observable<HttpResult<Void>> addCarRepair(@FieldMap Map<String, String> params);

    /**
     * 车辆维修列表
     */
    @FormUrlEncoded
    @POST("Warehouse/getCarRepairList")
    Observable<HttpResult<PageList<Warehouse>>> getCarRepairList(@FieldMap Map<String, String> params);

    /**
     * 获取维修记录列表
     */
    @FormUrlEncoded
    @POST("Warehouse/getRepairList")
    Observable<HttpResult<PageList<CarRepair>>> getRepairList(@FieldMap Map<String, String> params);

    /**
     * 仓库统计列表
     */
    @FormUrlEncoded
    @POST("Warehouse/getWarehouseCountList")
    Observable<HttpResult<PageList<WarehouseValue>>> getWarehouseCountList(@FieldMap Map<String, String> params);

    /**
     * 获取所有的商品
     */
    @FormUrlEncoded
    @POST("Warehouse/getALLCommodity")
    Observable<HttpResult<PageList<Commodity>>> getALLCommodity(@FieldMap Map<String, String> params);

    /**
     * 仓库商品列表
     */
    @FormUrlEncoded
    @POST("Warehouse/getCommodityList")
    Observable<HttpResult<PageList<Commodity>>> getCommodityList(@FieldMap Map<String, String> params);

    /**
     * 仓库商品汇总
     */
    @FormUrlEncoded
    @POST("Warehouse/getCommoditySum")
    Observable<HttpResult<WarehouseValue>> getCommoditySum(@FieldMap Map<String, String> params);

    /**
     * 商品统计列表
     */
    @FormUrlEncoded
    @POST("WarehouseLog/countCommodityList")
    Observable<HttpResult<PageList<Commodity>>> countCommodityList(@FieldMap Map<String, String> params);

    /**
     * Fetches one WarehouseLog record; which record is chosen depends wholly on the keys the
     * caller puts into params.
     */
    @FormUrlEncoded
    @POST("WarehouseLog/getLogContent")
    Observable<HttpResult<WarehouseLog>> getWarehouseLogContent(@FieldMap Map<String, String> params);

    /**
     * 出入库记录提交
     */
    @FormUrlEncoded
    @POST("WarehouseLog/addLogCommodityInfo")
    Observable<HttpResult<Void>> addLogCommodityInfo(@FieldMap Map<String, String> params);

    /**
     * 出入库记录商品列表
     */
    @FormUrlEncoded
    @POST("WarehouseLog/getLogCommodityList")
    Observable<HttpResult<PageList<Commodity>>> getLogCommodityList(@FieldMap Map<String, String> params);

    /**
     * This has the same request and response shape as getLogCommodityList but targets a separate
     * WarehouseLog path.
     */
    @FormUrlEncoded
    @POST("WarehouseLog/getCheckLogCommodityList")
    Observable<HttpResult<PageList<Commodity>>> getCheckLogCommodityList(@FieldMap Map<String, String> params);

    /**
     * 入库列表
     */
    @FormUrlEncoded
    @POST("WarehouseLog/getIntoCommodityList")
    Observable<HttpResult<PageList<Commodity>>> getIntoCommodityList(@FieldMap Map<String, String> params);

    /**
     * The method name differs from its path (addInTo); renaming the Java method leaves the request
     * unchanged.
     */
    @FormUrlEncoded
    @POST("WarehouseLog/addInTo")
    Observable<HttpResult<Void>> addWarehouseLog(@FieldMap Map<String, String> params);

    /**
     * 添加破损
     */
    @FormUrlEncoded
    @POST("WarehouseLog/addBreak")
    Observable<HttpResult<Void>> addBreak(@FieldMap Map<String, String> params);

    /**
     * 销售单列表
     */
    @FormUrlEncoded
    @POST("WarehouseLog/getOrdersList")
    Observable<HttpResult<PageList<Order>>> getOrdersList(@FieldMap Map<String, String> params);

    /**
     * 销售单商品详情
     */
    @FormUrlEncoded
    @POST("WarehouseLog/getOrdersCommodityList")
    Observable<HttpResult<PageList<Commodity>>> getOrdersCommodityList(@FieldMap Map<String, String> params);

    /**
     * Like the other WarehouseLog submissions, this reports back only success or failure through
     * HttpResult, with no data.
     */
    @FormUrlEncoded
    @POST("WarehouseLog/addCheck")
    Observable<HttpResult<Void>> addCheck(@FieldMap Map<String, String> params);

    /**
     * The path literal is written addRetun, and the method copies that spelling; the literal is
     * what reaches the server.
     */
    @FormUrlEncoded
    @POST("WarehouseLog/addRetun")
    Observable<HttpResult<Void>> addRetun(@FieldMap Map<String, String> params);

    /**
     * 添加调拨
     */
    @FormUrlEncoded
    @POST("WarehouseLog/allot")
    Observable<HttpResult<Void>> diaobo(@FieldMap Map<String, String> params);

    /**
     * This posts to addOrderInfo and, as a Void call, returns no body beyond the HttpResult
     * status.
     */
    @FormUrlEncoded
    @POST("WarehouseLog/addOrderInfo")
    Observable<HttpResult<Void>> addWarehouseOrderLog(@FieldMap Map<String, String> params);

    /**
     * needCommodity and needOrderCommodity below it share the same signature and differ only in
     * their path.
     */
    @FormUrlEncoded
    @POST("WarehouseLog/needCommodity")
    Observable<HttpResult<Void>> needCommodity(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("WarehouseLog/needOrderCommodity")
    Observable<HttpResult<Void>> needOrderCommodity(@FieldMap Map<String, String> params);

}
