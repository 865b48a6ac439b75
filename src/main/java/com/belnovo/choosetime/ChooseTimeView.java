/*
 * Compound view with start and end date labels. Tapping either label opens a picker from
 * ShowChooseTimeDailog: date and time when chooseYMDHMS is true, date only otherwise. It then
 * stores the raw returned string, shows a formatted version and notifies DateChangeListener. The
 * getters return the raw strings, and the setters let callers preset both values.
 */
package com.belnovo.choosetime;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnovo.ShowChooseTimeDailog;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.customview.R;

public class ChooseTimeView extends LinearLayout{
    private TextView startDate,endDate;
    public ChooseTimeView(Context context) {
        super(context);
        init();
    }
    /**
     * Read at click time, so changing it affects the next tap without rebuilding the view.
     */
    boolean chooseYMDHMS=false;
    public void setChooseYMDHMS(boolean b){
        this.chooseYMDHMS=b;
    }
    public ChooseTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChooseTimeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ChooseTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    /**
     * Raw, unformatted string from the picker or a setter. It stays null until one of them runs.
     */
    private String startDateSecond;
    private String endDateSecond;
    private void init() {
        // Inflated with a null root, so layout params on the XML root are dropped. addView at the
        // end supplies match-parent width and wrap-content height.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_choose_date, null);
        startDate=view.findViewById(R.id.startDate);
        endDate=view.findViewById(R.id.endDate);
        startDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This if has no braces. Its single statement is the whole dialog call, and the
                // following else pairs with it.
                if (chooseYMDHMS)
                ShowChooseTimeDailog.YMDHMDialog(getContext(), new ShowChooseTimeDailog.DialogResultStr() {
                    @Override
                    public void result(String str) {
                        startDateSecond=str;
                        // The time picker's result is shown with the HHmm format, so minutes are
                        // visible. The date picker below uses the date-only format.
                        startDate.setText( DateUtil.formatDateByFormat(str,DateUtil.sdf_yyyyMMddHHmm));
                        if (dateChangeListener!=null){
                            // Fires after both the field and the label are updated, so the
                            // listener can read getStartDateSenond at once.
                            dateChangeListener.dateChange();
                        }
                    }
                });
                else {
                    ShowChooseTimeDailog.DateWightDialog(getContext(), new ShowChooseTimeDailog.DialogResultStr() {
                        @Override
                        public void result(String str) {
                            startDateSecond=str;
                            startDate.setText( DateUtil.formatDateByFormat(str,DateUtil.sdf_yyyyMMdd));
                            if (dateChangeListener!=null){
                                dateChangeListener.dateChange();
                            }
                        }
                    });
                }
            }
        });
        // Same logic as the start label, but writes endDateSecond and the end label.
        endDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseYMDHMS)
                    ShowChooseTimeDailog.YMDHMDialog(getContext(), new ShowChooseTimeDailog.DialogResultStr() {
                        @Override
                        public void result(String str) {
                            endDateSecond=str;
                            endDate.setText( DateUtil.formatDateByFormat(str,DateUtil.sdf_yyyyMMddHHmm));
                            if (dateChangeListener!=null){
                                dateChangeListener.dateChange();
                            }
                        }
                    });
                else {
                    ShowChooseTimeDailog.DateWightDialog(getContext(), new ShowChooseTimeDailog.DialogResultStr() {
                        @Override
                        public void result(String str) {
                            endDateSecond=str;
                            endDate.setText( DateUtil.formatDateByFormat(str,DateUtil.sdf_yyyyMMdd));
                            if (dateChangeListener!=null){
                                dateChangeListener.dateChange();
                            }
                        }
                    });
                }
            }
        });
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
    /**
     * Optional. When it is null, changes are only stored and shown.
     */
    DateChangeListener dateChangeListener;
    public void setDateChangeListener(DateChangeListener listener){
        this.dateChangeListener=listener;
    }
    /**
     * Returns the raw picker or setter string, not the label text.
     */
    public String getStartDateSenond(){
        return startDateSecond;
    }
    public String getEndDateSenond(){
        return endDateSecond;
    }
    /**
     * The setters always format with the date-only pattern, even when chooseYMDHMS is true.
     */
    public void setstartDate(String s){
        this.startDateSecond=s;
        this.startDate.setText(DateUtil.formatDateByFormat(s,DateUtil.sdf_yyyyMMdd));
    }
    public void setendDate(String s){
        this.endDateSecond=s;
        this.endDate.setText(DateUtil.formatDateByFormat(s,DateUtil.sdf_yyyyMMdd));
    }
    public interface DateChangeListener{
        void dateChange();
    }
}
