/*
 * Lists contacts under letter headers taken from the pinyin initial of each name, with a checkbox
 * showing each entry's starred flag. The constructor walks the items once and records in the
 * static indexMap and indexTitles where each run of equal initials begins. getView repeats the
 * same previous-versus-current comparison per row to decide whether to show a header, so both
 * group correctly only when items are already ordered by initial. Tapping a row toggles starred
 * and adds or removes the entry in selectedEntries.
 */
package com.zalbefen.mobileguard.adapter.harass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.pandora.ContactsEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class ContactAdapter extends ArrayAdapter {
    /**
     * Static, so every new adapter replaces it for all readers; maps an initial to the position
     * where its run starts, and if an initial forms two separate runs the later position wins.
     */
    public static HashMap<String, Integer> indexMap;
    /**
     * Same length as items and non-null only where a run starts, e.g. initials A, A, B give {"A",
     * null, "B"}.
     */
    public static String[] indexTitles;
    public List<ContactsEntry> selectedEntries;
    private final List<ContactsEntry> items;
    private final LayoutInflater inflater;
    private boolean showCheckBoxes = true;

    public ContactAdapter(Context context, int resource, List<ContactsEntry> items) {
        super(context, resource, items);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
        selectedEntries = new ArrayList<ContactsEntry>();
        indexMap = new HashMap<String, Integer>();
        indexTitles = new String[this.items.size()];
        for (int i = 0; i < items.size(); i++) {
            // A space never equals a computed initial, which is "#" or a letter, digit or
            // underscore, so the first item always opens a run.
            String before = " ";
            if (i - 1 >= 0) {
                before = toPinyinInitial(this.items.get(i - 1).getName());
            }

            String current = toPinyinInitial(this.items.get(i).getName());

            if (!before.equals(current)) {
                indexMap.put(toPinyinInitial(this.items.get(i).getName()), i);
                indexTitles[i] = toPinyinInitial(this.items.get(i).getName());
            }
        }
    }

    public ContactAdapter(Context context, int resource, List<ContactsEntry> items, boolean showCheckBoxes) {
        this(context, resource, items);
        this.showCheckBoxes = showCheckBoxes;
    }

    // Returns the upper-case first letter of the source's pinyin spelling
    public static String toPinyinInitial(String source) {
        // Characters above 128 become the first letter of their first pinyin reading, or are
        // dropped when none is found. Other characters are kept. Non-word characters are then
        // removed, so "(Tom)" gives "T". source must be non-null; when no character is kept, "#"
        // is returned.
        StringBuffer pinyin = new StringBuffer();
        char[] chars = source.toCharArray();
        // Readings come back lower case and toneless; the initial is upper-cased only at the end.
        HanyuPinyinOutputFormat outputFormat = new HanyuPinyinOutputFormat();
        outputFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        outputFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] > 128) {
                try {
                    String[] readings = PinyinHelper.toHanyuPinyinStringArray(chars[i], outputFormat);
                    if (readings != null) {
                        pinyin.append(readings[0].charAt(0));

                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    // On a format error the character is dropped after the stack trace is printed.
                    e.printStackTrace();
                }
            } else {
                pinyin.append(chars[i]);
            }
        }
        pinyin = new StringBuffer(pinyin.toString().replaceAll("\\W", "").trim());
        if (pinyin.length() == 0) {
            return "#";
        }
        // Digits and underscores survive, e.g. "3com" gives "3" and "_ab" gives "_".
        return pinyin.substring(0, 1).toUpperCase();

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.harass_contact_item, parent, false);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.contact_check_box);
            holder.nameText = (TextView) convertView.findViewById(R.id.contact_name_text);

            holder.letterHeader = (TextView) convertView.findViewById(R.id.contact_name_catalog);

            holder.numberText = (TextView) convertView.findViewById(R.id.contact_number_text);
            // Set once per inflated row; showCheckBoxes cannot change after construction.
            holder.checkBox.setVisibility(showCheckBoxes ? View.VISIBLE : View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ContactsEntry entry = this.items.get(position);
        holder.nameText.setText(entry.getName());
        holder.numberText.setText(entry.getNumber());
        // The checkbox mirrors the starred flag, which the row click toggles.
        holder.checkBox.setChecked(entry.isStarred());

        // Show the letter header only on the first entry of each initial
        String currentInitial = toPinyinInitial(items.get(position).getName());
        // Uses the same space sentinel as the constructor, so row 0 always shows a header.
        String previousInitial = (position - 1) >= 0 ? toPinyinInitial(items.get(position - 1).getName()) : " ";
        if (!previousInitial.equals(currentInitial)) {
            holder.letterHeader.setVisibility(View.VISIBLE);
            holder.letterHeader.setText(currentInitial);
        } else {
            holder.letterHeader.setVisibility(View.GONE);
        }

        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Flips first so the check below sees the new state; remove finds the entry
                // through ContactsEntry equality.
                entry.setStarred(!entry.isStarred());
                notifyDataSetChanged();
                if (entry.isStarred()) {
                    selectedEntries.add(entry);
                } else {
                    selectedEntries.remove(entry);
                }

            }
        });
        return convertView;
    }

    /**
     * Caches a row's child views, including the letter header, so recycled rows skip the lookups.
     */
    static class ViewHolder {

        public CheckBox checkBox;
        public TextView nameText;
        public TextView numberText;
        TextView letterHeader;

    }

}
