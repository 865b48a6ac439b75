/*
 * Spaces the cells of a grid RecyclerView and paints the gaps. getItemOffsets reserves room from
 * each item's adapter position: the first row gets no top gap and later rows get a full space on
 * top. Horizontally, the first column keeps only a right half-gap, the last column only a left
 * half-gap, and inner columns both. onDraw repeats the same position % span test for each attached
 * child and fills a rectangle grown over those gaps, using the paint built once in the
 * constructor.
 */
package com.belnovo.baselib.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @Description:RecycleView item的间隔
 */

public class RecycleGridDivider extends RecyclerView.ItemDecoration{

    private Paint mPaint;
    private int color;
    private int space;

    /**
     * Defaults to a 1 px gap, and the chained constructor passes color 0, which is fully
     * transparent, so the gap is reserved but nothing visible is painted.
     */
    public RecycleGridDivider(){
        this(1);
    }

    public RecycleGridDivider(int space) {
        this(space, 0);
    }

    public RecycleGridDivider(int space, int color) {
        this.space = space;
        this.color = color;
        initPaint();
    }

    private void initPaint(){
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Requires a GridLayoutManager; any other manager makes this cast throw.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int childCount = parent.getChildCount();
        int spanCount = layoutManager.getSpanCount();
        // Integer halving drops the odd pixel: a space of 5 gives 2 per side, so neighbours end up
        // 4 apart.
        int space2 = space / 2;
        int position = parent.getChildAdapterPosition(view);
        //第一排的item
        if(position < spanCount){
            int remainder = position % spanCount;
            if(remainder == 0){
                //第一排第一张
                outRect.set(0, 0, space2, 0);
            }else if(remainder == spanCount - 1){
                //第一排最后一张
                outRect.set(space2 ,0, 0, 0);
            }else{
                //中间
                outRect.set(space2 ,0, space2, 0);
            }
        }else{
            // Example with span 3 and space 10: position 4 is in row two with remainder 1, so the
            // offsets are (5, 10, 5, 0).
            int remainder = position % spanCount;
            if(remainder == 0){
                //每排第一张
                outRect.set(0, space, space2, 0);
            }else if(remainder == spanCount - 1){
                //每排最后一张
                outRect.set(space2 ,space, 0, 0);
            }else{
                //中间
                outRect.set(space2 ,space, space2, 0);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        int count = parent.getChildCount();

        // Children are drawn over this decoration, so each rectangle shows only where it extends
        // past the child's bounds.
        if(!(parent.getLayoutManager() instanceof GridLayoutManager)) return;
        //gridLayout每一列的分割线
        int columns = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();

        // Rows here come from the adapter position, the same one used for the offsets.
        for(int index = 0; index < count; index++){
            View child = parent.getChildAt(index);
            int position = parent.getChildAdapterPosition(child);
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            //第一排的item
            if(position < columns){
                // Each side grows by the full space, which reaches the neighbouring cell across
                // both half-gaps, so adjacent rectangles paint the shared gap twice.
                int remainder = position % columns;
                if(remainder == 0){
                    //第一排第一张
                    right += space;
                }else if(remainder == columns - 1){
                    //第一排最后一张
                    left -= space;
                }else{
                    //中间
                    left -= space;
                    right += space;

                }
            }else{
                int remainder = position % columns;
                if(remainder == 0){
                    //每排第一张
                    top -= space;
                    right += space;
                }else if(remainder == columns - 1){
                    //每排最后一张
                    left -= space;
                    top -= space;
                }else{
                    //中间
                    left -= space;
                    right += space;
                    top -= space;
                }
            }
            // Stroke width has no effect here because the paint style is FILL.
            c.drawRect(left, top, right, bottom, mPaint);
        }

    }
}
