/*
 * Shows a Map as stacked label and value rows, one inflated item_formcard per entry, replacing any
 * earlier rows. Values with a certain three-character prefix carry a text color. Values ending in
 * "_IMAGEVIEW" are shown as loaded images instead of text.
 */
package com.belnovo.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnovo.baselib.util.BitmapUtil;

import java.util.Iterator;
import java.util.Map;

public class FormCardView extends LinearLayout{
    public FormCardView(Context context) {
        super(context);
    }

    public FormCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
    }

    public FormCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Rows follow the map's key iteration order, so a LinkedHashMap keeps insertion order and a
     * HashMap gives none. After the loop the last row's divider is hidden. With an empty map, view
     * stays null and nothing is hidden.
     */
    public void setFormICardItems( Map<String,String> map){
        this.removeAllViews();
        View view = null;
        Iterator iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_formcard, null);
            TextView title= (TextView) view.findViewById(R.id.formcard_title);
            title.setText(key+": ");
            TextView value= (TextView) view.findViewById(R.id.formcard_value);

            // The value's first three characters become the text, index 3 is skipped as a
            // separator, and the rest is the color. Example: prefix plus "|#FF0000" gives color
            // "#FF0000". A value exactly three characters long throws at substring(4) before the
            // try.
            if (map.get(key)!=null&&map.get(key).startsWith("待审核")){
                String text=map.get(key).substring(0,3);
                String color=map.get(key).substring(4,map.get(key).length());
                value.setText(text);
                try{
                    // parseColor throws on an unknown color string. The catch keeps the default
                    // color and the text already set.
                    value.setTextColor(Color.parseColor(color));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else {
                value.setText(map.get(key));
            }
            // The text was already set above but is hidden. The image loads from the value with
            // the suffix removed.
            if (map.get(key)!=null&&map.get(key).endsWith("_IMAGEVIEW")){
                value.setVisibility(GONE);
                ImageView imageview=(ImageView) view.findViewById(R.id.formcard_iv);
                imageview.setVisibility(VISIBLE);
                BitmapUtil.loadBitmap(getContext(),map.get(key).replace("_IMAGEVIEW",""),imageview);
            }
            this.addView(view);
        }
        //移除一根线
        if (view != null)
            view.findViewById(R.id.formcard_divider_line).setVisibility(GONE);
    }
}
