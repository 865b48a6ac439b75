/*
 * Picks a rounding policy once, at construction, and forwards layout and draw callbacks to it: the
 * outline-based policy on API 21 and newer, the canvas-path policy below that. The host view must
 * call beforeDispatchDraw and afterDispatchDraw around its children's drawing, and onLayout after
 * layout.
 */
package com.cloud.sale.view.round;

import android.graphics.Canvas;
import android.view.View;

public class GeneralRoundViewImpl implements IRoundView
{
	private View view;
	private int round;
	private AbsRoundViewPolicy generalRoundViewPolicy;

	/**
	 * constructor
	 *
	 * @param view    the associated view
	 */
	public GeneralRoundViewImpl(View view, int round) {
		this.view = view;
		this.round = round;
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			this.generalRoundViewPolicy = new GeneralRoundView21Policy(view, round);
		}
		else {
			this.generalRoundViewPolicy = new GeneralRoundView18Policy(view, round);
		}
	}

	@Override
	public void setCornerRadius(float mCornerRadius)
	{

	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		generalRoundViewPolicy.onLayout(left, top, right, bottom);
	}

	public void beforeDispatchDraw(Canvas canvas)
	{
		generalRoundViewPolicy.beforeDispatchDraw(canvas);
	}

	public void afterDispatchDraw(Canvas canvas)
	{
		generalRoundViewPolicy.afterDispatchDraw(canvas);
	}
}
