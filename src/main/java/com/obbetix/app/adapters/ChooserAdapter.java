package com.obbetix.app.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obbetix.app.R;
import com.obbetix.app.utils.CircleImageView;

/**
 * Shows one name per row, a day or an exercise. The image comes from the program key, so every
 * row in a list gets the same picture.
 */
public class ChooserAdapter extends ArrayAdapter<String> {
    private String[] names;
    private Context context;
    private String program;


    public ChooserAdapter(@NonNull Context context, @NonNull String[] names, String program) {
        // The resource id is 0 because getView inflates rv_item itself.
        super(context, 0, names);
        this.context = context;
        this.names = names;
        this.program = program;
    }

    @Override
    @NonNull
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A recycled row is reused, and inflation happens only when none is passed in.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.rv_item, parent, false);
        }
        CircleImageView item_image = convertView.findViewById(R.id.item_image);
        TextView name = convertView.findViewById(R.id.name);
        name.setText(names[position]);
        // Matching ignores case. Any other program gets the sixpackhome image, and a null program
        // throws.
        if (program.equalsIgnoreCase("bulky_body")) {
            item_image.setImageDrawable(context.getResources().getDrawable(R.drawable.bulkybodyhome));
        } else if (program.equalsIgnoreCase("lean_body")) {
            item_image.setImageDrawable(context.getResources().getDrawable(R.drawable.leanhome));
        } else
            item_image.setImageDrawable(context.getResources().getDrawable(R.drawable.sixpackhome));

        return convertView;
    }
}
