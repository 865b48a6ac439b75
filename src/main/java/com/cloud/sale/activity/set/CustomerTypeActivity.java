/*
 * Shows a searchable list of top-level customer categories and lets the user expand one row at a
 * time to load its children. getList fetches pages with a fixed pid of "1" and an optional name
 * filter taken from the toolbar box, and text edits reach it through a debounced handler that
 * calls refresh. Clicking a row makes it the only checked entry, records it in currentCategory and
 * fetches its children using that row's id as pid, storing them on the row. Add and edit events
 * from the event bus patch either a top-level row or a child list in place, while a
 * DataRefreshEvent reloads the whole list.
 */
package com.cloud.sale.activity.set;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cloud.sale.R;
import com.cloud.sale.adapter.CustomerTypeAdapter;
import com.cloud.sale.api.merchant.MerchantApiExecute;
import com.cloud.sale.bean.Category;
import com.cloud.sale.event.CustomerTypeAddAndEditEvent;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.window.CustomerTypeWindow;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class CustomerTypeActivity extends BaseListActivity<Category> {


    @Override
    public BaseRecyeViewAdapter<Category> getAdapter() {
        // The adapter is stored in the inherited field before listeners are attached, because the
        // click handler and both event handlers later read rows through adapter.getList().
        adapter = new CustomerTypeAdapter(activity, new ArrayList<Category>(), R.layout.item_customer_type);
        ((CustomerTypeAdapter) adapter).setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Category>() {
            @Override
            public void onItemClick(View v, final Category data) {
                // Rapid repeat taps are dropped, so one quick double tap cannot both check and
                // uncheck a row or start two child requests.
                if (DoubleClickUtil.isDoubleClick()) {
                    return;
                }

                // Tapping the row that is already checked only collapses it; its loaded children
                // stay on the object and no request is made.
                if (data.isChecked) {//取消选择
                    data.isChecked = false;
                    currentCategory = null;
                    adapter.notifyDataSetChanged();
                } else {
                    // Clearing every flag first keeps at most one row checked, so selecting row B
                    // while row A is open unchecks A.
                    for (Category category : adapter.getList()) {
                        category.isChecked = false;
                    }

                    data.isChecked = !data.isChecked;
                    if (data.isChecked) {//选中

                        currentCategory = data;
                        Map<String, String> map = new HashMap<>();
                        map.put("pid", data.getId());
                        // Children are fetched on every selection; onNext stores list.getInfo() on
                        // the captured row, so a response that arrives after the user has picked
                        // another row still fills the row that was tapped.
                        MerchantApiExecute.getInstance().getTypeList(new NoProgressSubscriber<PageList<Category>>() {
                            @Override
                            public void onNext(PageList<Category> list) {
                                data.setCategories(list.getInfo());
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // On failure the list is redrawn anyway, so the checked state set
                                // above is shown even though no children arrived.
                                adapter.notifyDataSetChanged();
                            }
                        }, map);

                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        return adapter;
    }

    /**
     * Row most recently expanded by a click, or null after that row is collapsed; only the click
     * handler writes it.
     */
    private Category currentCategory;
    private Dialog dialog;

    @Override
    public void getList(int page, int rows) {
        Map<String, String> map = new HashMap<>();
        map.put("firstRow", page + "");
        map.put("listRows", rows + "");
        map.put("pid", "1");
        // The name filter is sent only when the box exists and holds text, so an empty box lists
        // all top-level rows.
        if (editText != null && !TextUtils.isEmpty(editText.getText())) {
            map.put("name", editText.getText().toString() + "");
        }
        MerchantApiExecute.getInstance().getTypeList(new NoProgressSubscriber<PageList<Category>>() {
            @Override
            public void onNext(PageList<Category> data) {
                refreshAndLoadUtil.loadSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, map);
    }


    private EditText editText;

    @Override
    protected void initPageView() {
        super.initPageView();

        // Toolbar button that opens the category window with both extra arguments null, guarded
        // against double taps like the rows.
        TextView view = (TextView) LayoutInflater.from(activity).inflate(R.layout.toolbar_rightbtextview, null);
        view.setText("新增");
        view.setTextColor(getResources().getColor(R.color.white));
        view.setBackgroundResource(R.drawable.tv_red_corner5);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(DoubleClickUtil.isDoubleClick())
                    return;

                CustomerTypeWindow.show(activity,null,null);
            }
        });

        addRightButton(view);
        editText = (EditText) LayoutInflater.from(activity).inflate(R.layout.toolbar_edittext, null);
        editText.setHint("请输入分类名称");
        setMiddleView(editText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit cancels any pending message 100 and schedules a new one 500 ms later,
                // so typing three letters 200 ms apart triggers a single refresh, 500 ms after the
                // last letter.
                handler.removeMessages(100);
                handler.sendEmptyMessageDelayed(100, 500);

            }
        });

    }

    /**
     * Every message it handles triggers refresh; message 100 from the text watcher is the only one
     * sent to it here.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refreshAndLoadUtil.refresh();
        }
    };

    @Subscribe
    public void onEvent(DataRefreshEvent event) {
        refreshAndLoadUtil.refresh();
    }

    @Subscribe
    public void onEvent(CustomerTypeAddAndEditEvent event) {
        // An empty pid marks a top-level category: it is matched with indexOf, which relies on
        // Category.equals, then either appended or renamed in place with a single-row update.
        if(TextUtils.isEmpty(event.pid)){//一级分类
            int index=adapter.getList().indexOf(event.category);
            if(index==-1){
                adapter.add(event.category);
            }else{
                adapter.getList().get(index).setName(event.category.getName());
                adapter.notifyItemChanged(index);
            }
        }else{
            // For a child, a throwaway Category carrying only the parent id serves as the lookup
            // key; if that parent row is not in the list the event is ignored.
            Category category=new Category();
            category.setId(event.pid);
            int index=adapter.getList().indexOf(category);
            if(index!=-1) {//刷新二级分类
                int index2=adapter.getList().get(index).getCategories().indexOf(event.category);
                if(index2==-1){
                    adapter.getList().get(index).getCategories().add(event.category);
                }else{
                    adapter.getList().get(index).getCategories().get(index2).setName(event.category.getName());
                }
                // The whole parent row is redrawn because its child list changed, not its own
                // fields.
                adapter.notifyItemChanged(index);
            }
        }
    }

    @Override
    protected int getPageCount() {
        return 100;
    }

    @Override
    protected void onDestroy() {
        // Dropping the pending search message keeps a refresh from running after the screen is
        // destroyed.
        handler.removeMessages(100);
        super.onDestroy();
    }
}
