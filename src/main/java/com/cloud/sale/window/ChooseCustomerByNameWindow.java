/*
 * Shows a centred popup that searches merchants by name as the user types. Each edit restarts a
 * 500 ms delay on a Handler. When the delay ends, the current text goes to
 * GlobalDataPresenter.getMerchantList, and a non-empty reply replaces the listed results. Tapping
 * a result passes that WheelPickerBean to the caller's ActionCallBack and closes the popup. A new
 * instance is built on every show, and the activity background is dimmed while the popup is open.
 */
package com.cloud.sale.window;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloud.sale.R;
import com.cloud.sale.adapter.DropEditTextAdapter;
import com.cloud.sale.presenter.GlobalDataPresenter;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BasePopupWindow;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.baselib.util.ScreenUtil;
import com.belnovo.customview.picker.WheelPickerBean;

import java.util.ArrayList;

public class ChooseCustomerByNameWindow extends BasePopupWindow {
    @BindView(R.id.special_price_title)
    TextView specialPriceTitle;
    @BindView(R.id.special_price_name)
    EditText specialPriceName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private DropEditTextAdapter adapter;
    /**
     * The caller's result callback; it may be null, and then a tap only closes the window.
     */
    private ActionCallBack actionCallBack;

    public ChooseCustomerByNameWindow(BaseActivity activity,ActionCallBack actionCallBack) {
        super(activity);
        this.actionCallBack=actionCallBack;
    }

    /**
     * initWindow is called directly on a new instance each time, and nothing is cached, so results
     * from an earlier search never carry over.
     */
    public static void show(BaseActivity activity,ActionCallBack callback){
        new ChooseCustomerByNameWindow(activity,callback).initWindow().showAtLocation(activity.getRootView(activity), Gravity.CENTER, 0, 0);

    }


    @Override
    protected PopupWindow initWindow() {
        View rootView= LayoutInflater.from(activity).inflate(R.layout.window_choose_customer_name,null);
        // Fills the @BindView fields from rootView; it must run before recyclerView and
        // specialPriceName are used below.
        ButterKnife.bind(this,rootView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter=new DropEditTextAdapter(activity,new ArrayList<WheelPickerBean>(),R.layout.item_choose_customer_inwindow);
        adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<WheelPickerBean>() {
            @Override
            public void onItemClick(View v, WheelPickerBean data) {
                if(actionCallBack!=null){
                    actionCallBack.success(data);
                }
                window.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        specialPriceName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit cancels the pending search, so a request is sent only once the text
                // has stayed unchanged for 500 ms; typing "abc" quickly sends one request, for
                // "abc". Emptying the field cancels without a new request and leaves the old
                // results on screen.
                handler.removeMessages(100);
                if(!TextUtils.isEmpty(s)) {
                    handler.sendEmptyMessageDelayed(100, 500);//延时0.5s掉接口
                }
            }
        });


        // Width is the screen minus 100dp; the height is a fixed 600dp regardless of the screen.
        window = new PopupWindow(rootView,ScreenUtil.getScreenWidth(activity) - ScreenUtil.dip2px(activity,100), ScreenUtil.dip2px(activity,600), true);
        window.setOutsideTouchable(true); //设置是否允许在外点击使其消失
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable()); //设置一下背景
        // Dims the activity while the popup is open; the dismiss listener sets it back to 1.
        backgroundAlpha(0.7f);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Drops a search still waiting on its delay, so none is started after the popup
                // closes.
                handler.removeMessages(100);
                backgroundAlpha(1f);
            }
        });
        window.setAnimationStyle(R.style.AnimWindowCenter);
        return window;
    }
    /**
     * Initialised as a field, so it exists before initWindow attaches the text watcher. The
     * message code 100 is the only one sent or removed.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The query is read when the delay ends, so it always reflects the latest text rather
            // than the keystroke that scheduled it.
            GlobalDataPresenter.getInstance().getMerchantList(specialPriceName.getText().toString(), new ActionCallBack<ArrayList<WheelPickerBean>>() {
                @Override
                public void success(ArrayList<WheelPickerBean> obj) {
                    // A null reply counts as empty. An empty reply shows a toast naming the query
                    // and keeps the earlier results in the list.
                    if(obj==null){
                        obj=new ArrayList<>();
                    }
                    if (CollectionsUtil.isEmpty(obj)){
                        Toast.makeText(activity, "没有关于\"" + specialPriceName.getText().toString()+"\"的结果",Toast.LENGTH_SHORT).show();
                    }else {
                        adapter.setList(obj);
                    }
                }

                @Override
                public void fail() {

                }
            });

        }
    };
}
