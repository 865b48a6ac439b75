package com.cloud.sale;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

/** Taps as a person makes them: on a text shown, in the popup shown last, on a dialog's button. */
public class Taps {

    /** Clicks the first clickable view showing the text (not typed in a box) below root. */
    public static void tap(View root, String text) {
        View hit = find(root, text);
        if (hit == null) throw new AssertionError(text + " not in " + AppSession.texts(root));
        while (!hit.hasOnClickListeners() && hit.getParent() instanceof View) hit = (View) hit.getParent();
        hit.performClick();
        AppSession.idle();
    }

    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** The first shown view below root with the text, not counting what is typed in a box; or null. */
    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && !(v instanceof EditText) && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** The content of the popup window the app showed last, laid out. */
    public static View popup(Activity activity) {
        View content = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), 0);
        content.layout(0, 0, 800, content.getMeasuredHeight());
        return content;
    }

    /** Clicks a button of the dialog the app showed last. */
    public static void dialog(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        AppSession.idle();
    }

    /** The record the backend stand-in kept for the entity that mentions the text (an id, a name). */
    public static JsonObject record(String entity, String mentioning) {
        return AppSession.backend.records(entity).stream().filter(r -> r.toString().contains("\"" + mentioning + "\""))
                .findFirst().orElseThrow(() -> new AssertionError("no " + entity + " with " + mentioning));
    }
}
