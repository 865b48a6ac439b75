package com.belnovo.customview.picker;

import android.content.Context;

import java.util.List;

/**
 * @desc :选择器数据适配器
 */
public class ArrayWheelAdapter<T extends WheelPickerBean> extends AbstractWheelTextAdapter {
	
	// Items
	private List<T> items;
	
	/**
	 * Constructor
	 * @param context the current context
	 * @param items the items
	 */
	public ArrayWheelAdapter(Context context, List<T> items) {
		super(context);
		
		this.items = items;
	}

	@Override
	public CharSequence getItemText(int index) {
		// Indexes outside 0..size()-1 return null instead of throwing; items itself must be
		// non-null, since size() is called on it unchecked.
		if (index >= 0 && index < items.size()) {
			return items.get(index).getShowName();
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		return items.size();
	}
}
