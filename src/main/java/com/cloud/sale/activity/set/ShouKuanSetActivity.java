/*
 * Builds and submits a company payment-settings form: image slots for three receipt codes, a bank
 * select and card number, discount limits, a mobile-pay toggle and text rows for a mobile
 * settlement bank. initPageView fetches CompanyPayInfo without a progress dialog and, on arrival,
 * stores it and calls inflateFormView, which clears formViewContent and rebuilds every row from
 * that object, falling back to defaults while it is null. An image slot goes through chooseFinish,
 * square cropping, cropFinish and UploadPresenter, whose success callback writes the returned url
 * into the slot whose tag string matches currentCheckedTag. save sends the collected field map to
 * updateCompanyPayInfo.
 */
package com.cloud.sale.activity.set;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cloud.sale.BaseFormViewActivity;
import com.cloud.sale.R;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.CompanyPayInfo;
import com.cloud.sale.presenter.GlobalDataPresenter;
import com.cloud.sale.presenter.UploadPresenter;
import com.cloud.sale.util.UploadUtil;
import com.cloud.sale.view.DelayTextWatcher;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.BitmapUtil;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.DiaogHelper;
import com.belnovo.baselib.util.LogUtil;
import com.belnovo.baselib.util.ScreenUtil;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.customview.formview.FormView;
import com.belnovo.customview.formview.FormViewController;

import java.util.ArrayList;
import java.util.Map;

public class ShouKuanSetActivity extends BaseFormViewActivity {
    /**
     * Kept as fields so uploadSuccess can write an uploaded url into the matching slot and reload
     * its image view.
     */
    private FormView aliPayImage;
    private FormView weChaImage;
    private FormView bankImage;
    /**
     * Server copy of the settings; it stays null until getCompanyPayInfo returns, so every row
     * builder and the toggle check test it for null.
     */
    CompanyPayInfo companyPayInfo;
    private UploadPresenter uploadPresenter;
    /**
     * Held in a field because the button handlers read it at click time to dismiss the dialog they
     * belong to.
     */
    private Dialog dialog;

    @Override
    protected void inflateFormView() {
        // Clearing first lets this method run again after the fetch in initPageView without
        // duplicating rows.
        formViewContent.removeAllViews();
        LinearLayout.LayoutParams layoutParam=new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        // All three image rows share this one params object, each spaced 10dp below the previous
        // row.
        layoutParam.setMargins(0,ScreenUtil.dip2px(activity,10),0,0);
        weChaImage = new FormView.FormViewBuilder(activity)
                .title("微信收款")
                .type(FormViewController.FormViewType.image)
                .value(companyPayInfo==null?null:companyPayInfo.getWechat())
                .maxCount(1)
                .isShowBottomLine(false)
                .field("wechat",companyPayInfo==null?null:companyPayInfo.getWechat())
                .create();
        // These tag strings are the same ones uploadSuccess compares against currentCheckedTag, so
        // renaming one side stops the url from reaching this slot.
        weChaImage.setTag(R.id.tag_upload,"wechat");
        formViewContent.addView(weChaImage,layoutParam);
        aliPayImage = new FormView.FormViewBuilder(activity)
                .title("支付宝收款")
                .type(FormViewController.FormViewType.image)
                .value(companyPayInfo==null?null:companyPayInfo.getAlipay())
                .maxCount(1)
                .isShowBottomLine(false)
                .field("alipay",companyPayInfo==null?null:companyPayInfo.getAlipay())
                .create();
        aliPayImage.setTag(R.id.tag_upload,"alipay");
        formViewContent.addView(aliPayImage,layoutParam);
        bankImage = new FormView.FormViewBuilder(activity)
                .title("银行卡收款")
                .type(FormViewController.FormViewType.image)
                .value(companyPayInfo==null?null:companyPayInfo.getBank_image())
                .maxCount(1)
                .isShowBottomLine(true,-1,0)
                .field("bank_image",companyPayInfo==null?null:companyPayInfo.getBank_image())
                .create();
        bankImage.setTag(R.id.tag_upload,"bank_image");
        formViewContent.addView(bankImage,layoutParam);
        // Options load on demand from GlobalDataPresenter's bank type list; the empty
        // checked-change listener does nothing.
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("银行")
                .value(companyPayInfo==null?"":companyPayInfo.getBank())
                .type(FormViewController.FormViewType.select)
                .isShowBottomLine(true,-1,0)
                .formViewGetSelectData(new FormViewController.FormViewGetSelectData() {
                    @Override
                    public void getData(ActionCallBack actionCallBack) {
                        GlobalDataPresenter.getInstance().getBanktype(actionCallBack);
                    }
                })
                .checkedChangeListener(new FormViewController.CheckedChangeListener() {
                    @Override
                    public void checkedChange(boolean data) {

                    }
                })
                .field("bank",companyPayInfo==null?"":companyPayInfo.getBank())
                .create());
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("银行卡号")
                .value(companyPayInfo==null?"":companyPayInfo.getBank_code())
                .textWatcher(new DelayTextWatcher() {
                    @Override
                    public void delayAction(String text) {

                    }
                })
                .isShowBottomLine(false)
                .type(FormViewController.FormViewType.editText)
                .placeHolder("请输入银行卡号")
                .field("bank_code",companyPayInfo==null?"":companyPayInfo.getBank_code())
                .create());
        // With no data this row shows empty but carries "0" as its field value; the discount row
        // below likewise carries "1", and its placeholder asks for a value from 0.01 to 1.
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("优惠金额")
                .value(companyPayInfo==null?"":companyPayInfo.getSell_limit())
                .isShowBottomLine(true)
                .type(FormViewController.FormViewType.editText)
                .inputType(FormViewController.FormViewInputType.money)
                .placeHolder("请输入最大可优惠金额")
                .field("sell_limit",companyPayInfo==null?"0":companyPayInfo.getSell_limit())
                .create());
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("优惠最低折扣")
                .value(companyPayInfo==null?"":companyPayInfo.getSell_discount())
                .isShowBottomLine(true)
                .type(FormViewController.FormViewType.editText)
                .inputType(FormViewController.FormViewInputType.money)
                .placeHolder("请输入最低折扣0.01~1")
                .field("sell_discount",companyPayInfo==null?"1":companyPayInfo.getSell_discount())
                .create());
        // pay_mobile is kept as an int and converted to the toggle's boolean by CoverUtil; with no
        // data the int 2 is used both for display and as the field value.
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("开启移动支付")
                .value(companyPayInfo==null? CoverUtil.coverInt2Boolean(2):CoverUtil.coverInt2Boolean
                        (companyPayInfo.getPay_mobile()))
                .field("pay_mobile",companyPayInfo==null?2:companyPayInfo.getPay_mobile())
                .type(FormViewController.FormViewType.toggle)
                .checkedChangeListener(new FormViewController.CheckedChangeListener() {
                    @Override
                    public void checkedChange(boolean data) {
                        //如果开启移动支付时 银行账号为空时提醒先联系客服
                        if (data&&(companyPayInfo==null||companyPayInfo.getMobile_bank()==null
                                ||TextUtils.isEmpty(companyPayInfo.getMobile_bank().getBank_code()))){
                            // Both buttons dismiss the dialog and open the dialer prefilled with
                            // the same number; ACTION_DIAL does not place the call.
                            dialog = DiaogHelper.showConfirmDialog(activity, "提示", String.format(activity
                                            .getResources().getString(R.string.kf_tel)), "确定", "取消", new View
                                    .OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse
                                            ("tel:0000000000"));
                                    activity.startActivity(intent);
                                }
                            }, null, new View
                                    .OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse
                                            ("tel:0000000000"));
                                    activity.startActivity(intent);
                                }
                            });
                        }
                    }
                })
                .isShowBottomLine(true)
                .create());
        // These four rows have no field key and only display the mobile settlement bank, each
        // showing empty when companyPayInfo or its mobile bank is null.
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("银行卡")
                .type(FormViewController.FormViewType.text)
                .isShowBottomLine(true)
                .value(companyPayInfo==null||companyPayInfo.getMobile_bank()==null?"":companyPayInfo.getMobile_bank().getBank())
                .create());
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("银行卡号")
                .type(FormViewController.FormViewType.text)
                .isShowBottomLine(true)
                .value(companyPayInfo==null||companyPayInfo.getMobile_bank()==null?"":companyPayInfo.getMobile_bank().getBank_code())
                .create());
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("开户行")
                .type(FormViewController.FormViewType.text)
                .isShowBottomLine(true)
                .value(companyPayInfo==null||companyPayInfo.getMobile_bank()==null?"":companyPayInfo.getMobile_bank().getBank_open())
                .create());
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("结算人")
                .type(FormViewController.FormViewType.text)
                .isShowBottomLine(true)
                .value(companyPayInfo==null||companyPayInfo.getMobile_bank()==null?"":companyPayInfo.getMobile_bank().getBank_user())
                .create());

    }


    @Override
    protected void save(Map<String, String> map) {
        // The map holds the form's collected field values; ProgressSubscriber is given
        // formViewSave along with the activity.
        CompanyApiExecute.getInstance().updateCompanyPayInfo(new ProgressSubscriber(activity,formViewSave){
            @Override
            public void onNext(Object o) {
                // Success is reported from onNext, while the progress dialog is dismissed in both
                // onCompleted and onError after the superclass handling.
                ToastUtils.showSuccessToast("保存成功");
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissProgressDialog();
            }
        },map);
    }
    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("收款设置");
        formViewSave.setText("提交");
        // Once the settings arrive they replace companyPayInfo and the whole form is rebuilt from
        // them.
        CompanyApiExecute.getInstance().getCompanyPayInfo(new NoProgressSubscriber<CompanyPayInfo>() {
            @Override
            public void onNext(CompanyPayInfo o) {
                companyPayInfo=o;
                inflateFormView();
            }
        },null);
        uploadPresenter = new UploadPresenter(new UploadPresenter.UploadAction() {
            @Override
            public void uploadSuccess(UploadUtil.UploadItem item) {
                // The url goes into both value and fieldValue, matching what the builder set
                // through value and field, then the image is loaded into that slot; a tag matching
                // none of the three strings changes no slot.
                super.uploadSuccess(item);
                LogUtil.info(currentCheckedTag.toString());
                if (currentCheckedTag!=null&&currentCheckedTag.equals("wechat")){
                    weChaImage.P.value=item.url;
                    weChaImage.P.fieldValue=item.url;
                    BitmapUtil.loadBitmap(activity,item.url,weChaImage
                            .formviewImageView);
                }else if (currentCheckedTag!=null&&currentCheckedTag.equals
                        ("alipay")){
                    aliPayImage.P.value=item.url;
                    aliPayImage.P.fieldValue=item.url;
                    BitmapUtil.loadBitmap(activity,item.url,aliPayImage.formviewImageView);
                }else if (currentCheckedTag!=null&&currentCheckedTag.equals("bank_image")){
                    bankImage.P.value=item.url;
                    bankImage.P.fieldValue=item.url;
                    BitmapUtil.loadBitmap(activity,item.url,bankImage.formviewImageView);
                }
            }
        });
    }

    @Override
    public void chooseFinish(ArrayList<String> paths) {
        // Only the first picked path is cropped, in line with maxCount(1) on each image slot, so
        // the list must hold at least one path.
        startPhotoZoomSquare(paths.get(0));
    }

    @Override
    protected boolean isInitiativeView() {
        return true;
    }

    @Override
    protected void cropFinish(String fielPath) {
        super.cropFinish(fielPath);
        // The cropped file is uploaded under "Company", and the resulting url reaches its slot
        // through uploadSuccess.
        uploadPresenter.upload(fielPath,"Company");
    }
}
