/*
 * Drives the group-sharing screens against the test back end: one member shares a day's note to a
 * group, and a second member logs in, finds it, copies it, praises it and replies to it. The
 * author then sees those replies once, through the new-reply badge and list. Each test starts from
 * shareNoteToGroup, which adds the second member and a group and leaves the seeded member's shared
 * note behind. openGroup, firstNote, replyTo and replies then reach the note through the lists as
 * a user would. Each logIn switches which member the back end sees, so the order of logins decides
 * whose view an assertion checks.
 */
package com.pelvolio.device;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Notes shared to a group: read by its members, praised and replied to, and the new replies. */
public class SharedNotesTest extends BackendTest {
    /**
     * Mobile number of the second member that shareNoteToGroup adds; tests log in with it to see
     * the note as someone other than its author.
     */
    static final String OTHER = "13800000002";

    /** The seeded member shares today's note to a group that both members are in. */
    private void shareNoteToGroup() {
        backend.addMember(OTHER, PASSWORD, "Second Member", "C001");
        // Creator id 1 and the member list with 2 put both members of the test in the group; the
        // row's ID comes back as a plain Object, hence the cast.
        int group = (Integer) backend.createGroup("C001", "Sales", 1, List.of(2)).get("ID");
        logIn(USER, PASSWORD);
        // The groupId extra ties the note list to the new group, so the result typed and shared
        // below belongs to that group.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NoteListActivity.class).putExtra("groupId", group);
        NoteListActivity notes = Host.start(NoteListActivity.class, open);
        // Lets the screen's start-up calls settle before anything is typed into it.
        Host.idleTasks(5000);
        type(notes, R.id.result, "Shared result");
        // btnSchool shares the note; the success toast is this helper's only check that the share
        // went through.
        click(notes, R.id.btnSchool);
        assertTrue(toastShown(R.string.msg_share_succ));
        // Takes the screen that the share opens, so it is not mistaken later for one that a test
        // step opened.
        Host.nextStarted(2000);
    }

    /** Opens the group's shared notes from the group list, as the member taps the group. */
    private static GroupNoteListActivity openGroup() {
        GroupListActivity groups = Host.start(GroupListActivity.class);
        ListView list = (ListView) groups.findViewById(R.id.listView);
        // The group list fills in the background; clicking before a row exists would open nothing,
        // so this waits up to five seconds.
        assertTrue(Host.waitFor(() -> list.getAdapter().getCount() > 0, 5000));
        // Opens whichever group the list shows first; the tests rely on that being the Sales group
        // that the note was shared to.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        GroupNoteListActivity shared = (GroupNoteListActivity) Host.follow();
        Host.idleTasks(5000);
        return shared;
    }

    /** The view of the note row that the list shows first, after its header if it has one. */
    private static View firstNote(GroupNoteListActivity shared) {
        ListView list = (ListView) shared.findViewById(R.id.list);
        // Header rows come before the data rows in the adapter, so the first note sits at index
        // getHeaderViewsCount(), for example 1 with one header.
        int first = list.getHeaderViewsCount();
        assertTrue(Host.waitFor(() -> list.getAdapter().getCount() > first, 5000));
        // A null convertView makes the adapter build a fresh row, so callers call firstNote again
        // after each change instead of keeping an old view.
        return list.getAdapter().getView(first, null, list);
    }

    /**
     * Opens the reply box on the first note, types the text and sends it. An empty text still goes
     * through every step, which lets a test check that nothing is sent.
     */
    private static void replyTo(GroupNoteListActivity shared, String text) {
        shared.comment(firstNote(shared).findViewById(R.id.comment_button));
        type(shared, R.id.edit, text);
        click(shared, R.id.oktext);
        Host.idleTasks(5000);
    }

    /**
     * Joins the reply_content text of each reply under the first note, with a ';' after each one:
     * two replies read "a;b;", and none gives "".
     */
    private static String replies(GroupNoteListActivity shared) {
        ViewGroup list = (ViewGroup) firstNote(shared).findViewById(R.id.reply_list);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++)
            sb.append(((android.widget.TextView) list.getChildAt(i).findViewById(R.id.reply_content)).getText()).append(';');
        return sb.toString();
    }

    /**
     * One round trip: the member sees the new-note mark, copies, praises and replies. The author
     * sees two new items, follows one back to its note and day, and finds them gone on a second
     * look. A call after the session ends returns only the error code.
     */
    @Test
    public void aMemberPraisesAndRepliesToASharedNoteAndTheAuthorSeesItOnce() {
        shareNoteToGroup();
        // logIn returns the main screen; child 1 of its tab bar is the group tab, and child 2
        // inside that tab is the new-note mark.
        ViewGroup groupTab = (ViewGroup) ((ViewGroup) logIn(OTHER, PASSWORD).findViewById(R.id.tabbar)).getChildAt(1);
        assertTrue("the group tab marks the new note",
                Host.waitFor(() -> groupTab.getChildAt(2).getVisibility() == View.VISIBLE, 5000));
        GroupNoteListActivity shared = openGroup();
        View note = firstNote(shared);
        assertEquals("Shared result", ((android.widget.TextView) note.findViewById(R.id.result)).getText().toString());
        assertEquals("Demo Member", ((android.widget.TextView) note.findViewById(R.id.create_by_name)).getText().toString());

        ListView notes = (ListView) shared.findViewById(R.id.list);
        // Calls the long-press handler directly with the row view, which opens the action dialog
        // that the next lines read.
        shared.onItemLongClick(notes, note, 1, 1);
        ListView actions = (ListView) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.listView1);
        assertEquals("another member's note offers two actions", 2, actions.getAdapter().getCount());
        // The action rows are MyRow items whose "name" field holds the label; item 0 is Copy.
        assertEquals(shared.getString(R.string.lbl_copy), ((com.pelvolio.util.MyRow) actions.getAdapter().getItem(0)).getString("name"));
        chooseListItem(0);
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) shared
                .getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("Shared result"));

        // After the praise and its reload, the rebuilt row shows one praise avatar in
        // ah_container.
        shared.praise(note.findViewById(R.id.like_button));
        Host.idleTasks(5000);
        ViewGroup praised = (ViewGroup) firstNote(shared).findViewById(R.id.ah_container);
        assertEquals(1, praised.getChildCount());
        replyTo(shared, "");
        assertEquals("an empty reply is not sent", "", replies(shared));
        replyTo(shared, "Well done");
        assertEquals("Well done;", replies(shared));

        // Back as the author: child 3 of the group tab is the count badge, which should read 2
        // (the reply plus the praise).
        ViewGroup myGroupTab = (ViewGroup) ((ViewGroup) logIn(USER, PASSWORD).findViewById(R.id.tabbar)).getChildAt(1);
        assertTrue(Host.waitFor(() -> "2".contentEquals(((android.widget.TextView) myGroupTab.getChildAt(3)).getText()), 5000));
        GroupNoteListActivity mine = openGroup();
        assertEquals("2", mine.getViewText(R.id.tvNewReplyBadge));
        click(mine, R.id.tvNewReplyBadge);
        NewReplyListActivity news = (NewReplyListActivity) Host.follow();
        ListView list = (ListView) news.findViewById(R.id.listView1);
        // The list holds one reply and one praise.
        assertTrue(Host.waitFor(() -> list.getAdapter().getCount() == 2, 5000));
        View reply = list.getAdapter().getView(0, null, list);
        assertEquals("Well done", ((android.widget.TextView) reply.findViewById(R.id.content)).getText().toString());
        assertEquals("Second Member", ((android.widget.TextView) reply.findViewById(R.id.replyName)).getText().toString());
        // The test expects the reply first, with its praise mark hidden, and the praise second,
        // with the mark shown.
        assertEquals(View.GONE, reply.findViewById(R.id.praised).getVisibility());
        assertEquals(View.VISIBLE, list.getAdapter().getView(1, null, list).findViewById(R.id.praised).getVisibility());

        list.performItemClick(reply, 0, 0);
        GroupNoteListActivity one = (GroupNoteListActivity) Host.follow();
        Host.idleTasks(5000);
        assertEquals("Well done;", replies(one));
        // On the author's own note the action list has a third item, at position 2, which opens
        // the note's day.
        one.onItemLongClick((ListView) one.findViewById(R.id.list), firstNote(one), 0, 0);
        chooseListItem(2);
        Intent day = Host.nextStarted(2000);
        assertEquals("the author's own note opens its day", NoteListActivity.class.getName(), day.getComponent().getClassName());
        // The day passed on is the TxDate of the first note that the back end stored, the one
        // shareNoteToGroup saved.
        assertEquals(backend.notes.get(0).get("TxDate"), day.getStringExtra("txDate"));
        // A second visit to the new-reply list must come up empty, because new items show only
        // once.
        NewReplyListActivity again = Host.start(NewReplyListActivity.class,
                new Intent().putExtra("groupId", 0));
        Host.idleTasks(5000);
        assertEquals("new replies show once", 0, ((ListView) again.findViewById(R.id.listView1)).getAdapter().getCount());

        backend.tokens.clear(); // the session ended on the server, which answers with its code alone
        // With no token left, GetNewReplyList's result carries the back end's access error, 10098,
        // in its code field.
        assertEquals(10098, new com.pelvolio.device.op.GetNewReplyList(RuntimeEnvironment.getApplication())
                .execute("C001", 1, 0).code);
    }

    /**
     * A member undoes their own actions: deleting a reply, and cancelling a praise by praising
     * twice. A later plain comment must not stay addressed to an earlier reply's author.
     */
    @Test
    public void aMemberDeletesTheirOwnReplyAndCancelsTheirPraise() {
        shareNoteToGroup();
        logIn(OTHER, PASSWORD);
        GroupNoteListActivity shared = openGroup();
        replyTo(shared, "First thought");
        ((ViewGroup) firstNote(shared).findViewById(R.id.reply_list)).getChildAt(0).performClick();
        assertEquals("Reply to Second Member:", ((android.widget.EditText) shared.findViewById(R.id.edit)).getHint().toString());
        shared.deleteReply(((ViewGroup) firstNote(shared).findViewById(R.id.reply_list)).getChildAt(0)
                .findViewById(R.id.del_reply));
        Host.idleTasks(5000);
        assertEquals("", replies(shared));
        // Checks the back end's store as well as the screen.
        assertTrue(backend.replies.isEmpty());

        shared.praise(firstNote(shared).findViewById(R.id.like_button));
        Host.idleTasks(5000);
        // The second praise of the same note cancels the first, so no avatar and no stored praise
        // remain.
        shared.praise(firstNote(shared).findViewById(R.id.like_button));
        Host.idleTasks(5000);
        assertEquals(0, ((ViewGroup) firstNote(shared).findViewById(R.id.ah_container)).getChildCount());
        assertTrue(backend.praises.isEmpty());

        replyTo(shared, "Second thought"); // after the reply to a reply above was left
        // A ReplyTo of "0" means the comment answers the note itself.
        assertEquals("a comment answers no one", "0", backend.replies.get(0).get("ReplyTo"));
    }

    @Test
    public void theGroupsNotesFollowTheChosenGroupAndDay() {
        shareNoteToGroup();
        // A second group with no notes, for the group picker to switch to.
        backend.createGroup("C001", "Crew", 2, List.of());
        logIn(OTHER, PASSWORD);
        GroupNoteListActivity shared = openGroup();
        // Waits for the Sales notes to load before switching, so the switch starts from a loaded
        // list.
        firstNote(shared);
        ListView list = (ListView) shared.findViewById(R.id.list);
        shared.selectGroup(shared.findViewById(R.id.lblGrpName));
        chooseListItem(1);
        Host.idleTasks(5000);
        assertEquals("Crew", shared.getViewText(R.id.lblGrpName));
        // A count equal to the header count means there are no data rows.
        assertEquals("the other group has no notes", list.getHeaderViewsCount(), list.getAdapter().getCount());

        shared.selectGroup(shared.findViewById(R.id.lblGrpName));
        chooseListItem(0);
        firstNote(shared);
        shared.selectDate(shared.findViewById(R.id.txtTxDate));
        // pickDay(-1) picks the day before the one shown.
        pickDay(-1);
        assertEquals("the day before has no notes", list.getHeaderViewsCount(), list.getAdapter().getCount());
    }

    @Test
    public void aMembersProfileOpensTheNotesTheyShared() {
        shareNoteToGroup();
        logIn(OTHER, PASSWORD);
        MemberInfoActivity author = Host.start(MemberInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MemberInfoActivity.class).putExtra("memberId", 1));
        Host.idleTasks(5000);
        author.showNoteList(null);
        MemberNoteListActivity notes = (MemberNoteListActivity) Host.follow();
        ListView list = (ListView) notes.findViewById(R.id.lv);
        // Two rows, with the shared note at index 1; row 0 is not checked.
        assertTrue(Host.waitFor(() -> list.getAdapter().getCount() == 2, 5000));
        assertEquals("Shared result", ((android.widget.TextView) list.getAdapter().getView(1, null, list)
                .findViewById(R.id.result)).getText().toString());
    }
}
