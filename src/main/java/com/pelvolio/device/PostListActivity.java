/*
 * Shows a feed of posts with praise toggling and a reply box, and opens each post in
 * PostEditActivity. Pages from GetPostList are added to the adapter. Each praise, reply and delete
 * action first stores the target post's adapter index in selectedPosition. The matching
 * onTaskResult branch reads that index once the task returns and patches that row in place. Reply
 * and delete results start a GetPostReplyList fetch for the post. onResume clears the list and
 * reloads it.
 */
package com.pelvolio.device;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.pelvolio.model.AppGlobals;
import com.pelvolio.model.PostItem;
import com.pelvolio.model.PostQuery;
import com.pelvolio.common.TaskResult;
import com.pelvolio.device.op.CancelPraisePost;
import com.pelvolio.device.op.DeletePostReply;
import com.pelvolio.device.op.GetPostList;
import com.pelvolio.device.op.GetPostReplyList;
import com.pelvolio.device.op.PraisePost;
import com.pelvolio.device.op.ReplyPost;
import com.pelvolio.util.MyAsyncTask;
import com.pelvolio.util.MyData;
import com.pelvolio.util.MyRow;
import com.pelvolio.util.U;

public class PostListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private FeedItemAdapter adapter;
    /**
     * Holds the author filter (MemberId, 0 for all) and the sort order. The list binding and
     * reload both read it, so changing a field here changes the next fetch.
     */
    private final PostQuery query = new PostQuery();
    /**
     * Index of the post the latest action targeted, or -1 before any action. Task results use it
     * to find the row to update, so each handler must set it before starting its task.
     */
    protected int selectedPosition = -1;
    /**
     * The reply being answered. Null means the next reply goes to the post whose id is stored as
     * the reply button's tag.
     */
    private MyRow replyTarget;

    // Returns the index of the current member's praise on the post, or -1 if there is none
    private int findPraiseIndex(int position) {
        MyData items = (MyData) adapter.getItem(position).get("PraiseInfo");
        if (items != null) {
            int result = -1;
            // The loop does not stop at the first match. If the member appears twice, the last
            // index is returned.
            for (int i = 0; i < items.size(); i++) {
                MyRow row = (MyRow) items.get(i);
                int memberId = row.getInt("MemberId");
                if (AppGlobals.session.currentUser.ID == memberId) {
                    result = i;
                }
            }
            return result;
        }

        return -1;
    }

    @Override
    public void onPopItemClick(View view, int position) {
        // Positions follow the headerMenuLabels order set in onCreate: 0 add, 1 all posts, 2 my
        // posts.
        if (position == 0) {
            openActivity(PostEditActivity.class, R.string.post_edit);
        } else if (position == 1) {
            query.MemberId = 0;
            reloadList(true, GetPostList.class);
        } else if (position == 2) {
            query.MemberId = AppGlobals.session.currentUser.ID;
            reloadList(true, GetPostList.class);
        }
    }

    @Override
    public void onTaskResult(Class taskClass, TaskResult result) {
        super.onTaskResult(taskClass, result);
        if (taskClass == GetPostList.class) {
            if (result.code == 0) {
                // Rows are added after the existing ones, so pages build up. Only onResume clears
                // the list.
                MyData posts = (MyData) result.data;
                for (MyRow row : posts) {
                    adapter.add(row);
                }
            }
        } else if (taskClass == PraisePost.class) {
            if (result.code == 0) {
                // After a successful praise the current user's entry is added on the device
                // instead of being fetched again. The list is created when the post has none, and
                // it is put back on the row.
                MyRow row = adapter.getItem(selectedPosition);
                MyData items = (MyData) row.get("PraiseInfo");
                if (items == null) {
                    items = new MyData();
                }

                MyRow item = new MyRow();
                item.put("MemberId", AppGlobals.session.currentUser.ID);
                item.put("Name", AppGlobals.session.currentUser.Name);
                item.put("SmallPicture", AppGlobals.session.currentUser.SmallPicture);
                items.add(item);
                row.put("PraiseInfo", items);
                adapter.notifyDataSetChanged();
            }
        } else if (taskClass == CancelPraisePost.class) {
            if (result.code == 0) {
                // The current user's entry is looked up again after the task. If it is gone, the
                // row is left as it is.
                int praiseIndex = findPraiseIndex(selectedPosition);
                if (praiseIndex != -1) {
                    MyRow row = adapter.getItem(selectedPosition);
                    MyData items = (MyData) row.get("PraiseInfo");
                    items.remove(praiseIndex);
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (taskClass == ReplyPost.class || taskClass == DeletePostReply.class) {
            if (result.code == 0) {
                MyRow row = adapter.getItem(selectedPosition);
                // The post's whole reply list is fetched again. The answer arrives in the
                // GetPostReplyList branch, which replaces ReplyInfo on the same selectedPosition
                // row.
                new MyAsyncTask(this, GetPostReplyList.class).run(row.getInt("ID"));
            }
        } else if (taskClass == GetPostReplyList.class) {
            if (result.code == 0) {
                MyData replies = (MyData) result.data;
                MyRow row = adapter.getItem(selectedPosition);
                row.put("ReplyInfo", replies);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void reload() {
        super.reload();
        // Sends the current user's id with the shared query, so the author filter and sort order
        // apply to every page.
        new MyAsyncTask(this, GetPostList.class).run(AppGlobals.session.currentUser.ID, query);
    }

    public void comment(View view) {
        // The view's tag is read as the post's adapter position.
        selectedPosition = (Integer) view.getTag();
        MyRow row = adapter.getItem(selectedPosition);
        int id = row.getInt("ID");
        // Clearing replyTarget makes replyOk take the post branch. It then uses the id tagged on
        // the reply button below.
        replyTarget = null;

        showView(R.id.replyLayout);
        EditText replyEdit = (EditText) findViewById(R.id.replyEdit);
        replyEdit.setHint(R.string.reply);
        replyEdit.requestFocus();
        findViewById(R.id.replyButton).setTag(id);
    }

    public void deleteReply(View view) {
        // The tag is a row that holds the post position under "pos" and the reply row under
        // "reply".
        MyRow param = (MyRow) view.getTag();
        selectedPosition = param.getInt("pos");
        MyRow reply = (MyRow) param.get("reply");
        new MyAsyncTask(this, DeletePostReply.class).run(reply.getInt("ID"));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.post_list);

        ListView list = (ListView) findViewById(R.id.list);
        adapter = new FeedItemAdapter(this, new MyData());
        list.setAdapter(adapter);
        bindListViewToQuery(list, adapter, query, GetPostList.class, 0);
        list.setOnItemClickListener(this);

        // Newest posts come first. This is set before onResume runs the first reload.
        query.OrderKey = "id desc";
        headerMenuLabels = new String[] { getString(R.string.add), getString(R.string.all_posts), getString(R.string.my_posts) };
        headerMenuIcons = new int[] { R.drawable.plus, R.drawable.all, R.drawable.single };
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        MyRow item = (MyRow) adapterView.getItemAtPosition(position);
        Bundle bundle = new Bundle();
        bundle.putInt("id", item.getInt("ID"));
        openActivityForResult(PostEditActivity.class, R.string.post_edit, bundle, 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing before reloading stops pages that are already shown from being added twice when
        // the screen comes back, for example after PostEditActivity.
        adapter.clear();
        reload();
    }

    public void praise(View view) {
        selectedPosition = (Integer) view.getTag();
        int praiseIndex = findPraiseIndex(selectedPosition);
        MyRow row = adapter.getItem(selectedPosition);
        int postId = row.getInt("ID");
        // A praise the user has already given is withdrawn; otherwise a new one is sent.
        if (praiseIndex >= 0) {
            new MyAsyncTask(this, CancelPraisePost.class).run(postId, AppGlobals.session.currentUser.ID);
        } else {
            new MyAsyncTask(this, PraisePost.class).run(postId, AppGlobals.session.currentUser.ID);
        }
    }

    public void reply(View view) {
        MyRow param = (MyRow) view.getTag();

        showView(R.id.replyLayout);
        selectedPosition = param.getInt("pos");
        replyTarget = (MyRow) param.get("reply");
        // The hint becomes the reply_to text followed by the author's name and a colon.
        String toName = replyTarget.getString("Name");
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.reply_to)).append(toName).append(":");
        EditText replyEdit = (EditText) findViewById(R.id.replyEdit);
        replyEdit.requestFocus();
        replyEdit.setHint(sb.toString());
    }

    public void replyOk(View view) {
        String text = getViewText(R.id.replyEdit);
        // An empty box does nothing, and the reply layout stays open.
        if (!"".equals(text)) {
            Object tag = view.getTag();
            PostItem param = new PostItem();

            // A reply to a reply takes the post id from the reply row, plus the ids of that reply
            // and of its author. Otherwise the post id comes from the Integer tag set in
            // comment(). If neither applies, PostId keeps the default value of PostItem.
            if (replyTarget != null) {
                param.PostId = replyTarget.getInt("PostId");
                param.ReplyId = replyTarget.getInt("ID");
                param.ReplyTo = replyTarget.getInt("MemberId");
                param.ReplyToName = replyTarget.getString("Name");
            } else if (tag instanceof Integer) {
                param.PostId = (Integer) tag;
            }

            param.MemberId = AppGlobals.session.currentUser.ID;
            param.Name = AppGlobals.session.currentUser.Name;
            // The text is encoded with U.toEncoded before it is sent.
            param.Content = U.toEncoded(text);
            new MyAsyncTask(this, ReplyPost.class).run(param);
            setViewText(R.id.replyEdit, "");
            toggleView(R.id.replyLayout);
            // Reset so that the next reply defaults to the post.
            replyTarget = null;
        }
    }

    public void showMember(View view) {
        selectedPosition = (Integer) view.getTag();
        MyRow row = adapter.getItem(selectedPosition);
        Bundle param = new Bundle();
        // Opens the poster's profile, titled with the post's MemberName.
        param.putInt("memberId", row.getInt("MemberId"));
        openActivity(MemberInfoActivity.class, row.getString("MemberName"), param);
    }
}
