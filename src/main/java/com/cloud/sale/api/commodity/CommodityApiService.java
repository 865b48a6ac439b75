package com.cloud.sale.api.commodity;

import com.cloud.sale.api.HttpResult;
import com.cloud.sale.bean.Brand;
import com.cloud.sale.bean.Category;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.CommodityCheck;
import com.cloud.sale.bean.CommodityKouWei;
import com.cloud.sale.bean.CommodityShareInfo;
import com.cloud.sale.bean.CountInfo;
import com.cloud.sale.bean.SpecialPrice;
import com.cloud.sale.bean.Unit;
import com.cloud.sale.bean.WCCommodity;
import com.belnovo.baselib.base.PageList;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface CommodityApiService {


    /**
     * 获取商品列表
     *
     * @param map 参数
     * @return 商品列表
     */
    @FormUrlEncoded
    @POST("Commodity/getList")
    Observable<HttpResult<PageList<Commodity>>> getList(@FieldMap Map<String, String> map);

    /**
     * 获取商品列表，用于手机扫码
     *
     * @param map 参数
     * @return 商品列表
     */
    @FormUrlEncoded
    @POST("Commodity/getCodeList")
    Observable<HttpResult<PageList<Commodity>>> getSibnCodeCommodityList(@FieldMap Map<String, String> map);

    /**
     * 获取商品列表，有订单
     *
     * @param map 参数
     * @return 商品列表
     */
    @FormUrlEncoded
    @POST("Commodity/getOrderCommodityList")
    Observable<HttpResult<PageList<Commodity>>> getOrderCommodityList(@FieldMap Map<String, String> map);


    /**
     * 获取商品列表，用于添加订单
     *
     * @param map 参数
     * @return 商品列表
     */
    @FormUrlEncoded
    @POST("Commodity/getOrderWarehouseCommodityList")
    Observable<HttpResult<PageList<Commodity>>> getWarehouseOrderCommodityList(@FieldMap Map<String, String> map);


    /**
     * 获取商品类型列表
     *
     * @param map 参数
     * @return 商品类型列表
     */
    @FormUrlEncoded
    @POST("CommodityType/getList")
    Observable<HttpResult<PageList<Category>>> getTypeList(@FieldMap Map<String, String> map);


    /**
     * 添加商品类型
     *
     * @param map 参数
     * @return 无返回
     */
    @FormUrlEncoded
    @POST("CommodityType/insertInfo")
    Observable<HttpResult<Void>> addType(@FieldMap Map<String, String> map);

    /**
     * 修改商品类型
     *
     * @param map 参数
     * @return 无返回
     */
    @FormUrlEncoded
    @POST("CommodityType/updateInfo")
    Observable<HttpResult<Void>> updateType(@FieldMap Map<String, String> map);

    /**
     * 商品类型是否可删除
     *
     * @param map 参数
     * @return 商品类型数量
     */
    @FormUrlEncoded
    @POST("CommodityType/isDelete")
    Observable<HttpResult<CountInfo>> typeCanDelete(@FieldMap Map<String, String> map);

    /**
     * 删除商品类型
     *
     * @param map 参数
     * @return 无返回
     */
    @FormUrlEncoded
    @POST("CommodityType/deleteInfo")
    Observable<HttpResult<Void>> typeDelete(@FieldMap Map<String, String> map);


    /**
     * 获取品牌列表
     *
     * @param map 参数
     * @return 品牌列表
     */
    @FormUrlEncoded
    @POST("Brand/getList")
    Observable<HttpResult<PageList<Brand>>> getBrandList(@FieldMap Map<String, String> map);


    /**
     * 获取商品详细
     *
     * @param map 参数
     * @return 商品详细
     */
    @FormUrlEncoded
    @POST("Commodity/getContent")
    Observable<HttpResult<Commodity>> getCommodityContent(@FieldMap Map<String, String> map);


    /**
     * 获取商品分享详细
     *
     * @param map 参数
     * @return 商品分享详细
     */
    @FormUrlEncoded
    @POST("Commodity/getShareContent")
    Observable<HttpResult<CommodityShareInfo>> getShareContent(@FieldMap Map<String, String> map);


    /**
     * 获取工厂商品详细
     *
     * @param map 参数
     * @return 工厂商品详细
     */
    @FormUrlEncoded
    @POST("Commodity/getWCContent")
    Observable<HttpResult<WCCommodity>> getWCContent(@FieldMap Map<String, String> map);

    /**
     * 获取商品列表,工厂用
     *
     * @param map 参数
     * @return 商品列表
     */
    @FormUrlEncoded
    @POST("Commodity/getWCList")
    Observable<HttpResult<PageList<Commodity>>> getWCList(@FieldMap Map<String, String> map);


    /**
     * 获取员工商品详细
     *
     * @param map 参数
     * @return 商品详细
     */
    @FormUrlEncoded
    @POST("Commodity/getStaffCommodityContent")
    Observable<HttpResult<Commodity>> getStaffCommodityContent(@FieldMap Map<String, String> map);

    /**
     * 获取退货的商品列表
     *
     * @param map 参数
     * @return 商品列表
     */
    @FormUrlEncoded
    @POST("Commodity/getRetunCommodityList")
    Observable<HttpResult<PageList<Commodity>>> getRetunCommodityList(@FieldMap Map<String, String> map);


    /**
     * 获取商店正在出售的的商品列表
     *
     * @param map 参数
     * @return 商品列表
     */
    @FormUrlEncoded
    @POST("Commodity/getRunSellCommodityList")
    Observable<HttpResult<PageList<Commodity>>> getRunSellCommodityList(@FieldMap Map<String, String> map);


    /**
     * 获取订货的商品列表
     *
     * @param map 参数
     * @return 商品列表
     */
    @FormUrlEncoded
    @POST("Commodity/getNeedCommodityList")
    Observable<HttpResult<PageList<Commodity>>> getNeedCommodityList(@FieldMap Map<String, String> map);


    /**
     * 获取调配的商品列表
     *
     * @param map 参数
     * @return 商品列表
     */
    @FormUrlEncoded
    @POST("Commodity/getAllotCommodityList")
    Observable<HttpResult<PageList<Commodity>>> getAllotCommodityList(@FieldMap Map<String, String> map);


    /**
     * 获取调换新旧商品列表
     *
     * @param map 参数
     * @return 商品列表
     */
    @FormUrlEncoded
    @POST("Commodity/getChangeCommodityList")
    Observable<HttpResult<PageList<Commodity>>> getChangeCommodityList(@FieldMap Map<String, String> map);

    /**
     * 获取退回的商品列表
     *
     * @param map 参数
     * @return 商品列表
     */
    @FormUrlEncoded
    @POST("Commodity/getBackCommodityList")
    Observable<HttpResult<PageList<Commodity>>> getBackCommodityList(@FieldMap Map<String, String> map);


    /**
     * 获取调换退回的商品列表
     *
     * @param map 参数
     * @return 商品列表
     */
    @FormUrlEncoded
    @POST("Commodity/getChangeBackCommodityList")
    Observable<HttpResult<PageList<Commodity>>> getChangeBackCommodityList(@FieldMap Map<String, String> map);

    /**
     * 获取进货的商品列表
     *
     * @param map 参数
     * @return 商品列表
     */
    @FormUrlEncoded
    @POST("Commodity/getIntoLogList")
    Observable<HttpResult<PageList<Commodity>>> getIntoLogList(@FieldMap Map<String, String> map);


    /**
     * 获取采购出货的商品列表
     *
     * @param map 参数
     * @return 商品列表
     */
    @FormUrlEncoded
    @POST("Commodity/getLogCommodityList")
    Observable<HttpResult<PageList<Commodity>>> getLogCommodityList(@FieldMap Map<String, String> map);


    /**
     * 获取仓库的商品列表
     *
     * @param map 参数
     * @return 商品列表
     */
    @FormUrlEncoded
    @POST("Commodity/getSellWarehouseCommodityList")
    Observable<HttpResult<PageList<Commodity>>> getSellWarehouseCommodityList(@FieldMap Map<String, String> map);

    /**
     * 获取仓库记录的商品列表
     *
     * @param map 参数
     * @return 商品列表
     */
    @FormUrlEncoded
    @POST("Commodity/getWarehouseLogCommodityList")
    Observable<HttpResult<PageList<Commodity>>> getWarehouseLogCommodityList(@FieldMap Map<String, String> map);


    /**
     * 获取欠货的商品列表
     *
     * @param map 参数
     * @return 商品列表
     */
    @FormUrlEncoded
    @POST("Commodity/getOweCommodityList")
    Observable<HttpResult<PageList<Commodity>>> getOweCommodityList(@FieldMap Map<String, String> map);

    /**
     * 获取货架的商品列表
     *
     * @param map 参数
     * @return 商品列表
     */
    @FormUrlEncoded
    @POST("Commodity/getShelfList")
    Observable<HttpResult<PageList<Commodity>>> getShelfList(@FieldMap Map<String, String> map);


    /**
     * 获取工资模板的商品列表
     *
     * @param map 参数
     * @return 商品列表
     */
    @FormUrlEncoded
    @POST("Salary/getCommodityList")
    Observable<HttpResult<PageList<Commodity>>> getSalaryTemplateCommodityList(@FieldMap Map<String, String> map);


    /**
     * 获取利润
     *
     * @param map 参数
     * @return 统计信息
     */
    @FormUrlEncoded
    @POST("Commodity/getProfit")
    Observable<HttpResult<CountInfo>> getProfit(@FieldMap Map<String, String> map);


    /**
     * 获取工厂商品列表
     *
     * @param map 参数
     * @return 商品列表
     */
    @FormUrlEncoded
    @POST("Commodity/getFactoryCommodityList")
    Observable<HttpResult<PageList<Commodity>>> getFactoryCommodityList(@FieldMap Map<String, String> map);


    /**
     * 获取变更记录的商品列表
     *
     * @param map 参数
     * @return 商品列表
     */
    @FormUrlEncoded
    @POST("Commodity/getCheckLogCommodityList")
    Observable<HttpResult<PageList<Commodity>>> getCheckLogCommodityList(@FieldMap Map<String, String> map);

    /**
     * 获取变更记录列表
     *
     * @param map 参数
     * @return 变更记录列表
     */
    @FormUrlEncoded
    @POST("CommodityCheck/getList")
    Observable<HttpResult<PageList<CommodityCheck>>> getCommodityCheck(@FieldMap Map<String, String> map);

    /**
     * 添加变更记录的商品列表
     *
     * @param map 参数
     * @return 无返回
     */
    @FormUrlEncoded
    @POST("CommodityCheck/insertInfo")
    Observable<HttpResult<Void>> addCommodityCheckInfo(@FieldMap Map<String, String> map);

    /**
     * 修改变更记录的商品列表
     *
     * @param map 参数
     * @return 无返回
     */
    @FormUrlEncoded
    @POST("CommodityCheck/updateInfo")
    Observable<HttpResult<Void>> updateCommodityCheckInfo(@FieldMap Map<String, String> map);

    /**
     * 获取口味列表
     *
     * @param map 参数
     * @return 口味列表
     */
    @FormUrlEncoded
    @POST("CommodityTaste/getList")
    Observable<HttpResult<PageList<CommodityKouWei>>> getKouWeiList(@FieldMap Map<String, String> map);


    /**
     * 添加口味
     *
     * @param map 参数
     * @return 无返回
     */
    @FormUrlEncoded
    @POST("CommodityTaste/insertInfo")
    Observable<HttpResult<Void>> addKouWei(@FieldMap Map<String, String> map);


    /**
     * 修改口味
     *
     * @param map 参数
     * @return 无返回
     */
    @FormUrlEncoded
    @POST("CommodityTaste/updateInfo")
    Observable<HttpResult<Void>> updateKouWei(@FieldMap Map<String, String> map);


    /**
     * 删除口味
     *
     * @param map 参数
     * @return 无返回
     */
    @FormUrlEncoded
    @POST("CommodityTaste/deInfo")
    Observable<HttpResult<Void>> delKouWei(@FieldMap Map<String, String> map);


    /**
     * 获取单位名称列表
     *
     * @param map 参数
     * @return 单位名称ids
     */
    @FormUrlEncoded
    @POST("CommodityUnit/getNameIDs")
    Observable<HttpResult<Unit>> getNameIDs(@FieldMap Map<String, String> map);

    /**
     * 添加商品
     *
     * @param map 需要上传的数据
     * @return 商品
     */
    @FormUrlEncoded
    @POST("Commodity/insertInfo")
    Observable<HttpResult<Commodity>> insertCommodity(@FieldMap Map<String, String> map);


    /**
     * 修改商品分享信息
     *
     * @param map 需要上传的数据
     * @return 无返回值
     */
    @FormUrlEncoded
    @POST("Commodity/updateShareInfo")
    Observable<HttpResult<Void>> updateShareInfo(@FieldMap Map<String, String> map);

    /**
     * 修改商品
     *
     * @param map 需要上传的数据
     * @return 无返回值
     */
    @FormUrlEncoded
    @POST("Commodity/updateInfo")
    Observable<HttpResult<Void>> updateCommodity(@FieldMap Map<String, String> map);



    /**
     * 修改工厂商品
     *
     * @param map 需要上传的数据
     * @return 无返回值
     */
    @FormUrlEncoded
    @POST("Commodity/updateWCInfo")
    Observable<HttpResult<Void>> updateWCInfo(@FieldMap Map<String, String> map);


    /**
     * 修改商品入库信息
     *
     * @param map 需要上传的数据
     * @return 无返回值
     */
    @FormUrlEncoded
    @POST("Commodity/updateWarehouseInfo")
    Observable<HttpResult<Void>> updateWarehouseInfo(@FieldMap Map<String, String> map);

    /**
     * 删除商品
     *
     * @param map 需要上传的数据
     * @return 无返回值
     */
    @FormUrlEncoded
    @POST("Commodity/delCommodity")
    Observable<HttpResult<Void>> delCommodity(@FieldMap Map<String, String> map);



    /**
     * 添加商品售卖价格
     *
     * @param map 参数
     * @return 无返回
     */
    @FormUrlEncoded
    @POST("CommodityPrice/insertInfo")
    Observable<HttpResult<Void>> insertSpecialPrice(@FieldMap Map<String, String> map);


    /**
     * 修改商品售卖价格
     *
     * @param map 参数
     * @return 无返回
     */
    @FormUrlEncoded
    @POST("CommodityPrice/updateInfo")
    Observable<HttpResult<Void>> updateSpecialPrice(@FieldMap Map<String, String> map);

    /**
     * 删除商品售卖价格
     *
     * @param map 参数
     * @return 无返回
     */
    @FormUrlEncoded
    @POST("CommodityPrice/deInfo")
    Observable<HttpResult<Void>> delSpecialPrice(@FieldMap Map<String, String> map);

    /**
     * 获取商品售卖价格列表
     *
     * @param map 参数
     * @return 商品售卖价格列表
     */
    @FormUrlEncoded
    @POST("CommodityPrice/getList")
    Observable<HttpResult<PageList<SpecialPrice>>> getSpecialPriceList(@FieldMap Map<String, String> map);

}
