/*
 * RecyclerView adapter over an ArrayList that can place one optional header row before the data
 * and one optional bottom row after it. View-type selection, binding and click handling all map an
 * adapter position to a list index by subtracting the header count. Content rows are built from
 * mLayoutId, or per type through a MultitypeCallBack, and subclasses fill them in convert. The
 * list mutators change mList under mLock and then call notifyDataSetChanged for the whole list.
 */
package com.belnovo.baselib.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class BaseRecyeViewAdapter<T> extends RecyclerView.Adapter<BaseRecyeViewViewHolder> {
    /**
     * Guards swaps and changes of mList. Notification happens outside the lock, except in add(T),
     * remove(int) and removeAll.
     */
    private final Object mLock = new Object();
    protected LayoutInflater mInflater;
    protected ArrayList<T> mList;
    protected int mLayoutId;
    MultitypeCallBack multitypeCallBack;
    public static final int ITEM_TYPE_HEADER = 0;
    public static final int ITEM_TYPE_BOTTOM = 1;
    public static final int ITEM_TYPE_CONTENT = 2;
    private int mHeaderCount = 0;//头部View个数
    private int mBottomCount = 0;//底部View个数
    public OnItemClickListener onItemClickListener;
    protected OnItemLongClickListener onItemLongClickListener;
    private boolean mNotifyOnChange = true;
    protected BaseActivity activity;
    private int headerViewResId;
    private int bottomViewResId;
    /**
     * Turns the header on by setting its count to 1, and nothing here sets it back to 0. The
     * setter does not notify, so on a list already on screen the header appears only after the
     * next notify.
     */
    public void setHeaderViewResId(int headerViewResId) {
        this.headerViewResId = headerViewResId;
        mHeaderCount = 1;
    }
    public void setBottomViewResId(int bottomViewResId) {
        this.bottomViewResId = bottomViewResId;
        mBottomCount = 1;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
    /**
     * Keeps the caller's list instance, which may be null. In that case getContentItemCount
     * reports 0 and the mutators return without changes.
     */
    public BaseRecyeViewAdapter(BaseActivity activity, ArrayList<T> list, int layoutId) {
        this.activity = activity;
        mInflater = LayoutInflater.from(activity);
        mLayoutId = layoutId;
        mList = list;
    }

    public ArrayList<T> getList() {
        return mList;
    }

    /**
     * A null list becomes a new empty list so the mutators keep working. Otherwise the caller's
     * instance is kept, not copied.
     */
    public void setList(ArrayList<T> list){
        synchronized (mLock){
            if (list == null){
                mList = new ArrayList<T>();
            }
            else {
                mList = list;
            }
        }
        if (mNotifyOnChange){
            notifyDataSetChanged();
        }
    }

    public int getContentItemCount() {
        return mList == null ? 0 : mList.size();
    }

    //判断当前item是否是HeadView
    public boolean isHeaderView(int position) {
        // Only position 0 can be a header, because mHeaderCount is either 0 or 1.
        return mHeaderCount != 0 && position < mHeaderCount;
    }

    //判断当前item是否是BottomView
    public boolean isBottomView(int position) {
        // With a header and 3 items, positions 4 and above count as bottom.
        return mBottomCount != 0 && (position >= (mHeaderCount + getContentItemCount()));
    }

    //根据不同item类型，显示不同布局
    @Override
    public int getItemViewType(int position) {
        // Example with a header, 3 items and a bottom: the item count is 5, position 0 is HEADER,
        // positions 1 to 3 are content at list indexes 0 to 2, and position 4 is BOTTOM.
        int dataItemCount = getContentItemCount();
        if (mHeaderCount != 0 && position < mHeaderCount) {
            return ITEM_TYPE_HEADER;
        } else if (mBottomCount != 0 && position >= (mHeaderCount + dataItemCount)) {
            return ITEM_TYPE_BOTTOM;
        } else {
            if (multitypeCallBack != null) {
                // The callback gets the list index, not the adapter position. Its types should
                // differ from 0 and 1, because onCreateViewHolder turns those values into header
                // and bottom holders.
                return multitypeCallBack.getContentItemType(position - mHeaderCount);
            }
            return ITEM_TYPE_CONTENT;
        }
    }

    @Override
    public BaseRecyeViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            // Header and bottom holders are built from the IDs given to their setters, and they
            // get no click listeners.
            return (BaseHeaderViewHolder.get(activity, parent, headerViewResId));
        }
        if (viewType == ITEM_TYPE_BOTTOM) {
            return (BaseBottomViewHolder.get(activity, parent, bottomViewResId));
        }
        BaseRecyeViewViewHolder holder;
        if (multitypeCallBack != null) {
            holder = multitypeCallBack.getViewHolder(parent,viewType);
        }
        else {
            holder =(getViewHolder(parent));
        }

        // Listeners are attached only if they were set before the holder was created; holders made
        // earlier have no click handling.
        if (onItemClickListener != null) {
            final BaseRecyeViewViewHolder itemHolder = holder;
            holder.getmConvertView().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // getAdapterPosition is -1 for a detached holder and below mHeaderCount for
                    // the header, so both cases are ignored.
                    if (itemHolder.getAdapterPosition() - mHeaderCount < 0){
                        return;
                    }
                    onItemClickListener.onItemClick(v, mList.get(itemHolder.getAdapterPosition() - mHeaderCount));
                }
            });
        }
        if (onItemLongClickListener != null) {
            final BaseRecyeViewViewHolder itemHolder = holder;
            holder.getmConvertView().setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    if (itemHolder.getAdapterPosition() - mHeaderCount < 0){
                        return false;
                    }
                    onItemLongClickListener.onItemLongClick(v, mList.get(itemHolder.getAdapterPosition() - mHeaderCount));
                    // Returning true consumes the long press, so no normal click follows it.
                    return true;
                }
            });
        }
        return holder;
    }

    private BaseRecyeViewViewHolder getViewHolder(ViewGroup parent) {
        return BaseRecyeViewViewHolder.get(activity, parent, mLayoutId);
    }

    /**
     * position is the list index, with the header already subtracted.
     */
    public abstract void convert(final BaseRecyeViewViewHolder holder, T item, int position);

    /**
     * Empty by default; override it to fill the header view.
     */
    public void convertHeader(BaseHeaderViewHolder holder) {
    }

    public void convertBootom(BaseBottomViewHolder holder) {
    }

    @Override
    public void onBindViewHolder(BaseRecyeViewViewHolder holder, int position) {
        // Header and bottom are checked first because their holders are also
        // BaseRecyeViewViewHolder instances and would otherwise match the last branch.
        if (holder instanceof BaseHeaderViewHolder) {
            convertHeader((BaseHeaderViewHolder) holder);
        } else if (holder instanceof BaseBottomViewHolder) {
            convertBootom((BaseBottomViewHolder) holder);
        } else if (holder instanceof BaseRecyeViewViewHolder) {
            int dataCount = 0;
            if (mList != null) {
                dataCount = mList.size();
            }
            // The list index is the position minus the header count; for example, adapter position
            // 2 with a header binds mList.get(1).
            convert(holder, mList.get(position - mHeaderCount), position - mHeaderCount);
        }
    }

    @Override
    public int getItemCount() {
        // Total rows: the data items plus at most one header and one bottom.
        return getContentItemCount() + mHeaderCount + mBottomCount;
    }

    /**
     * Takes a list index, not an adapter position; with a header, adapter position p is getItem(p
     * - 1).
     */
    public T getItem(int position) {
        return mList.get(position);
    }

    /**
     * Returns false and skips notification when mList is null; otherwise ArrayList.add returns
     * true.
     */
    public boolean add(T object) {
        synchronized (mLock) {
            boolean result = false;
            if (mList != null) {
                result = mList.add(object);
                if (mNotifyOnChange)
                    notifyDataSetChanged();
            }
            return result;
        }
    }

    /**
     * indext must be between 0 and the list size, or ArrayList throws IndexOutOfBoundsException.
     */
    public void add(int indext, T object) {
        synchronized (mLock) {
            if (mList == null) {
                return;
            }
            mList.add(indext, object);
        }
        if (mNotifyOnChange) {
            notifyDataSetChanged();
        }
    }

    public void addAll(int indext, ArrayList<? extends T> collection) {
        synchronized (mLock) {
            if (mList == null) {
                return;
            }
            mList.addAll(indext, collection);
        }
        if (mNotifyOnChange) {
            notifyDataSetChanged();
        }
    }

    public void addAll(ArrayList<? extends T> collection) {
        synchronized (mLock) {
            if (mList == null) {
                return;
            }
            mList.addAll(collection);
        }
        if (mNotifyOnChange) {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns null when mList is null; an out-of-range indext throws IndexOutOfBoundsException
     * from the list.
     */
    public T remove(int indext) {
        synchronized (mLock) {
            T result = null;
            if (mList != null) {
                result = mList.remove(indext);
                if (mNotifyOnChange)
                    notifyDataSetChanged();
            }
            return result;
        }
    }

    /**
     * Removes only the first element equal to object, and notifies even when nothing matched.
     */
    public void remove(T object) {
        synchronized (mLock) {
            if (mList == null) {
                return;
            }
            mList.remove(object);
        }
        if (mNotifyOnChange) {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns true when at least one element was removed, and notifies in either case.
     */
    public boolean removeAll(ArrayList<?> collection) {
        synchronized (mLock) {
            boolean result = false;
            if (mList != null) {
                result = mList.removeAll(collection);
                if (mNotifyOnChange)
                    notifyDataSetChanged();
            }
            return result;
        }
    }

    /**
     * Empties the list in place and keeps the same instance, so a caller holding it from getList
     * sees it cleared too.
     */
    public void clear() {
        synchronized (mLock) {
            if (mList == null) {
                return;
            }
            mList.clear();
        }
        if (mNotifyOnChange) {
            notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener <T>{
        void onItemClick(View view, T bean);
    }

    public interface OnItemLongClickListener <T>{
        void onItemLongClick(View view, T bean);
    }
    /**
     * Supplies content view types and holders; the holders it creates still get the click
     * listeners and are bound through convert.
     */
    public interface MultitypeCallBack{
        int getContentItemType(int position);
        int getContentLayoutId(int position);
        BaseRecyeViewViewHolder getViewHolder(ViewGroup parent, int viewType);
    }

    /**
     * Set this before rows are created, because getItemViewType and onCreateViewHolder read it
     * each time a row is built.
     */
    public void setMultitypeCallBack(MultitypeCallBack multitypeCallBack) {
        this.multitypeCallBack = multitypeCallBack;
    }
}
