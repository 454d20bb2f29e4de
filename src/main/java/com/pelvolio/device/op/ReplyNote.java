/*
 * Posts a note reply through the ReplyNote operation. On a vector reply it also builds a local row
 * that describes the new reply, combining the id the server assigned with fields copied from the
 * submitted NoteItem.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.model.NoteItem;
import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import java.util.Vector;

import org.ksoap2.serialization.SoapPrimitive;

public class ReplyNote extends OPBase {

	public ReplyNote(Context context) {
		super(context);
	}

	/**
	 * 1.NoteItem
	 */
	@Override
	public TaskResult execute(Object... params) {
		TaskResult res = new TaskResult(10099);
		MyRow row = new MyRow();
		row.put("info", params[0]);
		Object obj = operate("ReplyNote", row);
		if (obj != null) {
			if (obj instanceof SoapPrimitive) {
				res.code = Integer.parseInt(((SoapPrimitive) obj).toString());
			} else if (obj instanceof Vector) {
				Vector v = (Vector) obj;
				res.code = Integer.parseInt(v.get(0).toString());
				// The second vector element is read as the new reply's id. For example, a reply of
				// [0, 57] gives code 0 and ID 57.
				int newId = Integer.parseInt(v.get(1).toString());
				// Here params[0] must be a NoteItem, since it was sent unchanged as the info
				// value.
				NoteItem ni = (NoteItem) params[0];
				MyRow replyRow = new MyRow();
				replyRow.put("ID", newId);
				replyRow.put("NoteId", ni.NoteId);
				replyRow.put("MemberId", ni.MemberId);
				replyRow.put("Name", ni.Name);
				replyRow.put("Content", ni.Content);
				replyRow.put("ReplyId", ni.ReplyId);
				replyRow.put("ReplyTo", ni.ReplyTo);
				replyRow.put("ReplyToName", ni.ReplyToName);

				res.data = replyRow;
			}
		}
		return res;
	}

}
