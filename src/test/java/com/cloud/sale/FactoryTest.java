/*
 * Covers four factory flows as the boss. A factory is bound by code and its goods imported; an
 * order is placed with a factory and read back under its state; a purchase factory is added with a
 * purchase and then edited; and one item of a factory's account is opened. Each test reaches its
 * screen through Screens.menu with a tab name and an entry name, moves on with AppSession.next,
 * and checks on-screen texts, a backend record, or the last value Screens.last returns for a
 * record or endpoint name. Where a test seeds its own data, the string AppSession.seed returns for
 * the factory is used as the factory reference of the later records.
 */
package com.cloud.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.cloud.sale.activity.ChooseCommodityActivity;
import com.cloud.sale.activity.FunctionsSecondActivity;
import com.cloud.sale.activity.BillActivity;
import com.cloud.sale.activity.factory.ChooseFacoryActivity;
import com.cloud.sale.activity.factory.FacoryListActivity;
import com.cloud.sale.activity.factory.FactoryOrderDeatil;
import com.cloud.sale.activity.factory.FactoryOrderListActivity;
import com.cloud.sale.activity.factory.FactoryWanglaizhangActivity;
import com.cloud.sale.activity.factory.FactoryWanglaizhangItemDetailActivity;
import com.cloud.sale.activity.factory.WanglaizhangFactoryDetail;
import com.cloud.sale.activity.factory.PurchaseDetailActivity;
import com.cloud.sale.activity.factory.PurchaseFactoryAddAndEditActivity;
import com.cloud.sale.activity.factory.PurchaseFactoryDetail;
import com.cloud.sale.activity.factory.FactoryDetailActivity;
import com.cloud.sale.activity.factory.ImportCommodityListActivity;
import com.cloud.sale.activity.set.CommodityDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;


/** J13: 厂家设置 binds and edits a factory and imports its commodities; 厂家下单 → 厂家订单. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class FactoryTest {

    @Test
    public void factoryIsBoundEditedAndItsCommodityImported() {
        MainActivity main = AppSession.login("13800000001");
        Screens.menu(main, "设置", "厂家设置");
        FacoryListActivity factories = AppSession.next(main, FacoryListActivity.class);
        Screens.click(factories, "绑定");
        // The same popup serves both tries. A code the backend does not know must raise a toast
        // starting with 绑定码不存在, and the popup must stay usable for the second code.
        View window = Screens.popup();
        ((EditText) window.findViewById(R.id.name)).setText("XX0000");
        window.findViewById(R.id.commodity_save).performClick();
        AppSession.idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("绑定码不存在"));
        ((EditText) window.findViewById(R.id.name)).setText("HF2026"); // the factory accounts.json holds
        window.findViewById(R.id.commodity_save).performClick();
        AppSession.idle();
        // A successful bind lists the factory in the list screen together with its contact line.
        assertTrue(AppSession.texts(factories.getWindow().getDecorView()).contains("联系人：老王"));
        // The bound factory's id is taken from the last Factory record. It is used to seed a
        // commodity that belongs to this factory, so the import below has something to list.
        String factory = Screens.last("Factory").get("id").getAsString();
        AppSession.seed("Commodity", "name", "华丰方便面", "factory", factory, "cost", "2.5", "price", "3", "memory_code", "hffbm", "size", "1*24");

        Screens.click(factories, "华丰食品厂");
        FactoryDetailActivity detail = AppSession.next(factories, FactoryDetailActivity.class);
        // Switching on 是否允许查看库存 and saving must leave is_warehouse "1" on the Factory record,
        // which is read straight from the backend by id.
        Screens.row(detail.getWindow().getDecorView(), "是否允许查看库存").formviewToggle.setChecked(true);
        detail.findViewById(R.id.formview_save).performClick();
        AppSession.idle();
        assertEquals("1", AppSession.backend.records("Factory").stream().filter(f -> f.get("id").getAsString().equals(factory)).findFirst().get().get("is_warehouse").getAsString());

        factories.findViewById(R.id.factory_importgoods).performClick();
        AppSession.idle();
        // The import button opens a dialog of import modes, and choosing 覆盖导入 leads on to the
        // import list.
        Screens.click(Screens.dialog(), "覆盖导入");
        ImportCommodityListActivity importing = AppSession.next(factories, ImportCommodityListActivity.class);
        assertTrue(AppSession.texts(importing.getWindow().getDecorView()).contains("华丰方便面"));
        Screens.click(importing, "华丰方便面");
        CommodityDetailActivity goods = AppSession.next(importing, CommodityDetailActivity.class);
        // Opening an import row shows the commodity detail filled from the seeded record, with
        // memory_code hffbm under 商品助记码.
        assertEquals("hffbm", Screens.row(goods.getWindow().getDecorView(), "商品助记码").getFormviewText().getText().toString());
        // choose_all is looked up inside listWithTitle rather than from the activity's root.
        // Clicking it sends the Commodity/insertFactoryInfo request checked below.
        importing.findViewById(R.id.listWithTitle).findViewById(R.id.choose_all).performClick();
        AppSession.idle();
        JsonObject imported = Screens.last("Commodity/insertFactoryInfo");
        assertEquals("1", imported.get("type").getAsString()); // 覆盖导入
    }

    @Test
    public void orderToFactoryIsListedUnderItsStateAndOpens() {
        String factory = AppSession.seed("Factory", "name", "东方饮料厂", "linkman", "老王");
        // The commodity's cost of 2.5 per 箱 is the price the order amounts below are worked out
        // from.
        AppSession.seed("Commodity", "name", "东方汽水", "factory", factory, "cost", "2.5", "big_name", "箱");
        MainActivity main = AppSession.login("13800000001");
        Screens.menu(main, "管理", "厂家下单");
        ChooseFacoryActivity choose = AppSession.next(main, ChooseFacoryActivity.class);
        Screens.click(choose, "东方饮料厂");
        ChooseCommodityActivity goods = AppSession.next(choose, ChooseCommodityActivity.class);
        Screens.click(goods, "东方汽水");
        View window = Screens.popup();
        ((EditText) window.findViewById(R.id.big_unit_count)).setText("5");
        window.findViewById(R.id.commodity_save).performClick();
        AppSession.idle();
        goods.findViewById(R.id.choose_commodity_next).performClick();
        BillActivity bill = AppSession.next(goods, BillActivity.class);
        bill.findViewById(R.id.bill_submit).performClick();
        AppSession.idle();
        JsonObject order = Screens.last("FactoryOrder");
        assertEquals(factory, order.get("factory").getAsString());
        // This check only needs the digit 5 to appear somewhere in the serialized commodity lines.
        assertTrue(order.get("commodity").toString().contains("5"));

        Screens.menu(main, "管理", "厂家订单");
        FunctionsSecondActivity states = AppSession.next(main, FunctionsSecondActivity.class);
        // The new order must be found under the 已下单 entry of the states screen.
        Screens.click(states, "已下单");
        FactoryOrderListActivity orders = AppSession.next(states, FactoryOrderListActivity.class);
        assertTrue(AppSession.texts(orders.getWindow().getDecorView()).contains("¥ 12.50")); // its lines at the commodity's cost
        Screens.click(orders, "东方饮料厂");
        FactoryOrderDeatil detail = AppSession.next(orders, FactoryOrderDeatil.class);
        // The detail must show the state, the line amount, the quantity with the big unit name 箱,
        // and the same 12.50 total.
        assertTrue(AppSession.texts(detail.getWindow().getDecorView()).containsAll(List.of("已下单", "¥ 12.50", "数量：5箱", "总额：¥ 12.50")));
    }

    @Test
    public void purchaseFactoryIsAddedAndEditedAndItsPurchaseShown() {
        MainActivity main = AppSession.login("13800000001");
        Screens.menu(main, "查询", "厂商往来账");
        FactoryWanglaizhangActivity book = AppSession.next(main, FactoryWanglaizhangActivity.class);
        Screens.click(book, "新增");
        PurchaseFactoryAddAndEditActivity add = AppSession.next(book, PurchaseFactoryAddAndEditActivity.class);
        // Fields are filled by their row labels, and saving stores a PurchaseFactory record whose
        // name is checked below.
        Screens.fill(add, "厂商名称", "南方调料厂");
        Screens.fill(add, "联系人", "小李");
        Screens.fill(add, "联系电话", "13911112222");
        add.findViewById(R.id.formview_save).performClick();
        AppSession.idle();
        assertEquals("南方调料厂", Screens.last("PurchaseFactory").get("name").getAsString());

        Screens.click(book, "南方调料厂");
        PurchaseFactoryDetail detail = AppSession.next(book, PurchaseFactoryDetail.class);
        detail.findViewById(R.id.btn_add).performClick();
        PurchaseDetailActivity purchase = AppSession.next(detail, PurchaseDetailActivity.class);
        ((EditText) purchase.findViewById(R.id.money)).setText("500");
        purchase.findViewById(R.id.chooseTime).performClick();
        AppSession.idle();
        Screens.dialog().findViewById(R.id.ok).performClick();
        purchase.findViewById(R.id.save).performClick();
        AppSession.idle();
        assertEquals("500", Screens.last("Purchase").get("money").getAsString());
        Screens.click(book, "南方调料厂");
        // The factory is opened again, so the new detail screen includes the saved purchase. Its
        // row text is " ¥500", with a leading space and no decimals.
        detail = AppSession.next(book, PurchaseFactoryDetail.class);
        Screens.toEnd(detail);
        Screens.click(detail, " ¥500");
        PurchaseDetailActivity shown = AppSession.next(detail, PurchaseDetailActivity.class);
        assertEquals("500", ((EditText) shown.findViewById(R.id.money)).getText().toString());

        // Editing starts from the reopened detail screen. Only the tel is changed, and the saved
        // PurchaseFactory must carry the new number.
        detail.findViewById(R.id.btn_edit).performClick();
        PurchaseFactoryAddAndEditActivity edit = AppSession.next(detail, PurchaseFactoryAddAndEditActivity.class);
        Screens.fill(edit, "联系电话", "13933334444");
        edit.findViewById(R.id.formview_save).performClick();
        AppSession.idle();
        assertEquals("13933334444", Screens.last("PurchaseFactory").get("tel").getAsString());
    }

    @Test
    public void factoryAccountShowsItsItems() {
        // The factory's money and the type "2" purchase are both 80. The account row for that
        // purchase reads 使用货款 ¥80, and its item screen must show the remark 抵货款.
        String factory = AppSession.seed("Factory", "name", "西山酒厂", "money", "80");
        AppSession.seed("Purchase", "factory", factory, "type", "2", "money", "80", "remark", "抵货款");
        MainActivity main = AppSession.login("13800000001");
        Screens.menu(main, "查询", "厂商往来账");
        FactoryWanglaizhangActivity book = AppSession.next(main, FactoryWanglaizhangActivity.class);
        Screens.tab(book, "厂商往来账");
        Screens.click(book, "西山酒厂");
        WanglaizhangFactoryDetail account = AppSession.next(book, WanglaizhangFactoryDetail.class);
        Screens.toEnd(account);
        Screens.click(account, "使用货款 ¥80");
        FactoryWanglaizhangItemDetailActivity item = AppSession.next(account, FactoryWanglaizhangItemDetailActivity.class);
        assertTrue(AppSession.texts(item.getWindow().getDecorView()).contains("抵货款"));
    }
}
