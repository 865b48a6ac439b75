/*
 * Hosts the app's web pages in a WebView screen and connects them to native features. initIntent
 * reads the title and page path. initPageView configures the WebView, adds the user's key, id and
 * role folder to the URL, and loads it; every later navigation goes back through the same client
 * so it carries a Referer header. After each load or back step, checkBtn matches the URL against
 * the two static page lists and some fixed paths to pick the toolbar button, which calls a
 * JavaScript function on the page. Printing fetches a header record and its item list before
 * calling PrintUtil, and photos chosen through the Native bridge are uploaded with their URLs
 * returned to the page.
 */
package com.cloud.sale;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.cloud.sale.activity.sale.JinDianActivity;
import com.cloud.sale.api.merchant.MerchantApiExecute;
import com.cloud.sale.api.order.OrderApiExecute;
import com.cloud.sale.api.warehouse.WarehouseApiExecute;
import com.cloud.sale.bean.CaigouOrder;
import com.cloud.sale.bean.ChenLie;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.Customer;
import com.cloud.sale.bean.Order;
import com.cloud.sale.bean.WarehouseLog;
import com.cloud.sale.bean.WebReceiveValue;
import com.cloud.sale.btprint.PrintUtil;
import com.cloud.sale.event.WebViewReloadEvent;
import com.cloud.sale.presenter.UploadPresenter;
import com.cloud.sale.util.DialogHelper1;
import com.cloud.sale.util.JsBrigeCallBack;
import com.cloud.sale.util.UploadUtil;
import com.google.gson.Gson;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.AppMgr;
import com.belnovo.baselib.util.DiaogHelper;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.ILiveLog;
import com.belnovo.baselib.util.LogUtil;
import com.belnovo.baselib.util.PackageUtil;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.baselib.util.ViewUtil;
import com.photoselector.ui.ChoosePicActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Toolbar buttons (addRightButton, removeAllRightButton), photo picking (setMaxCount,
 * showUploadPhotoDialog, photo) and the chooseFinish hook are inherited, so this class only
 * decides when to use them and what the page receives.
 */
public class WebViewActivity extends ChoosePicActivity {

    /**
     * Bound from the layout by ButterKnife, so it can only be used once the base class has bound
     * the views, which initPageView relies on.
     */
    @BindView(R.id.webView)
    WebView webView;
    /**
     * url starts as the path passed in the intent and is rewritten in place by initPageView into
     * the address that is actually loaded.
     */
    private String title, url;
    private Customer customer;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    UploadPresenter uploadPresenter;

    /**
     * Both lists are shared by every instance and filled once when the class loads. Entries are
     * matched as substrings of the full URL, not as whole paths.
     */
    static ArrayList<String> printList = new ArrayList<>();
    static ArrayList<String> shaixuanList = new ArrayList<>();

    static {//含有打印功能的页面
        printList.add("manage/storage/detail.html");//仓库-入库列表详情
        printList.add("inquire/storage/detail.html");//仓库-入库列表详情
        printList.add("inquire/income/detail.html");//仓库-进货单详情
        printList.add("inquire/stock/detail.html");//仓库-出库列表详情
        printList.add("inquire/visit/detail.html");//仓库-拜访列表详情
        printList.add("inquire/lessCargo/givebackDetail.html");//仓库-返品列表详情
        printList.add("manage/audit-stockin/audit-stockin-detail.html");//审核物品-入库
        printList.add("manage/audit-demand/audit-demand-detail.html");//审核物品-叫货
        printList.add("manage/log-demand/log-demand-detail.html");// 在途日志-叫货
        printList.add("manage/audit-demand-kg/audit-demand-kg-detail.html");//审核叫补货申请
        printList.add("manage/audit-return/audit-return-detail.html");//审核物品-退货
        printList.add("manage/log-return/log-return-detail.html");// 在途日志-退货
        printList.add("manage/audit-return-kg/audit-return-kg-detail.html");//审核退补货申请
        printList.add("manage/audit-check/audit-check-detail.html");
        printList.add("manage/log-check/log-check-detail.html");
        printList.add("manage/audit-breakage/audit-breakage-detail.html");//审核物品-报损
        printList.add("manage/log-allot/log-allot-detail.html");//调拨-日志
        printList.add("query/goods-stockin/goods-stockin-detail.html");//物品查询-入库
        printList.add("query/goods-demand/goods-demand-detail.html");//物品查询-叫货
        printList.add("query/goods-return/goods-return-detail.html");//物品查询-退货
        printList.add("query/goods-check/goods-check-detail.html");
        printList.add("query/goods-breakage/goods-breakage-detail.html");//物品查询-报损
        printList.add("query/goods-allot/goods-allot-detail.html");
        printList.add("/query/sales/sales-detail.html");//销售订单-详情
        printList.add("query/sales-debt/sales-debt-detail.html");//销售账款-详情
        printList.add("query/sales-repay/sales-repay-detail.html");//销售还现-详情
        printList.add("query/sales-return/sales-return-detail.html");//销售还货-详情
        printList.add("manage/business-deal/business-deal-detail.html");
        printList.add("manage/log-return/log-return-detail.html");// 在途日志-退货
        printList.add("manage/log-demand/log-demand-detail.html");// 在途日志-叫货
        printList.add("query/sales-exchange/sales-exchange-detail.html");
        printList.add("query/query-purchase-notes/query-purchase-notes-detail.html");

        printList.add("manage/audit-display/audit-display-detail.html");// 陈列查询
        printList.add("query/business-display/business-display-detail.html");//陈列查询
        printList.add("homepage/enter-store/store-display/store-display-detail.html");//陈列查询
        printList.add("manage/my-debt/debt-display/debt-display-detail.html");//陈列查询
    }

    static {//含有筛选功能的页面
        shaixuanList.add("query/goods-breakage/goods-breakage-index.html");//物品查询-报损
        shaixuanList.add("query/sales-exchange/sales-exchange-index.html");
        shaixuanList.add("query/goods-return/goods-return-index.html");
        shaixuanList.add("query/goods-demand/goods-demand-index.html");
        shaixuanList.add("query/goods-check/goods-check-index.html");
        shaixuanList.add("query/goods-allot/goods-allot-index.html");
        shaixuanList.add("query/sales/sales-index.html");
        shaixuanList.add("query/sales-debt/sales-debt-index.html");//销售账款-筛选
        shaixuanList.add("query/sales-dealer/sales-dealer-index.html");//经销商客户-筛选
        shaixuanList.add("query/sales-repay/sales-repay-index.html");//销售还现-筛选
        shaixuanList.add("query/sales-return/sales-return-index.html");//销售还货-筛选
        shaixuanList.add("query/sales-obligation/sales-obligation-index.html");//承兑查询-筛选
        shaixuanList.add("query/sales-ordering/sales-ordering-index.html");//进销查询-筛选
        shaixuanList.add("query/group-exchange/group-exchange-index.html");//团队兑换-筛选
        shaixuanList.add("query/goods-stockin/goods-stockin-index.html");

        shaixuanList.add("inquire/income/index.html");//仓库-进货单
        shaixuanList.add("inquire/visit/index.html");//仓库-拜访
        shaixuanList.add("inquire/storetime/index.html");//仓库-到店
        shaixuanList.add("inquire/cancel/index.html");//仓库-到店明细
        shaixuanList.add("inquire/SummaryQuery/index.html");//仓库-明细查询
        shaixuanList.add("inquire/product/index.html");//产品分配
        shaixuanList.add("inquire/ReturnSummary/index.html");//还现汇总
        shaixuanList.add("inquire/orgSplit/index.html");//分组查勤

        shaixuanList.add("query/sales-cancel/sales-cancel-index.html");//取消团队分销

        shaixuanList.add("query/business-display/business-display-index.html");//查看陈列订单记录
        shaixuanList.add("manage/my-debt/debt-display/debt-display-index.html");
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_webview;
    }

    @Override
    protected boolean initIntent(Bundle bundle) {
        // Keys are read as given; a missing BEAN only leaves customer null, but a missing title or
        // URL is rejected below.
        customer = (Customer) bundle.getSerializable("BEAN");
        title = bundle.getString("STRING");
        url = bundle.getString("STRING1");
        // Without both strings the page cannot be built, so false is returned before the base
        // class processes the bundle.
        if (title == null || url == null) return false;
        return super.initIntent(bundle);
    }

    /**
     * Back navigation runs in a fixed order. An open filter panel is closed first, then exit
     * conditions taken from the current URL are checked, then WebView history is used, and the
     * screen finishes only when nothing else applies.
     */
    @Override
    public void customerFinish() {
        // The flag is set only by the filter button. The first back press closes the page's filter
        // through closeFilter() and is consumed, so the user stays on the same page.
        if (isShowShaixuan) {
            isShowShaixuan = false;
            webView.evaluateJavascript("javascript:closeFilter()",null);

            return;
        }
        // The URL can be null before anything has loaded; without this check the indexOf calls
        // below would throw.
        if (webView.getUrl() == null) {
            finish();
            return;
        }
        if (webView.getUrl().indexOf("v.qq.com") != -1) {
            finish();
        } else if (webView.getUrl().indexOf("v.qq.com") != -1) {
            finish();
        } else if (webView.getUrl().indexOf("closeView=1") != -1) {
            finish();
        } else if (webView.canGoBack()) {
            LogUtil.info("正在加载..." + webView.getUrl());
            // The two purchase pages hold unsaved input, so leaving them needs confirmation
            // instead of a silent goBack. The dialog is kept in a field so both listeners can
            // dismiss the same instance.
            if (webView.getUrl() != null && (webView.getUrl().indexOf("app_boss/web_boss/manage/purchase/purchase-list.html") >= 0
                    || webView.getUrl().indexOf("app_boss/web_boss/manage/purchase/purchase-pay.html") >= 0
            )
                    ) {
                dialog = DiaogHelper.showConfirmDialog(activity, "温馨提示", "退出将丢失当前操作,是否退出?", "退出", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                return;
            }
            // goBack does not update getUrl() at once, so the buttons are rechecked after a 500 ms
            // delay, when the previous URL is expected to be current.
            webView.goBack();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtil.info("正在加载..." + webView.getUrl());
                    checkBtn(webView.getUrl());
                }
            }, 500);
        } else {
            // The same confirmation guards the purchase pages when there is no history left,
            // because here back would close the screen.
            if (webView.getUrl() != null && (webView.getUrl().indexOf("app_boss/web_boss/manage/purchase/purchase-list.html") >= 0
                    || webView.getUrl().indexOf("app_boss/web_boss/manage/purchase/purchase-pay.html") >= 0
            )
                    ) {
                dialog = DiaogHelper.showConfirmDialog(activity, "温馨提示", "退出将丢失当前操作,是否退出?", "退出", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                return;
            }
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back key press goes through customerFinish, and returning true stops the system
        // from closing the activity directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            customerFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void initPageView() {
        super.initPageView();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setSavePassword(false);
        // Pages are always fetched from the network, never from the HTTP cache, so detail and list
        // pages show current server data.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setPadding(0, 0, 0, 0);
        // 网页内容的宽度自适应屏幕
        // 获取webview的设置 : WebSettings
        webView.getSettings().setLoadWithOverviewMode(true); // 设置缩放展示
        webView.getSettings().setUseWideViewPort(true);// 设置初始时缩放比例
        // 打开js功能
        webView.getSettings().setJavaScriptEnabled(true);
        // 开启 DOM storage（localStorage）
        webView.getSettings().setDomStorageEnabled(true);
        // 设置应用缓存
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        // 设置 UA
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " versionCode=" + PackageUtil.getVersionCode(activity));
        // 允许加载网络图片
        webView.getSettings().setBlockNetworkImage(false);
        if (android.os.Build.VERSION.SDK_INT > 21) {
            // The check is strictly greater than 21, so API 21 itself keeps the default
            // mixed-content mode.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); //允许加载http和https混合的页面
        }

        // 移除系统注入的 JS 接口
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        // Renders the WebView on a hardware layer. This has no effect on navigation or the JS
        // bridge.
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Gets the URL ready for more parameters: "a.html" becomes "a.html?" and "a.html?x=1"
        // becomes "a.html?x=1&". If no user is logged in, that trailing separator stays on the
        // URL.
        if (url.indexOf("?") != -1) {
            url = url + "&";
        } else {
            url = url + "?";
        }
        // Credentials are added only to relative paths and to absolute URLs on the app's own web
        // host, so other sites never receive them. For example, with key K and id 7,
        // "boss/x.html?" becomes "boss/x.html?key=K&id=7".
        if (YunXiaoBaoApplication.getUser_2() != null && (!url.startsWith("http") || "web.app.example".equals(Uri.parse(url).getHost()))) {
            url = url + "key=" + YunXiaoBaoApplication.getUser_2().getKey() + "&id=" + YunXiaoBaoApplication.getUser_2().getId();
        }
        // Absolute URLs load unchanged. Relative paths first get a role-specific folder and are
        // then prefixed with the web host.
        if (url.startsWith("http")) {
            webView.loadUrl(url, addHeader());
        } else {
            if (YunXiaoBaoApplication.isAssistant()) {
                // For assistants, "boss/web_boss/p.html" becomes
                // "app_assistant/web_assistant/p.html". Any other path gets only its "boss/"
                // segment replaced.
                if (url.indexOf("web_boss") != -1) {
                    url = url.replace("boss/web_boss", "app_assistant/web_assistant");
                } else {
                    url = url.replace("boss/", "app_assistant/");
                }
            } else if (YunXiaoBaoApplication.isBoss() && url.indexOf("app_boss/web_boss") == -1) {
                if (url.indexOf("web_boss") != -1) {
                    url = url.replace("boss/web_boss", "app_boss/web_boss");
                } else {
                    url = url.replace("boss/", "app_boss/");
                }
            } else if (YunXiaoBaoApplication.isKeeper()) {
                if (url.indexOf("app_keep/") != -1) {
                    url = url.replace("app_keep/web_keep", "app_keep/web_keep");
                }
            } else {
                if (url.indexOf("app_staff/") != -1) {
                    url = url.replace("app_staff/web_staff", "app_staff/web_staff");
                }
            }

            // A relative path such as "app_boss/web_boss/p.html?key=K&id=7" is loaded from the
            // root of the web host, with the Referer header from addHeader.
            webView.loadUrl("https://web.app.example/" + url, addHeader());
        }
        LogUtil.info("正在加载..." + webView.getUrl());

        // The buttons are set from the URL that was built here, before the page finishes loading,
        // and onPageFinished sets them again with the loaded URL.
        checkBtn(url);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webview, String url) {
                LogUtil.info("正在加载..." + url);
                // These two prefixes are consumed and nothing is loaded, so the page stays where
                // it is.
                if (url.indexOf("bilibili") == 0) {
                    return true;
                }
                if (url.indexOf("snssdk1128") == 0) {
                    return true;
                }
                // Payment-app links are handed to the system as ACTION_VIEW intents. If no app can
                // handle them, startActivity throws, and the error is logged instead of ending the
                // screen.
                if (url.indexOf("alipays") == 0) {//支付宝
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        webview.getContext().startActivity(intent);
                    } catch (Exception e) {
                        LogUtil.info("调起支付宝错误..." + url + "|" + e.toString());
                        e.printStackTrace();
                    }
                    return true;
                }
                if (url.indexOf("weixin") == 0) {//微信
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        webview.getContext().startActivity(intent);
                    } catch (Exception e) {
                        LogUtil.info("调起微信错误..." + url + "|" + e.toString());
                        e.printStackTrace();
                    }
                    return true;
                }
                // Ordinary links load inside this WebView with a fresh Referer header each time,
                // so the header holds for every step of in-page navigation.
                webview.loadUrl(url, addHeader());
                return true;
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The page's own title replaces the toolbar title only when it is non-empty.
                // Otherwise the current title stays.
                String html_title = view.getTitle();
                if (!TextUtils.isEmpty(html_title)) {
                    setTitle(html_title);
                }
                checkBtn(url);
            }

        });


        // Exposes a bridge object to page scripts under the name "Native". Its picture callbacks
        // use the inherited picker; the result comes back through chooseFinish and then
        // uploadPresenter.
        webView.addJavascriptInterface(new JSBrige(activity, webView, new JsBrigeCallBack() {
            @Override
            public void choosePic(int maxCount) {
                // The page chooses how many pictures may be picked, and the limit is set before
                // the picker dialog opens.
                setMaxCount(maxCount);
                showUploadPhotoDialog();
            }

            @Override
            public void takePhoto() {
                photo();
            }
        }), "Native");


        // Reports upload results back to the page. Success calls uploadPicSuc with a JSON array of
        // the uploaded URLs; failure calls uploadPicError with no arguments.
        uploadPresenter = new UploadPresenter(new UploadPresenter.UploadAction() {
            @Override
            public void uploadSuccess(ArrayList<UploadUtil.UploadItem> uploadItems) {
                super.uploadSuccess(uploadItems);
                // Each item becomes one {"url": ...} object in upload order, so two uploads u1 and
                // u2 produce uploadPicSuc([{"url":"u1"},{"url":"u2"}]). If put fails, an empty
                // object is still added, so the array length always matches uploadItems.
                JSONArray array = new JSONArray();
                for (UploadUtil.UploadItem item : uploadItems) {
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("url", item.url);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    array.put(obj);
                }
                webView.evaluateJavascript("javascript:uploadPicSuc(" + array.toString() + ")", null);
            }

            @Override
            public void uploadFail(ArrayList<UploadUtil.UploadItem> failItems) {
                super.uploadFail(failItems);
                webView.evaluateJavascript("javascript:uploadPicError()", null);
            }
        });
    }

    /**
     * Builds a new map on every call, so each loadUrl gets its own header map with the Referer set
     * to the web host.
     */
    private Map<String, String> addHeader() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Referer", "https://web.app.example");
        return hashMap;
    }

    /**
     * Every branch that shows buttons first clears the existing ones, so at most one toolbar
     * button is present. Order matters: the filter list wins over the fixed paths, and the fixed
     * paths win over the print list. The filter flag is reset because a new page starts with its
     * filter closed.
     */
    private void checkBtn(String url) {
        isShowShaixuan = false;
        if (checkShaixuan(url)) {
            removeAllRightButton();
            addShaiXuanBtn();
        } else if (url.indexOf("setting/base-setting-person/kg-setting/index.html") != -1) { //KG管理
            removeAllRightButton();
            addRightButton(ViewUtil.makeRightButton(activity, "新增", R.mipmap.ic_add, R.color.white, R.drawable.tv_green_corner20, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Quick repeated taps are dropped, so handleAdd() runs once per deliberate
                    // tap.
                    if (DoubleClickUtil.isDoubleClick()) {
                        return;
                    }
                    webView.evaluateJavascript("javascript:handleAdd()", null);
                }
            }));

        } else if (url.indexOf("setting/base-setting-person/kg-setting/detail.html") != -1) {
            removeAllRightButton();
            addRightButton(ViewUtil.makeRightButton(activity, "删除", R.mipmap.ic_delete_bai, R.color.white, R.drawable.tv_red_corner20, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DoubleClickUtil.isDoubleClick()) {
                        return;
                    }
                    webView.evaluateJavascript("javascript:handleDelete()", null);
                }
            }));
        } else if (url.indexOf("set/warehouse/detailCars.html") != -1) {
            removeAllRightButton();
            addRightButton(ViewUtil.makeRightButton(activity, "删除", R.mipmap.ic_delete_bai, R.color.white, R.drawable.tv_red_corner20, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DoubleClickUtil.isDoubleClick()) {
                        return;
                    }
                    webView.evaluateJavascript("javascript:deleteObj()", null);
                }
            }));
        }
        //厂商管理
        else if (url.indexOf("set/factory/index.html") != -1) {
            removeAllRightButton();
            addRightButton(ViewUtil.makeRightButton(activity, "新增", R.mipmap.ic_add, R.color.white, R.drawable.tv_green_corner20, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DoubleClickUtil.isDoubleClick()) {
                        return;
                    }
                    webView.evaluateJavascript("javascript:jump()", null);
                }
            }));
        } else if (url.indexOf("set/factory/detail.html") != -1) {
            removeAllRightButton();
            addRightButton(ViewUtil.makeRightButton(activity, "删除", R.mipmap.ic_delete_bai, R.color.white, R.drawable.tv_red_corner20, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DoubleClickUtil.isDoubleClick()) {
                        return;
                    }
                    webView.evaluateJavascript("javascript:deleteObj()", null);
                }
            }));
        }
        //仓库
        else if (url.indexOf("set/warehouse/index.html") != -1) {
            removeAllRightButton();
            addRightButton(ViewUtil.makeRightButton(activity, "新增", R.mipmap.ic_add, R.color.white, R.drawable.tv_green_corner20, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adding a warehouse is done natively instead of by the page. The address is
                    // sent only when the chosen type is "1", and the page reloads after the server
                    // accepts the request so the new entry appears.
                    DialogHelper1.addWarehouseDialog(activity, null, new DialogHelper1.DialogMapStr() {
                        @Override
                        public void result(String name, String type, String address) {
                            Map<String, String> map = new HashMap<>();
                            map.put("name", name);
                            map.put("type", type);
                            if ("1".equals(type)) map.put("address", address);
                            WarehouseApiExecute.getInstance().addWarehouse(new ProgressSubscriber(activity) {
                                @Override
                                public void onNext(Object o) {
                                    ToastUtils.showSuccessToast("添加成功");
                                    webView.reload();
                                }
                            }, map);
                        }
                    });
                }
            }));
        } else if (url.indexOf("set/warehouse/detail.html") != -1) {
            removeAllRightButton();
            addRightButton(ViewUtil.makeRightButton(activity, "删除", R.mipmap.ic_delete_bai, R.color.white, R.drawable.tv_red_corner20, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DoubleClickUtil.isDoubleClick()) {
                        return;
                    }
                    webView.evaluateJavascript("javascript:deleteObj()", null);
                }
            }));
        }
        //打印按钮
        else if (checkDayin(url)) {
            removeAllRightButton();
            addDaYinBtn();
        } else {
            // Pages matching no rule end up with an empty toolbar, so a button from the previous
            // page never stays.
            removeAllRightButton();
        }
    }

    private void addDaYinBtn() {
        addRightButton(ViewUtil.makeRightButton(activity, "打印", R.mipmap.ic_dayinji, R.color.white, R.drawable.tv_green_corner20, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getPrint() returns its result as JSON text to this callback. An empty result
                // stops here, and a JS null arrives as the text null, which Gson turns into a null
                // object, handled below.
                webView.evaluateJavascript("javascript:getPrint()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(final String s) {

                        ILiveLog.i("getPrint-->onReceiveValue", s);

                        if (TextUtils.isEmpty(s)) return;

                        final WebReceiveValue webReceiveValue = new Gson().fromJson(s, WebReceiveValue.class);

                        if (webReceiveValue == null) return;

                        final String type = webReceiveValue.getType();

                        // The page-supplied type chooses both the fetch and the print layout.
                        // Types not listed here, such as "2" or "7", print nothing.
                        if (type.equals("1")) {//入库
                            getRukuDetailAndPrint(webReceiveValue.getId());
                        } else if (type.equals("3") || type.equals("4") || type.equals("5") || type.equals("6") || type.equals("8")) {//日志详情
                            getWarehouseLogContentAndPrint(webReceiveValue.getId());
                        } else if (type.equals("10") || type.equals("11") || type.equals("12") || type.equals("16") || type.equals("14") || type.equals("17")) {//订单、订货、订单详情、进分销

                            // Order prints need two requests: the order header with field_type 1,
                            // then its items keyed by order_id. Printing starts only when both
                            // have succeeded.
                            Map<String, String> map = new HashMap<>();
                            map.put("id", webReceiveValue.getId());
                            map.put("field_type", "1");
                            final String finalId1 = webReceiveValue.getId();
                            OrderApiExecute.getInstance().getContent(new ProgressSubscriber<Order>(activity) {
                                @Override
                                public void onNext(final Order order) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("order_id", "" + finalId1);
                                    // Type "14" takes its items from the change-commodity list.
                                    // All other order types use the normal order item list.
                                    if (type.equals("14")) {//进分销
                                        OrderApiExecute.getInstance().getChangeCommodityList(new NoProgressSubscriber<PageList<Commodity>>() {
                                            @Override
                                            public void onNext(PageList<Commodity> list) {
                                                PrintUtil.printSaleInfoFormWeb(type, order, list.getInfo());
                                            }
                                        }, map);
                                    } else {
                                        OrderApiExecute.getInstance().getOrderCommodityList(new NoProgressSubscriber<PageList<Commodity>>() {
                                            @Override
                                            public void onNext(PageList<Commodity> list) {
                                                PrintUtil.printSaleInfoFormWeb(type, order, list.getInfo());
                                            }
                                        }, map);
                                    }
                                }
                            }, map);
                        } else if (type.equals("9")) {//进货统计
                            // The statistics print sends into_id plus whichever of the time,
                            // commodity and commodity type filters the page supplied. Empty
                            // filters are left out, not sent as blank values.
                            Map<String, String> map = new HashMap<>();
                            map.put("type", "1");//type 固定为 1

                            map.put("into_id", webReceiveValue.getId());

                            if (!TextUtils.isEmpty(webReceiveValue.getBegin_time()))
                                map.put("begin_time", "" + webReceiveValue.getBegin_time());
                            if (!TextUtils.isEmpty(webReceiveValue.getEnd_time()))
                                map.put("end_time", "" + webReceiveValue.getEnd_time());
                            if (!TextUtils.isEmpty(webReceiveValue.getCommodity()))
                                map.put("commodity", "" + webReceiveValue.getCommodity());
                            if (!TextUtils.isEmpty(webReceiveValue.getCommodity_type()))
                                map.put("commodity_type", "" + webReceiveValue.getCommodity_type());

                            // The warehouse name and time range are captured now because the print
                            // call runs later in the request callback and needs them for its
                            // heading.
                            final String finalWname = webReceiveValue.getWname();
                            final String finalBegin_time = webReceiveValue.getBegin_time();
                            final String finalEnd_time = webReceiveValue.getEnd_time();

                            WarehouseApiExecute.getInstance().countCommodityList(new ProgressSubscriber<PageList<Commodity>>(activity) {
                                @Override
                                public void onNext(PageList<Commodity> list) {
                                    PrintUtil.jinhuotongjiPrint(finalWname, list.getInfo(), finalBegin_time, finalEnd_time);
                                }
                            }, map);
                        } else if (type.equals("111")) {//采销进货单
                            // The header and items are fetched in sequence. The item request uses
                            // the same page id as order_id, and caigouOrder is captured for the
                            // final print.
                            Map<String, String> map = new HashMap<>();
                            map.put("id", webReceiveValue.getId());
                            OrderApiExecute.getInstance().getCaigouOrder(new ProgressSubscriber<CaigouOrder>(activity) {
                                @Override
                                public void onNext(final CaigouOrder caigouOrder) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("order_id", webReceiveValue.getId());
                                    OrderApiExecute.getInstance().getCaigouOrderCommodityList(new ProgressSubscriber<PageList<Commodity>>(activity) {
                                        @Override
                                        public void onNext(PageList<Commodity> list) {
                                            PrintUtil.caigouPrint(caigouOrder, list.getInfo());

                                        }
                                    }, map);
                                }
                            }, map);
                        } else if (type.equals("101")) {//陈列订单详情
                            // A single request is enough here: the whole record is passed straight
                            // to chenLiePrint, with no separate item list.
                            HashMap<String, String> map1 = new HashMap<>();
                            map1.put("id", webReceiveValue.getId());
                            MerchantApiExecute.getInstance().getChenLieContent(new NoProgressSubscriber<ChenLie>() {
                                @Override
                                public void onNext(ChenLie chenLie) {
                                    PrintUtil.chenLiePrint(chenLie);
                                }

                            }, map1);
                        }
                    }
                });
            }
        }));
    }

    /**
     * Used for the log types (3, 4, 5, 6, 8). The log header is fetched first, then its items from
     * the check-log list keyed by log_id, and the print happens only after both arrive.
     */
    private void getWarehouseLogContentAndPrint(final String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        WarehouseApiExecute.getInstance().getWarehouseLogContent(new ProgressSubscriber<WarehouseLog>(activity) {
            @Override
            public void onNext(final WarehouseLog warehouseLog) {
                Map<String, String> map = new HashMap<>();
                map.put("log_id", id);
                WarehouseApiExecute.getInstance().getCheckLogCommodityList(new NoProgressSubscriber<PageList<Commodity>>() {
                    @Override
                    public void onNext(PageList<Commodity> commodityPageList) {
                        PrintUtil.printWarehouseLog(warehouseLog, commodityPageList.getInfo());

                    }
                }, map);
            }
        }, map);
    }

    /**
     * Same two-step flow as getWarehouseLogContentAndPrint with the same header call. Only the
     * item source differs: the into-commodity list, used for type "1".
     */
    private void getRukuDetailAndPrint(final String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        WarehouseApiExecute.getInstance().getWarehouseLogContent(new ProgressSubscriber<WarehouseLog>(activity) {
            @Override
            public void onNext(final WarehouseLog warehouseLog) {
                Map<String, String> map = new HashMap<>();
                map.put("log_id", id);
                WarehouseApiExecute.getInstance().getIntoCommodityList(new NoProgressSubscriber<PageList<Commodity>>() {
                    @Override
                    public void onNext(PageList<Commodity> commodityPageList) {
                        PrintUtil.printWarehouseLog(warehouseLog, commodityPageList.getInfo());
                    }
                }, map);
            }
        }, map);
    }


    private void addShaiXuanBtn() {
        addRightButton(ViewUtil.makeRightButton(activity, "筛选", R.mipmap.ic_rb_shaixuan, R.color.white, R.drawable.tv_red_corner20, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 标识  筛选点击事件和点击返回事件区分
                isShowShaixuan = true;
                webView.evaluateJavascript("javascript:getFilter()", null);
            }
        }));
    }

    /**
     * Returns true on the first entry found anywhere in the URL. For example,
     * ".../app_boss/web_boss/query/sales/sales-detail.html?id=3" matches
     * "/query/sales/sales-detail.html". An empty list or no match returns false.
     */
    private boolean checkDayin(String url) {
        LogUtil.info("checkDayin", url);
        for (String curl : printList) {
            if (url.indexOf(curl) != -1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Substring matching works the same way as in checkDayin, so one index page matches whatever
     * role folder or query string comes before or after it.
     */
    private boolean checkShaixuan(String url) {
        LogUtil.info("checkShaixuan", url);
        for (String curl : shaixuanList) {
            if (url.indexOf(curl) != -1) {
                LogUtil.info(url + "," + curl);
                return true;
            }
        }

        // 不在进店页面时才显示筛选
        if (url.indexOf("app_staff/web_staff/query/business-display/business-display-index.html") != -1) {
            if (!AppMgr.isActivityExist(JinDianActivity.class)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Becomes true when the filter button is tapped, and false when checkBtn runs or when a back
     * press closes the filter.
     */
    private boolean isShowShaixuan = false;
    /**
     * Holds the confirmation dialog currently shown, so its button listeners can dismiss it.
     */
    private Dialog dialog;

    @Subscribe
    public void onEvent(WebViewReloadEvent webViewReloadEvent) {
        webView.reload();
    }

    @Override
    public void chooseFinish(ArrayList<String> ids) {
        uploadPresenter.upload(ids, "Company");
    }

}
