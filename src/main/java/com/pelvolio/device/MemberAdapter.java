/*
 * Extends the note-row binding with the author. A small row of Id and Name is built from MemberId
 * and MemberName and tagged on both the picture and the view with id 2131296351, which also
 * displays the name.
 */
package com.pelvolio.device;

import android.view.View;

import com.pelvolio.app.AppConfig;
import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;

public class MemberAdapter extends NoteRowAdapter {
	
	public MemberAdapter(BaseActivity activity, MyData data) {
		super(activity, R.layout.authorlistitem, data);
	}
	@Override
	protected void bindRow(int position, View view, MyRow data) {
		super.bindRow(position, view, data);
		// A new row is built for each bind, so each view's tag holds only this row's author.
		MyRow m = new MyRow();
		m.put("Id", data.getInt("MemberId"));
		m.put("Name", data.getString("MemberName"));
		view.findViewById(R.id.imgMember).setTag(m);
		view.findViewById(2131296351).setTag(m);
		
		setViewText(view, 2131296351, data.getString("MemberName"));
		setViewImageWithSize(view,R.id.imgMember, AppConfig.imageBaseUrl+data.getString("SmallPicture"), R.drawable.if_good_okay);
	}
}
