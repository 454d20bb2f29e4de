/*
 * Binds one feed post per row: its author, date, text and avatar, followed by the nested praise
 * names and reply items, which are rebuilt inside the row. Child views are tagged with small MyRow
 * objects holding a member Id and Name, or with the list position, so click handlers can tell
 * which member, reply or post was tapped.
 */
package com.pelvolio.device;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvolio.app.AppConfig;
import com.pelvolio.model.AppGlobals;
import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;
import com.pelvolio.util.U;

public class FeedItemAdapter extends BaseListAdapter {
	public FeedItemAdapter(BaseActivity activity, MyData objects) {
		super(activity, R.layout.feed_item, objects);
	}

	private void bindPraises(View view, MyRow row) {
		MyData praises = (MyData) row.get("PraiseInfo");
		ViewGroup parent = (ViewGroup) view.findViewById(R.id.praises);
		ImageView praiseIcon = (ImageView) view.findViewById(R.id.praised);
		// Children are removed first because the same row view can be bound again; without this,
		// names would pile up.
		parent.removeAllViews();
		boolean praised = false;
		if (praises == null || praises.size() == 0) {
			hideView(view, R.id.praiseLayout);
		} else {
			showView(view, R.id.praiseLayout);
			for (MyRow praise : praises) {
				MyRow p = new MyRow();
				p.put("Id", praise.getInt("MemberId"));
				p.put("Name", praise.getString("Name"));
				View pv = inflater.inflate(R.layout.praise_item, null);
				TextView nameView = (TextView) pv.findViewById(R.id.name);
				nameView.setTag(p);
				nameView.setText(praise.getString("Name"));
				parent.addView(pv);
				// The praise icon switches to its filled state when the signed-in user's ID is
				// among the praisers.
				if (praise.getInt("MemberId") == AppGlobals.session.currentUser.ID)
					praised = true;
					
				
			}
		}
		if (praised)
			praiseIcon.setImageResource(R.drawable.praised);
		else
			praiseIcon.setImageResource(R.drawable.praise);
	}

	private void bindReplies(View view, MyRow row, int pos) {
		MyData replies = (MyData) row.get("ReplyInfo");
		
		ViewGroup parent = (ViewGroup) view.findViewById(R.id.replies);
		
		// Cleared for the same reason as the praise names, before the replies are added again.
		parent.removeAllViews();
		if (replies != null)  

			for (MyRow reply : replies) {

				View replyItem = inflater.inflate(R.layout.reply_item, null);
				setViewText(replyItem, R.id.name, reply.getString("Name"));

				// A ReplyTo above zero marks a reply to another member; that member's label is
				// shown and tagged with their Id and Name.
				if (reply.getInt("ReplyTo") > 0) {
					setViewText(replyItem, R.id.replyTo,
							reply.getString("ReplyToName"));
					showView(replyItem, R.id.replyto);
					MyRow targetRow = new MyRow();
					targetRow.put("Id", reply.getString("ReplyTo"));
					targetRow.put("Name", reply.getString("ReplyToName"));
					View replyToView = replyItem.findViewById(R.id.replyTo);
					replyToView.setTag(targetRow);
				}
				// 设置回复内容的作者id
				MyRow author = new MyRow();
				author.put("Id", reply.getString("MemberId"));
				author.put("Name", reply.getString("Name"));

				setViewText(replyItem, R.id.content,
						U.getDecoded(reply.getString("Content")));
				View replyAuthor = replyItem.findViewById(R.id.name);
				replyAuthor.setTag(author);
				
				
				 // 回复条目的标签
				MyRow rowTag = new MyRow();
				// The same tag goes on the reply item and on its delete button, carrying the
				// post's list position and the full reply row.
				rowTag.put("pos", pos); // 参数1为点击上的位置position
				rowTag.put("reply", reply);
				replyItem.setTag(rowTag);
				// 我自己的回复需要设置删除按钮
				if (reply.getInt("MemberId") == AppGlobals.session.currentUser.ID
						&& reply.getInt("ReplyCount") == 0) {
					// Delete is offered only for the current user's own reply, and only when its
					// ReplyCount is zero.
					showView(replyItem, R.id.delete);
					View deleteView = replyItem.findViewById(R.id.delete);
					deleteView.setTag(rowTag);
				}


				parent.addView(replyItem);
			}
	}
		

	@Override
	protected void bindRow(int position, View view, MyRow row) {
		super.bindRow(position, view, row);
		setViewText(view, R.id.date, row.getString("CreateDate"));
		setViewText(view, R.id.content, row.getString("Content"));
		setViewText(view, R.id.memberName, row.getString("MemberName"));
		setViewImageWithSize(view, R.id.avatar, AppConfig.imageBaseUrl
				+ row.getString("SmallPicture"), R.drawable.headdefault);
		bindPraises(view, row);
		bindReplies(view, row, position);
		
		
		// 设置点击时使用的位置标签
		View avatarView = view.findViewById(R.id.avatar);
		// The avatar, praise and comment controls carry the post position as an Integer, so a
		// handler can tell which post was tapped.
		avatarView.setTag(position); // 参数1为点击上的位置position
		View praiseView = view.findViewById(R.id.praised);
		praiseView.setTag(position);
		View replyView = view.findViewById(R.id.comment);
		replyView.setTag(position);
		// The divider shows only when both PraiseInfo and ReplyInfo are present, even if either
		// list is empty.
		if(row.get("PraiseInfo") != null && row.get("ReplyInfo")!= null)
		   showView(view, R.id.line);
		else
		   hideView(view, R.id.line);
	}
}
