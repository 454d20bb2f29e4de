/*
 * Shows new replies for one group, whose ID arrives in the groupId extra. The list is fetched once
 * in onCreate using the client code and the current user ID, and rows are appended when the task
 * returns. Tapping a reply opens the note it belongs to.
 */
package com.pelvolio.device;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelvolio.model.AppGlobals;
import com.pelvolio.common.TaskResult;
import com.pelvolio.device.op.GetNewReplyList;
import com.pelvolio.util.MyAsyncTask;
import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;

public class NewReplyListActivity extends BaseActivity implements AdapterView.OnItemClickListener{
	private NoteCommentAdapter replyAdapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_comment);
        
        ListView listView = (ListView)findViewById(R.id.listView1);
        replyAdapter = new NoteCommentAdapter(this, new MyData());
        bindListViewToQuery(listView, replyAdapter, null, GetNewReplyList.class, 0);
        
        Bundle bundle = this.getIntent().getExtras();
        // getExtras() is used without a null check, so the starting intent must carry extras.
        int groupId = bundle.getInt("groupId");
        
        MyAsyncTask task = new MyAsyncTask(this, GetNewReplyList.class);
        task.run(AppGlobals.session.clientInfo.Code, AppGlobals.session.currentUser.ID, groupId);
        listView.setOnItemClickListener(this);
    }

	@Override
	public void onTaskResult(Class tClass, TaskResult result) {
		super.onTaskResult(tClass, result);
		if (tClass == GetNewReplyList.class){
			if (result.code == 0){
				for (MyRow row : (MyData) result.data){
					replyAdapter.add(row);
				}
				replyAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MyRow row = (MyRow)parent.getItemAtPosition(position);
		Bundle bundle = new Bundle();
		// The reply row's NoteId is passed as the id of the note list to open, and hideGroup is
		// set to true.
		bundle.putInt("id", row.getInt("NoteId"));
		bundle.putBoolean("hideGroup", true);
		openActivity(GroupNoteListActivity.class, R.string.button2_Text, bundle);
	}
}
