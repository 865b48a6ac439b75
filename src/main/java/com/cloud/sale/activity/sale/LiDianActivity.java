package com.cloud.sale.activity.sale;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.MainActivity;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.merchant.MerchantApiExecute;
import com.cloud.sale.bean.JinDian;
import com.cloud.sale.event.LiDianEvent;
import com.cloud.sale.presenter.UploadPresenter;
import com.cloud.sale.util.UploadUtil;
import com.cloud.sale.view.UploadImageAdapter;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.AppMgr;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.baselib.util.ViewUtil;
import com.photoselector.ui.BasePhotoPreviewActivity;
import com.photoselector.ui.ChoosePicActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 离店: leaving a shop when the company asks for shop photos (check_photo) or a remark
 * (check_remark). Only the parts asked for are shown and required. The photos are uploaded first,
 * then sent with the remark as one ';'-joined "img" value, the form LiDianZhaoPianActivity reads
 * back. JinDianDaKaActivity reuses this form for the photos taken on entering.
 */
public class LiDianActivity extends ChoosePicActivity {

    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.backup_et)
    EditText backupEt;
    @BindView(R.id.view_back_ll)
    LinearLayout viewBackLl;
    @BindView(R.id.uploadPgotoLl)
    LinearLayout uploadPgotoLl;
    @BindView(R.id.gridview)
    GridView gridview;

    /**
     * Shop photos kept per visit, as LiDianZhaoPianActivity shows them.
     */
    private int maxCount = 3;
    /**
     * Local paths, plus a trailing "" as the add cell while below maxCount.
     */
    ArrayList<String> imgpaths = new ArrayList<>();
    private UploadImageAdapter adapter;
    private ProgressDialog dialog;
    JinDian jinDian;
    boolean needPhoto;
    boolean needRemark;

    @Override
    protected boolean initIntent(Bundle bundle) {
        jinDian = (JinDian) bundle.getSerializable("BEAN");
        if (jinDian == null) return false;
        return super.initIntent(bundle);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("离店");
        needPhoto = CoverUtil.coverInt2Boolean(jinDian.getCheck_photo());
        needRemark = CoverUtil.coverInt2Boolean(jinDian.getCheck_remark());
        initForm();
    }

    protected void initForm() {
        viewBackLl.setVisibility(needRemark ? View.VISIBLE : View.GONE);
        uploadPgotoLl.setVisibility(needPhoto ? View.VISIBLE : View.GONE);

        imgpaths.add("");
        adapter = new UploadImageAdapter(activity, imgpaths);
        adapter.setMaxCount(maxCount);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (DoubleClickUtil.isDoubleClick()) {
                    return;
                }
                if (TextUtils.isEmpty(imgpaths.get(position))) {
                    // Photos are taken on the spot, one at a time.
                    takePic();
                } else {
                    previewAndDeletePicture(imgpaths, position, new BasePhotoPreviewActivity.OnItemDeleteListener() {
                        @Override
                        public void itemDelete(int position) {
                            adapter.remove(position);
                            if (imgpaths.isEmpty() || !TextUtils.isEmpty(imgpaths.get(imgpaths.size() - 1))) {
                                imgpaths.add("");
                                adapter.notifyDataSetChanged();
                            }
                            ViewUtil.getTotalHeightofGridView(gridview, 3);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void chooseFinish(ArrayList<String> imagePaths) {
        // The picker opens only from the add cell, which is dropped before the new paths go in.
        imgpaths.remove(imgpaths.size() - 1);
        for (String path : imagePaths) {
            if (imgpaths.size() < maxCount) {
                imgpaths.add(path);
            }
        }
        if (imgpaths.size() < maxCount) {
            imgpaths.add("");
        }
        adapter.setList(imgpaths);
        ViewUtil.getTotalHeightofGridView(gridview, 3);
    }

    @OnClick(R.id.save)
    public void onViewClicked(View view) {
        if (DoubleClickUtil.isDoubleClick()) {
            return;
        }
        final ArrayList<String> photos = new ArrayList<>();
        for (String path : imgpaths) {
            if (!TextUtils.isEmpty(path)) {
                photos.add(path);
            }
        }
        if (needPhoto && photos.isEmpty()) {
            ToastUtils.showErrorToast("请拍摄店铺照片");
            return;
        }
        if (needRemark && TextUtils.isEmpty(backupEt.getText())) {
            ToastUtils.showErrorToast("请填写备注");
            return;
        }
        final Map<String, String> map = new HashMap<>();
        map.put("id", jinDian.getCheck_id());
        if (needRemark) {
            map.put("remark", backupEt.getText().toString());
        }
        // Coordinates go only when a location is known.
        if (YunXiaoBaoApplication.currentLoc != null) {
            map.put("latitude", "" + YunXiaoBaoApplication.currentLoc.latitude);
            map.put("longitude", "" + YunXiaoBaoApplication.currentLoc.longitude);
        }
        if (photos.isEmpty()) {
            submit(map);
            return;
        }
        save.setEnabled(false);
        dialog = new ProgressDialog(activity);
        dialog.setMessage("正在上传图片..");
        dialog.show();
        new UploadPresenter(new UploadPresenter.UploadAction() {
            @Override
            public void uploadSuccess(ArrayList<UploadUtil.UploadItem> items) {
                super.uploadSuccess(items);
                dialog.dismiss();
                save.setEnabled(true);
                StringBuilder img = new StringBuilder();
                for (UploadUtil.UploadItem item : items) {
                    if (img.length() > 0) {
                        img.append(";");
                    }
                    img.append(item.url);
                }
                map.put("img", img.toString());
                submit(map);
            }

            @Override
            public void uploadFail(ArrayList<UploadUtil.UploadItem> items) {
                super.uploadFail(items);
                dialog.dismiss();
                save.setEnabled(true);
            }
        }).upload(photos, "Merchant");
    }

    /**
     * Leaves the shop, as JinDianActivity does when nothing is asked for: every page but the main
     * one closes.
     */
    protected void submit(Map<String, String> map) {
        MerchantApiExecute.getInstance().outMerchant(new ProgressSubscriber<Object>(activity, save) {
            @Override
            public void onNext(Object o) {
                EventBus.getDefault().post(new LiDianEvent());
                AppMgr.killActivitiesExcept(MainActivity.class);
            }
        }, map);
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_lidian;
    }
}
