/*
 * Edits the company's profile in a form. initPageView fetches the company by the logged-in user's
 * company id; once it arrives, the callback stores it and calls inflateFormView, which builds one
 * prefilled form entry per field. The province, city and district entries form a cascade. Each
 * loads its choices from the area list using the parent entry's current value, and choosing a
 * parent resets its children. save adds the company id to the submitted values and sends the
 * update, with the form's save view handed to the progress subscriber.
 */
package com.cloud.sale.activity.set;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cloud.sale.BaseFormViewActivity;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.Company;
import com.cloud.sale.presenter.GlobalDataPresenter;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.ScreenUtil;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.customview.formview.FormView;
import com.belnovo.customview.formview.FormViewController;
import com.belnovo.customview.picker.WheelPickerBean;

import java.util.HashMap;
import java.util.Map;

public class CompanyInfoActivity extends BaseFormViewActivity {

    private FormView companyName;
    private FormView companyProvince;
    private FormView companyCity;
    private FormView companyDistrict;
    private FormView companyAddress;
    private FormView companyLianxiren;
    private FormView companytel;
    private FormView companyLicense;
    private FormView companyBusiness;
    /**
     * Null until the fetch in initPageView returns; inflateFormView draws nothing while it is
     * null.
     */
    private Company company;

    @Override
    protected void inflateFormView() {
        // A call made before the fetch finishes builds nothing. The fetch callback calls this
        // method again once company is set.
        if(company==null){
            return;
        }
        // This 10dp top margin goes on province, contact person and licence, the first entries of
        // three groups. The name entry and the last entry of each group hide their bottom line, so
        // each group reads as a separate block.
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin= ScreenUtil.dip2px(activity,10);
        //公司信息
        {
            companyName= new FormView.FormViewBuilder(activity)
                    .title("公司信息")
                    .value(company.getName())
                    .type(FormViewController.FormViewType.editText)
                    .field("name", company.getName())
                    .isShowBottomLine(false)
                    .create();
            formViewContent.addView(companyName);
            //省
            {
                companyProvince= new FormView.FormViewBuilder(activity)
                        .title("省份")
                        .value(company.getProvince_name())
                        .type(FormViewController.FormViewType.select)
                        .formViewGetSelectData(new FormViewController.FormViewGetSelectData() {
                            @Override
                            public void getData(ActionCallBack callBack) {
                                // Province choices are requested with the fixed argument "1". City
                                // and district instead pass the value chosen in their parent
                                // entry.
                                GlobalDataPresenter.getInstance().getAreaList("1",callBack);
                            }
                        })
                        .formViewSeletedListener(new FormViewController.FormViewSeletedListener() {
                            @Override
                            public boolean selected(WheelPickerBean wheelPickerBean) {
                                // companyCity and companyDistrict are created further down, but
                                // this listener runs only when a province is picked, after
                                // inflateFormView has finished, so both are set. Resetting them
                                // keeps an old city or district from staying paired with a new
                                // province.
                                companyCity.reset();
                                companyDistrict.reset();
                                return true;
                            }
                        })
                        .field("province", company.getProvince())
                        .create();
                formViewContent.addView(companyProvince,layoutParams);
            }
            companyCity= new FormView.FormViewBuilder(activity)
                    .title("城市")
                    .value(company.getCity_name())
                    .type(FormViewController.FormViewType.select)
                    .formViewGetSelectData(new FormViewController.FormViewGetSelectData() {
                        @Override
                        public void getData(ActionCallBack callBack) {
                            // With no province value, only the toast is shown and the callback is
                            // never called, so the picker receives no city list.
                            if(companyProvince.P.fieldValue==null){
                                ToastUtils.showErrorToast("请先选择省份");
                                return;
                            }
                            // The province entry's value, turned into text, is the argument for
                            // the city list. For example, whatever value the province entry
                            // currently holds is passed unchanged to getAreaList.
                            GlobalDataPresenter.getInstance().getAreaList(companyProvince.P.fieldValue.toString(),callBack);
                        }
                    })
                    .formViewSeletedListener(new FormViewController.FormViewSeletedListener() {
                        @Override
                        public boolean selected(WheelPickerBean wheelPickerBean) {
                            // Only the district depends on the city, so only it is cleared.
                            companyDistrict.reset();
                            return true;
                        }
                    })
                    .field("city", company.getCity())
                    .create();
            formViewContent.addView(companyCity);
            companyDistrict= new FormView.FormViewBuilder(activity)
                    .title("地区")
                    .value(company.getDistrict_name())
                    .type(FormViewController.FormViewType.select)
                    .formViewGetSelectData(new FormViewController.FormViewGetSelectData() {
                        @Override
                        public void getData(ActionCallBack callBack) {
                            // Same guard as for the city: without a city value, no district list
                            // is requested.
                            if(companyCity.P.fieldValue==null){
                                ToastUtils.showErrorToast("请先选择城市");
                                return;
                            }
                            // District is the last level of the cascade, so it has no selection
                            // listener and resets nothing.
                            GlobalDataPresenter.getInstance().getAreaList(companyCity.P.fieldValue.toString(),callBack);

                        }
                    })
                    .field("district", company.getDistrict())
                    .create();
            formViewContent.addView(companyDistrict);
            companyAddress= new FormView.FormViewBuilder(activity)
                    .title("详细地址")
                    .value(company.getAddress())
                    .type(FormViewController.FormViewType.editText)
                    .placeHolder("输入详细地址")
                    .field("address", company.getAddress())
                    .isShowBottomLine(false)
                    .create();
            formViewContent.addView(companyAddress);
            companyLianxiren= new FormView.FormViewBuilder(activity).title("联系人").value(company.getLinename())
                    .type(FormViewController.FormViewType.editText)
                    .placeHolder("输入联系人").field("linename", company.getLinename())
                    .create();
            formViewContent.addView(companyLianxiren,layoutParams);
            companytel= new FormView.FormViewBuilder(activity).title("联系电话").value(company.getTel())
                    .type(FormViewController.FormViewType.editText).placeHolder("输入联系电话").field("tel", company.getTel())
                    .isShowBottomLine(false)
                    .create();
            formViewContent.addView(companytel);
            companyLicense= new FormView.FormViewBuilder(activity).title("食品流通许可证").value(company.getLicense())
                    .type(FormViewController.FormViewType.editText).placeHolder("输入许可证号码").field("license", company.getLicense())
                    .create();
            formViewContent.addView(companyLicense,layoutParams);
            companyBusiness= new FormView.FormViewBuilder(activity).title("营业执照号").value(company.getBusiness())
                    .type(FormViewController.FormViewType.editText).placeHolder("输入营业执照号")
                    .isShowBottomLine(false)
                    .field("business", company.getBusiness())
                    .create();
            formViewContent.addView(companyBusiness);
        }
    }
    @Override
    protected void save(Map<String,String> map){
        // The company id comes from the logged-in user, not from the fetched record. map.put
        // replaces any "id" already in the map, so this value is the one sent.
        map.put("id",YunXiaoBaoApplication.getUser_2().getCompany());
        // The activity and formViewSave go to the progress subscriber. onNext runs only on
        // success, so a failed update leaves the screen open with the user's edits.
        CompanyApiExecute.getInstance().updateInfo(new ProgressSubscriber(activity,formViewSave) {
            @Override
            public void onNext(Object o) {
                toastAndFinifh("修改成功");
            }
        },map);
    }
    @Override
    protected void initPageView() {
        // Parent setup runs first, then the title is set and the company is requested without a
        // progress dialog.
        super.initPageView();
        setTitle("公司信息");
        Map<String,String> map=new HashMap<String,String>();
        map.put("id",YunXiaoBaoApplication.getUser_2().getCompany());
        CompanyApiExecute.getInstance().getContent(new NoProgressSubscriber<Company>() {
            @Override
            public void onNext(Company company) {
                // Stored in the field before inflating, because inflateFormView reads the field
                // and returns early while it is null.
                CompanyInfoActivity.this.company=company;
                inflateFormView();
            }
        },map);
    }
}
