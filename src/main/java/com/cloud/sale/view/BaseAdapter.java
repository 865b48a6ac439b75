/*
 * Serves count, item and id straight from mList, which constructor and setList keep non-null. The
 * list is stored by reference, not copied. If a caller changes it later, it must call
 * notifyDataSetChanged itself; setList and remove already do. getView checks for the last position
 * before handing the row to getConvertView.
 */
package com.cloud.sale.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Base for ListView and GridView adapters over an ArrayList. Subclasses build each row in
 * getConvertView and hear when the last row comes into view.
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {

    protected Activity activity;
    protected ArrayList<T> mList;
    protected LayoutInflater mInflater;

    public BaseAdapter(Activity activity, ArrayList<T> mList) {
        this.activity = activity;
        // A null list becomes an empty one, so getCount and getItem never meet null.
        this.mList = mList == null ? new ArrayList<T>() : mList;
        this.mInflater = LayoutInflater.from(activity);
    }

    public ArrayList<T> getList() {
        return mList;
    }

    /**
     * Replaces the data and redraws.
     */
    public void setList(ArrayList<T> list) {
        this.mList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // Throws IndexOutOfBoundsException outside 0..size-1. The caller's list shrinks too,
        // because it is the same object.
        mList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift after a remove and are not stable.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // This fires on every bind of the last row, not once, so scrolling back to it calls
        // onLastItemVisible again. With 10 rows, each getView(9) fires it. With an empty list the
        // target is -1, so it never fires.
        if (position == getCount() - 1) {
            onLastItemVisible();
        }
        return getConvertView(position, convertView, parent);
    }

    protected abstract View getConvertView(int position, View convertView, ViewGroup parent);

    protected abstract void onLastItemVisible();
}
