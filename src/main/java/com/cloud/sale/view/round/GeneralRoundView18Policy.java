/*
 * Rounds a view's corners by painting a rounded-rect path over its drawn children with a DST_IN
 * paint. onLayout sizes the path to the view. beforeDispatchDraw saves the canvas, and
 * afterDispatchDraw paints the path and restores it, so the two draw calls must surround the
 * children's drawing.
 */
package com.cloud.sale.view.round;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

public class GeneralRoundView18Policy extends AbsRoundViewPolicy
{
	private Paint mPaint;
	private Path mPath;
	private RectF mRectF;

	public GeneralRoundView18Policy(View view, int mCornerRadius) {
		super(view, mCornerRadius);
		initViewData();
	}

	private void initViewData()
	{
		mRectF = new RectF();
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
		mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		mPath = new Path();
	}

	@Override
	public void beforeDispatchDraw(Canvas canvas)
	{
		// The same guard as afterDispatchDraw keeps save and restore paired, and a radius of zero
		// or less skips rounding entirely.
		if (canvas == null || mCornerRadius <= 0) {
			return;
		}
		canvas.save();
	}

	@Override
	public void afterDispatchDraw(Canvas canvas)
	{
		if (canvas == null || mCornerRadius <= 0) {
			return;
		}
		canvas.drawPath(mPath, mPaint);
		canvas.restore();
	}

	@Override
	public void onLayout(int left, int top, int right, int bottom)
	{
		if (mCornerRadius > 0) {
			// The path uses local coordinates from 0,0 and ignores the layout offsets; for
			// example, a 200 by 80 view gets a path covering 0..200 by 0..80.
			mRectF.set(0, 0, view.getWidth(), view.getHeight());
			resetRoundPath();
		}
	}

	//重设路径
	private void resetRoundPath()
	{
		mPath.reset();
		mPath.addRoundRect(mRectF, mCornerRadius, mCornerRadius, Path.Direction.CW);
	}
}
