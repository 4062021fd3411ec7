/*
 * Robolectric tests of the launcher screen, each starting from the launch intent that the package
 * manager resolves. They check the six category rows and that tapping a row starts FormulaSubMenu
 * with that category's extras. They also check the back-press rating dialog: No finishes the
 * screen, and Yes finishes it and opens a store listing. The rating test registers which VIEW
 * intents an app answers before each rate() call, so each call sees every answer added so far.
 */
package com.obbemex.calculusformulas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FormulaMainMenuTest {

    private static final String MARKET = "market://details?id=com.obbemex.calculusformulas";
    private static final String WEB = "http://play.google.com/store/apps/details?id=com.obbemex.calculusformulas";

    @Test
    public void launcherListsCategoriesAndTapOpensSubMenu() throws Exception {
        Activity activity = Screens.launch();
        assertTrue(activity instanceof FormulaMainMenu);
        assertArrayEquals(new String[] {"Differentiation", "Integration", "Series",
                "Vector Identities", "Limits", "Laplace"}, Screens.rows(activity, R.id.formulaMainMenu));

        // Row 1 is Integration, and its subcategory count of 23 arrives as categoryMaxNo.
        Intent intent = Screens.tap(activity, R.id.formulaMainMenu, 1);
        assertEquals(FormulaSubMenu.class.getName(), intent.getComponent().getClassName());
        Screens.assertCategoryExtras(intent, "categories_integration", "integration", "Integration", 23);
    }

    @Test
    public void backAsksForRatingAndNoCloses() throws Exception {
        Activity activity = Screens.launch();
        AlertDialog dialog = back(activity);
        // alertTitle is the id of the title view inside the support AlertDialog layout.
        assertEquals("RATE US", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void yesOpensStoreAppOrElseWebListing() throws Exception {
        // With activity checking on, starting an intent that no registered activity resolves
        // throws instead of being recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // At first only the web URI resolves, so Yes must end on the web listing. Once the market
        // URI resolves too, Yes must pick it. Registering in the other order would never reach the
        // web case.
        answer(WEB);
        assertEquals(WEB, rate());
        answer(MARKET);
        assertEquals(MARKET, rate());
    }

    private static AlertDialog back(Activity activity) {
        activity.onBackPressed();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs what the click queued on the main looper before the caller checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses Yes in the rating dialog and returns the URI of the activity that it started. */
    private static String rate() throws Exception {
        // Each call launches a fresh activity, so the next started activity is the one this press
        // started.
        Activity activity = Screens.launch();
        click(back(activity), DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity().getData().toString();
    }

    /** Makes an app on the device answer VIEW intents for uri. */
    private static void answer(String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store";
        info.activityInfo.name = "store.Listing";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }
}
