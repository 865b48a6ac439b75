/*
 * Shows a map-backed form for adding, editing or just viewing a customer, depending on whether a
 * Customer arrives in the "BEAN" extra and on the user's role. inflateFormView builds the fields,
 * and save collects their values into a map. save checks the storefront image and location rules,
 * then sends the map to addMerchant or updateMerchant. The storefront image flows from takePic
 * through chooseFinish to UploadPresenter, whose callback stores the URL in mentouurl. Every
 * successful add, update or delete posts a DataRefreshEvent and closes the screen.
 */
package com.cloud.sale.activity.manager;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.cloud.sale.BaseMapActivity;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.adapter.WCCustomerAdapter;
import com.cloud.sale.api.merchant.MerchantApiExecute;
import com.cloud.sale.bean.Customer;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.bean.WCCustomer;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.presenter.GlobalDataPresenter;
import com.cloud.sale.presenter.UploadPresenter;
import com.cloud.sale.util.UploadUtil;
import com.cloud.sale.window.WeiXinKfWindow;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.BitmapUtil;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.DiaogHelper;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.ScreenUtil;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.customview.formview.FormView;
import com.belnovo.customview.formview.FormViewController;
import com.belnovo.customview.picker.WheelPickerBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CustomerAddAndEditActivity extends BaseMapActivity {

    @BindView(R.id.mentou_image)
    ImageView mentouImage;
    /**
     * URL of the uploaded storefront image, sent as "img" on save. In edit mode it starts as the
     * customer's stored image, and each successful upload replaces it.
     */
    private String mentouurl;
    private UploadPresenter uploadPresenter;
    /**
     * The customer's stored coordinates, parsed in onCreate. It stays null for a new customer or
     * when parsing fails, and save falls back to it when no calibrated location is used.
     */
    private LatLng currentLatLng;
    private FormView bigTypeFormView;
    private FormView littteTypeFormView;
    private FormView addRessForm;
    /**
     * Null means add mode. Most branches below (defaults, title, save endpoint, delete button)
     * test this one field.
     */
    Customer customer;


    @BindView(R.id.mentou_image_title)
    TextView mentou_image_title;
    @BindView(R.id.qrcode)
    ImageView qrcode;
    @BindView(R.id.wcList)
    RecyclerView wcList;
    @BindView(R.id.wcListTitle)
    TextView wcListTitle;
    private WCCustomerAdapter adapter;

    /**
     * Reads the Customer passed under "BEAN", or null when none is passed. Every later customer ==
     * null check treats null as a new customer.
     */
    @Override
    protected boolean initIntent(Bundle bundle) {
        customer = (Customer) bundle.getSerializable("BEAN");
        return super.initIntent(bundle);
    }


    @Override
    protected void initPageView() {
        super.initPageView();
        // The title keeps its compound drawables only when add_merchant_limit converts to true,
        // the same flag that makes save require an image.
        if (!(CoverUtil.coverInt2Boolean(YunXiaoBaoApplication.getXiaosouSet()
                .getAdd_merchant_limit()))) {
            mentou_image_title.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * The chosen parent category, which the sub-category picker reads to filter its list. It is
     * null when nothing is chosen.
     */
    private WheelPickerBean selectedBigType;

    /**
     * Each builder's field(...) key becomes a map key passed to save. Views built without a field,
     * such as the creator and date rows, are display only.
     */
    @Override
    protected void inflateFormView() {
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("客户名称")
                .isRequire(true)
                .isVertical(true)
                .disbale(canNotEditor())
                .isShowBottomLine(false)
                .value(customer == null ? "" : customer.getName())
                .type(FormViewController.FormViewType.editText)
                .field("name", customer == null ? "" : customer.getName())
                .create());
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("联系人")
                .isVertical(true)
                .isRequire(true)
                .disbale(canNotEditor())
                .isShowBottomLine(false)
                .value(customer == null ? "" : customer.getLinkman())
                .type(FormViewController.FormViewType.editText)
                .field("linkman", customer == null ? "" : customer.getLinkman())
                .create());
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("经营许可证")
                .isVertical(true)
                .disbale(canNotEditor())
                .isShowBottomLine(false)
                .value(customer == null ? "" : customer.getBusiness())
                .type(FormViewController.FormViewType.editText)
                .field("business", customer == null ? "" : customer.getBusiness())
                .create());
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("联系方式")
                .isRequire(true)
                .isVertical(true)
                .disbale(canNotEditor())
                .isShowBottomLine(false)
                .value(customer == null ? "" : customer.getTel())
                .type(FormViewController.FormViewType.editText)
                .field("tel", customer == null ? "" : customer.getTel())
                .create());

        bigTypeFormView = new FormView.FormViewBuilder(activity)
                .title("客户类别")
                .isVertical(true)
                .isShowBottomLine(false)
                .disbale(canNotEditor())
                .value(customer == null ? null : customer.getType_big())
                .type(FormViewController.FormViewType.select)
                .formViewGetSelectData(new FormViewController.FormViewGetSelectData() {
                    @Override
                    public void getData(ActionCallBack callBack) {
                        GlobalDataPresenter.getInstance().getMerchantTypeList(callBack);
                    }
                })
                .formViewSeletedListener(new FormViewController.FormViewSeletedListener() {
                    @Override
                    public boolean selected(WheelPickerBean data) {
                        // The "-1" entry returns false and puts "-1" back into the field. Because
                        // of that early return, the sub-category is not reset and the parent
                        // category stays cleared.
                        if (data.getValue().equals("-1")) {
                            CustomerAddAndEditActivity.this.selectedBigType = null;
                            bigTypeFormView.getFormviewText().setText("请选择");
                            bigTypeFormView.P.fieldValue = "-1";
                            return false;
                        } else {
                            CustomerAddAndEditActivity.this.selectedBigType = data;
                        }
                        // Changing the parent category clears the sub-category, so a sub-category
                        // from the old parent cannot be submitted with the new one.
                        littteTypeFormView.reset();
                        return true;
                    }
                })
                .field("big_type", customer == null ? null : customer.getBig_type())
                .create();
        formViewContent.addView(bigTypeFormView);

        // When editing, the stored parent category is wrapped as a picker bean. This lets the
        // sub-category picker filter by it before the user touches the parent picker.
        if (customer != null && customer.getBig_type() != null) {
            selectedBigType = new WheelPickerBean() {
                @Override
                public Object getValue() {
                    return customer.getBig_type();
                }

                @Override
                public String getShowName() {
                    return customer.getType_big();
                }
            };
        }


        littteTypeFormView = new FormView.FormViewBuilder(activity)
                .title("客户子类别")
                .isVertical(true)
                .isShowBottomLine(false)
                .disbale(canNotEditor())
                .value(customer == null ? null : customer.getType_little())
                .type(FormViewController.FormViewType.select)
                .formViewGetSelectData(new FormViewController.FormViewGetSelectData() {
                    @Override
                    public void getData(ActionCallBack callBack) {
                        // Filters sub-categories by the chosen parent's value, or passes "" when
                        // no parent is chosen.
                        GlobalDataPresenter.getInstance().
                                getMerchantTypeList(callBack, selectedBigType != null ?
                                        selectedBigType.getValue().toString() : "");
                    }
                })
                .formViewSeletedListener(new FormViewController.FormViewSeletedListener() {
                    @Override
                    public boolean selected(WheelPickerBean data) {
                        // Same "-1" handling as the parent picker: the text is reset, the field
                        // stays "-1", and save later rewrites that value.
                        if (data.getValue().equals("-1")) {
                            littteTypeFormView.getFormviewText().setText("请选择");
                            littteTypeFormView.P.fieldValue = "-1";
                            return false;
                        }
                        return true;
                    }
                })
                .field("little_type", customer == null ? null : customer.getLittle_type())
                .create();
        formViewContent.addView(littteTypeFormView);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = ScreenUtil.dip2px(activity, 10);


        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("添加人")
                .value(customer == null ? YunXiaoBaoApplication.getUser_2().getName() :
                        customer.getStaff_name())
                .isShowBottomLine(true)
                .type(FormViewController.FormViewType.text)
                .create(), params);

        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("创建日期")
                .value(customer == null ? DateUtil.formatDate(System.currentTimeMillis() / 1000) :
                        DateUtil.formatDate(customer.getCreate_time()))
                .isShowBottomLine(true)
                .type(FormViewController.FormViewType.text)
                .create());

        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("是否需要订单确认")
                .value(CoverUtil.coverInt2Boolean(customer == null ? 2 : customer.getOrder_sign()))
                .type(FormViewController.FormViewType.toggle)
                .field("order_sign", customer == null ? 2 : customer.getOrder_sign())
                .isShowBottomLine(true)
                .create());

        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("是否需要移动支付")
                .value(CoverUtil.coverInt2Boolean(customer == null ? 2 : customer.getPay_mobile()))
                .type(FormViewController.FormViewType.toggle)
                .field("pay_mobile", customer == null ? 2 : customer.getPay_mobile())
                .isShowBottomLine(true)
                .create());

        // The unpaid debt row appears only when editing. The inner null check therefore always
        // takes the getLast_debt branch.
        if (customer != null)
            formViewContent.addView(new FormView.FormViewBuilder(activity)
                    .title("未收款欠款")
                    .isRequire(false)
                    .isShowBottomLine(true)
                    .value(customer == null ? "" : customer.getLast_debt())
                    .type(FormViewController.FormViewType.text)
                    .create());

        // 赊账权限
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("欠款上限")
                .isRequire(false)
                .isVertical(true)
                .disbale(!YunXiaoBaoApplication.isBoss() && !YunXiaoBaoApplication.isAssistant())
                .isShowBottomLine(false)
                .value(customer == null ? "" : customer.getDebt_limit())
                .type(FormViewController.FormViewType.editText)
                .inputType(FormViewController.FormViewInputType.money)
                .field("debt_limit", customer == null ? "" : customer.getDebt_limit())
                .create());

        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("小程序订单配送员")
                .isVertical(true)
                .disbale(canNotEditor())
                .value(customer == null ? "请选择配送员" : customer.getSend_name())
                .type(FormViewController.FormViewType.select)
                .formViewGetSelectData(new FormViewController.FormViewGetSelectData() {
                    @Override
                    public void getData(ActionCallBack callBack) {
                        // Fetches staff with the code 26 and puts a "cancel" entry with an empty
                        // id first. Picking that entry submits an empty send_staff. On failure the
                        // callback is not called.
                        GlobalDataPresenter.getInstance().getStaffList(26, new ActionCallBack<ArrayList<Staff>>() {

                            @Override
                            public void success(ArrayList<Staff> data) {
                                Staff staff = new Staff();
                                staff.setId("");
                                staff.setName("取消配送员");
                                data.add(0, staff);
                                callBack.success(data);
                            }

                            @Override
                            public void fail() {

                            }
                        });

                    }
                })
                .field("send_staff", customer == null ? "" : customer.getSend_staff())
                .create());

        // Kept in a field so setAddress can write the looked-up address into this edit text.
        addRessForm = new FormView.FormViewBuilder(activity)
                .title("地址")
                .isVertical(true)
                .disbale(canNotEditor())
                .value(customer == null ? "" : customer.getAddress())
                .type(FormViewController.FormViewType.editText)
                .field("address", customer == null ? "" : customer.getAddress())
                .create();
        formViewContent.addView(addRessForm);

    }

    @Override
    protected void save(Map<String, String> map) {

        // With add_merchant_limit on, an image is required: a new customer must upload one, and an
        // existing customer must have one stored or upload one.
        if (TextUtils.isEmpty(mentouurl)
                && (CoverUtil.coverInt2Boolean(YunXiaoBaoApplication.getXiaosouSet()
                .getAdd_merchant_limit()))) {
            ToastUtils.showErrorToast("请上传门头图片");
            return;
        }

        // With the same flag on, calibration is required for a new customer and for an existing
        // one with no usable coordinates. For example, editing a customer who has stored latitude
        // and longitude passes this check without calibrating.
        if (((customer == null && !jiaoZhengClicked) || (customer != null && currentLatLng == null && !jiaoZhengClicked))
                && CoverUtil.coverInt2Boolean(YunXiaoBaoApplication.getXiaosouSet()
                .getAdd_merchant_limit())) {
            ToastUtils.showErrorToast("请点击校正按钮校正位置");
            return;
        }

        // The "-1" placeholder left by the pickers is sent as the two-character string '' instead.
        if (map.get("big_type") != null && map.get("big_type").equals("-1"))
            map.put("big_type", "''");

        if (map.get("little_type") != null && map.get("little_type").equals("-1"))
            map.put("little_type", "''");

        if (!TextUtils.isEmpty(mentouurl))
            map.put("img", mentouurl);

        // A calibrated location (jiaoZhengClicked with currentLoc set) takes priority over stored
        // coordinates. If neither exists, no coordinates are added to the map.
        if (jiaoZhengClicked && currentLoc != null) {
            map.put("longitude", currentLoc.getLongitude() + "");
            map.put("latitude", currentLoc.getLatitude() + "");
        } else if (currentLatLng != null) {
            map.put("longitude", currentLatLng.longitude + "");
            map.put("latitude", currentLatLng.latitude + "");
        }


        // Editing adds merchant_id from the customer's value, while adding sends the current
        // user's id as staff_id. Both pass formViewSave to the subscriber, and both refresh
        // listeners before finishing.
        if (customer != null) {// 更新
            map.put("merchant_id", customer.getValue().toString());
            MerchantApiExecute.getInstance().updateMerchant(new ProgressSubscriber<Object>(activity,
                    formViewSave) {
                @Override
                public void onNext(Object o) {
                    EventBus.getDefault().post(new DataRefreshEvent());
                    toastAndFinifh("修改成功");
                }

            }, map);
        } else { // 新增
            map.put("staff_id", YunXiaoBaoApplication.getUser_2().getId() + "");
            MerchantApiExecute.getInstance().addMerchant(new ProgressSubscriber<Object>(activity,
                    formViewSave) {
                @Override
                public void onNext(Object o) {
                    EventBus.getDefault().post(new DataRefreshEvent());
                    toastAndFinifh("添加成功");
                }

            }, map);
        }
    }


    /**
     * Only a new customer is centred on the map by the base class. In edit mode, onCreate centres
     * on the stored point instead.
     */
    @Override
    protected boolean needAnim2center() {
        return customer == null;
    }


    /**
     * The marker for the stored coordinates. Any earlier marker is removed before a new one is
     * added, so at most one is shown.
     */
    private Marker curremtOverlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The upload callback replaces mentouurl and redraws the image, so the next save sends the
        // new URL.
        uploadPresenter = new UploadPresenter(new UploadPresenter.UploadAction() {

            @Override
            public void uploadSuccess(UploadUtil.UploadItem uploadItem) {
                super.uploadSuccess(uploadItem);
                mentouurl = uploadItem.url;
                BitmapUtil.loadBitmap(activity, mentouurl, mentouImage);
            }
        });
        // The title depends on customer, which must already be set through initIntent when this
        // runs.
        setTitle(customer == null ? "新增客户" : "编辑客户");

        // Read-only mode overrides the title and hides the save button. onViewClicked also ignores
        // taps in this mode.
        if (canNotEditor()) {
            setTitle("查看客户");
            formViewSave.setVisibility(View.GONE);
        }
        if (customer != null) {

            mentouurl = customer.getImg();
            BitmapUtil.loadBitmap(activity, mentouurl, mentouImage);

            if (!TextUtils.isEmpty(customer.getLatitude())) {

                // If the stored coordinates do not parse, the error is printed and currentLatLng
                // stays null. No marker is drawn, and save may then require calibration.
                try {
                    currentLatLng = new LatLng(Double.parseDouble(customer.getLatitude()),
                            Double.parseDouble(customer.getLongitude()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                if (currentLatLng != null) {
                    if (curremtOverlay != null)
                        curremtOverlay.remove();
                    curremtOverlay = addPointMark(currentLatLng);
                    animPoint2Center(currentLatLng);
                }

            }

            BitmapUtil.loadBitmap(activity, customer.getTicket(), qrcode);


            // Only boss and assistant users editing an existing customer get a delete button.
            if (YunXiaoBaoApplication.isBoss() || YunXiaoBaoApplication.isAssistant()) {
                TextView deleteBt = (TextView) LayoutInflater.from(activity)
                        .inflate(R.layout.toolbar_rightbtextview, null);
                deleteBt.setText("删除");
                deleteBt.setTextColor(getResources().getColor(R.color.white));
                deleteBt.setBackgroundResource(R.drawable.tv_red_corner5);
                deleteBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Ignores rapid repeat taps so only one confirm dialog opens.
                        if (DoubleClickUtil.isDoubleClick()) {
                            return;
                        }
                        // The dialog is kept in a field so the confirm listener can dismiss it
                        // before sending the delete request.
                        dialog = DiaogHelper.showConfirmDialog(activity,
                                "温馨提示",
                                "是否删除该客户",
                                "确定",
                                "取消",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                        Map<String, String> map = new HashMap<>();
                                        map.put("merchant_id", customer.getValue().toString());
                                        MerchantApiExecute.getInstance().
                                                deleteMerchant(
                                                        new ProgressSubscriber<Object>(activity, view) {
                                                            @Override
                                                            public void onNext(Object o) {
                                                                EventBus.getDefault().post(new DataRefreshEvent());
                                                                toastAndFinifh("删除成功");
                                                            }

                                                        }, map);

                                    }
                                },
                                null);

                    }
                });
                addRightButton(deleteBt);
            }

        }


        // The base class is asked for an address once when there is no stored one. The result
        // arrives through setAddress.
        if (customer == null || TextUtils.isEmpty(customer.getAddress()))
            needGetAddressOnce = true;
        wcList.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new WCCustomerAdapter(activity, new ArrayList<WCCustomer>(), R.layout.item_wc_customer);
        wcList.setAdapter(adapter);
        // The list does not take focus or scroll on its own, so it scrolls as part of the outer
        // form.
        wcList.setFocusableInTouchMode(false);
        wcList.setNestedScrollingEnabled(false);

        // The linked list is loaded only when a boss or assistant edits an existing customer.
        // Otherwise the list and its title are hidden and no request is sent.
        if (customer == null || (!YunXiaoBaoApplication.isBoss() && !YunXiaoBaoApplication.isAssistant())) {
            wcListTitle.setVisibility(View.GONE);
            wcList.setVisibility(View.GONE);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("merchant_id", customer.getValue().toString());
            MerchantApiExecute.getInstance().getWeChatMerchantList(new
                    NoProgressSubscriber<PageList<WCCustomer>>() {
                        @Override
                        public void onNext(PageList<WCCustomer> pageList) {
                            adapter.setList(pageList.getInfo());
                        }
                    }, map);
        }

    }


    /**
     * True only for a non-boss, non-assistant user editing an existing customer while up_merchant
     * converts to false. Adding a new customer is therefore never read-only.
     */
    private boolean canNotEditor() {
        return !YunXiaoBaoApplication.isBoss()
                && !YunXiaoBaoApplication.isAssistant()
                && customer != null
                && !(CoverUtil.coverInt2Boolean(YunXiaoBaoApplication.getXiaosouSet()
                .getUp_merchant()));
    }

    private Dialog dialog;

    /**
     * In read-only mode both the image and the QR code ignore taps. Tapping the image allows one
     * picture, and the result comes back through chooseFinish.
     */
    @OnClick({R.id.mentou_image, R.id.qrcode})
    public void onViewClicked(View view) {
        if (canNotEditor()) return;
        switch (view.getId()) {
            case R.id.mentou_image:
                setMaxCount(1);
                takePic();
                break;
            case R.id.qrcode:
                // The QR window needs the customer's ticket, so it opens only in edit mode.
                if (customer != null)
                    WeiXinKfWindow.show(activity, customer.getTicket());
                break;
        }
    }


    @Override
    public void chooseFinish(ArrayList<String> list) {
        super.chooseFinish(list);
        uploadPresenter.upload(list.get(0), "Merchant");
    }

    @Override
    protected void setAddress(String address) {
        super.setAddress(address);
        addRessForm.getFormviewEditText().setText(address);
    }

    @Override
    protected int getMyLocationStyletype() {
        return 0;
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_customer_edit;
    }

}
