/*
 * Exercises the post list and the post editor against the fake backend: a member writes, praises,
 * replies to and edits a post; another member's post is marked new and opens read-only; and the
 * list loads twenty posts at a time as it scrolls. The first and third tests build
 * PostListActivity through an ActivityController so that they can drive pause and resume, and a
 * resume reloads the list from the backend. firstPost builds a fresh row view on every call, so
 * each assertion reads the adapter's latest data rather than a stale view.
 */
package com.pelvolio.device;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The company circle: writing a post, praise and replies, editing it, and the new-post mark. */
public class PostsTest extends BackendTest {
    /**
     * Polls until the adapter holds exactly one post, then builds a new view for it.
     */
    private static View firstPost(PostListActivity posts) {
        ListView list = (ListView) posts.findViewById(R.id.list);
        assertTrue(Host.waitFor(() -> list.getAdapter().getCount() == 1, 5000));
        return list.getAdapter().getView(0, null, list);
    }

    /**
     * Counts the child views of a container inside a post row, such as its praises or its replies.
     */
    private static int children(View post, int id) {
        return ((ViewGroup) post.findViewById(id)).getChildCount();
    }

    @Test
    public void aPostIsWrittenPraisedRepliedToAndEdited() {
        logIn(USER, PASSWORD);
        // postList only starts an intent; the test builds the screen from that intent itself so
        // that it keeps the controller for pause and resume.
        Host.start(DiscoveryActivity.class).postList(null);
        Intent open = Host.nextStarted(2000);
        ActivityController<PostListActivity> screen = Robolectric.buildActivity(PostListActivity.class, open).setup();
        PostListActivity posts = screen.get();
        Host.idleTasks(5000);

        posts.onPopItemClick(null, 0);
        PostEditActivity edit = (PostEditActivity) Host.follow();
        assertEquals("Demo Member", edit.getViewText(R.id.authorName));
        // An empty post is refused, so the editor stays open.
        edit.save(null);
        Host.idleTasks(5000);
        assertFalse("an empty post is not saved", edit.isFinishing());
        type(edit, R.id.postContent, "Team lunch on Friday");
        edit.save(null);
        assertTrue(toastShown(R.string.msg_save_succ));
        assertTrue(edit.isFinishing());

        // Pausing and resuming reloads the list, which now shows the saved post.
        screen.pause().resume();
        View post = firstPost(posts);
        assertEquals("Team lunch on Friday", ((TextView) post.findViewById(R.id.content)).getText().toString());
        // Praise toggles: the first press adds one praiser and the second removes it again, which
        // leaves the backend with no praise.
        posts.praise(post.findViewById(R.id.praised));
        Host.idleTasks(5000);
        assertEquals(1, children(firstPost(posts), R.id.praises));
        posts.praise(firstPost(posts).findViewById(R.id.praised));
        Host.idleTasks(5000);
        assertEquals(0, children(firstPost(posts), R.id.praises));
        assertTrue(backend.postPraises.isEmpty());

        posts.comment(firstPost(posts).findViewById(R.id.comment));
        type(posts, R.id.replyEdit, "Count me in");
        click(posts, R.id.replyButton);
        Host.idleTasks(5000);
        View reply = ((ViewGroup) firstPost(posts).findViewById(R.id.replies)).getChildAt(0);
        assertEquals("Count me in", ((TextView) reply.findViewById(R.id.content)).getText().toString());
        reply.performClick(); // a reply to the reply, left unsent
        // Pressing comment again aims the reply at the post rather than at the earlier reply, so
        // the second reply is stored with ReplyTo "0".
        posts.comment(firstPost(posts).findViewById(R.id.comment));
        type(posts, R.id.replyEdit, "Me too");
        click(posts, R.id.replyButton);
        Host.idleTasks(5000);
        assertEquals("a comment answers no one", "0", backend.postReplies.get(1).get("ReplyTo"));
        // Deleting the first reply leaves only the second one.
        posts.deleteReply(reply.findViewById(R.id.delete));
        Host.idleTasks(5000);
        assertEquals(1, children(firstPost(posts), R.id.replies));

        ListView list = (ListView) posts.findViewById(R.id.list);
        // Clicking one's own post opens it in the editor with save shown.
        list.performItemClick(firstPost(posts), 0, 0);
        PostEditActivity mine = (PostEditActivity) Host.follow();
        Host.idleTasks(5000);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.btnSave).getVisibility());
        type(mine, R.id.postContent, "Team lunch moved to Monday");
        mine.save(null);
        assertTrue(Host.waitFor(mine::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(mine).getResultCode());
        // The editor's OK result is delivered between pause and resume, as the platform does, and
        // the list then reloads with the changed text.
        screen.pause();
        shadowOf(posts).receiveResult(new Intent(posts, PostEditActivity.class), Activity.RESULT_OK, null);
        screen.resume();
        Host.idleTasks(5000);
        assertEquals("Team lunch moved to Monday", ((TextView) firstPost(posts).findViewById(R.id.content)).getText().toString());
        // The edit changed the existing post and did not add another.
        assertEquals(1, backend.posts.size());
    }

    @Test
    public void anotherMembersPostIsMarkedNewAndReadOnly() {
        backend.addMember(SharedNotesTest.OTHER, PASSWORD, "Second Member", "C001");
        logIn(SharedNotesTest.OTHER, PASSWORD);
        Host.start(PostListActivity.class).onPopItemClick(null, 0);
        PostEditActivity edit = (PostEditActivity) Host.follow();
        type(edit, R.id.postContent, "New price list");
        edit.save(null);
        assertTrue(toastShown(R.string.msg_save_succ));

        logIn(USER, PASSWORD);
        // The index extra opens the discovery tab whose new-post dot should light up for another
        // member's post.
        DiscoveryActivity discovery = Host.start(DiscoveryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DiscoveryActivity.class).putExtra("index", 3));
        assertTrue(Host.waitFor(() -> discovery.findViewById(R.id.info_post_dot).getVisibility() == View.VISIBLE, 5000));
        PostListActivity posts = Host.start(PostListActivity.class);
        // Clicking the avatar opens the author's profile rather than the post.
        firstPost(posts).findViewById(R.id.avatar).performClick();
        assertEquals(MemberInfoActivity.class.getName(), Host.nextStarted(2000).getComponent().getClassName());
        ListView list = (ListView) posts.findViewById(R.id.list);
        list.performItemClick(firstPost(posts), 0, 0);
        PostEditActivity other = (PostEditActivity) Host.follow();
        Host.idleTasks(5000);
        assertEquals("Second Member", other.getViewText(R.id.authorName));
        assertNotEquals(View.VISIBLE, other.findViewById(R.id.btnSave).getVisibility());
        assertFalse(other.findViewById(R.id.postContent).isFocusable());
    }

    @Test
    public void thePostListPagesAsItScrollsAndStartsAgainWhenItComesBack() {
        logIn(USER, PASSWORD);
        // Saves twenty-one posts directly through the SavePost operation; each save must return
        // code 0.
        for (int i = 1; i <= 21; i++) {
            com.pelvolio.app.PostInfo post = new com.pelvolio.app.PostInfo();
            post.MemberId = 1;
            post.Content = "Post " + i;
            assertEquals(0, new com.pelvolio.device.op.SavePost(RuntimeEnvironment.getApplication()).execute(post).code);
        }
        ActivityController<PostListActivity> screen = Robolectric.buildActivity(PostListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PostListActivity.class)).setup();
        // The first page holds 20 posts with the newest first, so Post 21 is at the top.
        ListView list = list(screen.get(), R.id.list, 20);
        assertEquals("Post 21", text(list.getAdapter().getView(0, null, list), R.id.content));

        PostListActivity second = Host.start(PostListActivity.class);
        ListView other = list(second, R.id.list, 20);
        // onScroll(first visible 16, 4 visible, 20 in total): 16 + 4 = 20 reaches the end, which
        // loads the next page and brings this screen to 21.
        shadowOf(other).getOnScrollListener().onScroll(other, 16, 4, 20);
        list(second, R.id.list, 21);

        android.widget.AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
        scroll.onScroll(list, 16, 4, 20);
        list(screen.get(), R.id.list, 21); // the first list pages on its own, at the same size
        assertEquals("Post 1", text(list.getAdapter().getView(20, null, list), R.id.content));
        // 17 + 4 = 21 reaches the end again, but the last page brought only one post, fewer than
        // twenty, so nothing more is loaded.
        scroll.onScroll(list, 17, 4, 21);
        Host.idleTasks(5000);
        assertEquals("a short page is the last", 21, list.getAdapter().getCount());

        // Coming back starts over: the list returns to the first 20 posts with the newest at the
        // top.
        screen.pause().resume();
        Host.idleTasks(5000);
        assertEquals(20, list.getAdapter().getCount());
        assertEquals("Post 21", text(list.getAdapter().getView(0, null, list), R.id.content));
    }
}
