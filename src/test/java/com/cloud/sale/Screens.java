package com.cloud.sale;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnovo.baselib.view.ListWithTitle;
import com.belnovo.customview.formview.FormView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Steps the job tests share: pick a tab, click what shows a text, fill a form row. */
class Screens {

    /** The record of the entity the backend stand-in took last (tests share one stand-in). */
    static JsonObject last(String entity) {
        List<JsonObject> all = AppSession.backend.records(entity);
        return all.get(all.size() - 1);
    }

    /** The first shown view below root whose text is the given one, or null. */
    static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    /** Clicks the view showing the text, or the nearest clickable one holding it. */
    static void click(Activity screen, String text) {
        click(screen.getWindow().getDecorView(), text);
    }

    static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + AppSession.texts(root));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        AppSession.idle();
    }

    /** Scrolls the screen's list to its last row (the newest record; the stand-in is shared by the tests). */
    static void toEnd(Activity screen) {
        RecyclerView list = ((ListWithTitle) screen.findViewById(R.id.listWithTitle)).recyclerViewWithRefresh;
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppSession.idle();
    }

    /** What the popup window shown last holds. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** What the dialog shown last holds. */
    static View dialog() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Selects the tab of that name, in whichever TabLayout of the screen holds it. */
    static void tab(Activity screen, String name) {
        selectTab(screen.getWindow().getDecorView(), name);
        AppSession.idle();
    }

    private static void selectTab(View root, String name) {
        if (root instanceof TabLayout) {
            TabLayout tabs = (TabLayout) root;
            for (int i = 0; i < tabs.getTabCount(); i++)
                if (name.equals(String.valueOf(tabs.getTabAt(i).getText()))) tabs.getTabAt(i).select();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) selectTab(((ViewGroup) root).getChildAt(i), name);
        }
    }

    /** Selects the main screen's tab of that name, then clicks the menu entry. */
    static void menu(MainActivity main, String tab, String entry) {
        TabLayout tabs = main.findViewById(R.id.main_tablayout);
        for (int i = 0; i < tabs.getTabCount(); i++)
            if (AppSession.texts(tabs.getTabAt(i).getCustomView()).contains(tab)) tabs.getTabAt(i).select();
        AppSession.idle();
        click(main, entry);
    }

    /** The form row with that title. */
    static FormView row(View root, String title) {
        if (root instanceof FormView && title.equals(((FormView) root).P.title)) return (FormView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                FormView f = row(((ViewGroup) root).getChildAt(i), title);
                if (f != null) return f;
            }
        return null;
    }

    /** Types into an edit row, or sets what a select row's picker would. */
    static void fill(Activity screen, String title, String value) {
        FormView row = row(screen.getWindow().getDecorView(), title);
        if (row.formviewEditText != null && row.formviewEditText.getVisibility() == View.VISIBLE) {
            row.formviewEditText.setText(value);
        } else {
            row.P.value = value;
            row.P.fieldValue = value;
        }
    }
}
