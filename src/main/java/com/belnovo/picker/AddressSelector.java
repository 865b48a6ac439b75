/*
 * Builds a three-level address picker in code and walks the user down through province, city and
 * county. showLevel is the hub: it clears the choices at and below the requested level, refreshes
 * the tabs, and asks the AddressProvider for that level's list, keyed by the id of the level
 * above. The answer fills the ListView through setList. A list click stores the choice in selected
 * and either moves down one level or, at county level, reports all three choices; an empty answer
 * below province level reports what has been chosen so far. Loading starts on the first getView
 * call.
 */
package com.belnovo.picker;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belnovo.picker.model.City;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 省、市、区三级地址选择器（ChooseCityBottomDialog 的内容）。
 * 顶部是标题和取消按钮，下面一行是已选的省、市、区（点击可回到该级重新选），再下面是当前级的列表。
 * 依次选完省、市、区后回调 OnAddressSelectedListener；某一级没有下级数据时，就以已选的几级回调，其余为 null。
 * 数据来自 AddressProvider，未设置时用 DefaultAddressProvider（本地城市数据库）。
 */
public class AddressSelector implements AdapterView.OnItemClickListener {

    private static final int LEVEL_PROVINCE = 0;
    private static final int LEVEL_CITY = 1;
    private static final int LEVEL_COUNTY = 2;

    private final Context context;
    private final View view;
    /**
     * Public and given no click listener here; whoever handles cancelling sets one.
     */
    public TextView textViewCancel;
    /**
     * One tab per level; the index matches the LEVEL_ constants and the slots of selected.
     */
    private final TextView[] tabs = new TextView[3];
    private final ListView listView;
    private final ArrayAdapter<String> listAdapter;

    private AddressProvider addressProvider;
    private OnAddressSelectedListener listener;

    /**
     * 当前显示的级别和这一级的数据
     */
    private int level = LEVEL_PROVINCE;
    /**
     * Backs the ListView rows, so onItemClick can map a row position back to a City.
     */
    private List<City> currentList = new ArrayList<>();
    /**
     * 已选的省、市、区
     */
    private final City[] selected = new City[3];
    /**
     * Makes the first getView start the province load once, and lets setAddressProvider reload
     * only after that.
     */
    private boolean loaded = false;

    public AddressSelector(Context context) {
        this.context = context;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        // 标题栏
        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(12);
        titleBar.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setText("所在地区");
        title.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        textViewCancel = new TextView(context);
        textViewCancel.setText("取消");
        textViewCancel.setTextColor(Color.rgb(0x66, 0x66, 0x66));
        textViewCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleBar.addView(textViewCancel);
        root.addView(titleBar);

        // 已选的各级
        LinearLayout tabBar = new LinearLayout(context);
        tabBar.setOrientation(LinearLayout.HORIZONTAL);
        tabBar.setPadding(padding, 0, padding, dp(8));
        for (int i = 0; i < tabs.length; i++) {
            // Copied into a final local so each tab's click listener keeps its own level.
            final int tabLevel = i;
            TextView tab = new TextView(context);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(0, dp(4), dp(16), dp(4));
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(tabLevel);
                }
            });
            tabs[i] = tab;
            tabBar.addView(tab);
        }
        root.addView(tabBar);

        View divider = new View(context);
        divider.setBackgroundColor(Color.rgb(0xee, 0xee, 0xee));
        // A divider one pixel high.
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        listView = new ListView(context);
        listAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(this);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        view = root;
        // Runs before anything loads, so only the province tab shows, reading 请选择.
        updateTabs();
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 12 dp at density 1.33 is 15.96, plus 0.5 is 16.46, which
        // truncates to 16 rather than 15.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 选择器的界面；第一次取时开始加载省份
     */
    public View getView() {
        if (!loaded) {
            loaded = true;
            showLevel(LEVEL_PROVINCE);
        }
        return view;
    }

    public void setAddressProvider(AddressProvider addressProvider) {
        this.addressProvider = addressProvider;
        // A provider set after the view was shown restarts from provinces, clearing every choice.
        if (loaded) {
            showLevel(LEVEL_PROVINCE);
        }
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    private AddressProvider getAddressProvider() {
        if (addressProvider == null) {
            // Created on first use, so a provider set before getView takes its place.
            addressProvider = new DefaultAddressProvider(context);
        }
        return addressProvider;
    }

    /**
     * 显示某一级的列表；该级以下已选的内容清空
     */
    private void showLevel(final int newLevel) {
        // A tab for a level whose parent is not chosen is ignored; this also keeps the
        // selected[...].id lookups below from reading null.
        if (newLevel > LEVEL_PROVINCE && selected[newLevel - 1] == null) {
            return;
        }
        // Going back to an earlier level discards the choices at that level and below; showing
        // cities, for example, clears city and county.
        for (int i = newLevel; i < selected.length; i++) {
            selected[i] = null;
        }
        level = newLevel;
        updateTabs();
        AddressProvider.AddressReceiver<City> receiver = new AddressProvider.AddressReceiver<City>() {
            @Override
            public void send(List<City> data) {
                // 只接收当前级别的数据，数据回来前已切到别的级别时丢弃
                if (level != newLevel) {
                    return;
                }
                // An empty province list still goes to setList and shows an empty list. For city
                // or county it ends the selection: a province with no cities reports (province,
                // null, null).
                if ((data == null || data.isEmpty()) && newLevel > LEVEL_PROVINCE) {
                    // 没有下一级，已选的几级就是结果
                    callbackSelected();
                    return;
                }
                setList(data);
            }
        };
        if (newLevel == LEVEL_PROVINCE) {
            getAddressProvider().provideProvinces(receiver);
        } else if (newLevel == LEVEL_CITY) {
            getAddressProvider().provideCitiesWith(selected[LEVEL_PROVINCE].id, receiver);
        } else {
            getAddressProvider().provideCountiesWith(selected[LEVEL_CITY].id, receiver);
        }
    }

    private void setList(List<City> data) {
        // Null data becomes an empty list so the size check in onItemClick stays valid.
        currentList = data == null ? new ArrayList<City>() : data;
        List<String> names = new ArrayList<>();
        for (City city : currentList) {
            names.add(city.title);
        }
        listAdapter.clear();
        listAdapter.addAll(names);
        listAdapter.notifyDataSetChanged();
        // Each new level's list starts scrolled to the top.
        listView.setSelection(0);
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.length; i++) {
            // A chosen level shows its name, the current unchosen level shows 请选择 in red, and
            // later levels are hidden.
            if (selected[i] != null) {
                tabs[i].setVisibility(View.VISIBLE);
                tabs[i].setText(selected[i].title);
                tabs[i].setTextColor(Color.rgb(0x33, 0x33, 0x33));
            } else if (i == level) {
                tabs[i].setVisibility(View.VISIBLE);
                tabs[i].setText("请选择");
                tabs[i].setTextColor(Color.rgb(0xe8, 0x4e, 0x40));
            } else {
                tabs[i].setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions with no entry in currentList are ignored.
        if (position < 0 || position >= currentList.size()) {
            return;
        }
        // Stored before moving on, since showLevel(level + 1) reads it as the parent id.
        selected[level] = currentList.get(position);
        if (level == LEVEL_COUNTY) {
            updateTabs();
            callbackSelected();
        } else {
            showLevel(level + 1);
        }
    }

    private void callbackSelected() {
        updateTabs();
        if (listener != null) {
            // Levels that were not reached are passed as null.
            listener.onAddressSelected(selected[LEVEL_PROVINCE], selected[LEVEL_CITY], selected[LEVEL_COUNTY]);
        }
    }
}
