package com.obbemex.calculusformulas.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.List;

/**
 * Renders TeX formulas with MathJax, one display formula each. The script tex-svg.js is an asset
 * of the app, so the page is loaded with the asset folder as its base URL.
 */
public class MathJaxWebView extends WebView {

    public MathJaxWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFormula(List<String> formulaList) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\">"
                + "<script src=\"tex-svg.js\"></script></head><body>");
        for (String formula : formulaList) {
            html.append("<p>\\[").append(TextUtils.htmlEncode(formula)).append("\\]</p>");
        }
        html.append("</body></html>");
        loadDataWithBaseURL("file:///android_asset/", html.toString(), "text/html", "utf-8", null);
    }
}
