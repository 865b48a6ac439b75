/*
 * Lets the user set a sales reward for one staff member and share it as a poster image. The form
 * rows are added only once the shared account info has loaded. save checks the entered values,
 * keeps the request map and draws a preview poster with no account id, which opens a ShareWindow
 * with this activity as its callback. When callback runs, the kept map is sent through shareStaff,
 * and the poster is redrawn with the returned account id, which adds a QR code, then sent to the
 * chosen target. A PaySuccessEvent reloads the available amount shown in the form.
 */
package com.cloud.sale.activity.set.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cloud.sale.BaseFormViewActivity;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.api.ApiExecute;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.ShareAccontInfo;
import com.cloud.sale.bean.ShareResult;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.bean.VipPrice;
import com.cloud.sale.event.ShareAccontInfoRefreshEvent;
import com.cloud.sale.presenter.GlobalDataPresenter;
import com.cloud.sale.util.DialogHelper1;
import com.cloud.sale.util.QRCodeUtil;
import com.cloud.sale.util.ShareUtils;
import com.cloud.sale.util.YXBCallBack;
import com.cloud.sale.window.ShareWindow;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.AppMgr;
import com.belnovo.baselib.util.BitmapUtil;
import com.belnovo.baselib.util.KeyBoardUtil;
import com.belnovo.baselib.util.RichTextUtil;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.customview.formview.FormView;
import com.belnovo.customview.formview.FormViewController;
import com.belnovo.pay.PaySuccessEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 分享给员工的详细
 */
public class StaffShareDetailActivity extends BaseFormViewActivity implements YXBCallBack {
    /**
     * Staff member being rewarded, read from the BEAN extra; its name, value and share image feed
     * the form, the request and the poster.
     */
    Staff staff;
    /**
     * Poster kind from the INTEGER extra; 22, 23 and 24 each pick their own time field, label,
     * background and layout, and any other value gets no time field at all.
     */
    int shareType;
    @BindView(R.id.rule)
    TextView rule;
    @BindView(R.id.chongzhi)
    ImageView chongzhi;

    @Override
    protected boolean initIntent(Bundle bundle) {
        staff = (Staff) bundle.getSerializable("BEAN");
        shareType = bundle.getInt("INTEGER");
        return super.initIntent(bundle);
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_share_staff_detail;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("分享");
    }

    /**
     * Read-only available amount row, kept so onEvent can update its text after a top-up; it is
     * assigned only after account info has loaded.
     */
    private FormView keyongjine;

    /**
     * 继承类重写该方法，用来添加FormView
     *
     */
    @Override
    protected void inflateFormView() {
        // Every row is added inside the success callback, so on fail the form stays empty; the
        // rule text comes from the same account info.
        YunXiaoBaoApplication.getShareAccontInfo(new ActionCallBack<ShareAccontInfo>() {
            @Override
            public void success(ShareAccontInfo shareAccontInfo) {
                RichTextUtil.setText(shareAccontInfo.getShare_staff(),rule);
                formViewContent.addView(new FormView.FormViewBuilder(activity)
                        .title("业务员").isVertical(true).isShowBottomLine(false).value(staff.getName()).type(FormViewController.FormViewType.editText).field("name", staff.getName().toString()).create());
                formViewContent.addView(new FormView.FormViewBuilder(activity)
                        .title("类型").isShowBottomLine(false).disbale(true).value(getTypeStr()).type(FormViewController.FormViewType.text).field("type", shareType).create());

                // Type 24 labels the sales amount in 万元 and the others in 元; the entered value
                // itself is passed on unchanged.
                formViewContent.addView(new FormView.FormViewBuilder(activity)
                        .title("销售金额(" + (shareType == 24 ? "万元" : "元") + ")").isVertical(true).isShowBottomLine(false).value("").type(FormViewController.FormViewType.editText).inputType(FormViewController.FormViewInputType.money).placeHolder("请输入销售金额").field("content", "").create());
                // The time field always uses the remark key that save requires: free text for 22,
                // a month list for 23 and a year list for 24.
                if (shareType == 22) {
                    formViewContent.addView(new FormView.FormViewBuilder(activity)
                            .title("月份").isVertical(true).isShowBottomLine(false).value("").type(FormViewController.FormViewType.editText).placeHolder("请输入月份").field("remark", "").create());
                } else if (shareType == 23) {
                    formViewContent.addView(new FormView.FormViewBuilder(activity)
                            .title("月份").isVertical(true).isShowBottomLine(false).value("").type(FormViewController.FormViewType.select).formViewGetSelectData(new FormViewController.FormViewGetSelectData() {
                                @Override
                                public void getData(ActionCallBack actionCallBack) {
                                    KeyBoardUtil.closeKeybord(activity);
                                    GlobalDataPresenter.getInstance().getMonthList(actionCallBack);
                                }
                            }).field("remark", "").create());
                } else if (shareType == 24) {
                    formViewContent.addView(new FormView.FormViewBuilder(activity)
                            .title("年份").isVertical(true).isShowBottomLine(false).value("").type(FormViewController.FormViewType.select).formViewGetSelectData(new FormViewController.FormViewGetSelectData() {
                                @Override
                                public void getData(ActionCallBack actionCallBack) {
                                    KeyBoardUtil.closeKeybord(activity);
                                    GlobalDataPresenter.getInstance().getYearList(actionCallBack);
                                }
                            }).field("remark", "").create());
                }
                // Photo row is disabled and shows the staff member's stored share image, which
                // posters 23 and 24 need to be non-empty.
                formViewContent.addView(new FormView.FormViewBuilder(activity)
                        .title("照片").type(FormViewController.FormViewType.image).configImage(true, 48, 48).value(staff.getShare_img()).disbale(true).maxCount(1).field("share_img", staff.getShare_img()).create());
                keyongjine = new FormView.FormViewBuilder(activity)
                        .title("可用金额").isShowBottomLine(false).disbale(true).value(shareAccontInfo.getMoney()).type(FormViewController.FormViewType.text).create();
                formViewContent.addView(keyongjine);
                formViewContent.addView(new FormView.FormViewBuilder(activity)
                        .title("奖励金额").isVertical(true).isShowBottomLine(false).value("").type(FormViewController.FormViewType.editText).inputType(FormViewController.FormViewInputType.money).placeHolder("请输入奖励金额").field("money", "").create());
            }

            @Override
            public void fail() {

            }
        }, false);

    }

    /**
     * Maps shareType to the label in the type row; any value other than 22, 23 or 24 gives an
     * empty string.
     */
    private String getTypeStr() {
        switch (shareType) {
            case 22:
                return "销售冠军";
            case 23:
                return "月度销售冠军";
            case 24:
                return "年度销售冠军";
        }
        return "";

    }

    /**
     * Checked request from the last save, reused by callback for the server call and the final
     * poster; while it is null, callback does nothing.
     */
    private Map<String, String> currentRequestMap;

    /**
     * 确认保存
     */
    @Override
    protected void save(Map<String, String> map) {
        // content, remark and money must each be non-empty; a missing key gives null, which
        // TextUtils.isEmpty also treats as empty, so the first missing value shows its own toast
        // and stops the save.
        String content = map.get("content");
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showErrorToast("请输入销售金额");
            return;
        }
        String remark = map.get("remark");
        if (TextUtils.isEmpty(remark)) {
            ToastUtils.showErrorToast("请输入时间");
            return;
        }
        String money = map.get("money");
        if (TextUtils.isEmpty(money)) {
            ToastUtils.showErrorToast("请输入奖励金额");
            return;
        }
        // staff_id is the current user's id and share_id is the staff member's value; both are
        // added before the map is kept.
        map.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
        map.put("share_id", staff.getValue().toString());
        currentRequestMap = map;
        // Draws a preview with an empty account id and type 0, so no QR code is drawn and the
        // poster opens in a ShareWindow with this activity as callback.
        if (shareType == 22) {
            createBitmap22(staff.getName(), map.get("remark"), "", 0, this);
        } else if (shareType == 23) {
            createBitmap23(staff.getName(), staff.getShare_img(), map.get("remark"), map.get("content"),"",0,this);
        } else if (shareType == 24) {
            createBitmap24(staff.getName(), staff.getShare_img(), map.get("remark"), map.get("content"),"",0,this);
        }
    }

    /**
     * Copies the background into a mutable ARGB_8888 bitmap and resizes it to 750 by 1334 so the
     * fixed pixel positions below land in place. Name and count share the baseline y 690, and the
     * company name goes at y 1160. Type 1 and type 2 pass the bitmap straight to ShareUtils; any
     * other type opens a ShareWindow at the bottom of the top activity.
     */
    public static void createBitmap22(String name, String count, String accountId, int type, YXBCallBack sharePreCallBack) {
        Bitmap bitmap = BitmapFactory.decodeResource(YunXiaoBaoApplication.application.getResources(), R.mipmap.bg_share_satff22).copy(Bitmap.Config.ARGB_8888, true);
        bitmap = BitmapUtil.setImgSize(bitmap, 750, 1334);
        Canvas canvas = new Canvas(bitmap);
        TextPaint paint = new TextPaint();
        paint.setAntiAlias(true);
        paint.setTextSize(34);
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawText(name, 197, 690, paint);
        canvas.drawText(count, 542, 690, paint);
        paint.setTextSize(27);
        paint.setColor(Color.parseColor("#2a2827"));
        canvas.drawText(YunXiaoBaoApplication.getUser_2().getCompanyname(), 175, 1160, paint);


        //分享时存在二维码
        if (!TextUtils.isEmpty(accountId)) {
            // Translating to (314, 959) puts the 123 by 123 QR square at x 314 to 437 and y 959 to
            // 1082; translating back restores the origin for any later drawing.
            canvas.translate(314, 959);
            Bitmap qrCodeBitmap = QRCodeUtil.createQRCode("https://web.share.example/WCMerchant/#/red-packet?account_id=" + accountId + "&share_id=", 123);
            canvas.drawBitmap(qrCodeBitmap, null, new Rect(0, 0, 123, 123), null);
            canvas.translate(-314, -959);
        }
        if (type == 1) {
            ShareUtils.shareBitmap2WX(AppMgr.getTopActivity(), bitmap);
        } else if (type == 2) {
            ShareUtils.shareBitmap2PYQ(AppMgr.getTopActivity(), bitmap);
        } else {
            new ShareWindow((BaseActivity) AppMgr.getTopActivity(), bitmap, sharePreCallBack).getWindow().showAtLocation(((BaseActivity) AppMgr.getTopActivity()).getRootView(AppMgr.getTopActivity()), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Works like createBitmap22 but adds an avatar, and an empty img shows a toast and draws
     * nothing. Text and the QR code are drawn first, then the avatar loads through Glide, so
     * sharing happens asynchronously and only once the image arrives.
     */
    public static void createBitmap23(String name, String img, String month, String count, String accountId, int type, YXBCallBack sharePreCallBack) {
        if (TextUtils.isEmpty(img)) {
            ToastUtils.showErrorToast("头像不能为空");
            return;
        }
        Bitmap bitmap = BitmapUtil.setImgSize(BitmapFactory.decodeResource(YunXiaoBaoApplication.application.getResources(), R.mipmap.bg_share_satff23).copy(Bitmap.Config.ARGB_8888, true), 750, 1334);
        Canvas canvas = new Canvas(bitmap);

        TextPaint paint = new TextPaint();
        paint.setAntiAlias(true);
        paint.setTextSize(34);
        //文字颜色
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawText(name, 320, 670, paint);
        canvas.drawText(count, 320, 730, paint);
        canvas.drawText(month, 350, 800, paint);
        paint.setTextSize(27);
        paint.setColor(Color.parseColor("#2a2827"));
        canvas.drawText(YunXiaoBaoApplication.getUser_2().getCompanyname(), 300, 1000, paint);

        if (!TextUtils.isEmpty(accountId)) {
            canvas.translate(144, 969);
            Bitmap qrCodeBitmap = QRCodeUtil.createQRCode("https://web.share.example/WCMerchant/#/red-packet?account_id=" + accountId + "&share_id=", 123);
            canvas.drawBitmap(qrCodeBitmap, null, new Rect(0, 0, 123, 123), null);
            canvas.translate(-144, -969);
        }
        // The target captures canvas and bitmap; if loading fails, only a toast is shown and
        // nothing is shared.
        Glide.with(YunXiaoBaoApplication.application)
                .load(BitmapUtil.getUrl(img, true))
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The avatar is scaled into a 252 by 252 square at (249, 350), covering x
                        // 249 to 501 and y 350 to 602, before the bitmap is handed on.
                        canvas.translate(249, 350);
                        Bitmap img = BitmapUtil.getRecommendedBitmap(resource, 252, 252);
                        Rect rect = new Rect(0, 0, 252, 252);
                        canvas.drawBitmap(img, null, rect, null);
                        canvas.translate(-249, -350);
                        if (type == 1) {
                            ShareUtils.shareBitmap2WX(AppMgr.getTopActivity(), bitmap);
                        } else if (type == 2) {
                            ShareUtils.shareBitmap2PYQ(AppMgr.getTopActivity(), bitmap);
                        } else {
                            new ShareWindow((BaseActivity) AppMgr.getTopActivity(), bitmap, sharePreCallBack).getWindow().showAtLocation(((BaseActivity) AppMgr.getTopActivity()).getRootView(AppMgr.getTopActivity()), Gravity.BOTTOM, 0, 0);
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        ToastUtils.showErrorToast("照片加载失败,可前往分享记录进行分享重试");
                    }
                });
    }

    /**
     * Follows the same flow as createBitmap23 with the type 24 background: month sits beside the
     * name at y 670, count goes below it at y 850, and the avatar square starts 10 pixels higher,
     * at (249, 340).
     */
    public static void createBitmap24(String name, String img, String month, String count, String accountId, int type, YXBCallBack sharePreCallBack) {
        if (TextUtils.isEmpty(img)) {
            ToastUtils.showErrorToast("头像不能为空");
            return;
        }
        Bitmap bitmap = BitmapUtil.setImgSize(BitmapFactory.decodeResource(YunXiaoBaoApplication.application.getResources(), R.mipmap.bg_share_satff24).copy(Bitmap.Config.ARGB_8888, true), 750, 1334);
        Canvas canvas = new Canvas(bitmap);

        TextPaint paint = new TextPaint();
        paint.setAntiAlias(true);
        paint.setTextSize(34);
        //文字颜色
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawText(name, 181, 670, paint);
        canvas.drawText(month, 520, 670, paint);
        canvas.drawText(count, 360, 850, paint);
        paint.setTextSize(27);
        paint.setColor(Color.parseColor("#2a2827"));
        canvas.drawText(YunXiaoBaoApplication.getUser_2().getCompanyname(), 269, 985, paint);

        if (!TextUtils.isEmpty(accountId)) {
            // Here the QR square covers x 114 to 237 and y 959 to 1082.
            canvas.translate(114, 959);
            Bitmap qrCodeBitmap = QRCodeUtil.createQRCode("https://web.share.example/WCMerchant/#/red-packet?account_id=" + accountId + "&share_id=", 123);
            canvas.drawBitmap(qrCodeBitmap, null, new Rect(0, 0, 123, 123), null);
            canvas.translate(-114, -959);
        }
        Glide.with(YunXiaoBaoApplication.application)
                .load(BitmapUtil.getUrl(img, true))
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        canvas.translate(249, 340);
                        Bitmap img = BitmapUtil.getRecommendedBitmap(resource, 252, 252);
                        Rect rect = new Rect(0, 0, 252, 252);
                        canvas.drawBitmap(img, null, rect, null);
                        canvas.translate(-249, -340);
                        if (type == 1) {
                            ShareUtils.shareBitmap2WX(AppMgr.getTopActivity(), bitmap);
                        } else if (type == 2) {
                            ShareUtils.shareBitmap2PYQ(AppMgr.getTopActivity(), bitmap);
                        } else {
                            new ShareWindow((BaseActivity) AppMgr.getTopActivity(), bitmap, sharePreCallBack).getWindow().showAtLocation(((BaseActivity) AppMgr.getTopActivity()).getRootView(AppMgr.getTopActivity()), Gravity.BOTTOM, 0, 0);
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        ToastUtils.showErrorToast("照片加载失败,可前往分享记录进行分享重试");
                    }
                });
    }

    /**
     * Top-up button: requests share prices with an empty parameter map and shows the returned list
     * in a dialog; a completed payment is then handled by onEvent.
     */
    @OnClick(R.id.chongzhi)
    public void onClick() {
        Map<String, String> map = new HashMap<>();
        ApiExecute.getInstance().getSharePrice(new NoProgressSubscriber<PageList<VipPrice>>() {
            @Override
            public void onNext(PageList<VipPrice> vipPricePageList) {
                DialogHelper1.showSharePriceDialog(vipPricePageList.getInfo());
            }
        }, map);
    }

    /**
     * On PaySuccessEvent, reloads account info, passing true where inflateFormView passes false,
     * and writes the new money into the available amount row; the success toast shows at once,
     * before the reload ends.
     */
    @Subscribe
    public void onEvent(PaySuccessEvent event) {
        YunXiaoBaoApplication.getShareAccontInfo(new ActionCallBack<ShareAccontInfo>() {
            @Override
            public void success(ShareAccontInfo shareAccontInfo) {
                keyongjine.formviewText.setText(shareAccontInfo.getMoney());
            }

            @Override
            public void fail() {

            }
        }, true);
        ToastUtils.showSuccessToast("充值成功");
    }

    /**
     * YXBCallBack method handed to the ShareWindow from save; share_type becomes the poster's
     * type, so 1 and 2 share directly instead of opening another window.
     */
    @Override
    public void callback(int share_type) {
        if (currentRequestMap == null) {
            return;
        }
        // formViewSave is given to the subscriber. On success the poster is rebuilt with the
        // returned account id, which adds the QR code, and with a null callback. A
        // ShareAccontInfoRefreshEvent is then posted on the default EventBus.
        CompanyApiExecute.getInstance().shareStaff(new NoProgressSubscriber<ShareResult>(formViewSave) {
            @Override
            public void onNext(ShareResult shareResult) {
                if (shareType == 22) {
                    createBitmap22(staff.getName(), currentRequestMap.get("remark"), shareResult.getAccount_id(), share_type, null);
                } else if (shareType == 23) {
                    createBitmap23(staff.getName(), staff.getShare_img(), currentRequestMap.get("remark"), currentRequestMap.get("content"), shareResult.getAccount_id(), share_type, null);
                } else if (shareType == 24) {
                    createBitmap24(staff.getName(), staff.getShare_img(), currentRequestMap.get("remark"), currentRequestMap.get("content"), shareResult.getAccount_id(), share_type, null);
                }
                EventBus.getDefault().post(new ShareAccontInfoRefreshEvent());
            }
        }, currentRequestMap);
    }

}
