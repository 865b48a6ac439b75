/*
 * Checks the home content of the main screen for a boss and for a salesman. The boss test stores a
 * banner setting and one Log and one Need record. It then checks the banner count, the Log count
 * shown, the tab red points, and the screen each grid entry opens, including the entries of
 * second-level FunctionsSecondActivity menus. The salesman test stores an ad image and a test
 * location, then checks the rank text, the pager count and the map position. entries lays a grid
 * out, openEach clicks through it and names each started screen, and second opens one titled
 * entry's menu.
 */
package com.cloud.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.TextureMapView;
import com.cloud.sale.activity.FunctionsSecondActivity;
import com.cloud.sale.fragment.SallMainFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** J04: the 首页 tab as boss and as salesman, and the second-level menus it and the 管理 tab open. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** The grid's entries laid out (the tab is taller than the screen). */
    static List<View> entries(RecyclerView grid) {
        // Measuring and laying out at an exact 1080 by 4000 pixels gives the grid room for entries
        // below the screen's height. Only the children the grid has created are returned.
        grid.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            out.add(grid.getChildAt(i));
        }
        return out;
    }

    /** Clicks each entry of the grid in `from`, starts the screen it opens and closes it again; returns their names. */
    static List<String> openEach(Activity from, RecyclerView grid) {
        List<String> opened = new ArrayList<>();
        for (View entry : entries(grid)) {
            entry.performClick();
            AppSession.idle();
            // Each entry must start an activity. getNextStartedActivity takes the started intent
            // off the queue per click, and a null intent would fail on getComponent.
            Intent intent = shadowOf(from).getNextStartedActivity();
            try {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                // The started screen is built from that same intent, then set up, idled and torn
                // down through pause, stop and destroy before the next entry is clicked.
                ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
                AppSession.idle();
                screen.pause().stop().destroy();
                // The name is the class's simple name, followed by the BUNDLE extra's INTEGER when
                // there is one. For example, FunctionsSecondActivity started with INTEGER 6 is
                // recorded as FunctionsSecondActivity6.
                opened.add(type.getSimpleName() + (intent.hasExtra("BUNDLE") ? intent.getBundleExtra("BUNDLE").getInt("INTEGER") : ""));
            } catch (ClassNotFoundException e) {
                // If the class named in the intent cannot be loaded, the test fails with an
                // AssertionError.
                throw new AssertionError(e);
            }
        }
        return opened;
    }

    static FunctionsSecondActivity second(MainActivity main, RecyclerView grid, String title) {
        for (View entry : entries(grid)) {
            // The first entry whose texts contain the title is clicked. If none does, the error
            // message lists all of the grid's texts.
            if (AppSession.texts(entry).contains(title)) {
                entry.performClick();
                AppSession.idle();
                return AppSession.next(main, FunctionsSecondActivity.class);
            }
        }
        throw new AssertionError(title + " not in " + AppSession.texts(grid));
    }

    static boolean redPoint(MainActivity main, int tab) {
        TabLayout tabs = main.findViewById(R.id.main_tablayout);
        // The red point is looked up in the tab's custom view and counts only when VISIBLE, so
        // INVISIBLE and GONE both read false.
        return tabs.getTabAt(tab).getCustomView().findViewById(R.id.redPoint).getVisibility() == View.VISIBLE;
    }

    @Test
    public void bossHomeShowsBannerCountsRedPointsAndOpensSecondLevelMenus() {
        AppSession.backend.setting("Company", JsonParser.parseString("{banner_img:[{app_img:'uploads/banner/1.jpg'}]}").getAsJsonObject());
        AppSession.backend.put("Log", new com.google.gson.JsonObject());
        AppSession.backend.put("Need", new com.google.gson.JsonObject());
        MainActivity main = AppSession.login("13800000001");
        // One banner image gives a pager count of 1. The count text must equal the number of Log
        // records held at login.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.main_viewPager)).getAdapter().getCount());
        assertEquals(String.valueOf(AppSession.backend.records("Log").size()),
                ((TextView) main.findViewById(R.id.main_shenhe_count)).getText().toString());
        assertTrue(redPoint(main, 2));
        assertTrue(redPoint(main, 0));
        assertFalse(redPoint(main, 1));

        // The expected lists fix both which screens open and the order of the entries in each
        // grid.
        assertEquals(List.of("WarehouseCountActivity", "CustomerCountActivity", "SalesmanCountActivity", "JiaoYiChaXunActivity"),
                openEach(main, main.findViewById(R.id.main_rv1)));
        assertEquals(List.of("WanglaizhangActivity", "KaoQingListActiivty", "FunctionsSecondActivity6", "JiankongStaffListActivity"),
                openEach(main, main.findViewById(R.id.main_rv2)));
        FunctionsSecondActivity stats = second(main, main.findViewById(R.id.main_rv2), "商品查询");
        assertEquals(List.of("CommodityCountActivity", "XiaoSouTongjiActivity", "ChooseCommodityActivity6"),
                openEach(stats, stats.findViewById(R.id.recyclerView)));

        ((TabLayout) main.findViewById(R.id.main_tablayout)).getTabAt(0).select();
        AppSession.idle();
        FunctionsSecondActivity factory = second(main, main.findViewById(R.id.businessManager), "厂家订单");
        // The factory-order menu starts FactoryOrderListActivity with INTEGER 2 through 6 and then
        // 1, in that order.
        assertEquals(List.of("FactoryOrderListActivity2", "FactoryOrderListActivity3", "FactoryOrderListActivity4",
                "FactoryOrderListActivity5", "FactoryOrderListActivity6", "FactoryOrderListActivity1"),
                openEach(factory, factory.findViewById(R.id.recyclerView)));
    }

    @Test
    public void salesmanHomeShowsCountsBannerAndPosition() {
        AppSession.backend.setting("Sys", JsonParser.parseString("{imgs:[{img:'uploads/ad/1.jpg',type:22}]}").getAsJsonObject());
        AMapLocationClient.setTestLocation(30.5, 114.3);
        MainActivity main = AppSession.login("13800000005");
        // The rank text reads 第N名, where N is the number of Staff records.
        assertEquals("第" + AppSession.backend.records("Staff").size() + "名",
                ((TextView) main.findViewById(R.id.rankTv)).getText().toString());
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter().getCount());
        // The first fragment in the support fragment manager is taken as the salesman's home
        // fragment.
        SallMainFragment home = (SallMainFragment) main.getSupportFragmentManager().getFragments().get(0);
        // The test location 30.5, 114.3 must reach both the fragment's currentLoc and the map
        // camera's target, each compared within 1e-9.
        assertEquals(114.3, home.currentLoc.getLongitude(), 1e-9);
        assertEquals(30.5, ((TextureMapView) main.findViewById(R.id.base_mapview)).getMap().getCameraPosition().target.latitude, 1e-9);
    }
}
