package com.obbemex.calculusformulas;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's start command: starts the launcher activity and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity activity = Screens.launch();
        System.out.println(activity.getTitle());
        for (String row : Screens.rows(activity, R.id.formulaMainMenu)) {
            System.out.println("  " + row);
        }
    }
}
