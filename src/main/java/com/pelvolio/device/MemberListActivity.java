/*
 * Finds members by keyword and opens a member's info screen when a row is tapped. One query object
 * is kept across searches. onCreate fixes its sort order and host ID, search sets its Keyword, and
 * reload runs GetAskMemberByKeyword with it. Successful results are appended to the adapter, which
 * is then notified.
 */
package com.pelvolio.device;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelvolio.model.AppGlobals;
import com.pelvolio.core.MemberQuery;
import com.pelvolio.common.TaskResult;
import com.pelvolio.device.op.GetAskMemberByKeyword;
import com.pelvolio.util.MyAsyncTask;
import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;

public class MemberListActivity extends BaseActivity implements
        AdapterView.OnItemClickListener {

    MemberQuery query;
    FriendAdapter adapter;

    public MemberListActivity() {
        query = new MemberQuery();
    }

    @Override
    public void onTaskResult(Class taskClass, TaskResult result) {
        super.onTaskResult(taskClass, result);
        if (taskClass == GetAskMemberByKeyword.class) {
            if (result.code == 0) {
                for (MyRow row : (MyData) result.data) {
                    adapter.add(row);
                }
                // A single notification after the loop covers all the rows appended in this batch.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void reload() {
        // reload does not empty the adapter itself. Returned rows are added to whatever the
        // adapter already holds.
        new MyAsyncTask(this, GetAskMemberByKeyword.class).run(query);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_list);
        query.OrderKey = "id desc";
        // Searches are tied to the current user as host, and the newest IDs come first.
        query.HostId = AppGlobals.session.currentUser.ID;
        ListView lv = (ListView) findViewById(R.id.lv);
        adapter = new FriendAdapter(this, new MyData());
        bindListViewToQuery(lv, adapter, query, GetAskMemberByKeyword.class, 0);
        lv.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position,
            long id) {
        MyRow row = (MyRow) parent.getItemAtPosition(position);
        Bundle bundle = new Bundle();
        // Passes the row's ID as memberId and its Name as the screen title, matching what
        // MemberInfoActivity reads.
        bundle.putInt("memberId", row.getInt("ID"));
        openActivity(MemberInfoActivity.class, row.getString(
                "Name"), bundle);
    }

    public void search(View view) {
        String key = getViewText(R.id.et_key);
        // An empty keyword is ignored, which leaves the previous keyword and list in place.
        if (!"".equals(key)) {
            query.Keyword = key;
            reloadList(true, GetAskMemberByKeyword.class);
        }
    }

}
