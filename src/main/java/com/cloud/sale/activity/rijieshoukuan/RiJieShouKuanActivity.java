/*
 * Shows a daily settlement summary for a time range: sales, refunds, collected money, collected
 * debt, prepayments and online receipts. From it the user can open record lists, hand over money
 * and print. initPageView branches on role. Boss and assistant users get a staff picker, and when
 * getStaffList(4, 1) returns anyone, two tabs; the second tab hosts a
 * ChengbaoShoukuanListFragment. All other users are fixed to themselves and have no tabs.
 * refresh() stores the fetched summary in mRiJieShouKuan, which the drill-down clicks read.
 * onViewClicked uses isInFirstPage() to send each click either down the summary path or to the
 * fragment, and the fragment reports selection changes back through checkedChange.
 */
package com.cloud.sale.activity.rijieshoukuan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.activity.chengbao.ChengbaoShoukuanListFragment;
import com.cloud.sale.api.merchant.MerchantApiExecute;
import com.cloud.sale.api.staff.StaffApiExecute;
import com.cloud.sale.bean.RiJieShouKuan;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.btprint.PrintUtil;
import com.cloud.sale.presenter.GlobalDataPresenter;
import com.cloud.sale.util.ParamUtil;
import com.google.android.material.tabs.TabLayout;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.ILiveLog;
import com.belnovo.baselib.util.StringFormatUtil;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.choosetime.ChooseTimeView;
import com.belnovo.customview.picker.NormalPickerView;
import com.belnovo.customview.picker.PickerViewListener;
import com.belnovo.customview.picker.WheelPickerBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements the fragment's CheckChangeCallback so that the second tab's footer (check-all icon
 * and total) follows the list selection; the activity passes itself as that callback when it
 * creates the fragment.
 */
public class RiJieShouKuanActivity extends BaseSubActivity implements ChengbaoShoukuanListFragment.CheckChangeCallback {
    @BindView(R.id.choose_staff_ll)
    LinearLayout chooseStaffLl;
    @BindView(R.id.choose_staff_name)
    TextView chooseStaffName;
    @BindView(R.id.chooseTime)
    ChooseTimeView chooseTime;
    @BindView(R.id.rjsk_xsje)
    TextView rjskXsje;
    @BindView(R.id.rjsk_pdje)
    TextView rjskPdje;
    @BindView(R.id.rjsk_skje_weixin)
    TextView rjskSkjeWeixin;
    @BindView(R.id.rjsk_skje_zhifubao)
    TextView rjskSkjeZhifubao;
    @BindView(R.id.rjsk_skje_xianjin)
    TextView rjskSkjeXianjin;
    @BindView(R.id.rjsk_skje_qiankuan)
    TextView rjskSkjeQiankuan;
    @BindView(R.id.rjsk_skje_dikouyufu)
    TextView rjskSkjeDikouyufu;
    @BindView(R.id.rjsk_skje_yinhangka)
    TextView rjskSkjeYinhangka;

    @BindView(R.id.more_skje)
    TextView moreSkje;
    @BindView(R.id.rjsk_sqth)
    TextView rjskSqth;
    @BindView(R.id.rjsk_sqkze)
    TextView rjskSqkze;
    @BindView(R.id.rjsk_sqkze_weixin)
    TextView rjskSqkzeWeixin;
    @BindView(R.id.rjsk_sqkze_zhifubao)
    TextView rjskSqkzeZhifubao;
    @BindView(R.id.rjsk_sqkze_xinjin)
    TextView rjskSqkzeXinjin;
    @BindView(R.id.rjsk_sqkze_yinhangka)
    TextView rjskSqkzeYinhangka;
    @BindView(R.id.more_sqkze)
    TextView moreSqkze;
    @BindView(R.id.rjsk_syfkze)
    TextView rjskSyfkze;
    @BindView(R.id.rjsk_syfkze_weixin)
    TextView rjskSyfkzeWeixin;
    @BindView(R.id.rjsk_syfkze_zhifubao)
    TextView rjskSyfkzeZhifubao;
    @BindView(R.id.rjsk_syfkze_xianjin)
    TextView rjskSyfkzeXianjin;
    @BindView(R.id.rjsk_syfkze_yinhangka)
    TextView rjskSyfkzeYinhangka;
    @BindView(R.id.more_syfkze)
    TextView moreSyfkze;
    @BindView(R.id.rjsk_ymsk)
    TextView rjskYmsk;
    @BindView(R.id.more_ymsk)
    TextView moreYmsk;
    @BindView(R.id.rjsk_ysjze)
    TextView rjskYsjze;
    /**
     * Staff whose summary is shown and whose value is sent as staff_id. For boss or assistant
     * users it stays null until one is picked; for other users initPageView builds it from the
     * logged-in user.
     */
    private Staff staff;
    @BindView(R.id.choose_type_ll)
    LinearLayout chooseTypeLl;
    @BindView(R.id.choose_type_name)
    TextView chooseTypeName;
    @BindView(R.id.rjsk_dayin)
    LinearLayout rjskDayin;
    @BindView(R.id.rjsk_skje)
    TextView rjskSkje;
    /**
     * Filter picked from getRJTypes, null until chosen. refresh() and the hand-over request both
     * treat null, or a value equal to "0", as no filter and then leave is_hand out.
     */
    private WheelPickerBean chooseType;
    /**
     * Last summary returned by getDateMoney, null until the first load succeeds. onViewClicked
     * blocks most drill-down clicks while it is null, because those clicks read their amounts from
     * it.
     */
    private RiJieShouKuan mRiJieShouKuan;

    @BindView(R.id.rjsk_sk)
    LinearLayout rjsk_sk;

    @BindView(R.id.choose_ll_show_in_boss)
    LinearLayout choose_ll_show_in_boss;

    @BindView(R.id.tab1LL)
    LinearLayout tab1LL;//普通业务员日结交款页面容器
    @BindView(R.id.tab1TotalMoneyLL)
    LinearLayout tab1TotalMoneyLL;//普通业务员日结交款底部金额
    @BindView(R.id.staffTypeTab)
    TabLayout staffTypeTab;
    @BindView(R.id.tab2TotalMoneyLL)
    LinearLayout tab2TotalMoneyLL;//承包组收款底部金额
    @BindView(R.id.chengbaoContent)
    FrameLayout chengbaoContent;//承包组收款Fragment容器

    @BindView(R.id.tab2Ll)
    LinearLayout tab2Ll;
    @BindView(R.id.chengBaoChooseTime)
    ChooseTimeView chengBaoChooseTime;
    @BindView(R.id.chengbao_checkedAll)
    ImageView chengbao_checkedAll;
    @BindView(R.id.rjsk_ysjze2)
    TextView rjsk_ysjze2;

    @BindView(R.id.choose_type_ll_inTab2)
    LinearLayout choose_type_ll_inTab2;
    @BindView(R.id.choose_type_name_inTab2)
    TextView choose_type_name_inTab2;

    @BindView(R.id.rjsk_clxj)
    TextView rjsk_clxj;
    @BindView(R.id.rjsk_yhje)
    TextView rjskYhje;
    @BindView(R.id.rjsk_tkje)
    TextView rjskTkje;

    @BindView(R.id.rjsk_yhqsy)
    TextView rjsk_yhqsy;//优惠券使用笔数
    /**
     * Created only on the first selection of the second tab, so uses outside that path may find it
     * null.
     */
    ChengbaoShoukuanListFragment chengbaoShoukuanListFragment;
    @BindView(R.id.chengbao_hinttext)
    TextView chengbao_hinttext;


    /**
     * Mirror of the fragment's check-all state. It is written only in checkedChange, so the
     * check-all click always toggles relative to the last state the fragment reported.
     */
    boolean chengbaoCheckAll = false;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_rijieshoukuan;
    }

    /**
     * Builds the page for the user's role, wires both time pickers and loads the first summary.
     * Only boss and assistant users keep staffTypeTab; for everyone else it is set to null, and
     * isInFirstPage() then returns true for the rest of the activity's life.
     */
    @Override
    protected void initPageView() {
        super.initPageView();
        if (YunXiaoBaoApplication.isBoss() || YunXiaoBaoApplication.isAssistant()) {
            setTitle("日结收款");
            Calendar calendar = Calendar.getInstance();
            // Read before the calendar is moved back to midnight below, so the end of the range is
            // the current moment in whole epoch seconds.
            chooseTime.setendDate(calendar.getTimeInMillis() / 1000 + "");
            // Zeroing hour, minute, second and millisecond gives midnight of the same day. At
            // 14:30:15.250 the default range therefore runs from 00:00:00 to 14:30:15 of that day,
            // and the division by 1000 drops the milliseconds.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            chooseTime.setstartDate((calendar.getTimeInMillis()) / 1000 + "");

            staffTypeTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Tab 0 shows the salesperson summary with its type picker, footer and time
                    // picker. Any other tab hides those four and shows their contract-group
                    // counterparts.
                    if (tab.getPosition() == 0) {
                        tab1LL.setVisibility(View.VISIBLE);
                        tab2Ll.setVisibility(View.GONE);
                        chooseTypeLl.setVisibility(View.VISIBLE);
                        choose_type_ll_inTab2.setVisibility(View.GONE);
                        tab1TotalMoneyLL.setVisibility(View.VISIBLE);
                        tab2TotalMoneyLL.setVisibility(View.GONE);
                        chooseTime.setVisibility(View.VISIBLE);
                        chengBaoChooseTime.setVisibility(View.GONE);
                    } else {
                        tab1LL.setVisibility(View.GONE);
                        tab2Ll.setVisibility(View.VISIBLE);
                        chooseTypeLl.setVisibility(View.GONE);
                        choose_type_ll_inTab2.setVisibility(View.VISIBLE);
                        tab1TotalMoneyLL.setVisibility(View.GONE);
                        tab2TotalMoneyLL.setVisibility(View.VISIBLE);
                        chooseTime.setVisibility(View.GONE);
                        chengBaoChooseTime.setVisibility(View.VISIBLE);
                        // Posted to the view's queue, so it runs after this listener returns. On
                        // the first visit it gives the contract-group picker its own
                        // midnight-to-now range. It then creates the fragment with that picker,
                        // the current check-all flag and this activity as callback; later visits
                        // reuse the same instance.
                        tab2Ll.post(new Runnable() {
                            @Override
                            public void run() {
                                calcChengbaoContentHeight();
                                if (chengbaoShoukuanListFragment == null) {
                                    Calendar calendar = Calendar.getInstance();
                                    chengBaoChooseTime.setendDate(calendar.getTimeInMillis() / 1000 + "");
                                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                                    calendar.set(Calendar.MINUTE, 0);
                                    calendar.set(Calendar.SECOND, 0);
                                    calendar.set(Calendar.MILLISECOND, 0);
                                    chengBaoChooseTime.setstartDate((calendar.getTimeInMillis()) / 1000 + "");
                                    chengbaoShoukuanListFragment = new ChengbaoShoukuanListFragment();
                                    chengbaoShoukuanListFragment.setChooseTime(chengBaoChooseTime);
                                    chengbaoShoukuanListFragment.setCheckAll(chengbaoCheckAll);
                                    chengbaoShoukuanListFragment.setCheckChangeCallback(RiJieShouKuanActivity.this);
                                }

                                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                                // The fragment is added only while it is not yet attached, because
                                // adding the same instance a second time raises an error on tab
                                // switches. show() then makes it visible in both cases, and
                                // commitAllowingStateLoss lets the commit go through even after
                                // the activity state has been saved.
                                if (!chengbaoShoukuanListFragment.isAdded()) {
                                    fragmentTransaction.add(R.id.chengbaoContent, chengbaoShoukuanListFragment);
                                }
                                fragmentTransaction.show(chengbaoShoukuanListFragment).commitAllowingStateLoss();
                            }
                        });
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            // The two tabs are created only when this list comes back non-empty. On failure or an
            // empty list no tab is added and the tab bar is not made visible here. When the tabs
            // are added, tab 0 is made the selected one.
            GlobalDataPresenter.getInstance().getStaffList(4, 1, new ActionCallBack<ArrayList<Staff>>() {
                @Override
                public void success(ArrayList<Staff> staffs) {
                    if (staffs != null && staffs.size() > 0) {
                        staffTypeTab.setVisibility(View.VISIBLE);
                        staffTypeTab.addTab(staffTypeTab.newTab().setText("业务员收款"));
                        staffTypeTab.addTab(staffTypeTab.newTab().setText("承包收款"));
                        staffTypeTab.getTabAt(0).select();
                    }
                }

                @Override
                public void fail() {

                }
            });
        } else {
            // For every other role the summary is always for the logged-in user, built from the
            // two user objects. The boss-only picker row and the hand-over button are hidden.
            setTitle("日结交款");
            staff = new Staff();
            staff.setId(YunXiaoBaoApplication.user.getId());
            staff.setName(YunXiaoBaoApplication.user.getName());
            staff.setContract(YunXiaoBaoApplication.getUser_2().getContract());
            choose_ll_show_in_boss.setVisibility(View.GONE);
            rjsk_sk.setVisibility(View.GONE);
            // isInFirstPage() relies on this null to send every later click down the summary path
            // for these users.
            staffTypeTab = null;
        }

        moreSkje.setVisibility(View.VISIBLE);

        // A range change reloads the summary only while the summary view is active. The
        // contract-group picker below reloads the fragment instead, and only once it exists.
        chooseTime.setDateChangeListener(new ChooseTimeView.DateChangeListener() {
            @Override
            public void dateChange() {
                if (isInFirstPage()) {
                    refresh();
                }
            }
        });

        chengBaoChooseTime.setDateChangeListener(new ChooseTimeView.DateChangeListener() {
            @Override
            public void dateChange() {
                if (chengbaoShoukuanListFragment != null) {
                    chengbaoShoukuanListFragment.refresh();
                }
            }
        });
        // Initial load, using whatever staff, type and range were set above; chooseType is still
        // null here, so is_hand is not sent.
        refresh();
    }

    private void calcChengbaoContentHeight() {
    }

    /**
     * Single handler for every tappable row. After a double-click guard and a check that the
     * summary is loaded, it opens a record list, shows a picker, posts a hand-over, prints, or
     * toggles check-all.
     */
    @OnClick({R.id.choose_staff_ll, R.id.rjsk_skje_weixin_ll, R.id.rjsk_skje_zhifubao_ll, R.id.rjsk_skje_qiankuan_ll, R.id.rjsk_dayin
            , R.id.more_skje, R.id.rjsk_skje_xianjin_ll, R.id.rjsk_skje_dikouyufu_ll, R.id.rjsk_skje_yinhangka_ll
            , R.id.rjsk_sqkze_weixin_ll, R.id.rjsk_sqkze_zhifubao_ll, R.id.rjsk_sqkze_xinjin_ll, R.id.rjsk_sqkze_yinhangka_ll, R.id.more_sqkze
            , R.id.rjsk_syfkze_weixin_ll, R.id.rjsk_syfkze_zhifubao_ll, R.id.rjsk_syfkze_xianjin_ll, R.id.rjsk_syfkze_yinhangka_ll, R.id.more_syfkze
            , R.id.more_ymsk, R.id.choose_type_ll, R.id.rjsk_sk, R.id.choose_type_ll_inTab2, R.id.chengbao_checkedAll, R.id.more_clxj})
    public void onViewClicked(View view) {
        if (DoubleClickUtil.isDoubleClick()) {
            return;
        }
        // Shared by the hand-over request and the per-channel drill-downs, which put their channel
        // flags here before passing it to the record list.
        HashMap<String, String> params = new HashMap<>();
        // Drill-downs read mRiJieShouKuan, so they are blocked with an error toast until a summary
        // has loaded. The exempt ids are the check-all toggle, both type pickers, hand-over, the
        // staff picker and print; these either do not read the summary or check it themselves.
        if (mRiJieShouKuan == null && view.getId() != R.id.chengbao_checkedAll && view.getId() != R.id.choose_type_ll_inTab2
                && view.getId() != R.id.choose_type_ll && view.getId() != R.id.rjsk_sk
                && view.getId() != R.id.choose_staff_ll && view.getId() != R.id.rjsk_dayin) {
            ToastUtils.showErrorToast("日结收款数据加载失败");
            return;
        }
        switch (view.getId()) {
            case R.id.more_clxj:
                // Opens the display list with the selected staff, the summary range, the type
                // value (or "" when no type is picked) and the formatted display amount.
                ActivityUtils.ReturnDisplayListActivity(this.activity, this.staff,
                        chooseTime.getStartDateSenond(),
                        chooseTime.getEndDateSenond(),
                        chooseType != null ? chooseType.getValue().toString() : "",
                        StringFormatUtil.formatDouble(mRiJieShouKuan.getDisplay_money()));
                break;
            case R.id.chengbao_checkedAll:
                // Asks the fragment for the opposite of the last reported state; chengbaoCheckAll
                // itself changes only when checkedChange is called.
                chengbaoShoukuanListFragment.setCheckAll(!chengbaoCheckAll);
                break;
            case R.id.choose_type_ll_inTab2:
                // The contract-group type is kept only in the fragment and never stored in
                // chooseType, so it does not affect the summary refresh.
                GlobalDataPresenter.getInstance().getChengbaoRJTypes(new ActionCallBack<ArrayList<WheelPickerBean>>() {
                    @Override
                    public void success(ArrayList<WheelPickerBean> data) {
                        NormalPickerView<WheelPickerBean> normalPickerView = new NormalPickerView<WheelPickerBean>(activity, "选择类型", data);
                        normalPickerView.setPickerViewListener(new PickerViewListener() {
                            @Override
                            public void onSelected(WheelPickerBean wheelPickerBean) {
                                super.onSelected(wheelPickerBean);
                                choose_type_name_inTab2.setText(wheelPickerBean.getShowName());
                                chengbaoShoukuanListFragment.setChooseType(wheelPickerBean);
                                chengbaoShoukuanListFragment.refresh();
                            }
                        });
                        normalPickerView.showPicker();
                    }

                    @Override
                    public void fail() {

                    }
                });
                break;
            case R.id.choose_type_ll:
                // The summary type is stored in chooseType and applied at once through refresh().
                GlobalDataPresenter.getInstance().getRJTypes(new ActionCallBack<ArrayList<WheelPickerBean>>() {
                    @Override
                    public void success(ArrayList<WheelPickerBean> rjTypes) {
                        NormalPickerView<WheelPickerBean> normalPickerView = new NormalPickerView<WheelPickerBean>(activity, "选择类型", rjTypes);
                        normalPickerView.setPickerViewListener(new PickerViewListener() {
                            @Override
                            public void onSelected(WheelPickerBean wheelPickerBean) {
                                super.onSelected(wheelPickerBean);
                                chooseTypeName.setText(wheelPickerBean.getShowName());
                                chooseType = wheelPickerBean;
                                refresh();
                            }
                        });
                        normalPickerView.showPicker();
                    }

                    @Override
                    public void fail() {

                    }
                });
                break;
            case R.id.rjsk_sk:
                // On the summary tab, hands over the chosen range for the selected staff, using
                // the same is_hand rule as refresh(); on success it reloads the summary.
                if (isInFirstPage()) {
                    if (staff == null) {
                        ToastUtils.showErrorToast("请先选择业务员");
                        return;
                    }
                    params.put("staff_id", staff.getValue().toString());
                    if (chooseType != null && !chooseType.getValue().equals("0")) {
                        params.put("is_hand", chooseType.getValue().toString());
                    }
                    ParamUtil.handleChooseTimeViewParam(chooseTime, params);

                    MerchantApiExecute.getInstance().handDateMoney(new NoProgressSubscriber<RiJieShouKuan>() {
                        @Override
                        public void onNext(RiJieShouKuan data) {
                            ToastUtils.showSuccessToast("交款成功");
                            refresh();
                        }
                    }, params);
                } else {
                    //承包分组收钱
                    params.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
                    // staff_id and user_id are both the logged-in user's id. ids and cash come
                    // from the fragment's current selection, so the request covers exactly the
                    // checked rows, and success reloads the list.
                    params.put("user_id", YunXiaoBaoApplication.getUser_2().getId());
                    params.put("ids", chengbaoShoukuanListFragment.getCheckedIds());
                    params.put("cash", chengbaoShoukuanListFragment.getTotalMoney());
                    StaffApiExecute.getInstance().handDateMoney(new ProgressSubscriber(activity) {
                        @Override
                        public void onNext(Object data) {
                            ToastUtils.showSuccessToast("收款成功");
                            chengbaoShoukuanListFragment.refresh();
                        }
                    }, params);
                }
                break;
            case R.id.choose_staff_ll:
                // The two request arguments follow the tab: the contract-group tab fetches with 4
                // and 1. Every other case, including a null staffTypeTab, fetches with 23 and -1.
                GlobalDataPresenter.getInstance().getStaffList(
                        staffTypeTab != null && staffTypeTab.getSelectedTabPosition() == 1 ? 4 : 23,
                        staffTypeTab == null || staffTypeTab.getSelectedTabPosition() != 1 ? -1 : 1,
                        new ActionCallBack<ArrayList<Staff>>() {
                    @Override
                    public void success(ArrayList<Staff> staffs) {
                        // Fetched staff are merged into the shared list before the picker shows
                        // them.
                        GlobalDataPresenter.getInstance().addAllToStaffList(staffs);
                        NormalPickerView<Staff> normalPickerView = new NormalPickerView<>(activity, "选择业务员", staffs);
                        normalPickerView.setPickerViewListener(new PickerViewListener() {
                            @Override
                            public void onSelected(WheelPickerBean wheelPickerBean) {
                                super.onSelected(wheelPickerBean);
                                chooseStaffName.setText(wheelPickerBean.getShowName());
                                // The cast holds because the picker was built from the Staff list.
                                // On the summary tab the pick reloads the summary. On the other
                                // tab it is passed to the fragment, but only if the fragment
                                // exists.
                                staff = (Staff) wheelPickerBean;
                                if (isInFirstPage()) {
                                    refresh();
                                } else {
                                    if (chengbaoShoukuanListFragment != null) {
                                        chengbaoShoukuanListFragment.setStaff(staff);
                                        chengbaoShoukuanListFragment.refresh();
                                    }
                                }
                            }
                        });
                        normalPickerView.showPicker();
                    }

                    @Override
                    public void fail() {

                    }
                });

                break;
            case R.id.rjsk_dayin:
                // Summary printing needs loaded data. Contract-group printing sends the fragment's
                // total and checked ids, plus the staff name when one is picked and that tab's
                // range.
                if (isInFirstPage()) {
                    if (mRiJieShouKuan == null) {
                        ToastUtils.showErrorToast("日结收款数据加载失败");
                        return;
                    }
                    PrintUtil.startRiJiePrint(staff, chooseTime, mRiJieShouKuan);
                } else {
                    HashMap<String, String> extraParam = new HashMap<>();
                    if (staff != null) {
                        extraParam.put("staffName", staff.getName());
                    }
                    ParamUtil.handleChooseTimeViewParam(chengBaoChooseTime, extraParam);
                    PrintUtil.chenbaoPrint(chengbaoShoukuanListFragment.getTotalMoney(), chengbaoShoukuanListFragment.getCheckedIds(), extraParam);
                }
                break;
            case R.id.more_skje:
                // 986 is passed by this total and by every per-channel receipt row below. 987, 988
                // and 989 group the all_debt, all_pay and yun amounts in the same way. The last
                // argument is null here, so no channel flag is sent.
                ActivityUtils.RijiShouKuanRecordListActivity(this.activity, 986, this.staff != null ? this.staff : null, chooseTime.getStartDateSenond(), chooseTime.getEndDateSenond(), mRiJieShouKuan.getAll_money(), null);
                break;
            case R.id.more_sqkze:
                ActivityUtils.RijiShouKuanRecordListActivity(this.activity, 987, this.staff != null ? this.staff : null, chooseTime.getStartDateSenond(), chooseTime.getEndDateSenond(), mRiJieShouKuan.getAll_debt(), null);
                break;
            case R.id.more_syfkze:
                ActivityUtils.RijiShouKuanRecordListActivity(this.activity, 988, this.staff != null ? this.staff : null, chooseTime.getStartDateSenond(), chooseTime.getEndDateSenond(), mRiJieShouKuan.getAll_pay(), null);
                break;
            case R.id.more_ymsk:
                // Recomputes the same sum the summary row shows: yun_alipay "12.5" plus yun_wechat
                // "7.5" gives 20.0 before formatting.
                ActivityUtils.RijiShouKuanRecordListActivity(this.activity, 989, this.staff != null ? this.staff : null, chooseTime.getStartDateSenond(), chooseTime.getEndDateSenond(), StringFormatUtil.formatDouble(CoverUtil.coverString2Double(mRiJieShouKuan.getYun_alipay()) + CoverUtil.coverString2Double(mRiJieShouKuan.getYun_wechat())), null);
                break;
            case R.id.rjsk_skje_weixin_ll:
                // Only the WeChat and Alipay rows under 986 also send pay_type "2"; the 987 and
                // 988 rows send just the channel flag.
                params.put("wechat", "1");
                params.put("pay_type", "2");
                ActivityUtils.RijiShouKuanRecordListActivity(this.activity, 986, this.staff != null ? this.staff : null, chooseTime.getStartDateSenond(), chooseTime.getEndDateSenond(), mRiJieShouKuan.getMoney_wechat(), params);
                break;
            case R.id.rjsk_skje_zhifubao_ll:
                params.put("alipay", "1");
                params.put("pay_type", "2");
                ActivityUtils.RijiShouKuanRecordListActivity(this.activity, 986, this.staff != null ? this.staff : null, chooseTime.getStartDateSenond(), chooseTime.getEndDateSenond(), mRiJieShouKuan.getMoney_alipay(), params);
                break;
            case R.id.rjsk_skje_xianjin_ll:
                params.put("cash", "1");
                ActivityUtils.RijiShouKuanRecordListActivity(this.activity, 986, this.staff != null ? this.staff : null, chooseTime.getStartDateSenond(), chooseTime.getEndDateSenond(), mRiJieShouKuan.getMoney_cash(), params);
                break;
            case R.id.rjsk_skje_qiankuan_ll:
                params.put("debt", "1");
                ActivityUtils.RijiShouKuanRecordListActivity(this.activity, 986, this.staff != null ? this.staff : null, chooseTime.getStartDateSenond(), chooseTime.getEndDateSenond(), mRiJieShouKuan.getMoney_debt(), params);
                break;
            case R.id.rjsk_skje_dikouyufu_ll:
                params.put("pay", "1");
                ActivityUtils.RijiShouKuanRecordListActivity(this.activity, 986, this.staff != null ? this.staff : null, chooseTime.getStartDateSenond(), chooseTime.getEndDateSenond(), mRiJieShouKuan.getMoney_pay(), params);
                break;
            case R.id.rjsk_skje_yinhangka_ll:
                params.put("bank", "1");
                ActivityUtils.RijiShouKuanRecordListActivity(this.activity, 986, this.staff != null ? this.staff : null, chooseTime.getStartDateSenond(), chooseTime.getEndDateSenond(), mRiJieShouKuan.getMoney_bank(), params);
                break;


            // Rows in this group pass 987 with one channel flag and the matching debt amount.
            case R.id.rjsk_sqkze_weixin_ll:
                params.put("wechat", "1");
                ActivityUtils.RijiShouKuanRecordListActivity(this.activity, 987, this.staff != null ? this.staff : null, chooseTime.getStartDateSenond(), chooseTime.getEndDateSenond(), mRiJieShouKuan.getDebt_wechat(), params);
                break;
            case R.id.rjsk_sqkze_zhifubao_ll:
                params.put("alipay", "1");
                ActivityUtils.RijiShouKuanRecordListActivity(this.activity, 987, this.staff != null ? this.staff : null, chooseTime.getStartDateSenond(), chooseTime.getEndDateSenond(), mRiJieShouKuan.getDebt_alipay(), params);
                break;
            case R.id.rjsk_sqkze_xinjin_ll:
                params.put("cash", "1");
                ActivityUtils.RijiShouKuanRecordListActivity(this.activity, 987, this.staff != null ? this.staff : null, chooseTime.getStartDateSenond(), chooseTime.getEndDateSenond(), mRiJieShouKuan.getDebt_cash(), params);
                break;

            case R.id.rjsk_sqkze_yinhangka_ll:
                params.put("bank", "1");
                ActivityUtils.RijiShouKuanRecordListActivity(this.activity, 987, this.staff != null ? this.staff : null, chooseTime.getStartDateSenond(), chooseTime.getEndDateSenond(), mRiJieShouKuan.getDebt_bank(), params);
                break;


            // Rows in this group pass 988; the bank amount comes from getPaybank().
            case R.id.rjsk_syfkze_weixin_ll:
                params.put("wechat", "1");
                ActivityUtils.RijiShouKuanRecordListActivity(this.activity, 988, this.staff != null ? this.staff : null, chooseTime.getStartDateSenond(), chooseTime.getEndDateSenond(), mRiJieShouKuan.getPay_wechat(), params);
                break;
            case R.id.rjsk_syfkze_zhifubao_ll:
                params.put("alipay", "1");
                ActivityUtils.RijiShouKuanRecordListActivity(this.activity, 988, this.staff != null ? this.staff : null, chooseTime.getStartDateSenond(), chooseTime.getEndDateSenond(), mRiJieShouKuan.getPay_alipay(), params);
                break;
            case R.id.rjsk_syfkze_xianjin_ll:
                params.put("cash", "1");
                ActivityUtils.RijiShouKuanRecordListActivity(this.activity, 988, this.staff != null ? this.staff : null, chooseTime.getStartDateSenond(), chooseTime.getEndDateSenond(), mRiJieShouKuan.getPay_cash(), params);
                break;

            case R.id.rjsk_syfkze_yinhangka_ll:
                params.put("bank", "1");
                ActivityUtils.RijiShouKuanRecordListActivity(this.activity, 988, this.staff != null ? this.staff : null, chooseTime.getStartDateSenond(), chooseTime.getEndDateSenond(), mRiJieShouKuan.getPaybank(), params);
                break;
        }
    }

    /**
     * True when the tab reference was nulled for non-boss users, when the tab bar is GONE, or when
     * tab 0 is selected. The checks short-circuit in that order, so getTabAt(0) runs only when the
     * tab bar is not GONE.
     */
    private boolean isInFirstPage() {
        return staffTypeTab == null || staffTypeTab.getVisibility() == View.GONE || staffTypeTab.getTabAt(0).isSelected();
    }

    /**
     * Builds the query from the selected staff, the type filter and the summary range. It then
     * fills every summary text view from the response and keeps the response for the drill-down
     * clicks. Only onNext is handled, so a failed request leaves the previous figures and
     * mRiJieShouKuan as they were.
     */
    private void refresh() {
        Map<String, String> params = new HashMap<>();
        // A staff with id "0" is treated as no staff and staff_id is left out. The check reads
        // getId(), while the value sent comes from getValue().
        if (staff != null && !staff.getId().equals("0")) {
            params.put("staff_id", staff.getValue().toString());
        }
        if (chooseType != null && !chooseType.getValue().equals("0")) {
            params.put("is_hand", chooseType.getValue().toString());
        }
        ParamUtil.handleChooseTimeViewParam(chooseTime, params);
        MerchantApiExecute.getInstance().getDateMoney(new NoProgressSubscriber<RiJieShouKuan>() {
            @Override
            public void onNext(RiJieShouKuan data) {
                mRiJieShouKuan = data;
                // Each amount is passed through formatDouble and shown after a "¥ " prefix, with a
                // label on the section totals.
                rjskXsje.setText("销售金额: ¥ " + StringFormatUtil.formatDouble(data.getOrder_sell()));
                rjskTkje.setText("退款金额: ¥ " + StringFormatUtil.formatDouble(data.getOrder_back()));
                rjskPdje.setText("¥ " + StringFormatUtil.formatDouble(data.getOrder_run()));
                rjskSkje.setText("收款金额: ¥ " + StringFormatUtil.formatDouble(data.getAll_money()));
                rjskSkjeWeixin.setText("¥ " + StringFormatUtil.formatDouble(data.getMoney_wechat()));
                rjskSkjeZhifubao.setText("¥ " + StringFormatUtil.formatDouble(data.getMoney_alipay()));
                rjskSkjeXianjin.setText("¥ " + StringFormatUtil.formatDouble(data.getMoney_cash()));
                rjskSkjeQiankuan.setText("¥ " + StringFormatUtil.formatDouble(data.getMoney_debt()));
                rjskSkjeDikouyufu.setText("¥ " + StringFormatUtil.formatDouble(data.getMoney_pay()));
                rjskSkjeYinhangka.setText("¥ " + StringFormatUtil.formatDouble(data.getMoney_bank()));

                rjskYhje.setText("¥ " + StringFormatUtil.formatDouble(data.getDiscounts()));
                // The coupon count is shown exactly as returned, with no formatting or currency
                // sign.
                rjsk_yhqsy.setText(data.getCoupon());

                rjskSqth.setText("¥ " + StringFormatUtil.formatDouble(data.getOrder_debt()));
                rjskSqkze.setText("收欠款总额: ¥ " + StringFormatUtil.formatDouble(data.getAll_debt()));
                rjskSqkzeWeixin.setText("¥ " + StringFormatUtil.formatDouble(data.getDebt_wechat()));
                rjskSqkzeZhifubao.setText("¥ " + StringFormatUtil.formatDouble(data.getDebt_alipay()));
                rjskSqkzeXinjin.setText("¥ " + StringFormatUtil.formatDouble(data.getDebt_cash()));
                rjskSqkzeYinhangka.setText("¥ " + StringFormatUtil.formatDouble(data.getDebt_bank()));

                rjskSyfkze.setText("收预付款总额: ¥ " + StringFormatUtil.formatDouble(data.getAll_pay()));
                rjskSyfkzeWeixin.setText("¥ " + StringFormatUtil.formatDouble(data.getPay_wechat()));
                rjskSyfkzeZhifubao.setText("¥ " + StringFormatUtil.formatDouble(data.getPay_alipay()));
                rjskSyfkzeXianjin.setText("¥ " + StringFormatUtil.formatDouble(data.getPay_cash()));
                rjskSyfkzeYinhangka.setText("¥ " + StringFormatUtil.formatDouble(data.getPaybank()));

                // Online receipts have no single field: the row shows yun_alipay plus yun_wechat,
                // each parsed with coverString2Double, which matches what the more_ymsk click
                // passes on.
                rjskYmsk.setText("¥ " + StringFormatUtil.formatDouble(CoverUtil.coverString2Double(data.getYun_alipay()) + CoverUtil.coverString2Double(data.getYun_wechat())));
                rjskYsjze.setText("¥ " + StringFormatUtil.formatDouble(data.getAll()));
                rjsk_clxj.setText("¥ " + StringFormatUtil.formatDouble(data.getDisplay_money()));
            }
        }, params);
    }


    @Override
    public void checkedChange(boolean checkAll, String totalMoney) {
        ILiveLog.d("checkedChange", checkAll + "|" + totalMoney);
        chengbaoCheckAll = checkAll;
        chengbao_checkedAll.setImageResource(checkAll ? R.mipmap.ic_xuanze : R.mipmap.ic_weixuanze);
        rjsk_ysjze2.setText("¥ " + totalMoney);
    }
}
