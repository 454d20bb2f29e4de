/*
 * A group picker that also asks for a date, which starts as today in AppConfig.dateFormat. ok
 * returns the selected group id, the group name label and the date text to the caller as RESULT_OK
 * extras.
 */
package com.pelvolio.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelvolio.app.AppConfig;
import com.pelvolio.model.AppGlobals;

import java.util.Date;

public class SelectCopyToActivity extends GroupPickerActivity {
    public void ok(View view) {
        Intent intent = new Intent();
        intent.putExtra("groupId", selectedGroupId);
        intent.putExtra("groupName", getViewText(R.id.lblGrpName));
        intent.putExtra("txDate", getViewText(R.id.txDate));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.select_copy_to);
        setViewText(R.id.txDate, AppConfig.dateFormat.format(new Date()));
        // Sets the inherited groupFilter to the current user's id.
        groupFilter = AppGlobals.session.currentUser.ID;
    }

    public void selectDate(View view) {
        showDatePicker(view);
    }
}
