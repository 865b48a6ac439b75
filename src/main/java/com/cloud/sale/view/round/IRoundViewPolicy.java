package com.cloud.sale.view.round;

import android.graphics.Canvas;

/**
 * There is one strategy per platform level. Calls to beforeDispatchDraw and afterDispatchDraw must
 * wrap the same dispatchDraw.
 */
public interface IRoundViewPolicy {

	/**
	 * Called before View's dispatchDraw
	 *
	 * @param canvas
	 */
	void beforeDispatchDraw(Canvas canvas);


	/**
	 * Called after View's dispatchDraw
	 *
	 * @param canvas
	 */
	void afterDispatchDraw(Canvas canvas);

	/**
	 * @param left
	 * @param top
	 * @param right
	 * @param bottom
	 */
	void onLayout(int left, int top, int right, int bottom);
}
