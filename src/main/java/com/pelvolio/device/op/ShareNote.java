/*
 * Sets whether a note is shared through the ShareNote operation and returns the integer parsed
 * from the reply as the code.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import org.ksoap2.serialization.SoapPrimitive;

public class ShareNote extends OPBase {

	public ShareNote(Context context) {
		super(context);
	}

	/**
	 * 1.noteId
	 * 
	 * 2.shareOrNot
	 */
	@Override
	public TaskResult execute(Object... params) {
		MyRow row = new MyRow();
		row.put("noteId", params[0]);
		row.put("shareOrNot", params[1]);
		Object obj = operate("ShareNote", row);
		TaskResult res = new TaskResult(10099);
		if (obj != null) {
			res.code = Integer.parseInt(((SoapPrimitive) obj).toString());
			// The shareOrNot flag is echoed as data only when a reply arrived, so a null reply
			// returns no data.
			res.data = params[1];
		}
		return res;
	}

}
