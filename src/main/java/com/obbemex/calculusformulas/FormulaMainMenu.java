/*
 * Shows the top-level list of formula categories and, when one is tapped, starts FormulaSubMenu
 * with that category's details. The labels come from the string array categories_main_menu. The
 * tap handler matches the tapped text against six string resources, fills five fields, and puts
 * them as extras into one reused Intent. The back key opens a rating dialog. From it the user can
 * open the store page, close only this screen, or end the app's process.
 */
package com.obbemex.calculusformulas;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class FormulaMainMenu extends AppCompatActivity {

    /**
     * Labels read from categories_main_menu; the adapter shows them in order and the tap handler
     * reads them back by position.
     */
    private String[] formulaMainMenu;
    /**
     * The tap handler sets these category fields and sends them as extras. They start as empty
     * strings and zeros and keep the last tap's values, so a tap whose text matches none of the
     * six strings sends whatever an earlier tap set.
     */
    private String categoryArrayName="";
    private String categoryUniqueName="";
    private String categoryDisplayName="";
    /**
     * Bounds the sub-category numbers FormulaView may step through. Each max equals the count of
     * entries FormulaSubMenu maps for that category, for example 8 for differentiation.
     */
    private int categoryMinNo;
    private int categoryMaxNo;
    /**
     * One Intent reused for every tap; setClass and putExtra overwrite the same class and keys
     * each time.
     */
    private Intent intentListCategories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formula_mainmenu);

        // Resolves the array by name at run time; getIdentifier returns 0 if no such resource
        // exists, and getStringArray then throws Resources.NotFoundException.
        int resId = getResources().getIdentifier("categories_main_menu","array",getPackageName());
        formulaMainMenu = getResources().getStringArray(resId);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.layout.list_item,formulaMainMenu);
        final ListView listView = (ListView) findViewById(R.id.formulaMainMenu);
        listView.setAdapter(adapter);
        intentListCategories = new Intent();

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() { //Makes each item listened
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped text is compared with string resources, not the position. Reordering
                // categories_main_menu therefore doesn't change which category opens, but each
                // entry must equal its resource string exactly.
                final String itemName =(String) parent.getItemAtPosition(position); //Get the value(text) of the button pressed
                if(itemName.equals(getResources().getString(R.string.differentiation)))
                {
                    // The array name is the list FormulaSubMenu shows. The unique name is the
                    // suffix FormulaView joins with a number, as in category3_differentiation.
                    categoryArrayName="categories_differentiation";
                    categoryUniqueName="differentiation";
                    categoryDisplayName="Differentiation";
                    categoryMinNo=1;
                    categoryMaxNo=8;
                }
                else if(itemName.equals(getResources().getString(R.string.integration)))
                {
                    categoryArrayName="categories_integration";
                    categoryUniqueName="integration";
                    categoryDisplayName="Integration";
                    categoryMinNo=1;
                    categoryMaxNo=23;
                }
                else if(itemName.equals(getResources().getString(R.string.series)))
                {
                    categoryArrayName="categories_series";
                    categoryUniqueName="series";
                    categoryDisplayName="Series";
                    categoryMinNo=1;
                    categoryMaxNo=9;
                }
                else if(itemName.equals(getResources().getString(R.string.vectoridentities)))
                {
                    categoryArrayName="categories_vectoridentities";
                    categoryUniqueName="vectoridentities";
                    categoryDisplayName="Vector Identities";
                    categoryMinNo=1;
                    categoryMaxNo=6;
                }
                else if(itemName.equals(getResources().getString(R.string.limits)))
                {
                    categoryArrayName="categories_limits";
                    categoryUniqueName="limits";
                    categoryDisplayName="Limits";
                    categoryMinNo=1;
                    categoryMaxNo=3;
                }
                else if(itemName.equals(getResources().getString(R.string.laplace)))
                {
                    categoryArrayName="categories_laplace";
                    categoryUniqueName="laplace";
                    categoryDisplayName="Laplace";
                    categoryMinNo=1;
                    categoryMaxNo=2;
                }
                // These keys must match the ones FormulaSubMenu and FormulaView read with
                // getString and getInt.
                intentListCategories.setClass(getApplicationContext(),FormulaSubMenu.class)
                                    .putExtra("categoryArrayName",categoryArrayName)
                                    .putExtra("categoryUniqueName",categoryUniqueName)
                                    .putExtra("categoryDisplayName",categoryDisplayName)
                                    .putExtra("categoryMinNo",categoryMinNo)
                                    .putExtra("categoryMaxNo",categoryMaxNo)
                                    ; //Creates required formulas screen
                startActivity(intentListCategories);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour; nothing closes until one of the three buttons is
        // pressed.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("RATE US");
        alert.setMessage("Provide feedback and Rate the App! Help us to improve the App");
        // Sends the task to the back and then kills this process, ending the whole app rather than
        // only this activity.
        alert.setNeutralButton("Exit App", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
                dialog.dismiss();
                finish();
            }
        });
        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Tries the store app first through the market scheme. If no activity handles
                // that, ActivityNotFoundException is caught and the same package's web store page
                // opens instead.
                final Uri uri = Uri.parse("market://details?id=" + getPackageName());
                final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (final ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                dialog.dismiss();
                // Closes only this activity once the store page has been started.
                finish();
            }
        });
        alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The user does not wish to provide feedback or rate the app
                dialog.dismiss();
                finish();
            }
        });
        // The result of create is not kept; show builds the dialog again and displays it.
        alert.create();
        alert.show();
    }
}
