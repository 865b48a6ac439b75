/*
 * Shows a paged list of ShouKuan records with a checkbox on each row. It keeps select-all state
 * and reports the checked rows' summed money to a CheckChangeCallback. A host screen supplies the
 * staff, type and time filters through setters and then calls refresh; getList reads them when
 * building the request. Tapping a row of type 303, 403 or 604 opens a web detail page, and
 * getCheckedIds lets the host collect the selected records.
 */
package com.cloud.sale.activity.chengbao;

import android.view.View;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.adapter.chengbao.ShoukuanAdapter;
import com.cloud.sale.api.staff.StaffApiExecute;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.bean.chengbao.ShouKuan;
import com.cloud.sale.util.ParamUtil;
import com.belnovo.baselib.base.BaseListFragment;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.choosetime.ChooseTimeView;
import com.belnovo.customview.picker.WheelPickerBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChengbaoShoukuanListFragment extends BaseListFragment<ShouKuan> {

    @Override
    protected BaseRecyeViewAdapter<ShouKuan> getAdapter() {
        // The adapter and its listeners are created once and reused on later calls.
        if (adapter == null) {
            adapter = new ShoukuanAdapter(activity, new ArrayList<>(), R.layout.item_chengbao_shoukuan, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row object is read from the clicked view's tag. Its checked flag is
                    // flipped, the list is redrawn, and the new select-all state and total are
                    // reported.
                    ShouKuan obj = (ShouKuan) v.getTag(R.id.tag_obj);
                    obj.isChecked = !obj.isChecked;
                    adapter.notifyDataSetChanged();
                    if (checkChangeCallback != null) {
                        checkChangeCallback.checkedChange(isCheckedAll(), getTotalMoney());
                    }
                }
            });
            adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<ShouKuan>() {
                @Override
                public void onItemClick(View view, ShouKuan shouKuan) {
                    // Type 303 opens the goods-allot page, 403 the goods-return page and 604 the
                    // goods-demand page, each keyed by log_id. Other types do nothing on tap.
                    if (shouKuan.getType() == 303) {
                        // 调拨
                        ActivityUtils.WebViewActivity(activity, "", "boss/web_boss/query/goods-allot/goods-allot-detail.html?log_id=" + shouKuan.getLog_id());
                    } else if (shouKuan.getType() == 403) {
                        ActivityUtils.WebViewActivity(activity, "", "boss/web_boss/query/goods-return/goods-return-detail.html?log_id=" + shouKuan.getLog_id());

                    } else if (shouKuan.getType() == 604) {
                        ActivityUtils.WebViewActivity(activity, "", "boss/web_boss/query/goods-demand/goods-demand-detail.html?log_id=" + shouKuan.getLog_id());
                    }
                }
            });
            refreshLayout.setBackgroundResource(R.color.white);
        }

        isVisible = true;
        return adapter;
    }


    /**
     * Remembered select-all choice, applied to rows of every page loaded afterwards.
     */
    private boolean checkAll;
    private CheckChangeCallback checkChangeCallback;

    /**
     * An empty list counts as all checked, because the loop never finds an unchecked row; with no
     * adapter yet it is false.
     */
    private boolean isCheckedAll() {
        if (adapter == null) {
            return false;
        }
         List<ShouKuan> list =adapter.getList();
        for (ShouKuan shouKuan : list) {
            if (!shouKuan.isChecked){
                return false;
            }
        }
        return true;
    }

    private Staff staff;//选择的员工
    private WheelPickerBean chooseType;//选择的类型
    private ChooseTimeView chooseTime;

    @Override
    public void getList(int listRows, int firstRows) {
        Map map = new HashMap();
        map.put("listRows", "" + listRows);
        map.put("firstRow", "" + firstRows);
        //员工id
        if (staff != null && !staff.getId().equals("0")) {
            map.put("staff_id", staff.getValue().toString());
        }

        //类型id
        if (chooseType != null && !chooseType.getValue().equals("0")) {
            map.put("type", chooseType.getValue().toString());
        }
        map.put("is_hand", "2");

        ParamUtil.handleChooseTimeViewParam(chooseTime, map);
        StaffApiExecute.getInstance().getChengBaoShoukuanList(new ProgressSubscriber<PageList<ShouKuan>>(refreshLayout) {
            @Override
            public void onNext(PageList<ShouKuan> shouKuanPageList) {
                List<ShouKuan> list = shouKuanPageList.getInfo();
                for (ShouKuan shouKuan : list) {
                    // New rows take the select-all state before being handed to the list, so a
                    // page loaded while "all" is on arrives already checked.
                    shouKuan.isChecked = checkAll;
                }
                refreshAndLoadUtil.loadSuccess(shouKuanPageList);

                // The total and select-all state are reported again after each load, because new
                // rows change both.
                if (checkChangeCallback != null) {
                    checkChangeCallback.checkedChange(isCheckedAll(), getTotalMoney());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, map);

    }

    /**
     * Sums money of checked rows with BigDecimal to avoid floating-point drift. With no adapter it
     * returns "0.00". With an adapter but nothing checked it returns "0", since new BigDecimal(0)
     * has scale 0.
     */
    public String getTotalMoney() {
        if (adapter == null) {
            return "0.00";
        }
        List<ShouKuan> list = adapter.getList();
        BigDecimal total = new BigDecimal(0);
        for (ShouKuan obj : list) {
            if (obj.isChecked) {
                total = total.add(new BigDecimal(obj.getMoney()));
            }
        }
        return total.toString();
    }

    //获取选中的ids 逗号分割
    public String getCheckedIds() {
        if (adapter == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        List<ShouKuan> list = adapter.getList();
        for (ShouKuan obj : list) {
            if (obj.isChecked) {
                stringBuilder.append(obj.getId()).append(",");
            }
        }
        if (stringBuilder.length() == 0) {
            return "";
        }
        return stringBuilder.substring(0, stringBuilder.length() - 1);
    }

    public void setChooseType(WheelPickerBean chooseType) {
        this.chooseType = chooseType;
    }

    public void setStaff(Staff staff) {
        this.staff = staff;
    }

    public void refresh() {
        refreshAndLoadUtil.refresh();
    }

    public void setChooseTime(ChooseTimeView chooseTime) {
        this.chooseTime = chooseTime;
    }

    /**
     * The flag is stored first, so calling this before the adapter exists still affects the first
     * page loaded. Otherwise every current row is set, redrawn and reported.
     */
    public void setCheckAll(boolean checkAll) {
        this.checkAll = checkAll;
        if (adapter == null) {
            return;
        }
        List<ShouKuan> list = adapter.getList();
        for (ShouKuan shouKuan : list) {
            shouKuan.isChecked = checkAll;
        }
        adapter.notifyDataSetChanged();
        if (checkChangeCallback != null) {
            checkChangeCallback.checkedChange(isCheckedAll(), getTotalMoney());
        }
    }

    public void setCheckChangeCallback(CheckChangeCallback checkChangeCallback) {
        this.checkChangeCallback = checkChangeCallback;
    }

    /**
     * checkAll is true when every loaded row is checked; totalMoney is getTotalMoney's string.
     */
    public interface CheckChangeCallback {
        void checkedChange(boolean checkAll, String totalMoney);
    }
}
