/*
 * Describes a category node that can hold child nodes, plus public fields for selection and edit
 * state that play no part in equality or hashing.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;
import com.belnovo.customview.picker.WheelPickerBean;

import java.util.ArrayList;
import java.util.Objects;

/**
 * A commodity or customer category; first-level ones carry their sub categories. Equal when the
 * ids are equal.
 */
public class Category extends BaseBean implements WheelPickerBean {
    private String id;
    private String name;
    /**
     * This may be null when the server sends no children, so callers must check it before
     * iterating.
     */
    private ArrayList<Category> categories;
    public boolean isChecked;
    public int action;//编辑状态：1原有，2删除，3改名，4新增

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<Category> categories) {
        this.categories = categories;
    }

    @Override
    public Object getValue() {
        return id;
    }

    @Override
    public String getShowName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Category category = (Category) o;
        // A null id is never equal to another instance, only to itself; name, children, isChecked
        // and action are not compared, so two categories with id "3" are equal even with different
        // names.
        return id != null && id.equals(category.id);
    }

    @Override
    public int hashCode() {
        // Objects.hash wraps id in an array, so a null id hashes to 31; like equals, it ignores
        // every other field.
        return Objects.hash(id);
    }
}
