/*
 * Lists group notes with praise, reply and menu actions on each note. Work starts as MyAsyncTask
 * runs keyed by an operation class, and onTaskResult branches on that class to update the
 * adapter's rows in place and refresh the list. selectedPosition links the two: each action sets
 * it before starting a task, and the result handler reads the row at that position, so it must
 * still point at the same row when the result arrives. replyTarget likewise carries the reply
 * being answered from reply to replyOk.
 */
package com.pelvolio.device;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelvolio.model.NoteItem;
import com.pelvolio.core.PageInfo;
import com.pelvolio.common.TaskResult;
import com.pelvolio.model.AppGlobals;
import com.pelvolio.device.op.CancelPraiseNote;
import com.pelvolio.device.op.DeleteNoteReply;
import com.pelvolio.device.op.GetGroupNoteList;
import com.pelvolio.device.op.GetNoteReplyList;
import com.pelvolio.device.op.PraiseNote;
import com.pelvolio.device.op.ReplyNote;
import com.pelvolio.util.MyAsyncTask;
import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;
import com.pelvolio.util.U;

import java.util.Arrays;

public class NoteListPage extends GroupPickerActivity {
	public String[] optionNames;

	/**
	 * Nothing in this class assigns noteAdapter, so it must be set before reload or any handler
	 * runs.
	 */
	protected BaseListAdapter noteAdapter;
	/**
	 * Adapter index of the note being acted on; it stays -1 until an action selects one.
	 */
	protected int selectedPosition = -1;
	protected PageInfo pageInfo = new PageInfo();
	/**
	 * The reply being answered; null means a new comment on the note itself.
	 */
	private MyRow replyTarget;
	private String[] menuLabels;
	private int[] menuIcons;

	@Override
	public void onTaskResult(Class task, TaskResult result) {
		super.onTaskResult(task, result);

		// New rows are appended to the ones already shown, so repeated loads accumulate.
		if (task == GetGroupNoteList.class) {
			if (result.code == 0) {
				MyData list = (MyData) result.data;
				for (MyRow row : list) {
					this.noteAdapter.add(row);
				}
				this.noteAdapter.notifyDataSetChanged();
			}
		} else if (task == PraiseNote.class) {
			// A successful praise is mirrored locally by appending the current user to PraiseInfo,
			// creating that list if the note had none, instead of reloading the note.
			if (result.code == 0) {
				MyRow output = (MyRow) this.noteAdapter.getItem(selectedPosition);
				MyData praiseInfo = (MyData) output.get("PraiseInfo");
				if (praiseInfo == null)
					praiseInfo = new MyData();
				MyRow row = new MyRow();
				row.put("MemberId", AppGlobals.session.currentUser.ID);
				row.put("Name", AppGlobals.session.currentUser.Name);
				row.put("SmallPicture", AppGlobals.session.currentUser.SmallPicture);
				praiseInfo.add(row);
				output.put("PraiseInfo", praiseInfo);
				this.noteAdapter.notifyDataSetChanged();
			}
		} else if (task == CancelPraiseNote.class) {
			// Cancelling removes the current user's entry found by findMyPraiseIndex; if there is
			// none, the list is left unchanged.
			if (result.code == 0) {
				int pos = findMyPraiseIndex(selectedPosition);
				if (pos != -1) {
					MyRow output = (MyRow) this.noteAdapter.getItem(selectedPosition);
					MyData praiseInfo = (MyData) output.get("PraiseInfo");
					praiseInfo.remove(pos);
					this.noteAdapter.notifyDataSetChanged();
				}
			}
		} else if (task == ReplyNote.class || task == DeleteNoteReply.class) {
			// After a reply is sent or deleted, the note's whole reply list is fetched again
			// instead of being edited locally, and that result replaces ReplyInfo below.
			if (result.code == 0) {
				MyRow noteRow = (MyRow) this.noteAdapter.getItem(selectedPosition);
				new MyAsyncTask(this, GetNoteReplyList.class).run(noteRow.getInt("ID"));
			}
		} else if (task == GetNoteReplyList.class) {
			if (result.code == 0) {
				MyData list = (MyData) result.data;
				MyRow output = (MyRow) this.noteAdapter.getItem(selectedPosition);
				output.put("ReplyInfo", list);
				this.noteAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onItemAction(View v, int id) {
		super.onItemAction(v, id);

		// Only LinearLayout views are handled. Ids 0 and 1 use the shareable text that
		// NoteRowAdapter stored as the desp view's tag.
		if (v instanceof LinearLayout) {
			if (id == 0) {
				CharSequence txt = (String) v.findViewById(R.id.desp).getTag();
				this.copyText(txt);
			} else if (id == 1) {
				String txt = (String) v.findViewById(R.id.desp).getTag();
				this.shareText(txt);
			} else if (id == 2) {
				MyRow output = (MyRow) this.noteAdapter.getItem(selectedPosition);
				Bundle b = new Bundle();
				b.putString("txDate", output.getString("TxDate"));
				int gid = output.getInt("GroupId");
				// A GroupId of 0 is passed on as groupId -1.
				b.putInt("groupId", gid == 0 ? -1 : gid);
				this.openActivity(NoteListActivity.class, R.string.mi_person_note, b);
			}
		}
	}

	@Override
	public void reload() {
		// Hides the input panel, then loads notes for the current user's ID with pageInfo.
		super.hideView(R.id.content);
		new MyAsyncTask(this, GetGroupNoteList.class).run(AppGlobals.session.currentUser.ID, pageInfo);
	}

	public void comment(View view) {
		// The comment and like buttons carry the adapter position as their tag, set in
		// NoteRowAdapter.bindRow.
		selectedPosition = (Integer) view.getTag();
		MyRow noteRow = (MyRow) this.noteAdapter.getItem(selectedPosition);
		int nid = noteRow.getInt("ID");
		// Clearing replyTarget makes replyOk send a comment on the note, whose ID is stored as the
		// OK view's tag.
		this.replyTarget = null;
		super.showView(R.id.content);
		EditText editText = ((EditText) findViewById(R.id.edit));
		editText.setHint(R.string.lbl_comment_input_hint);
		editText.requestFocus();
		this.findViewById(R.id.oktext).setTag(nid);
	}

	public void deleteReply(View view) {
		MyRow tag = (MyRow) view.getTag();
		// The tag is the row built in NoteRowAdapter.bindReplies, holding the note position and
		// the reply row.
		this.selectedPosition = tag.getInt("pos");
		MyRow reply = (MyRow) tag.get("reply");
		new MyAsyncTask(this, DeleteNoteReply.class).run(reply.getInt("ID"));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.optionNames = this.getResources().getStringArray(R.array.note_list);
		String delete = this.getString(R.string.lbl_delete);
		String copy = this.getString(R.string.lbl_copy);
		String forward = this.getString(R.string.lbl_share_copy);
		// The order copy, forward, delete matters: onItemLongClick keeps only the first two entries
		// for notes written by other members.
		this.menuLabels = new String[] { copy, forward, delete };
		this.menuIcons = new int[] { R.drawable.ic_copy, R.drawable.ic_forward, R.drawable.ic_delete };
	}

	/**
	 * Records the pressed row's adapter index for the later menu action and shows the menu that
	 * fits the note's author.
	 */
	public boolean onItemLongClick(AdapterView parent, View view, int pos, long id) {
		// The list position counts the header rows, which the adapter does not hold; the row
		// itself is read at the list position.
		this.selectedPosition = pos - ((ListView) parent).getHeaderViewsCount();

		MyRow output = (MyRow) parent.getItemAtPosition(pos);
		int memberId = output.getInt("MemberId");
		if (memberId == AppGlobals.session.currentUser.ID)
			this.showMenuDialog(view, this.menuLabels, this.menuIcons);
		else
			this.showMenuDialog(view, Arrays.copyOfRange(this.menuLabels, 0, 2), Arrays.copyOfRange(this.menuIcons, 0, 2));
		return true;
	}

	/**
	 * Scans every praise entry and returns the index of the last one by the current user, or -1
	 * when there is none or PraiseInfo is missing; with members [5, 9] and user 9 it returns 1.
	 */
	private int findMyPraiseIndex(int pos) {
		MyRow output = (MyRow) this.noteAdapter.getItem(pos);
		MyData praiseInfo = (MyData) output.get("PraiseInfo");
		int praiseIndex = -1;
		if (praiseInfo != null) {
			for (int i = 0; i < praiseInfo.size(); i++) {
				MyRow praise = (MyRow) praiseInfo.get(i);
				int memberId = praise.getInt("MemberId");
				if (AppGlobals.session.currentUser.ID == memberId) {
					praiseIndex = i;
				}
			}
		}
		return praiseIndex;
	}

	public void praise(View view) {
		selectedPosition = (Integer) view.getTag();
		int praiseIndex = this.findMyPraiseIndex(selectedPosition);
		MyRow noteRow = (MyRow) this.noteAdapter.getItem(selectedPosition);
		int nid = noteRow.getInt("ID");
		// One button toggles: an existing praise by the user is cancelled, otherwise a new praise
		// is sent.
		if (praiseIndex >= 0) {
			new MyAsyncTask(this, CancelPraiseNote.class).run(nid, AppGlobals.session.currentUser.ID);
		} else {
			new MyAsyncTask(this, PraiseNote.class).run(nid, AppGlobals.session.currentUser.ID);
		}
	}

	public void reply(View view) {
		MyRow tag = (MyRow) view.getTag();
		super.showView(R.id.content);
		this.selectedPosition = tag.getInt("pos");
		// replyOk later addresses the note and member of this stored reply.
		this.replyTarget = (MyRow) tag.get("reply");
		String name = this.replyTarget.getString("Name");
		String caption = this.getString(R.string.lbl_reply_prefix) + name + ":";
		EditText editText = ((EditText) findViewById(R.id.edit));
		editText.requestFocus();
		editText.setHint(caption);
	}

	public void replyOk(View view) {
		// Empty text sends nothing and leaves the panel open.
		String text = this.getViewText(R.id.edit);
		if (!"".equals(text)) {
			Object tag = view.getTag();
			NoteItem note = new NoteItem();
			// A reply target takes precedence over the note ID in the OK view's tag; with neither,
			// NoteId is not set here.
			if (this.replyTarget != null) {
				note.NoteId = this.replyTarget.getInt("NoteId");
				note.ReplyId = this.replyTarget.getInt("ID");
				note.ReplyTo = this.replyTarget.getInt("MemberId");
				note.ReplyToName = this.replyTarget.getString("Name");
			} else if (tag instanceof Integer) {
				note.NoteId = (Integer) tag;
			}
			note.MemberId = AppGlobals.session.currentUser.ID;
			note.Name = AppGlobals.session.currentUser.Name;
			note.Content = U.toEncoded(text);
			new MyAsyncTask(this, ReplyNote.class).run(note);
			// The input is cleared and hidden right after the task starts, without waiting for its
			// result.
			this.setViewText(R.id.edit, "");
			super.hideView(R.id.content);
			this.replyTarget = null;
		}
	}

	public void showMember(View view) {
		MyRow tag = (MyRow) view.getTag();
		Bundle b = new Bundle();
		// The tag is the Id/Name row that NoteRowAdapter puts on name views.
		b.putInt("memberId", tag.getInt("Id"));
		this.openActivity(MemberInfoActivity.class, tag.getString("Name"), b);
	}
}
