package com.cloud.sale;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnovo.customview.formview.FormView;
import com.cloud.sale.activity.select.CarListActivity;
import com.cloud.sale.activity.select.CarRepairAddActivity;
import com.cloud.sale.activity.select.CarRepairDetailActivity;
import com.cloud.sale.activity.set.CarAddAndEditActivity;
import com.cloud.sale.activity.set.CarSetActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

/** J23: 车辆设置 adds and edits a car; 车辆维护 adds a repair and shows it. */
@RunWith(RobolectricTestRunner.class)
public class CarTest {

    /** The shown view below root with exactly that text, or null. */
    static TextView shown(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView t = shown(((ViewGroup) root).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /** Clicks what shows the text (or its nearest clickable parent). */
    static void tap(Activity screen, String text) {
        tap(screen.getWindow().getDecorView(), text);
    }

    static void tap(View root, String text) {
        View v = shown(root, text);
        if (v == null) throw new AssertionError(text + " not in " + AppSession.texts(root));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        AppSession.idle();
    }

    /** Picks the main screen's tab, then taps its menu entry. */
    static void menu(MainActivity main, String tab, String entry) {
        TabLayout tabs = main.findViewById(R.id.main_tablayout);
        for (int i = 0; i < tabs.getTabCount(); i++)
            if (AppSession.texts(tabs.getTabAt(i).getCustomView()).contains(tab)) tabs.getTabAt(i).select();
        AppSession.idle();
        tap(main, entry);
    }

    /** The form row of that title below root, or null. */
    static FormView row(View root, String title) {
        if (root instanceof FormView && title.equals(((FormView) root).P.title)) return (FormView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            FormView f = row(((ViewGroup) root).getChildAt(i), title);
            if (f != null) return f;
        }
        return null;
    }

    /** Types into the form row of that title, or sets what its picker would. */
    static void fill(Activity screen, String title, String value) {
        FormView row = row(screen.getWindow().getDecorView(), title);
        if (row.formviewEditText != null && row.formviewEditText.getVisibility() == View.VISIBLE) {
            row.formviewEditText.setText(value);
        } else {
            row.P.value = value;
            row.P.fieldValue = value;
        }
    }

    /** The names of the records the backend keeps for an entity. */
    static List<String> names(String entity) {
        return AppSession.backend.records(entity).stream()
                .map(r -> r.has("name") ? r.get("name").getAsString() : "").collect(Collectors.toList());
    }

    @Test
    public void addEditCarThenRepairIt() {
        MainActivity main = AppSession.login("13800000001");
        menu(main, "设置", "车辆设置");
        CarSetActivity set = AppSession.next(main, CarSetActivity.class);
        tap(set, "新增");
        CarAddAndEditActivity add = AppSession.next(set, CarAddAndEditActivity.class);
        fill(add, "车牌号", "沪A12345");
        fill(add, "注册日期", "1700000000");
        fill(add, "年检时间", "1700000000");
        fill(add, "保险时间", "1700000000");
        fill(add, "年检提醒时间", "7");
        fill(add, "保险提醒时间", "5");
        tap(add, "保存");
        assertTrue(names("Warehouse").contains("沪A12345"));

        tap(set, "沪A12345");
        CarAddAndEditActivity edit = AppSession.next(set, CarAddAndEditActivity.class);
        fill(edit, "车牌号", "沪B54321");
        tap(edit, "保存");
        assertTrue(names("Warehouse").contains("沪B54321"));
        assertFalse(names("Warehouse").contains("沪A12345"));

        menu(main, "查询", "车辆维护");
        CarListActivity list = AppSession.next(main, CarListActivity.class);
        tap(list, "车销一号车");
        CarRepairDetailActivity detail = AppSession.next(list, CarRepairDetailActivity.class);
        tap(detail, "新增维护");
        CarRepairAddActivity repair = AppSession.next(detail, CarRepairAddActivity.class);
        fill(repair, "维护日期", "1700000000");
        fill(repair, "备注信息", "换机油");
        tap(repair, "保存");
        AppSession.idle();
        assertTrue(AppSession.texts(detail.getWindow().getDecorView()).contains("换机油"));
    }
}
