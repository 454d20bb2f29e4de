/*
 * Exercises the group screens end to end. The back end is seeded with friends and groups directly,
 * and the member signs in through the login screen. Screens are opened with Host, and the picker's
 * intents are fed to them by calling onActivityResult. Checks cover what list and detail screens
 * show, and what the back end ends up holding: groups, memberships, notifications, the stored
 * picture and the text in the QR code.
 */
package com.pelvolio.device;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;

import backend.Backend;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Groups: creating one with friends, its info, picture and QR code, its members, deleting it. */
public class GroupsTest extends BackendTest {
    /** Three friends of the seeded member, ids 2 to 4. */
    private void addFriends() {
        // Produces mobile numbers 13800000002 to 13800000004, all in company C001, and makes each
        // a friend of member 1.
        for (int i = 2; i <= 4; i++) {
            backend.addMember("1380000000" + i, PASSWORD, "Friend " + i, "C001");
            backend.makeFriends(1, i);
        }
    }

    /** Checks the friends at these rows of the member picker and returns what it answers. */
    private static Intent pick(SelectMemberActivity select, int count, int... rows) {
        ListView friends = list(select, R.id.list, count);
        for (int row : rows) {
            // Each row view is built fresh with no recycled view; its check box is set, and the
            // activity's clickCheck is called with it.
            CheckBox check = (CheckBox) friends.getAdapter().getView(row, null, friends).findViewById(R.id.sendMsg);
            check.setChecked(true);
            select.clickCheck(check);
        }
        // The picker's result intent is read back after ok, and is null if ok set none.
        select.ok(null);
        return shadowOf(select).getResultIntent();
    }

    private GroupListActivity createGroup(String name) {
        GroupListActivity groups = Host.start(GroupListActivity.class);
        // Lets the list's loading finish before the add button is used.
        Host.idleTasks(5000);
        click(groups, R.id.imgAction);
        SelectMemberActivity select = (SelectMemberActivity) Host.follow();
        type(select, R.id.group, name);
        // The picker's answer goes straight to the list screen with request code 1. Rows 0 and 1
        // of the three friends are checked, so the group holds its creator and two friends.
        groups.onActivityResult(1, Activity.RESULT_OK, pick(select, 3, 0, 1));
        Host.idleTasks(5000);
        return groups;
    }

    @Test
    public void aGroupIsCreatedWithTwoFriendsAndItsInfoAndPictureAreSaved() throws Exception {
        addFriends();
        logIn(USER, PASSWORD);
        GroupListActivity groups = createGroup("Sales");
        View row = list(groups, R.id.listView, 1).getAdapter().getView(0, null, null);
        assertEquals("Sales", ((android.widget.TextView) row.findViewById(R.id.txtName)).getText().toString());
        // The count 3 is the creator plus the two picked friends. The first notification the back
        // end recorded must be of type 401.
        assertEquals("3", ((android.widget.TextView) row.findViewById(R.id.DoodleCountText)).getText().toString());
        assertEquals(401, backend.notifies.get(0).get("BizType"));

        // Acting on the first row opens the group's info screen, which must name the creator.
        groups.onItemAction(row, 0);
        GroupInfoActivity info = (GroupInfoActivity) Host.follow();
        Host.idleTasks(5000);
        assertEquals("Demo Member", info.getViewText(R.id.txtCreateByName));
        type(info, R.id.txtName, "Sales team");
        type(info, R.id.txtSign, "We sell");
        // This top flag is later checked as IsTop on the first membership row in the back end.
        info.setChecked(R.id.lyTop, true);

        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // A 4 by 4 PNG is registered under a content URI, so the screen reads it through the
        // content resolver as if the user had picked it.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] picture = png.toByteArray();
        Uri uri = Uri.parse("content://media/picture/1");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream(picture));
        info.uploadPicture(null);
        // Choosing a picture must start a GET_CONTENT request. The chosen URI is then handed back
        // with request code 10002.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(info).getNextStartedActivityForResult().intent.getAction());
        info.onActivityResult(10002, Activity.RESULT_OK, new Intent().setData(uri));
        Host.idleTasks(5000);
        info.save(null);
        assertTrue(toastShown(R.string.operation_success));

        Backend.Row group = backend.groups.get(0);
        assertEquals("Sales team", group.get("Name"));
        assertEquals("We sell", group.get("Sign"));
        assertEquals(true, backend.groupMembers.get(0).get("IsTop"));
        // The picture fetched back from the back end must equal the uploaded bytes exactly.
        try (InputStream in = new URL(backend.baseUrl() + group.get("LargePicture")).openStream()) {
            assertArrayEquals(picture, in.readAllBytes());
        }

        info.viewLargeImage(null);
        LargeImageActivity large = (LargeImageActivity) Host.follow();
        // The large-image screen receives the full address: the base URL plus the stored path.
        assertEquals(backend.baseUrl() + group.get("LargePicture"), large.getIntent().getStringExtra("largeImage"));

        info.showQRCode(null);
        QRCodeActivity qr = (QRCodeActivity) Host.follow();
        // The QR bitmap's pixels are decoded with ZXing and must read "GID=" followed by the
        // group's id.
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.qrImage)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        assertEquals("GID=" + group.get("ID"), text);
    }

    @Test
    public void aGroupNeedsANameAndAMember() {
        addFriends();
        logIn(USER, PASSWORD);
        GroupListActivity groups = Host.start(GroupListActivity.class);
        click(groups, R.id.imgAction);
        SelectMemberActivity select = (SelectMemberActivity) Host.follow();
        list(select, R.id.list, 3);
        // Pressing OK with nobody checked shows the need_select_member toast.
        select.ok(null);
        assertEquals(select.getString(R.string.need_select_member), ShadowToast.getTextOfLatestToast());
        // With a friend checked but no name typed, the result stays RESULT_CANCELED and the back
        // end stores no group.
        pick(select, 3, 0);
        assertEquals("without a name the picker stays", Activity.RESULT_CANCELED, shadowOf(select).getResultCode());
        assertTrue(backend.groups.isEmpty());
    }

    @Test
    public void membersAreAddedAndRemovedAndTheCreatorDeletesTheGroup() {
        addFriends();
        // Crew is created directly in the back end, owned by member 1 with no other members. It is
        // given a sign and a last sharer so its row shows both.
        Backend.Row crew = backend.createGroup("C001", "Crew", 1, java.util.List.of());
        crew.put("Sign", "Crew sign");
        crew.put("LastShareBy", "Demo Member");
        logIn(USER, PASSWORD);
        GroupListActivity groups = createGroup("Sales");
        ListView rows = list(groups, R.id.listView, 2);
        // Row 0 is Crew, which has a sign, and row 1 is Sales, which has none. Building Crew's
        // view, reusing it for Sales, then reusing it again for Crew checks that getView clears
        // the sign and shows the last-share layout again.
        View recycled = rows.getAdapter().getView(0, null, rows);
        rows.getAdapter().getView(1, recycled, rows);
        assertEquals("a reused row drops the other group's sign", "",
                ((android.widget.TextView) recycled.findViewById(R.id.txtSign)).getText().toString());
        rows.getAdapter().getView(0, recycled, rows);
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.LastWorldLayout).getVisibility());
        // Opens row 1, Sales.
        groups.onItemAction(rows.getAdapter().getView(1, null, null), 0);
        GroupInfoActivity info = (GroupInfoActivity) Host.follow();
        assertEquals("Sales", info.getIntent().getStringExtra("title"));
        Host.idleTasks(5000);
        info.showMember(null);
        GroupMemberActivity members = (GroupMemberActivity) Host.follow();
        // Sales starts with three members: the creator and two friends.
        list(members, R.id.list, 3);

        click(members, R.id.btnAdd);
        SelectMemberActivity select = (SelectMemberActivity) Host.follow();
        // Only Friend 4 is not yet a member, so the picker lists one candidate, and row 0 adds it.
        members.onActivityResult(1, Activity.RESULT_OK, pick(select, 1, 0));
        assertTrue(toastShown(R.string.msgOperationSuccess));
        ListView list = list(members, R.id.list, 4);

        View friend = list.getAdapter().getView(3, null, list);
        assertEquals("Friend 4", ((android.widget.TextView) friend.findViewById(R.id.txtName)).getText().toString());
        // Removing the fourth member asks for confirmation and brings the list back to three rows.
        friend.findViewById(R.id.btnDelete).performClick();
        confirmDialog(R.string.cfrmRemoveMember);
        list(members, R.id.list, 3);
        // The back end's notification types must come in exactly this order: three of 401, then
        // one of 402.
        assertEquals(Arrays.asList(401, 401, 401, 402), Arrays.asList(backend.notifies.stream().map(n -> n.get("BizType")).toArray()));

        // When the creator exits, the whole group is dismissed after a confirmation. The group
        // list opens next, and only Crew remains in the back end.
        info.exitGroup(null);
        confirmDialog(R.string.confirm_dismiss_group);
        assertTrue(toastShown(R.string.operation_success));
        assertEquals(GroupListActivity.class.getName(), Host.nextStarted(2000).getComponent().getClassName());
        assertEquals("Crew", backend.groups.get(0).get("Name"));
        assertEquals(1, backend.groups.size());
    }

    @Test
    public void aGroupIsChosenFromTheMembersGroups() {
        backend.createGroup("C001", "Sales", 1, java.util.List.of());
        logIn(USER, PASSWORD);
        SelectGroupActivity select = Host.start(SelectGroupActivity.class);
        ListView groups = list(select, R.id.list, 1);
        // Tapping the only row must answer RESULT_OK.
        groups.performItemClick(groups.getAdapter().getView(0, null, groups), 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // The chosen group comes back as a MyRow in the "group" extra.
        assertEquals("Sales", ((com.pelvolio.util.MyRow) shadowOf(select).getResultIntent().getSerializableExtra("group")).get("Name"));
    }

    @Test
    public void aMemberWhoDidNotCreateTheGroupLeavesIt() {
        addFriends();
        // Member 1 creates Sales with member 2 in it. Member 2 then signs in and opens its info
        // screen by group id.
        int group = (Integer) backend.createGroup("C001", "Sales", 1, java.util.List.of(2)).get("ID");
        logIn("13800000002", PASSWORD);
        GroupInfoActivity info = Host.start(GroupInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupInfoActivity.class).putExtra("groupId", group));
        Host.idleTasks(5000);
        info.exitGroup(null);
        // A member who did not create the group is asked to exit rather than dismiss it.
        // Afterwards one membership is left, and the group itself remains.
        confirmDialog(R.string.confirm_exit_group);
        assertTrue(toastShown(R.string.operation_success));
        assertEquals(1, backend.groupMembers.size());
        assertEquals(1, backend.groups.size());

        // Reopening with the same intent checks that exitGroup completes without throwing once the
        // member no longer belongs to the group.
        GroupInfoActivity left = Host.start(GroupInfoActivity.class, info.getIntent());
        Host.idleTasks(5000);
        left.exitGroup(null); // the group no longer loads for them, so there is nothing to leave
    }
}
