/*
 * Shows three tabbed lists of customer balances (prepayment, debt and order money) and lets the
 * user filter and print them. Each tab is a WanglaizhangFragment built with type 1, 2 or 3, so tab
 * position equals type minus one; the printing code depends on this order. The toolbar search box
 * is debounced through the handler, which pushes the typed name into every fragment and makes each
 * one reload. The print button reads the rows held by the selected tab's adapter and writes a
 * heading, one line per customer with a positive amount, a total and a timestamp to the printer
 * through PrintUtil.
 */
package com.cloud.sale.activity.wanglaizhang;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cloud.sale.R;
import com.cloud.sale.TabLayoutActivity;
import com.cloud.sale.bean.Wanglaizhang;
import com.cloud.sale.btprint.BTPrintRunable;
import com.cloud.sale.btprint.PrintUtil;
import com.belnovo.baselib.base.BaseV4Fragment;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.StringFormatUtil;

import java.util.ArrayList;
import java.util.Date;

public class WanglaizhangActivity extends TabLayoutActivity {

    @Override
    public String[] getTitles() {
        // Titles must stay in the same order as the fragments added in getFragemnts, because the
        // print code maps tab position 0, 1 and 2 to these headings.
        return new String[]{"预付款", "欠款", "订货款"};
    }

    @Override
    public ArrayList<BaseV4Fragment> getFragemnts() {
        ArrayList<BaseV4Fragment> re = new ArrayList<>();
        // The type argument picks which balance the fragment loads: 1 for prepayment, 2 for debt,
        // 3 for order money.
        re.add(WanglaizhangFragment.getInsatnce(1));
        re.add(WanglaizhangFragment.getInsatnce(2));
        re.add(WanglaizhangFragment.getInsatnce(3));

        return re;
    }

    private TextView btnTV;
    private EditText editText;

    @Override
    protected void initPageView() {
        super.initPageView();

        btnTV = (TextView) LayoutInflater.from(activity).inflate(R.layout.toolbar_rightbtextview, null);
        setTitle("往来账");
        btnTV.setText("打印");
        btnTV.setTextColor(getResources().getColor(R.color.white));
        btnTV.setBackgroundResource(R.drawable.tv_green_corner5);
        btnTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrintUtil.startPrint(new BTPrintRunable() {
                    @Override
                    public void run() {
                        // Prints only the rows the selected tab's adapter currently holds, so the
                        // active name filter also applies to the printout; with no rows, nothing
                        // is sent to the printer.
                        ArrayList<Wanglaizhang> list = ((WanglaizhangFragment) fragments.get(tabLayout.getSelectedTabPosition())).adapter.getList();
                        if (CollectionsUtil.isEmpty(list)){
                            return;
                        }
                        // Reset, centre and double size apply only to the heading; the second
                        // RESET below drops the double size before the table is printed.
                        PrintUtil.write(PrintUtil.RESET);
                        PrintUtil.write(PrintUtil.ALIGN_CENTER);
                        PrintUtil.write(PrintUtil.DOUBLE_HEIGHT_WIDTH);
                        if (tabLayout.getSelectedTabPosition() ==0){
                            PrintUtil.sendMessage( "预付款");
                        }else if (tabLayout.getSelectedTabPosition() ==1){
                            PrintUtil.sendMessage("欠款");
                        }else if (tabLayout.getSelectedTabPosition() ==2){
                            PrintUtil.sendMessage("订货款" );
                        }

                        PrintUtil.write(PrintUtil.RESET);
                        PrintUtil.write(PrintUtil.ALIGN_LEFT);
                        PrintUtil.sendMessage(PrintUtil.getLine());
                        if (tabLayout.getSelectedTabPosition() ==0){
                            PrintUtil.sendMessage( PrintUtil.printTwoColumn("客户名称","预付款金额"));
                        }else if (tabLayout.getSelectedTabPosition() ==1){
                            PrintUtil.sendMessage(PrintUtil.printTwoColumn("客户名称","欠款金额"));
                        }else if (tabLayout.getSelectedTabPosition() ==2){
                            PrintUtil.sendMessage(PrintUtil.printTwoColumn("客户名称","订货款金额"));
                        }
                        PrintUtil.sendMessage(PrintUtil.getLine());

                        // Only rows that pass the filter below are added. For example, on tab 0
                        // with money values "30", "0" and "12.5", two rows are printed and the
                        // total is 42.5. Every amount string must parse as a double, or
                        // parseDouble throws and the rest of the printout stops.
                        double sumMoney =0d;
                        for (int i =0;i <list.size();i++){
                            // skip rows whose amount for the selected tab is not positive
                            if ((tabLayout.getSelectedTabPosition() ==0 && Double.parseDouble(list.get(i).getMoney()) <=0)
                                    ||(tabLayout.getSelectedTabPosition() ==1 && Double.parseDouble(list.get(i).getDebt()) <=0)
                                    ||(tabLayout.getSelectedTabPosition() ==2 && Double.parseDouble(list.get(i).getOrder_money()) <=0)){
                                continue;
                            }
                            if (tabLayout.getSelectedTabPosition() ==0){
                                PrintUtil.sendMessage( PrintUtil.printTwoColumn(list.get(i).getName(),list.get(i).getMoney()));
                                sumMoney += Double.parseDouble(list.get(i).getMoney());
                            }else if (tabLayout.getSelectedTabPosition() ==1){
                                PrintUtil.sendMessage(PrintUtil.printTwoColumn(list.get(i).getName(),list.get(i).getDebt()));
                                sumMoney +=Double.parseDouble(list.get(i).getDebt());
                            }else if (tabLayout.getSelectedTabPosition() ==2){
                                PrintUtil.sendMessage(PrintUtil.printTwoColumn(list.get(i).getName(),list.get(i).getOrder_money()));
                                sumMoney +=Double.parseDouble(list.get(i).getOrder_money());
                            }

                        }
                        PrintUtil.sendMessage(PrintUtil.getLine());
                        // The total is formatted with StringFormatUtil.formatDouble, and the
                        // currency unit is appended.
                        PrintUtil.sendMessage(PrintUtil.printTwoColumn("合计金额：",StringFormatUtil.formatDouble(sumMoney)+"元"));

                        // DateUtil.formatDate is passed seconds, not milliseconds, so the current
                        // millisecond time is divided by 1000.
                        PrintUtil.sendMessage("打印时间："+ DateUtil.formatDate(new Date().getTime()/1000));
                        // The two trailing newlines leave blank paper after the last printed line.
                        PrintUtil.sendMessage("\n");
                        PrintUtil.sendMessage("\n");
                    }
                });
            }
        });
        addRightButton(btnTV);
        editText = (EditText) LayoutInflater.from(activity).inflate(R.layout.toolbar_edittext, null);
        editText.setHint("请输入客户名称");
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
                // debounce: search only after input pauses for 500 ms
                handler.removeMessages(100);
                // Each keystroke cancels the pending message 100 and schedules a new one. When
                // typing "abc" quickly, only the message queued after "c" survives, and it fires
                // 500 ms later with the full text.
                handler.sendEmptyMessageDelayed(100, 500);
            }
        });
    }
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity. Every
     * message it receives, whatever its code, copies the current search text into all three
     * fragments, including tabs not yet shown.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            for (BaseV4Fragment fragment : fragments) {
                ((WanglaizhangFragment) fragment).setCustomerName(editText.getText().toString());
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Drops any pending search so the handler does not reach editText and fragments after the
        // activity is destroyed.
        handler.removeMessages(100);
        super.onDestroy();
    }
}
