/*
 * Lets the user edit how a commodity is shared, then builds a poster image from it. The commodity
 * arrives in the launching intent; the page loads its share data, splits off the main image (type
 * 1) from up to three detail images, and pads the detail list to three slots. Tapping an image
 * slot records which slot is active in currentMode and opens the photo picker. The picked file is
 * uploaded, and the upload callback writes the new URL into that slot. Saving posts the text and
 * every image as JSON. Sharing first saves, then draws a 750x1334 poster with the name,
 * description, main image and a QR code, and shows it in a share window.
 */
package com.cloud.sale.activity.set;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.commodity.CommodityApiExecute;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.CommodityShareInfo;
import com.cloud.sale.presenter.UploadPresenter;
import com.cloud.sale.util.QRCodeUtil;
import com.cloud.sale.util.UploadUtil;
import com.cloud.sale.window.ShareWindow;
import com.google.gson.Gson;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.BitmapUtil;
import com.belnovo.baselib.util.ToastUtils;
import com.photoselector.ui.ChoosePicActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 商品分享信息
 */
public class CommodityShareInfoActivity extends ChoosePicActivity {

    /**
     * Main-image slot; tapping it selects currentMode 1.
     */
    @BindView(R.id.image)
    ImageView image;
    /**
     * Detail-image slots in order des1, des2, des3, so index i here matches index i of the padded
     * detail list.
     */
    @BindViews({R.id.des1, R.id.des2, R.id.des3})
    public List<ImageView> dess;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.formview_save)
    TextView formviewSave;
    @BindView(R.id.formview_share)
    TextView formviewShare;

    /**
     * Created in initPageView; its callbacks read currentMode to decide which slot receives an
     * upload.
     */
    private UploadPresenter uploadPresenter;

    /**
     * Created fresh for each chosen photo in chooseFinish and dismissed by either upload callback.
     */
    private ProgressDialog dialog;

    Commodity commodity;
    /**
     * Null until the first load returns; save() does nothing while it is null. After loading,
     * hostImg holds the main image and getImg() holds only the detail images.
     */
    CommodityShareInfo commodityShareInfo;

    @Override
    protected boolean initIntent(Bundle savedInstanceState) {
        // The commodity's getValue() is used as its id in every request and in the QR code.
        commodity = (Commodity) getIntent().getSerializableExtra("BEAN");
        return super.initIntent(savedInstanceState);
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_commodity_shareinfo;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("商品分享信息编辑");
        // initPageView also runs again after each successful save, so this fetch reloads the
        // server's copy and replaces commodityShareInfo.
        Map<String, String> params = new HashMap<>();
        params.put("id", commodity.getValue().toString());
        CommodityApiExecute.getInstance().getShareContent(new NoProgressSubscriber<CommodityShareInfo>() {
            @Override
            public void onNext(CommodityShareInfo o) {
                commodityShareInfo = o;
                editText.setText(o.getAbstractStr());
                // Removes only the first type-1 entry from the list and stops, so the list that
                // remains holds the detail images only.
                Iterator<CommodityShareInfo.Img> it = o.getImg().iterator();
                //把主图提出来
                while (it.hasNext()) {
                    CommodityShareInfo.Img img = it.next();
                    if (img.getType() == 1) {
                        //主图
                        commodityShareInfo.hostImg = img;
                        it.remove();
                        break;
                    }
                }
                //加载主图
                if (commodityShareInfo.hostImg != null) {
                    BitmapUtil.loadBitmap(activity, commodityShareInfo.hostImg.getImg(), image, R.drawable.ic_upload_add, true);
                }

                // Pads the detail list to exactly three slots. For example, one detail image gives
                // dis = 2, so two empty type-2 entries with no URL or id are added. With more than
                // three images dis is negative, no entry is added, and the load loop below stops
                // at three.
                int dis = 3 - o.getImg().size();
                //补充假数据
                for (int k = 0; k < dis; k++) {
                    CommodityShareInfo.Img placeholder = new CommodityShareInfo.Img();
                    placeholder.setType(2);
                    o.getImg().add(placeholder);
                }
                //加载详情图
                for (int i = 0; i < o.getImg().size() && i < 3; i++) {
                    BitmapUtil.loadBitmap(activity, o.getImg().get(i).getImg(), dess.get(i),R.drawable.ic_upload_add, true);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // The buttons are turned back on when loading ends, whether it succeeds or fails.
                setButtonsClickable(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setButtonsClickable(true);
            }
        }, params);

        uploadPresenter = new UploadPresenter(new UploadPresenter.UploadAction() {
            @Override
            public void uploadSuccess(UploadUtil.UploadItem uploadItem) {
                super.uploadSuccess(uploadItem);
                dialog.dismiss();
                // currentMode was set by the slot the user tapped before choosing a photo.
                if (currentMode == 1) {
                    //设置主图
                    CommodityShareInfo.Img img = new CommodityShareInfo.Img();
                    img.setType(1);
                    img.setImg(uploadItem.url);
                    if (commodityShareInfo.hostImg != null) {
                        // Keeps the replaced main image's id, so the new URL is saved onto the
                        // same record.
                        img.setId(commodityShareInfo.hostImg.getId());
                    }
                    commodityShareInfo.hostImg = img;
                    BitmapUtil.loadBitmap(activity, commodityShareInfo.hostImg.getImg(), image, true);
                } else {
                    //设置详情图
                    CommodityShareInfo.Img img = new CommodityShareInfo.Img();
                    img.setType(2);
                    img.setImg(uploadItem.url);
                    // Maps des1/des2/des3 (modes 2-4) to list indexes 0-2; for example, mode 3
                    // replaces index 1. This depends on the list having been padded to three
                    // entries. A padded placeholder passes on a null id.
                    img.setId(commodityShareInfo.getImg().get(currentMode - 2).getId());
                    commodityShareInfo.getImg().remove(currentMode - 2);
                    commodityShareInfo.getImg().add(currentMode - 2, img);
                    BitmapUtil.loadBitmap(activity, commodityShareInfo.getImg().get(currentMode - 2).getImg(),
                            dess.get(currentMode - 2), true);
                }
            }

            @Override
            public void uploadFail(UploadUtil.UploadItem uploadItem) {
                super.uploadFail(uploadItem);
                dialog.dismiss();
            }
        });
    }

    @OnClick({R.id.image, R.id.formview_share, R.id.formview_save, R.id.des1, R.id.des2,
            R.id.des3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image:
                //主图
                setMaxCount(1);
                // Each slot limits the picker to one photo, because chooseFinish only uploads the
                // first path.
                currentMode = 1;
                showUploadPhotoDialog();
                break;
            case R.id.formview_share:
                //生成分享图片
                save(new Runnable() {
                    @Override
                    public void run() {
                        if (commodityShareInfo.hostImg == null) {
                            ToastUtils.showErrorToast("请上传商品主图");
                        } else if (commodityShareInfo.getAbstractStr() == null || commodityShareInfo.getAbstractStr().isEmpty()) {
                            ToastUtils.showErrorToast("请编辑商品描述");
                        } else {
                            createShareImg();
                        }
                    }
                });
                break;
            case R.id.formview_save:
                //保存
                save(null);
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
        }
    }

    // 1 为主图，2~4 为详情图
    private int currentMode = 0;

    /**
     * 创建最终海报
     */
    private void createShareImg() {
        // Starts a one-item stream so the main image can be fetched by URL before any drawing;
        // drawing happens in onNext only after the bitmap arrives.
        Observable.just(1).subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<Integer, Observable<Bitmap>>() {
                    @Override
                    public Observable<Bitmap> call(Integer integer) {
                        return BitmapUtil.getBitmapByUrl(activity, commodityShareInfo.hostImg.getImg());
                    }
                }).subscribe(new Subscriber<Bitmap>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showErrorToast(e.toString());
            }

            @Override
            public void onNext(Bitmap hostImg) {
                TextPaint textPaint = new TextPaint();
                // Every block below translates the canvas, draws at a local origin, then
                // translates back, so each block's coordinates are absolute positions on this
                // 750x1334 poster.
                Bitmap classifyViewBgimg = Bitmap.createBitmap(750, 1334, Bitmap.Config.ARGB_8888);//产生一个750x1334的画布
                Canvas canvas = new Canvas(classifyViewBgimg);
                canvas.drawColor(Color.WHITE);
                //title
                textPaint.setAntiAlias(true);
                textPaint.setTextSize(28);
                textPaint.setColor(Color.parseColor("#A27A69"));
                // drawText's y is the text baseline, so this title sits with its baseline at 72.
                canvas.drawText(commodityShareInfo.getCompany_name() + "  " + "订单系统", 44, 72, textPaint);//绘制上去字，开始未知x,y采用那只笔绘制

                Paint rectaint = new Paint();
                rectaint.setColor(Color.parseColor("#DB5621"));
                canvas.drawRect(47, 104, 65, 107, rectaint);
                //商品名称
                canvas.translate(43, 129);//从43,129 开始画
                textPaint.setTextSize(36);
                textPaint.setColor(Color.parseColor("#333333"));
                // Wraps the name at 674px starting from x 43, with line spacing 1.1. The
                // description below starts at a fixed y of 242 no matter how many lines the name
                // takes.
                StaticLayout myStaticLayout = new StaticLayout(commodityShareInfo.getName(), textPaint, 674, Layout.Alignment.ALIGN_NORMAL, 1.1f, 0.0f, false);
                myStaticLayout.draw(canvas);
                canvas.translate(-43, -129);
                //商品描述
                canvas.translate(43, 242);//从43,242 开始画
                textPaint.setTextSize(26);
                textPaint.setColor(Color.parseColor("#999999"));
                StaticLayout myStaticLayout1 = new StaticLayout(commodityShareInfo.getAbstractStr(), textPaint, 674, Layout.Alignment.ALIGN_NORMAL, 1.1f, 0.0f, false);
                myStaticLayout1.draw(canvas);
                canvas.translate(-43, -242);
                canvas.translate(0,365);
                // Passing a null source rect stretches the whole returned bitmap into dst. This
                // fills a full-width band from y 365 to 1025.
                Bitmap recommendedBitmap = BitmapUtil.getRecommendedBitmap(hostImg, 750, 660);
                Rect dst= new Rect(0,0,750,660);
                canvas.drawBitmap(recommendedBitmap, null, dst, null);
                canvas.translate(0,-365);

                canvas.translate(41,1061);//从41,1061 开始画
                textPaint.setTextSize(28);
                textPaint.setColor(Color.parseColor("#333333"));
                // Baselines fall at 1061+27=1088, 1148 and 1198, in the left column under the
                // image.
                canvas.drawText("【查看步骤】", 0, 27, textPaint);
                textPaint.setColor(Color.parseColor("#666666"));
                canvas.drawText(" 1.长按识别二维码 ", 0, 87, textPaint);
                canvas.drawText(" 2.打开货郎日记小程序下单 ", 0, 137, textPaint);
                canvas.translate(-41, -1061);

                canvas.translate(42, 1231);//从42,1231 开始画
                Bitmap bitmaplogo = BitmapFactory.decodeResource(getResources(), R.mipmap.tupian_denglulog, null);
                Rect dst1= new Rect(0,0,128,48);
                // Scales the app logo into a 128x48 box at (42,1231), near the bottom-left corner.
                canvas.drawBitmap(bitmaplogo, null,dst1, null);
                canvas.translate(-42, -1231);
                canvas.translate(488, 1058);//从488,1058 开始画
                // The QR code encodes the commodity id and the logged-in user's company as query
                // parameters, at 190px. It is drawn at x 488-678, y 1058-1248.
                Bitmap qrbitmap = QRCodeUtil.createQRCode("https://www.sale-app.example/wechat/commodity?commodity=" + commodity.getValue().toString() + "&company=" + YunXiaoBaoApplication.getUser().getCompany(), 190);
                Rect dst2= new Rect(0,0,190,190);
                canvas.drawBitmap(qrbitmap, null,dst2, null);
                // This step is not undone. From (488,1058) it moves the origin to (478,1278), so
                // the caption's baseline sits 30px below the QR code.
                canvas.translate(-10, 220);
                textPaint.setTextSize(24);
                canvas.drawText("长按识别二维码下单", 0, 0, textPaint);

                ShareWindow shareWindow = new ShareWindow(activity,classifyViewBgimg);
                shareWindow.getWindow().showAtLocation(activity.getRootView(activity), Gravity.BOTTOM, 0, 0);
            }
        });


    }

    /**
     * @param listener 保存成功后执行
     */
    private void save(final Runnable listener) {
        // Before the share data has loaded, tapping either button does nothing.
        if (commodityShareInfo == null) {
            return;
        }
        // Both buttons stay disabled until the request fails or the reload started in onNext
        // finishes, which blocks duplicate submissions.
        setButtonsClickable(false);
        Map<String, String> map = new HashMap<>();
        map.put("id", commodity.getValue().toString());
        map.put("abstract", editText.getText().toString());
        ArrayList<CommodityShareInfo.Img> imgs = new ArrayList<>();
        if(commodityShareInfo.hostImg!=null)
        imgs.add(commodityShareInfo.hostImg);
        imgs.addAll(commodityShareInfo.getImg());
        map.put("imgs", new Gson().toJson(imgs));
        CommodityApiExecute.getInstance().updateShareInfo(new NoProgressSubscriber<Void>() {
            @Override
            public void onNext(Void o) {
                commodityShareInfo.setAbstractStr(editText.getText().toString());
                ToastUtils.showSuccessToast("保存成功");
                // Reloads the page from the server before the listener runs. The listener runs
                // right away and checks the object updated just above, not the reloaded one.
                initPageView();
                if (listener != null) {
                    listener.run();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setButtonsClickable(true);
            }
        }, map);
    }

    /** Turns the share and save buttons on or off together. */
    private void setButtonsClickable(boolean clickable) {
        formviewShare.setClickable(clickable);
        formviewShare.setFocusable(clickable);
        formviewSave.setClickable(clickable);
        formviewSave.setFocusable(clickable);
    }

    @Override
    public void chooseFinish(ArrayList<String> photoes) {
        // Shows a progress dialog that both upload callbacks dismiss. Only the first chosen path
        // is uploaded.
        dialog = new ProgressDialog(activity);
        dialog.setMessage("正在上传图片..");
        dialog.show();
        uploadPresenter.upload(photoes.get(0),"Commodity");
    }

}
