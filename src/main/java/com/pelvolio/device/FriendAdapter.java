/*
 * Binds each friend row into R.layout.row_friend: after the base binding, it loads the picture
 * from the image base URL plus the row's SmallPicture path, then sets the name, ID and sign texts.
 */
package com.pelvolio.device;

import android.view.View;

import com.pelvolio.app.AppConfig;
import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;

public class FriendAdapter extends BaseListAdapter {

    public FriendAdapter(BaseActivity parent, MyData rows) {
        super(parent, R.layout.row_friend, rows);

    }

    @Override
    protected void bindRow(int rowIndex, View v, MyRow row) {
        super.bindRow(rowIndex, v, row);

        setViewImage(v, R.id.memberImg, AppConfig.imageBaseUrl
                + row.getString("SmallPicture"));

        setViewText(v, R.id.memberName, row.getString("Name"));
        setViewText(v, R.id.memberNo, row.getString("ID"));
        setViewText(v, R.id.signText, row.getString("Sign"));
    }

}
