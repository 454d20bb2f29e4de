/*
 * Drives the people screens end to end against the fake backend from BackendTest, logging in as
 * USER or OTHER in turn and checking both what the screens show and what the backend recorded.
 * Each test seeds members, groups or phone contacts first, then walks one flow: a friend request
 * sent, accepted and undone; contacts matched to members; scanned codes; a profile edit; and a
 * company list where the default and the current company change separately. Host hands back the
 * activities that were started and the dialogs that were shown, and idles background work so that
 * each step finishes before the next assertion.
 */
package com.pelvolio.device;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.easier.code.util.CaptureActivity;
import com.pelvolio.model.AppGlobals;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowAlertDialog;

/** Friends, member search and profiles, QR scans, companies and the More tab. */
public class PeopleTest extends BackendTest {
    /**
     * Login of a second member, used wherever a test needs someone other than USER; each test adds
     * this member to the backend itself before logging in with it.
     */
    static final String OTHER = "13800000002";

    private static void pressOk() {
        // Polls for up to five seconds for a dialog that is actually showing, so the click below
        // never lands on an older, dismissed one.
        assertTrue(Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 5000));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling afterwards lets the work that the OK button starts finish before the caller
        // asserts on toasts or backend state.
        Host.idleTasks(5000);
    }

    /** Searches members by the keyword and opens the profile of the first one found. */
    private static MemberInfoActivity findMember(String keyword) {
        MemberListActivity search = Host.start(MemberListActivity.class);
        type(search, R.id.et_key, keyword);
        search.search(null);
        // The keyword is expected to give a single row, and clicking it opens that member's
        // profile, which follow() returns.
        ListView found = list(search, R.id.lv, 1);
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        MemberInfoActivity info = (MemberInfoActivity) Host.follow();
        Host.idleTasks(5000);
        return info;
    }

    @Test
    public void twoMembersBecomeFriendsByRequestAndAgreementAndOneRemovesTheOther() {
        backend.addMember(OTHER, PASSWORD, "Second Member", "C001");
        logIn(USER, PASSWORD);
        MemberInfoActivity info = findMember("second");
        assertEquals(OTHER, info.getViewText(R.id.tv_mobileno));
        assertEquals(View.VISIBLE, info.findViewById(R.id.btn_add).getVisibility());
        // addFriend opens a greeting dialog filled from the logged-in member's name; pressing OK
        // sends the request, which the backend records as a notify.
        info.addFriend(null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Hello, I am Demo Member",
                ((TextView) dialog.findViewById(R.id.txtHostMsg_Text)).getText().toString());
        pressOk();
        assertTrue(toastShown(R.string.repair_add_ok));
        assertEquals(301, backend.notifies.get(0).get("BizType"));

        logIn(OTHER, PASSWORD);
        FriendListActivity friends = Host.start(FriendListActivity.class);
        // The new-request badge is filled in asynchronously, so it is polled rather than read
        // once.
        assertTrue(Host.waitFor(() -> "1".equals(friends.getViewText(R.id.newCount)), 5000));
        friends.viewNewFriends(null);
        NewFriendListActivity requests = (NewFriendListActivity) Host.follow();
        // Opening the request list first asks to read contacts, the same dialog the next test
        // accepts; declining it here keeps the list to the single request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ListView rows = list(requests, R.id.listView1, 1);
        View request = rows.getAdapter().getView(0, null, rows);
        assertEquals("Demo Member", text(request, R.id.name));
        assertEquals("Hello, I am Demo Member", text(request, R.id.sign));
        // Accepting through the row's msg view adds the friend, after which the request list is
        // empty.
        requests.processNewFriend(request.findViewById(R.id.msg));
        assertTrue(toastShown(R.string.msg_AddFriendtOK));
        list(requests, R.id.listView1, 0);

        FriendListActivity mine = Host.start(FriendListActivity.class);
        // Two rows: a header at position 0 and the new friend at position 1.
        ListView list = list(mine, R.id.listView, 2);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0); // the header holds no friend
        assertEquals("Demo Member", text(list.getAdapter().getView(1, null, list), R.id.txtName));

        logIn(USER, PASSWORD);
        // This time the search is by number; now that the two are friends, the profile shows
        // remove instead of add.
        MemberInfoActivity friend = findMember(OTHER);
        friend.callMobile(null);
        assertEquals("tel:" + OTHER, Host.nextStarted(2000).getDataString());
        assertEquals(View.VISIBLE, friend.findViewById(R.id.btn_remove).getVisibility());
        friend.removeFriend(null);
        pressOk();
        assertTrue(toastShown(R.string.del_ok));
        assertTrue(backend.friends.isEmpty());
    }

    @Test
    public void contactsWhoUseTheAppShowAfterTheContactsAgreement() {
        backend.addMember(OTHER, PASSWORD, "Second Member", "C001");
        RoboCursor contacts = new RoboCursor();
        contacts.setColumnNames(List.of(ContactsContract.CommonDataKinds.Phone.NUMBER));
        // The first number is OTHER's written with spaces, so the match has to ignore them; the
        // second belongs to no member, which is why only one row shows.
        contacts.setResults(new Object[][] { { "138 0000 0002" }, { "13900000009" } });
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, contacts);
        logIn(USER, PASSWORD);
        NewFriendListActivity requests = Host.start(NewFriendListActivity.class);
        // Accepting the agreement runs the contact lookup and also stores agreedReadContacts.
        confirmDialog(R.string.name_readContacts);
        ListView rows = list(requests, R.id.listView1, 1);
        assertEquals("Second Member", text(rows.getAdapter().getView(0, null, rows), R.id.name));
        assertTrue(Host.prefs().getBoolean("agreedReadContacts", false));
    }

    @Test
    public void aScannedMemberCodeAsksForFriendshipAndAGroupCodeJoinsTheGroup() {
        backend.addMember(OTHER, PASSWORD, "Second Member", "C001");
        int group = (Integer) backend.createGroup("C001", "Sales", 2, List.of()).get("ID");
        logIn(USER, PASSWORD);
        DiscoveryActivity discovery = Host.start(DiscoveryActivity.class);
        discovery.scan(null);
        // No code text is set, and the camera's result code is passed back with no data, which the
        // screen reports as a cancelled scan.
        discovery.onActivityResult(10007, shadowOf(Host.follow()).getResultCode(), null);
        assertTrue(toastShown(R.string.scan_cancelled));

        // CaptureActivity.text is static and is read while the camera screen runs, so it has to be
        // set before scan().
        CaptureActivity.text = "GID=" + group;
        discovery.scan(null);
        Activity camera = Host.follow();
        discovery.onActivityResult(10007, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        assertTrue(toastShown(R.string.operation_success));
        assertEquals(2, backend.groupMembers.size());

        // A member code sends a friend request instead, with a greeting built from the scanning
        // member's name.
        CaptureActivity.text = "MID=2";
        discovery.scan(null);
        camera = Host.follow();
        discovery.onActivityResult(10007, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        assertTrue(toastShown(R.string.add_friend_success));
        assertEquals("I am Demo Member", backend.friends.get(0).get("Greetings"));
    }

    @Test
    public void theMemberEditsTheirProfile() {
        logIn(USER, PASSWORD);
        Host.start(MoreActivity.class).personalInfo(null);
        MemberInfoActivity me = (MemberInfoActivity) Host.follow();
        Host.idleTasks(5000);
        assertEquals(View.VISIBLE, me.findViewById(R.id.btn_save).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.btn_add).getVisibility());
        type(me, R.id.et_name, "Demo Leader");
        type(me, R.id.et_sign, "Always on time");
        // Choice index 1 selects the sex stored as F.
        me.onItemAction(me.findViewById(R.id.btn_choice), 1);
        me.save(null);
        assertTrue(toastShown(R.string.save_ok));
        assertEquals("Demo Leader", backend.members.get(0).get("Name"));
        assertEquals("Always on time", backend.members.get(0).get("Sign"));
        assertEquals("F", backend.members.get(0).get("Sex"));
    }

    @Test
    public void companiesAreAddedMadeDefaultSwitchedAndRemoved() {
        MainActivity main = logIn(USER, PASSWORD);
        CompanyListActivity companies = Host.start(CompanyListActivity.class);
        list(companies, R.id.list, 1);
        // A code the backend does not know is refused with error_args and adds no row.
        type(companies, R.id.code, "C999");
        companies.add(null);
        assertTrue(toastShown(R.string.error_args));
        type(companies, R.id.code, "C002");
        companies.add(null);
        assertTrue(toastShown(R.string.success_company_add));
        ListView list = list(companies, R.id.list, 2);

        // Action 0 removes a row; row 0 is the current company, so the removal is refused.
        companies.onItemAction(list.getAdapter().getView(0, null, list), 0);
        assertTrue(toastShown(R.string.error_company_current_remove));
        // Action 1 makes row 1 the default, which changes the session user's CompCode and the
        // backend member but not the current client that More shows.
        companies.onItemAction(list.getAdapter().getView(1, null, list), 1);
        assertTrue(toastShown(R.string.success_company_set_default));
        assertEquals("C002", AppGlobals.session.currentUser.CompCode);
        assertEquals("C002", backend.members.get(0).get("CompCode"));

        MoreActivity more = Host.start(MoreActivity.class);
        // Still the first company's name, because setting a default did not switch the current
        // company.
        assertEquals("Demo Company", more.getViewText(R.id.btn_company_name));
        more.changeCurrCompany(null);
        Host.idleTasks(5000);
        more.onItemAction(more.findViewById(R.id.button_choosecompany), 1);
        assertEquals("Second Company", more.getViewText(R.id.btn_company_name));
        assertEquals("C002", AppGlobals.session.clientInfo.Code);

        CompanyListActivity again = Host.start(CompanyListActivity.class);
        list = list(again, R.id.list, 2);
        // Making row 0 the default moves CompCode back to C001 while the current client stays
        // C002.
        again.onItemAction(list.getAdapter().getView(0, null, list), 1);
        Host.idleTasks(5000);
        assertEquals("C001", AppGlobals.session.currentUser.CompCode);
        // The current company is switched back to C001 first, because the current one cannot be
        // removed; after that, removing row 1 (C002) succeeds and leaves one row.
        more.onItemAction(more.findViewById(R.id.button_choosecompany), 0);
        again.onItemAction(list.getAdapter().getView(1, null, list), 0);
        assertTrue(toastShown(R.string.success_company_remove));
        list(again, R.id.list, 1);
    }
}
