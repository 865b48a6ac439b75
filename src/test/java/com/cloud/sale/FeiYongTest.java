/*
 * Checks expenses from two roles. The boss adds an expense type, records an expense of that type
 * with a photo, finds it in the list and edits its amount. A salesman records his own expense,
 * which the boss's 费用查询 screen then totals and opens. Picker fields are filled with record ids
 * through Screens.fill, and results are read from on-screen texts or from the last value
 * Screens.last returns.
 */
package com.cloud.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.cloud.sale.activity.manager.FeiYongActivity;
import com.cloud.sale.activity.manager.FeiYongAddAndEditActivity;
import com.cloud.sale.activity.manager.FeiYongInSelectActivity;
import com.cloud.sale.activity.manager.FeiYongInSelectListActivity;
import com.cloud.sale.activity.set.FeiYongTypeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** J14: an expense type is added; 一般费用 → 记一笔 with that type and a photo → listed, edited; 我的费用 and 费用查询. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class FeiYongTest {

    @Test
    public void expenseWithTypeAndPhotoIsListedAndEdited() throws Exception {
        MainActivity main = AppSession.login("13800000001");
        Screens.menu(main, "设置", "费用设置");
        FeiYongTypeActivity types = AppSession.next(main, FeiYongTypeActivity.class);
        Screens.click(types, "新增");
        View window = Screens.popup();
        ((EditText) window.findViewById(R.id.cost_type_et)).setText("油费");
        window.findViewById(R.id.special_price_save).performClick();
        AppSession.idle();
        assertTrue(AppSession.texts(types.getWindow().getDecorView()).contains("油费"));
        // The new type's id is read from the last CostType record. It is the value the expense's
        // 类型 field is filled with below.
        String type = Screens.last("CostType").get("id").getAsString();

        Screens.menu(main, "管理", "一般费用");
        FeiYongActivity list = AppSession.next(main, FeiYongActivity.class);
        Screens.click(list, "记一笔");
        FeiYongAddAndEditActivity add = AppSession.next(list, FeiYongAddAndEditActivity.class);
        // 业务员 is filled with the id of the first Staff record, not with a name.
        Screens.fill(add, "业务员", AppSession.backend.records("Staff").get(0).get("id").getAsString());
        Screens.fill(add, "类型", type);
        Screens.fill(add, "费用", "88");
        Screens.fill(add, "选择时间", "1765843200");
        File photo = File.createTempFile("receipt", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // A small temporary .jpg is passed to chooseFinish as the list of chosen image paths.
        // After saving, the Cost's imgs must hold an uploads/ path.
        add.chooseFinish(new ArrayList<>(List.of(photo.getPath())));
        add.findViewById(R.id.formview_save).performClick();
        AppSession.idle();

        JsonObject cost = Screens.last("Cost");
        assertEquals(type, cost.get("type").getAsString());
        assertTrue(cost.get("imgs").toString().contains("uploads/"));
        Screens.toEnd(list);
        // The list is scrolled to its end before the ¥ 88.00 row is clicked. The edit screen must
        // show the type's name 油费 rather than its id.
        Screens.click(list, "¥ 88.00");
        FeiYongAddAndEditActivity edit = AppSession.next(list, FeiYongAddAndEditActivity.class);
        assertTrue(AppSession.texts(edit.getWindow().getDecorView()).contains("油费"));
        Screens.fill(edit, "费用", "99");
        edit.findViewById(R.id.formview_save).performClick();
        AppSession.idle();
        assertEquals("99", Screens.last("Cost").get("money").getAsString());
    }

    @Test
    public void salesmansOwnExpenseShowsInTheQueryScreens() {
        String type = AppSession.seed("CostType", "name", "停车费");
        MainActivity sales = AppSession.login("13800000005");
        Screens.menu(sales, "管理", "我的费用");
        FeiYongActivity mine = AppSession.next(sales, FeiYongActivity.class);
        Screens.click(mine, "记一笔");
        FeiYongAddAndEditActivity add = AppSession.next(mine, FeiYongAddAndEditActivity.class);
        // No 业务员 is filled here. The saved Cost's staff_id must still equal the id of the
        // logged-in salesman, looked up by his tel.
        Screens.fill(add, "类型", type);
        Screens.fill(add, "费用", "12");
        Screens.fill(add, "选择时间", "1765843200");
        add.findViewById(R.id.formview_save).performClick();
        AppSession.idle();
        String me = AppSession.backend.records("Staff").stream()
                .filter(s -> s.get("tel").getAsString().equals("13800000005")).findFirst().get().get("id").getAsString();
        assertEquals(me, Screens.last("Cost").get("staff_id").getAsString());
        Screens.toEnd(mine);
        assertTrue(AppSession.texts(mine.getWindow().getDecorView()).contains("¥ 12.00"));

        // A second Cost of the same type with money 8 is stored directly, so the type's total
        // becomes 12 + 8 = 20.
        AppSession.seed("Cost", "type", type, "money", "8");
        MainActivity boss = AppSession.login("13800000001");
        Screens.menu(boss, "查询", "费用查询");
        FeiYongInSelectActivity query = AppSession.next(boss, FeiYongInSelectActivity.class);
        Screens.toEnd(query);
        // The overall total is summed over every Cost record in the backend and formatted with two
        // decimals, so the check follows whatever other costs are stored.
        double all = AppSession.backend.records("Cost").stream().mapToDouble(c -> c.get("money").getAsDouble()).sum();
        List<String> shown = AppSession.texts(query.getWindow().getDecorView());
        assertTrue(shown.containsAll(List.of("停车费", String.format("¥ %.2f", all))));
        // ¥ 20.00 must sit in tv2_2, the view that is clicked next to open the type's entries,
        // which include the salesman's ¥ 12.00.
        assertEquals(R.id.tv2_2, Screens.find(query.getWindow().getDecorView(), "¥ 20.00").getId());
        Screens.click(query, "¥ 20.00");
        FeiYongInSelectListActivity entries = AppSession.next(query, FeiYongInSelectListActivity.class);
        assertTrue(AppSession.texts(entries.getWindow().getDecorView()).contains("¥ 12.00"));
    }
}
