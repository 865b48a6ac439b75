/*
 * Runs the expense form end to end under Robolectric. It seeds a cost type in the backend, logs
 * in, and opens the expense list and its empty add form. It adds one photo through the selector,
 * fills the other rows and saves. It then checks that the stored imgs holds an uploaded path,
 * reopens the expense to fetch the shown picture over the app's HTTP client, and saves again
 * unchanged. Last, it deletes the picture from a preview that has been recreated. AppSession.idle
 * follows each action so queued work and responses settle before the next step reads the screen.
 */
package com.cloud.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.GridView;

import com.cloud.sale.activity.manager.FeiYongActivity;
import com.cloud.sale.activity.manager.FeiYongAddAndEditActivity;
import com.cloud.sale.api.ApiManager;
import com.belnovo.customview.formview.FormView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.photoselector.ui.PhotoPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.Request;

/** J36: a photo field, the photo selector, the upload, and the returned path saved with the record. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class PictureUploadTest {

    /** Opens the select row and takes the first choice its picker offers. */
    private static void pickFirst(Activity form, String prompt) {
        // The row is found by its visible prompt and opens a popup picker. picker_enter confirms
        // the item the wheel starts on.
        WebPageTest.click(form.getWindow().getDecorView(), prompt);
        shadowOf(form.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.picker_enter).performClick();
        // Idling lets the chosen value reach the form before the caller moves on.
        AppSession.idle();
    }

    @Test
    public void pickedPictureIsUploadedAndSavedWithTheNewExpense() throws Exception {
        // The cost type is put in the backend before the form opens, so the 请选择类型 picker has a
        // choice to take later.
        JsonObject type = new JsonObject();
        type.addProperty("name", "油费");
        AppSession.backend.put("CostType", type);

        MainActivity main = AppSession.login("13800000002");
        ((TabLayout) main.findViewById(R.id.main_tablayout)).getTabAt(0).select();
        AppSession.idle();
        WebPageTest.click(main.getWindow().getDecorView(), "记一笔");
        FeiYongActivity list = AppSession.next(main, FeiYongActivity.class);
        // The list screen has its own 记一笔 button, and that button starts the empty add form.
        WebPageTest.click(list.getWindow().getDecorView(), "记一笔");
        FeiYongAddAndEditActivity form = AppSession.next(list, FeiYongAddAndEditActivity.class);

        // The camera and storage permissions are granted up front, before the photo cell is
        // tapped.
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GridView photos = form.findViewById(R.id.gridview);
        // With no picture yet, the cell at position 0 is built fresh from the adapter and clicked.
        // This opens a popup whose choose_pic button starts the selector.
        photos.performItemClick(photos.getAdapter().getView(0, null, photos), 0, 0);
        AppSession.idle();
        shadowOf(form.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.choose_pic).performClick();
        Intent chooser = shadowOf(form).getNextStartedActivity();
        // The selector must be asked for at most 9 pictures through key_max. The default of 0
        // makes a missing extra fail here.
        assertEquals(9, chooser.getIntExtra("key_max", 0));
        // The selector's answer is delivered as if it had returned, carrying the picture list that
        // WebPageTest.picked builds.
        shadowOf(form).receiveResult(chooser, Activity.RESULT_OK, WebPageTest.picked(form));
        AppSession.idle();
        // After one pick the grid must show two cells.
        assertEquals(2, photos.getAdapter().getCount());

        pickFirst(form, "请选择业务员");
        // After the type is picked, the third child of formview_content (the amount row) is set to
        // 35. The saved record is later found by this amount as ¥ 35.00.
        pickFirst(form, "请选择类型");
        ((FormView) ((ViewGroup) form.findViewById(R.id.formview_content)).getChildAt(2)).getFormviewEditText().setText("35");
        WebPageTest.click(form.getWindow().getDecorView(), "请选择选择时间");
        // The date dialog is confirmed with the value it opens on.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        AppSession.idle();
        form.findViewById(R.id.formview_save).performClick();
        AppSession.idle();
        // The newest Cost record is read, and its imgs value is compared as JSON text.
        String imgs = PaymentTest.last(AppSession.backend.records("Cost")).get("imgs").toString();
        // The text must hold a quoted /uploads/Merchant/ path with a numeric .jpg name. This means
        // the upload's returned path was saved, not a local file path.
        assertTrue(imgs, imgs.matches(".*\"/uploads/Merchant/\\d+\\.jpg.*"));

        // The list is scrolled to its end so the new row is laid out before it is clicked by its
        // amount.
        Screens.toEnd(list);
        Screens.click(list, "¥ 35.00");
        FeiYongAddAndEditActivity edit = AppSession.next(list, FeiYongAddAndEditActivity.class);
        // Item 0 of the edit form's grid is the address the form shows for the saved picture.
        String shown = (String) ((GridView) edit.findViewById(R.id.gridview)).getAdapter().getItem(0);
        // The bytes are fetched with the app's own client, so the test loads what the app would
        // load.
        byte[] picture = ApiManager.getClient().newCall(new Request.Builder().url(shown).build()).execute().body().bytes();
        // The bytes must decode into a bitmap 40 pixels wide. Anything that is not an image would
        // decode to null and fail here.
        assertEquals(40, BitmapFactory.decodeByteArray(picture, 0, picture.length).getWidth());
        edit.findViewById(R.id.formview_save).performClick();
        AppSession.idle();
        // Saving unchanged must write back the same imgs text, so paths loaded from the server are
        // kept as they were.
        assertEquals(imgs, PaymentTest.last(AppSession.backend.records("Cost")).get("imgs").toString());

        GridView saved = edit.findViewById(R.id.gridview);
        saved.performItemClick(saved.getAdapter().getView(0, null, saved), 0, 0);
        // The preview is built from the intent the grid click started. It is then recreated, which
        // takes it through a configuration change before 删除 is pressed.
        PhotoPreviewActivity preview = Robolectric.buildActivity(PhotoPreviewActivity.class,
                shadowOf(edit).getNextStartedActivity()).setup().recreate().get(); // turned while previewing
        WebPageTest.click(preview.getWindow().getDecorView(), "删除");
        assertEquals(1, saved.getAdapter().getCount()); // the picture leaves the form
    }
}
