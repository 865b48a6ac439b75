/*
 * Checks that an assistant's menu entry with a page path opens WebViewActivity on the role's page.
 * It then drives the page's JavaScript bridge: reload, camera, picture choosing with its upload
 * answer, the print button a detail page brings, and finish. Two helpers serve other tests too: a
 * depth-first click on the cell showing a text, and a photo-selector result built around a real
 * PNG.
 */
package com.cloud.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.photoselector.model.PhotoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** J28: a menu entry with a page path opens WebViewActivity on the role's page; the page's bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    /** Clicks the menu cell showing the text: the clickable view around it. */
    static boolean click(View view, String text) {
        // The text must match exactly; the click goes to the nearest clickable view from the label
        // itself upward.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View cell = view;
            while (!cell.isClickable()) cell = (View) cell.getParent();
            cell.performClick();
            AppSession.idle();
            return true;
        }
        // Children are searched in order and the first match wins; false means no TextView showed
        // the text.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** What the photo selector answers when a picture on the phone was ticked: a real PNG file. */
    static Intent picked(Activity activity) throws Exception {
        File file = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 × 30 bitmap compressed as PNG gives the upload real image bytes.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bundle extras = new Bundle();
        // The selector's answer is a serializable ArrayList of PhotoModel held under "photos".
        extras.putSerializable("photos", new ArrayList<>(List.of(new PhotoModel(file.getPath()))));
        return new Intent().putExtras(extras);
    }

    @Test
    public void assistantsEntryOpensTheAssistantPageAndItsBridgeReachesTheApp() throws Exception {
        MainActivity main = AppSession.login("13800000002");
        ((TabLayout) main.findViewById(R.id.main_tablayout)).getTabAt(0).select();
        AppSession.idle();
        assertTrue(click(main.getWindow().getDecorView(), "要货审核"));
        WebViewActivity page = AppSession.next(main, WebViewActivity.class);
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.webView));
        String url = web.getLastLoadedUrl();
        // The URL carries the session key and ends with the logged-in user's id.
        assertTrue(url, url.startsWith("https://web.app.example/app_assistant/web_assistant/manage/audit-demand/audit-demand-index.html?key="));
        assertTrue(url, url.endsWith("&id=" + YunXiaoBaoApplication.getUser_2().getId()));

        // The bridge is the JSBrige registered under the name Native, and calling it directly acts
        // as the page's script would.
        JSBrige bridge = (JSBrige) web.getJavascriptInterface("Native");
        bridge.reload();
        AppSession.idle();
        assertEquals(1, web.getReloadInvocations());

        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        bridge.takePhoto();
        AppSession.idle();
        Intent camera = shadowOf(page).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes to a Uri from the app's FileProvider authority.
        assertEquals("com.cloud.sale.fileprovider", ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());

        bridge.choosePic(2);
        AppSession.idle();
        // choosePic opens a popup first; its choose_pic entry starts the selector with the maximum
        // of 2 passed as key_max.
        shadowOf(page.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.choose_pic).performClick();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(2, chooser.getIntExtra("key_max", 0));
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, picked(page));
        AppSession.idle();
        // The picked PNG is uploaded under the Company model, and its URL is handed back to the
        // page through uploadPicSuc, with JSON escaping the slashes.
        assertTrue(web.getLastEvaluatedJavascript(), web.getLastEvaluatedJavascript()
                .startsWith("javascript:uploadPicSuc([{\"url\":\"\\/uploads\\/Company\\/"));

        // Finishing a load of the display-detail page is what brings the 打印 button.
        web.getWebViewClient().onPageFinished((WebView) page.findViewById(R.id.webView),
                "https://web.app.example/app_assistant/web_assistant/manage/audit-display/audit-display-detail.html");
        assertTrue(click(page.getWindow().getDecorView(), "打印"));
        assertEquals("javascript:getPrint()", web.getLastEvaluatedJavascript());
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The page's answer to getPrint is fed to its callback; with location granted, it leads to
        // the dialog asking to turn on Bluetooth.
        web.getLastEvaluatedJavascriptCallback().onReceiveValue("{\"type\":\"101\",\"id\":\"1\"}");
        AppSession.idle();
        assertEquals("是否打开蓝牙?", AppSession.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(0));

        bridge.finish();
        AppSession.idle();
        assertTrue(page.isFinishing());
    }
}
