/*
 * Runs two boss journeys from the 设置 tab, mostly through the CustomerTest helpers. The first adds
 * units and a brand in pop-up windows and fills the commodity form against a CommodityType seeded
 * into the backend. It then checks the saved Commodity's type, unit and conversion fields, adds a
 * flavour on the screen that opens after saving, and changes the price. The second edits a
 * commodity's mall listing with a photo and adds a check picture twice. pickPhoto answers the
 * picture chooser with the intent from WebPageTest.picked.
 */
package com.cloud.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cloud.sale.activity.ChooseCommodityActivity;
import com.cloud.sale.activity.set.AddAndEditKouweiActivity;
import com.cloud.sale.activity.set.BrandManagerActivity;
import com.cloud.sale.activity.set.ComodityCheckActivity;
import com.cloud.sale.activity.set.CommodityAdAndEditActivity;
import com.cloud.sale.activity.set.UnitManagerActivity;
import com.cloud.sale.activity.set.WCCommodityEditActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J06: commodity settings from the 设置 tab. */
@RunWith(RobolectricTestRunner.class)
public class CommodityTest {

    /** Opens the entry's 新增 window, types the name into the field and saves. */
    static void addInWindow(Activity list, int nameId, int saveId, String name) {
        // CustomerTest.click idles after clicking, so the 新增 window is already shown when
        // latestPopup reads the application's most recent popup.
        CustomerTest.click(CustomerTest.root(list), "新增");
        View window = CustomerTest.latestPopup();
        ((EditText) window.findViewById(nameId)).setText(name);
        window.findViewById(saveId).performClick();
        // Idling after the save lets the list behind the window update before the caller checks
        // its texts.
        AppSession.idle();
    }

    @Test
    public void bossSetsUpUnitsBrandAndAFlavouredCommodity() {
        JsonObject type = new JsonObject();
        type.addProperty("name", "饮料");
        type.addProperty("pid", "1");
        // The type goes in with pid 1, and the id that put returns is what the saved commodity's
        // big_type must equal.
        String typeId = AppSession.backend.put("CommodityType", type);
        MainActivity main = AppSession.login("13800000001");
        CustomerTest.tab(main, "设置");
        CustomerTest.click(CustomerTest.root(main), "计量单位");
        UnitManagerActivity units = AppSession.next(main, UnitManagerActivity.class);
        // Two units are added so that 大单位 can later take 箱 and 小单位 can take 瓶.
        addInWindow(units, R.id.unit_name, R.id.unit_save, "箱");
        addInWindow(units, R.id.unit_name, R.id.unit_save, "瓶");
        assertTrue(AppSession.texts(CustomerTest.root(units)).contains("瓶"));
        // The click goes to the views of the main window, not to the units screen started above.
        CustomerTest.click(CustomerTest.root(main), "品牌设置");
        BrandManagerActivity brands = AppSession.next(main, BrandManagerActivity.class);
        addInWindow(brands, R.id.brand_name, R.id.brand_save, "农夫");
        assertTrue(AppSession.texts(CustomerTest.root(brands)).contains("农夫"));

        CustomerTest.click(CustomerTest.root(main), "商品信息");
        ChooseCommodityActivity list = AppSession.next(main, ChooseCommodityActivity.class);
        CustomerTest.click(CustomerTest.root(list), "新增");
        CommodityAdAndEditActivity add = AppSession.next(list, CommodityAdAndEditActivity.class);
        CustomerTest.fill(add, "商品名称", "矿泉水");
        CustomerTest.fill(add, "商品规格", "550ml");
        CustomerTest.fill(add, "保质期", "365");
        CustomerTest.pick(add, "商品品牌", "农夫");
        CustomerTest.pick(add, "商品大分类", "饮料");
        CustomerTest.pick(add, "大单位", "箱");
        CustomerTest.pick(add, "小单位", "瓶");
        ((EditText) CustomerTest.row(add, "小单位条形码").findViewById(R.id.code_et)).setText("6900000000011");
        ((EditText) CustomerTest.row(add, "大单位对应小单位").findViewById(R.id.unitChangeEt)).setText("24");
        CustomerTest.fill(add, "大单位成本价", "30");
        CustomerTest.fill(add, "大单位销售价", "48");
        // The formview_kouwei button is pressed instead of formview_save. That press stores the
        // commodity, and AddAndEditKouweiActivity is expected as the next started screen.
        add.findViewById(R.id.formview_kouwei).performClick();
        AppSession.idle();
        JsonObject saved = CustomerTest.record("Commodity", "矿泉水");
        assertEquals("矿泉水", saved.get("name").getAsString());
        assertEquals(typeId, saved.get("big_type").getAsString());
        // big_little must carry the 24 typed into the unitChangeEt field of the 大单位对应小单位 row, read
        // back as a string.
        assertEquals("24", saved.get("big_little").getAsString());
        // Two JsonElements are compared, so the unit id must match in JSON type as well as value;
        // a string "1" would not equal a number 1.
        assertEquals(CustomerTest.record("CommodityUnit", "箱").get("id"), saved.get("big_unit"));

        // The flavour screen was started from the add form by the press above, not from the list.
        AddAndEditKouweiActivity flavours = AppSession.next(add, AddAndEditKouweiActivity.class);
        CustomerTest.click(CustomerTest.root(flavours), "新增");
        View window = CustomerTest.latestPopup();
        ((EditText) window.findViewById(R.id.name)).setText("柠檬味");
        ((EditText) window.findViewById(R.id.code)).setText("6900000000028");
        window.findViewById(R.id.commodity_save).performClick();
        AppSession.idle();
        assertTrue(AppSession.texts(CustomerTest.root(flavours)).contains("柠檬味"));

        // Clicking the commodity's row opens the same form class again, now filled from the stored
        // record, as the 箱 check below shows.
        CustomerTest.click(CustomerTest.root(list), "矿泉水");
        CommodityAdAndEditActivity edit = AppSession.next(list, CommodityAdAndEditActivity.class);
        assertEquals("箱", CustomerTest.row(edit, "大单位").getFormviewText().getText().toString());
        CustomerTest.fill(edit, "大单位销售价", "50");
        edit.findViewById(R.id.formview_save).performClick();
        AppSession.idle();
        // The new 大单位销售价 of 50 is stored in the record's price field.
        assertEquals("50", CustomerTest.record("Commodity", "矿泉水").get("price").getAsString());
    }

    /** Taps the picture slot, takes 选择图片 and returns a photo from the selector. */
    static void pickPhoto(Activity screen, int slot) throws Exception {
        // The camera and storage permissions are granted before the tap, so any check for them
        // finds them held.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(slot).performClick();
        AppSession.idle();
        CustomerTest.latestPopup().findViewById(R.id.choose_pic).performClick();
        // Pressing choose_pic starts an activity; the test takes that intent as the request to
        // answer.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // The intent from WebPageTest.picked is delivered as a successful result for that request,
        // as if a photo had been chosen.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, WebPageTest.picked(screen));
        AppSession.idle();
    }

    @Test
    public void bossEditsTheMallListingAndChecksTheCommoditysPictures() throws Exception {
        AppSession.seed("Commodity", "name", "苏打水", "price", "48");
        MainActivity main = AppSession.login("13800000001");
        CustomerTest.tab(main, "设置");
        CustomerTest.click(CustomerTest.root(main), "商城商品");
        ChooseCommodityActivity mall = AppSession.next(main, ChooseCommodityActivity.class);
        CustomerTest.click(CustomerTest.root(mall), "苏打水");
        WCCommodityEditActivity listing = AppSession.next(mall, WCCommodityEditActivity.class);
        // Of the three fields set here, big_price_et is checked through wc_big_price and editText
        // by reopening the listing; sort_et is never asserted.
        listing.<EditText>findViewById(R.id.sort_et).setText("3");
        listing.<EditText>findViewById(R.id.big_price_et).setText("45");
        listing.<EditText>findViewById(R.id.editText).setText("天然好水");
        pickPhoto(listing, R.id.image);
        listing.findViewById(R.id.save).performClick();
        AppSession.idle();
        JsonObject saved = CustomerTest.record("Commodity", "苏打水");
        assertEquals("45", saved.get("wc_big_price").getAsString());
        // imgs must hold a path of the form uploads/Commodity/<digits>.jpg followed by "type":1;
        // the JSON text doubles as the failure message.
        assertTrue(saved.get("imgs").toString(), saved.get("imgs").toString().matches(".*uploads/Commodity/\\d+\\.jpg\",\"type\":1.*"));
        CustomerTest.click(CustomerTest.root(mall), "苏打水");
        listing = AppSession.next(mall, WCCommodityEditActivity.class);
        // The reopened listing must load the stored description back into editText.
        assertEquals("天然好水", listing.<EditText>findViewById(R.id.editText).getText().toString());

        CustomerTest.click(CustomerTest.root(main), "商品信息");
        ChooseCommodityActivity list = AppSession.next(main, ChooseCommodityActivity.class);
        CustomerTest.click(CustomerTest.root(list), "苏打水");
        CommodityAdAndEditActivity edit = AppSession.next(list, CommodityAdAndEditActivity.class);
        while (shadowOf(edit).getNextStartedActivity() != null) continue; // the permission request
        // Pending starts from opening the form were drained just above, so the only start left
        // afterwards is the one this press causes.
        edit.findViewById(R.id.formview_check).performClick();
        AppSession.idle();
        ComodityCheckActivity check = AppSession.next(edit, ComodityCheckActivity.class);
        pickPhoto(check, R.id.btn2);
        // Picking twice for the same slot must leave a single CommodityCheck record with sort "2",
        // not add a second one.
        pickPhoto(check, R.id.btn2);
        JsonObject picture = AppSession.backend.records("CommodityCheck").get(0);
        assertEquals(1, AppSession.backend.records("CommodityCheck").size());
        assertEquals("2", picture.get("sort").getAsString());
        // The uploaded path is kept as the tag_obj tag on iv2 and must equal the record's img.
        assertEquals(picture.get("img").getAsString(), check.findViewById(R.id.iv2).getTag(R.id.tag_obj));
    }
}
