/*
 * Lists the sub-categories of the category chosen in FormulaMainMenu and, when one is tapped,
 * starts FormulaView for it. onCreate reads five category extras, titles the screen, and loads the
 * named string array into a CustomAdapter. It then builds one map from the sub-category titles of
 * all six categories to a packed value holding an array resource name and the sub-category's
 * number. The tap handler looks up the tapped title, splits the value at its first comma, and
 * forwards both parts with the category extras. onCreate fills the map before attaching the
 * listener, so every tap finds it ready.
 */
package com.obbemex.calculusformulas;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.obbemex.calculusformulas.adapter.CustomAdapter;

import java.util.HashMap;
import java.util.Map;

public class FormulaSubMenu extends AppCompatActivity {

    /**
     * Titles shown in the list, loaded from the array named by categoryArrayName.
     */
    private String[] formulaSubMenu;
    /**
     * Received from the starting Intent and forwarded unchanged to FormulaView, which needs them
     * for stepping and for coming back here.
     */
    private String categoryArrayName="";
    private String categoryUniqueName="";
    private String categoryDisplayName="";
    private int categoryMinNo;
    private int categoryMaxNo;
    /**
     * Maps each displayed title to "arrayName,n", where n is the sub-category number within its
     * category.
     */
    private Map<String, String> subCategoryMapping;
    private Intent intentViewFormulas;
    /**
     * Filled on each tap from the map value and sent to FormulaView; it doesn't affect this
     * screen.
     */
    private String subCategoryArrayName="";
    private int subCategoryNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formula_sub_menu);

        // getExtras returns null when the Intent carries no extras, and these lines would then
        // throw. FormulaMainMenu and FormulaView's home button both send all five keys.
        categoryArrayName=getIntent().getExtras().getString("categoryArrayName");
        categoryUniqueName=getIntent().getExtras().getString("categoryUniqueName");
        categoryDisplayName=getIntent().getExtras().getString("categoryDisplayName");
        // getInt returns 0 for an absent key, so a missing range reaches FormulaView as 0.
        categoryMinNo=getIntent().getExtras().getInt("categoryMinNo");
        categoryMaxNo=getIntent().getExtras().getInt("categoryMaxNo");

        setTitle(categoryDisplayName);
        // The name must match a string-array resource, such as categories_series sent by
        // FormulaMainMenu. Otherwise getIdentifier yields 0 and getStringArray throws.
        int resId = getResources().getIdentifier(categoryArrayName,"array",getPackageName());
        formulaSubMenu = getResources().getStringArray(resId);
        CustomAdapter adapter = new CustomAdapter(this, R.layout.list_item, formulaSubMenu);

        final ListView listView = (ListView) findViewById(R.id.formulaSubMenu);
        listView.setAdapter(adapter);
        intentViewFormulas=new Intent();

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Must run before the listener below can fire, since the handler dereferences
        // subCategoryMapping without a null check.
        initializeHashMap();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() { //Makes each item listened
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Read back as text because the map is keyed by title, not by list position.
                final String subCategoryTitle =(String) parent.getItemAtPosition(position); //Get the value(text) of the button pressed
                // Mapping value is "<arrayName>,<subCategoryNo>"
                String subCategoryArray = subCategoryMapping.get(subCategoryTitle);
                // A value of "name,12" has its comma at index 4, so the name is "name" and
                // parseInt gets "12". The split uses the first comma, so an array name containing
                // a comma leaves non-digits and parseInt throws NumberFormatException. A title
                // absent from the map gives null and substring throws NullPointerException.
                subCategoryArrayName=subCategoryArray.substring(0,subCategoryArray.indexOf(","));
                subCategoryNo=Integer.parseInt(subCategoryArray.substring(subCategoryArray.indexOf(",")+1));
                // The category extras travel with the sub-category ones. FormulaView needs
                // categoryUniqueName and the min and max for its next and previous buttons, and
                // all five for its home button.
                intentViewFormulas.setClass(getApplicationContext(),FormulaView.class)
                        .putExtra("categoryArrayName",categoryArrayName)
                        .putExtra("categoryUniqueName",categoryUniqueName)
                        .putExtra("categoryDisplayName",categoryDisplayName)
                        .putExtra("categoryMinNo",categoryMinNo)
                        .putExtra("categoryMaxNo",categoryMaxNo)
                        .putExtra("subCategoryTitle",subCategoryTitle)
                        .putExtra("subCategoryArrayName",subCategoryArrayName)
                        .putExtra("subCategoryNo",subCategoryNo)
                ; //Creates required formulas screen
                startActivity(intentViewFormulas);
            }
        });
    }

    /**
     * Keys are display titles, so a tap resolves only if the list text equals one of these strings
     * exactly. All six categories share one HashMap, so if two categories had an identical title,
     * the later put would replace the earlier. Tapping that title in either list would then open
     * the later category's array.
     */
    private void initializeHashMap() {
        subCategoryMapping=new HashMap<String, String>();
        // Differentiation entries are numbered 1 to 8, the range FormulaMainMenu sets with
        // categoryMinNo 1 and categoryMaxNo 8. Each number matches the N in the resource names
        // category N_differentiation and categoryArray N_differentiation that FormulaView rebuilds
        // when stepping.
        subCategoryMapping.put(getResources().getString(R.string.category1_differentiation),getResources().getString(R.string.categoryArray1_differentiation)+",1");
        subCategoryMapping.put(getResources().getString(R.string.category2_differentiation),getResources().getString(R.string.categoryArray2_differentiation)+",2");
        subCategoryMapping.put(getResources().getString(R.string.category3_differentiation),getResources().getString(R.string.categoryArray3_differentiation)+",3");
        subCategoryMapping.put(getResources().getString(R.string.category4_differentiation),getResources().getString(R.string.categoryArray4_differentiation)+",4");
        subCategoryMapping.put(getResources().getString(R.string.category5_differentiation),getResources().getString(R.string.categoryArray5_differentiation)+",5");
        subCategoryMapping.put(getResources().getString(R.string.category6_differentiation),getResources().getString(R.string.categoryArray6_differentiation)+",6");
        subCategoryMapping.put(getResources().getString(R.string.category7_differentiation),getResources().getString(R.string.categoryArray7_differentiation)+",7");
        // Adding a differentiation entry means adding both string resources, a line here with the
        // next number, and raising categoryMaxNo in FormulaMainMenu. Otherwise FormulaView stops
        // before reaching it.
        subCategoryMapping.put(getResources().getString(R.string.category8_differentiation),getResources().getString(R.string.categoryArray8_differentiation)+",8");

        // Integration entries are numbered 1 to 23, matching categoryMaxNo 23 in FormulaMainMenu.
        subCategoryMapping.put(getResources().getString(R.string.category1_integration),getResources().getString(R.string.categoryArray1_integration)+",1");
        subCategoryMapping.put(getResources().getString(R.string.category2_integration),getResources().getString(R.string.categoryArray2_integration)+",2");
        subCategoryMapping.put(getResources().getString(R.string.category3_integration),getResources().getString(R.string.categoryArray3_integration)+",3");
        subCategoryMapping.put(getResources().getString(R.string.category4_integration),getResources().getString(R.string.categoryArray4_integration)+",4");
        subCategoryMapping.put(getResources().getString(R.string.category5_integration),getResources().getString(R.string.categoryArray5_integration)+",5");
        subCategoryMapping.put(getResources().getString(R.string.category6_integration),getResources().getString(R.string.categoryArray6_integration)+",6");
        subCategoryMapping.put(getResources().getString(R.string.category7_integration),getResources().getString(R.string.categoryArray7_integration)+",7");
        subCategoryMapping.put(getResources().getString(R.string.category8_integration),getResources().getString(R.string.categoryArray8_integration)+",8");
        subCategoryMapping.put(getResources().getString(R.string.category9_integration),getResources().getString(R.string.categoryArray9_integration)+",9");
        // From 10 upward the number has two digits; parseInt after the comma reads them whole,
        // giving 10, not 1.
        subCategoryMapping.put(getResources().getString(R.string.category10_integration),getResources().getString(R.string.categoryArray10_integration)+",10");
        subCategoryMapping.put(getResources().getString(R.string.category11_integration),getResources().getString(R.string.categoryArray11_integration)+",11");
        subCategoryMapping.put(getResources().getString(R.string.category12_integration),getResources().getString(R.string.categoryArray12_integration)+",12");
        subCategoryMapping.put(getResources().getString(R.string.category13_integration),getResources().getString(R.string.categoryArray13_integration)+",13");
        subCategoryMapping.put(getResources().getString(R.string.category14_integration),getResources().getString(R.string.categoryArray14_integration)+",14");
        subCategoryMapping.put(getResources().getString(R.string.category15_integration),getResources().getString(R.string.categoryArray15_integration)+",15");
        subCategoryMapping.put(getResources().getString(R.string.category16_integration),getResources().getString(R.string.categoryArray16_integration)+",16");
        subCategoryMapping.put(getResources().getString(R.string.category17_integration),getResources().getString(R.string.categoryArray17_integration)+",17");
        subCategoryMapping.put(getResources().getString(R.string.category18_integration),getResources().getString(R.string.categoryArray18_integration)+",18");
        subCategoryMapping.put(getResources().getString(R.string.category19_integration),getResources().getString(R.string.categoryArray19_integration)+",19");
        subCategoryMapping.put(getResources().getString(R.string.category20_integration),getResources().getString(R.string.categoryArray20_integration)+",20");
        subCategoryMapping.put(getResources().getString(R.string.category21_integration),getResources().getString(R.string.categoryArray21_integration)+",21");
        subCategoryMapping.put(getResources().getString(R.string.category22_integration),getResources().getString(R.string.categoryArray22_integration)+",22");
        // The number after the comma must stay equal to the N in both resource names. FormulaView
        // uses subCategoryNo plus or minus one to form the neighbouring names, so a mismatch would
        // make next and previous skip or repeat entries.
        subCategoryMapping.put(getResources().getString(R.string.category23_integration),getResources().getString(R.string.categoryArray23_integration)+",23");

        // Series entries are numbered 1 to 9, matching categoryMaxNo 9.
        subCategoryMapping.put(getResources().getString(R.string.category1_series),getResources().getString(R.string.categoryArray1_series)+",1");
        subCategoryMapping.put(getResources().getString(R.string.category2_series),getResources().getString(R.string.categoryArray2_series)+",2");
        subCategoryMapping.put(getResources().getString(R.string.category3_series),getResources().getString(R.string.categoryArray3_series)+",3");
        subCategoryMapping.put(getResources().getString(R.string.category4_series),getResources().getString(R.string.categoryArray4_series)+",4");
        subCategoryMapping.put(getResources().getString(R.string.category5_series),getResources().getString(R.string.categoryArray5_series)+",5");
        subCategoryMapping.put(getResources().getString(R.string.category6_series),getResources().getString(R.string.categoryArray6_series)+",6");
        subCategoryMapping.put(getResources().getString(R.string.category7_series),getResources().getString(R.string.categoryArray7_series)+",7");
        subCategoryMapping.put(getResources().getString(R.string.category8_series),getResources().getString(R.string.categoryArray8_series)+",8");
        subCategoryMapping.put(getResources().getString(R.string.category9_series),getResources().getString(R.string.categoryArray9_series)+",9");

        // Vector identity entries are numbered 1 to 6. Their suffix vectoridentities equals the
        // categoryUniqueName FormulaMainMenu sends, which FormulaView needs to build the same
        // names.
        subCategoryMapping.put(getResources().getString(R.string.category1_vectoridentities),getResources().getString(R.string.categoryArray1_vectoridentities)+",1");
        subCategoryMapping.put(getResources().getString(R.string.category2_vectoridentities),getResources().getString(R.string.categoryArray2_vectoridentities)+",2");
        subCategoryMapping.put(getResources().getString(R.string.category3_vectoridentities),getResources().getString(R.string.categoryArray3_vectoridentities)+",3");
        subCategoryMapping.put(getResources().getString(R.string.category4_vectoridentities),getResources().getString(R.string.categoryArray4_vectoridentities)+",4");
        subCategoryMapping.put(getResources().getString(R.string.category5_vectoridentities),getResources().getString(R.string.categoryArray5_vectoridentities)+",5");
        subCategoryMapping.put(getResources().getString(R.string.category6_vectoridentities),getResources().getString(R.string.categoryArray6_vectoridentities)+",6");

        // Limits entries are numbered 1 to 3, matching categoryMaxNo 3.
        subCategoryMapping.put(getResources().getString(R.string.category1_limits),getResources().getString(R.string.categoryArray1_limits)+",1");
        subCategoryMapping.put(getResources().getString(R.string.category2_limits),getResources().getString(R.string.categoryArray2_limits)+",2");
        subCategoryMapping.put(getResources().getString(R.string.category3_limits),getResources().getString(R.string.categoryArray3_limits)+",3");

        // Laplace entries are numbered 1 and 2, matching categoryMaxNo 2; with only two entries,
        // next from 1 and previous from 2 are the only moves FormulaView allows.
        subCategoryMapping.put(getResources().getString(R.string.category1_laplace),getResources().getString(R.string.categoryArray1_laplace)+",1");
        subCategoryMapping.put(getResources().getString(R.string.category2_laplace),getResources().getString(R.string.categoryArray2_laplace)+",2");

    }

}
