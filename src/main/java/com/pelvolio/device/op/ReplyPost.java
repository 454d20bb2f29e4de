/*
 * Works like ReplyNote but for a PostItem. A vector reply yields a code plus a row that describes
 * the new reply, while a primitive reply yields only the code.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.model.PostItem;
import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import java.util.Vector;

import org.ksoap2.serialization.SoapPrimitive;

public class ReplyPost extends OPBase {

	public ReplyPost(Context context) {
		super(context);
	}

	@Override
	public TaskResult execute(Object... params) {
		TaskResult res = new TaskResult(10099);
		MyRow row = new MyRow();
		row.put("info", params[0]);
		Object obj = operate("ReplyPost", row);
		if (obj != null) {
			if (obj instanceof SoapPrimitive) {
				res.code = Integer.parseInt(((SoapPrimitive) obj).toString());
			} else if (obj instanceof Vector) {
				Vector v = (Vector) obj;
				res.code = Integer.parseInt(v.get(0).toString());
				// Index 1 holds the new id, so a vector with only one element throws here.
				int newId = Integer.parseInt(v.get(1).toString());
				PostItem pi = (PostItem) params[0];
				MyRow replyRow = new MyRow();
				replyRow.put("ID", newId);
				// The post id is stored under the NoteId key, so this row uses the same keys as
				// the one ReplyNote builds.
				replyRow.put("NoteId", pi.PostId);
				replyRow.put("MemberId", pi.MemberId);
				replyRow.put("Name", pi.Name);
				replyRow.put("Content", pi.Content);
				replyRow.put("ReplyId", pi.ReplyId);
				replyRow.put("ReplyTo", pi.ReplyTo);
				replyRow.put("ReplyToName", pi.ReplyToName);

				res.data = replyRow;
			}
		}
		return res;
	}

}
