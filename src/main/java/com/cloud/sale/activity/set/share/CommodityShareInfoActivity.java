/*
 * Edits a commodity's share content (one main image, three detail images and an abstract), saves
 * it, and publishes it as a paid share with an amount, a red-packet count, a title and content.
 * initPageView loads the share account balance and rule text, then fetches the share content. In
 * that content the type-1 image is split into hostImg and the rest is padded to three type-2 slots
 * shown in des1..des3. Tapping an image slot sets currentMode and opens the picker; chooseFinish
 * uploads the first picked file and uploadSuccess writes the result into the slot that currentMode
 * names. Save and share both send hostImg followed by the detail list as JSON under "imgs".
 */
package com.cloud.sale.activity.set.share;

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
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.api.ApiExecute;
import com.cloud.sale.api.commodity.CommodityApiExecute;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.CommodityShareInfo;
import com.cloud.sale.bean.CommodityShareInfo.Img;
import com.cloud.sale.bean.ShareAccontInfo;
import com.cloud.sale.bean.ShareResult;
import com.cloud.sale.bean.VipPrice;
import com.cloud.sale.event.ShareAccontInfoRefreshEvent;
import com.cloud.sale.presenter.UploadPresenter;
import com.cloud.sale.util.DialogHelper1;
import com.cloud.sale.util.QRCodeUtil;
import com.cloud.sale.util.ShareUtils;
import com.cloud.sale.util.UploadUtil;
import com.cloud.sale.window.ShareWindow;
import com.google.gson.Gson;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.BitmapUtil;
import com.belnovo.baselib.util.RichTextUtil;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.pay.PaySuccessEvent;
import com.photoselector.ui.ChoosePicActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class CommodityShareInfoActivity extends ChoosePicActivity {

    /**
     * 商品
     */
    Commodity commodity;

    /**
     * Null until getShareContent returns; share and save return early while it is null. hostImg
     * holds the main image apart from the getImg() detail list.
     */
    CommodityShareInfo commodityShareInfo;

    @Override
    protected boolean initIntent(Bundle presavedInstanceState) {
        // The commodity comes from the "BEAN" extra and is read later with no null check, so every
        // launch must supply it.
        commodity = (Commodity) getIntent().getSerializableExtra("BEAN");
        return super.initIntent(presavedInstanceState);
    }

    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.des1)
    ImageView des1;

    @BindView(R.id.des2)
    ImageView des2;

    @BindView(R.id.des3)
    ImageView des3;

    /**
     * Index i here matches index i in getImg() and currentMode - 2.
     */
    public List<ImageView> dess;

    @BindView(R.id.editText)
    EditText editText;

    @BindView(R.id.formview_save)
    TextView formviewSave;

    @BindView(R.id.formview_share)
    TextView formviewShare;

    @BindView(R.id.money)
    EditText money;


    @BindView(R.id.money_title)
    EditText moneyTitle;

    @BindView(R.id.money_content)
    EditText moneyContent;

    @BindView(R.id.money_count)
    EditText moneyCount;


    @BindView(R.id.rule)
    TextView rule;

    @BindView(R.id.totalMoney)
    TextView totalMoney;

    @Override
    protected void initPageView() {
        super.initPageView();
        // Rebuilt on every initPageView call, including the call that save makes after a
        // successful save.
        dess = new ArrayList<>();
        dess.add(des1);
        dess.add(des2);
        dess.add(des3);

        // The balance and rule text are filled on success; a failure leaves them as they were.
        YunXiaoBaoApplication.getShareAccontInfo(new ActionCallBack<ShareAccontInfo>() {
            @Override
            public void success(ShareAccontInfo value) {
                totalMoney.setText(value.getMoney());
                RichTextUtil.setText(value.getShare_commodity(), rule);
            }

            @Override
            public void fail() {

            }
        }, false);

        setTitle("商品分享信息编辑");
        Map<String, String> params = new HashMap<>();
        params.put("id", commodity.getValue().toString());
        CommodityApiExecute.getInstance().getShareContent(new NoProgressSubscriber<CommodityShareInfo>() {
            @Override
            public void onNext(CommodityShareInfo data) {
                commodityShareInfo = data;
                editText.setText(data.getAbstractStr());
                // The first type-1 image is moved out of the list into hostImg. iterator.remove
                // avoids a ConcurrentModificationException, and break stops after that first
                // match, so any later type-1 entries stay in the list.
                for (Iterator<CommodityShareInfo.Img> iterator = data.getImg().iterator(); iterator.hasNext(); ) {
                    Img next = iterator.next();
                    if (next.getType() == 1) {
                        commodityShareInfo.hostImg = next;
                        iterator.remove();
                        break;
                    }
                }

                if (commodityShareInfo.hostImg != null)
                    BitmapUtil.loadBitmap(activity, commodityShareInfo.hostImg.getImg(), image, R.drawable.ic_upload_add, true);
                // Pads the detail list to three slots. For example, a main image plus one detail
                // image leaves size 1 after the removal, so add = 2 and two empty type-2 entries
                // are appended. If there are more than three entries, add is negative, no entries
                // are added, and the next loop shows only the first three.
                int add = 3 - data.getImg().size();
                for (int i = 0; i < add; i++) {
                    CommodityShareInfo.Img img = new CommodityShareInfo.Img();
                    img.setType(2);
                    data.getImg().add(img);
                }
                for (int i = 0; i < data.getImg().size() && i < 3; i++) {
                    BitmapUtil.loadBitmap(activity, data.getImg().get(i).getImg(), dess.get(i), R.drawable.ic_upload_add, true);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Re-enables the buttons that save disables. After a successful save, initPageView
                // runs this fetch again, and this callback turns the buttons back on.
                setButtonsClickable(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setButtonsClickable(true);
            }
        }, params);

        // A new presenter is created on each initPageView. Both callbacks dismiss the progress
        // dialog that chooseFinish opened.
        uploadPresenter = new UploadPresenter(new UploadPresenter.UploadAction() {
            @Override
            public void uploadSuccess(UploadUtil.UploadItem item) {
                super.uploadSuccess(item);
                dialog.dismiss();
                // Mode 1 is the main image. The new image takes over the previous main image's id,
                // if one existed.
                if (currentMode == 1) {
                    Img img = new Img();
                    img.setType(1);
                    img.setImg(item.url);
                    if (commodityShareInfo.hostImg != null)
                        img.setId(commodityShareInfo.hostImg.getId());
                    commodityShareInfo.hostImg = img;
                    BitmapUtil.loadBitmap(activity, commodityShareInfo.hostImg.getImg(), image, true);
                } else {
                    // Modes 2 to 4 map to list indexes 0 to 2. For example, tapping des2 sets
                    // currentMode to 3, so getImg().get(1) is replaced and keeps its id. This
                    // depends on the list having been padded to three entries.
                    Img img = new Img();
                    img.setType(2);
                    img.setImg(item.url);
                    img.setId(commodityShareInfo.getImg().get(currentMode - 2).getId());
                    commodityShareInfo.getImg().remove(currentMode - 2);
                    commodityShareInfo.getImg().add(currentMode - 2, img);
                    BitmapUtil.loadBitmap(activity, commodityShareInfo.getImg().get(currentMode - 2).getImg(), dess.get(currentMode - 2), true);
                }

            }

            @Override
            public void uploadFail(UploadUtil.UploadItem item) {
                super.uploadFail(item);
                dialog.dismiss();
            }
        });
    }

    private UploadPresenter uploadPresenter;

    /**
     * Set by the slot tap before the picker opens and read in uploadSuccess: 1 is the main image,
     * and 2 to 4 are des1 to des3.
     */
    private int currentMode;

    @OnClick({R.id.image, R.id.des1, R.id.des2, R.id.des3, R.id.formview_save, R.id.formview_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.image:
                // Each slot takes a single image, which matches chooseFinish using only
                // urls.get(0).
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
            case R.id.formview_save:
                // Saves with no follow-up action.
                save(null);
                break;
            case R.id.formview_share:
                // The checks run in order: main image, description, amount, count, title, content.
                // The first one that fails shows its toast and stops the share.
                if (commodityShareInfo == null) {
                    return;
                }
                if (commodityShareInfo.hostImg == null) {
                    ToastUtils.showErrorToast("请上传商品主图");
                    return;
                }
                if (TextUtils.isEmpty(editText.getText())) {
                    ToastUtils.showErrorToast("请编辑商品描述");
                    return;
                }
                if (TextUtils.isEmpty(money.getText())) {
                    ToastUtils.showErrorToast("请输入金额");
                    return;
                }
                if (TextUtils.isEmpty(moneyCount.getText())) {
                    ToastUtils.showErrorToast("请输入红包个数");
                    return;
                }
                if (TextUtils.isEmpty(moneyTitle.getText())) {
                    ToastUtils.showErrorToast("请输入分享标题");
                    return;
                }
                if (TextUtils.isEmpty(moneyContent.getText())) {
                    ToastUtils.showErrorToast("请输入分享内容");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                // The share is tied to this commodity's id and to the current user's id as
                // staff_id.
                params.put("share_id", commodity.getValue().toString());
                params.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
                params.put("abstract", editText.getText().toString());
                params.put("money", money.getText().toString());
                params.put("nums", moneyCount.getText().toString());
                params.put("content", moneyContent.getText().toString());
                params.put("name", moneyTitle.getText().toString());
                // The images are serialized in the same order as in save: the main image first,
                // then the three detail slots, including empty padded ones.
                ArrayList<Img> imgs = new ArrayList<>();
                if (commodityShareInfo.hostImg != null)
                    imgs.add(commodityShareInfo.hostImg);
                imgs.addAll(commodityShareInfo.getImg());
                params.put("imgs", new Gson().toJson(imgs));

                CompanyApiExecute.getInstance().shareCommodity(new NoProgressSubscriber<ShareResult>(formviewShare) {
                    @Override
                    public void onNext(ShareResult data) {

                        // On success a share window opens with the entered title and content, a
                        // link built from the returned account id, and the main image URL. A
                        // refresh event is then posted so subscribers reload the share account
                        // info.
                        new ShareWindow(activity, new ShareUtils.ShareBean(moneyTitle.getText().toString(), moneyContent.getText().toString(), "https://web.sales-app.example/WCMerchant/#/guidance-goods-auth?account_id=" + data.getAccount_id() + "&share_id=", BitmapUtil.getUrl(commodityShareInfo.hostImg.getImg(), false))).getWindow().showAtLocation(activity.getRootView(activity), Gravity.BOTTOM, 0, 0);
                        EventBus.getDefault().post(new ShareAccontInfoRefreshEvent());
                    }
                }, params);
                break;
        }
    }

    /**
     * Loads the main image as a bitmap and draws a 750x1334 poster from it: company line, name,
     * abstract, image, steps text, logo and a QR code for the commodity and the user's company.
     * The poster is then shown in a share window.
     */
    private void createShareImg() {

        // just(1) only starts the chain. The flatMap swaps it for the main image bitmap, which
        // requires hostImg to be non-null.
        Observable.just(1).subscribeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<Integer, Observable<Bitmap>>() {
            @Override
            public Observable<Bitmap> call(Integer integer) {
                return BitmapUtil.getBitmapByUrl(activity, commodityShareInfo.hostImg.getImg());
            }
        }).subscribe(new Subscriber<Bitmap>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.showErrorToast(throwable.toString());
            }

            @Override
            public void onNext(Bitmap bitmap) {
                TextPaint paint = new TextPaint(); // 新建画笔
                // Each block below moves the canvas origin, draws, and moves the origin back, so
                // every block's offsets are measured from the top-left corner.
                Bitmap result = Bitmap.createBitmap(750, 1334, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(result);
                canvas.drawColor(Color.WHITE);
                paint.setAntiAlias(true); // 去除锯齿
                paint.setTextSize(28); // 设置字体大小
                paint.setColor(Color.parseColor("#A27A69"));
                canvas.drawText(commodityShareInfo.getCompany_name() + "  订单系统", 44, 72, paint);
                Paint paint1 = new Paint();
                paint1.setColor(Color.parseColor("#DB5621"));
                canvas.drawRect(47, 104, 65, 107, paint1);

                canvas.translate(43,129);
                paint.setTextSize(36);
                paint.setColor(Color.parseColor("#333333"));
                // The name wraps at 674px (750 wide minus the 43px left offset, leaving 33px on
                // the right) with 1.1 line spacing.
                StaticLayout staticLayout = new StaticLayout(commodityShareInfo.getName(), paint, 674, Layout.Alignment.ALIGN_NORMAL, 1.1f, 0.0f, false);
                staticLayout.draw(canvas);
                canvas.translate(-43,-129);

                canvas.translate(43, 242);
                paint.setTextSize(26);
                paint.setColor(Color.parseColor("#999999"));
                staticLayout = new StaticLayout(commodityShareInfo.getAbstractStr(), paint, 674, Layout.Alignment.ALIGN_NORMAL, 1.1f, 0.0f, false);
                staticLayout.draw(canvas);
                canvas.translate(-43, -242);

                canvas.translate(0, 365);
                // The image is drawn at y 365 and scaled to 750x660, so it ends at y 1025, above
                // the steps text that starts at y 1061.
                canvas.drawBitmap(BitmapUtil.getRecommendedBitmap(bitmap, 750, 660), null, new Rect(0, 0, 750, 660), null);
                canvas.translate(0, -365);

                canvas.translate(41, 1061);
                paint.setTextSize(28);
                paint.setColor(Color.parseColor("#333333"));
                canvas.drawText("【查看步骤】", 0, 27, paint);
                paint.setColor(Color.parseColor("#666666"));
                canvas.drawText(" 1.长按识别二维码 ", 0, 87, paint);
                canvas.drawText(" 2.打开货郎日记小程序下单 ", 0, 137, paint);
                canvas.translate(-41, -1061);

                canvas.translate(42, 1231);
                Bitmap denglulog = BitmapFactory.decodeResource(getResources(), R.mipmap.tupian_denglulog, null);
                canvas.drawBitmap(denglulog, null, new Rect(0, 0, 128, 48), null);
                canvas.translate(-42, -1231);

                // The QR code is 190px square at (488, 1058).
                canvas.translate(488, 1058);
                String qrurl = "https://www.sales-app.example/wechat/commodity?commodity=" + commodity.getValue().toString() + "&company=" + YunXiaoBaoApplication.getUser_2().getCompany();
                Bitmap qrBitmap = QRCodeUtil.createQRCode(qrurl, 190);
                canvas.drawBitmap(qrBitmap, null, new Rect(0, 0, 190, 190), null);
                // This move is not undone: it puts the caption at (478, 1278), under the QR code.
                // It is the last drawing step, so no reset is needed.
                canvas.translate(-10, 220);
                paint.setTextSize(24);
                canvas.drawText("长按识别二维码下单", 0, 0, paint);


                new ShareWindow(activity, result).getWindow().showAtLocation(activity.getRootView(activity), Gravity.BOTTOM, 0, 0);

            }
        });


    }

    private ProgressDialog dialog;


    /**
     * Returns early if the content has not loaded yet. Both buttons are disabled for the request.
     * On error they are re-enabled here; on success initPageView reloads the page and its fetch
     * re-enables them. The runnable runs only after a successful save.
     */
    private void save(final Runnable runnable) {
        if (commodityShareInfo == null) {
            return;
        }
        setButtonsClickable(false);

        Map<String, String> params = new HashMap<>();
        params.put("id", commodity.getValue().toString());
        params.put("abstract", editText.getText().toString());
        ArrayList<Img> imgs = new ArrayList<>();
        if (commodityShareInfo.hostImg != null)
            imgs.add(commodityShareInfo.hostImg);
        imgs.addAll(commodityShareInfo.getImg());
        params.put("imgs", new Gson().toJson(imgs));

        CommodityApiExecute.getInstance().updateShareInfo(new NoProgressSubscriber<Void>() {
            @Override
            public void onNext(Void data) {
                // Keeps the in-memory abstract in step with what was just saved.
                commodityShareInfo.setAbstractStr(editText.getText().toString());

                ToastUtils.showSuccessToast("保存成功");
                initPageView();
                if (runnable != null)
                    runnable.run();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setButtonsClickable(true);
            }
        }, params);
    }

    /** Turns the share and save buttons on or off together. */
    private void setButtonsClickable(boolean clickable) {
        formviewShare.setClickable(clickable);
        formviewShare.setFocusable(clickable);
        formviewSave.setClickable(clickable);
        formviewSave.setFocusable(clickable);
    }

    @Override
    public void chooseFinish(ArrayList<String> urls) {
        // The dialog stays open until uploadSuccess or uploadFail dismisses it.
        dialog = new ProgressDialog(activity);
        dialog.setMessage("正在上传图片..");
        dialog.show();
        // Only the first picked path is uploaded, under the "Commodity" category.
        uploadPresenter.upload(urls.get(0), "Commodity");
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_commodity_shareinfo;
    }

    @OnClick(R.id.imageView)
    public void onClick() {
        // The price list is requested with no parameters, and its info entries are shown in a
        // dialog.
        Map<String,String> map = new HashMap<>();
        ApiExecute.getInstance().getSharePrice(new NoProgressSubscriber<PageList<VipPrice>>() {
            @Override
            public void onNext(PageList<VipPrice> data) {
                DialogHelper1.showSharePriceDialog(data.getInfo());
            }
        },map);


    }

    /**
     * After a payment succeeds, the balance text is reloaded, this time passing true, and a
     * recharge-success toast is shown.
     */
    @Subscribe
    public void onEvent(PaySuccessEvent event) {

        YunXiaoBaoApplication.getShareAccontInfo(new ActionCallBack<ShareAccontInfo>() {
            @Override
            public void success(ShareAccontInfo value) {
                totalMoney.setText(value.getMoney());
            }

            @Override
            public void fail() {

            }
        }, true);
        ToastUtils.showSuccessToast("充值成功");

    }
}
