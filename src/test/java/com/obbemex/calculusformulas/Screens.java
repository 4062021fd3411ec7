package com.obbemex.calculusformulas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app's screens as a user reaches them: the launcher activity, then taps. */
final class Screens {

    static Activity launch() throws ClassNotFoundException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.obbemex.calculusformulas");
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        return start(launcher, intent);
    }

    /** Taps row position of the list listId and returns the intent that the tap started. */
    static Intent tap(Activity activity, int listId, int position) {
        ListView list = (ListView) activity.findViewById(listId);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The rows that the list listId shows. */
    static String[] rows(Activity activity, int listId) {
        ListAdapter adapter = ((ListView) activity.findViewById(listId)).getAdapter();
        String[] rows = new String[adapter.getCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = (String) adapter.getItem(i);
        }
        return rows;
    }

    /** The five extras that FormulaSubMenu requires, as the main menu sends them for a category. */
    static void assertCategoryExtras(Intent intent, String arrayName, String uniqueName,
                                     String displayName, int maxNo) {
        assertEquals(arrayName, intent.getStringExtra("categoryArrayName"));
        assertEquals(uniqueName, intent.getStringExtra("categoryUniqueName"));
        assertEquals(displayName, intent.getStringExtra("categoryDisplayName"));
        assertEquals(1, intent.getIntExtra("categoryMinNo", -1));
        assertEquals(maxNo, intent.getIntExtra("categoryMaxNo", -1));
    }

    static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /** The formula screen of subcategory row subRow of main menu row mainRow. */
    static FormulaView formulaView(int mainRow, int subRow) throws ClassNotFoundException {
        FormulaSubMenu subMenu = start(FormulaSubMenu.class, tap(launch(), R.id.formulaMainMenu, mainRow));
        return start(FormulaView.class, tap(subMenu, R.id.formulaSubMenu, subRow));
    }
}
