/*
 * Prepares a custom dialog's input field from a source TextView: it applies the input type, caps
 * the length, and copies the source text in with the cursor at the end.
 */
package com.pelvolio.device;

import android.app.AlertDialog;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvolio.common.R;
import com.pelvolio.util.CustomDialog;

class InputDialogInitializer implements CustomDialog.Initializer {
	final BaseActivity activity;
	private final TextView sourceText;
	private final int inputType;
	private final int maxLength;
	
	InputDialogInitializer(BaseActivity activity, TextView sourceText, int inputType, int maxLength) {
		this.activity = activity;
		this.sourceText = sourceText;
		this.inputType = inputType;
		this.maxLength = maxLength;
	}

	@Override
	public void init(AlertDialog.Builder builder, View dialogView) {
		// 初始化指定view
		String fieldText = this.sourceText.getText().toString();
		final EditText editText = (EditText) dialogView.findViewById(R.id.input_text);
		editText.setInputType(inputType);
		if (maxLength > 0) {
			editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
			// Text longer than the cap is cut before setText so it fits the length filter; with a
			// cap of 10, a 14-character value keeps its first 10 characters.
			if (fieldText.length() > maxLength)
				fieldText = fieldText.substring(0, maxLength);
		}
		// Matches only when inputType equals the multi-line flag alone; a value that combines it
		// with other bits stays single-line.
		if (inputType == InputType.TYPE_TEXT_FLAG_MULTI_LINE) {
			editText.setSingleLine(false);
		}
		editText.setText(fieldText);
		editText.setSelection(fieldText.length());
	}
}
