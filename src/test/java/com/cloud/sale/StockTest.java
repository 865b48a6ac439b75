package com.cloud.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cloud.sale.activity.BillActivity;
import com.cloud.sale.activity.BillPrintActivity;
import com.cloud.sale.activity.ChooseCommodityActivity;
import com.cloud.sale.activity.WarehouseListActivity;
import com.cloud.sale.activity.factory.FactoryOrderDeatil;
import com.cloud.sale.activity.manager.ChooseFactoryOrderActivity;
import com.cloud.sale.activity.manager.KuCunQingdanActivity;
import com.belnovo.customview.picker.WheelView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zj.btsdk.BluetoothService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** J12: stock work from the manage tab down to the bill the backend keeps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class StockTest {

    /**
     * Seeds a commodity with 120 normal units at 12 per box. The stock list therefore expects 10箱
     * (120 / 12), and a request for 11 boxes is over stock. The returned id is what the tests
     * search the backend records for.
     */
    static String commodity(String name) {
        JsonObject c = new JsonObject();
        c.addProperty("name", name);
        c.addProperty("big_name", "箱");
        c.addProperty("little_name", "瓶");
        c.addProperty("big_centre", "1");
        c.addProperty("centre_little", "12");
        c.addProperty("price", "24");
        JsonObject stock = new JsonObject();
        stock.addProperty("normal_units", 120);
        c.add("units", stock);
        c.add("second_units", new JsonObject());
        return AppSession.backend.put("Commodity", c);
    }

    /** Types the name into the screen's search box and lets the list reload. */
    static void search(Activity screen, String name) {
        ((EditText) screen.findViewById(R.id.goods_editText)).setText(name);
        AppSession.idle();
        AppSession.idle();
    }

    /** The menu entry, then 总仓, then the commodity found by its name and tapped; the commodity screen. */
    static ChooseCommodityActivity chooseInStore(MainActivity main, String menu, String name) {
        // Tapping the commodity opens its popup; callers read that popup with Taps.popup.
        Taps.tap(main, menu);
        WarehouseListActivity warehouses = AppSession.next(main, WarehouseListActivity.class);
        Taps.tap(warehouses, "总仓");
        ChooseCommodityActivity choose = AppSession.next(warehouses, ChooseCommodityActivity.class);
        search(choose, name);
        Taps.tap(choose, name);
        return choose;
    }

    @Test
    public void bossPutsGoodsIntoAChosenWarehouse() {
        String id = commodity("入库可乐");
        MainActivity main = AppSession.login("13800000001");
        ((TabLayout) main.findViewById(R.id.main_tablayout)).getTabAt(0).select();
        AppSession.idle();
        // Tab 0 is selected first because that is where the boss's stock entries such as 商品入库 are
        // tapped.
        ChooseCommodityActivity choose = chooseInStore(main, "商品入库", "入库可乐");
        View window = Taps.popup(choose);
        ((EditText) window.findViewById(R.id.big_unit_count)).setText("5");
        // The date row opens a dialog, and its ok button is tapped to take the date before the
        // popup is saved.
        window.findViewById(R.id.commodity_time).performClick();
        Taps.dialog(R.id.ok);
        window.findViewById(R.id.commodity_save).performClick();
        AppSession.idle();
        choose.findViewById(R.id.choose_commodity_next).performClick();
        BillActivity bill = AppSession.next(choose, BillActivity.class);
        bill.findViewById(R.id.bill_submit).performClick();
        AppSession.idle();
        // The log is found by the commodity id, which appears inside its commodity entries. The 5
        // typed as boxes must come back as big_unit.
        JsonObject log = Taps.record("WarehouseLog", id);
        assertEquals(log.toString(), "5", log.getAsJsonArray("commodity").get(0).getAsJsonObject().get("big_unit").getAsString());
    }

    /** Logs in and opens the manage tab at the given position. */
    static MainActivity manage(String phone, int tab) {
        MainActivity main = AppSession.login(phone);
        ((TabLayout) main.findViewById(R.id.main_tablayout)).getTabAt(tab).select();
        AppSession.idle();
        return main;
    }

    /** Opens the picker of the row and takes the entry at that place on the wheel. */
    static void pickOnWheel(Activity screen, int row, int item) {
        screen.findViewById(row).performClick();
        AppSession.idle();
        // The wheel lives in the popup shown last; the index picks its entry counted from 0.
        View picker = Taps.popup(screen);
        ((WheelView) picker.findViewById(R.id.picker_wheelView)).setCurrentItem(item);
        picker.findViewById(R.id.picker_enter).performClick();
        AppSession.idle();
    }

    /** Boxes of the commodity's normal stock into the list, then 下一步 and 提交; the bill screen. */
    static BillActivity submit(ChooseCommodityActivity choose, String name, String boxes) {
        search(choose, name);
        // After the search narrows the list, the first commodity row is the searched one, and
        // tapping it opens the count popup.
        choose.findViewById(R.id.commodity_info_ll).performClick();
        AppSession.idle();
        View window = Taps.popup(choose);
        ((EditText) window.findViewById(R.id.big_unit_count)).setText(boxes);
        window.findViewById(R.id.commodity_save).performClick();
        AppSession.idle();
        choose.findViewById(R.id.choose_commodity_next).performClick();
        BillActivity bill = AppSession.next(choose, BillActivity.class);
        bill.findViewById(R.id.bill_submit).performClick();
        AppSession.idle();
        return bill;
    }

    /** As the car salesman: 要货申请 or 退货申请 with the first warehouse offered, boxes of the commodity, submitted. */
    static BillActivity requestGoods(String menu, String name, String boxes) {
        // 13800000005 is the car salesman, whose stock entries sit on the tab at position 1.
        MainActivity main = manage("13800000005", 1);
        Taps.tap(main, menu);
        ChooseCommodityActivity choose = AppSession.next(main, ChooseCommodityActivity.class);
        // The warehouse is chosen before any commodity, taking the first entry the wheel offers.
        pickOnWheel(choose, R.id.goods_warehouse_ll, 0);
        return submit(choose, name, boxes);
    }

    @Test
    public void salesmanRequestsGoodsAndSeesTheRequestDone() {
        String id = commodity("要货可乐");
        BillActivity bill = requestGoods("要货申请", "要货可乐", "2");
        BillPrintActivity done = AppSession.next(bill, BillPrintActivity.class);
        assertEquals("要货申请成功", ((TextView) done.findViewById(R.id.title)).getText().toString());
        // Goods requests are kept under WarehouseLog/needCommodity, not WarehouseLog.
        JsonObject request = Taps.record("WarehouseLog/needCommodity", id);
        assertEquals(request.toString(), "2", request.getAsJsonArray("commodity").get(0).getAsJsonObject().get("big_unit").getAsString());
    }

    @Test
    public void requestBeyondTheWarehouseStockIsRefused() {
        String id = commodity("缺货可乐");
        // 11 boxes is more than the 10 seeded (120 / 12). Submitting must show the refusal toast
        // and leave no needCommodity record naming the id.
        BillActivity bill = requestGoods("要货申请", "缺货可乐", "11");
        assertEquals("缺货可乐的数量不能大与库存数量", AppSession.toast(bill));
        assertTrue(AppSession.backend.records("WarehouseLog/needCommodity").stream().noneMatch(r -> r.toString().contains("\"" + id + "\"")));
    }

    @Test
    public void stockListShowsWhatTheBackendHolds() {
        commodity("清单可乐");
        MainActivity main = AppSession.login("13800000001");
        ((TabLayout) main.findViewById(R.id.main_tablayout)).getTabAt(0).select();
        AppSession.idle();
        Taps.tap(main, "库存清单");
        KuCunQingdanActivity kinds = AppSession.next(main, KuCunQingdanActivity.class);
        // The type1 entry leads to the commodity list that shows stock per commodity.
        kinds.findViewById(R.id.type1).performClick();
        ChooseCommodityActivity list = AppSession.next(kinds, ChooseCommodityActivity.class);
        search(list, "清单可乐");
        List<String> shown = AppSession.texts(list.getWindow().getDecorView());
        // 10箱 is the seeded 120 normal units divided by 12 per box.
        assertTrue(shown.toString(), shown.contains("清单可乐") && shown.contains("10箱"));
    }

    @Test
    public void salesmanReturnsGoodsAndPrintsTheReturn() {
        String id = commodity("退货可乐");
        BillPrintActivity done = AppSession.next(requestGoods("退货申请", "退货可乐", "1"), BillPrintActivity.class);
        assertEquals("退货申请成功", ((TextView) done.findViewById(R.id.title)).getText().toString());
        JsonObject back = Taps.record("WarehouseLog", id);
        // A return leaves the car's warehouse 车销一号车, so the log's come_id must equal that
        // warehouse's id.
        assertEquals(back.toString(), Taps.record("Warehouse", "车销一号车").get("id"), back.get("come_id"));

        // A printer is paired and the company print configuration is stored before the print
        // button is tapped. The printer is then picked on the done screen, and everything sent to
        // it is read back as text.
        PrintTest.pairPrinter();
        AppSession.backend.setting("CompanyConfig", JsonParser.parseString("{print_set:'1',print_chapter:'2'}").getAsJsonObject());
        done.findViewById(R.id.print).performClick();
        AppSession.idle();
        PrintTest.pickPrinter(done);
        String printed = PrintTest.printed();
        assertTrue(printed, printed.contains("退货申请") && printed.contains("退货可乐") && printed.contains("退出仓库：车销一号车")
                && printed.contains("退入仓库：总仓"));
    }

    @Test
    public void bossMovesStockBetweenWarehouses() {
        String id = commodity("调拨可乐");
        MainActivity main = manage("13800000001", 0);
        Taps.tap(main, "库存调拨");
        ChooseCommodityActivity choose = AppSession.next(main, ChooseCommodityActivity.class);
        // The first wheel entry is the source and the second the target. The assertions below
        // expect these to be 总仓 and 车销一号车.
        pickOnWheel(choose, R.id.goods_warehouse_ll, 0);
        pickOnWheel(choose, R.id.enter_warehouse_ll, 1);
        BillActivity bill = submit(choose, "调拨可乐", "2");
        assertTrue(AppSession.texts(bill.getWindow().getDecorView()).containsAll(List.of("总仓", "车销一号车")));
        JsonObject move = Taps.record("WarehouseLog/allot", id);
        assertEquals(move.toString(), Taps.record("Warehouse", "总仓").get("id"), move.get("come_id"));
        assertEquals(move.toString(), Taps.record("Warehouse", "车销一号车").get("id"), move.get("into_id"));
    }

    @Test
    public void keeperEntersAFactoryOrderCountsStockAndReportsALoss() {
        String counted = commodity("盘点可乐"), lost = commodity("报损可乐");
        // A factory order is seeded with the status fields the order list needs to offer it for
        // entry.
        String order = AppSession.backend.put("FactoryOrder", JsonParser.parseString(
                "{factory_name:'可乐厂',status:6,into_status:2,price:'120'}").getAsJsonObject());
        String store = Taps.record("Warehouse", "总仓").get("id").getAsString();
        // 13800000003 is the warehouse keeper, who does order entry, counting and loss reports
        // from the same main screen.
        MainActivity main = manage("13800000003", 0);
        Taps.tap(main, "订单入库");
        WarehouseListActivity warehouses = AppSession.next(main, WarehouseListActivity.class);
        Taps.tap(warehouses, "总仓");
        ChooseFactoryOrderActivity orders = AppSession.next(warehouses, ChooseFactoryOrderActivity.class);
        Taps.tap(orders, "可乐厂");
        FactoryOrderDeatil detail = AppSession.next(orders, FactoryOrderDeatil.class);
        detail.findViewById(R.id.order_detail_submit).performClick();
        AppSession.idle();
        // Entering the order writes an addIntoLog record naming the order, with into_id equal to
        // the chosen 总仓.
        JsonObject entered = Taps.record("FactoryOrder/addIntoLog", order);
        assertEquals(entered.toString(), store, entered.get("into_id").getAsString());

        ChooseCommodityActivity choose = chooseInStore(main, "库存盘点", "盘点可乐");
        View window = Taps.popup(choose);
        ((EditText) window.findViewById(R.id.big_unit_count_normal)).setText("7");
        window.findViewById(R.id.commodity_save).performClick();
        AppSession.idle();
        choose.findViewById(R.id.choose_commodity_next).performClick();
        AppSession.next(choose, BillActivity.class).findViewById(R.id.bill_submit).performClick();
        AppSession.idle();
        JsonObject count = Taps.record("WarehouseLog", counted);
        assertEquals(count.toString(), "7", count.getAsJsonArray("commodity").get(0).getAsJsonObject().get("big_unit").getAsString());

        // Loss reports start from 总仓, so the log's come_id must equal that warehouse's id.
        Taps.tap(main, "货物报损");
        warehouses = AppSession.next(main, WarehouseListActivity.class);
        Taps.tap(warehouses, "总仓");
        submit(AppSession.next(warehouses, ChooseCommodityActivity.class), "报损可乐", "1");
        JsonObject loss = Taps.record("WarehouseLog", lost);
        assertEquals(loss.toString(), store, loss.get("come_id").getAsString());
    }

    @Test
    public void keeperCountsBrokenGoodsAgainstTheBrokenStockNotTheExpired() {
        // Normal, expired and broken stock differ here: 120, 24 and 36 bottles, which at 12 per
        // box is 10, 2 and 3 boxes. The expected 盘点前数量：3箱 therefore shows that the broken stock
        // was used.
        AppSession.backend.put("Commodity", JsonParser.parseString("{name:'坏货可乐',big_name:'箱',little_name:'瓶',big_centre:'1',"
                + "centre_little:'12',price:'24',units:{normal_units:120,past_units:24,break_units:36},second_units:{}}").getAsJsonObject());
        MainActivity main = AppSession.login("13800000003");
        // The printer is paired and picked through the 我的 tab's printer settings, so printing from
        // the bill has a chosen printer.
        PrintTest.pairPrinter();
        CustomerTest.tab(main, "我的");
        main.findViewById(R.id.mine_gmdyj).performClick(); // 打印机设置
        AppSession.idle();
        PrintTest.pickPrinter(main);
        ((TabLayout) main.findViewById(R.id.main_tablayout)).getTabAt(0).select();
        AppSession.idle();
        ChooseCommodityActivity choose = chooseInStore(main, "库存盘点", "坏货可乐");
        View window = Taps.popup(choose);
        window.findViewById(R.id.switch_normal).performClick(); // only the broken goods are counted
        window.findViewById(R.id.switch_break).performClick();
        ((EditText) window.findViewById(R.id.big_unit_count_break)).setText("1");
        window.findViewById(R.id.commodity_save).performClick();
        AppSession.idle();
        choose.findViewById(R.id.choose_commodity_next).performClick();
        // Output from choosing the printer is cleared, so printed() holds only this bill's print.
        BluetoothService.clearPrintedBytes();
        AppSession.next(choose, BillActivity.class).findViewById(R.id.bill_print).performClick();
        AppSession.idle();
        String printed = PrintTest.printed();
        assertTrue(printed, printed.contains("坏货可乐") && printed.contains("盘点前数量：3箱"));
    }
}
