/*
 * Exercises 客户管理 for two accounts and holds the view helpers the other tests call. find walks
 * visible views for an exact text, and scrollTo adds stepping each RecyclerView through its
 * positions. click uses scrollTo, then climbs to the nearest parent with a click listener. row,
 * fill and pick work on the FormView rows of formview_content; pick turns the popup's wheel until
 * its middle child shows the entry. The boss test adds, validates, filters, renames and deletes a
 * customer; the second account opens an existing customer and finds it read-only.
 */
package com.cloud.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.belnovo.customview.formview.FormView;
import com.belnovo.customview.picker.WheelView;
import com.cloud.sale.activity.manager.CustomerAddAndEditActivity;
import com.cloud.sale.activity.manager.CustomerManagerActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** J05: customers from 客户管理, and the helpers the job tests of this branch share. */
@RunWith(RobolectricTestRunner.class)
public class CustomerTest {

    /** The visible view below root that shows exactly this text, or null. */
    static TextView find(View root, String text) {
        // A hidden view ends the search for its whole subtree, so text under an INVISIBLE or GONE
        // parent never matches.
        if (root.getVisibility() != View.VISIBLE) return null;
        // The whole text must match exactly; a view reading 好又多超市 does not match 好又多.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Like find, scrolling the lists below root until a row shows the text. */
    static TextView scrollTo(View root, String text) {
        TextView found = find(root, text);
        // Scrolling starts only when no visible view matches; a view that is not a group has
        // nothing to scroll.
        if (found != null || !(root instanceof ViewGroup)) return found;
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null) {
            // Scrolls one position at a time from the top, searching after each step. It stops at
            // the first match or after the last item, and a list with zero items returns null.
            for (int i = 0; i < ((RecyclerView) root).getAdapter().getItemCount() && found == null; i++) {
                ((RecyclerView) root).scrollToPosition(i);
                AppSession.idle();
                found = find(root, text);
            }
            // Views inside a RecyclerView are not recursed into further; any other group recurses
            // into each child in turn.
            return found;
        }
        for (int i = 0; i < ((ViewGroup) root).getChildCount() && found == null; i++) {
            found = scrollTo(((ViewGroup) root).getChildAt(i), text);
        }
        return found;
    }

    /** Clicks the text (or the nearest parent that takes clicks) as a person would. */
    static void click(View root, String text) {
        View v = scrollTo(root, text);
        if (v == null) throw new AssertionError("no " + text + " in " + AppSession.texts(root));
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        AppSession.idle();
    }

    /** The record of the entity the backend stand-in holds under this name, or null. */
    static JsonObject record(String entity, String name) {
        return AppSession.backend.records(entity).stream()
                .filter(r -> r.has("name") && name.equals(r.get("name").getAsString())).findFirst().orElse(null);
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Selects the main tab of this name. */
    static void tab(MainActivity main, String name) {
        TabLayout tabs = main.findViewById(R.id.main_tablayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Every tab whose custom view contains the name is selected in turn, so with
            // duplicates the last one wins; no match leaves the selection unchanged.
            if (AppSession.texts(tabs.getTabAt(i).getCustomView()).contains(name)) tabs.getTabAt(i).select();
        }
        AppSession.idle();
    }

    /** The form row titled so. */
    static FormView row(Activity activity, String title) {
        ViewGroup form = activity.findViewById(R.id.formview_content);
        for (int i = 0; i < form.getChildCount(); i++) {
            View v = form.getChildAt(i);
            // Matches on the FormView's P.title and skips children that are not FormViews; a title
            // that is not found fails the test.
            if (v instanceof FormView && title.equals(((FormView) v).P.title)) return (FormView) v;
        }
        throw new AssertionError("no row " + title);
    }

    static void fill(Activity activity, String title, String value) {
        // Sets the row's edit text directly, without focus or key events.
        row(activity, title).getFormviewEditText().setText(value);
    }

    /** Opens a select row's picker, turns the wheel to the entry shown so and takes it. */
    static void pick(Activity activity, String title, String entry) {
        row(activity, title).getFormviewText().performClick();
        AppSession.idle();
        View pop = latestPopup();
        WheelView wheel = pop.findViewById(R.id.picker_wheelView);
        // The middle child is checked before each turn, so an entry already centred is taken at
        // once. Otherwise the wheel goes to index 0, 1, 2 and so on.
        for (int i = 0; !AppSession.texts(wheel.getChildAt(wheel.getChildCount() / 2)).contains(entry); i++) {
            wheel.setCurrentItem(i);
            // If the wheel does not report index i after the turn, the search ends with an error
            // instead of looping.
            if (wheel.getCurrentItem() != i) throw new AssertionError("no " + entry + " to pick for " + title);
        }
        pop.findViewById(R.id.picker_enter).performClick();
        AppSession.idle();
    }

    static View latestPopup() {
        // Returns the most recent popup of the whole application, so callers open the popup they
        // want just before calling.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void bossAddsFindsEditsAndDeletesACustomer() {
        JsonObject type = new JsonObject();
        type.addProperty("name", "超市");
        type.addProperty("pid", "1");
        String typeId = AppSession.backend.put("MerchantType", type);
        AppSession.seed("MerchantType", "name", "餐饮", "pid", "1");
        // The fixed location is set before login; pressing jiaozheng later puts it on the form,
        // and 30.5 becomes the saved latitude.
        AMapLocationClient.setTestLocation(30.5, 114.3);
        MainActivity main = AppSession.login("13800000001");
        tab(main, "管理");
        click(root(main), "客户管理");
        CustomerManagerActivity list = AppSession.next(main, CustomerManagerActivity.class);
        click(root(list), "新增");
        CustomerAddAndEditActivity add = AppSession.next(list, CustomerAddAndEditActivity.class);
        fill(add, "联系人", "张三");
        fill(add, "联系方式", "13912345678");
        add.findViewById(R.id.formview_save).performClick();
        AppSession.idle();
        // Saving without a 客户名称 must raise exactly this toast.
        assertEquals("客户名称不能为空", AppSession.toast(add));
        fill(add, "客户名称", "好又多超市");
        pick(add, "客户类别", "超市");
        fill(add, "地址", "武汉市洪山区");
        add.findViewById(R.id.jiaozheng).performClick();
        AppSession.idle();
        add.findViewById(R.id.formview_save).performClick();
        AppSession.idle();
        JsonObject saved = record("Merchant", "好又多超市");
        assertEquals("好又多超市", saved.get("name").getAsString());
        // big_type holds the id that put returned for the 超市 type, not its name.
        assertEquals(typeId, saved.get("big_type").getAsString());
        assertEquals("30.5", saved.get("latitude").getAsString());

        list.<EditText>findViewById(R.id.customer_name_editText).setText("好又多");
        AppSession.idle();
        assertTrue(AppSession.texts(root(list)).contains("好又多超市"));
        list.findViewById(R.id.customer_categary).performClick();
        AppSession.idle();
        click(latestPopup(), "餐饮"); // a type no customer has
        // Taking 全部分类 in the second column after 餐饮 applies that type, and with no customer of
        // that type the list must no longer show the customer.
        click(latestPopup().findViewById(R.id.categary_rv2), "全部分类");
        assertFalse(AppSession.texts(root(list)).contains("好又多超市"));
        list.findViewById(R.id.customer_categary).performClick();
        AppSession.idle();
        click(latestPopup(), "全部分类"); // id 0: every type
        click(root(list), "好又多超市");
        CustomerAddAndEditActivity edit = AppSession.next(list, CustomerAddAndEditActivity.class);
        assertEquals("超市", row(edit, "客户类别").getFormviewText().getText().toString());
        fill(edit, "客户名称", "好又多便利");
        edit.findViewById(R.id.formview_save).performClick();
        AppSession.idle();
        // The id stays the same across the rename, so the edit updated the existing record rather
        // than making a new one.
        assertEquals(saved.get("id"), record("Merchant", "好又多便利").get("id"));

        click(root(list), "好又多便利");
        edit = AppSession.next(list, CustomerAddAndEditActivity.class);
        click(root(edit), "删除");
        // android.R.id.button1 is the dialog's positive button, which confirms the delete.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        AppSession.idle();
        assertEquals(null, record("Merchant", "好又多便利"));
    }

    @Test
    public void salesmanSeesAnotherStaffsCustomerReadOnly() {
        JsonObject customer = new JsonObject();
        customer.addProperty("name", "老街小卖部");
        customer.addProperty("tel", "13900000000");
        AppSession.backend.put("Merchant", customer);
        // The customer record carries no staff field, yet this second account must still reach it
        // from its list.
        MainActivity main = AppSession.login("13800000005");
        tab(main, "管理");
        click(root(main), "客户管理");
        CustomerManagerActivity list = AppSession.next(main, CustomerManagerActivity.class);
        click(root(list), "老街小卖部");
        CustomerAddAndEditActivity view = AppSession.next(list, CustomerAddAndEditActivity.class);
        assertTrue(AppSession.texts(root(view)).contains("查看客户"));
        assertEquals(View.GONE, view.findViewById(R.id.formview_save).getVisibility());
        assertEquals(null, find(root(view), "删除"));
    }
}
