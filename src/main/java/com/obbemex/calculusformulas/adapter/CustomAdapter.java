package com.obbemex.calculusformulas.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obbemex.calculusformulas.R;

/**
 * Shows each string as HTML markup. getView always inflates list_item itself, so the constructor's
 * resource id never picks the row layout.
 */
public class CustomAdapter extends ArrayAdapter<String> {
    
    public CustomAdapter(Context context,int tvResourceId, String[] formulaList) {
        super(context,tvResourceId,formulaList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        String categoryName = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            // Passing parent supplies its layout params, while false leaves attaching to the list.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item, parent, false);
        }
        // Lookup view for data population
        TextView listItem = (TextView) convertView.findViewById(R.id.listItem);
        // Populate the data into the template view using the data object
        listItem.setText(Html.fromHtml(categoryName));
        // Return the completed view to render on screen
        return convertView;
    }
}
