/*
 * Builds and shows the app's dialogs over the top activity: a version-update prompt, a payment
 * QR-code sheet, two price pickers, and a warehouse form with a bottom selection list. Each price
 * picker posts an activation or recharge request and hands the response to WeChat or Alipay
 * payment. The two pickers share the static currenPrice, which each sets when opened and on every
 * grid tap, and their ok handlers read it at click time. Each picker keeps the chosen payment way
 * in a one-element array captured by its listeners. addWarehouseDialog reuses SelectDialog for its
 * type choice and returns results through the DialogMapStr and DialogResult callbacks.
 */
package com.cloud.sale.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.api.staff.StaffApiExecute;
import com.cloud.sale.bean.AppVersion;
import com.cloud.sale.bean.PayOrderResult;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.bean.VipPrice;
import com.cloud.sale.view.SelectAdapter;
import com.cloud.sale.view.VipPriceAdapter;
import com.cloud.sale.window.WeiXinKfWindow;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.AppMgr;
import com.belnovo.baselib.util.DiaogHelper;
import com.belnovo.baselib.util.RichTextUtil;
import com.belnovo.baselib.util.ScreenUtil;
import com.belnovo.pay.WX_App;
import com.belnovo.pay.alipay.AliPayUtils;
import com.belnovo.pay.weixinpay.WeiXinPayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds these dialogs on top of DiaogHelper, whose inherited showCustomDialog supplies the dialog
 * for the layout-based methods.
 */
public class DialogHelper1 extends DiaogHelper{
    /**
     * Receives the name, type id and address from addWarehouseDialog once its validation passes.
     */
    public  interface DialogMapStr{
        public void result(String name, String type, String addr);
    }

    /**
     * Price currently selected in whichever price dialog last set it. Both pickers share it, so
     * opening one overwrites the value the other's ok button will read.
     */
    static VipPrice currenPrice;

    /**
     * Shows the update prompt for appVersion. The ok button only launches the download URL and
     * leaves the dialog open, while cancel dismisses it.
     */
    public static void showVersionUpdateDialog(final AppVersion appVersion){
        View             view = LayoutInflater.from(AppMgr.getTopActivity()).inflate(R.layout.dialog_version_update,null);
        TextView title = view.findViewById(R.id.title);
        TextView content = view.findViewById(R.id.content);
        // Empty content falls back to a fixed placeholder text; otherwise the content is rendered
        // as rich text through RichTextUtil.
        if(TextUtils.isEmpty(appVersion.getVersion_content())){
            content.setText("暂无更新内容");
        }else{
            RichTextUtil.setText(appVersion.getVersion_content(),content);
        }
        TextView ok       = view.findViewById(R.id.ok);
        TextView cancel       = view.findViewById(R.id.cancel);

        Dialog              dialog = showCustomDialog(AppMgr.getTopActivity(), view);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty URL stops with a toast instead of firing an ACTION_VIEW intent with an
                // empty Uri.
                if(TextUtils.isEmpty(appVersion.getVersion_url())){
                    Toast.makeText(AppMgr.getTopActivity(),"下载地址为空",Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.setData(Uri.parse(appVersion.getVersion_url()));
                intent.setAction(Intent.ACTION_VIEW);
                AppMgr.getTopActivity().startActivity(intent);
            }
        });

        // A version_up of 1 forces the update: cancel is hidden and back-press cancelling is
        // turned off, so opening the download URL is the only action left. Any other value keeps
        // cancel visible.
        if(appVersion.getVersion_up() == 1){
            //强制更新
            cancel.setVisibility(View.GONE);
            dialog.setCancelable(false);
        }else{
            cancel.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Shows a payment sheet with one QR code for each non-empty payment string in payOrderResult.
     * Both buttons only report to yxbCallBack, with 1 for cancel and 2 for ok, and neither
     * dismisses, so the caller must close the returned dialog.
     */
    public static Dialog showOrderPayV2Dialog(final PayOrderResult payOrderResult, final YXBCallBack yxbCallBack){
       final   View view = LayoutInflater.from(AppMgr.getTopActivity()).inflate(R.layout.dialog_pay_order_v2,null);
        View wxTitle = view.findViewById(R.id.wxTitle);
        final  ImageView wxCode = view.findViewById(R.id.wxCode);
        View divider = view.findViewById(R.id.divider);
        View aliTitle = view.findViewById(R.id.aliTitle);

        final  ImageView aliCode = view.findViewById(R.id.aliCode);
        View  btnCancel = view.findViewById(R.id.btnCancel);
       View   btnOk = view.findViewById(R.id.btnOk);



        if(!TextUtils.isEmpty(payOrderResult.getWechatPay())) {
            // The QR bitmap is generated at 125 dp converted to pixels for the screen density,
            // e.g. about 250 px on a 2.0-density screen.
            Bitmap qrbitabap = QRCodeUtil.createQRCode(payOrderResult.getWechatPay(), ScreenUtil.dip2px(AppMgr.getTopActivity(),125));
            wxCode.setImageBitmap(qrbitabap);
            wxCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the code passes the same bitmap to WeiXinKfWindow, anchored on this
                    // dialog's root view.
                    WeiXinKfWindow.show((BaseActivity) AppMgr.getTopActivity(),qrbitabap,view);
                }
            });
        }else{
            // The divider is hidden when either code is missing, so it shows only when both
            // payment strings are present.
            wxTitle.setVisibility(View.GONE);
            wxCode.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);

        }

        if(!TextUtils.isEmpty(payOrderResult.getAliPay())) {
            Bitmap qrbitmap = QRCodeUtil.createQRCode(payOrderResult.getAliPay(), ScreenUtil.dip2px(AppMgr.getTopActivity(),125));
            aliCode.setImageBitmap(qrbitmap);
                aliCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WeiXinKfWindow.show((BaseActivity) AppMgr.getTopActivity(),qrbitmap,view);
                    }
                });
            }else{
            aliTitle.setVisibility(View.GONE);
            aliCode.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);

        }
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yxbCallBack.callback(1);
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yxbCallBack.callback(2);
            }
        });


        // Back press and outside touches cannot close the sheet, so it stays until the caller acts
        // on the callback.
        Dialog dialog = showCustomDialog(AppMgr.getTopActivity(), view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;

    }



    //显示员工价格
    public static Dialog showStaffJihuoDialog(final ArrayList<VipPrice> prices, final Staff staff){
        // Shows a price grid for staff activation. On ok it posts an activation request and starts
        // WeChat or Alipay payment with the response. prices must not be empty, and its VipPrice
        // objects have their isChecked flags changed in place, so the caller's list sees the
        // selection.
        final   View view = LayoutInflater.from(AppMgr.getTopActivity()).inflate(R.layout.dialog_staff_jihuo,null);

        final  TextView staffMoney= view.findViewById(R.id.staffMoney);
        TextView oldPrice= view.findViewById(R.id.oldPrice);
        LinearLayout priceInfo_ll= view.findViewById(R.id.priceInfo_ll);
        TextView kefu= view.findViewById(R.id.kefu);
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        TextView staffName= view.findViewById(R.id.staffName);
        staffName.setText(staff.getName());

        GridView priceGrid= view.findViewById(R.id.prices);

        // With five or more prices the fifth (index 4) is preselected, otherwise the first; e.g.
        // three prices select index 0. An empty list throws here.
        if(prices.size()>=5){
            prices.get(4).isChecked = true;

            currenPrice=prices.get(4);
            staffMoney.setText("¥ "+prices.get(4).getPrice());
            oldPrice.setText("原价 ¥:"+prices.get(4).getOld_price());

        }else{
            prices.get(0).isChecked = true;
            currenPrice=prices.get(0);
            staffMoney.setText("¥ "+prices.get(0).getPrice());
            oldPrice.setText("原价 ¥:"+prices.get(0).getOld_price());
        }




       final VipPriceAdapter vipPriceAdapter= new VipPriceAdapter(AppMgr.getTopActivity(),prices);
       // A tap clears every isChecked flag, marks the tapped item, refreshes the adapter and makes
       // that item the shared currenPrice.
       priceGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
           @Override
           public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               for (VipPrice price:prices){
                   price.isChecked = false;
               }
               prices.get(position).isChecked = true;
               vipPriceAdapter.notifyDataSetChanged();
               currenPrice=prices.get(position);

               // A price with pay 2 hides the price block and shows its remark in kefu instead;
               // any other pay value restores the price block.
               if(currenPrice.getPay()==2){
                   priceInfo_ll.setVisibility(View.GONE);
                   kefu.setVisibility(View.VISIBLE);
                   kefu.setText(currenPrice.getRemark());
               }else{
                   priceInfo_ll.setVisibility(View.VISIBLE);
                   kefu.setVisibility(View.GONE);
               }
               staffMoney.setText("¥ "+prices.get(position).getPrice());
               oldPrice.setText("原价 ¥:"+prices.get(position).getOld_price());


           }
       });

        priceGrid.setAdapter(vipPriceAdapter);

        final  TextView ok= view.findViewById(R.id.ok);
        TextView cancel= view.findViewById(R.id.cancel);
        LinearLayout wxPayLL= view.findViewById(R.id.wxPayLL);
        final  ImageView wxPayIv= view.findViewById(R.id.wxPayIv);

        LinearLayout aliPayLL= view.findViewById(R.id.aliPayLL);
        final  ImageView aliPayIv= view.findViewById(R.id.aliPayIv);

        // Single-element array so the anonymous listeners can change the chosen payment way. "1"
        // is the default and is set by the wxPayLL row, "2" by the aliPayLL row.
        final  String[] payWay= {"1"};

        wxPayLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWay[0] ="1";
                // Each row swaps the two indicator images, so only the chosen row shows ic_xuanze.
                wxPayIv.setImageResource(R.mipmap.ic_xuanze);
                aliPayIv.setImageResource(R.mipmap.ic_weixuanze);
            }
        });
        aliPayLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWay[0] ="2";
                wxPayIv.setImageResource(R.mipmap.ic_weixuanze);
                aliPayIv.setImageResource(R.mipmap.ic_xuanze);
            }
        });

        final Dialog dialog = showCustomDialog(AppMgr.getTopActivity(), view);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prices with pay 2 cannot be paid here, so the request is refused with a toast.
                // This reads the static currenPrice at click time.
                if(currenPrice.getPay()==2){
                    Toast.makeText(AppMgr.getTopActivity(),"该类型不能支付",Toast.LENGTH_SHORT).show();
                    return;
                }

                // Request parameters: the staff's value as id, its active type, the chosen payment
                // way and the selected price's price_id.
                Map<String, String> params = new HashMap<>();
                params.put("id",staff.getValue().toString());
                params.put("type",""+staff.getActiveType());
                params.put("pay_type",payWay[0]);
                params.put("price_id",currenPrice.getPrice_id());

                StaffApiExecute.getInstance().activation(new ProgressSubscriber<WX_App>(AppMgr.getTopActivity()){
                    @Override
                    public void onNext(WX_App wxappResult) {
                        // An empty info in the response selects WeChat payment, which gets the
                        // whole WX_App. A non-empty info is handed to Alipay as its order string.
                        if(TextUtils.isEmpty(wxappResult.getInfo())) {
                            WeiXinPayUtils.weixinpay(AppMgr.getTopActivity(),wxappResult);
                        }else{
                            AliPayUtils.alipay(AppMgr.getTopActivity(),wxappResult.getInfo());
                        }
                        // The dialog is dismissed only in onNext, after payment has started, so a
                        // request that yields no result leaves it open.
                        dialog.dismiss();
                    }
                },params);
            }
        });


        return dialog;

    }




    //显示价格
    public static Dialog showSharePriceDialog(final ArrayList<VipPrice> prices){
        // Shows a recharge picker with the first price preselected; prices with pay 1 take a typed
        // amount. On ok it posts an addMoney request for the current user, then starts WeChat or
        // Alipay payment. prices must not be empty, and its flags are changed in place.
        final   View view = LayoutInflater.from(AppMgr.getTopActivity()).inflate(R.layout.dialog_share_price,null);

        GridView priceGrid= view.findViewById(R.id.prices);
        LinearLayout priceEtLL= view.findViewById(R.id.priceEtLL);
        final  EditText priceEt= view.findViewById(R.id.priceEt);
        LinearLayout wxPayLL= view.findViewById(R.id.wxPayLL);
        final  ImageView wxPayIv= view.findViewById(R.id.wxPayIv);

        LinearLayout aliPayLL= view.findViewById(R.id.aliPayLL);
        final  ImageView aliPayIv= view.findViewById(R.id.aliPayIv);

        final  String[] payWay= {"1"};

        // The custom-amount row shows only while a price with pay 1 is selected.
        priceEtLL.setVisibility(prices.get(0).getPay()==1 ? View.VISIBLE : View.GONE);
        prices.get(0).isChecked = true;

        wxPayLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWay[0] ="1";
                wxPayIv.setImageResource(R.mipmap.ic_xuanze);
                aliPayIv.setImageResource(R.mipmap.ic_weixuanze);
            }
        });
        aliPayLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWay[0] ="2";
                wxPayIv.setImageResource(R.mipmap.ic_weixuanze);
                aliPayIv.setImageResource(R.mipmap.ic_xuanze);
            }
        });

        final VipPriceAdapter vipPriceAdapter= new VipPriceAdapter(AppMgr.getTopActivity(),prices);
        // Set before any tap so ok works without a selection. This also replaces any price left by
        // the staff dialog.
        currenPrice=prices.get(0);
        priceGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (VipPrice price:prices){
                    price.isChecked = false;
                }
                prices.get(position).isChecked = true;
                vipPriceAdapter.notifyDataSetChanged();
                currenPrice=prices.get(position);

                // Switching to a pay 1 price also clears the amount field, so an earlier entry is
                // not reused.
                if(currenPrice.getPay()==1){
                    priceEtLL.setVisibility(View.VISIBLE);
                    priceEt.setText("");
                }else{
                    priceEtLL.setVisibility(View.GONE);
                }

            }
        });

        priceGrid.setAdapter(vipPriceAdapter);

        final  TextView ok= view.findViewById(R.id.ok);
        TextView cancel= view.findViewById(R.id.cancel);

        final Dialog dialog = showCustomDialog(AppMgr.getTopActivity(), view);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<>();
                // staff_id comes from the application's current user, and type is always "1" for
                // this request.
                params.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
                params.put("type","1");

                // A pay 1 price sends the typed amount and is refused with a toast when it is
                // empty. Other prices send their own price as money. The typed text is sent as
                // entered, with no numeric check.
                if(currenPrice.getPay()==1){
                    if(TextUtils.isEmpty(priceEt.getText())){
                        Toast.makeText(YunXiaoBaoApplication.application,"充值金额不能为空",Toast.LENGTH_SHORT).show();
                        return;
                    }else{
                        params.put("money",priceEt.getText().toString());
                    }
                }else{
                    params.put("money",currenPrice.getPrice());
                }
                params.put("pay_type",payWay[0]);


                CompanyApiExecute.getInstance().addMoney(new ProgressSubscriber<WX_App>(AppMgr.getTopActivity()){
                    @Override
                    public void onNext(WX_App wxappResult) {
                        // This dialog is dismissed before payment starts, unlike the staff dialog,
                        // whichever payment branch follows.
                        dialog.dismiss();
                        if(TextUtils.isEmpty(wxappResult.getInfo())) {
                            WeiXinPayUtils.weixinpay(AppMgr.getTopActivity(),wxappResult);
                        }else{
                            AliPayUtils.alipay(AppMgr.getTopActivity(),wxappResult.getInfo());
                        }
                    }
                },params);





            }
        });


        return dialog;

    }


    //添加仓库对话框
    public static Dialog addWarehouseDialog(final Context context, final String name, final DialogMapStr dm) {
        // Shows a centered form for a new warehouse, defaulting to a vehicle warehouse. It passes
        // the name, type id and address to dm only once the required fields are filled.
        final AlertDialog dlg = new AlertDialog.Builder(context).create();
        // The placeholder EditText given before show() makes AlertDialog keep its window able to
        // take soft-keyboard input, which the edit fields of the custom layout set below rely on.
        EditText editText = new EditText(context);
        dlg.setView(editText);
        dlg.show();
        dlg.setCanceledOnTouchOutside(true);
        Window window = dlg.getWindow();
        // The layout is set on the window after show(), because AlertDialog installs its own
        // content when first shown and would replace a layout set earlier.
        window.setContentView(R.layout.dialog_add_ware_house);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
        // Width is four fifths of the screen, e.g. 864 px on a 1080 px wide screen; height wraps
        // the content.
        p.width = ScreenUtil.getScreenWidth(context) * 4 / 5;//宽度为屏幕4/5
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(p);

        final TextView type_name = window.findViewById(R.id.type_name);
        final EditText ed_name = window.findViewById(R.id.ed_name);

        View t = window.findViewById(R.id.v_type);
        TextView name_ = t.findViewById(R.id.name);
        name_.setText("仓库类型");
        final TextView t_type = t.findViewById(R.id.ed);
        t_type.setText("车辆仓库");
        // The tag holds the selected type id, and bn sends it. The default "2" matches the vehicle
        // option in the list below, with the plate label and the address row hidden.
        t_type.setTag("2");

        type_name.setText("车牌号");

        final LinearLayout ly = window.findViewById(R.id.ly);
        ly.setVisibility(View.GONE);

        final EditText ed_addr = window.findViewById(R.id.ed_addr);
        Button bn = window.findViewById(R.id.bn);

        t.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final List<Map<String, String>> list = new ArrayList<Map<String, String>>();
                Map<String, String> m = new HashMap<String, String>();
                m.put("id", "1");
                m.put("name", "固定仓库");
                list.add(m);
                m = new HashMap<String, String>();
                m.put("id", "2");
                m.put("name", "车辆仓库");
                list.add(m);

                // Position 0 is the fixed warehouse (id "1"), which shows the address row and the
                // name label. Position 1 is the vehicle type (id "2"), which hides the row again.
                SelectDialog(context, list, new DialogResult() {
                    @Override
                    public void result(int position) {
                        t_type.setText(list.get(position).get("name"));
                        t_type.setTag(list.get(position).get("id"));
                        if (position == 0) {
                            type_name.setText("仓库名称");
                            ly.setVisibility(View.VISIBLE);
                        } else {
                            type_name.setText("车牌号");
                            ly.setVisibility(View.GONE);
                        }

                    }
                });

            }
        });

        bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String addr = ed_addr.getText().toString();
                if (TextUtils.isEmpty(addr)) {
                    addr = "";
                }
                // The type comes from the tag, not the visible text. With type "2" a fixed suffix
                // is appended to the entered plate before it is passed on.
                String type = t_type.getTag().toString();
                String n = ed_name.getText().toString();
                if ("2".equals(type)) {
                    n = n + "车库";
                }

                // The label text decides which fields are required: the name label needs a name
                // and an address, the plate label only a plate. The empty check reads ed_name, so
                // the appended suffix cannot make an empty plate pass.
                if ("仓库名称".equals(type_name.getText().toString())) {
                    if (TextUtils.isEmpty(ed_name.getText())) {
                        Toast.makeText(context, "请输入仓库名", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (TextUtils.isEmpty(ed_addr.getText())) {
                        Toast.makeText(context, "请输入地址", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(ed_name.getText())) {
                        Toast.makeText(context, "请输入车牌号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // dm is called only after validation, and then the dialog is cancelled. For a
                // vehicle, addr still carries any text typed while the fixed type was selected,
                // because hiding the row keeps its text.
                dm.result(n, type, addr);
                dlg.cancel();
            }
        });

        return dlg;
    }


    /**
     * Shows a full-width list anchored to the bottom of the screen with the dialogBom animation.
     * Tapping a row reports its position to dr and cancels the dialog, while an outside touch
     * cancels without calling dr.
     */
    public static Dialog SelectDialog(final Context context, final List<Map<String, String>> list, final DialogResult dr) {

        final AlertDialog dlg = new AlertDialog.Builder(context).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(true);
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_select);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogBom);
        WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(p);

        ListView listView = window.findViewById(R.id.listView);

        // SelectAdapter renders the list of maps, so each position reported to dr indexes that
        // same list.
        final SelectAdapter myAdp = new SelectAdapter(context, list);

        listView.setAdapter(myAdp);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                dr.result(position);
                dlg.cancel();
            }
        });
        return dlg;
    }

    /**
     * Callback that receives the position tapped in SelectDialog's list.
     */
    public interface DialogResult {
        public void result(int item);
    }

}
