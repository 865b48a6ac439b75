/*
 * Shows four picker dialogs for year-month-day, month-day, hour-minute and
 * year-month-day-hour-minute, and passes the chosen value as a string to a DialogResultStr
 * callback. The selection lives in static string fields that all dialogs share. Each factory
 * resets the fields it uses from a fresh Calendar, the wheel listeners overwrite them, and the OK
 * handler formats them with addToZero. Year and month listeners rebuild the day list from getDay
 * and clamp the remembered day to the new month length. The full-date dialogs return epoch seconds
 * and refuse a time later than now.
 */
package com.belnovo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.choosetime.PickerView;
import com.belnovo.customview.R;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ShowChooseTimeDailog {

    /**
     * Refreshed each time a dialog opens. That dialog's defaults, year range and first day list
     * come from that moment.
     */
    static Calendar c = Calendar.getInstance();

    /**
     * The current selection is held as unpadded decimal strings, such as "7" rather than "07".
     * Every dialog reads and writes the same fields, so only the most recently opened dialog's
     * choices are meaningful.
     */
    static String  y_txt = c.get(Calendar.YEAR)+"";
    static String  m_txt = (c.get(Calendar.MONTH)+1)+"";
    static String  d_txt = c.get(Calendar.DAY_OF_MONTH)+"";
    static String  hour_txt = c.get(Calendar.HOUR_OF_DAY)+"";
    static String  minute_txt = c.get(Calendar.MINUTE)+"";

    /**
     * The dialog is shown before this method returns. The returned reference lets the caller
     * dismiss it; the chosen date reaches the caller only through the callback.
     */
    public static Dialog DateWightDialog(Context context,final DialogResultStr callback){
        c = Calendar.getInstance();

        y_txt=c.get(Calendar.YEAR)+"";
        m_txt=(c.get(Calendar.MONTH)+1)+"";
        d_txt=c.get(Calendar.DAY_OF_MONTH)+"";

        final AlertDialog dlg = new AlertDialog.Builder(context).create();
        // setContentView is called after show so the custom layout replaces the one the dialog
        // installs when it is first shown.
        dlg.show();
        dlg.setCanceledOnTouchOutside(true);
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_date);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // MATCH_PARENT width makes the dialog span the screen instead of using the default dialog
        // width.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        final PickerView year = (PickerView) window.findViewById(R.id.year);
        final PickerView month = (PickerView) window.findViewById(R.id.month);
        final PickerView day = (PickerView) window.findViewById(R.id.day);
        Button cancel=(Button)window.findViewById(R.id.cancel);
        Button ok=(Button)window.findViewById(R.id.ok);

        List<String> yearData = new ArrayList<>();
        List<String> monthData = new ArrayList<>();
        // This is final and raw because the year and month listeners clear and refill this same
        // list object and hand it back to the day wheel.
        final List dayData = new ArrayList<>();


        // 月
        for (int i = 1; i < 13; i++) {
            monthData.add(String.valueOf(i));
        }

        //年
        for (int i =  c.get(Calendar.YEAR) - 5; i < c.get(Calendar.YEAR) + 5; i++) {
            yearData.add(String.valueOf(i));
        }

        //天
        for (int i = 1; i < getDay(c.get(Calendar.YEAR),c.get(Calendar.MONTH) + 1) + 1; i++) {
            dayData.add(String.valueOf(i));
        }



        // Index 5 is the current year, given how yearData was built above.
        year.setData(yearData,5);
        // Month strings start at "1", so the index found is the zero-based Calendar month.
        month.setData(monthData,monthData.indexOf(String.valueOf(c.get(Calendar.MONTH) +1)));
        day.setData(dayData,dayData.indexOf(String.valueOf(c.get(Calendar.DAY_OF_MONTH))));


        year.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                y_txt=text;
                dayData.clear();
                // The day count combines this wheel's new year with the month still held in m_txt,
                // so it matches whatever the month wheel currently shows.
                for (int i = 1; i < getDay(Integer.parseInt(y_txt),Integer.parseInt(m_txt)) + 1; i++) {
                    dayData.add(String.valueOf(i));
                }
                // If day 31 is held and the new month has 30 days, d_txt becomes "30". The indexOf
                // below then finds an entry instead of returning -1.
                if(Integer.parseInt(d_txt)>getDay(Integer.parseInt(y_txt),Integer.parseInt(m_txt))){
                    d_txt=getDay(Integer.parseInt(y_txt),Integer.parseInt(m_txt))+"";
                }
                day.setData(dayData,dayData.indexOf(d_txt));
                // The wheel is redrawn so the rebuilt list appears at once.
                day.invalidate();
            }
        });

        month.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                m_txt=text;
                dayData.clear();
                for (int i = 1; i < getDay(Integer.parseInt(y_txt),Integer.parseInt(m_txt)) + 1; i++) {
                    dayData.add(String.valueOf(i));
                }
                if(Integer.parseInt(d_txt)>getDay(Integer.parseInt(y_txt),Integer.parseInt(m_txt))){
                    d_txt=getDay(Integer.parseInt(y_txt),Integer.parseInt(m_txt))+"";
                }
                day.setData(dayData,dayData.indexOf(d_txt));
                day.invalidate();
            }
        });

        day.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                // Picking a day only records it; the day list does not depend on it.
                d_txt=text;
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               dlg.cancel();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The parts are joined as year, padded month and padded day, separated by "-",
                    // then parsed with DateUtil.sdf_yyyyMMdd into epoch milliseconds.
                    long time= DateUtil.sdf_yyyyMMdd.parse(y_txt+"-"+addToZero(Integer.parseInt(m_txt))+"-"+addToZero(Integer.parseInt(d_txt))).getTime();
                    // A chosen moment later than the current clock is refused with an error toast.
                    if(time>System.currentTimeMillis()){
                        ToastUtils.showErrorToast("不能大于当前时间");
                        // Returning here leaves the dialog open so the user can pick again.
                        return;
                    }
                    dlg.cancel();
                    // The result is whole epoch seconds as a decimal string.
                    callback.result(time/1000+"");
                } catch (ParseException e) {
                    // On a parse failure the stack trace is printed, the dialog stays open and the
                    // callback is not called.
                    e.printStackTrace();
                }

            }
        });



        return dlg;
    }


    /**
     * The year wheel is hidden and y_txt is not reset here. Later month changes count days against
     * whatever year y_txt holds from the last full-date dialog, or from class load, while the
     * first day list uses the current year.
     */
    public static Dialog MonthDayWightDialog(Context context,final DialogResultStr callback){
        c = Calendar.getInstance();

        m_txt=(c.get(Calendar.MONTH)+1)+"";
        d_txt=c.get(Calendar.DAY_OF_MONTH)+"";

        final AlertDialog dlg = new AlertDialog.Builder(context).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(true);
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_date);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        final PickerView year = (PickerView) window.findViewById(R.id.year);
        year.setVisibility(View.GONE);
        final PickerView month = (PickerView) window.findViewById(R.id.month);
        final PickerView day = (PickerView) window.findViewById(R.id.day);
        Button cancel=(Button)window.findViewById(R.id.cancel);
        Button ok=(Button)window.findViewById(R.id.ok);

        List<String> monthData = new ArrayList<>();
        final List dayData = new ArrayList<>();


        // 月
        for (int i = 1; i < 13; i++) {
            monthData.add(String.valueOf(i));
        }


        //天
        for (int i = 1; i < getDay(c.get(Calendar.YEAR),c.get(Calendar.MONTH) + 1) + 1; i++) {
            dayData.add(String.valueOf(i));
        }


        month.setData(monthData,monthData.indexOf(String.valueOf(c.get(Calendar.MONTH) +1)));
        day.setData(dayData,dayData.indexOf(String.valueOf(c.get(Calendar.DAY_OF_MONTH))));


        month.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                m_txt=text;
                dayData.clear();
                for (int i = 1; i < getDay(Integer.parseInt(y_txt),Integer.parseInt(m_txt)) + 1; i++) {
                    dayData.add(String.valueOf(i));
                }
                if(Integer.parseInt(d_txt)>getDay(Integer.parseInt(y_txt),Integer.parseInt(m_txt))){
                    d_txt=getDay(Integer.parseInt(y_txt),Integer.parseInt(m_txt))+"";
                }
                day.setData(dayData,dayData.indexOf(d_txt));
                day.invalidate();
            }
        });

        day.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                d_txt=text;
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.cancel();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.cancel();
                // The padded "MM-dd" string is handed to DateUtil.parseDate with sdf_MMdd, and
                // whatever that returns is passed to the callback.
                callback.result(DateUtil.parseDate(addToZero(Integer.parseInt(m_txt))+"-"+addToZero(Integer.parseInt(d_txt)),DateUtil.sdf_MMdd));
            }
        });



        return dlg;
    }




    /**
     * The date layout is reused with the year wheel hidden: the month wheel carries hours 0 to 23
     * and the day wheel carries minutes 0 to 59. Because both ranges are fixed, nothing needs
     * rebuilding or clamping.
     */
    public static Dialog TimeWightDialog(Context context,final DialogResultStr callback){
        c = Calendar.getInstance();

        hour_txt=c.get(Calendar.HOUR_OF_DAY)+"";
        minute_txt=c.get(Calendar.MINUTE)+"";

        final AlertDialog dlg = new AlertDialog.Builder(context).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(true);
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_date);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        final PickerView year = (PickerView) window.findViewById(R.id.year);
        final PickerView month = (PickerView) window.findViewById(R.id.month);
           final PickerView day = (PickerView) window.findViewById(R.id.day);

        year.setVisibility(View.GONE);

        Button cancel=(Button)window.findViewById(R.id.cancel);
        Button ok=(Button)window.findViewById(R.id.ok);

        List<String> yearData = new ArrayList<>();
        List<String> monthData = new ArrayList<>();
          List dayData = new ArrayList<>();


        // 小时
        for (int i = 0; i < 24; i++) {
            monthData.add(String.valueOf(i));
        }

        //分钟
        for (int i = 0; i < 60; i++) {
            dayData.add(String.valueOf(i));
        }

        // hour_txt is unpadded, like the list entries, so indexOf matches; an hour of 9 is "9" at
        // index 9.
        month.setData(monthData,monthData.indexOf(hour_txt));
        day.setData(dayData,dayData.indexOf(minute_txt));


        month.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                hour_txt=text;
            }
        });

        day.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                minute_txt=text;
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.cancel();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.cancel();

                // The output is "HH:mm"; hour "9" and minute "5" give "09:05".
                callback.result(addToZero(Integer.parseInt(hour_txt))+":"+addToZero(Integer.parseInt(minute_txt)));
            }
        });



        return dlg;
    }


    /**
     * This uses a layout with five wheels. Year, month and day behave as in DateWightDialog, and
     * separate hour and minute wheels feed hour_txt and minute_txt.
     */
    public static Dialog YMDHMDialog(Context context,final DialogResultStr callback){
        c = Calendar.getInstance();

        y_txt=c.get(Calendar.YEAR)+"";
        m_txt=(c.get(Calendar.MONTH)+1)+"";
        d_txt=c.get(Calendar.DAY_OF_MONTH)+"";
        hour_txt=c.get(Calendar.HOUR_OF_DAY)+"";
        minute_txt=c.get(Calendar.MINUTE)+"";

        final AlertDialog dlg = new AlertDialog.Builder(context).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(true);
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_date_ymdhm);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        final PickerView year = (PickerView) window.findViewById(R.id.year);
        final PickerView month = (PickerView) window.findViewById(R.id.month);
        final PickerView day = (PickerView) window.findViewById(R.id.day);
        Button cancel=(Button)window.findViewById(R.id.cancel);
        Button ok=(Button)window.findViewById(R.id.ok);

        List<String> yearData = new ArrayList<>();
        List<String> monthData = new ArrayList<>();
        final List dayData = new ArrayList<>();


        // 月
        for (int i = 1; i < 13; i++) {
            monthData.add(String.valueOf(i));
        }

        //年
        for (int i =  c.get(Calendar.YEAR) - 5; i < c.get(Calendar.YEAR) + 5; i++) {
            yearData.add(String.valueOf(i));
        }

        //天
        for (int i = 1; i < getDay(c.get(Calendar.YEAR),c.get(Calendar.MONTH) + 1) + 1; i++) {
            dayData.add(String.valueOf(i));
        }



        year.setData(yearData,5);
        month.setData(monthData,monthData.indexOf(String.valueOf(c.get(Calendar.MONTH) +1)));
        day.setData(dayData,dayData.indexOf(String.valueOf(c.get(Calendar.DAY_OF_MONTH))));


        year.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                y_txt=text;
                dayData.clear();
                for (int i = 1; i < getDay(Integer.parseInt(y_txt),Integer.parseInt(m_txt)) + 1; i++) {
                    dayData.add(String.valueOf(i));
                }
                if(Integer.parseInt(d_txt)>getDay(Integer.parseInt(y_txt),Integer.parseInt(m_txt))){
                    d_txt=getDay(Integer.parseInt(y_txt),Integer.parseInt(m_txt))+"";
                }
                day.setData(dayData,dayData.indexOf(d_txt));
                day.invalidate();
            }
        });

        month.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                m_txt=text;
                dayData.clear();
                for (int i = 1; i < getDay(Integer.parseInt(y_txt),Integer.parseInt(m_txt)) + 1; i++) {
                    dayData.add(String.valueOf(i));
                }
                if(Integer.parseInt(d_txt)>getDay(Integer.parseInt(y_txt),Integer.parseInt(m_txt))){
                    d_txt=getDay(Integer.parseInt(y_txt),Integer.parseInt(m_txt))+"";
                }
                day.setData(dayData,dayData.indexOf(d_txt));
                day.invalidate();
            }
        });

        day.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                d_txt=text;
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.cancel();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Minutes are included, so the comparison with the current clock works to the
                    // minute; the padded parts go to DateUtil.sdf_yyyyMMddHHmm.
                    long time= DateUtil.sdf_yyyyMMddHHmm.parse(y_txt+"-"+addToZero(Integer.parseInt(m_txt))+"-"+addToZero(Integer.parseInt(d_txt))+" "+addToZero(Integer.parseInt(hour_txt))+":"+addToZero(Integer.parseInt(minute_txt))).getTime();
                    if(time>System.currentTimeMillis()){
                        ToastUtils.showErrorToast("不能大于当前时间");
                        return;
                    }
                    dlg.cancel();
                    // As in the date-only dialog, the callback gets epoch seconds, and only after
                    // the dialog has been cancelled.
                    callback.result(time/1000+"");
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        });






        // These wheels exist only in the five-wheel layout. They are wired after the buttons, but
        // everything here runs before any touch can reach the dialog.
        final PickerView hourPV = (PickerView) window.findViewById(R.id.hour);
        final PickerView minutePV = (PickerView) window.findViewById(R.id.minute);

        List<String> hourData = new ArrayList<>();
        List<String> minuteData = new ArrayList<>();


        // 小时
        for (int i = 0; i < 24; i++) {
            hourData.add(String.valueOf(i));
        }

        //分钟
        for (int i = 0; i < 60; i++) {
            minuteData.add(String.valueOf(i));
        }

        // The starting positions come from the hour and minute reset at the top of this method.
        hourPV.setData(hourData,hourData.indexOf(hour_txt));
        minutePV.setData(minuteData,minuteData.indexOf(minute_txt));


        hourPV.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                hour_txt=text;
            }
        });

        minutePV.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                minute_txt=text;
            }
        });



        return dlg;
    }



    /**
     * 获取月份天数
     */
    public static int getDay(int year, int month) {
        // A fresh Calendar is used each time, so the shared field c is left untouched.
        Calendar a = Calendar.getInstance();
        // Setting the day to 1 first keeps the date valid when the month changes. Otherwise, if
        // today is day 31 and month 4 is requested, the lenient calendar would roll over into
        // month 5 and report 31 days.
        a.set(Calendar.DAY_OF_MONTH, 1);
        a.set(Calendar.YEAR, year);
        // The month parameter is 1-based and Calendar.MONTH is 0-based, so 1 is subtracted.
        a.set(Calendar.MONTH, month - 1);
        return a.getActualMaximum(Calendar.DAY_OF_MONTH);
    }


    /**
     * 不足10的给前面加0
     */
    public static String addToZero(int num){
        // Single-digit values get a leading zero so date and time strings have fixed-width fields;
        // 7 gives "07", while 12 stays "12".
        if(num<10){
            return "0"+num;
        }
        return num+"";
    }


    /**
     * The callback receives epoch seconds, DateUtil.parseDate's result or "HH:mm", depending on
     * which dialog produced the value.
     */
    public interface DialogResultStr {
        void result(String str);
    }



}
