/*
 * Shows one app's permission behaviors and lets the user set each to deny, allow or ask. onCreate
 * takes the item chosen in PermissionAllListActivity by the "position" extra. It gets the
 * permission manager, then init turns the item's mRids array into a list of Flag rows. The adapter
 * and the shared ClickListener reach back into the activity for flags, permissionItem,
 * permissionManager and listView. Tapping a row expands its choices and collapses the others.
 * Tapping a choice writes the new state through the manager and into mRids, then collapses the row
 * and redraws the list.
 */
package com.zalbefen.mobileguard.ui.permission;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.permission.PermissionUtil;
import com.zalbefen.mobileguard.support.TitleBar;
import com.tencent.tmsecure.common.ManagerCreator;
import com.tencent.tmsecure.module.permission.PermissionManager;
import com.tencent.tmsecure.module.permission.PermissionTableItem;

import java.util.ArrayList;

public class PermissionSoftwareBehaviorActivity extends Activity implements View.OnClickListener,
    AdapterView.OnItemClickListener {
  private TitleBar titleBar;
  private ImageView appIcon;
  private TextView appLabel;
  private TextView permissionCountView;
  /**
   * Kept so the adapter can scroll an expanded row into view.
   */
  ListView listView;
  /**
   * The app being edited. Its mRids array is read to build the rows and written by ClickListener
   * when a choice is made.
   */
  PermissionTableItem permissionItem;
  SoftwareBehaviorAdapter adapter;
  /**
   * One entry per displayed row, in the order the mRids indices were visited.
   */
  ArrayList<Flag> flags;
  /**
   * The count from countPermissions, shown in the header and returned by the adapter's getCount.
   */
  int itemCount;
  PermissionManager permissionManager;

  /**
   * Needs permissionItem already set by onCreate. flags must be created before initPermissionInfo
   * fills it, and before the adapter is attached that reads it.
   */
  private void init(){
    titleBar = (TitleBar) findViewById(R.id.titlebar);
    appIcon = (ImageView) findViewById(R.id.iv_apk_icon);
    appLabel = (TextView) findViewById(R.id.tv_apk_title);
    permissionCountView = (TextView) findViewById(R.id.tv_perm_count);
    listView = (ListView)findViewById(R.id.listView);
    titleBar.setTitle(getResources().getString(R.string.software_behavior));
    titleBar.setLeftButton(getString(R.string.global_back), this);
    appIcon.setImageDrawable(PermissionUtil.getAppIcon(permissionItem.mPackageName, this));
    appLabel.setText(PermissionUtil.getAppLabel(permissionItem.mPackageName, this));
    itemCount = PermissionAllListActivity.countPermissions(permissionItem);
    permissionCountView.setText(itemCount+"");
    flags = new ArrayList<Flag>();
    initPermissionInfo();
    adapter = new SoftwareBehaviorAdapter(this);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(this);
  }

  /**
   * Walks mRids by index and adds a Flag only for indices 1, 2, 3, 4, 7, 8 and 12; any other index
   * adds nothing. Each Flag gets an icon, a title, a status text from getStateName and the mRids
   * slot to write back to. Every row starts with checked true, so all rows begin collapsed.
   */
  private void initPermissionInfo(){
    // One Flag is shared by the index 7 and 8 cases. Flag does not override equals, so contains in
    // case 8 is true only if case 7 added this exact object.
    Flag tmp = new Flag();
    int[] rids = permissionItem.mRids;
    // A null array leaves flags empty.
    if(rids == null)
      return;
    for(int i = 0; i < rids.length; i++){
      Flag flag = new Flag();
      // Entries equal to 65535 produce no row.
      if(rids[i] == 65535){
        continue;
      }
      switch (i){
        case 1:
          flag.icon = getResources().getDrawable(R.drawable.permission_bg_green_circle);
          flag.checked = true;
          flag.title = getResources().getString(R.string.own_phone);
          flag.status = PermissionUtil.getStateName(rids[1]);
          flag.permissionIndex =  1;
          flags.add(flag);
          break;
        case 2:
          flag.icon = getResources().getDrawable(R.drawable.permission_bg_blue_circle);
          flag.checked = true;
          flag.title = getResources().getString(R.string.sms_glf);
          flag.status = PermissionUtil.getStateName(rids[2]);
          flag.permissionIndex = 2;
          flags.add(flag);
          break;
        case 3:
          flag.icon = getResources().getDrawable(R.drawable.permission_bg_red_circle);
          flag.checked = true;
          flag.title = getResources().getString(R.string.net);
          flag.status = PermissionUtil.getStateName(rids[3]);
          flag.permissionIndex =  3;
          flags.add(flag);
          break;
        case 4:
          flag.icon = getResources().getDrawable(R.drawable.permission_bg_blue2_circle);
          flag.checked = true;
          flag.title = getResources().getString(R.string.cost);
          flag.status = PermissionUtil.getStateName(rids[4]);
          flag.permissionIndex =  4;
          flags.add(flag);
          break;
        case 7:
          tmp.icon = getResources().getDrawable(R.drawable.permission_bg_yellow_circle);
          tmp.checked = true;
          tmp.title = getString(R.string.other_behavior);
          tmp.status = PermissionUtil.getStateName(rids[7]);
          tmp.permissionIndex = 7;
          flags.add(tmp);
          break;
        case 8:
          // index 8 is listed under index 7, only when index 7 was not listed already
          if(!flags.contains(tmp)){
            flag.icon = getResources().getDrawable(R.drawable.permission_bg_yellow_circle);
            flag.checked = true;
            flag.title = getString(R.string.other_behavior);
            flag.status = PermissionUtil.getStateName(rids[8]);
            // Index 7 is stored rather than 8, so a change goes through the index 7 path of
            // applyPermission. For example, if rids[7] is 65535 and rids[8] is 1, one row appears
            // with the status of rids[8].
            flag.permissionIndex = 7;
            flags.add(flag);
          }
          break;
        case 12:
          flag.icon = getResources().getDrawable(R.drawable.permission_bg_orange_circle);
          flag.checked = true;
          flag.title = getResources().getString(R.string.alarm);
          flag.status = PermissionUtil.getStateName(rids[12]);
          flag.permissionIndex =  12;
          flags.add(flag);
          break;
      }
    }
  }

  @Override
  public void onClick(View v) {
    // action_button is the title bar's left button that init registered with this listener.
    switch (v.getId()){
      case R.id.action_button:
        finish();
        break;
    }
  }
  /**
   * One list row. checked true means collapsed (choices hidden). permissionIndex is the mRids slot
   * a choice writes to.
   */
  static class Flag{
    public Drawable icon;
    /**
     * Boxed Boolean, unboxed when getView and onItemClick test it.
     */
    public Boolean checked;
    public String title;
    public String status;
    public int permissionIndex;
  }
  static class SoftwareBehaviorAdapter extends BaseAdapter{
    final PermissionSoftwareBehaviorActivity activity;

    SoftwareBehaviorAdapter(PermissionSoftwareBehaviorActivity activity){
      this.activity = activity;
    }

    @Override
    public int getCount() {
      // The row count comes from itemCount, not from the size of flags.
      return activity.itemCount;
    }

    @Override
    public Object getItem(int position) {
      return activity.flags.get(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }
    /**
     * Cached in the row view's tag, so a recycled view skips the findViewById lookups.
     */
    static class ViewHolder{
      final SoftwareBehaviorAdapter adapter;
      ImageView appIcon;
      ImageView arrowIcon;
      Drawable arrowDefault;
      LinearLayout allowLayout;
      LinearLayout askLayout;
      LinearLayout denyLayout;
      LinearLayout detailLayout;
      TextView titleView;
      TextView statusView;

      ViewHolder(SoftwareBehaviorAdapter adapter){
        this.adapter = adapter;
      }
    }
    /**
     * Compares the row's status text with the three status strings. On a match, it colors the
     * status text and gives that choice's layout a green background and the other two white. Text
     * matching none of the three changes no colors.
     */
    public void updateStatusColor(int position, ViewHolder holder){
      if(activity.flags.get(position).status.equals(activity.getResources().getString(R.string.status_deny))){
        holder.statusView.setTextColor(activity.getResources().getColor(R.color.perm_deny));
        holder.denyLayout.setBackgroundColor(activity.getResources().getColor(R.color.perm_bg_green));
        holder.allowLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));
        holder.askLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));
      }else  if(activity.flags.get(position).status.equals(activity.getResources().getString(R.string.status_ask))){
        holder.statusView.setTextColor(activity.getResources().getColor(R.color.perm_ask));
        holder.denyLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));
        holder.allowLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));
        holder.askLayout.setBackgroundColor(activity.getResources().getColor(R.color.perm_bg_green));
      }else if(activity.flags.get(position).status.equals(activity.getResources().getString(R.string.status_allow))){
        holder.statusView.setTextColor(activity.getResources().getColor(R.color.perm_allow));
        holder.denyLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));
        holder.allowLayout.setBackgroundColor(activity.getResources().getColor(R.color.perm_bg_green));
        holder.askLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));
      }
    }
    /**
     * Binds one row: icon, title and status from its Flag, then the expanded or collapsed state,
     * the position tags and the status colors.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder holder;
      if(convertView == null){
        convertView = activity.getLayoutInflater().inflate(R.layout.item_software_behavior,null);
        holder = new ViewHolder(this);
        holder.appIcon = (ImageView)convertView.findViewById(R.id.iv_apk_icon);
        holder.arrowIcon = (ImageView)convertView.findViewById(R.id.arrow_right);
        // The arrow drawable is captured before anything changes it, so a collapsed row can
        // restore it after a recycled view showed the down arrow.
        holder.arrowDefault = holder.arrowIcon.getDrawable();
        holder.denyLayout = (LinearLayout)convertView.findViewById(R.id.ll_status_deny);
        holder.allowLayout = (LinearLayout)convertView.findViewById(R.id.ll_status_allow);
        holder.askLayout = (LinearLayout)convertView.findViewById(R.id.ll_status_ask);
        holder.detailLayout = (LinearLayout)convertView.findViewById(R.id.ll_status);
        holder.titleView = (TextView)convertView.findViewById(R.id.tv_soft);
        holder.statusView = (TextView)convertView.findViewById(R.id.tv_status);


        convertView.setTag(holder);
      }else {
        holder = (ViewHolder)convertView.getTag();
      }
      holder.appIcon.setImageDrawable(activity.flags.get(position).icon);
      holder.titleView.setText(activity.flags.get(position).title);
      holder.statusView.setText(activity.flags.get(position).status);
      // Collapsed: choices hidden, default arrow. Expanded: choices shown, down arrow.
      if(activity.flags.get(position).checked){
        holder.detailLayout.setVisibility(View.GONE);
        holder.arrowIcon.setImageDrawable(holder.arrowDefault);
      }else {
        holder.detailLayout.setVisibility(View.VISIBLE);
        holder.arrowIcon.setImageResource(R.drawable.permission_list_grid_arrow_down);
        // When the expanded row is the last visible one or the last in the list, scroll to it so
        // its choices come into view.
        if(position == activity.listView.getLastVisiblePosition() || position == getCount() - 1){
          activity.listView.smoothScrollToPosition(position);
        }
      }
      // Tags are reset on every bind, because a recycled view still carries the position of the
      // row it last showed.
      holder.denyLayout.setTag(position);
      holder.allowLayout.setTag(position);
      holder.askLayout.setTag(position);
      updateStatusColor(position,holder);
      holder.denyLayout.setOnClickListener(activity.clickListener);
      holder.allowLayout.setOnClickListener(activity.clickListener);
      holder.askLayout.setOnClickListener(activity.clickListener);
      return convertView;
    }
  }
  /**
   * One listener instance is shared by the choice layouts of every row.
   */
  public View.OnClickListener clickListener = new ClickListener(this);

  static class ClickListener implements View.OnClickListener{
    final PermissionSoftwareBehaviorActivity activity;

    ClickListener(PermissionSoftwareBehaviorActivity activity){
      this.activity = activity;
    }

    /**
     * Writes the state through the manager by uid and slot, mirrors it into item.mRids, then
     * writes the whole item. For slot 7 the same is done for slot 8 first. So permissionToSet 7
     * with state 0 sets mRids[8] and mRids[7] to 0, with four manager calls.
     */
    private void applyPermission(PermissionManager manager,
                                 PermissionTableItem item,
                                 int permissionToSet,
                                 int targetState){
      // index 7 is stored together with index 8
      if (permissionToSet == 7) {
        manager.updatePermissionTable(item.mUid,
            8, targetState);
        item.mRids[8] = targetState;
        manager.updatePermissionTable(item);
      }
      manager.updatePermissionTable(item.mUid, permissionToSet, targetState);
      item.mRids[permissionToSet] = targetState;
      manager.updatePermissionTable(item);
    }
    @Override
    public void onClick(View v) {
      // The row position that getView stored in the tag; the cast unboxes the Integer.
      int position = (int)v.getTag();
      // Each choice updates the row's status text and writes its state code: deny 0, allow 1, ask
      // 2.
      switch (v.getId()){
        case R.id.ll_status_deny:
          activity.flags.get(position).status = activity.getResources()
              .getString(R.string.status_deny);
          applyPermission(activity.permissionManager,
              activity.permissionItem,
              activity.flags.get(position).permissionIndex,
              0);
          break;
        case R.id.ll_status_allow:
          activity.flags.get(position).status = activity.getResources()
              .getString(R.string.status_allow);
          applyPermission(activity.permissionManager,
              activity.permissionItem,
              activity.flags.get(position).permissionIndex,
              1);
          break;
        case R.id.ll_status_ask:
          activity.flags.get(position).status = activity.getResources()
              .getString(R.string.status_ask);
          applyPermission(activity.permissionManager,
              activity.permissionItem,
              activity.flags.get(position).permissionIndex,
              2);
          break;
      }
      // Logs every mRids value under the tag PermDebug after the write.
      for(int i = 0; i < activity.permissionItem.mRids.length; i++){
        Log.e("PermDebug",activity.permissionItem.mRids[i]+"");
      }
      // Collapses the row after a choice, and the refresh redraws its colors from the new status.
      activity.flags.get(position).checked = true;
      activity.adapter.notifyDataSetChanged();
    }
  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_software_behavior);
    // A missing extra yields the Integer.MAX_VALUE default, which closes the screen.
    int position = getIntent().getIntExtra("position", Integer.MAX_VALUE);
    if (position == Integer.MAX_VALUE) {
      finish();
      return;
    }
    // return stops init from running with no item.
    permissionItem = PermissionAllListActivity.getItemAt(position);
    if (permissionItem == null) {
      finish();
      return;
    }
    for(int i = 0; i < permissionItem.mRids.length; i++){
      Log.e("PermDebug",permissionItem.mRids[i]+"");
    }
    // Obtained before init, because onItemClick and ClickListener use it once rows are shown.
    permissionManager = ManagerCreator.getManager(PermissionManager.class);
    init();
  }

  @Override
  public void onBackPressed() {
    finish();
  }

  /**
   * When the manager is not enabled, only a toast is shown and no row changes. Otherwise, tapping
   * a collapsed row expands it and collapses all others, and tapping an expanded row collapses
   * every row. For example, with three collapsed rows, tapping row 1 expands it; tapping row 1
   * again collapses all three.
   */
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if(!permissionManager.isEnable()){
      Toast.makeText(this,this.getResources().getString(R.string.tips_not_enable),
          Toast.LENGTH_SHORT).show();
    }else {
      if(flags.get(position).checked){
        flags.get(position).checked = false;
        for(int i = 0; i < flags.size(); i++){
          if(i == position){
            continue;
          }
          flags.get(i).checked = true;
        }
      }else {
        for(int i = 0; i < flags.size(); i++){
          flags.get(i).checked = true;
        }
      }
      adapter.notifyDataSetChanged();
    }
  }
}
