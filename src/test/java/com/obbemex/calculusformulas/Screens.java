package com.obbemex.calculusformulas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /** Taps row position of the list listId and returns the intent that the tap started. */
    static Intent tap(Activity activity, int listId, int position) {
        ListView list = (ListView) activity.findViewById(listId);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return shadowOf(activity).getNextStartedActivity();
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
