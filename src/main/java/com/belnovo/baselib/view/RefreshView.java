/*
 * Pull-to-refresh header for the tkrefreshlayout library, built from an inflated layout that holds
 * an arrow, a status text and an image whose background is a frame animation. While the user
 * drags, onPullingDown and onPullReleasing switch the text between the pull-down and release
 * prompts and rotate the arrow with the drag fraction. startAnim hides the arrow and runs the
 * animation. reset stops the animation and restores the arrow and pull-down text, and
 * onPullReleasing also brings the arrow back if it is hidden.
 */
package com.belnovo.baselib.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;
import com.belnovo.baselib.R;
import com.belnovo.baselib.util.ScreenUtil;

/**
 * TkRefreshLayout的刷新头部
 */
public class RefreshView extends LinearLayout implements IHeaderView {

    private LinearLayout mContainer;
    private ImageView view_header_refresh_arrow, view_header_refresh_progressbar;
    private TextView view_header_refresh_textview;
    private AnimationDrawable cs_load_anim;
    private String pullDownStr = "下拉刷新", releaseRefreshStr = "松开刷新", refreshingStr = "正在刷新";

    public RefreshView(Context context) {
        super(context);
        init(context);
    }

    public RefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(getContext(), 80));
        // Inflated without a parent, so the layout root's own params are dropped and the 80 dp
        // height from params applies instead.
        mContainer = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_header_refresh, null);
        addView(mContainer, params);

        view_header_refresh_arrow = (ImageView)mContainer.findViewById(R.id.view_header_refresh_arrow);

        view_header_refresh_textview = (TextView)mContainer.findViewById(R.id.view_header_refresh_textview);

        view_header_refresh_progressbar = (ImageView)mContainer.findViewById(R.id.view_header_refresh_progressbar);
        //获取AnimationDrawable实列
        cs_load_anim = (AnimationDrawable) view_header_refresh_progressbar.getBackground();
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        // When the fraction is exactly 1, neither branch runs and the previous text stays.
        if (fraction < 1f) {
            view_header_refresh_textview.setText(pullDownStr);
        }
        if (fraction > 1f) {
            view_header_refresh_textview.setText(releaseRefreshStr);
        }
        // Rotation scales with the fraction times headHeight / maxHeadHeight: fraction 0.5,
        // headHeight 40 and maxHeadHeight 80 give -45 degrees.
        view_header_refresh_arrow.setRotation(-fraction*headHeight / maxHeadHeight * 180);
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        if (fraction < 1f) {
            view_header_refresh_textview.setText(pullDownStr);
            // Releasing below the threshold rotates the arrow back and undoes any arrow/animation
            // swap left by startAnim.
            view_header_refresh_arrow.setRotation(-fraction*headHeight / maxHeadHeight * 180);
            if (view_header_refresh_arrow.getVisibility() == View.GONE) {
                view_header_refresh_arrow.setVisibility(View.VISIBLE);
                view_header_refresh_progressbar.setVisibility(View.GONE );
            }
        }
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        view_header_refresh_textview.setText(refreshingStr);
        view_header_refresh_arrow.setVisibility(View.GONE);
        view_header_refresh_progressbar.setVisibility(View.VISIBLE);

        // Setting visibility with restart true rewinds the frames, so each refresh starts from the
        // first frame.
        cs_load_anim.setVisible(true, true);
        cs_load_anim.start();

    }

    @Override
    public void onFinish(OnAnimEndListener animEndListener) {
        // No closing animation runs; the listener is told at once, so the layout proceeds without
        // waiting.
        animEndListener.onAnimEnd();
    }

    @Override
    public void reset() {
        view_header_refresh_arrow.setVisibility(View.VISIBLE);
        view_header_refresh_progressbar.setVisibility(View.GONE);
        cs_load_anim.stop();
        view_header_refresh_textview.setText(pullDownStr);
    }

    @Override
    public View getView() {
        // The whole LinearLayout serves as the header view.
        return this;
    }
}
