/*
 * Edits one commodity's listing: a main image, three detail images, a description, a sort value,
 * an on-sale flag, a price display mode and two prices. initPageView moves the first type-1 image
 * out of the bean's image list into hostImg and pads the list with empty type-2 entries up to
 * three. Tapping an image slot records which slot it is in currentMode and opens the picker.
 * chooseFinish uploads the picked file, and the upload callback puts the new URL into that slot.
 * save sends every field, plus a JSON list of hostImg followed by the detail entries, in one
 * update call.
 */
package com.cloud.sale.activity.set;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.R;
import com.cloud.sale.api.commodity.CommodityApiExecute;
import com.cloud.sale.bean.CommodityShareInfo;
import com.cloud.sale.bean.WCCommodity;
import com.cloud.sale.presenter.UploadPresenter;
import com.cloud.sale.util.UploadUtil;
import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.BitmapUtil;
import com.photoselector.ui.ChoosePicActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implements the checked-change listener so the four price toggles can act as one either-or group.
 */
public class WCCommodityEditActivity extends ChoosePicActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.sort_et)
    EditText sortEt;
    @BindView(R.id.big_price_et)
    EditText big_price_et;
    @BindView(R.id.small_price_et)
    EditText small_price_et;
    @BindView(R.id.des1)
    ImageView des1;
    @BindView(R.id.des2)
    ImageView des2;
    @BindView(R.id.des3)
    ImageView des3;
    @BindView(R.id.sell_toggle)
    SwitchButton sell_toggle;
    @BindView(R.id.price_sort1_toggle)
    SwitchButton price_sort1_toggle;
    @BindView(R.id.price_sort2_toggle)
    SwitchButton price_sort2_toggle;
    @BindView(R.id.price_sort3_toggle)
    SwitchButton price_sort3_toggle;
    @BindView(R.id.price_sort4_toggle)
    SwitchButton price_sort4_toggle;
    @BindView(R.id.save)
    TextView save;

    /**
     * Bean from the "BEAN" extra; this screen changes it in place by setting hostImg and replacing
     * or padding entries of its image list.
     */
    WCCommodity commodity;
    //当前选择的图片
    private int currentMode;// 1:主图 2-4： 详情图1-3
    /**
     * Detail views in slot order, so index i of the image list is shown in dess.get(i).
     */
    private ArrayList<ImageView> dess;

    @Override
    protected boolean initIntent(Bundle bundle) {
        // Returns false when no bean was passed under "BEAN".
        commodity = (WCCommodity) bundle.getSerializable("BEAN");
        return commodity == null ? false : true;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("小程序商品编辑");

        // Only the first type-1 image is taken. Removing it through the iterator avoids a
        // ConcurrentModificationException and leaves only the other images in the list. Example:
        // types [2,1,2] give hostImg = the middle one and a list of [2,2].
        Iterator<CommodityShareInfo.Img> iterator = commodity.getImg().iterator();
        while (iterator.hasNext()) {
            CommodityShareInfo.Img img = iterator.next();
            if (img.getType() == 1) {
                commodity.hostImg = img;
                iterator.remove();
                break;
            }
        }
        // With no main image, the view keeps its layout placeholder.
        if (commodity.hostImg != null)
            BitmapUtil.loadBitmap(activity, commodity.hostImg.getImg(), image, R.drawable.ic_upload_add, true);
        //处理详情图不足三张的情况
        int missing = 3 - commodity.getImg().size();
        // Padding gives each detail slot an entry, so the callback's get(currentMode - 2) has
        // something to read. Example: one detail image gives missing = 2, and the list grows to
        // three. With four or more entries missing is zero or negative, and nothing is added.
        for (int i = 0; i < missing; i++) {
            CommodityShareInfo.Img img = new CommodityShareInfo.Img();
            img.setType(2);
            commodity.getImg().add(img);
        }

        dess = new ArrayList<>();
        dess.add(des1);
        dess.add(des2);
        dess.add(des3);

        // Only the first three entries get a view, but extra entries stay in the list and are
        // still sent by save.
        for (int i = 0; i < commodity.getImg().size(); i++) {
            if (i >= 3) {
                break;
            }
            BitmapUtil.loadBitmap(activity, commodity.getImg().get(i).getImg(), dess.get(i), R.drawable.ic_upload_add, true);
        }

        editText.setText(commodity.getDesc());
        // Appending "" turns the numeric sort value into text for the field.
        sortEt.setText(commodity.getWc_sort() + "");
        sell_toggle.setChecked(commodity.getIs_sell() == 1);
        price_sort1_toggle.setChecked(commodity.getWc_show_price() == 1);
        price_sort2_toggle.setChecked(commodity.getWc_show_price() == 2);
        price_sort3_toggle.setChecked(commodity.getWc_show_price() == 3);
        price_sort4_toggle.setChecked(commodity.getWc_show_price() == 4);
        // Listeners are attached after the initial setChecked calls, so restoring the saved mode
        // does not run onCheckedChanged.
        price_sort1_toggle.setOnCheckedChangeListener(this);
        price_sort2_toggle.setOnCheckedChangeListener(this);
        price_sort3_toggle.setOnCheckedChangeListener(this);
        price_sort4_toggle.setOnCheckedChangeListener(this);

        big_price_et.setText(commodity.getWc_big_price());
        small_price_et.setText(commodity.getWc_little_price());


        // Both callbacks dismiss the dialog that chooseFinish created, so an upload has to be
        // started through chooseFinish.
        uploadPresenter =
                new UploadPresenter(new UploadPresenter.UploadAction() {
                    @Override
                    public void uploadSuccess(UploadUtil.UploadItem uploadItem) {
                        super.uploadSuccess(uploadItem);
                        dialog.dismiss();
                        if (currentMode == 1) {
                            //处理主图
                            CommodityShareInfo.Img img = new CommodityShareInfo.Img();
                            img.setType(1);
                            img.setImg(uploadItem.url);
                            // Carries over the previous main image's id, so the saved entry keeps
                            // that id.
                            if (commodity.hostImg != null) img.setId(commodity.hostImg.getId());
                            commodity.hostImg = img;
                            BitmapUtil.loadBitmap(activity, commodity.hostImg.getImg(), image, true);
                        } else {
                            //处理详情图
                            CommodityShareInfo.Img img = new CommodityShareInfo.Img();
                            img.setType(2);
                            img.setImg(uploadItem.url);
                            // The old id is read before the removal, and remove plus add at the
                            // same index keeps slot order. Example: currentMode 3 replaces index
                            // 1, which is shown in des2.
                            img.setId(commodity.getImg().get(currentMode - 2).getId());
                            commodity.getImg().remove(currentMode - 2);
                            commodity.getImg().add(currentMode - 2, img);
                            BitmapUtil.loadBitmap(activity, commodity.getImg().get(currentMode - 2).getImg(),
                                    dess.get(currentMode - 2),
                                    true);
                        }
                    }

                    @Override
                    public void uploadFail(UploadUtil.UploadItem uploadItem) {
                        super.uploadFail(uploadItem);
                        dialog.dismiss();
                    }
                });
    }

    private ProgressDialog dialog;
    private UploadPresenter uploadPresenter;

    @Override
    public void chooseFinish(ArrayList<String> mSelectPath) {
        // A new dialog is made for each pick; the field lets the upload callbacks dismiss it.
        dialog = new ProgressDialog(activity);
        dialog.setMessage("正在上传图片..");
        dialog.show();
        // Only the first path is uploaded, which matches setMaxCount(1) being called before the
        // picker opens.
        uploadPresenter.upload(mSelectPath.get(0), "Commodity");
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_wc_commodity;
    }

    @OnClick({R.id.image, R.id.des1, R.id.des2, R.id.des3, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image:
                setMaxCount(1);
                currentMode = 1;
                showUploadPhotoDialog();
                break;
            case R.id.des1:
                setMaxCount(1);
                currentMode = 2;
                showUploadPhotoDialog();
                break;
            case R.id.des2:
                setMaxCount(1);
                currentMode = 3;
                showUploadPhotoDialog();
                break;
            case R.id.des3:
                setMaxCount(1);
                currentMode = 4;
                showUploadPhotoDialog();
                break;
            case R.id.save:
                save();
                break;
        }
    }

    private void save() {
        // The button is disabled for the duration of the request to stop repeat saves. Only
        // onError turns it back on.
        save.setClickable(false);
        save.setFocusable(false);

        Map<String, String> map = new HashMap<>();
        map.put("id", commodity.getId().toString());
        map.put("wc_sort", sortEt.getText().toString());
        // A checked toggle sends "1", and an unchecked one sends "2".
        map.put("is_sell", sell_toggle.isChecked() ? "1" : "2");
        map.put("abstract", editText.getText().toString());
        map.put("wc_big_price", big_price_et.getText().toString());
        map.put("wc_little_price", small_price_et.getText().toString());
        // Toggles are tested in order 1 to 4 and the first checked one wins. If none is checked,
        // "1" is sent.
        if (price_sort1_toggle.isChecked()) {
            map.put("wc_show_price", "1");
        } else if (price_sort2_toggle.isChecked()) {
            map.put("wc_show_price", "2");
        } else if (price_sort3_toggle.isChecked()) {
            map.put("wc_show_price", "3");
        } else if (price_sort4_toggle.isChecked()) {
            map.put("wc_show_price", "4");
        } else {
            map.put("wc_show_price", "1");
        }
        //主图
        List<CommodityShareInfo.Img> imgs = new ArrayList<>();
        if (commodity.hostImg != null) {
            imgs.add(commodity.hostImg);
        }
        imgs.addAll(commodity.getImg());
        map.put("imgs", new Gson().toJson(imgs));

        CommodityApiExecute.getInstance().updateWCInfo(new NoProgressSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                toastAndFinifh("保存成功");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                save.setClickable(true);
                save.setFocusable(true);
            }
        }, map);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each toggle ends up checked only if it is the one that changed and it became checked. So
        // turning one on clears the other three, and turning one off leaves all four off.
        price_sort1_toggle.setChecked(isChecked && buttonView == price_sort1_toggle);
        price_sort2_toggle.setChecked(isChecked && buttonView == price_sort2_toggle);
        price_sort3_toggle.setChecked(isChecked && buttonView == price_sort3_toggle);
        price_sort4_toggle.setChecked(isChecked && buttonView == price_sort4_toggle);
    }
}
