/*
 * Builds a sub-page action bar on top of BaseActivity. initActionBar looks up the toolbar views
 * once. The setters then switch the middle area between a text title, an image title and a custom
 * view, add or remove buttons on either side, and fill a bottom strip with label-value rows. Only
 * createActionBar fills the view fields, so any setter without a null check needs initActionBar to
 * have run on a layout that holds those ids. The back button calls customerFinish, which
 * subclasses can override to change what leaving the page does.
 */
package com.belnovo.baselib.base;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnovo.baselib.R;

public abstract class BaseSubActivity extends BaseActivity {
    public LinearLayout mActionBarToolbar;
    protected TextView titleTv;
    protected ImageView titleIv;
    protected ImageView toolbar_back;
    protected LinearLayout middleLl;
    public LinearLayout rightLL_more;
    private LinearLayout leftLL_more;
    public LinearLayout toolbarRoot;
    protected LinearLayout bottom;//底部可扩展的区域

    @Override
    protected void initActionBar() {
        createActionBar();
    }

    private void createActionBar() {
        toolbar_back = (ImageView) findViewById(R.id.toolbar_back);
        // The back button shows unless a subclass returns false from isNeedBackBtn. The null
        // checks let layouts without a toolbar_back view pass through.
        if (isNeedBackBtn() && toolbar_back != null) {
            toolbar_back.setVisibility(View.VISIBLE);
            toolbar_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    customerFinish();
                }
            });
        } else if (toolbar_back != null) {
            toolbar_back.setVisibility(View.GONE);
        }
        titleTv = (TextView) findViewById(R.id.titleTv);
        titleIv = (ImageView) findViewById(R.id.titleIV);
        middleLl = (LinearLayout) findViewById(R.id.middleLl);
        rightLL_more = (LinearLayout) findViewById(R.id.rightLL_more);
        leftLL_more = (LinearLayout) findViewById(R.id.leftLL_more);
        toolbarRoot = (LinearLayout) findViewById(R.id.toolbar_root);
        // findViewById returns null for any id missing from the current layout, so each field may
        // stay null. Only removeAllRightButton, clearBottomView and the bottom helpers check for
        // that.
        bottom = (LinearLayout) findViewById(R.id.bottom);

    }




    public void customerFinish() {
        finish();
    }

    protected boolean isNeedBackBtn() {
        return true;
    }

    /**
     * setTitle, setTitleImage and setMiddleView each show one of the three middle widgets and hide
     * the other two, so the last call wins.
     */
    protected void setTitle(String title) {
        middleLl.setVisibility(View.GONE);
        titleIv.setVisibility(View.GONE);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(title);
    }

    protected void setTitleImage(int res) {
        middleLl.setVisibility(View.GONE);
        titleTv.setVisibility(View.GONE);
        titleIv.setVisibility(View.VISIBLE);
        titleIv.setImageResource(res);
    }

    /**
     * 设置midlleLl的内容
     */
    public void setMiddleView(View view) {
        titleTv.setVisibility(View.GONE);
        titleIv.setVisibility(View.GONE);
        middleLl.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Clearing first keeps only one custom middle view, which is stretched to fill middleLl.
        middleLl.removeAllViews();
        middleLl.addView(view, lp);
    }

    /**
     * 为标题栏添加右侧按钮
     */
    public void addRightButton(View view) {
        // A view that already has a parent is skipped silently, because addView would throw
        // IllegalStateException for it. Null is skipped too.
        if (view != null && view.getParent() == null) {
            rightLL_more.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // Index 0 puts each new button before the ones added earlier, so the last one added
            // comes first.
            rightLL_more.addView(view, 0, lp);
        }

    }

    public void addLeftButton(View view) {
        if (view != null && view.getParent() == null) {
            // A custom left button replaces the back button rather than sitting next to it.
            toolbar_back.setVisibility(View.GONE);
            leftLL_more.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.CENTER_VERTICAL;

            leftLL_more.addView(view, 0, lp);
        }


    }

    public void addRightButton(View view, LinearLayout.LayoutParams lp) {
        if (view != null && view.getParent() == null) {
            rightLL_more.setVisibility(View.VISIBLE);
            rightLL_more.addView(view, 0, lp);
        }

    }



    public void removeRightButton(View view) {
        if (view != null) {
            rightLL_more.removeView(view);
        }
    }

    public void removeAllRightButton() {
        if (rightLL_more != null) {
            rightLL_more.removeAllViews();
        }
    }

    public void removeLeftButton(View view) {
        if (view != null) {
            leftLL_more.removeView(view);
        }
    }

    /**
     * 清除底部内容
     */
    public void clearBottomView() {
        // The strip is hidden once emptied, so the add helpers set it visible again before adding.
        if (bottom != null) {
            bottom.removeAllViews();
            bottom.setVisibility(View.GONE);
        }
    }

    /**
     * 添加底部内容并返回标题和内容的textView
     */
    public TextView[] addBottomContentNeedReturnTitle(String content, int color, ViewGroup vgBottom) {
        if (vgBottom == null) {
            return null;
        }
        vgBottom.setVisibility(View.VISIBLE);
        View view = LayoutInflater.from(activity).inflate(R.layout.view_bottom_tv2, null);
        TextView title = view.findViewById(R.id.tv1);
        title.setText(content + ": ");
        TextView textView = view.findViewById(R.id.tv2);
        textView.setTextColor(getResources().getColor(color));
        vgBottom.addView(view);
        return new TextView[]{title, textView};
    }

    /**
     * 添加底部内容并返回内容的textView
     */
    public TextView addBottomContent(String content, int color) {
        // Adds to the activity's bottom strip. Returns null if the layout has no bottom view.
        return addBottomContent(content, color, bottom);
    }

    /**
     * 添加底部内容并返回内容的textView
     */
    public TextView addBottomContent(String content, int color, ViewGroup vgBottom) {
        if (vgBottom == null) {
            return null;
        }
        vgBottom.setVisibility(View.VISIBLE);
        // Inflating with a null root drops the row layout's own root layout params, so vgBottom
        // applies its defaults.
        View view = LayoutInflater.from(activity).inflate(R.layout.view_bottom_tv2, null);
        TextView title = view.findViewById(R.id.tv1);
        // The label gets ": " appended, so "Total" shows as "Total: ". The value TextView is
        // returned empty for the caller to fill. color is a color resource id, because it goes
        // through getResources().getColor.
        title.setText(content + ": ");
        TextView textView = view.findViewById(R.id.tv2);
        textView.setTextColor(getResources().getColor(color));
        vgBottom.addView(view);
        return textView;
    }

    /**
     * Same as addBottomContent on the bottom strip, but with the view_bottom_inright_tv2 row
     * layout.
     */
    public TextView addBottomContentInRight(String content, int color) {
        if (bottom == null) {
            return null;
        }
        bottom.setVisibility(View.VISIBLE);
        View view = LayoutInflater.from(activity).inflate(R.layout.view_bottom_inright_tv2, null);
        TextView title = view.findViewById(R.id.tv1);
        title.setText(content + ": ");
        TextView textView = view.findViewById(R.id.tv2);
        textView.setTextColor(getResources().getColor(color));
        bottom.addView(view);
        return textView;
    }

}
