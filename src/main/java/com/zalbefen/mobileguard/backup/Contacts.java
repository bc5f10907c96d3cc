/*
 * Backs up and restores the device's contacts through the platform contacts provider. Export walks
 * every contact id, fills the per-contact fields with one query per data kind, snapshots them into
 * ContactsData objects and writes the buffered list to a backup file every 100 contacts and at the
 * end. Import reads one JSON object per line, refills the same fields for each contact, and turns
 * them into ContentProviderOperations. These are applied in batches whose data rows point back to
 * their raw contact insert by index. resetState must run before any loader or
 * queueInsertOperations because it creates the lists and maps they use, and progressListener must
 * be set before export or import because both call it without a null check.
 */
package com.zalbefen.mobileguard.backup;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.RemoteException;
import android.provider.ContactsContract;

import com.zalbefen.mobileguard.entry.AddressData;
import com.zalbefen.mobileguard.entry.ContactsData;
import com.zalbefen.mobileguard.entry.OrgData;
import com.zalbefen.mobileguard.entry.PeopleData;
import com.zalbefen.mobileguard.entry.RowData;
import com.zalbefen.mobileguard.inter.IContactIm;
import com.zalbefen.mobileguard.util.FileUtil;
import com.zalbefen.mobileguard.util.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one contact's fields at a time: each loader or import step overwrites them before the next
 * contact, so export and import reuse the same lists, maps and cursor fields.
 */
public class Contacts {

    /**
     * Pending batch for applyBatch. Positions in this list are what the back references in
     * queueInsertOperations count, so it must only be cleared together with resetting
     * rawContactIndex to 0.
     */
    private ArrayList<ContentProviderOperation> operations;
    /**
     * Reused by addGroup for each new group row; created lazily in resetState, so addGroup needs
     * resetState to have run first.
     */
    private ContentValues groupValues;
    long offset;

    // Cursors
    private Cursor nameCursor;
    /**
     * Cursors are kept in fields so closeCursors can close them after each contact. A loader
     * overwrites its field on every call, so closeCursors must run before the next contact's
     * loaders or the earlier cursor can no longer be reached through the field.
     */
    private Cursor phoneCursor;
    private Cursor emailCursor;
    private Cursor imCursor;
    private Cursor orgCursor;
    private Cursor websiteCursor;
    private Cursor noteCursor;
    private Cursor nicknameCursor;
    private Cursor addressCursor;
    private Cursor versionCursor;
    /**
     * Only loadGroupId stores into this field; loadGroups and loadGroupIds use a local variable of
     * the same name and close their own cursor.
     */
    private Cursor groupCursor;

    // Contact Basic Information
    private PeopleData people;
    /**
     * During export each loader assigns a fresh list per contact; during import the same list is
     * cleared and refilled for every contact.
     */
    private List<RowData> phones;
    private List<RowData> emails;
    private List<RowData> ims;
    /**
     * loadNickname yields "" rather than null when a contact has none, and queueInsertOperations
     * skips both null and "".
     */
    private String nickName;
    private String notes;
    private List<OrgData> orgs;
    private List<String> urls;
    private List<AddressData> addresses;
    /**
     * GROUP_ROW_ID of the contact's last group membership row, or 0 when resetState cleared it and
     * no membership row was found; used as the key into groupNamesById.
     */
    private int groupId;
    /**
     * Set only by import from the JSON "Group" value; resetState does not clear it, so it keeps
     * the last imported value until the next contact overwrites it.
     */
    private String groupName;
    /**
     * Text that the note regex in loadNote expects at the start of a note, followed by one more
     * colon that the pattern itself adds.
     */
    private String birthdayPrefix = "Birthday:";
    /**
     * The array position is the protocol number: loadIms maps a stored number 0 to 7 to a name,
     * and queueInsertOperations maps a name back to its position, so both directions rely on this
     * order matching the platform's Im protocol numbering.
     */
    private String[] protocolNames = {"AIM", "MSN", "YAHOO", "SKYPE", "QQ",
            "GTALK", "ICQ", "JABBER"};
    /**
     * Position in operations of the current contact's RawContacts insert; every data row of that
     * contact back-references this position.
     */
    private int rawContactIndex = 0;
    /**
     * Group id to title, filled once per export and used by saveCurrentContact to turn groupId
     * into a name.
     */
    private Map<Integer, String> groupNamesById;
    /**
     * Group title to id, used by import to find or create the group named in each contact.
     */
    private Map<String, Integer> groupIdsByName;
    /**
     * Buffer of exported contacts; writeBackupFile serializes it and then empties it.
     */
    private List<ContactsData> contacts;
    private ContactsData currentContact;
    /**
     * Running count reported to progressListener during import; it is never reset, so it keeps
     * growing across lines and across calls on the same instance.
     */
    private int importedCount = 0;
    /**
     * Static, so one listener is shared by every instance.
     */
    static IContactIm progressListener;

    /**
     * Returns one OrgData per organization data row of the contact, with null title, company and
     * label turned into "". A null cursor or no rows gives an empty list; the cursor stays open in
     * orgCursor until closeCursors.
     */
    private List<OrgData> loadOrgs(ContentResolver resolver, String id) {
        String[] orgProjection = new String[]{
                ContactsContract.CommonDataKinds.Organization.TITLE, // 0
                ContactsContract.CommonDataKinds.Organization.COMPANY, // 1
                ContactsContract.CommonDataKinds.Organization.TYPE, // 2
                ContactsContract.CommonDataKinds.Organization.LABEL // 3
        };
        String orgWhere = ContactsContract.CommonDataKinds.Organization.CONTACT_ID
                + " = ? AND "
                + ContactsContract.Data.MIMETYPE
                + " = ?";
        String[] orgWhereParams = new String[]{
                id,
                ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE};

        orgCursor = resolver.query(ContactsContract.Data.CONTENT_URI, orgProjection,
                orgWhere,
                orgWhereParams, null);
        List<OrgData> list = new ArrayList<OrgData>();
        // moveToFirst returns false on an empty result, so the do-while body below only runs when
        // at least one row exists.
        if (orgCursor != null && orgCursor.moveToFirst()) {
            // a custom label is kept for the following rows until another one is read
            String label = null;
            do {
                String title = orgCursor.getString(0);
                String company = orgCursor.getString(1);
                int type = orgCursor.getInt(2);
                // For a non-custom row the label is not reread, so it keeps the value set by an
                // earlier custom row in this contact, or becomes "" if none came before.
                if (type == ContactsContract.CommonDataKinds.Organization.TYPE_CUSTOM) {
                    label = orgCursor.getString(3);
                }
                if (title == null) {
                    title = "";
                }
                if (company == null) {
                    company = "";
                }
                if (label == null) {
                    label = "";
                }
                // The raw type is passed through unchanged, so a custom row keeps TYPE_CUSTOM
                // alongside its label.
                OrgData org = new OrgData(type, title, company, label);
                list.add(org);
            } while (orgCursor.moveToNext());
        }
        return list;
    }

    /**
     * Fills the given map with group id to title for every group in the provider. The map is
     * cleared first, so after a failed query returning null it is left empty. The cursor is closed
     * here rather than left for closeCursors.
     */
    private void loadGroups(ContentResolver resolver, Map groups) {
        Cursor originalCursor = resolver.query(
                ContactsContract.Groups.CONTENT_URI, new String[]{
                        ContactsContract.Groups._ID,
                        ContactsContract.Groups.TITLE,
                        ContactsContract.Groups.NOTES,
                        ContactsContract.Groups.SYSTEM_ID}, null, null, null);
        // Clearing before the null check means stale ids from an earlier call never survive a
        // reload.
        groups.clear();
        Cursor groupCursor = originalCursor;
        if (groupCursor != null) {
            while (groupCursor.moveToNext()) {
                int groupId = groupCursor.getInt(groupCursor
                        .getColumnIndex(ContactsContract.Groups._ID));
                String name = groupCursor.getString(groupCursor
                        .getColumnIndex(ContactsContract.Groups.TITLE));
                // Ids come from the provider's row id column, so each key is written once; titles
                // may repeat under different ids.
                groups.put(groupId, name);
            }
        }

        if (originalCursor != null) {
            originalCursor.close();
        }
    }

    /**
     * Stores the listener for every instance because the field is static.
     */
    public static void setProgressListener(IContactIm contactIm) {
        progressListener = contactIm;
    }

    /**
     * Creates a group row holding only a title, then reloads the whole title-to-id map so the id
     * the provider assigned is found by queueInsertOperations when it builds the membership row.
     */
    private void addGroup(String groupName, Context context) {
        // Clearing drops the title of the previously added group before the new one is put.
        groupValues.clear();
        groupValues.put(ContactsContract.Groups.TITLE, groupName);
        context.getContentResolver().insert(ContactsContract.Groups.CONTENT_URI,
                groupValues);
        // The id is read back by reloading the map instead of from the insert's returned Uri; if
        // the insert failed, the title stays absent from the map.
        loadGroupIds(context.getContentResolver(), groupIdsByName);
    }

    /**
     * Returns the first nickname row's name for the contact, or "" when the cursor is null, empty,
     * or the column is null. Later nickname rows are ignored.
     */
    private String loadNickname(ContentResolver resolver, String id) {
        String[] PROJECTION = new String[]{
                ContactsContract.CommonDataKinds.Nickname.NAME,};

        String WHERE = ContactsContract.CommonDataKinds.Nickname.CONTACT_ID + " = ? AND "
                + ContactsContract.Data.MIMETYPE + " = ?";
        String[] WHERE_PARAMS = new String[]{
                id,
                ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE,};

        nicknameCursor = resolver.query(
                ContactsContract.Data.CONTENT_URI, PROJECTION, WHERE, WHERE_PARAMS, null);

        String nickName = null;
        if (nicknameCursor != null) {
            if (nicknameCursor.moveToFirst()) {
                nickName = nicknameCursor.getString(0);
            }
        }
        return nickName == null ? "" : nickName;
    }

    /**
     * Same query as loadGroups but builds the reverse map, title to id, for import. When two
     * groups share a title, the one read last wins.
     */
    private void loadGroupIds(ContentResolver resolver, Map groups) {
        Cursor originalCursor = resolver.query(ContactsContract.Groups.CONTENT_URI,
                new String[]{ContactsContract.Groups._ID, ContactsContract.Groups.TITLE,
                        ContactsContract.Groups.NOTES, ContactsContract.Groups.SYSTEM_ID}, null, null,
                null);
        groups.clear();
        Cursor groupCursor = originalCursor;

        if (groupCursor != null) {
            while (groupCursor.moveToNext()) {
                int groupId = groupCursor.getInt(groupCursor
                        .getColumnIndex(ContactsContract.Groups._ID));
                String name = groupCursor.getString(groupCursor
                        .getColumnIndex(ContactsContract.Groups.TITLE));
                // A null title becomes a null key in the map, which HashMap allows.
                groups.put(name, groupId);
            }
        }

        if (originalCursor != null) {
            originalCursor.close();
        }
    }

    /**
     * Returns every website URL of the contact in cursor order; a null URL column is added to the
     * list as null.
     */
    private List<String> loadWebsites(ContentResolver resolver, String id) {
        String[] webProjection = new String[]{
                ContactsContract.CommonDataKinds.Website.URL};
        String webWhere = ContactsContract.CommonDataKinds.Website.CONTACT_ID + " = ? AND "
                + ContactsContract.Data.MIMETYPE + " = ?";
        String[] webWhereParams = new String[]{
                id,
                ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE};
        websiteCursor = resolver.query(
                ContactsContract.Data.CONTENT_URI, webProjection, webWhere, webWhereParams, null);
        List<String> list = new ArrayList<String>();
        if (websiteCursor != null && websiteCursor.moveToFirst()) {
            do {
                String url = websiteCursor.getString(0);
                list.add(url);
            } while (websiteCursor.moveToNext());
        }
        return list;
    }

    /**
     * Prepares per-contact state. Containers are created only on the first call and are not
     * cleared here: export replaces the lists from the loaders and import clears them itself.
     * Scalars that describe the current contact are reset on every call.
     */
    private void resetState() {
        if (contacts == null) { // First method call
            contacts = new ArrayList<ContactsData>();
        }
        if (operations == null) { // First method call
            operations = new ArrayList<ContentProviderOperation>();
        }

        // A new PeopleData each time means ContactsData objects saved earlier keep their own
        // PeopleData instead of sharing one that later contacts overwrite.
        people = new PeopleData();
        offset = 0;
        notes = null;
        groupId = 0;
        // Resetting here points the next RawContacts insert at position 0; import calls resetState
        // once before the first line, so within a batch the index is only reset together with
        // clearing operations.
        rawContactIndex = 0;
        if (phones == null) {
            phones = new ArrayList<RowData>();
        }
        nickName = null;
        if (emails == null) {
            emails = new ArrayList<RowData>();
        }
        if (addresses == null) {
            addresses = new ArrayList<AddressData>();
        }
        if (orgs == null) {
            orgs = new ArrayList<OrgData>();
        }
        if (ims == null) {
            ims = new ArrayList<RowData>();
        }
        if (urls == null) {
            urls = new ArrayList<String>();
        }
        if (groupNamesById == null) {
            groupNamesById = new HashMap<Integer, String>();
        }
        if (groupIdsByName == null) {
            groupIdsByName = new HashMap<String, Integer>();
        }
        if (groupValues == null) {
            groupValues = new ContentValues();
        }
    }

    /**
     * Reads every group membership data row of the contact and keeps the GROUP_ROW_ID of the last
     * one. It writes the groupId field as it goes and also returns it, so a contact with no
     * membership rows returns whatever groupId held, 0 after resetState.
     */
    private int loadGroupId(ContentResolver resolver, String id) {
        groupCursor = resolver.query(
                ContactsContract.Data.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.GroupMembership.CONTACT_ID + " = "
                        + id
                        + " and "
                        + ContactsContract.Data.MIMETYPE
                        + "='"
                        + ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE
                        + "'", null, null);
        if (groupCursor != null) {
            while (groupCursor.moveToNext()) {
                // Only one group survives: for a contact whose rows list groups 3 then 5, the loop
                // leaves groupId at 5.
                groupId = groupCursor.getInt(groupCursor
                        .getColumnIndex(ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID));
            }
        }
        return groupId;
    }

    /**
     * Returns one RowData per instant messaging row of the contact, carrying the address, type,
     * primary flag, carried-over custom label and a protocol name.
     */
    private List<RowData> loadIms(ContentResolver resolver, String id) {

        String[] imProjection = new String[]{
                ContactsContract.CommonDataKinds.Im.DATA, // 0
                ContactsContract.CommonDataKinds.Im.TYPE, // 1
                ContactsContract.Data.IS_PRIMARY, // 2
                ContactsContract.CommonDataKinds.Im.LABEL, // 3
                ContactsContract.CommonDataKinds.Im.PROTOCOL, // 4
                ContactsContract.CommonDataKinds.Im.CUSTOM_PROTOCOL // 5
        };
        String whereImStr = ContactsContract.CommonDataKinds.Im.CONTACT_ID
                + " = ? AND "
                + ContactsContract.Data.MIMETYPE + " = ?";
        String[] whereImParams = new String[]{
                id,
                ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE};

        imCursor = resolver.query(ContactsContract.Data.CONTENT_URI,
                imProjection,
                whereImStr,
                whereImParams, null);

        ArrayList<RowData> list = new ArrayList<RowData>();
        if (imCursor != null && imCursor.moveToFirst()) {
            // a custom label is kept for the following rows until another one is read
            String label = null;
            do {
                String data = imCursor.getString(0);
                int type = imCursor.getInt(1);
                // IS_PRIMARY is stored as an integer; any non-zero value counts as preferred.
                boolean preferred = (imCursor.getInt(2) != 0);
                if (type == ContactsContract.CommonDataKinds.Im.TYPE_CUSTOM) {
                    label = imCursor.getString(3);
                }
                RowData row = new RowData(type, data, preferred, label);
                // The protocol column is read as text and parsed; a value that is not an integer
                // makes Integer.parseInt throw NumberFormatException out of the export.
                String protocol = imCursor.getString(4);
                if (protocol != null) {
                    int ptype = Integer.parseInt(protocol);
                    // Numbers 0 to 7 are translated through protocolNames, for example "4" gives
                    // "QQ". Any other number, such as -1, falls back to the custom protocol text
                    // in column 5.
                    if (ptype >= 0 && ptype <= 7) {
                        row.setProtocol(protocolNames[ptype]);
                    } else {
                        row.setProtocol(imCursor.getString(5));
                    }
                } else {
                    // With no protocol number the custom protocol text is used, which may itself
                    // be null.
                    row.setProtocol(imCursor.getString(5));
                }
                list.add(row);
            } while (imCursor.moveToNext());
        }
        return list;
    }

    /**
     * Returns one AddressData per postal address of the contact with every text field turned into
     * "" when null. The query goes to the StructuredPostal URI, which only returns postal rows, so
     * no mimetype filter is added, and the id is placed directly in the selection string.
     */
    private List<AddressData> loadAddresses(ContentResolver resolver, String id) {
        ArrayList<AddressData> list = new ArrayList<AddressData>();

        String[] addProjection = new String[]{
                ContactsContract.CommonDataKinds.StructuredPostal.STREET,// 0
                ContactsContract.CommonDataKinds.StructuredPostal.CITY, // 1
                ContactsContract.CommonDataKinds.StructuredPostal.REGION,// 2
                ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE,// 3
                ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS,// 4
                ContactsContract.CommonDataKinds.StructuredPostal.TYPE, // 5
                ContactsContract.CommonDataKinds.StructuredPostal.LABEL // 6
        };

        addressCursor = resolver
                .query(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI, addProjection,
                        ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID
                                + " = "
                                + id, null,
                        null);

        if (addressCursor != null && addressCursor.moveToFirst()) {
            do {
                String street = addressCursor.getString(0);
                String city = addressCursor.getString(1);
                String region = addressCursor.getString(2);
                String postCode = addressCursor.getString(3);
                String formatAddress = addressCursor.getString(4);
                int type = addressCursor.getInt(5);
                // Unlike the other loaders, the label is read for every row regardless of type.
                String label = addressCursor.getString(6);
                if (street == null) {
                    street = "";
                }
                if (city == null) {
                    city = "";
                }
                if (region == null) {
                    region = "";
                }
                if (postCode == null) {
                    postCode = "";
                }
                if (formatAddress == null) {
                    formatAddress = "";
                }
                if (label == null) {
                    label = "";
                }
                AddressData address = new AddressData(street, city, region,
                        postCode, formatAddress, type, label);
                list.add(address);
            } while (addressCursor.moveToNext());
        }
        return list;
    }

    /**
     * Returns one RowData per email row of the contact with its address, type, primary flag and
     * carried-over custom label.
     */
    private List<RowData> loadEmails(ContentResolver resolver, String id) {

        String[] emailProjection = new String[]{
                ContactsContract.CommonDataKinds.Email.DATA, // 0
                ContactsContract.CommonDataKinds.Email.TYPE, // 1
                ContactsContract.Data.IS_PRIMARY, // 2
                ContactsContract.CommonDataKinds.Email.LABEL // 3

        };

        String emailWhere = ContactsContract.CommonDataKinds.Email.CONTACT_ID
                + " = ? AND "
                + ContactsContract.Data.MIMETYPE + " = ?";
        String[] emailWhereParams = new String[]{
                id,
                ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE};

        emailCursor = resolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                emailProjection,
                emailWhere,
                emailWhereParams,
                null);

        ArrayList<RowData> list = new ArrayList<RowData>();
        if (emailCursor != null && emailCursor.moveToFirst()) {
            // a custom label is kept for the following rows until another one is read
            String label = null;
            do {
                String data = emailCursor.getString(0);
                int type = emailCursor.getInt(1);
                // IS_PRIMARY is read as an int and converted to preferred below; any non-zero
                // value counts.
                int isPrimary = emailCursor.getInt(2);
                if (type == ContactsContract.CommonDataKinds.Email.TYPE_CUSTOM) {
                    label = emailCursor.getString(3);
                }
                boolean preferred = (isPrimary != 0);
                RowData row = new RowData(type, data, preferred, label);
                list.add(row);
            } while (emailCursor.moveToNext());
        }
        return list;
    }

    /**
     * Fills the current PeopleData with the first structured-name row of the contact, replacing
     * null parts with "". When the query returns no rows all four parts become ""; when the cursor
     * itself is null the PeopleData is left untouched.
     */
    private void loadName(ContentResolver resolver, String id) {
        String[] nameProjection = new String[]{
                ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, // 0
                ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,// 1
                ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME,// 2
                ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME // 3
        };

        String nameWhere = ContactsContract.Data.CONTACT_ID
                + " = ? AND "
                + ContactsContract.Data.MIMETYPE + " = ?";

        String[] nameWhereParams = new String[]{
                id,
                ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE};

        nameCursor = resolver.query(ContactsContract.Data.CONTENT_URI,
                nameProjection,
                nameWhere, nameWhereParams, null);

        // Only the first name row is used; a contact with more than one keeps just the first one
        // the provider returns.
        if (nameCursor != null && nameCursor.moveToFirst()) {
            String displayName = nameCursor.getString(0);
            String familyName = nameCursor.getString(1);
            String midName = nameCursor.getString(2);
            String givenName = nameCursor.getString(3);
            if (displayName == null) {
                people.setDisplayName("");
            } else {
                people.setDisplayName(displayName);
            }
            if (familyName == null) {
                people.setFamilyNmae("");
            } else {
                people.setFamilyNmae(familyName);
            }
            if (midName == null) {
                people.setMidName("");
            } else {
                people.setMidName(midName);
            }
            if (givenName == null) {
                people.setGivenName("");
            } else {
                people.setGivenName(givenName);
            }
        } else if (nameCursor != null && nameCursor.getCount() == 0) {
            people.setDisplayName("");
            people.setFamilyNmae("");
            people.setMidName("");
            people.setGivenName("");
        }
    }

    /**
     * Reads the version column of the first raw contact belonging to the contact and stores it on
     * people as well. With no raw contact rows it returns -1, and exportContacts then stores that
     * -1 through its own setVersion call.
     */
    private int loadVersion(ContentResolver resolver, String id) {
        int version = -1;
        String[] versionProjection = new String[]{"version",};

        versionCursor = resolver.query(
                ContactsContract.RawContacts.CONTENT_URI,
                versionProjection, ContactsContract.RawContacts.CONTACT_ID + " =  ?", new String[]{
                        id}, null);
        if (versionCursor != null && versionCursor.moveToFirst()) {
            // The column is looked up by name each time; a missing column would make
            // getColumnIndex return -1 and getInt fail.
            version = versionCursor.getInt(versionCursor.getColumnIndex("version"));
            people.setVersion(version);
        }
        return version;
    }

    /**
     * Returns the contact's first note with a leading birthday entry removed, or "" when there is
     * no note.
     */
    private String loadNote(ContentResolver resolver, String id) {
        String[] noteProjections = new String[]{
                ContactsContract.CommonDataKinds.Note.NOTE, // 0
                ContactsContract.Data.IS_PRIMARY,// 1
        };

        String noteWhere = ContactsContract.CommonDataKinds.Note.CONTACT_ID
                + " = ? AND "
                + ContactsContract.Data.MIMETYPE + " = ?";
        String[] noteWhereParams = new String[]{
                id,
                ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE};

        noteCursor = resolver.query(
                ContactsContract.Data.CONTENT_URI, noteProjections, noteWhere, noteWhereParams,
                null);
        String note = null;
        if (noteCursor != null) {
            if (noteCursor.moveToFirst()) {
                note = noteCursor.getString(0);
            }
            // Only a non-null note is matched; a null note skips the regex and ends as "".
            if (note != null) {
                StringBuilder sb = new StringBuilder();
                // The built pattern is "^" + birthdayPrefix + ":" followed by the value up to the
                // first semicolon, then either the semicolon with trailing spaces or the end of
                // the text.
                sb.append("^");
                sb.append(birthdayPrefix);
                sb.append(":\\s*([^;]+)(;\\s*|\\s*$)");
                Pattern birthdayPattern = Pattern.compile(sb.toString(),
                        Pattern.CASE_INSENSITIVE);
                Matcher m = birthdayPattern.matcher(note);
                // Matching is case-insensitive and anchored at the start. For example, "Birthday::
                // spring; call back" becomes "call back", and "Birthday:: spring" becomes "".
                if (m.find()) {
                    note = m.replaceFirst("");
                }
            }
        }
        return note == null ? "" : note;
    }

    /**
     * Returns one RowData per phone number of the contact with its number, type, primary flag and,
     * for custom types only, the label.
     */
    private List<RowData> loadPhones(ContentResolver resolver, String id) {
        String[] phonesProjection = new String[]{
                ContactsContract.CommonDataKinds.Phone.NUMBER, // 0
                ContactsContract.CommonDataKinds.Phone.TYPE, // 1
                ContactsContract.Data.IS_PRIMARY, // 2
                ContactsContract.CommonDataKinds.Phone.LABEL // 3
        };

        String phoneWhere = ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                + " = ? AND "
                + ContactsContract.Data.MIMETYPE + " = ?";
        String[] phoneWhereParams = new String[]{
                id,
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
        };

        phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                phonesProjection,
                phoneWhere, phoneWhereParams, null);

        ArrayList<RowData> list = new ArrayList<RowData>();
        if (phoneCursor != null && phoneCursor.moveToFirst()) {
            do {
                String data = phoneCursor.getString(0);
                int type = phoneCursor.getInt(1);
                boolean preferred = (phoneCursor.getInt(2) != 0);
                // The label is reset on every row, so unlike emails, IMs and organizations a
                // non-custom phone never inherits the label of an earlier custom one.
                String label = null;
                if (type == ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM) {
                    label = phoneCursor.getString(3);
                }
                RowData row = new RowData(type, data, preferred, label);
                list.add(row);
            } while (phoneCursor.moveToNext());
        }
        return list;
    }

    /**
     * Closes each of the eleven cursor fields that is set and not yet closed, so it can be called
     * repeatedly and after loaders that never ran. exportContacts calls it once per contact, after
     * all loaders and before the snapshot.
     */
    public void closeCursors() {
        if (nameCursor != null && !nameCursor.isClosed()) {
            nameCursor.close();
        }

        if (phoneCursor != null && !phoneCursor.isClosed()) {
            phoneCursor.close();
        }

        if (emailCursor != null && !emailCursor.isClosed()) {
            emailCursor.close();
        }

        if (imCursor != null && !imCursor.isClosed()) {
            imCursor.close();
        }

        if (orgCursor != null && !orgCursor.isClosed()) {
            orgCursor.close();
        }

        if (websiteCursor != null && !websiteCursor.isClosed()) {
            websiteCursor.close();
        }

        if (noteCursor != null && !noteCursor.isClosed()) {
            noteCursor.close();
        }

        if (nicknameCursor != null && !nicknameCursor.isClosed()) {
            nicknameCursor.close();
        }

        if (addressCursor != null && !addressCursor.isClosed()) {
            addressCursor.close();
        }

        if (versionCursor != null && !versionCursor.isClosed()) {
            versionCursor.close();
        }
        if (groupCursor != null && !groupCursor.isClosed()) {
            groupCursor.close();
        }
    }

    /**
     * Appends one RawContacts insert plus one insert per data row for the current fields, without
     * applying them. operationCount counts every operation added for this contact, including the raw
     * contact insert. At the end it is added to rawContactIndex, which then points at the next
     * contact's RawContacts insert. Example: from rawContactIndex 0, a contact with two phones and
     * a note adds 1 (raw contact) + 1 (name) + 2 + 1 = 5 operations and leaves rawContactIndex at
     * 5. Every new insert added here must also increment operationCount, or every later contact in
     * the same batch attaches its rows to the wrong raw contact.
     */
    public void queueInsertOperations(ContentResolver resolver) {
        // Restarts at 0 for each contact; the Javadoc above explains how it advances
        // rawContactIndex.
        int operationCount = 0;
        // A contact without a display name queues nothing and leaves rawContactIndex unchanged, so
        // the next contact reuses the same position.
        if (people == null || people.getDisplayName() == null) {
            return;
        }

        // Null account type and name give a raw contact that belongs to no account.
        operations.add(ContentProviderOperation
                .newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());
        // The raw contact insert itself is counted, so rawContactIndex skips over it when moving
        // to the next contact.
        operationCount++;
        // Phone.RAW_CONTACT_ID names the same raw_contact_id column that every data kind uses. At
        // apply time the back reference is replaced with the id produced by the operation at
        // rawContactIndex.
        operations
                .add(ContentProviderOperation
                        .newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(
                                ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
                                rawContactIndex)
                        .withValue(
                                ContactsContract.Data.MIMETYPE,
                                ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                        .withValue(
                                ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
                                people.getGivenName())
                        .withValue(
                                ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
                                people.getFamilyNmae())
                        .withValue(
                                ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
                                people.getDisplayName())
                        .withValue(
                                ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME,
                                people.getMidName())
                        .build());
        operationCount++;
        // Import reads the nickname with getString, so a contact without one arrives as "" and no
        // row is added.
        if (nickName != null && !nickName.equals("")) {
            operations
                    .add(ContentProviderOperation
                            .newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(
                                    ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
                                    rawContactIndex)
                            .withValue(
                                    ContactsContract.Data.MIMETYPE,
                                    ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE)
                            .withValue(
                                    ContactsContract.CommonDataKinds.Nickname.NAME,
                                    nickName).build());
            operationCount++;
        }

        // Each phone becomes its own data row; the row's getCustomType value goes into the LABEL
        // column.
        if (phones != null && phones.size() > 0) {
            for (RowData data : phones) {
                operations
                        .add(ContentProviderOperation
                                .newInsert(ContactsContract.Data.CONTENT_URI)
                                .withValueBackReference(
                                        ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
                                        rawContactIndex)
                                .withValue(
                                        ContactsContract.Data.MIMETYPE,
                                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                                .withValue(
                                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                                        data.getData())
                                .withValue(
                                        ContactsContract.CommonDataKinds.Phone.TYPE,
                                        data.getType())
                                .withValue(
                                        ContactsContract.Data.IS_PRIMARY,
                                        data.isPreferred() ? 1 : 0)
                                .withValue(
                                        ContactsContract.CommonDataKinds.Phone.LABEL,
                                        data.getCustomType()).build());
                operationCount++;
            }
        }
        // Each email becomes its own data row with its address, type and preferred flag.
        if (emails != null && emails.size() > 0) {
            for (RowData data : emails) {
                operations
                        .add(ContentProviderOperation
                                .newInsert(ContactsContract.Data.CONTENT_URI)
                                .withValueBackReference(
                                        ContactsContract.CommonDataKinds.Email.RAW_CONTACT_ID,
                                        rawContactIndex)
                                .withValue(
                                        ContactsContract.Data.MIMETYPE,
                                        ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                                .withValue(
                                        ContactsContract.CommonDataKinds.Email.DATA,
                                        data.getData())
                                .withValue(
                                        ContactsContract.CommonDataKinds.Email.TYPE,
                                        data.getType())
                                .withValue(
                                        ContactsContract.Data.IS_PRIMARY,
                                        data.isPreferred() ? 1 : 0)
                                .build());
                operationCount++;
            }
        }
        // Each address becomes one structured postal row carrying all six text parts and its type.
        if (addresses != null && addresses.size() > 0) {
            for (AddressData data : addresses) {
                operations
                        .add(ContentProviderOperation
                                .newInsert(ContactsContract.Data.CONTENT_URI)
                                .withValueBackReference(
                                        ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
                                        rawContactIndex)
                                .withValue(
                                        ContactsContract.Data.MIMETYPE,
                                        ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
                                .withValue(
                                        ContactsContract.CommonDataKinds.StructuredPostal.CITY,
                                        data.getCity())
                                .withValue(
                                        ContactsContract.CommonDataKinds.StructuredPostal.TYPE,
                                        data.getType())
                                .withValue(
                                        ContactsContract.CommonDataKinds.StructuredPostal.REGION,
                                        data.getRegion())
                                .withValue(
                                        ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE,
                                        data.getPostCode())
                                .withValue(
                                        ContactsContract.CommonDataKinds.StructuredPostal.LABEL,
                                        data.getLabel())
                                .withValue(
                                        ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS,
                                        data.getFormatAddress())
                                .withValue(
                                        ContactsContract.CommonDataKinds.StructuredPostal.STREET,
                                        data.getStreet()).build());
                operationCount++;
            }
        }
        // Each IM is written in one of three forms, depending on whether its protocol name is
        // absent, one of protocolNames, or another name.
        if (ims != null && ims.size() > 0) {
            for (RowData data : ims) {
                if (data.getProtocol() != null) {
                    int protocol = -1;
                    // The lookup ignores case, so "qq" and "QQ" both map to 4 and are stored as
                    // the numeric protocol.
                    for (int j = 0; j < protocolNames.length; j++) {
                        if (data.getProtocol().equalsIgnoreCase(protocolNames[j])) {
                            protocol = j;
                            break;
                        }
                    }
                    // An unlisted name is kept as text in the custom protocol column instead of
                    // being numbered.
                    if (protocol < 0) {
                        operations
                                .add(ContentProviderOperation
                                        .newInsert(
                                                ContactsContract.Data.CONTENT_URI)
                                        .withValueBackReference(
                                                ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
                                                rawContactIndex)
                                        .withValue(
                                                ContactsContract.Data.MIMETYPE,
                                                ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE)
                                        .withValue(
                                                ContactsContract.CommonDataKinds.Im.DATA,
                                                data.getData())
                                        .withValue(
                                                ContactsContract.CommonDataKinds.Im.TYPE,
                                                data.getType())
                                        .withValue(
                                                ContactsContract.Data.IS_PRIMARY,
                                                data.isPreferred() ? 1 : 0)
                                        .withValue(
                                                ContactsContract.CommonDataKinds.Im.LABEL,
                                                data.getCustomType())
                                        .withValue(
                                                ContactsContract.CommonDataKinds.Im.CUSTOM_PROTOCOL,
                                                data.getProtocol()).build());

                    } else {
                        operations
                                .add(ContentProviderOperation
                                        .newInsert(
                                                ContactsContract.Data.CONTENT_URI)
                                        .withValueBackReference(
                                                ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
                                                rawContactIndex)
                                        .withValue(
                                                ContactsContract.Data.MIMETYPE,
                                                ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE)
                                        .withValue(
                                                ContactsContract.CommonDataKinds.Im.DATA,
                                                data.getData())
                                        .withValue(
                                                ContactsContract.CommonDataKinds.Im.TYPE,
                                                data.getType())
                                        .withValue(
                                                ContactsContract.Data.IS_PRIMARY,
                                                data.isPreferred() ? 1 : 0)
                                        .withValue(
                                                ContactsContract.CommonDataKinds.Im.LABEL,
                                                data.getCustomType())
                                        .withValue(
                                                ContactsContract.CommonDataKinds.Im.PROTOCOL,
                                                protocol).build());

                    }
                } else {
                    // With no protocol name, neither the numeric nor the custom protocol column is
                    // written.
                    operations
                            .add(ContentProviderOperation
                                    .newInsert(
                                            ContactsContract.Data.CONTENT_URI)
                                    .withValueBackReference(
                                            ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
                                            rawContactIndex)
                                    .withValue(
                                            ContactsContract.Data.MIMETYPE,
                                            ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE)
                                    .withValue(
                                            ContactsContract.CommonDataKinds.Im.DATA,
                                            data.getData())
                                    .withValue(
                                            ContactsContract.CommonDataKinds.Im.TYPE,
                                            data.getType())
                                    .withValue(
                                            ContactsContract.Data.IS_PRIMARY,
                                            data.isPreferred() ? 1 : 0)
                                    .withValue(
                                            ContactsContract.CommonDataKinds.Im.LABEL,
                                            data.getCustomType()).build());
                }
                // Exactly one operation is added per IM whichever branch ran, so the count is
                // incremented once outside the branches.
                operationCount++;
            }
        }
        if (orgs != null && orgs.size() > 0) {
            for (OrgData data : orgs) {
                operations
                        .add(ContentProviderOperation
                                .newInsert(ContactsContract.Data.CONTENT_URI)
                                .withValueBackReference(
                                        ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
                                        rawContactIndex)
                                .withValue(
                                        ContactsContract.Data.MIMETYPE,
                                        ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                                .withValue(
                                        ContactsContract.CommonDataKinds.Organization.COMPANY,
                                        data.getCompany())
                                .withValue(
                                        ContactsContract.CommonDataKinds.Organization.TITLE,
                                        data.getTitle())
                                .withValue(
                                        ContactsContract.CommonDataKinds.Organization.TYPE,
                                        data.getType())
                                .withValue(
                                        ContactsContract.CommonDataKinds.Organization.LABEL,
                                        data.getLabel()).build());
                operationCount++;
            }
        }
        // loadNote and the import JSON both yield "" for a missing note, and "" adds no row.
        if (notes != null && !notes.equals("")) {
            operations
                    .add(ContentProviderOperation
                            .newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(
                                    ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
                                    rawContactIndex)
                            .withValue(
                                    ContactsContract.Data.MIMETYPE,
                                    ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE)
                            .withValue(
                                    ContactsContract.CommonDataKinds.Note.NOTE,
                                    notes).build());
            operationCount++;
        }
        // Every website is stored with TYPE_OTHER, since only URLs are kept in the backup.
        if (urls != null && urls.size() > 0) {
            for (String url : urls) {
                operations
                        .add(ContentProviderOperation
                                .newInsert(ContactsContract.Data.CONTENT_URI)
                                .withValueBackReference(
                                        ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
                                        rawContactIndex)
                                .withValue(
                                        ContactsContract.Data.MIMETYPE,
                                        ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE)
                                .withValue(
                                        ContactsContract.CommonDataKinds.Website.TYPE,
                                        ContactsContract.CommonDataKinds.Website.TYPE_OTHER)
                                .withValue(
                                        ContactsContract.CommonDataKinds.Website.URL,
                                        url)
                                .build());
                operationCount++;
            }
        }
        // The membership row takes the group id from groupIdsByName. Import creates missing groups
        // through addGroup before this runs, so the title should already be present there.
        if (groupName != null && !groupName.equals("")) {
            operations
                    .add(ContentProviderOperation
                            .newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(
                                    ContactsContract.CommonDataKinds.GroupMembership.RAW_CONTACT_ID,
                                    rawContactIndex)
                            .withValue(
                                    ContactsContract.Data.MIMETYPE,
                                    ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE)
                            .withValue(
                                    ContactsContract.Data.DATA2,
                                    7)
                            .withValue(
                                    ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID,
                                    groupIdsByName.get(groupName))
                            .build());
            operationCount++;
        }
        // Moves the index past everything just queued. Example: starting at 5, a contact adding 3
        // operations leaves it at 8, the position of the next contact's raw contact insert.
        rawContactIndex += operationCount;
    }

    /**
     * Exports every contact. For each id it resets state, runs all loaders, closes their cursors,
     * snapshots the result into contacts, and writes the buffer to a file after every 100th
     * contact and after the last one. Only the id column is read from the contacts table;
     * everything else comes from the per-kind queries.
     */
    public void exportContacts(Context context, String filePrefix, String fileSuffix)
            throws JSONException {
        int progress = 0;
        // Drops anything left in the buffer by an earlier call so the first file holds only this
        // run's contacts.
        if (contacts != null) {
            contacts.clear();
        }

        int backupcounter = 0;
        String[] CONTRACT_PROJECTION = new String[]{
                ContactsContract.Contacts._ID
        };
        boolean firstContact = true;
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI,
                CONTRACT_PROJECTION, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            // The total is compared with progress to detect the last contact so the final partial
            // buffer is written.
            int count = cursor.getCount();

            do {
                // Runs before anything is loaded because it supplies the fresh PeopleData the
                // loaders write into.
                resetState();
                backupcounter++;
                progress++;
                String id = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.Contacts._ID));
                people.setId(id);
                loadName(resolver, people.getId());
                people.setVersion(loadVersion(resolver, people.getId()));
                notes = loadNote(resolver, people.getId());
                phones = loadPhones(resolver, people.getId());
                emails = loadEmails(resolver, people.getId());
                addresses = loadAddresses(resolver, people.getId());
                ims = loadIms(resolver, people.getId());
                orgs = loadOrgs(resolver, people.getId());
                nickName = loadNickname(resolver, people.getId());
                urls = loadWebsites(resolver, people.getId());
                // The group map is the same for every contact, so it is loaded only on the first
                // pass.
                if (firstContact) {
                    loadGroups(resolver, groupNamesById); // Groups are loaded
                }
                // only once.
                groupId = loadGroupId(resolver, people.getId());
                // Every loader above has replaced its cursor field by now, so closing here
                // releases this contact's cursors before the next contact's loaders overwrite the
                // fields.
                closeCursors();
                saveCurrentContact();
                LogUtil.debug("backup", "读取第" + progress + "个联系人,名称是 " + people.getDisplayName());
                // Example with 250 contacts: files are written after contacts 100, 200 and 250,
                // because backupcounter returns to 0 after each write and progress reaches count
                // on the last one.
                if (backupcounter == 100 || progress == count) {
                    writeBackupFile(context, filePrefix, fileSuffix);
                    backupcounter = 0;
                }

                firstContact = false;
                // progressListener is called without a null check, so setProgressListener must
                // have been called before export.
                progressListener.onContactSelected(progress);//通知处理进程
            } while (cursor.moveToNext());

            cursor.close();
        }
    }

    /**
     * Restores contacts from a reader holding one JSON object per line, each with a "Message-body"
     * array of contact objects. Every contact is turned into queued inserts, and the queue is
     * applied when it grows past 480 operations or the line's last contact is reached. Returns
     * false as soon as an applied batch reports a different number of results than operations
     * queued, and true once every line has been read.
     */
    public boolean importContacts(Context context, BufferedReader reader)
            throws OperationApplicationException, RemoteException, IOException,
            JSONException {
        ContentProviderResult[] results;
        // Called once, to create the lists and maps; the loop below clears and refills them for
        // each contact instead of calling it again.
        resetState();

        String line = reader.readLine();
        while (line != null) {
            // Each line must be a complete JSON object; a malformed line throws JSONException and
            // stops the import partway.
            JSONObject mainJson = new JSONObject(line);
            JSONArray dataList = mainJson.getJSONArray("Message-body");
            // Group ids are reloaded once per non-empty line so groups created while importing
            // earlier lines are found.
            if (dataList.length() > 0) { // if empty, there's no Group data
                // block
                loadGroupIds(context.getContentResolver(), groupIdsByName); // Get
                // lastest
                // group
                // ids
            }

            for (int i = 0; i < dataList.length(); i++) {
                JSONObject data = dataList.getJSONObject(i);
                // People data
                JSONObject peopleData = data.getJSONObject("PeopleData");

                // Middle name is passed as null, so a restored contact's structured name row gets
                // a null middle name.
                people = new PeopleData(peopleData.getString("ID"),
                        peopleData.getString("DisplayName"),
                        peopleData.getString("FamilyName"),
                        null, peopleData.getString("GivenName"),
                        peopleData.getInt("Version"));
                // Phones
                JSONArray phonesArray = data.getJSONArray("Phones");
                phones.clear();
                for (int j = 0; j < phonesArray.length(); j++) {
                    JSONObject phone = phonesArray.getJSONObject(j);
                    // The three-argument RowData constructor is used, so imported phones carry no
                    // label from the file.
                    RowData row = new RowData(phone.getInt("Type"),
                            phone.getString("Data"), phone.getBoolean("Preferred"));
                    phones.add(row);
                }
                // Emails
                JSONArray emailArray = data.getJSONArray("Emails");
                emails.clear();
                for (int j = 0; j < emailArray.length(); j++) {
                    JSONObject email = emailArray.getJSONObject(j);
                    RowData row = new RowData(email.getInt("Type"),
                            email.getString("Data"), email.getBoolean("Preferred"));
                    emails.add(row);
                }
                // Addresses
                JSONArray addressArray = data.getJSONArray("Addrs");
                addresses.clear();
                for (int j = 0; j < addressArray.length(); j++) {
                    JSONObject address = addressArray.getJSONObject(j);
                    AddressData addressData = new AddressData(address
                            .getString("Street"), address.getString("City"),
                            address.getString("Region"), address
                            .getString("PostCode"), address
                            .getString("FormatAddress"), address
                            .getInt("Type"), address.getString("Label"));
                    addresses.add(addressData);
                }
                // IMs
                JSONArray imsArray = data.getJSONArray("IMS");
                ims.clear();
                for (int j = 0; j < imsArray.length(); j++) {
                    JSONObject im = imsArray.getJSONObject(j);
                    RowData row = new RowData(im.getInt("Type"),
                            im.getString("Data"), im.getBoolean("Preferred"));
                    // getString throws JSONException when the key is missing, so every IM entry
                    // needs a "Protocol" key.
                    row.setProtocol(im.getString("Protocol"));
                    ims.add(row);
                }

                // Organization
                JSONArray orgsArray = data.getJSONArray("Orgs");
                orgs.clear();
                for (int j = 0; j < orgsArray.length(); j++) {
                    JSONObject org = orgsArray.getJSONObject(j);
                    OrgData orgData = new OrgData(org.getInt("Type"),
                            org.getString("Title"),// Company position
                            org.getString("Company"),// Company name
                            org.getString("Label"));
                    orgs.add(orgData);
                }
                // Nicknames
                nickName = data.getString("NickName");
                // Note
                notes = data.getString("Notes");
                // groups
                groupName = data.getString("Group");
                // An empty name means no group; an unknown name creates the group first so
                // queueInsertOperations can find its id in the refreshed map.
                if (!groupName.equals("") && groupIdsByName.get(groupName) == null) {
                    // Not found; add group
                    addGroup(groupName, context);
                }
                // urls
                JSONArray urlsArray = data.getJSONArray("Urls");
                urls.clear();
                for (int j = 0; j < urlsArray.length(); j++) {
                    String url = urlsArray.getString(j);
                    urls.add(url);
                }
                // Appends this contact's inserts to the shared batch and advances rawContactIndex,
                // which here equals the number of operations queued since the last apply.
                queueInsertOperations(context.getContentResolver());
                LogUtil.debug("zhang", "newncontactid" + rawContactIndex);
                // Example: with 478 operations queued, a contact adding 5 leaves rawContactIndex
                // at 483, which is above 480, so the batch is applied. The line's last contact
                // always forces an apply as well.
                if (rawContactIndex > 480 || i == dataList.length() - 1) {
                    LogUtil.debug("zhang", "走这了 么");
                    results = context.getContentResolver().applyBatch(
                            ContactsContract.AUTHORITY, operations);
                    // One result is expected per operation; a shorter result array ends the import
                    // with false.
                    if (results.length != operations.size()) {
                        return false;
                    }
                    // Clearing the list and resetting the index together keeps back references in
                    // the next batch counting from position 0.
                    operations.clear();
                    rawContactIndex = 0;

                }
                // Post-increment reports 0 for the first imported contact and keeps counting
                // across lines.
                progressListener.onContactSelected(importedCount++);
            }
            LogUtil.debug("zhang", "联系人大小" + operations.size());
            // Applies anything still queued. After a non-empty line the last contact has already
            // forced an apply, so the list is normally empty and this is skipped.
            if (operations.size() > 0) {
                results = context.getContentResolver().applyBatch(
                        ContactsContract.AUTHORITY, operations);
                LogUtil.debug("zhang", "联系人大小" + results.length);
                if (results.length != operations.size()) {
                    return false;
                }
            }
            // Reset before the next line so each line's batches start at position 0.
            operations.clear();
            rawContactIndex = 0;
            // The loop ends when readLine returns null at the end of the input.
            line = reader.readLine();
        }
        return true;
    }

    /**
     * Returns the number of rows in the contacts table, or 0 when the query returns null or
     * throws. The cursor is closed in finally, which also runs after the return in the catch
     * block.
     */
    public int countContacts(ContentResolver resolver) {
        int count = 0;
        Cursor cursor = null;
        try {
            cursor = resolver.query(
                    ContactsContract.Contacts.CONTENT_URI,
                    new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME},
                    null, null, null);
            // Only the row count is used; the display name column is requested just to give the
            // query a projection.
            count = cursor != null ? cursor.getCount() : 0;
        } catch (Exception ex) {
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        LogUtil.debug("backup", "总共联系人条数:" + count);
        return count;
    }

    /**
     * 加入当前项
     */
    public void saveCurrentContact() {

        // Snapshots the current fields. The lists are passed by reference, and export assigns new
        // lists from the loaders for each contact, so earlier snapshots are not changed by later
        // contacts.
        currentContact = new ContactsData();
        currentContact.setPeopleData(people);
        currentContact.setAddrs(addresses);
        currentContact.setEmails(emails);
        // groupId 0 or an id missing from groupNamesById gives a null group name.
        currentContact.setGroup(groupNamesById.get(groupId));
        currentContact.setIMS(ims);
        currentContact.setNickName(nickName);
        currentContact.setNotes(notes);
        currentContact.setOrgs(orgs);
        currentContact.setPhones(phones);
        currentContact.setUrls(urls);
        contacts.add(currentContact);
    }

    /**
     * 把缓存的联系人写入备份文件
     */
    public void writeBackupFile(Context context, String filePrefix,
                                String fileSuffix) throws JSONException {
        // Serializes the buffered contacts through the BackupJson instance and saves the text
        // under filePrefix. The save result is only logged, and the buffer is cleared either way,
        // so the next file holds only contacts read after this call.
        BackupJson json = BackupJson.getInstance(context);
        String content = json.toJson(contacts, false, fileSuffix);
        boolean result = FileUtil.saveText(content, filePrefix);
        LogUtil.debug("backup", "写入文件是否成功 " + result + " 日期  " + fileSuffix);
        // Clearing here is what makes each call to writeBackupFile from exportContacts hold at
        // most 100 contacts.
        contacts.clear();
    }
}
