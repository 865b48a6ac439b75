/*
 * Base for corner-rounding policies, holding the target view and the radius that subclasses clip
 * with.
 */
package com.cloud.sale.view.round;

import android.view.View;

public abstract class AbsRoundViewPolicy implements IRoundViewPolicy
{
	protected View view;
	protected float mCornerRadius = 0;

	public AbsRoundViewPolicy(View view, int mCornerRadius) {
		this.view = view;
		this.mCornerRadius = mCornerRadius;
	}
}
