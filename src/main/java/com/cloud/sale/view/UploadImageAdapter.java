/*
 * Adapter for a grid of image paths used when picking pictures to upload. An empty string in the
 * list stands for the add tile. Other entries load from a remote or a local source depending on
 * isRemote. When deletion is enabled, tapping a tile's delete icon removes that path and restores
 * a trailing add tile if the list is still under maxCount.
 */
package com.cloud.sale.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cloud.sale.R;
import com.belnovo.baselib.util.BitmapUtil;

import java.util.ArrayList;

public class UploadImageAdapter extends BaseAdapter<String> {
    private boolean isRemote = false;
    private int maxCount = 9;
    private boolean showDelete = true;

    public UploadImageAdapter(Activity activity, ArrayList<String> mList) {
        super(activity, mList);
    }

    public UploadImageAdapter(Activity activity, ArrayList<String> mList, boolean isRemote) {
        super(activity, mList);
        this.isRemote = isRemote;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    protected View getConvertView(int position, View convertView, ViewGroup parent) {
        // Every call inflates and binds a new row; convertView is not reused.
        View v = mInflater.inflate(R.layout.item_upload, null);
        ViewHolder holder = new ViewHolder(v);
        v.setTag(holder);

        String image = mList.get(position);
        if (TextUtils.isEmpty(image)) {
            holder.upload_item_iv.setImageResource(R.drawable.ic_upload_add);
            holder.upload_item_delete.setVisibility(View.GONE);
        } else {
            if (isRemote) {
                BitmapUtil.loadBitmap(activity, image, holder.upload_item_iv);
            } else {
                BitmapUtil.loadLocalBitmap(activity, image, holder.upload_item_iv);
            }

            if (showDelete) {
                holder.upload_item_delete.setVisibility(View.VISIBLE);
                // The path travels in the delete icon's tag, so the listener removes the entry
                // that was shown when the row was bound.
                holder.upload_item_delete.setTag(R.id.tag_obj, image);
                holder.upload_item_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String image = (String) v.getTag(R.id.tag_obj);
                        // Removal is by value, so if the same path appears twice, the first
                        // occurrence is dropped.
                        getList().remove(image);
                        // Example with maxCount 9: nine images, delete one, and eight remain with
                        // a non-empty last entry, so an empty add tile is appended. With [a, ""],
                        // deleting a leaves [""], and this check prevents a second add tile.
                        if (getList().size() < maxCount
                                && (getList().isEmpty() || !TextUtils.isEmpty(getList().get(getList().size() - 1)))) {
                            getList().add("");
                        }
                        notifyDataSetChanged();
                    }
                });
            } else {
                holder.upload_item_delete.setVisibility(View.GONE);
            }
        }

        return v;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    @Override
    protected void onLastItemVisible() {

    }

    static class ViewHolder {
        ImageView upload_item_iv;
        ImageView upload_item_delete;

        ViewHolder(View v) {
            upload_item_iv = v.findViewById(R.id.upload_item_iv);
            upload_item_delete = v.findViewById(R.id.upload_item_delete);
        }
    }

}
