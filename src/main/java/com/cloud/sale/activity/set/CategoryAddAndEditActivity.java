/*
 * Creates a new product category or edits an existing one with its subcategories, using the
 * working list backUpCayegorys: entry 0 is the top-level category shown in categoryName, and later
 * entries are subcategory rows, each tagged with an action code. refreshView rebuilds the screen
 * from that list, and text watchers write typed names back into the entries, marking saved ones as
 * renamed. Deleting a row either drops an unsaved entry or asks CommodityTypePresenter whether a
 * saved one may be deleted. Saving joins names and actions into comma-separated strings for the
 * presenter's add or updateType, whose success callbacks post DataRefreshEvent and close the
 * screen.
 */
package com.cloud.sale.activity.set;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.bean.Category;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.presenter.CommodityTypePresenter;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.baselib.util.DiaogHelper;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.LogUtil;
import com.belnovo.baselib.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CategoryAddAndEditActivity extends BaseSubActivity {
    @BindView(R.id.category_name)
    EditText categoryName;
    @BindView(R.id.category_save)
    TextView categorySave;
    @BindView(R.id.category_sub_content)
    LinearLayout categorySubContent;
    @BindView(R.id.category_sub_add)
    TextView categorySubAdd;
    /**
     * Null means create mode; the null check decides the title, whether a delete button exists,
     * and whether saving calls add or updateType.
     */
    Category mCategory;
    private Dialog dialog;
    private CommodityTypePresenter commodityTypePresenter;
    /**
     * Kept so refreshView can detach the previous watcher before calling setText; otherwise
     * setText would fire it, copy the new text into the old entry and flip that entry to renamed.
     */
    private MyTextWatchListener topNameWatcher;

    // Category.action: 1 existing, 2 deleted, 3 renamed, 4 new
    ArrayList<Category> backUpCayegorys = new ArrayList<>();

    @Override
    protected boolean initIntent(Bundle bundle) {
        // The bean comes from the "BEAN" extra; when it is absent the cast yields null and the
        // screen runs in create mode.
        mCategory = (Category) bundle.getSerializable("BEAN");
        return super.initIntent(bundle);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        commodityTypePresenter = new CommodityTypePresenter(new CommodityTypePresenter.CommodityTypeAction() {
            @Override
            public void typeCanDelete(boolean isCanDelete, Category type) {
                super.typeCanDelete(isCanDelete, type);
                // An allowed deletion only marks the entry as 2 and leaves it in the list, so it
                // is still sent in the names and actions strings; addSubCatogory then skips
                // drawing it.
                if (isCanDelete) {
                    type.action = 2;
                    refreshView();
                } else {
                    ToastUtils.showErrorToast("信息与其它信息关联,无法删除!");
                }

            }

            @Override
            public void deleteSuccess(Category type) {
                super.deleteSuccess(type);
                EventBus.getDefault().post(new DataRefreshEvent());
                toastAndFinifh("删除成功");
            }

            @Override
            public void actionSuccess() {
                super.actionSuccess();
                EventBus.getDefault().post(new DataRefreshEvent());
                toastAndFinifh("保存成功");
            }
        });
        // Create mode seeds one new entry (action 4), which becomes entry 0 and is bound to the
        // top name field.
        if (mCategory == null) {
            setTitle("新增");
            Category backUpCayegory = new Category();
            backUpCayegory.action = 4;
            backUpCayegorys.add(backUpCayegory);
            refreshView();
        } else {
            setTitle("编辑");
            TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.toolbar_rightbtextview, null);
            tv.setText("删除");
            tv.setTextColor(getResources().getColor(R.color.text_333));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DoubleClickUtil.isDoubleClick()) {
                        return;
                    }
                    dialog = DiaogHelper.showConfirmDialog(activity,
                            "温馨提示",
                            "是否删除该商品分类",
                            "确定",
                            "取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Deletes the whole category held in mCategory; the
                                    // presenter's deleteSuccess callback then posts the refresh
                                    // event and closes the screen.
                                    dialog.dismiss();
                                    commodityTypePresenter.typeDelete(mCategory);
                                }
                            }, null);
                }
            });
            addRightButton(tv);
            // Edit mode puts the bean itself at index 0 and its subcategories after it, all marked
            // 1. These are the same objects as the intent's bean, so watchers and delete marks
            // change them in place.
            mCategory.action = 1;
            backUpCayegorys.add(mCategory);
            if (!CollectionsUtil.isEmpty(mCategory.getCategories())) {
                for (Category category : mCategory.getCategories()) {
                    category.action = 1;
                    backUpCayegorys.add(category);
                }
            }
            refreshView();
        }
    }

    @OnClick({R.id.category_save, R.id.category_sub_add})
    public void onViewClicked(View view) {
        if (DoubleClickUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.category_save:
                StringBuilder names = new StringBuilder();
                StringBuilder actions = new StringBuilder();
                // Every entry that is not marked deleted must have a name. Deleted entries are
                // still appended, so names and actions stay aligned by position. Example: top
                // "Drinks" renamed (3), "Tea" kept (1), "Juice" deleted (2), new "Cola" (4) give
                // names "Drinks,Tea,Juice,Cola" and actions "3,1,2,4".
                for (Category backUpCayegory : backUpCayegorys) {
                    if (backUpCayegory.action != 2 && TextUtils.isEmpty(backUpCayegory.getName())) {
                        ToastUtils.showErrorToast("分类名称不能为空");
                        return;
                    }
                    names.append(backUpCayegory.getName());
                    names.append(",");
                    actions.append(backUpCayegory.action);
                    actions.append(",");
                }
                LogUtil.info("names:" + names);
                LogUtil.info("names:" + actions);
                Map<String, String> params = new HashMap<>();
                params.put("company", YunXiaoBaoApplication.getUser_2().getId());
                // Strips the trailing comma. The list always holds entry 0, and entry 0 never gets
                // a delete button, so the builder is never empty here.
                params.put("names", names.substring(0, names.length() - 1));
                // Create mode sends only the names; edit mode also sends the aligned actions and
                // the category id.
                if (mCategory == null) {

                    commodityTypePresenter.add(params);
                } else {
                    params.put("actions", actions.substring(0, actions.length() - 1));
                    params.put("id", mCategory.getId());
                    commodityTypePresenter.updateType(params);
                }
                break;
            case R.id.category_sub_add:
                // A new subcategory is appended as action 4 without an id, so its delete button
                // later removes it locally.
                Category backUpCayegory = new Category();
                backUpCayegory.action = 4;
                backUpCayegorys.add(backUpCayegory);
                refreshView();
                break;
        }
    }

    /**
     * Sub rows are cleared and rebuilt from the list on every change, while the top field is
     * reused and only has its text and watcher swapped.
     */
    private void refreshView() {
        categorySubContent.removeAllViews();
        if (backUpCayegorys.size() >= 1) {
            for (int i = 0; i < backUpCayegorys.size(); i++) {
                if (i == 0) {
                    if (topNameWatcher != null) {
                        categoryName.removeTextChangedListener(topNameWatcher);
                    }
                    categoryName.setText(backUpCayegorys.get(i).getName());
                    topNameWatcher = new MyTextWatchListener(backUpCayegorys.get(i));
                    // The new watcher is attached after setText, so loading the text does not mark
                    // entry 0 as renamed.
                    categoryName.addTextChangedListener(topNameWatcher);
                    // Moves the cursor to the end of the name; new entries have a null name, so
                    // they are skipped.
                    if (backUpCayegorys.get(i).getName()!=null){
                        categoryName.setSelection(backUpCayegorys.get(i).getName().length());
                    }
                } else {
                    addSubCatogory(backUpCayegorys.get(i));
                }
            }
        }


    }

    private void addSubCatogory(Category backUpCayegory) {
        // Entries marked deleted stay in the list for saving but get no row.
        if (backUpCayegory.action == 2) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.item_category_edit, null);
        EditText category_et = view.findViewById(R.id.category_sub_et);
        category_et.setText(backUpCayegory.getName());
        // The watcher is added after setText, so filling the row does not mark it renamed. Rows
        // are recreated on each refresh, so their watchers are never detached.
        category_et.addTextChangedListener(new MyTextWatchListener(backUpCayegory));
        if (backUpCayegory.getName()!=null){
            category_et.setSelection(backUpCayegory.getName().length());
        }
        TextView category_sub_delete = view.findViewById(R.id.category_sub_delete);
        // The tag carries the row's entry to the click handler.
        category_sub_delete.setTag(R.id.tag_obj, backUpCayegory);
        category_sub_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Category type = (Category) v.getTag(R.id.tag_obj);
                // An entry without an id was never saved and is simply removed. A saved one goes
                // to the presenter, whose typeCanDelete callback marks it 2 or shows an error.
                if (type.getId() == null) {
                    backUpCayegorys.remove(type);
                    refreshView();
                } else {
                    commodityTypePresenter.typeCanDelete(type);
                }
            }
        });
        categorySubContent.addView(view);
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_category_edit;
    }

    /**
     * Binds one edit field to one list entry so typed text goes straight into that entry.
     */
    class MyTextWatchListener implements TextWatcher {
        Category category;

        public MyTextWatchListener(Category category) {
            this.category = category;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            category.setName(s.toString());
            // Only an unchanged saved entry (1) becomes renamed (3); new (4) and deleted (2)
            // entries keep their codes.
            if (category.action == 1) {
                category.action = 3;
            }
        }
    }
}
