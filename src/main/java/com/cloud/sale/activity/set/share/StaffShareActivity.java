/*
 * Shows one staff member's name, type, phone and share photo, along with rule text taken from the
 * share account info. It lets the user replace the photo or open a share detail screen. A photo
 * goes from showUploadPhotoDialog through chooseFinish to a square crop. cropFinish then uploads
 * it, and on success the photo is stored on the staff object, shown, and sent to the server. The
 * three share buttons pass types 24, 22 and 23 to StaffShareDetailActivity, and each needs a share
 * photo first.
 */
package com.cloud.sale.activity.set.share;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.ShareAccontInfo;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.presenter.UploadPresenter;
import com.cloud.sale.util.UploadUtil;
import com.cloud.sale.util.ViewUtils;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.BitmapUtil;
import com.belnovo.baselib.util.RichTextUtil;
import com.belnovo.baselib.util.ToastUtils;
import com.photoselector.ui.ChoosePicActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StaffShareActivity extends ChoosePicActivity {

    @BindView(R.id.staffAvatar)
    ImageView staffAvatar;
    @BindView(R.id.staffName)
    TextView staffName;
    @BindView(R.id.staffType)
    TextView staffType;
    @BindView(R.id.staffTel)
    TextView staffTel;
    @BindView(R.id.shareStaffYear)
    LinearLayout shareStaffYear;
    @BindView(R.id.shareStaff)
    LinearLayout shareStaff;
    @BindView(R.id.shareGoodsMonth)
    LinearLayout shareGoodsMonth;
    @BindView(R.id.rule)
    TextView rule;

    Staff staff;

    @Override
    protected boolean initIntent(Bundle bundle) {
        // Read before initPageView, which uses staff without a null check.
        staff = (Staff) bundle.getSerializable("BEAN");
        return super.initIntent(bundle);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("员工详情");
        staffName.setText(staff.getName());
        ViewUtils.setStaffType(staffType, staff);
        staffTel.setText(staff.getTel());
        // Only a successful result sets the rule text; if the call fails, the rule view is left as
        // the layout has it.
        YunXiaoBaoApplication.getShareAccontInfo(new ActionCallBack<ShareAccontInfo>() {
            @Override
            public void success(ShareAccontInfo shareAccontInfo) {
                RichTextUtil.setText(shareAccontInfo.getShare_staff(), rule);
            }

            @Override
            public void fail() {

            }
        }, false);

        // Created here, so cropFinish relies on initPageView having run first.
        uploadPresenter = new UploadPresenter(new UploadPresenter.UploadAction() {
            @Override
            public void uploadSuccess(UploadUtil.UploadItem uploadItem) {
                super.uploadSuccess(uploadItem);
                // Updating the local staff object right away lets the share buttons pass their
                // photo check without reloading the staff.
                staff.setShare_img(uploadItem.url);
                BitmapUtil.loadBitmap(activity, uploadItem.url, staffAvatar);
                Map<String, String> map = new HashMap<>();
                // The server record is found by the staff value, and the response is ignored.
                map.put("id", staff.getValue().toString());
                map.put("share_img", uploadItem.url);
                CompanyApiExecute.getInstance().updateStaffImg(new NoProgressSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {

                    }
                }, map);
            }
        });
        BitmapUtil.loadBitmap(activity, staff.getShare_img(), staffAvatar);
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_share_staff;
    }

    @OnClick({R.id.shareStaffYear, R.id.shareStaff, R.id.shareGoodsMonth, R.id.staffAvatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.staffAvatar:
                // Limits the picker to one photo, matching chooseFinish, which uses only the first
                // path.
                setMaxCount(1);
                showUploadPhotoDialog();
                break;
            case R.id.shareStaffYear:
                // Each share type needs a photo, so the detail screen opens only once share_img is
                // set locally or by the server.
                if (TextUtils.isEmpty(staff.getShare_img())) {
                    ToastUtils.showErrorToast("请先选择业务员照片");
                    return;
                }
                ActivityUtils.StaffShareDetailActivity(activity, staff, 24);
                break;
            case R.id.shareStaff:
                if (TextUtils.isEmpty(staff.getShare_img())) {
                    ToastUtils.showErrorToast("请先选择业务员照片");
                    return;
                }
                ActivityUtils.StaffShareDetailActivity(activity, staff, 22);
                break;
            case R.id.shareGoodsMonth:
                if (TextUtils.isEmpty(staff.getShare_img())) {
                    ToastUtils.showErrorToast("请先选择业务员照片");
                    return;
                }
                ActivityUtils.StaffShareDetailActivity(activity, staff, 23);
                break;
        }
    }

    private UploadPresenter uploadPresenter;

    @Override
    public void chooseFinish(ArrayList<String> photos) {
        // Reads index 0, so the photo list must not be empty; the crop is square.
        startPhotoZoomSquare(photos.get(0));
    }

    @Override
    protected void cropFinish(String path) {
        super.cropFinish(path);
        // Uploads the cropped file under the "Company" category, and success is handled by the
        // presenter set up in initPageView.
        uploadPresenter.upload(path, "Company");
    }
}
