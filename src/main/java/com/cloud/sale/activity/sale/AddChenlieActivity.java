/*
 * A form for recording a display agreement for a customer, with one photo, a date range, a fee, a
 * count and a remark. Tapping the image opens the camera, and chooseFinish keeps the photo's local
 * path. Save checks the photo, both dates and the fee, then disables the button and uploads the
 * photo through UploadPresenter. Only after a successful upload does it send the form, with the
 * returned URL, to addChenlie. On success it posts WebViewReloadEvent and closes the screen; if
 * the upload fails, the button is enabled again.
 */
package com.cloud.sale.activity.sale;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.merchant.MerchantApiExecute;
import com.cloud.sale.bean.Customer;
import com.cloud.sale.event.WebViewReloadEvent;
import com.cloud.sale.presenter.UploadPresenter;
import com.cloud.sale.util.UploadUtil;
import com.cloud.sale.window.WeiXinKfWindow;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.BitmapUtil;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.choosetime.ChooseTimeView;
import com.photoselector.ui.ChoosePicActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 陈列协议
 */
public class AddChenlieActivity extends ChoosePicActivity {
    @BindView(R.id.chenlie_iv)
    ImageView chenlieIv;
    @BindView(R.id.chenlie_yuantu)
    TextView chenlieYuantu;
    @BindView(R.id.chooseTime)
    ChooseTimeView chooseTime;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.fclCount)
    EditText fclCount;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.save)
    TextView save;

    /**
     * Local path of the last chosen photo. It is null until chooseFinish runs and is replaced by
     * each new choice.
     */
    private String currentPath;
    /**
     * Read from the bundle; uploadSuccess dereferences it, so the launching screen must supply it.
     */
    Customer customer;

    @Override
    protected boolean initIntent(Bundle bundle) {
        customer = (Customer) bundle.getSerializable("BEAN");

        return super.initIntent(bundle);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("陈列协议");
    }

    @Override
    public void chooseFinish(ArrayList<String> list) {
        // Only the first path is used; setMaxCount(1) before takePic keeps the choice to one
        // photo.
        currentPath = list.get(0);
        BitmapUtil.loadLocalBitmap(activity, list.get(0), chenlieIv);
    }

    @OnClick({R.id.chenlie_iv, R.id.chenlie_yuantu, R.id.save})
    public void onViewClicked(View view) {
        // All three buttons ignore rapid repeat taps.
        if (DoubleClickUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.chenlie_iv:
                setMaxCount(1);
                takePic();
                break;
            case R.id.chenlie_yuantu:
                if (TextUtils.isEmpty(currentPath)) {
                    ToastUtils.showErrorToast("请先拍照");
                    return;
                }
                // Previews the current photo; without one there is nothing to show, hence the
                // check above.
                WeiXinKfWindow.show(activity, currentPath, true);
                break;

            case R.id.save:
                if (TextUtils.isEmpty(currentPath)) {
                    ToastUtils.showErrorToast("请先拍照");

                    return;
                }
                // Both start and end must be non-empty. The fee is only checked for emptiness, not
                // for being a number. Count and remark are optional and are sent as empty strings
                // when blank.
                if (TextUtils.isEmpty(chooseTime.getStartDateSenond()) || TextUtils.isEmpty(chooseTime.getEndDateSenond())) {
                    ToastUtils.showErrorToast("请先选择时间期限");
                    return;
                }

                if (TextUtils.isEmpty(money.getText())) {
                    ToastUtils.showErrorToast("请先输入费用");
                    return;
                }
                // Disabled so a second tap cannot start another upload while one is running; it is
                // re-enabled only in uploadFail. The button is also handed to the
                // ProgressSubscriber below.
                save.setEnabled(false);

            new UploadPresenter( new UploadPresenter.UploadAction() {

                    @Override
                    public void uploadSuccess(UploadUtil.UploadItem item) {
                        super.uploadSuccess(item);
                        // The request is built only after the upload, so content holds the server
                        // URL from item.url, not the local path.
                        Map<String, String> map = new HashMap();
                        map.put("merchant_id", customer.getValue().toString());

                        map.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
                        map.put("content", item.url);

                        map.put("money", AddChenlieActivity.this.money.getText().toString());
                        map.put("return_num", AddChenlieActivity.this.fclCount.getText().toString());
                        map.put("remark", AddChenlieActivity.this.remark.getText().toString());
                        // The key is "star_time", as written.
                        map.put("star_time", chooseTime.getStartDateSenond());
                        map.put("end_time", chooseTime.getEndDateSenond());
                        MerchantApiExecute.getInstance().addChenlie(new ProgressSubscriber(activity, save) {
                                                                        @Override
                                                                        public void onNext(Object o) {

                                                                            // Posted before the screen closes so that listeners
                                                                            // can reload their pages.
                                                                            EventBus.getDefault().post(new WebViewReloadEvent());
                                                                            toastAndFinifh("添加成功");

                                                                        }

                                                                    }

                                , map);
                    }

                    @Override
                    public void uploadFail(UploadUtil.UploadItem item) {
                        super.uploadFail(item);
                        save.setEnabled(true);
                    }
                }

                ).upload(currentPath, "Merchant");

                break;
            default:
                break;
        }
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_chenlie;
    }
}
