/*
 * Binds each row of the intercepted-call list from the fragment's flags list and handles the three
 * buttons of an expanded row: delete, mark, and a menu of call actions. Each row's buttons carry
 * the row position as a tag. One shared click listener reads that tag back and uses it to index
 * the fragment's callHistories, so flags and callHistories must keep the same length and order.
 * The adapter keeps no data of its own. It reads and writes the fragment's fields, including the
 * mark dialog's views, which are rebuilt on each mark click.
 */
package com.zalbefen.mobileguard.ui.harass;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.module.pandora.BlackListItem;
import com.zalbefen.mobileguard.module.pandora.CallHistory;
import com.zalbefen.mobileguard.module.pandora.NumberRemark;
import com.zalbefen.mobileguard.module.pandora.WhiteListItem;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.util.PhoneUtil;

/**我们将对拦截到的电话进行黑名单设置和拦截设置*/
class HarassCallFragment$callBlockAdapter extends BaseAdapter {
	
	/**
	 * All list data, services and dialog state are reached through this fragment.
	 */
	final HarassCallFragment  fragment;
	/** Monitor the click event. */
	View.OnClickListener clickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// getView sets the tag on every bind. Because rows are recycled, reading it at click
			// time gives the row's current position, not the one it had when the listener was
			// first attached.
			final int position = (Integer) v.getTag();
			//选中的一条通话记录。
			final CallHistory history = fragment.callHistories.get(position);
			switch (v.getId()) {
			case R.id.ll_delete:
				// Deletes the stored record, then removes the same index from both callHistories
				// and flags to keep them aligned. Message 0 makes the handler update the count,
				// toggle the empty layout and refresh the list. Example: deleting position 2 of 5
				// shifts the later rows up, and the count shows 4.
				fragment.callHistoryService.deleteById(history.id);
				fragment.callHistories.remove(position);
				fragment.flags.remove(position);
				fragment.handler.sendEmptyMessage(0);
				break;
			case R.id.ll_block:
				// The mark dialog's content view and controls are stored in fragment fields so the
				// nested listeners below can reach them. Each mark click replaces them with a
				// freshly inflated layout.
				fragment.optionView = fragment.inflater
				.inflate(R.layout.dialog_mark_op, null);
				// 得到拨号记录里面的每条号码弹出对话框的
				fragment.optionDialog = new DialogFactory(fragment.getActivity());
				fragment.optionDialog.setTitle(fragment.getResources().getString(
						R.string.black_mark));
				fragment.optionDialog.setCustomView(fragment.optionView);
				fragment.optionDialog.hideButtons();
				
				fragment.rgBlockType = (RadioGroup) fragment.optionView
				.findViewById(R.id.rg_block_type);
				fragment.tvBlockHint = (TextView) fragment.optionView
				.findViewById(R.id.tv_block_hint);
				// The number is wrapped in a font tag so Html.fromHtml renders it in color between
				// the two halves of the hint text.
				fragment.tvBlockHint.setText(Html.fromHtml(
						fragment.getString(R.string.dialog_hint_part1) + "<font color='#F27935'>" + fragment.callHistories.get(position).number + "</font>" + fragment.getString(R.string.dialog_hint_part2)));
				fragment.rbType2 = (RadioButton) fragment.optionView
				.findViewById(R.id.rb_type_shouchi);
				fragment.rbType3 =  (RadioButton) fragment.optionView
				.findViewById(R.id.rb_type_huihua);
				fragment.rbType10 =  (RadioButton) fragment.optionView
				.findViewById(R.id.rb_type_gaodiao);
				fragment.rbType14 =  (RadioButton) fragment.optionView
				.findViewById(R.id.rb_type_template);
				fragment.cbAlsoBlock = (CheckBox) fragment.optionView
				.findViewById(R.id.cb_block);

				//确定拦截按钮
				fragment.optionView.findViewById(R.id.btn_ack_block).setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								//根据选中的选项确定标记类型
								int type = -1;
								// Maps the checked radio button to a remark code: 2, 3, 10 or 14.
								// If nothing is checked, getCheckedRadioButtonId returns -1, no
								// case matches, and type stays -1.
								switch (fragment.rgBlockType.getCheckedRadioButtonId()) {
								case R.id.rb_type_shouchi:
									type = 2;
									break;
								case R.id.rb_type_huihua:
									type = 3;
									break;
								case R.id.rb_type_gaodiao:
									type = 10;
									break;
								case R.id.rb_type_template:
									type = 14;
									break;
								}

								// Only a real selection is saved and reported. saveNumberRemark
								// runs first because the report callback looks up the stored
								// remark row to set its synced flag.
								if (type > 0) {
									fragment.saveNumberRemark(history.number, type);
									fragment.reportNumber(history.number, type);
								}

								// The whitelist is checked before the blacklist, so a number in
								// both lists gets the confirmation dialog rather than the
								// already-blacklisted toast. Confirming adds the number to the
								// blacklist and then removes it from the whitelist. The right
								// button only dismisses the dialog and changes neither list.
								if (fragment.cbAlsoBlock.isChecked()) {
									final WhiteListItem whiteItem = fragment.whiteListService
									.getItemByNumber(history.number);
									final BlackListItem blackItem = fragment.blackListService
									.findByNumber(history.number);
									if (whiteItem != null) {
										final DialogFactory factory = new DialogFactory(
												fragment.getActivity(), fragment.getString(R.string.hint),
												fragment.getString(R.string.dialog_add_blacklist_msg));
										factory.setButtonListener(R.id.dialog_left_button,
												new View.OnClickListener() {
													@Override
													public void onClick(View v) {
														fragment.addBlackList(history.number);

														fragment.whiteListService
														.deleteByNumber(history.number);

														factory.dismiss();
													}
												});
										factory.setButtonListener(R.id.dialog_right_button,
												new View.OnClickListener() {
													@Override
													public void onClick(View v) {
														factory.dismiss();
													}
												});
										factory.show();
									} else if (blackItem != null) {
										Toast.makeText(fragment.getActivity(),
												R.string.number_exist_blacklist,
												Toast.LENGTH_SHORT).show();
									} else {
										fragment.addBlackList(history.number);
									}

								}

								// Closes the mark dialog whether or not blocking was requested.
								// The refresh then redraws the remark icon, which getView shows
								// whenever a remark row exists for the number.
								if (fragment.optionDialog.isShowing()) {
									fragment.optionDialog.dismiss();
								}
								if (fragment.adapter != null) {
									fragment.adapter.notifyDataSetChanged();
								}
							}
						});

				fragment.optionView.findViewById(R.id.btn_cancle_block).setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (fragment.optionDialog.isShowing()) {
									fragment.optionDialog.dismiss();
								}

							}
						});
				// Pre-selects the radio button for an existing remark. This runs before the
				// checked-change listener is attached below, so the preselection does not touch
				// the also-block checkbox. A stored code other than 2, 3, 10 or 14 leaves nothing
				// checked.
				NumberRemark markItem = fragment.numberRemarkService
				.findByNumber(fragment.callHistories.get(position).number);
				if (markItem != null) {
					switch (markItem.remarkType) {
					case 2:
						fragment.rbType2.setChecked(true);
						break;
					case 3:
						fragment.rbType3.setChecked(true);
						break;
					case 14:
						fragment.rbType14.setChecked(true);
						break;
					case 10:
						fragment.rbType10.setChecked(true);
						break;
					}
				}
				fragment.rgBlockType
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group,
							int checkedId) {
						// From now on, choosing the option for code 2 or 3 ticks also-block and
						// choosing 10 or 14 clears it. The user can still change the checkbox
						// afterwards.
						switch (checkedId) {
						case R.id.rb_type_huihua:
						case R.id.rb_type_shouchi:
							fragment.cbAlsoBlock.setChecked(true);
							break;
						case R.id.rb_type_gaodiao:
						case R.id.rb_type_template:
							fragment.cbAlsoBlock.setChecked(false);
							break;
						}
					}
				});

				fragment.optionDialog.show();        
				fragment.adapter.notifyDataSetChanged();
				break;
			case R.id.ll_call:
				// 打电话给这个号码，发短信给它，加入黑名单，加入白名单，添加到联系人
				final String number = history.number;
				// Opens a list dialog titled with the number. The item positions handled below are
				// 0 dial, 1 SMS, 2 blacklist, 3 whitelist and 4 contacts.
				final DialogFactory factory = new DialogFactory(fragment.context, number);
				factory.showListItems(R.array.call_options, new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Here position is the list item index and shadows the row position of the
						// outer listener. The row's record is reached through the captured history
						// instead.
						if (factory.isShowing()) {
							factory.dismiss();
						}
						switch (position) {
						case 0:
							//打电话
							fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + history.number)));
							break;
						case 1:
							//发短信
							fragment.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + history.number)));
							break;
						case 2:
							// 加入到黑名单 
							if (fragment.whiteListService.getItemByNumber(history.number) != null) {
								final DialogFactory dialog = new DialogFactory(
										fragment.getActivity(),
										fragment.getString(R.string.hint),
										fragment.getString(R.string.dialog_add_blacklist_msg));
								dialog.setButtonListener(R.id.dialog_left_button,
										new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												BlackListItem blackListItem = new BlackListItem();// 添加到黑名单数据库中
												blackListItem.number = history.number;
												blackListItem.mode = 3;
												blackListItem.content = fragment.regionsService
												.getRegion(history.number);
												long id = fragment.blackListService.addItem(blackListItem);
												if (id != 0) {
													Toast.makeText(fragment.context, R.string.save_success, Toast.LENGTH_SHORT).show();
												}
												if (id == 0) {
													Toast.makeText(fragment.context, R.string.save_failed, Toast.LENGTH_SHORT).show();
												}
												// 加入黑名单后从白名单中删除
												fragment.whiteListService.deleteByNumber(history.number);
												if (dialog != null && dialog.isShowing()) {
													dialog.dismiss();
												}

											}
										});
								dialog.setButtonListener(R.id.dialog_right_button,
										new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												dialog.dismiss();
											}
										});
								dialog.show();
							} else {
								// Same row contents as the confirmed path above, written without a
								// prompt.
								BlackListItem blackListItem = new BlackListItem();// 添加到黑名单数据库中
								blackListItem.number = history.number;
								blackListItem.mode = 3;
								blackListItem.content = fragment.regionsService
								.getRegion(history.number);
								long result = fragment.blackListService.addItem(blackListItem);
								if (result != 0) {
									Toast.makeText(fragment.context, R.string.save_success, Toast.LENGTH_SHORT).show();
								}
								if (result == 0) {
									Toast.makeText(fragment.context, R.string.save_failed, Toast.LENGTH_SHORT).show();
								}
							}
							break;
						case 3:
							// 添加到白名单，号码已在黑名单中时先确认，再从黑名单中删除
							if (fragment.blackListService.findByNumber(history.number) != null) {
								final DialogFactory dialog = new DialogFactory(
										fragment.getActivity(), fragment.getString(R.string.hint),
										fragment.getString(R.string.dialog_add_whitelist_msg));
								dialog.setButtonListener(R.id.dialog_right_button,
										new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												dialog.dismiss();
											}
										});
								dialog.setButtonListener(R.id.dialog_left_button,
										new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												WhiteListItem whiteListItem = new WhiteListItem();
												whiteListItem.number = history.number;
												whiteListItem.content = fragment.regionsService
												.getRegion(history.number);
												long id = fragment.whiteListService.addItem(whiteListItem);
												if (id != 0) {
													Toast.makeText(fragment.context,
															R.string.save_whitelist_success, Toast.LENGTH_SHORT).show();
												}
												if (id == 0) {
													Toast.makeText(fragment.context,
															R.string.save_whitelist_failed, Toast.LENGTH_SHORT).show();
												}
												// 加入白名单后从黑名单中删除
												fragment.blackListService.removeByNumber(history.number);
												if (dialog != null && dialog.isShowing()) {
													dialog.dismiss();
												}
											}
										});
								dialog.show();
							} else {
								WhiteListItem whiteListItem = new WhiteListItem();
								whiteListItem.number = history.number;
								whiteListItem.content = fragment.regionsService
								.getRegion(history.number);
								long result = fragment.whiteListService.addItem(whiteListItem);
								if (result != 0) {
									Toast.makeText(fragment.context,
											R.string.save_whitelist_success, Toast.LENGTH_SHORT).show();
								}
								if (result == 0) {
									Toast.makeText(fragment.context,
											R.string.save_whitelist_failed, Toast.LENGTH_SHORT).show();
								}
							}
							break;

						case 4:
							//添加到联系人			
							if (fragment.contactService.hasContact(history.number)) {
								Toast.makeText(fragment.context, R.string.exist, Toast.LENGTH_SHORT).show();
							} else {
								HarassActivity.selectTab(R.id.rb_sms_tab_b);
								Intent newIntent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);																						
								newIntent.putExtra(ContactsContract.Intents.Insert.PHONE, history.number);													
								fragment.startActivity(newIntent);
							}
							break;
						}
					}
				});
				factory.show();

				break;

			}

		}
	};

	HarassCallFragment$callBlockAdapter(HarassCallFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		// The row count comes from flags, not callHistories. The fragment rebuilds or clears both
		// lists together, and clickListener relies on that when it indexes callHistories by row
		// position.
		return fragment.flags.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.flags.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift after any delete or reload.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row inflates block_list_item once and stores its child views in a holder kept as
		// the row's tag. A recycled row reuses that holder, so the values set below overwrite what
		// the previous row showed.
		HarassCallFragment$callBlockAdapter$ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new HarassCallFragment$callBlockAdapter$ViewHolder(this);
			convertView = fragment.getActivity().getLayoutInflater()
			.inflate(R.layout.block_list_item, null);
			viewHolder.tvNumber = (TextView) convertView
			.findViewById(R.id.tv_number);
			viewHolder.tvTime = (TextView) convertView
			.findViewById(R.id.tv_time);
			viewHolder.tvType = (TextView) convertView
			.findViewById(R.id.tv_type);
			viewHolder.ivState = (ImageView) convertView
			.findViewById(R.id.iv_state);
			viewHolder.layoutDetail = (LinearLayout) convertView
			.findViewById(R.id.ly_block_detail);
			viewHolder.layoutDelete = (LinearLayout) convertView
			.findViewById(R.id.ll_delete);
			viewHolder.layoutBlock = (LinearLayout) convertView
			.findViewById(R.id.ll_block);
			viewHolder.layoutCall = (LinearLayout) convertView
			.findViewById(R.id.ll_call);
			viewHolder.ivRemarked = (ImageView) convertView
			.findViewById(R.id.iv_remark);
			viewHolder.layoutItem = (LinearLayout) convertView
			.findViewById(R.id.ll_block_item);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (HarassCallFragment$callBlockAdapter$ViewHolder) convertView.getTag();
		}
		// A null or empty name shows the bare number. A name equal to the unknown-number string
		// shows only that string. Any other name is appended in parentheses; for example, number
		// 123 with name X shows 123(X).
		String tmp = fragment.contactService.getContactName(fragment.flags.get(position).number);
		if (tmp != null) {
			if (tmp.equals(fragment.getString(R.string.un_know_number))) {
				viewHolder.tvNumber.setText(fragment.getString(R.string.un_know_number));
			} else {
				if (!("").equals(tmp)) {
					viewHolder.tvNumber
					.setText(fragment.flags.get(position).number + "(" + tmp
							+ ")");
				} else {
					viewHolder.tvNumber.setText(fragment.flags.get(position).number);
				}
			}

		} else {
			viewHolder.tvNumber.setText(fragment.flags.get(position).number);
		}

		viewHolder.tvTime.setText(fragment.flags.get(position).time);
		viewHolder.tvType.setText(fragment.flags.get(position).type);
		// State 1 shows a blue dot and state 0 a grey one. Any other value sets no image, so a
		// recycled row keeps its previous dot.
		switch (fragment.flags.get(position).state) {
		case 1:
			viewHolder.ivState.setImageResource(R.drawable.shape_blue_point);
			break;
		case 0:
			viewHolder.ivState.setImageResource(R.drawable.shape_grey_point);
			break;
		}

		// flag true means collapsed: light background, with the detail bar holding the buttons
		// hidden. false means expanded: darker background, with the buttons shown.
		if (fragment.flags.get(position).flag) {
			viewHolder.layoutItem.setBackgroundColor(Color
					.parseColor("#f3f3f3"));
			viewHolder.layoutDetail.setVisibility(View.GONE);
		} else {
			viewHolder.layoutItem.setBackgroundColor(Color
					.parseColor("#e2e2e2"));
			viewHolder.layoutDetail.setVisibility(View.VISIBLE);

			// When the last row is expanded, the list scrolls to it so the expanded row comes into
			// view.
			if (position == getCount() - 1) {
				fragment.listView.smoothScrollToPosition(position);
			}

		}
		// 未知号码时隐藏拨号和标记按钮
		if (PhoneUtil.isUnknownNumber(fragment.flags.get(position).number)) {
			viewHolder.layoutCall.setVisibility(View.GONE);
			viewHolder.layoutBlock.setVisibility(View.GONE);
		} else {
			viewHolder.layoutCall.setVisibility(View.VISIBLE);
			viewHolder.layoutBlock.setVisibility(View.VISIBLE);
		}

		// Positions are tagged again on every bind because recycled views carry the tag of
		// whatever row they showed last.
		viewHolder.layoutDelete.setTag(Integer.valueOf(position));
		viewHolder.layoutBlock.setTag(Integer.valueOf(position));
		viewHolder.layoutCall.setTag(Integer.valueOf(position));
		viewHolder.layoutDelete.setOnClickListener(clickListener);
		viewHolder.layoutBlock.setOnClickListener(clickListener);
		viewHolder.layoutCall.setOnClickListener(clickListener);
		
		// The remark icon follows the stored remark table, queried once per bind, not anything
		// held in flags.
		NumberRemark markItem = fragment.numberRemarkService
		.findByNumber(fragment.flags.get(position).number);
		if (markItem != null) {
			viewHolder.ivRemarked.setVisibility(View.VISIBLE);
		} else
			viewHolder.ivRemarked.setVisibility(View.GONE);

		return convertView;
	}

}
