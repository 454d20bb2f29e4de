/*
 * Submits a suggestion made of compCode, memberId and content to the SaveSuggestion operation. Its
 * primitive reply is parsed into the result code, and a null reply leaves the code at 10099.
 */
package com.pelvolio.device.op;

import android.content.Context;

import com.pelvolio.common.TaskResult;
import com.pelvolio.util.MyRow;

import org.ksoap2.serialization.SoapPrimitive;

public class SaveSuggestion extends OPBase {

	public SaveSuggestion(Context context) {
		super(context);
	}

	/**
	 * @param params
	 *            1.compCode, 2.memberId, 3.content
	 */
	@Override
	public TaskResult execute(Object... params) {
		MyRow row = new MyRow();
		row.put("compCode", params[0]);
		row.put("memberId", params[1]);
		row.put("content", params[2]);
		Object obj = operate("SaveSuggestion", row);
		TaskResult res = new TaskResult(10099);
		if (obj != null) {
			res.code = Integer.parseInt(((SoapPrimitive) obj).toString());
		}
		return res;
	}

}
