/*
 * Robolectric tests of the subcategory screen, built from the intent that a main-menu tap records,
 * since the tap only records the start. One test checks the Limits screen's rows and the extras
 * that a row tap sends to FormulaView. The other walks every row of every category and checks that
 * each names a string array that exists and is not empty.
 */
package com.obbemex.calculusformulas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormulaSubMenuTest {

    @Test
    public void listsTitlesOfCategoryAndTapOpensFormulaView() throws Exception {
        // Row 4 of the main menu is Limits.
        Intent extras = Screens.tap(Screens.launch(), R.id.formulaMainMenu, 4);
        FormulaSubMenu subMenu = Screens.start(FormulaSubMenu.class, extras);
        assertEquals("Limits", subMenu.getTitle().toString());
        assertArrayEquals(new String[] {"Limit Laws", "Special Limits", "L'Hopital's Rule"},
                Screens.rows(subMenu, R.id.formulaSubMenu));

        Intent intent = Screens.tap(subMenu, R.id.formulaSubMenu, 1);
        assertEquals(FormulaView.class.getName(), intent.getComponent().getClassName());
        Screens.assertCategoryExtras(intent, "categories_limits", "limits", "Limits", 3);
        assertEquals("Special Limits", intent.getStringExtra("subCategoryTitle"));
        assertEquals("formulas2_limits", intent.getStringExtra("subCategoryArrayName"));
        // subCategoryNo counts from 1, so row 1 sends 2, matching the 2 in formulas2_limits.
        assertEquals(2, intent.getIntExtra("subCategoryNo", -1));
    }

    @Test
    public void everyRowOfEveryCategoryResolvesToItsOwnFormulas() throws Exception {
        // The main menu shows six categories.
        for (int category = 0; category < 6; category++) {
            Intent extras = Screens.tap(Screens.launch(), R.id.formulaMainMenu, category);
            FormulaSubMenu subMenu = Screens.start(FormulaSubMenu.class, extras);
            Resources resources = subMenu.getResources();
            int rows = Screens.rows(subMenu, R.id.formulaSubMenu).length;
            assertEquals(extras.getIntExtra("categoryMaxNo", -1), rows);
            for (int row = 0; row < rows; row++) {
                Intent intent = Screens.tap(subMenu, R.id.formulaSubMenu, row);
                assertEquals(row + 1, intent.getIntExtra("subCategoryNo", -1));
                // getIdentifier gives 0 for an unknown name, and getStringArray then throws, so a
                // wrong array name fails here too.
                int array = resources.getIdentifier(intent.getStringExtra("subCategoryArrayName"),
                        "array", subMenu.getPackageName());
                // The title is the failure message, naming the row whose array is empty.
                assertTrue(intent.getStringExtra("subCategoryTitle"), resources.getStringArray(array).length > 0);
            }
        }
    }
}
