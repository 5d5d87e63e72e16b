/*
 * Exercises the phone contact channel against a fake contacts ContentProvider registered under the
 * contacts authority. Contacts keeps its rows, an optional exception and the last sort order in
 * static fields. setUp resets these before the activity starts, and tests overwrite them between
 * calls to change what the next query returns. Listing reads every row once READ_CONTACTS is
 * granted; picking starts a system picker for result, the helper picked answers it, and the
 * channel then looks the chosen row up in the provider. Only one picker or permission request can
 * be open at a time, and a second call gets a busy error.
 */
package com.tallavex.realestate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import base.FlutterEngine;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PhoneContactPickerTest {
    /** The contacts provider: rows of {display_name, data1}; throws {@link #fail} when set. */
    public static class Contacts extends ContentProvider {
        /**
         * These fields are static so tests can change them without a handle on the provider
         * instance Robolectric creates; setUp resets rows and fail, but sortOrder keeps whatever
         * the last query wrote.
         */
        static Object[][] rows;
        static RuntimeException fail;
        static String sortOrder;

        @Override public boolean onCreate() { return true; }
        /**
         * The URI, projection and selection are ignored, so the list query and the lookup after a
         * pick both see the same rows; only the sort order is recorded, so tests can check what
         * the channel asked for.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String order) {
            if (fail != null) throw fail;
            sortOrder = order;
            MatrixCursor c = new MatrixCursor(new String[]{"display_name", "data1"});
            for (Object[] row : rows) c.addRow(row);
            return c;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * A picker result whose data is a contacts data-row URI; the channel queries it, and Contacts
     * answers with its rows whatever the row id is.
     */
    private static final Intent PICKED = new Intent().setData(Uri.parse("content://com.android.contacts/data/5"));
    private static final String[] READ = {Manifest.permission.READ_CONTACTS};
    private MainActivity a;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // Name and number are padded with spaces so tests can see where the channel trims values
        // and where it passes them through unchanged.
        Contacts.rows = new Object[][]{{" Ali ", " 0532 444 55 66 "}};
        Contacts.fail = null;
        a = Dart.start();
    }

    private FlutterEngine.Reply send(String method) {
        // Calls go to the channel name the activity exposes and never carry arguments.
        return Dart.send(a, a.phoneContactPickerChannel, method, null);
    }

    /** Answers the open picker. */
    private void picked(int resultCode, Intent data) {
        // Fails unless the picker was started with request code 4208, so each use also checks
        // which code the channel uses.
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(4208, started.requestCode);
        shadowOf(a).receiveResult(started.intent, resultCode, data);
    }

    private static Map<String, String> entry(String number, String name) {
        return Map.of("phoneNumber", number, "displayName", name);
    }

    @Test
    public void contactsChannel() {
        shadowOf(a.getApplication()).grantPermissions(READ);
        // Listing trims both fields: the padded row comes back without its leading and trailing
        // spaces.
        assertEquals(List.of(entry("0532 444 55 66", "Ali")), send("listPhoneContacts").result());
        // The list query asks for a locale-aware ascending sort by display name.
        assertEquals("display_name COLLATE LOCALIZED ASC", Contacts.sortOrder);
        FlutterEngine.Reply pick = send("pickPhoneNumber");
        Intent intent = shadowOf(a).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, intent.getAction());
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE, intent.getType());
        picked(Activity.RESULT_OK, PICKED);
        // A picked number comes back raw, spaces included, unlike the trimmed entries in the list.
        assertEquals(" 0532 444 55 66 ", pick.result());
        assertTrue(send("pickEmail").notImplemented());
    }

    @Test
    public void listDeduplicatesByDigits() {
        shadowOf(a.getApplication()).grantPermissions(READ);
        Contacts.rows = new Object[][]{
            {"Ayşe", "+90 (532) 111-22-33"}, {"Ayşe 2", "905321112233"}, {"Boş", " - "}, {"Yok", null},
            {null, "0212 555 00 00"}, {" Can ", "0212-555-0001 "}};
        // Entries are deduplicated by their digits: "+90 (532) 111-22-33" and "905321112233" share
        // the same digits, so only the first one stays, in its original format. Numbers with no
        // digits (" - ") or null are dropped, a null name becomes "", and the last row is trimmed.
        assertEquals(Arrays.asList(entry("+90 (532) 111-22-33", "Ayşe"), entry("0212 555 00 00", ""),
                entry("0212-555-0001", "Can")), send("listPhoneContacts").result());
        Contacts.fail = new IllegalStateException("db");
        // An exception thrown by the query is reported as the PHONE_CONTACT_READ_FAILED error code
        // instead of escaping.
        assertEquals("PHONE_CONTACT_READ_FAILED", Dart.errorCode(send("listPhoneContacts")));
    }

    @Test
    public void listAsksForPermission() {
        FlutterEngine.Reply first = send("listPhoneContacts");
        // Without READ_CONTACTS the list call first asks for it; Robolectric records the request
        // as an activity started for result, here with code 4209.
        ShadowActivity.IntentForResult asked = shadowOf(a).peekNextStartedActivityForResult();
        assertEquals(4209, asked.requestCode);
        assertArrayEquals(READ, asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
        // A second list call while that request is open is refused at once with
        // PHONE_CONTACT_PICKER_BUSY.
        assertEquals("PHONE_CONTACT_PICKER_BUSY", Dart.errorCode(send("listPhoneContacts")));
        // A result of -1 is a denial, so the first reply fails with
        // PHONE_CONTACT_PERMISSION_DENIED and the next list call can ask again.
        Dart.permissionResult(a, -1);
        assertEquals("PHONE_CONTACT_PERMISSION_DENIED", Dart.errorCode(first));
        FlutterEngine.Reply second = send("listPhoneContacts");
        // A result of 0 is a grant, and the waiting reply then carries the list read after it.
        Dart.permissionResult(a, 0);
        assertEquals(List.of(entry("0532 444 55 66", "Ali")), second.result());
    }

    @Test
    public void pickerReplies() {
        // This test never grants READ_CONTACTS, yet both pick methods work, so picking does not
        // need that grant.
        FlutterEngine.Reply pick = send("pickPhoneContact");
        assertEquals("PHONE_CONTACT_PICKER_BUSY", Dart.errorCode(send("pickPhoneNumber")));
        picked(Activity.RESULT_OK, PICKED);
        // pickPhoneContact trims the name but returns the number raw, spaces included.
        assertEquals(entry(" 0532 444 55 66 ", "Ali"), pick.result());
        Contacts.rows = new Object[][]{{null, "0532"}};
        pick = send("pickPhoneContact");
        picked(Activity.RESULT_OK, PICKED);
        assertEquals(entry("0532", ""), pick.result());
        pick = send("pickPhoneNumber");
        picked(Activity.RESULT_CANCELED, PICKED);
        // A cancelled picker answers null rather than an error.
        assertNull(pick.result());
        pick = send("pickPhoneNumber");
        picked(Activity.RESULT_OK, new Intent());
        // An OK result that has no data URI also answers null.
        assertNull(pick.result());
        Contacts.rows = new Object[][]{{"Ali", " "}};
        pick = send("pickPhoneNumber");
        picked(Activity.RESULT_OK, PICKED);
        // A number that is blank after trimming gives PHONE_NUMBER_UNAVAILABLE.
        assertEquals("PHONE_NUMBER_UNAVAILABLE", Dart.errorCode(pick));
        Contacts.fail = new IllegalStateException("db");
        pick = send("pickPhoneContact");
        picked(Activity.RESULT_OK, PICKED);
        assertEquals("PHONE_CONTACT_READ_FAILED", Dart.errorCode(pick));
    }

    @Test
    public void pickerUnavailable() {
        // checkActivities(true) makes Robolectric refuse to start intents that no installed
        // activity resolves, so the picker cannot launch.
        shadowOf(a.getApplication()).checkActivities(true);
        assertEquals("PHONE_CONTACT_PICKER_UNAVAILABLE", Dart.errorCode(send("pickPhoneNumber")));
        // After the failed launch, no pending picker callback is left set.
        assertNull(a.phonePickerCallback);
    }
}
