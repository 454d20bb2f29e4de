/*
 * Binds each popup menu row to the pop_item_light layout, showing the row's name with an optional
 * icon taken from its imageResId value.
 */
package com.pelvolio.device;

import android.view.View;
import android.widget.ImageView;

import com.pelvolio.common.R;
import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;

public class PopItemAdapter extends BaseListAdapter {
    public PopItemAdapter(BaseActivity activity, MyData rows) {
        super(activity, R.layout.pop_item_light, rows);
    }

    @Override
    protected void bindRow(int position, View layout, MyRow row) {
        ImageView image = (ImageView) layout.findViewById(R.id.image);
        int imageResId = row.getInt("imageResId");
        // Zero or a negative id hides the icon with GONE, so the row takes up only the space of
        // the name.
        if (imageResId > 0) {
            image.setImageResource(imageResId);
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
        }
        setViewText(layout, R.id.name, row.getString("name"));
    }
}
