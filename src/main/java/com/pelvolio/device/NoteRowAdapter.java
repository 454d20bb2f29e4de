/*
 * Binds one note row. Its action and plan entries, result fields, praises and replies are inflated
 * into child containers, which are cleared first because row views are recycled. While binding, it
 * builds a plain-text description of the note and stores it as the desp view's tag, where
 * NoteListPage reads it for copy and share. Buttons and child views are tagged with positions or
 * small Id/Name rows that NoteListPage's click handlers read back.
 */
package com.pelvolio.device;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvolio.model.AppGlobals;
import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;
import com.pelvolio.util.U;

public class NoteRowAdapter extends BaseListAdapter {

	private NoteListPage noteList;

	public NoteRowAdapter(BaseActivity a, int layoutRes, MyData data) {
		super(a, layoutRes, data);
		// The cast requires the hosting activity to be a NoteListPage, whose optionNames supply
		// the level labels.
		this.noteList = (NoteListPage) a;
	}
	
	private String bindResultFields(View view, MyRow row) {
		String fullDesp = "";
		String sResult = row.getString("Result");
		String sSummary = row.getString("Summary");
		String sAcknow = row.getString("Acknowledgement");

		// Each non-blank field is shown and added to the text on a new line after a bracketed
		// label; blank or missing fields hide their container and add nothing.
		if (sResult != null && sResult.trim().length() > 0) {
			this.setViewText(view, R.id.result, sResult);
			fullDesp += "\n【" + this.getActivityString(R.string.lbl_general_result) + "】" + sResult;
			this.showView(view, R.id.container_result);
		} else {
			this.hideView(view, R.id.container_result);
		}
		if (sSummary != null && sSummary.trim().length() > 0) {
			this.setViewText(view, R.id.summary, sSummary);
			fullDesp += "\n【" + this.getActivityString(R.string.lbl_share_summary) + "】" + sSummary;
			this.showView(view, R.id.container_summary);
		} else {
			this.hideView(view, R.id.container_summary);
		}
		if (sAcknow != null && sAcknow.trim().length() > 0) {
			this.setViewText(view, R.id.acknowledgement, sAcknow);
			fullDesp += "\n【" + this.getActivityString(R.string.lbl_praise_and_comment) + "】" + sAcknow;
			this.showView(view, R.id.container_acknowledgement);
		} else {
			this.hideView(view, R.id.container_acknowledgement);
		}
		String sShareDate = row.getString("ShareDate");
		// ShareDate falls back to CreateDate when it is missing or empty, and only the first 16
		// characters are shown, so the date text must have at least that many.
		if (sShareDate == null || sShareDate.isEmpty())
			sShareDate = row.getString("CreateDate");
		this.setViewText(view, R.id.share_date, sShareDate.substring(0, 16));
		return fullDesp;
	}

	private String bindEntries(ViewGroup container, MyData data) {
		container.removeAllViews();
		if (data != null) {
			String fullDesp = "";
			for (MyRow entry : data) {
				View ev = inflater.inflate(R.layout.action_item, null);
				fullDesp += "\n";
				this.setViewText(ev, R.id.entry_time, entry.getString("NoteTime"));
				fullDesp += entry.getString("NoteTime");
				// The level letter picks its label by its place in ABCD, so it must be one of
				// those letters; for example, C gives index 2 and so optionNames[2].
				this.setViewText(ev, R.id.entry_level, this.noteList.optionNames["ABCD".indexOf(entry.getString("NoteLevel"))]);
				fullDesp += " " + entry.getString("NoteLevel");
				this.setViewText(ev, R.id.problem, entry.getString("Description"));
				fullDesp += " " + entry.getString("Description");
				
				TextView status = (TextView) ev.findViewById(R.id.status);
				int color = R.color.red;
				int id = R.string.lbl_status_unfinished;
				// Status 1 shows the finished text in lpe_blue; any other value keeps the
				// unfinished text in red.
				if (entry.getInt("Status") == 1) {
					color = R.color.lpe_blue;
					id = R.string.lbl_status_finished;
				}
				status.setText(id);
				fullDesp += "(" + this.getActivityString(id) + ")";
				status.setBackgroundColor(this.noteList.getResources().getColor(color));
				MyBiz.setLevelColor(this.activity, ev, R.id.entry_level, entry.getString("NoteLevel"));
				// Plan entries hide the status badge, but the status text is still added to the
				// description.
				if (container.getId() == R.id.plan_list)
					status.setVisibility(View.GONE);
				container.addView(ev);
			}
			return fullDesp;
		} else {
			return "";
		}
	}

	private void bindReplies(View view, MyRow row, int pos) {
		MyData replyInfo = (MyData) row.get("ReplyInfo");
		ViewGroup container = (ViewGroup) view.findViewById(R.id.reply_list);
		container.removeAllViews();
		if (replyInfo != null) {
			// reply names
			for (MyRow reply : replyInfo) {
				View rv = inflater.inflate(R.layout.common_reply_item, null);
				this.setViewText(rv, R.id.name, reply.getString("Name"));

				int replyTo = reply.getInt("ReplyTo");
				// The reply-to target appears only when ReplyTo is positive, and it is tagged with
				// an Id/Name row for that member.
				if (replyTo > 0) {
					this.setViewText(rv, R.id.reply_to, reply.getString("ReplyToName"));
					this.showView(rv, R.id.reply_target);
					MyRow mr = new MyRow();
					mr.put("Id", reply.getString("ReplyTo"));
					mr.put("Name", reply.getString("ReplyToName"));
					rv.findViewById(R.id.reply_to).setTag(mr);
				}

				MyRow mr = new MyRow();
				mr.put("Id", reply.getString("MemberId"));
				mr.put("Name", reply.getString("Name"));

				this.setViewText(rv, R.id.reply_content, U.getDecoded(reply.getString("Content")));
				rv.findViewById(R.id.name).setTag(mr);
				// rowTag pairs the note position with the reply row; NoteListPage.reply and
				// deleteReply read both back.
				MyRow rowTag = new MyRow();
				rowTag.put("pos", pos);
				rowTag.put("reply", reply);
				rv.setTag(rowTag);
				// Delete is offered only on the current user's own replies that have no replies of
				// their own (ReplyCount 0).
				if (reply.getInt("MemberId") == AppGlobals.session.currentUser.ID && reply.getInt("ReplyCount") == 0) {
					this.showView(rv, R.id.del_reply);
					rv.findViewById(R.id.del_reply).setTag(rowTag);
				}
				container.addView(rv);
			}
		}
	}

	private void bindPraises(View view, MyRow row) {
		MyData praiseInfo = (MyData) row.get("PraiseInfo");
		ViewGroup container = (ViewGroup) view.findViewById(R.id.ah_container);
		ImageView like = (ImageView) view.findViewById(R.id.like_button);
		boolean praised = false;
		container.removeAllViews();
		// An empty or missing PraiseInfo hides the praise area. The praised flag picks the like
		// icon: filled when the current user is among those who praised.
		if (praiseInfo != null && praiseInfo.size() > 0) {
			this.showView(view, R.id.ah);
			for (MyRow praise : praiseInfo) {
				MyRow mr = new MyRow();
				mr.put("Id", praise.getInt("MemberId"));
				mr.put("Name", praise.getString("Name"));
				View pv = inflater.inflate(R.layout.common_praise_item, null);
				TextView v = (TextView) pv.findViewById(R.id.name);
				v.setTag(mr);
				v.setText(praise.getString("Name"));
				container.addView(pv);
				if (praise.getInt("MemberId") == AppGlobals.session.currentUser.ID)
					praised = true;
			}
		} else {
			this.hideView(view, R.id.ah);
		}

		if (praised)
			like.setImageResource(R.drawable.ic_thumb_up);
		else
			like.setImageResource(R.drawable.ic_thumb_up_outline);
	}

	@Override
	protected void bindRow(int pos, View v, MyRow r) {
		super.bindRow(pos, v, r);

		this.setViewText(v, R.id.note_id, r.getString("ID"));

		MyData actionInfo = (MyData) r.get("ActionInfo");

		String fullDesp = "";
		// Section headings are added only when the matching list exists, while bindEntries still
		// clears its container when the list is null.
		if (actionInfo != null)
			fullDesp = "【" + this.getActivityString(R.string.lbl_note_actions) + "】";
		fullDesp += this.bindEntries((ViewGroup) v.findViewById(R.id.action_list), actionInfo);
		fullDesp += this.bindResultFields(v, r);
		MyData planInfo = (MyData) r.get("PlanInfo");
		if (planInfo != null)
			fullDesp += "\n【" + this.getActivityString(R.string.lbl_group_dashboard) + "】";
		fullDesp += this.bindEntries((ViewGroup) v.findViewById(R.id.plan_list), planInfo);

		this.bindPraises(v, r);
		this.bindReplies(v, r, pos);

		// comment section
		View comment = v.findViewById(R.id.comment_button);
		// The buttons carry the adapter position so NoteListPage.comment and praise find this
		// note's row.
		comment.setTag(pos);

		View like = v.findViewById(R.id.like_button);
		like.setTag(pos);

		v.findViewById(R.id.desp).setTag(fullDesp);

		if (actionInfo == null)
			this.hideView(v, R.id.entry_container);
		else
			this.showView(v, R.id.entry_container);

		if (planInfo == null)
			this.hideView(v, R.id.container_plan);
		else
			this.showView(v, R.id.container_plan);

		// The comment panel shows when there is praise or reply data.
		if (r.get("PraiseInfo") != null || r.get("ReplyInfo") != null)
			this.showView(v, R.id.comment_panel);
		else
			this.hideView(v, R.id.comment_panel);
	}
}
