/*
 * Shows top-level categories as expandable rows. Tapping a row opens it, fetches its child
 * categories by pid and lists them with delete buttons. convert draws each row from the category's
 * isChecked flag and its cached children, and one shared listener handles both row taps and
 * deletes. Opening a row clears isChecked on every category first, so at most one row is open. A
 * delete asks for confirmation, calls CommodityTypePresenter.typeDelete and, on success, removes
 * the child from its parent and redraws.
 */
package com.cloud.sale.adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cloud.sale.R;
import com.cloud.sale.api.commodity.CommodityApiExecute;
import com.cloud.sale.bean.Category;
import com.cloud.sale.presenter.CommodityTypePresenter;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.baselib.util.DiaogHelper;
import com.belnovo.baselib.util.DoubleClickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CategoryManagerAdapter extends BaseRecyeViewAdapter<Category> {

    public CategoryManagerAdapter(BaseActivity context, ArrayList<Category> mBeen, int layoutId) {
        super(context, mBeen, layoutId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, Category category, int position) {
        holder.getTextView(R.id.category_name).setText(category.getName());
        // The category is stored as a view tag so the shared listener can tell which row was
        // tapped without knowing its position.
        holder.getView(R.id.category_ll).setTag(R.id.tag_obj, category);
        holder.getView(R.id.category_ll).setOnClickListener(clickListener);
        if (category.isChecked) {
            // The arrow icon turned 90 degrees marks the open state; the else branch turns it back
            // to 0.
            holder.getImageView(R.id.category_iv).setRotation(90);

            LinearLayout llContent = (LinearLayout) holder.getView(R.id.category_sub_content);
            // Child rows are rebuilt from scratch on each bind, because the container may be a
            // recycled one still holding another category's children.
            llContent.removeAllViews();

            holder.getView(R.id.category_sub_content).setVisibility(View.VISIBLE);
            holder.getView(R.id.category_add).setVisibility(View.VISIBLE);
            holder.getView(R.id.category_add_line).setVisibility(View.VISIBLE);
            // When the parent has no children yet, for example before the fetch returns, only the
            // add controls appear.
            if (!CollectionsUtil.isEmpty(category.getCategories())) {
                for (Category subCategory : category.getCategories()) {
                    View view = LayoutInflater.from(activity).inflate(R.layout.item_category_sub, null);
                    ((TextView) view.findViewById(R.id.category_sub_name)).setText(subCategory.getName());
                    // Each delete button carries both the child and its parent, because the delete
                    // callback must remove the child from the parent's list.
                    view.findViewById(R.id.category_sub_delete).setTag(R.id.tag_obj, subCategory);
                    view.findViewById(R.id.category_sub_delete).setTag(R.id.tag_obj1, category);
                    view.findViewById(R.id.category_sub_delete).setOnClickListener(clickListener);
                    llContent.addView(view);
                }
            }
        } else {
            holder.getImageView(R.id.category_iv).setRotation(0);
            holder.getView(R.id.category_sub_content).setVisibility(View.GONE);
            holder.getView(R.id.category_add).setVisibility(View.GONE);
            holder.getView(R.id.category_add_line).setVisibility(View.GONE);
        }
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        // Holds the confirmation dialog so the confirm callback can dismiss it. It is shared by
        // every click this listener handles.
        Dialog dialog;

        @Override
        public void onClick(final View v) {
            if (DoubleClickUtil.isDoubleClick()) return;

            // For a row tap this tag is the top-level category; for a delete tap it is the child
            // being deleted.
            final Category category = (Category) v.getTag(R.id.tag_obj);

            if (v.getId() == R.id.category_ll) {
                // only one category is expanded at a time
                boolean wasChecked = category.isChecked;
                for (Category item : getList()) {
                    item.isChecked = false;
                }

                category.isChecked = !wasChecked;

                if (category.isChecked) {
                    Map<String, String> params = new HashMap<>();
                    params.put("pid", category.getId());
                    CommodityApiExecute.getInstance().getTypeList(new NoProgressSubscriber<PageList<Category>>() {
                        @Override
                        public void onNext(PageList<Category> pageList) {
                            category.setCategories(pageList.getInfo());
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // The list is redrawn on failure too, so the row still shows as open
                            // along with any children it cached earlier.
                            notifyDataSetChanged();
                        }
                    }, params);
                } else {
                    notifyDataSetChanged();
                }


            } else if (v.getId() == R.id.category_sub_delete) {
                dialog = DiaogHelper.showConfirmDialog(activity, "温馨提示", "是否删除" + category.getName(), "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                        final Category categoryPar = (Category) v.getTag(R.id.tag_obj1);

                        CommodityTypePresenter commodityTypePresenter = new CommodityTypePresenter(new CommodityTypePresenter.CommodityTypeAction() {
                            @Override
                            public void deleteSuccess(Category category) {
                                super.deleteSuccess(category);
                                // The child is removed by object, so this relies on Category
                                // equality with the instance passed back to deleteSuccess.
                                categoryPar.getCategories().remove(category);
                                notifyDataSetChanged();
                            }
                        });
                        commodityTypePresenter.typeDelete(category);
                    }
                }, null);
            }
        }
    };
}
