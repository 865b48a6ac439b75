/*
 * Edits the company's sales settings, and every change is sent to the server at once. initPageView
 * hides the shared save button, fetches the config into config and then builds the form. The form
 * is fifteen toggle rows and three warehouse pickers, each tied to a server field key. On any
 * change, handleFormView collects every field into one map and save posts that map through
 * updateCompanyConfig. Leaving the screen, by back or customerFinish, fetches the config again,
 * writes it to SharedCacheUtil and clears the application's static copy before closing.
 */
package com.cloud.sale.activity.set;

import android.view.View;

import com.cloud.sale.BaseFormViewActivity;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.Warehouse;
import com.cloud.sale.bean.XiaoSouSet;
import com.cloud.sale.presenter.GlobalDataPresenter;
import com.cloud.sale.util.SharedCacheUtil;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.customview.formview.FormView;
import com.belnovo.customview.formview.FormViewController;

import java.util.ArrayList;
import java.util.Map;

/**
 * 描述： 销售设置
 **/

public class XiaoSouSetActivity extends BaseFormViewActivity {
    /**
     * Stays null until the first getCompanyConfig response arrives. After that it is only read to
     * build the form, and saves never write to it.
     */
    XiaoSouSet config;

    @Override
    protected void inflateFormView() {
        // Stops the form from being built without data. The fetch callback in initPageView calls
        // this method again once config is set.
        if(config==null){
            return;
        }
        // value turns the stored int flag into a boolean so the toggle shows its state. field
        // records the server key with its int value, and these are what handleFormView gathers
        // into the save map.
        formViewContent.addView(new FormView.FormViewBuilder(activity).title("定位销售").type(FormViewController.FormViewType.toggle).value(CoverUtil.coverInt2Boolean(config.getSell_address())).field("sell_address", config.getSell_address()).toggleHintText("定位进店销售", "不定位进店销售").checkedChangeListener(new FormViewController.CheckedChangeListener() {
            @Override
            public void checkedChange(boolean checked) {
                // The checked argument is not used. The whole form is read again and saved, so one
                // toggle change sends every field, not just this one.
                save(handleFormView());
            }
        }).create());
        // Same pattern as the row above. Only the title, the key and the two hint texts differ,
        // and the first hint gives the enabled meaning.
        formViewContent.addView(new FormView.FormViewBuilder(activity).title("进店拍照").type(FormViewController.FormViewType.toggle).value(CoverUtil.coverInt2Boolean(config.getCheck_login())).field("check_login", config.getCheck_login()).toggleHintText("进店后必须打卡交易", "进店后不强制打卡").checkedChangeListener(new FormViewController.CheckedChangeListener() {
            @Override
            public void checkedChange(boolean checked) {
                save(handleFormView());
            }
        }).create());
        formViewContent.addView(new FormView.FormViewBuilder(activity).title("离店拍照").type(FormViewController.FormViewType.toggle).value(CoverUtil.coverInt2Boolean(config.getCheck_photo())).field("check_photo", config.getCheck_photo()).toggleHintText("离店时必须拍照", "不需要拍照离店").checkedChangeListener(new FormViewController.CheckedChangeListener() {
            @Override
            public void checkedChange(boolean checked) {
                save(handleFormView());
            }
        }).create());
        formViewContent.addView(new FormView.FormViewBuilder(activity).title("离店备注").type(FormViewController.FormViewType.toggle).value(CoverUtil.coverInt2Boolean(config.getCheck_remark())).field("check_remark", config.getCheck_remark()).toggleHintText("离店时需要备注文字", "直接离店").checkedChangeListener(new FormViewController.CheckedChangeListener() {
            @Override
            public void checkedChange(boolean checked) {
                save(handleFormView());
            }
        }).create());
        // Both states of this toggle change behaviour: on uses the large-unit price for display
        // and printing, off uses the small-unit price.
        formViewContent.addView(new FormView.FormViewBuilder(activity).title("单位售价").type(FormViewController.FormViewType.toggle).value(CoverUtil.coverInt2Boolean(config.getShow_price())).field("show_price", config.getShow_price()).toggleHintText("显示打印大单位售价", "显示打印小单位售价").checkedChangeListener(new FormViewController.CheckedChangeListener() {
            @Override
            public void checkedChange(boolean checked) {
                save(handleFormView());
            }
        }).create());
        formViewContent.addView(new FormView.FormViewBuilder(activity).title("修改客户").type(FormViewController.FormViewType.toggle).value(CoverUtil.coverInt2Boolean(config.getUp_merchant())).field("up_merchant", config.getUp_merchant()).toggleHintText("允许业务员修改客户", "不允许业务员修改客户").checkedChangeListener(new FormViewController.CheckedChangeListener() {
            @Override
            public void checkedChange(boolean checked) {
                save(handleFormView());
            }
        }).create());
        formViewContent.addView(new FormView.FormViewBuilder(activity).title("筛选客户").type(FormViewController.FormViewType.toggle).value(CoverUtil.coverInt2Boolean(config.getStaff_mer())).field("staff_mer", (config.getStaff_mer())).toggleHintText("允许业务员筛选客户", "不允许业务员筛选客户").checkedChangeListener(new FormViewController.CheckedChangeListener() {
            @Override
            public void checkedChange(boolean checked) {
                save(handleFormView());
            }
        }).create());
        formViewContent.addView(new FormView.FormViewBuilder(activity).title("添加客户必填").type(FormViewController.FormViewType.toggle).value(CoverUtil.coverInt2Boolean(config.getAdd_merchant_limit())).field("add_merchant_limit", (config.getAdd_merchant_limit())).toggleHintText(" 添加客户时必须拍门头照和定位", "添加客户时不需要拍门头照和定位").checkedChangeListener(new FormViewController.CheckedChangeListener() {
            @Override
            public void checkedChange(boolean checked) {
                save(handleFormView());
            }
        }).create());
        formViewContent.addView(new FormView.FormViewBuilder(activity).title("消息提醒").type(FormViewController.FormViewType.toggle).value(CoverUtil.coverInt2Boolean((config.getSend_message()))).field("send_message", (config.getSend_message())).toggleHintText("接受消息提醒", "不接受消息提醒").checkedChangeListener(new FormViewController.CheckedChangeListener() {
            @Override
            public void checkedChange(boolean checked) {
                save(handleFormView());
            }
        }).create());
        formViewContent.addView(new FormView.FormViewBuilder(activity).title("订单确认").type(FormViewController.FormViewType.toggle).value(CoverUtil.coverInt2Boolean(config.getOrder_sign())).field("order_sign", (config.getOrder_sign())).toggleHintText("需要订单确认", "不需要订单确认").checkedChangeListener(new FormViewController.CheckedChangeListener() {
            @Override
            public void checkedChange(boolean checked) {
                save(handleFormView());
            }
        }).create());
        formViewContent.addView(new FormView.FormViewBuilder(activity).title("配送新增商品").type(FormViewController.FormViewType.toggle).value(CoverUtil.coverInt2Boolean(config.getSend_add())).field("send_add", (config.getSend_add())).toggleHintText("需要新增", "不需要新增").checkedChangeListener(new FormViewController.CheckedChangeListener() {
            @Override
            public void checkedChange(boolean checked) {
                save(handleFormView());
            }
        }).create());
        // Together with sell_min below, this row governs stock. This one decides whether run and
        // phone sales check stock at all.
        formViewContent.addView(new FormView.FormViewBuilder(activity).title("库存判断").type(FormViewController.FormViewType.toggle).value(CoverUtil.coverInt2Boolean(config.getRun_num_limit())).field("run_num_limit", (config.getRun_num_limit())).toggleHintText("跑单/电话销售判断库存", "跑单/电话销售不判断库存").checkedChangeListener(new FormViewController.CheckedChangeListener() {
            @Override
            public void checkedChange(boolean checked) {
                save(handleFormView());
            }
        }).create());
        // Chooses between letting orders exceed the stock on hand and keeping order quantities
        // within it.
        formViewContent.addView(new FormView.FormViewBuilder(activity).title("负库存销售").type(FormViewController.FormViewType.toggle).value(CoverUtil.coverInt2Boolean(config.getSell_min())).field("sell_min", (config.getSell_min())).toggleHintText("超过库存数下单", "库存内数量下单").checkedChangeListener(new FormViewController.CheckedChangeListener() {
            @Override
            public void checkedChange(boolean checked) {
                save(handleFormView());
            }
        }).create());
        // On sorts goods by sales volume; off sorts them by small-unit quantity.
        formViewContent.addView(new FormView.FormViewBuilder(activity).title("排序方式").type(FormViewController.FormViewType.toggle).value(CoverUtil.coverInt2Boolean(config.getSell_commodity_sort())).field("sell_commodity_sort", (config.getSell_commodity_sort())).toggleHintText("售卖按销量高低排序", "售卖按小单位数量排序").checkedChangeListener(new FormViewController.CheckedChangeListener() {
            @Override
            public void checkedChange(boolean checked) {
                save(handleFormView());
            }
        }).create());
        // Chooses whether shop orders must be paid online or may be paid offline on delivery.
        formViewContent.addView(new FormView.FormViewBuilder(activity).title("商城支付").type(FormViewController.FormViewType.toggle).value(CoverUtil.coverInt2Boolean(config.getSell_wechat_pay())).field("sell_wechat_pay", (config.getSell_wechat_pay())).toggleHintText("必须线上支付", "货到线下支付").checkedChangeListener(new FormViewController.CheckedChangeListener() {
            @Override
            public void checkedChange(boolean checked) {
                save(handleFormView());
            }
        }).create());

        // A picker rather than a toggle: value is the warehouse name shown to the user, and field
        // carries the warehouse id under warehouse_sell.
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("默认销售仓库")
                .type(FormViewController.FormViewType.select)
                .value(config.getWarehouse_sell_name())
                .field("warehouse_sell", config.getWarehouse_sell())
                .formViewGetSelectData(new FormViewController.FormViewGetSelectData() {
                    @Override
                    public void getData(final ActionCallBack callBack) {
                        // The warehouse list is requested each time the picker asks for its
                        // options, so newly added warehouses appear without reopening the screen.
                        GlobalDataPresenter.getInstance().getWarehouseList(1,null, new ActionCallBack<ArrayList<Warehouse>>() {
                            @Override
                            public void success(ArrayList<Warehouse> warehouses) {
                                Warehouse warehouse = new Warehouse();
                                warehouse.setName("取消");
                                warehouse.setId("0");
                                // The 取消 entry with id "0" is put at the front of the list. For
                                // example, warehouses [A, B] become [取消, A, B], and choosing the
                                // first entry sets the id to "0".
                                warehouses.add(0, warehouse);
                                callBack.success(warehouses);
                            }

                            @Override
                            public void fail() {
                            }
                        });
                    }
                })
                .checkedChangeListener(new FormViewController.CheckedChangeListener() {
                    @Override
                    public void checkedChange(boolean checked) {
                        save(handleFormView());
                    }
                })
                .field("warehouse_sell", config.getWarehouse_sell())
                .create()
        );

        // Same picker for the default restock warehouse. Its field is set after the listener, but
        // still before create, under warehouse_need.
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("默认要货仓库")
                .type(FormViewController.FormViewType.select)
                .value(config.getWarehouse_need_name())
                .formViewGetSelectData(new FormViewController.FormViewGetSelectData() {
                    @Override
                    public void getData(final ActionCallBack callBack) {
                        GlobalDataPresenter.getInstance().getWarehouseList(1,null, new ActionCallBack<ArrayList<Warehouse>>() {
                            @Override
                            public void success(ArrayList<Warehouse> warehouses) {
                                Warehouse warehouse = new Warehouse();
                                warehouse.setName("取消");
                                warehouse.setId("0");
                                warehouses.add(0, warehouse);
                                callBack.success(warehouses);
                            }

                            @Override
                            public void fail() {
                            }
                        });
                    }
                })
                .checkedChangeListener(new FormViewController.CheckedChangeListener() {
                    @Override
                    public void checkedChange(boolean checked) {
                        save(handleFormView());
                    }
                })
                .field("warehouse_need", config.getWarehouse_need())
                .create()
        );
        // Same picker again for the default return warehouse, saved under warehouse_back.
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("默认退货仓库")
                .type(FormViewController.FormViewType.select)
                .value(config.getWarehouse_back_name())
                .formViewGetSelectData(new FormViewController.FormViewGetSelectData() {
                    @Override
                    public void getData(final ActionCallBack callBack) {
                        GlobalDataPresenter.getInstance().getWarehouseList(1,null, new ActionCallBack<ArrayList<Warehouse>>() {
                            @Override
                            public void success(ArrayList<Warehouse> warehouses) {
                                Warehouse warehouse = new Warehouse();
                                warehouse.setName("取消");
                                warehouse.setId("0");
                                warehouses.add(0, warehouse);
                                callBack.success(warehouses);
                            }

                            @Override
                            public void fail() {
                            }
                        });
                    }
                })
                .checkedChangeListener(new FormViewController.CheckedChangeListener() {
                    @Override
                    public void checkedChange(boolean checked) {
                        save(handleFormView());
                    }
                })
                .field("warehouse_back", config.getWarehouse_back())
                .create()
        );

    }

    @Override
    protected void save(Map<String, String> map) {
        // formViewSave is handed to the progress subscriber. The response is thrown away, so a
        // successful save changes nothing held on this screen.
        CompanyApiExecute.getInstance().updateCompanyConfig(new ProgressSubscriber(activity, formViewSave) {
            @Override
            public void onNext(Object object) {
            }
        }, map);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("销售设置");
        // Hidden because each row saves itself as it changes.
        formViewSave.setVisibility(View.GONE);
        // The config is fetched with no parameters, and the form is built only after it returns.
        CompanyApiExecute.getInstance().getCompanyConfig(new NoProgressSubscriber<XiaoSouSet>() {
            @Override
            public void onNext(XiaoSouSet xiaoSouSet) {
                config = xiaoSouSet;
                // inflateFormView only appends rows, so it must run once per loaded config, or the
                // rows would appear twice.
                inflateFormView();
            }
        }, null);
    }

    @Override
    public void onBackPressed() {
        // Back is routed through customerFinish so the cached config is refreshed before closing.
        // The super method is not called, so finish in the fetch callback is what closes the
        // screen.
        customerFinish();
    }

    @Override
    public void customerFinish() {
        // Reloads the config from the server instead of using the local config, which the saves
        // never update. The screen closes once this fetch finishes, whether it succeeds or fails.
        CompanyApiExecute.getInstance().getCompanyConfig(new NoProgressSubscriber<XiaoSouSet>() {
            @Override
            public void onNext(XiaoSouSet xiaoSouSet) {
                // The static copy is cleared so it no longer holds the settings from before this
                // screen's changes, and the freshly fetched config goes to SharedCacheUtil.
                YunXiaoBaoApplication.xiaoSouSet=null;
                SharedCacheUtil.saveXiaoSouSet(YunXiaoBaoApplication.application, xiaoSouSet);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the cache and the static copy are left as they were, and the screen
                // still closes.
                super.onError(e);
                finish();
            }
        }, null);
    }
}
