/*
 * Handles taps on the APK list's sort menu rows. Rows 0 to 3 sort the fragment's entries by name,
 * date, package or size with the matching SoftManagerUtil comparator. Each of those rows shows a
 * short toast, closes the float view's popup and refreshes the adapter. Any row then closes the
 * fragment's PopListView.
 */
package com.zalbefen.mobileguard.ui.softmanagers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.softmanager.SoftManagerUtil;

import java.util.Collections;

class SortItemClickListener implements AdapterView.OnItemClickListener {
    final SoftUnApkActivity activity;

    SortItemClickListener(SoftUnApkActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        {
            switch (position) {
                case 0:
                    Toast.makeText(activity.getActivity(), activity.getString(R.string.sort_name), Toast.LENGTH_SHORT).show();
                    // Collections.sort is stable, so entries equal under the new key keep their
                    // previous order; for example, sorting by name and then by date leaves apps
                    // with the same date in name order.
                    Collections.sort(activity.entries, SoftManagerUtil.nameComparator);
                    activity.floatView.dismissPopup();
                    activity.adapter.notifyDataSetChanged();
                    break;
                case 1:
                    Toast.makeText(activity.getActivity(), activity.getString(R.string.sort_date), Toast.LENGTH_SHORT).show();
                    Collections.sort(activity.entries, SoftManagerUtil.dateComparator);
                    activity.floatView.dismissPopup();
                    activity.adapter.notifyDataSetChanged();
                    break;
                case 2:
                    Toast.makeText(activity.getActivity(), activity.getString(R.string.sort_package), Toast.LENGTH_SHORT).show();
                    Collections.sort(activity.entries, SoftManagerUtil.packageComparator);
                    activity.floatView.dismissPopup();
                    activity.adapter.notifyDataSetChanged();
                    break;
                case 3:
                    Toast.makeText(activity.getActivity(), activity.getString(R.string.sort_size), Toast.LENGTH_SHORT).show();
                    Collections.sort(activity.entries, SoftManagerUtil.sizeComparator);
                    activity.floatView.dismissPopup();
                    activity.adapter.notifyDataSetChanged();
                    break;

            }
            // Runs for every position, including rows outside 0 to 3 that sort nothing.
            activity.popList.dismiss();
        }
    }
}
