/*
 * Shows customer categories as expandable rows, and Category.isChecked decides whether a row is
 * drawn expanded or collapsed. An expanded row shows delete and add-sub buttons and one inflated
 * view per subcategory; a collapsed row shows only the edit button. All buttons share
 * clickListener, which finds the category under tag R.id.tag_obj and, for subcategory views, the
 * parent under R.id.tag_obj1. Delete asks for confirmation, calls deleteMerchantType, then removes
 * the item from the adapter list or from its parent's sublist. Edit and add open
 * CustomerTypeWindow.
 */
package com.cloud.sale.adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cloud.sale.R;
import com.cloud.sale.api.merchant.MerchantApiExecute;
import com.cloud.sale.bean.Category;
import com.cloud.sale.window.CustomerTypeWindow;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.baselib.util.DiaogHelper;
import com.belnovo.baselib.util.DoubleClickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CustomerTypeAdapter extends BaseRecyeViewAdapter<Category> {


    public CustomerTypeAdapter(BaseActivity activity, ArrayList<Category> list, int layoutId) {
        super(activity, list, layoutId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, Category category, int position) {
        holder.getTextView(R.id.typeName).setText(category.getName());

        // Tags and listeners are reset on every bind so recycled rows act on the category they
        // currently show.
        holder.getView(R.id.typeEdit).setTag(R.id.tag_obj,category);
        holder.getView(R.id.typeEdit).setOnClickListener(clickListener);

        holder.getView(R.id.typeDelete).setTag(R.id.tag_obj,category);
        holder.getView(R.id.typeDelete).setOnClickListener(clickListener);

        holder.getView(R.id.addSub).setTag(R.id.tag_obj,category);
        holder.getView(R.id.addSub).setOnClickListener(clickListener);

        // Expanded state swaps edit for delete and reveals the add-sub button and the subcategory
        // container.
        if(category.isChecked){
            holder.getView(R.id.typeDelete).setVisibility(View.VISIBLE);
            holder.getView(R.id.typeEdit).setVisibility(View.GONE);
            holder.getTextView(R.id.typeShowSub).setText("点击收起分类");
            holder.getView(R.id.addSub).setVisibility(View.VISIBLE);
            holder.getView(R.id.category_sub_content).setVisibility(View.VISIBLE);
            // The sub container is always cleared here, and rebuilt when the category has
            // subcategories.
            LinearLayout ll = (LinearLayout) holder.getView(R.id.category_sub_content);
            ll.removeAllViews();
            if(!CollectionsUtil.isEmpty(category.getCategories())){
                for(Category sub : category.getCategories()){
                    // Each subcategory view stores the subcategory under tag_obj and its parent
                    // under tag_obj1, on both its delete button and its row. The listener relies
                    // on tag_obj1 being present to tell a subcategory from a top-level category.
                    View subView = LayoutInflater.from(activity).inflate(R.layout.item_customer_type_sub,null);
                    TextView textView = subView.findViewById(R.id.typeName);
                    textView.setText(sub.getName());
                    subView.findViewById(R.id.typeDelete).setTag(R.id.tag_obj,sub);
                    subView.findViewById(R.id.typeDelete).setTag(R.id.tag_obj1,category);
                    subView.findViewById(R.id.typeDelete).setOnClickListener(clickListener);
                    subView.findViewById(R.id.sub_type_ll).setTag(R.id.tag_obj,sub);
                    subView.findViewById(R.id.sub_type_ll).setTag(R.id.tag_obj1,category);
                    subView.findViewById(R.id.sub_type_ll).setOnClickListener(clickListener);

                    ll.addView(subView);
                }
            }

        }else{
            // Collapsing only hides the container and leaves its old child views in place; they
            // are cleared on the next expanded bind.
            holder.getTextView(R.id.typeShowSub).setText("点击展开分类");
            holder.getView(R.id.addSub).setVisibility(View.GONE);
            holder.getView(R.id.typeDelete).setVisibility(View.GONE);
            holder.getView(R.id.typeEdit).setVisibility(View.VISIBLE);

            holder.getView(R.id.category_sub_content).setVisibility(View.GONE);

        }

    }

    /**
     * Shared by every row and subcategory view. The dialog field keeps the most recently shown
     * confirm dialog so the confirm button's handler can dismiss it.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {

        Dialog dialog;

        @Override
        public void onClick(View view) {
            if( DoubleClickUtil.isDoubleClick())
                return;
            Category category = (Category) view.getTag(R.id.tag_obj);
            // A typeShowSub click falls through with no action; expand and collapse are not
            // handled in this listener.
            if(view.getId()!=R.id.typeShowSub){
                if(view.getId()==R.id.typeDelete){
                    dialog = DiaogHelper.showConfirmDialog(
                            activity,"温馨提示","是否删除"+category.getName()
                            ,"确定", "取消"
                            , new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    // Top-level rows never set tag_obj1, so a null parent means
                                    // the category is removed from the adapter's own list.
                                    // Otherwise it is removed from the parent's getCategories()
                                    // list.
                                    Category categoryPar = (Category) view.getTag(R.id.tag_obj1);//是否有父分类

                                    Map<String, String> map = new HashMap<>();
                                    // The request sends the category's getValue() as the id, not
                                    // getId().
                                    map.put("id", category.getValue().toString());
                                    // The list changes only in onNext, so a failed delete leaves
                                    // every row as it was. No progress indicator is shown while
                                    // the request runs.
                                    MerchantApiExecute.getInstance().deleteMerchantType(new NoProgressSubscriber<Object>() {
                                        @Override
                                        public void onNext(Object o) {

                                            if(categoryPar==null){
                                                remove(category);
                                            }else{
                                                categoryPar.getCategories().remove(category);
                                            }

                                            notifyDataSetChanged();
                                        }
                                    }, map);
                                }
                            }, null);

                }else if(view.getId()==R.id.typeEdit){
                    // Edit passes the category with no parent id; add-sub passes no category and
                    // the parent's id; a subcategory row passes both the subcategory and its
                    // parent's id.
                    CustomerTypeWindow.show(activity,category,null);
                }else if(view.getId()==R.id.addSub){
                    CustomerTypeWindow.show(activity,null,category.getId());
                }else if(view.getId()==R.id.sub_type_ll){
                    Category categoryPar = (Category) view.getTag(R.id.tag_obj1);
                    CustomerTypeWindow.show(activity,category,categoryPar.getId());
                }
                return;
            }
        }
    };


}
