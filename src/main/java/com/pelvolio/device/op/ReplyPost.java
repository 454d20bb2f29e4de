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
				// Vector reply holds the code at index 0 and the new ID at index 1.
				res.code = Integer.parseInt(v.get(0).toString());
				int newId = Integer.parseInt(v.get(1).toString());
				// params[0] must be a PostItem; its PostId is stored under the key "NoteId",
				// matching the row shape ReplyNote builds.
				PostItem ni = (PostItem) params[0];
				MyRow replyRow = new MyRow();

				MyRow row1 = replyRow;
				row1.put("ID", newId);
				row1.put("NoteId", ni.PostId);
				row1.put("MemberId", ni.MemberId);
				row1.put("Name", ni.Name);
				row1.put("Content", ni.Content);
				row1.put("ReplyId", ni.ReplyId);
				row1.put("ReplyTo", ni.ReplyTo);
				row1.put("ReplyToName", ni.ReplyToName);

				res.data = row1;
			}
		}
		return res;
	}

}
