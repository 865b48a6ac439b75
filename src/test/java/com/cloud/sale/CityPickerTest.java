package com.cloud.sale;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belnovo.picker.ChooseCityBottomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * J35: the city picker over the area database that its provider copies from raw/area. No screen
 * of the app opens the dialog, so the test opens it on the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {

    static ListView list(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = list(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void provinceCityAndDistrictAreChosenInTurn() {
        MainActivity main = AppSession.login("13800000001");
        List<String> chosen = new ArrayList<>();
        ChooseCityBottomDialog dialog = ChooseCityBottomDialog.show(main,
                (province, city, county) -> chosen.addAll(List.of(province.title, city.title, county.title)));
        ListView list = list(dialog.getWindow().getDecorView());
        List<String> levels = new ArrayList<>();
        for (int level = 0; level < 3; level++) {
            levels.add((String) list.getAdapter().getItem(0));
            list.performItemClick(list, 0, 0);
            AppSession.idle();
        }
        assertEquals(levels, chosen);
    }
}
