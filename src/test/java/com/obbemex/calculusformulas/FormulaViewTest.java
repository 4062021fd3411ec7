/*
 * Robolectric tests of the formula screen, reached through real main-menu and sub-menu taps. They
 * check the title and the page that the web view last loaded, whose formulas must be exactly the
 * subcategory's array. They also check the bottom bar: previous and next step through one
 * category's subcategories with a toast at either end, and home reopens the category's sub-menu.
 */
package com.obbemex.calculusformulas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.text.TextUtils;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class FormulaViewTest {

    @Test
    public void showsTitleAndFormulasOfSubcategory() throws Exception {
        // Main row 3 and sub row 2 give Vector Identities, third subcategory, hence
        // formulas3_vectoridentities.
        FormulaView view = Screens.formulaView(3, 2);
        assertEquals("Gradient Identities", view.getTitle().toString());
        ShadowWebView.LoadDataWithBaseURL page = page(view);
        assertEquals("file:///android_asset/", page.baseUrl);
        assertShows(page, R.array.formulas3_vectoridentities);
        // Throws if the script that the page loads is not among the assets.
        view.getAssets().open("tex-svg.js").close();
    }

    @Test
    public void nextAndPreviousStepWithinCategory() throws Exception {
        FormulaView view = Screens.formulaView(4, 0);
        // Previous on the first subcategory only shows a toast, and the title and page stay.
        navigate(view, R.id.navigation_previous);
        assertEquals("First category", ShadowToast.getTextOfLatestToast());
        assertEquals("Limit Laws", view.getTitle().toString());
        assertShows(page(view), R.array.formulas1_limits);

        navigate(view, R.id.navigation_next);
        navigate(view, R.id.navigation_next);
        assertEquals("L'Hopital's Rule", view.getTitle().toString());
        assertShows(page(view), R.array.formulas3_limits);
        // Limits has three subcategories, so next from the third stops with a toast.
        navigate(view, R.id.navigation_next);
        assertEquals("Last category", ShadowToast.getTextOfLatestToast());
        assertEquals("L'Hopital's Rule", view.getTitle().toString());

        navigate(view, R.id.navigation_previous);
        assertEquals("Special Limits", view.getTitle().toString());
        assertShows(page(view), R.array.formulas2_limits);
    }

    @Test
    public void homeOpensSubMenuOfSameCategory() throws Exception {
        FormulaView view = Screens.formulaView(5, 1);
        navigate(view, R.id.navigation_home);
        Intent intent = shadowOf(view).getNextStartedActivity();
        assertEquals(FormulaSubMenu.class.getName(), intent.getComponent().getClassName());
        Screens.assertCategoryExtras(intent, "categories_laplace", "laplace", "Laplace", 2);
    }

    private static void navigate(FormulaView view, int itemId) {
        ((BottomNavigationView) view.findViewById(R.id.navigation)).setSelectedItemId(itemId);
    }

    private static ShadowWebView.LoadDataWithBaseURL page(FormulaView view) {
        return shadowOf((WebView) view.findViewById(R.id.webView)).getLastLoadDataWithBaseURL();
    }

    /** Each formula of the array stands in the page as display math, escaped for HTML. */
    private static void assertShows(ShadowWebView.LoadDataWithBaseURL page, int arrayId) {
        String[] formulas = RuntimeEnvironment.getApplication().getResources().getStringArray(arrayId);
        // Splitting on a literal backslash and bracket yields one more piece than there are
        // openings. Two formulas give three pieces, so the page must hold no extra formula.
        assertEquals(formulas.length, page.data.split("\\\\\\[").length - 1);
        for (String formula : formulas) {
            // The formula is encoded as the page encodes it, so a < in a formula must appear as
            // &lt;. The whole page is the failure message.
            assertTrue(page.data, page.data.contains("\\[" + TextUtils.htmlEncode(formula) + "\\]"));
        }
    }
}
