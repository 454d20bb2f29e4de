/*
 * Fetches the current user's groups once on create, shows them in a list and returns the tapped
 * group to the caller. The group goes back as a serializable row under "group" with RESULT_OK. An
 * empty result shows a toast and closes the screen.
 */
package com.pelvolio.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.pelvolio.model.AppGlobals;
import com.pelvolio.common.TaskResult;
import com.pelvolio.device.op.GetGroupList;
import com.pelvolio.util.MyAsyncTask;
import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;
import com.pelvolio.util.UI;

public class SelectGroupActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private GroupAdapter groupAdapter;

    @Override
    public void onTaskResult(Class taskClass, TaskResult result) {
        super.onTaskResult(taskClass, result);
        if (taskClass == GetGroupList.class) {
            if (result.code == 0) {
                MyData data = (MyData) result.data;
                for (MyRow row : data) {
                    groupAdapter.add(row);
                }
                groupAdapter.notifyDataSetChanged();
                // Closing without setResult leaves the caller with the default RESULT_CANCELED and
                // no data.
                if (data.size() == 0) {
                    UI.showToast(this, R.string.no_groups, Toast.LENGTH_LONG);
                    finish();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.select_group);
        toggleView(R.id.backButton);
        ListView list = (ListView) findViewById(R.id.list);
        groupAdapter = new GroupAdapter(this, new MyData());
        list.setAdapter(groupAdapter);
        list.setOnItemClickListener(this);

        // Passes the client code, the user id and 0.
        new MyAsyncTask(this, GetGroupList.class).run(AppGlobals.session.clientInfo.Code, AppGlobals.session.currentUser.ID, 0);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        MyRow row = (MyRow) adapterView.getItemAtPosition(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("group", row);

        // Taps on rows whose NoteId is above zero are ignored, so only rows with zero or negative
        // values can be returned.
        if (row.getInt("NoteId") <= 0) {
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
