/*
 * Shows the formulas of one sub-category in a MathJaxWebView. The user can step to the next or
 * previous sub-category of the same category, or go back to the category's list. onCreate reads
 * the category and sub-category extras, then displays the array named by subCategoryArrayName. The
 * bottom navigation listener moves subCategoryNo within categoryMinNo to categoryMaxNo. It builds
 * resource names from that number and categoryUniqueName and passes the looked-up array name to
 * setMathJax. After onCreate, only subCategoryNo changes among the values read from extras.
 */
package com.obbemex.calculusformulas;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.obbemex.calculusformulas.view.MathJaxWebView;

import java.util.Arrays;
import java.util.List;

public class FormulaView extends AppCompatActivity {

    private String categoryArrayName="";
    private String categoryUniqueName="";
    private String categoryDisplayName="";
    private int categoryMinNo;
    private int categoryMaxNo;
    private String subCategoryTitle="";
    private String subCategoryArrayName = "";
    private Intent intentnavItem;
    /**
     * Current position within the category; the navigation listener changes it, and the new value
     * is the base for the next step.
     */
    private int subCategoryNo;

    /**
     * Replaced on each setMathJax call with the entries of the array now shown.
     */
    String formulaList[];
    private Context myContext;
    MathJaxWebView mathJaxWebView;

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            int tempCategoryNo;
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    // Starts FormulaSubMenu with the same five extras FormulaMainMenu sends, so
                    // that screen rebuilds the same list. The reused Intent carries no flags, so
                    // this activity stays on the back stack.
                    intentnavItem.setClass(getApplicationContext(), FormulaSubMenu.class)
                            .putExtra("categoryArrayName", categoryArrayName)
                            .putExtra("categoryUniqueName", categoryUniqueName)
                            .putExtra("categoryDisplayName", categoryDisplayName)
                            .putExtra("categoryMinNo",categoryMinNo)
                            .putExtra("categoryMaxNo",categoryMaxNo)
                    ;
                    startActivity(intentnavItem);
                    return true;
                case R.id.navigation_next:
                    // With categoryMaxNo 8 and subCategoryNo 8, tempCategoryNo is 9, which equals
                    // 8+1. Only the toast shows, and subCategoryNo stays 8.
                    tempCategoryNo=subCategoryNo+1;
                    if(tempCategoryNo==categoryMaxNo+1)
                    {
                        Toast.makeText(myContext, "Last category", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    else{
                        subCategoryNo=tempCategoryNo;
                        // For subCategoryNo 3 in series the names are categoryArray3_series and
                        // category3_series. The first string holds an array name, which setMathJax
                        // resolves again as an array resource. A missing name gives id 0, and
                        // getString then throws.
                        int resIdArray=getResources().getIdentifier("categoryArray" + subCategoryNo + "_"+categoryUniqueName,"string","com.obbemex.calculusformulas");
                        int resIdTitle=getResources().getIdentifier("category" + subCategoryNo + "_"+categoryUniqueName,"string","com.obbemex.calculusformulas");
                        // Titles pass through Html.fromHtml, so they may contain HTML markup such
                        // as sub- or superscripts.
                        setTitle(Html.fromHtml(getString(resIdTitle)));
                        setMathJax(getResources().getString(resIdArray));
                    }
                    return true;
                case R.id.navigation_previous:
                    // With categoryMinNo 1 and subCategoryNo 1, tempCategoryNo is 0, which equals
                    // 1-1. Only the toast shows, and the position stays 1.
                    tempCategoryNo=subCategoryNo-1;
                    if(tempCategoryNo==categoryMinNo-1)
                    {
                        Toast.makeText(myContext, "First category", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    else{
                        subCategoryNo=tempCategoryNo;
                        int resIdArray=getResources().getIdentifier("categoryArray" + subCategoryNo + "_"+categoryUniqueName,"string","com.obbemex.calculusformulas");
                        int resIdTitle=getResources().getIdentifier("category" + subCategoryNo + "_"+categoryUniqueName,"string","com.obbemex.calculusformulas");
                        setTitle(Html.fromHtml(getString(resIdTitle)));
                        setMathJax(getResources().getString(resIdArray));
                    }
                    return true;
            }
            // Any other menu id returns false, so that item is not shown as selected.
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formula_view);

        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);

        // Attached before the fields below are read, but it runs only on a later tap, by which
        // time onCreate has filled them.
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        myContext=getApplicationContext();
        intentnavItem = new Intent();
        categoryArrayName=getIntent().getExtras().getString("categoryArrayName");
        categoryUniqueName=getIntent().getExtras().getString("categoryUniqueName");
        categoryDisplayName=getIntent().getExtras().getString("categoryDisplayName");
        categoryMinNo=getIntent().getExtras().getInt("categoryMinNo");
        categoryMaxNo=getIntent().getExtras().getInt("categoryMaxNo");
        subCategoryTitle=getIntent().getExtras().getString("subCategoryTitle");
        subCategoryArrayName=getIntent().getExtras().getString("subCategoryArrayName");
        subCategoryNo=getIntent().getExtras().getInt("subCategoryNo");
        setTitle(Html.fromHtml(subCategoryTitle));
        setMathJax(subCategoryArrayName);


        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Looks up the web view on every call and enables JavaScript on it. It then resolves the given
     * name as a string-array resource and hands its entries to setFormula as a list. onCreate
     * calls it with the name from the extras; the navigation listener calls it with the name
     * stored in a categoryArray string.
     */
    public void setMathJax(String subCategoryArrayName) {
        mathJaxWebView = (MathJaxWebView) findViewById(R.id.webView);
        mathJaxWebView.getSettings().setJavaScriptEnabled(true);
        mathJaxWebView.setVerticalScrollBarEnabled(true);

        int resId = getResources().getIdentifier(subCategoryArrayName,"array",getPackageName());
        Log.i("package++", getPackageName());
        formulaList = getResources().getStringArray(resId);
        // Arrays.asList gives a fixed-size list backed by formulaList, so no copy is made.
        List<String> list =Arrays.asList(formulaList);
        mathJaxWebView.setFormula(list);
    }
}
