package com.cloud.sale;

import static org.junit.Assert.assertEquals;

import com.cloud.sale.activity.guangkao.GuangKaoDetailActivity;
import com.cloud.sale.activity.guangkao.GuangKaoListActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J27: ad boards, categories, list and detail. No menu of the first commit opens the board, so
 * the test starts it the way the app's ActivityUtils does.
 */
@RunWith(RobolectricTestRunner.class)
public class AdBoardTest {

    @Test
    public void aCategoryNarrowsTheBoardAndAnAdOpens() {
        String food = AppSession.seed("AdvertisingType", "title", "食品", "pid", "1");
        String drinks = AppSession.seed("AdvertisingType", "title", "饮品", "pid", "1");
        AppSession.seed("Advertising", "title", "新品饼干", "company", "甲食品厂", "type", food, "content", "买二送一");
        AppSession.seed("Advertising", "title", "冰红茶", "company", "乙饮料厂", "type", drinks);
        MainActivity main = AppSession.login("13800000001");
        ActivityUtils.GuangKaoListActivity(main);
        GuangKaoListActivity board = AppSession.next(main, GuangKaoListActivity.class);
        board.findViewById(R.id.goods_categary).performClick();
        AppSession.idle();
        CustomerTest.click(CustomerTest.latestPopup(), "食品");
        assertEquals(List.of("新品饼干", "甲食品厂"), AppSession.texts(board.findViewById(R.id.listWithTitle)));
        board.<android.widget.EditText>findViewById(R.id.goods_editText).setText("饼干"); // part of a title finds it
        AppSession.idle();
        assertEquals(List.of("新品饼干", "甲食品厂"), AppSession.texts(board.findViewById(R.id.listWithTitle)));
        CustomerTest.click(CustomerTest.root(board), "新品饼干");
        GuangKaoDetailActivity detail = AppSession.next(board, GuangKaoDetailActivity.class);
        assertEquals("买二送一", detail.<android.widget.TextView>findViewById(R.id.content).getText().toString());
    }
}
