/*
 * Exercises the news, meeting, notification, objective, contact, feedback and suggestion screens
 * against the backend held in the inherited backend field. Each test signs in, starts a screen
 * with Host.start or picks up the one the app launched with Host.follow, then waits with
 * Host.waitFor or Host.idleTasks before reading views, since lists and details fill in from
 * background work. Results are checked both on screen and in the rows the backend recorded.
 */
package com.pelvolio.device;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** News, meetings, notifications, objectives, contacts to evoke, feedback and suggestions. */
public class InfoAndPersonalTest extends BackendTest {
    /**
     * Builds a new DiscoveryActivity with the int extra index set to 3 on every call, so a second
     * call shows freshly loaded state rather than the first screen's.
     */
    private static DiscoveryActivity discovery() {
        return Host.start(DiscoveryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DiscoveryActivity.class).putExtra("index", 3));
    }

    @Test
    public void theNewsListOpensAnItemWhichIsThenNoLongerNew() {
        logIn(USER, PASSWORD);
        DiscoveryActivity discovery = discovery();
        // The new-news dot turns visible only after the list loads in the background; waitFor
        // idles the main looper between polls for up to 5000 ms.
        assertTrue(Host.waitFor(() -> discovery.findViewById(R.id.info_news_dot).getVisibility() == View.VISIBLE, 5000));
        discovery.infoList(discovery.findViewById(R.id.lySuggestion));
        InfoListActivity news = (InfoListActivity) Host.follow();
        ListView list = list(news, R.id.list, 2);
        // getView with a null convertView builds the row straight from the adapter, so rows can be
        // read without the ListView laying out its children.
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("Sales grew by a tenth this quarter", text(newest, R.id.txtContent));

        list.performItemClick(newest, 0, 0);
        InfoDetailActivity item = (InfoDetailActivity) Host.follow();
        // The detail text and date arrive through background work, so the assertions wait for the
        // AsyncTask pool to stay idle first.
        Host.idleTasks(5000);
        assertEquals("Sales grew by a tenth this quarter", item.getViewText(R.id.txtContent));
        assertEquals("2026-12-05 10:30:00", item.getViewText(R.id.txtCreateDate));
        // The second item is opened too, so that every news item has been read before the dots are
        // checked again.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Host.follow();
        Host.idleTasks(5000);

        // A fresh screen rereads the read state: the news dot is gone while the bulletin dot,
        // whose items were never opened, stays visible.
        DiscoveryActivity again = discovery();
        Host.idleTasks(5000);
        assertNotEquals(View.VISIBLE, again.findViewById(R.id.info_news_dot).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.info_bulletin_dot).getVisibility());

        backend.tokens.clear(); // the session ended on the server, which answers with its code alone
        assertEquals(10098, new com.pelvolio.device.op.GetInfoList(RuntimeEnvironment.getApplication())
                .execute(new com.pelvolio.common.InfoQuery()).code);
    }

    @Test
    public void aGroupsMeetingsAndOneMeetingAreRead() {
        // Both groups belong to company C001 with member 1 and no others; the assertions below
        // show Sales chosen first and choice index 1 as Service.
        backend.createGroup("C001", "Sales", 1, List.of());
        backend.createGroup("C001", "Service", 1, List.of());
        logIn(USER, PASSWORD);
        MeetingListActivity meetings = Host.start(MeetingListActivity.class);
        ListView list = list(meetings, R.id.lv, 1);
        assertEquals("Sales", meetings.getViewText(R.id.lblGrpName));
        assertEquals("Weekly sales review", text(list.getAdapter().getView(0, null, list), R.id.txtSubject));
        meetings.onItemAction(meetings.findViewById(R.id.lblGrpName), 1);
        Host.idleTasks(5000);
        list = list(meetings, R.id.lv, 1);
        assertEquals("Service planning", text(list.getAdapter().getView(0, null, list), R.id.txtSubject));

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        MeetingDetailActivity meeting = (MeetingDetailActivity) Host.follow();
        Host.idleTasks(5000);
        assertEquals("2026-12-08", meeting.getViewText(R.id.txtTxDate));
        assertEquals("Service leads", meeting.getViewText(R.id.txtAttendance));
        assertEquals("The holiday rota was agreed", meeting.getViewText(R.id.txtContent));
    }

    @Test
    public void aFriendRequestNotificationOpensTheRequestsAndIsDeleted() {
        // A second member of the same company sends the request, so the notice reaches the member
        // who signs in later.
        backend.addMember(SharedNotesTest.OTHER, PASSWORD, "Second Member", "C001");
        logIn(SharedNotesTest.OTHER, PASSWORD);
        // The profile opened has member ID 1; the request made from it is the one USER sees as a
        // notice below.
        MemberInfoActivity first = Host.start(MemberInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MemberInfoActivity.class).putExtra("memberId", 1));
        Host.idleTasks(5000);
        first.addFriend(null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(toastShown(R.string.repair_add_ok));

        logIn(USER, PASSWORD);
        NotifyActivity notices = Host.start(NotifyActivity.class);
        ListView list = list(notices, R.id.messageListView, 1);
        View notice = list.getAdapter().getView(0, null, list);
        assertEquals("Second Member asks to be your friend", text(notice, R.id.Description));
        list.performItemClick(notice, 0, 0);
        // nextStarted takes the started intent off the queue without launching it, so only its
        // target class is checked.
        assertEquals(NewFriendListActivity.class.getName(), Host.nextStarted(2000).getComponent().getClassName());

        // Deleting goes through the row's own delete view and a confirmation dialog, and the list
        // refills empty once the background work ends.
        notices.delete(notice.findViewById(R.id.delete));
        confirmDialog(R.string.msg_confirm_delete);
        assertTrue(toastShown(R.string.msg_op_succ));
        Host.idleTasks(5000);
        list(notices, R.id.messageListView, 0);
    }

    @Test
    public void objectivesAreSavedAndReadBack() {
        logIn(USER, PASSWORD);
        ObjectiveActivity goals = Host.start(ObjectiveActivity.class);
        Host.idleTasks(5000);
        type(goals, R.id.annualObj, "Double the clients");
        type(goals, R.id.seasonObj, "Open two cities");
        type(goals, R.id.monthObj, "Ten visits");
        goals.save(null);
        assertTrue(toastShown(R.string.msg_op_succ));

        ObjectiveActivity again = Host.start(ObjectiveActivity.class);
        Host.idleTasks(5000);
        assertEquals("Double the clients", again.getViewText(R.id.annualObj));
        assertEquals("Open two cities", again.getViewText(R.id.seasonObj));
        assertEquals("Ten visits", again.getViewText(R.id.monthObj));
    }

    @Test
    public void aContactToEvokeIsAddedAndEditedButNeedsANameAndPhone() {
        logIn(USER, PASSWORD);
        EvokedListActivity evoked = Host.start(EvokedListActivity.class);
        click(evoked, R.id.imgAction);
        EvokedEditActivity add = (EvokedEditActivity) Host.follow();
        // Validation checks the name before the phone: each failing save shows an AlertDialog
        // whose message is the invalid_input text, a colon and a space, then the missing field's
        // label; only the third save succeeds and finishes the screen.
        add.save(null);
        String noName = add.getString(R.string.invalid_input) + ": " + add.getString(R.string.user_name);
        assertEquals(noName, org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        type(add, R.id.name, "Old Client");
        add.save(null);
        String noPhone = add.getString(R.string.invalid_input) + ": " + add.getString(R.string.phone);
        assertEquals(noPhone, org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        type(add, R.id.txtPhone, "13700000000");
        add.save(null);
        assertTrue(toastShown(R.string.operation_success));
        assertTrue(add.isFinishing());

        // A new list shows the saved contact; editing it must update that row, as the backend
        // still holds exactly one contact afterwards.
        EvokedListActivity list = Host.start(EvokedListActivity.class);
        ListView rows = list(list, R.id.listView, 1);
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        EvokedEditActivity edit = (EvokedEditActivity) Host.follow();
        assertEquals("Old Client", edit.getViewText(R.id.name));
        type(edit, R.id.txtDescription, "Call before the holidays");
        edit.save(null);
        assertTrue(Host.waitFor(edit::isFinishing, 5000));
        assertEquals(1, backend.evoked.size());
        assertEquals("Call before the holidays", backend.evoked.get(0).get("Description"));
    }

    @Test
    public void feedbackAndASuggestionAreSent() {
        logIn(USER, PASSWORD);
        FeedbackActivity feedback = Host.start(FeedbackActivity.class);
        // The empty submission is checked only after the background pool settles, so a late send
        // would still show up in backend.feedbacks.
        feedback.submit(null);
        Host.idleTasks(5000);
        assertTrue("empty feedback is not sent", backend.feedbacks.isEmpty());
        type(feedback, R.id.txtContent, "The calendar is great");
        feedback.submit(null);
        confirmDialog(R.string.feedback_success);
        assertTrue(feedback.isFinishing());
        assertEquals("The calendar is great", backend.feedbacks.get(0).get("Content"));

        // postSuggestion on a DiscoveryActivity started without extras opens SuggestionActivity;
        // the stored suggestion carries the company code C001 of the signed-in member.
        Host.start(DiscoveryActivity.class).postSuggestion(null);
        SuggestionActivity suggestion = (SuggestionActivity) Host.follow();
        type(suggestion, R.id.content, "More parking");
        suggestion.submit(null);
        confirmDialog(R.string.submit_suggestion_success);
        assertTrue(suggestion.isFinishing());
        assertEquals("C001", backend.suggestions.get(0).get("CompCode"));
    }
}
