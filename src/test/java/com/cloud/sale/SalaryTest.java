/*
 * Builds a salary template tab by tab on its create screen, then checks the stored Salary record.
 * After that it switches one commodity's rule to price ranges. Each 保存 saves the current tab and
 * moves to the next. page reads the current tab through the activity's fragments list and selected
 * tab position. The checked tabs run from sale types through commodity types, customer types and
 * order ranges to 单品提成, where the commodity gets first a fixed commission and then three price
 * bands set on a screen of their own.
 */
package com.cloud.sale;

import static com.cloud.sale.Screens.fill;
import static com.cloud.sale.Screens.menu;
import static com.cloud.sale.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cloud.sale.activity.set.salary_template.SalaryTemplateCreateAndEditActivity;
import com.cloud.sale.activity.set.salary_template.SalaryTemplateListActivity;
import com.cloud.sale.activity.set.salary_template.SalaryTemplateTypeActivity;
import com.cloud.sale.activity.set.salary_template.template_fragment.CommodityRangePriceSetActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** J21: a salary template of a type with its rules (a commodity's by fixed price, then by price range), given to staff. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class SalaryTest {

    /** The view of the tab the template screen shows. */
    static View page(SalaryTemplateCreateAndEditActivity create) {
        // The fragment at the selected position is the page on screen, so this must be called
        // again after each save moves the tab.
        return create.fragments.get(create.tabLayout.getSelectedTabPosition()).getView();
    }

    @Test
    public void templateWithItsRulesIsCreated() {
        JsonObject noodle = new JsonObject();
        noodle.addProperty("name", "红烧牛肉面");
        // The commodity's id is kept to match against the template's commoditys entries.
        String noodleId = AppSession.backend.put("Commodity", noodle);
        JsonObject type = new JsonObject();
        type.addProperty("name", "商超");
        // The customer type's id is looked for in merchant_types, next to ratio 1.2.
        String shop = AppSession.backend.put("MerchantType", type);
        MainActivity boss = AppSession.login("13800000001");
        menu(boss, "设置", "工资模板");
        SalaryTemplateTypeActivity types = AppSession.next(boss, SalaryTemplateTypeActivity.class);
        types.findViewById(R.id.type4).performClick();
        AppSession.idle();
        SalaryTemplateListActivity list = AppSession.next(types, SalaryTemplateListActivity.class);
        click(list, "新增");
        SalaryTemplateCreateAndEditActivity create = AppSession.next(list, SalaryTemplateCreateAndEditActivity.class);
        fill(create, "模板名称", "车销提成");
        fill(create, "每月底薪", "3000");
        fill(create, "工资计算开始时间", "1");
        // The first save stores the name, base pay and start day, and moves on to the sale-type
        // tab.
        click(create, "保存");
        View sellTypes = page(create);
        // The tab's toggle turns the rule on. The ratio 0.5 then ends up as sell_types[0].ratio.
        sellTypes.findViewById(R.id.toggle).performClick();
        ((EditText) sellTypes.findViewById(R.id.ratio)).setText("0.5");
        click(create, "保存");
        assertEquals("商品类型", create.tabLayout.getTabAt(create.tabLayout.getSelectedTabPosition()).getText());
        View commodityTypes = page(create);
        // The commodity-type rule is turned on the same way, and its 0.8 is stored as
        // commodity_types[0].ratio.
        commodityTypes.findViewById(R.id.toggle).performClick();
        ((EditText) commodityTypes.findViewById(R.id.ratio)).setText("0.8");
        click(create, "保存");
        View customerTypes = page(create);
        customerTypes.findViewById(R.id.toggle).performClick();
        // Idling lets the customer-type rows load. Each type has its own ratio field, found
        // through the row holding 商超.
        AppSession.idle();
        ((EditText) ((View) Screens.find(customerTypes, "商超").getParent()).findViewById(R.id.ratio)).setText("1.2");
        click(create, "保存");

        // The order tab takes a range of 1000 to 10000 at ratio 2, plus the ratios below and above
        // it. The stored orders[1] carries max_money 10000 and ratio 2.
        View range = page(create);
        ((EditText) range.findViewById(R.id.min_ratio)).setText("1");
        ((EditText) range.findViewById(R.id.min)).setText("1000");
        ((EditText) range.findViewById(R.id.max)).setText("10000");
        ((EditText) range.findViewById(R.id.ratio)).setText("2");
        ((EditText) range.findViewById(R.id.max_ratio)).setText("3");
        click(create, "保存");
        assertEquals("单品提成", create.tabLayout.getTabAt(create.tabLayout.getSelectedTabPosition()).getText());
        while (shadowOf(create).getNextStartedActivity() != null) ; // the goods list's voice search asks for the microphone
        // The name's view is found first. It is then climbed up to the row that is a direct child
        // of the RecyclerView.
        View item = Screens.find(page(create), "红烧牛肉面");
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        item.performClick(); // the row, not its info block, which opens the commodity's details
        AppSession.idle();
        // Clicking the row opens a popup. money 0.5 and enter set a fixed commission for this
        // commodity.
        View edit = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) edit.findViewById(R.id.money)).setText("0.5");
        edit.findViewById(R.id.enter).performClick();
        AppSession.idle();

        // The template is picked out by name, since the Salary store may hold other records.
        JsonObject t = AppSession.backend.records("Salary").stream()
                .filter(r -> r.has("name") && r.get("name").getAsString().equals("车销提成")).findFirst().get();
        assertEquals("1", t.get("sell_type").getAsString());
        assertEquals("0.5", t.getAsJsonArray("sell_types").get(0).getAsJsonObject().get("ratio").getAsString());
        assertEquals("0.8", t.getAsJsonArray("commodity_types").get(0).getAsJsonObject().get("ratio").getAsString());
        // The check is matched as JSON text, so the customer type's id and its ratio are checked
        // together.
        assertTrue(t.getAsJsonArray("merchant_types").toString().contains("{\"merchant_type\":\"" + shop + "\",\"ratio\":\"1.2\"}"));
        assertEquals("10000", t.getAsJsonArray("orders").get(1).getAsJsonObject().get("max_money").getAsString());
        assertEquals("2", t.getAsJsonArray("orders").get(1).getAsJsonObject().get("ratio").getAsString());
        JsonObject fixed = t.getAsJsonArray("commoditys").get(0).getAsJsonObject();
        // The fixed rule pairs the commodity's id with money 0.5.
        assertEquals(List.of(noodleId, "0.5"), List.of(fixed.get("commodity").getAsString(), fixed.get("money").getAsString()));

        page(create).findViewById(R.id.toggle).performClick(); // by price range: each range on a screen of its own
        AppSession.idle();
        // The switch to price ranges is confirmed in a dialog.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        item = Screens.find(page(create), "红烧牛肉面");
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        while (shadowOf(create).getNextStartedActivity() != null) ;
        // Now the row click starts CommodityRangePriceSetActivity instead of the popup. The drain
        // above leaves that start as the next intent to consume.
        item.performClick();
        AppSession.idle();
        CommodityRangePriceSetActivity ranges = AppSession.next(create, CommodityRangePriceSetActivity.class);
        ((EditText) ranges.findViewById(R.id.max)).setText("3");
        click(ranges, "添加提成金额"); // a second range, from 3
        click(ranges, "删除"); // the first one's
        // Only one middle range row must remain: the added one, from 3 with no upper bound yet.
        LinearLayout middles = ranges.findViewById(R.id.content);
        assertEquals(1, middles.getChildCount());
        assertEquals(List.of("3", ""), List.of(((EditText) middles.findViewById(R.id.min)).getText().toString(),
                ((EditText) middles.findViewById(R.id.max)).getText().toString()));
        ((EditText) ranges.findViewById(R.id.min_ratio)).setText("0.1");
        ((EditText) ranges.findViewById(R.id.min)).setText("3");
        ((EditText) ranges.findViewById(R.id.max)).setText("6");
        ((EditText) ranges.findViewById(R.id.ratio)).setText("0.2");
        ((EditText) ranges.findViewById(R.id.max_ratio)).setText("0.3");
        // Saving stores three bands: up to 3 at 0.1, from 3 to 6 at 0.2, and above 6 at 0.3.
        ranges.findViewById(R.id.save).performClick();
        AppSession.idle();
        // The record is read again, because t still holds the copy from before the switch.
        t = Taps.record("Salary", "车销提成");
        // The switch to price ranges is stored as commodity_price 1.
        assertEquals("1", t.get("commodity_price").getAsString());
        JsonObject middle = t.getAsJsonArray("commoditys").get(1).getAsJsonObject();
        assertEquals(List.of(noodleId, "3", "6", "0.2"), List.of(middle.get("commodity").getAsString(),
                middle.get("min_price").getAsString(), middle.get("max_price").getAsString(), middle.get("money").getAsString()));
        // The page lists the bands as text, with the middle band's money shown as 提成0.2元.
        assertTrue(AppSession.texts(page(create)).containsAll(List.of("售价<=3", "3<售价<=6", "提成0.2元", "售价>6")));
    }
}
