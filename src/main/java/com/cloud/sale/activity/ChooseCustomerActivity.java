/*
 * Lists customers page by page and reacts to a tapped customer according to a mode code taken from
 * a nested bundle. In mode 39 it checks in at the merchant, in mode 40 it links or unlinks the
 * customer for a WeChat merchant, and in mode 41 it pairs or unpairs the customer with a staff
 * member. Any other mode opens commodity choice. getList picks one of three list requests by mode
 * and adds the keyword and category filters. Typing, category changes, voice results and refresh
 * events all restart loading through refreshAndLoadUtil. A toggle in mode 40 or 41 sets isChange,
 * which makes onDestroy post a DataRefreshEvent.
 */
package com.cloud.sale.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.adapter.CustomerAdapter;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.api.merchant.MerchantApiExecute;
import com.cloud.sale.bean.Customer;
import com.cloud.sale.bean.JinDian;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.event.CustomerTypeChangeEvent;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.event.VoiceDictationSuccessEvent;
import com.cloud.sale.view.record.DefaultRecordButtonContrller;
import com.cloud.sale.view.record.RecordButtonLayout;
import com.cloud.sale.window.ChooseCustomerTypeWindow;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.ViewUtil;
import com.belnovo.customview.picker.WheelPickerBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 选择客户
 */

public class ChooseCustomerActivity extends BaseListActivity<Customer>
{
    /**
     * Stays 0 when the intent has no nested "BUNDLE". Becomes 16 when that bundle lacks "INTEGER".
     */
    private int type;//16 //39 //40 //41
    /**
     * Read only in mode 40 and sent as "mer_id" on both link and unlink requests.
     */
    private String merId;

    @BindView(R.id.speak)
    RecordButtonLayout speak;
    @BindView(R.id.customer_categary)
    TextView customerCategary;
    /**
     * Null until a CustomerTypeChangeEvent arrives. While null, getList sends no "merchant_type"
     * filter.
     */
    private WheelPickerBean customerType;

    /**
     * Filled only in mode 40 with the customers already linked. It is used to pre-check loaded
     * rows, and it changes as links are added or removed.
     */
    private ArrayList<Customer> customers;

    /**
     * Set by any mode-40 or mode-41 tap before the request is sent, so closing the screen triggers
     * a refresh even if that request failed.
     */
    private boolean isChange;
    /**
     * Null until initPageView looks it up, which is why getList checks it before reading the
     * keyword.
     */
    private EditText editText;

    @BindView(R.id.staff_name)
    TextView staff_name;
    /**
     * Read only in mode 41. Its value is the "send_staff" id used for filtering, pairing and
     * pre-checking rows.
     */
    private Staff staff;

    @Override
    protected boolean initIntent(Bundle bundle)
    {
        // Every argument lives in the nested "BUNDLE". The outer bundle is still passed to super
        // unchanged.
        if(bundle.getBundle("BUNDLE")!=null)
        {
            type = bundle.getBundle("BUNDLE")
                    .getInt("INTEGER", 16);
            // Only modes 40 and 41 carry extra data. Mode 40 needs the linked list and merchant
            // id, and mode 41 needs the staff member.
            if(type == 40)
            {
                customers = (ArrayList<Customer>) bundle.getBundle("BUNDLE")
                        .getSerializable("LIST");
                merId = bundle.getBundle("BUNDLE")
                        .getString("STRING");
            }
            else if(type == 41)
            {
                staff = (Staff) bundle.getBundle("BUNDLE")
                        .getSerializable("BEAN");
            }
        }


        return super.initIntent(bundle);


    }

    @Override
    public BaseRecyeViewAdapter<Customer> getAdapter()
    {
        // The adapter starts empty and is filled by refreshAndLoadUtil. It receives the mode so
        // rows can render according to it.
        adapter = new CustomerAdapter(activity, new
                ArrayList<Customer>(), R.layout.item_customer);
        ((CustomerAdapter) adapter).setType(type);
        adapter.setOnItemClickListener(new
                                               BaseRecyeViewAdapter.OnItemClickListener<Customer>()
                                               {
                                                   @Override
                                                   public void onItemClick(View
                                                           view, final Customer
                                                           data)
                                                   {
                                                       // Drops a tap that follows too closely on the
                                                       // previous one, so a single tap cannot fire two
                                                       // requests or open two screens.
                                                       if(DoubleClickUtil
                                                               .isDoubleClick())
                                                       {
                                                           return;
                                                       }
                                                       if(type == 39)
                                                       { //打卡
                                                           // The check-in request always sends the merchant and
                                                           // the logged-in user. Latitude and longitude are
                                                           // added only when a current location exists, and are
                                                           // sent as strings.
                                                           Map
                                                                   params = new
                                                                   HashMap<>();
                                                           params.put
                                                                   ("merchant_id", data.getValue().toString());
                                                           params.put("staff_id",
                                                                   YunXiaoBaoApplication
                                                                           .getUser_2().getId());
                                                           if(YunXiaoBaoApplication.currentLoc
                                                                   !=
                                                                   null)
                                                           {
                                                               params.put
                                                                       ("latitude", YunXiaoBaoApplication.currentLoc.latitude
                                                                               + "");
                                                               params.put
                                                                       ("longitude", YunXiaoBaoApplication.currentLoc.longitude
                                                                               + "");
                                                           }


                                                           MerchantApiExecute
                                                                   .getInstance
                                                                           ().loginMerchant(new
                                                                                                    ProgressSubscriber<JinDian>(activity)
                                                                                                    {
                                                                                                        @Override
                                                                                                        public void onNext(JinDian entity)
                                                                                                        {
                                                                                                            if(entity
                                                                                                                    .getCheck_login() ==
                                                                                                                    1)
                                                                                                            {  //已打过卡
                                                                            ActivityUtils.JinDianDaKaActivity
                                                                                    (activity,
                                                                                    entity,
                                                                                    data);
                                                                                                            }
                                                                                                            else
                                                                                                            {
                                                                                                                ActivityUtils
                                                                                                                        .JinDianActivity
                                                                                                                                (activity,
                                                                                                                                        data,
                                                                                                                                        entity);
                                                                                                            }
                                                                                                            // Runs after either screen is opened, so the
                                                                                                            // customer list is closed after a check-in tap.
                                                                                                            finish();
                                                                                                        }
                                                                                                    },
                                                                           params);
                                                       }
                                                       else if(type == 40)
                                                       { //微信
                                                           // This branch does not finish the activity. The user
                                                           // can toggle several customers in one visit.
                                                           isChange = true;
                                                           // isChecked mirrors whether the customer is
                                                           // currently linked. A tap therefore always requests
                                                           // the opposite state.
                                                           if(data.isChecked)
                                                           {
                                                               Map<String,
                                                                       String>
                                                                       params = new
                                                                       HashMap<String, String>();
                                                               params.put
                                                                       ("mer_id", merId);
                                                               params.put
                                                                       ("merchant_id", data.getValue().toString());
                                                               CompanyApiExecute.getInstance().delWechatMerchantCustomer(new ProgressSubscriber<Void>(activity)
                                                                                                                         {
                                                                                                                             @Override
                                                                                                                             public void onNext(Void entity)
                                                                                                                             {
                                                                                                                                 // The local state changes only after the server
                                                                                                                                 // confirms. The row and the customers list then
                                                                                                                                 // match without reloading the page.
                                                                                                                                 data.isChecked = false;
                                                                                                                                 // indexOf relies on Customer's equals. The guard
                                                                                                                                 // skips the remove when the customer is not in the
                                                                                                                                 // list.
                                                                                                                                 if(customers.indexOf(data) != -1)
                                                                                                                                 {
                                                                                                                                     customers.remove(data);
                                                                                                                                 }
                                                                                                                                 adapter.notifyDataSetChanged();
                                                                                                                             }
                                                                                                                         },
                                                                       params);
                                                           }
                                                           else
                                                           {
                                                               Map<String,
                                                                       String>
                                                                       params = new
                                                                       HashMap<String, String>();
                                                               params.put
                                                                       ("mer_id", merId);
                                                               params.put
                                                                       ("merchant_id", data.getValue().toString());
                                                               CompanyApiExecute
                                                                       .getInstance
                                                                               ()
                                                                       .addWechatMerchantCustomer(new
                                                                                                          ProgressSubscriber<Void>(activity)
                                                                                                          {
                                                                                                              @Override
                                                                                                              public void onNext(Void
                                                                                                                                         entity)
                                                                                                              {
                                                                                                                  data.isChecked
                                                                                                                          = true;
                                                                                                                  // Adds the customer only when missing, so tapping
                                                                                                                  // again after a failed unlink cannot put the same
                                                                                                                  // customer in twice.
                                                                                                                  if(customers.indexOf(data) ==
                                                                                                                          -1)
                                                                                                                  {
                                                                                                                      customers.add(data);
                                                                                                                  }
                                                                                                                  adapter.notifyDataSetChanged();
                                                                                                              }
                                                                                                          },
                                                                               params);
                                                           }

                                                       }
                                                       else if(type == 41)
                                                       { //配对
                                                           // Pairing works like the WeChat toggle, but the link
                                                           // is kept in the customer's send_staff field rather
                                                           // than in a local list.
                                                           isChange = true;
                                                           if(data.isChecked)
                                                           {  //已经匹对了,解除匹对
                                                               Map<String,
                                                                       String>
                                                                       params = new
                                                                       HashMap<String, String>();
                                                               params.put
                                                                       ("merchant_id", data.getValue().toString());
                                                               CompanyApiExecute.getInstance().delSendStaff(new ProgressSubscriber<Void>(activity)
                                                                                                            {
                                                                                                                @Override
                                                                                                                public void onNext(Void entity)
                                                                                                                {
                                                                                                                    data.isChecked = false;
                                                                                                                    // Clearing send_staff locally keeps this row
                                                                                                                    // consistent with the mode-41 pre-check in getList
                                                                                                                    // until the next reload.
                                                                                                                    data.setSend_staff("");
                                                                                                                    adapter.notifyDataSetChanged();
                                                                                                                }
                                                                                                            },
                                                                       params);
                                                           }
                                                           else
                                                           {  //没有匹对到这个人
                                                               Map<String,
                                                                       String>
                                                                       params = new
                                                                       HashMap<String, String>();
                                                               // Pairing assigns the staff member passed to this
                                                               // screen to the tapped customer.
                                                               params.put
                                                                       ("send_staff", staff
                                                                               .getValue().toString());
                                                               params.put
                                                                       ("merchant_id", data.getValue().toString());
                                                               CompanyApiExecute.getInstance().addSendStaff(new ProgressSubscriber<Void>(activity)
                                                                                                            {
                                                                                                                @Override
                                                                                                                public void onNext(Void entity)
                                                                                                                {
                                                                                                                    data.isChecked = true;
                                                                                                                    // Stores the same value getList compares against.
                                                                                                                    // After a reload the row is still marked checked.
                                                                                                                    data.setSend_staff(staff.getValue().toString());
                                                                                                                    adapter.notifyDataSetChanged();
                                                                                                                }
                                                                                                            },
                                                                       params);
                                                           }
                                                       }
                                                       else
                                                       {
                                                           // Modes 16, 0 and any other unlisted code reach
                                                           // here, and the mode is passed on to commodity
                                                           // choice.
                                                           ActivityUtils
                                                                   .ChooseCommodityActivity(activity, data, type);
                                                       }
                                                   }
                                               });
        return adapter;
    }

    /**
     * Paging goes out as string parameters, so start 20 with pageSize 10 sends firstRow "20" and
     * listRows "10". The three branches share these params and differ in endpoint and
     * post-processing.
     */
    @Override
    public void getList(int start, final int pageSize)
    {
        Map params = new HashMap<String, String>();
        params.put("firstRow", start + "");
        params.put("listRows", pageSize + "");
        // A keyword is sent only when the search box has text. Its value is read at request time,
        // so the debounced refresh picks up the latest input.
        if(editText != null && !TextUtils.isEmpty(editText.getText()))
        {
            params.put("name", editText.getText().toString() + "");
        }
        if(customerType != null)
        {
            params.put("merchant_type", customerType.getValue().toString());
        }
        // Mode 41 lists customers together with their send_staff. Rows already paired with this
        // staff member are marked checked before the adapter receives them.
        if(type == 41)
        {
            params.put("send_staff", staff.getValue().toString());
            MerchantApiExecute.getInstance().getSendMerchantList(new
                    NoProgressSubscriber<PageList<Customer>>()
                    {
                        @Override
                        public void onNext(PageList<Customer> entity)
                        {

                            for(Customer customer : entity.getInfo())
                            {
                                // The null check skips unpaired customers. Without it, equals
                                // would be called on a null send_staff.
                                if(null != customer.getSend_staff() && customer.getSend_staff()
                                        .equals(staff.getValue().toString
                                                ()))
                                {
                                    customer.isChecked = true;
                                }
                            }
                            // Passing the page to refreshAndLoadUtil is how rows reach the
                            // adapter, for both a first page and later pages.
                            refreshAndLoadUtil.loadSuccess(entity);
                        }

                        @Override
                        public void onError(Throwable e)
                        {
                            super.onError(e);
                            // Reports the failure to the loader after the subscriber's own error
                            // handling.
                            refreshAndLoadUtil.loadFailer();


                        }
                    }, params);
        }
        else if(type == 39)
        {
            // Mode 39 asks for nearby merchants for the current user. No location is sent with
            // this list request.
            params.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
            MerchantApiExecute.getInstance().getNearMerChantList(new
                    NoProgressSubscriber<PageList<Customer>>()
                    {
                        @Override
                        public void onNext(PageList<Customer> entity)
                        {
                            refreshAndLoadUtil.loadSuccess(entity);
                        }

                        @Override
                        public void onError(Throwable e)
                        {
                            super.onError(e);
                            refreshAndLoadUtil.loadFailer();


                        }
                    }, params);
        } else
        {
            MerchantApiExecute.getInstance().getMerchantList(new
                    NoProgressSubscriber<PageList<Customer>>()
                    {
                        @Override
                        public void onNext(PageList<Customer> entity)
                        {
                            // When a linked-customer list exists, each loaded row found in it by
                            // equals is pre-checked. For example, a page of five rows with two of
                            // them in customers shows two ticks.
                            if(!CollectionsUtil.isEmpty(customers))
                            {
                                for(Customer customer : entity.getInfo())
                                {
                                    if(customers.indexOf(customer) != -1)
                                    {
                                        customer.isChecked = true;
                                    }
                                }
                            }
                            refreshAndLoadUtil.loadSuccess(entity);
                        }

                        @Override
                        public void onError(Throwable e)
                        {
                            super.onError(e);
                            refreshAndLoadUtil.loadFailer();


                        }
                    }, params);
        }


    }

    @Override
    protected void onDestroy()
    {
        // The event is posted only if a link or pairing was toggled, so other screens reload only
        // when the data may have changed.
        if(isChange)
        {
            EventBus.getDefault().post(new DataRefreshEvent());
        }
        // Removes any pending search refresh so the handler does not reload the list after the
        // activity is gone.
        handler.removeMessages(100);
        super.onDestroy();
    }

    @Override
    protected int initPageLayoutID()
    {
        return R.layout.activity_choose_customer;
    }

    @Override
    protected void initPageView()
    {
        super.initPageView();
        // Mode 41 shows which staff member is being paired. Every other mode shows the generic
        // customer-picker title.
        if(type == 41)
        {
            setTitle("配对");
            staff_name.setVisibility(View.VISIBLE);
            staff_name.setText("业务员：" + staff.getName());
        }
        else
        {

            setTitle("选择客户");
        }
        // The record control is attached to this activity. The dictation result is then matched
        // back to it in the VoiceDictationSuccessEvent handler.
        speak.setRecordButtonListener(new DefaultRecordButtonContrller(activity));

        editText = (EditText) findViewById(R.id.goods_editText);
        editText.setHint("请输入关键字搜索");
        TextView voice_recognize = (TextView) findViewById(R.id
                .voice_recognize);
        voice_recognize.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                // The voice panel toggles only after the audio-permission check runs its callback.
                // Each tap shows the panel if hidden and hides it if shown.
                BaseActivity.checkAudioPermission(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if(speak.getVisibility() == View.VISIBLE)
                        {
                            speak.setVisibility(View.GONE);
                        }
                        else
                        {
                            speak.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
        customerCategary.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Opens the customer-category picker window.
                ChooseCustomerTypeWindow.show(activity);
            }
        });
        editText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int
                    before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Debounces typing. Each change cancels the pending message and schedules a new
                // one 500 ms later, so typing "abc" quickly causes one refresh 500 ms after the
                // last letter.
                handler.removeMessages(100);
                handler.sendEmptyMessageDelayed(100, 500);
            }
        });
        // Only mode 16 offers the "add" button, which opens the customer editor with no customer
        // for a new entry.
        if(type == 16)
        {
            addRightButton(ViewUtil.makeRightButton(activity, "新增",
                    R.mipmap.ic_add, R.color.white, R.drawable
                            .tv_green_corner20, new View
                            .OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            if(DoubleClickUtil.isDoubleClick())
                            {
                                return;
                            }
                            ActivityUtils
                                    .CustomerAddAndEditActivity(activity, null);
                        }
                    }));
        }
    }

    /**
     * Handles any message the same way by refreshing the list. Only message 100 is ever sent, from
     * the search box.
     */
    Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            refreshAndLoadUtil.refresh();
        }
    };


    @Subscribe
    public void onEvent(DataRefreshEvent event)
    {
        // Reloads from the first page when another screen signals a data change.
        refreshAndLoadUtil.refresh();
    }

    @Subscribe
    public void onEvent(CustomerTypeChangeEvent event)
    {
        // Stores the chosen category before refreshing, because getList reads customerType when it
        // builds the request.
        customerType = event.category;
        refreshAndLoadUtil.refresh();
    }


    @Subscribe
    public void onEvent(VoiceDictationSuccessEvent event)
    {
        // The event carries the activity that started dictation. Results meant for another screen
        // are ignored.
        if(event.activity != activity)
        {
            return;
        }
        editText.setText(event.result);
        // Moves the cursor to the end of the inserted text. The refresh then searches with it
        // right away instead of waiting for the 500 ms delay.
        editText.setSelection(event.result.length());
        refreshAndLoadUtil.refresh();
    }
}
