/*
 * Binds a comment notice on a note: the decoded content, the replier's and note author's names and
 * avatars, the time and the group name.
 */
package com.pelvolio.device;

import android.view.View;

import com.pelvolio.app.AppConfig;
import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;
import com.pelvolio.util.U;

public class NoteCommentAdapter extends BaseListAdapter {

	public NoteCommentAdapter(BaseActivity activity, MyData objects) {
		super(activity, R.layout.note_comment_item, objects);
	}

	@Override
	protected void bindRow(int position, View view, MyRow row) {
		super.bindRow(position, view, row);
		// Content goes through U.getDecoded, the same step that feed replies use.
		setViewText(view, R.id.content, U.getDecoded(row
				.getString("Content")));
		setViewText(view, R.id.replyName, row.getString("ReplyMemberName"));
		setViewText(view, R.id.noteName, row.getString("NoteMemberName"));
		setViewImageWithSize(view, R.id.replyImage, AppConfig.imageBaseUrl
				+ row.getString("ReplySmallPicture"), R.drawable.headdefault);
		setViewImageWithSize(view, R.id.noteImage, AppConfig.imageBaseUrl
				+ row.getString("NoteSmallPicture"), R.drawable.headdefault);
		if(!row.getBoolean("IsPraise")){
			hideView(view, R.id.praised);
		}
		setViewText(view,R.id.time,row.getString("TxDate") );
		 setViewText(view,R.id.content_note,row.getString("GroupName") );
		// The root view carries the NoteId as an Integer, so a row click can identify the note.
		view.setTag(row.getInt("NoteId"));
	}
}
