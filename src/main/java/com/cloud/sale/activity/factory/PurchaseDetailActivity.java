/*
 * Serves three modes of a manufacturer purchase-money record, chosen by the "INTEGER" value: 0
 * shows an existing record read-only with a delete action, 1 adds a record and 2 records a use of
 * purchase money. In modes 1 and 2 the user enters amount, date, remark and up to five photos.
 * Saving first uploads any photos through UploadPresenter, joins the returned URLs with
 * semicolons, and only then calls addData to submit. A successful delete, add or use posts a
 * DataRefreshEvent and finishes the screen. imgpaths is the list handed to the photo grid adapter
 * in every mode.
 */
package com.cloud.sale.activity.factory;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.factory.FactoryApiExecute;
import com.cloud.sale.bean.Factory;
import com.cloud.sale.bean.Purchase;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.presenter.UploadPresenter;
import com.cloud.sale.util.UploadUtil;
import com.cloud.sale.view.UploadImageAdapter;
import com.cloud.sale.window.WeiXinKfWindow;
import com.belnovo.ShowChooseTimeDailog;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.DiaogHelper;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.baselib.util.ViewUtil;
import com.photoselector.ui.BasePhotoPreviewActivity;
import com.photoselector.ui.ChoosePicActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/*********
 * 采购明细
 */
public class PurchaseDetailActivity extends ChoosePicActivity {


    private Dialog dialogDelete;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.chooseType)
    TextView chooseType;
    @BindView(R.id.chooseType_divider)
    View chooseTypeDivider;
    @BindView(R.id.chooseTime)
    TextView chooseTime;
    @BindView(R.id.backup_et)
    EditText backupEt;
    @BindView(R.id.backupHint)
    TextView backupHint;
    @BindView(R.id.chooseType_ll)
    RelativeLayout chooseTypeLl;

    Purchase purchase;
    Factory factory;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.uploadPgotoLl)
    LinearLayout uploadPgotoLl;
    @BindView(R.id.save)
    TextView save;
    private UploadImageAdapter adapter;
    ArrayList<String> imgpaths = new ArrayList<>();
    /**
     * Photo limit for one record; the picker request, the adapter and the add-slot logic all use
     * it.
     */
    private int maxCount = 5;
    private ProgressDialog dialog;
    private UploadPresenter uploadPresenter;
    private int type;
    /**
     * Set only by the date dialog, so save refuses to submit until a date has been picked. It is
     * sent unchanged as create_time.
     */
    private String startDateSenond;

    @Override
    protected boolean initIntent(Bundle savedInstanceState) {
        purchase = (Purchase) savedInstanceState.getSerializable("BEAN");
        factory = (Factory)savedInstanceState.getSerializable("BEAN1");
        // A missing value gives 0, the read-only view of an existing record.
        type = savedInstanceState.getInt("INTEGER", 0);
        return super.initIntent(savedInstanceState);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("费用明细");
        if (type == 0) {
            save.setVisibility(View.GONE);
            money.setEnabled(false);
            money.setText(purchase.getMoney());
            backupEt.setEnabled(false);
            backupEt.setText(purchase.getRemark());
            chooseType.setText(purchase.getTypeStr());
            chooseTime.setEnabled(false);
            chooseTime.setClickable(false);
            chooseTime.setText(DateUtil.formatDateByFormat(purchase.getCreate_time(), DateUtil.sdf_yyyyMMdd));
            if (purchase.getImg() != null) {
                // Stored image URLs are one semicolon-separated string, the same form
                // uploadSuccess builds, so "u1;u2" shows two photos.
                for (String ss : purchase.getImg().split(";")) {
                    imgpaths.add(ss);
                }
            }
            backupHint.setVisibility(View.GONE);
            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Double taps are dropped so that one tap does not open two windows.
                    if (DoubleClickUtil.isDoubleClick()) return;
                    String path = imgpaths.get(position);
                    WeiXinKfWindow.show(activity, path);
                }
            });

            addRightButton(ViewUtil.makeRightButton(activity, "删除", R.mipmap.ic_delete_bai, R.color.white,
                    R.drawable.tv_red_corner20, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Deletion runs only after the user confirms, and it sends only the
                            // record id.
                            dialogDelete = DiaogHelper.showConfirmDialog(activity, "温馨提示", "删除数据后无法恢复，请确认是否删除？", "确定", "取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("id", purchase.getId());
                                    FactoryApiExecute.getInstance().delPurchaseMoney(new NoProgressSubscriber<Void>(v) {
                                        @Override
                                        public void onNext(Void data) {
                                            EventBus.getDefault().post(new DataRefreshEvent());
                                            toastAndFinifh("删除成功");
                                        }
                                    }, map);
                                }
                            }, null);
                        }
                    }));
        } else {
            chooseTypeDivider.setVisibility(View.GONE);
            chooseTypeLl.setVisibility(View.GONE);
            // An empty string is the "add photo" slot at the end of the grid. Real entries are
            // paths, so an empty entry marks the slot.
            imgpaths.add("");
            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (DoubleClickUtil.isDoubleClick()) return;
                    if (TextUtils.isEmpty(imgpaths.get(position))) {
                        // Asks the picker for only the remaining room. With two photos plus the
                        // slot the list size is 3, so 5 - 3 + 1 = 3 more may be chosen.
                        setMaxCount(maxCount - imgpaths.size() + 1);
                        showUploadPhotoDialog();
                    } else {
                        previewAndDeletePicture(imgpaths, position, new BasePhotoPreviewActivity.OnItemDeleteListener() {
                            @Override
                            public void itemDelete(int position) {
                                adapter.remove(position);
                                // The add slot is appended again only while the list is below
                                // maxCount and its last entry is a real path. For example, five
                                // photos with no slot drop to four after a delete, and the slot
                                // returns.
                                if (imgpaths.size() < maxCount && !TextUtils.isEmpty(imgpaths.get(imgpaths.size() - 1))) {
                                    imgpaths.add("");
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });

                    }
                }
            });
            uploadPresenter = new UploadPresenter(new UploadPresenter.UploadAction() {
                @Override
                public void uploadSuccess(ArrayList<UploadUtil.UploadItem> urls) {
                    super.uploadSuccess(urls);
                    save.setEnabled(true);
                    dialog.dismiss();
                    // Uploaded URLs are joined with semicolons and the last one is cut off, so [a,
                    // b] becomes "a;b". The record is then submitted with that string.
                    StringBuilder url = new StringBuilder();
                    for (UploadUtil.UploadItem s : urls) {
                        url.append(s.url).append(";");
                    }
                    addData(url.substring(0, url.length() - 1));
                }

                @Override
                public void uploadFail(ArrayList<UploadUtil.UploadItem> filePaths) {
                    super.uploadFail(filePaths);
                    // On failure the form is only enabled again; nothing is submitted, and the
                    // chosen photos stay for another try.
                    save.setEnabled(true);
                    dialog.dismiss();
                }
            });
        }

        // The third argument is true only in read-only mode, and delete marks are shown only while
        // editing.
        adapter = new UploadImageAdapter(activity, imgpaths, type == 0);
        adapter.setShowDelete(type != 0);
        adapter.setMaxCount(maxCount);
        gridview.setAdapter(adapter);
        // Recomputes the grid's height from its items once the adapter is set.
        ViewUtil.getTotalHeightofGridView(gridview, 3);
    }

    @OnClick({R.id.chooseTime,R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chooseTime:
                ShowChooseTimeDailog.DateWightDialog(activity, new ShowChooseTimeDailog.DialogResultStr() {
                    @Override
                    public void result(String resultText) {
                        startDateSenond = resultText;
                        // The raw dialog string is kept for submission; only the label is
                        // reformatted to year-month-day.
                        chooseTime.setText(DateUtil.formatDateByFormat(resultText, DateUtil.sdf_yyyyMMdd));
                    }
                });
                break;
            case R.id.save:
                // Checks run in order: money, date, then remark length (at most 150 characters).
                // The first failure shows a toast and stops the save.
                if (TextUtils.isEmpty(money.getText().toString())) {
                    ToastUtils.showErrorToast("金额不能为空");
                    return;
                }
                if (TextUtils.isEmpty(startDateSenond)) {
                    ToastUtils.showErrorToast("请选择时间");
                    return;
                }
                if (backupEt.getText().length() > 150) {
                    ToastUtils.showErrorToast("备注过长");
                    return;
                }
                // The empty add slot is filtered out, so only real photo paths are uploaded.
                ArrayList<String> paths = new ArrayList<>();
                for (String s : imgpaths) {
                    if (!TextUtils.isEmpty(s)) {
                        paths.add(s);
                    }
                }
                // With no photos the record is submitted at once without an img field; otherwise
                // submission waits for the upload callback.
                if (CollectionsUtil.isEmpty(paths)) {
                    addData(null);
                } else {
                    // Save is disabled during the upload so a second tap cannot start another
                    // upload; both upload callbacks enable it again.
                    save.setEnabled(false);
                    dialog = new ProgressDialog(activity);
                    dialog.setMessage("正在上传图片..");
                    dialog.show();
                    uploadPresenter.upload(paths,"Merchant");
                }
                break;
        }
    }

    private void addData(String url) {
        HashMap<String, String> map = new HashMap<>();
        map.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
        map.put("factory", factory.getValue().toString());
        map.put("money", money.getText().toString());
        map.put("create_time", startDateSenond);
        // Remark and img are sent only when they have a value.
        if (backupEt.getText().length() > 0) {
            map.put("remark", backupEt.getText().toString());
        }
        if (url != null) {
            map.put("img", url);
        }

        // Type 2 records a use and type 1 an addition. Type 0 submits nothing, and its save button
        // is hidden.
        if (type == 2) {
            FactoryApiExecute.getInstance().usePurchaseMoney(new ProgressSubscriber(activity, save) {
                @Override
                public void onNext(Object o) {
                    toastAndFinifh("使用成功");
                    EventBus.getDefault().post(new DataRefreshEvent());
                }
            }, map);
        } else if (type == 1) {
            FactoryApiExecute.getInstance().addPurchaseMoney(new ProgressSubscriber(activity, save) {
                @Override
                public void onNext(Object o) {
                    toastAndFinifh("添加成功");
                    EventBus.getDefault().post(new DataRefreshEvent());
                }
            }, map);
        }
    }

    @Override
    public void chooseFinish(ArrayList<String> images) {
        // Drops the trailing add slot, appends the chosen images, then adds the slot back only
        // while below the limit. Two photos plus three picks fill all five, so no slot returns.
        imgpaths.remove(imgpaths.size() - 1);
        if (imgpaths.size() > maxCount) return;
        imgpaths.addAll(images);
        if (imgpaths.size() < maxCount) {
            imgpaths.add("");
        }
        adapter.setList(imgpaths);
        ViewUtil.getTotalHeightofGridView(gridview, 3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_purchase_detail;
    }
}
