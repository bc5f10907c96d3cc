/*
 * Shows a screen for the suspected text messages held in static fields of SecurityApplication and
 * lets the user page through them, add one to the blacklist or mark one as garbage. onResume draws
 * the first view from the tipText fields and attaches the click listeners. Those listeners then
 * read and change suspectedSmsList and suspectSmsPosition directly, and redraw the same five views
 * from the entry at the cursor. The blacklist action archives the entry through SmsHistoryService,
 * and the garbage action passes its address to GarbageAdressService. Acting on an empty list or on
 * the last entry, pressing Back, or pressing Home resets the shared state, and all of these except
 * Home also close the screen.
 */
package com.zalbefen.mobileguard;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.biz.harass.GarbageAdressService;
import com.zalbefen.mobileguard.biz.harass.SmsHistoryService;
import com.zalbefen.mobileguard.util.HomeWatcher;

/**
 * Shows suspected messages one at a time from the shared state in SecurityApplication.
 * suspectSmsPosition is a 1-based cursor into suspectedSmsList, and the entry shown is
 * get(suspectSmsPosition - 1). Every exit path resets the count, cursor, list and whitelist
 * together, so the next alert starts empty.
 */
public class SuspectSmsDialog extends Activity implements OnClickListener,
		SuspectCallback {

	/**
	 * Static, so it is shared by every instance: it is true from onCreate until onDestroy.
	 */
	public static boolean isVisible = false;

	/**
	 * These five views are filled from the tipText fields on the first draw, and from a
	 * SuspectedSms entry after paging or removal.
	 */
	TextView addressView;
	TextView nameView;

	TextView contentView;
	TextView countView;
	TextView dateView;

	/**
	 * The arrows are hidden when there are fewer than two messages, and they switch to their
	 * unclick images at either end of the list.
	 */
	ImageView prevArrow;

	ImageView nextArrow;

	/**
	 * The action rows get their listeners in showSuepectSmsContent, not in onCreate.
	 */
	private LinearLayout addToBlacklistLayout;
	private LinearLayout markAsGarbageLayout;

	/**
	 * Created in onCreate and stopped in onDestroy, so onDestroy depends on onCreate having run.
	 */
	private HomeWatcher homeWatcher;

	/**
	 * All view references must be found here, because onResume calls showSuepectSmsContent right
	 * after and uses every one of them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_suspect_sms_layout);

		this.homeWatcher = new HomeWatcher(this);

		// Home only resets the shared state. It does not finish the activity, unlike Back and the
		// action rows.
		this.homeWatcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
			public void onHomePressed() {
				SecurityApplication.suspectSmsCount = 0;

				SecurityApplication.suspectSmsPosition = 0;

				SecurityApplication.suspectedSmsList.clear();

				SecurityApplication.whitelistPackages.clear();
			}
		});

		this.homeWatcher.startWatch();

		isVisible = true;

		addressView = (TextView) this.findViewById(R.id.suspect_sms_address);
		nameView = (TextView) this.findViewById(R.id.suspect_sms_name);

		contentView = (TextView) this.findViewById(R.id.suspect_sms_content);
		countView = (TextView) this.findViewById(R.id.suspect_sms_counts);
		dateView = (TextView) this.findViewById(R.id.suspect_sms_date);

		prevArrow = (ImageView) this.findViewById(R.id.suspect_sms_prev_arrow);
		nextArrow = (ImageView) this.findViewById(R.id.suspect_sms_next_arrow);

		addToBlacklistLayout = (LinearLayout) this
				.findViewById(R.id.suspect_sms_add_number_to_blacklist_layout);
		markAsGarbageLayout = (LinearLayout) this
				.findViewById(R.id.suspect_sms_mark_as_garbage_sms_layout);

		// Registers this activity with SecurityApplication as its SuspectCallback.
		SecurityApplication.setSuspectCallback(this);
	}

	/**
	 * Runs on every resume, so the content is redrawn and all four click listeners are attached
	 * again each time.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		showSuepectSmsContent();
	}

	/**
	 * Clears isVisible and stops the Home watcher, and leaves the shared list as it is.
	 */
	@Override
	protected void onDestroy() {

		super.onDestroy();
		
		isVisible = false;
		
		homeWatcher.stopWatch();

	}

	/**
	 * Draws the first view from the tipText fields rather than from suspectedSmsList, then
	 * installs the listeners that page through and act on the list. Whether the arrows show
	 * depends on suspectSmsCount: with a count of 0 or 1 both arrows are hidden.
	 */
	private void showSuepectSmsContent() {

		if (SecurityApplication.suspectSmsCount > 1) {

			// Only the two ends set arrow images here. A cursor in the middle keeps whatever
			// images the arrows already had.
			if (SecurityApplication.suspectSmsPosition == 1) {
				this.prevArrow.setImageResource(R.drawable.sms_left_unclick);
				this.nextArrow.setImageResource(R.drawable.sms_right);
			}

			// If the cursor is 1 and the list also has one entry, this block runs after the one
			// above, so its images are the ones that stay.
			if (SecurityApplication.suspectSmsPosition == SecurityApplication.suspectedSmsList
					.size()) {
				nextArrow
						.setImageResource(R.drawable.sms_right_unclick);

				prevArrow
						.setImageResource(R.drawable.sms_left);
			}

			this.prevArrow.setVisibility(View.VISIBLE);

			this.nextArrow.setVisibility(View.VISIBLE);
		} else {
			this.prevArrow.setVisibility(View.INVISIBLE);

			this.nextArrow.setVisibility(View.INVISIBLE);
		}

		// The content line is the resource prefix followed by tipTextTertiary. Characters 0 to 8
		// get 14sp and the unlight color, and characters from 8 to 8 plus the text length get
		// 16sp; for a 20-character text that range is 8 to 28.
		SpannableString contentTertiary = new SpannableString(
				getString(R.string.f_suspected_sms_content)
						+ SecurityApplication.tipTextTertiary);
		contentTertiary.setSpan(new AbsoluteSizeSpan(14, true), 0,
				8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		contentTertiary.setSpan(new AbsoluteSizeSpan(16, true), 8,
				SecurityApplication.tipTextTertiary.length() + 8,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		contentTertiary.setSpan(
				new ForegroundColorSpan(getResources().getColor(
						R.color.suspected_sms_content_unlight)), 0,
				8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		addressView.setText(SecurityApplication.tipTextPrimary);

		nameView.setText(SecurityApplication.tipTextSecondary);

		contentView.setText(contentTertiary);

		// The counter shows the list size, not suspectSmsCount.
		countView.setText("" + SecurityApplication.suspectedSmsList.size());

		dateView.setText(SecurityApplication.tipTextQuaternary);

		// When the list is empty there is nothing to act on, so the state is reset and the screen
		// closes.
		addToBlacklistLayout.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				if (SecurityApplication.suspectedSmsList.size() == 0) {
					SecurityApplication.suspectSmsCount = 0;

					SecurityApplication.suspectSmsPosition = 0;

					SecurityApplication.suspectedSmsList.clear();

					SecurityApplication.whitelistPackages.clear();

					finish();
				} else {
					// The toast appears on every click with a non-empty list, before the code
					// branches on list size.
					Toast.makeText(SuspectSmsDialog.this, "该条信息已加入到骚扰拦截列表",
							Toast.LENGTH_LONG).show();

					// With one entry left, get(size() - 1) is that entry. It is archived and the
					// whole state is reset before finishing, so no redraw is needed.
					if (SecurityApplication.suspectedSmsList.size() == 1) {

						SecurityApplication.whitelistPackages
								.remove(SecurityApplication.tipTextPrimary);

						SuspectedSms sus = SecurityApplication.suspectedSmsList
								.get(SecurityApplication.suspectedSmsList
										.size() - 1);

						SmsHistoryService.getInstance(
								SuspectSmsDialog.this).archiveSms(sus.address,
								sus.body);

						SecurityApplication.suspectSmsCount = 0;

						SecurityApplication.suspectSmsPosition = 0;

						SecurityApplication.suspectedSmsList.clear();

						SecurityApplication.whitelistPackages.clear();

						finish();
					} else {

						// The cursor must be at least 1 here, because the entry acted on is
						// get(suspectSmsPosition - 1).
						if (SecurityApplication.suspectSmsPosition <= SecurityApplication.suspectedSmsList
								.size()) {

							SuspectedSms suspect = SecurityApplication.suspectedSmsList
									.get(SecurityApplication.suspectSmsPosition - 1);

							SmsHistoryService.getInstance(
									SuspectSmsDialog.this).archiveSms(
									suspect.address, suspect.body);

							// Removing shifts later entries down, so index suspectSmsPosition - 1
							// points at the entry that took the removed one's place. The cursor
							// moves back only when the removed entry was the last one. For example,
							// cursor 2 of 4 removes index 1; the cursor stays 2, and get(1) is the
							// former third entry.
							SecurityApplication.suspectedSmsList
									.remove(suspect);

							// For example, cursor 3 of 3 removes index 2, which leaves a size of
							// 2. Since 3 > 2, the cursor becomes 2 and shows the former second
							// entry.
							if (SecurityApplication.suspectSmsPosition > SecurityApplication.suspectedSmsList
									.size()) {
								SecurityApplication.suspectSmsPosition -= 1;
							}

							// With one entry left there is nothing to page to, so both arrows are
							// hidden.
							if (SecurityApplication.suspectedSmsList.size() == 1) {
								nextArrow.setVisibility(View.INVISIBLE);

								prevArrow.setVisibility(View.INVISIBLE);

							} else {

								if (SecurityApplication.suspectedSmsList
										.size() == SecurityApplication.suspectSmsPosition) {
									nextArrow
											.setImageResource(R.drawable.sms_right_unclick);

									prevArrow
											.setImageResource(R.drawable.sms_left);
								}

								if (SecurityApplication.suspectSmsPosition == 1
										&& SecurityApplication.suspectedSmsList
												.size() >= 2) {

									prevArrow
											.setImageResource(R.drawable.sms_left_unclick);
									nextArrow
											.setImageResource(R.drawable.sms_right);

								} else {
									prevArrow
											.setImageResource(R.drawable.sms_left);

									nextArrow
											.setImageResource(R.drawable.sms_right);
								}

							}

							// The cursor is on the last remaining entry, so that entry is shown.
							if (SecurityApplication.suspectSmsPosition == SecurityApplication.suspectedSmsList
									.size()) {
								// Both branches draw the entry at the cursor with the same spans
								// as the first draw, using the entry's body in place of
								// tipTextTertiary, so the 16sp range ends at body length plus 8.
								final SuspectedSms suspectedSms = SecurityApplication.suspectedSmsList
										.get(SecurityApplication.suspectSmsPosition - 1);

								SpannableString str = new SpannableString(
										getString(R.string.f_suspected_sms_content)
												+ suspectedSms.body);
								str.setSpan(new AbsoluteSizeSpan(14, true), 0,
										8,
										Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
								str.setSpan(new AbsoluteSizeSpan(16, true), 8,
										suspectedSms.body.length() + 8,
										Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
								str.setSpan(
										new ForegroundColorSpan(
												getResources().getColor(
														R.color.suspected_sms_content_unlight)),
										0, 8,
										Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

								addressView.setText(suspectedSms.address);

								nameView.setText(suspectedSms.name);

								contentView.setText(str);

								countView.setText(""
										+ SecurityApplication.suspectedSmsList
												.size());

								dateView.setText(suspectedSms.date);
							} else {
								// This branch draws the same way as the one above, for a cursor
								// that is not on the last entry.
								final SuspectedSms suspectedSms = SecurityApplication.suspectedSmsList
										.get(SecurityApplication.suspectSmsPosition - 1);

								SpannableString str = new SpannableString(
										getString(R.string.f_suspected_sms_content)
												+ suspectedSms.body);
								str.setSpan(new AbsoluteSizeSpan(14, true), 0,
										8,
										Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
								str.setSpan(new AbsoluteSizeSpan(16, true), 8,
										suspectedSms.body.length() + 8,
										Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
								str.setSpan(
										new ForegroundColorSpan(
												getResources().getColor(
														R.color.suspected_sms_content_unlight)),
										0, 8,
										Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

								addressView.setText(suspectedSms.address);

								nameView.setText(suspectedSms.name);

								contentView.setText(str);

								countView.setText(""
										+ SecurityApplication.suspectedSmsList
												.size());

								dateView.setText(suspectedSms.date);

							}
						}

					}
				}
			}
		});
		// Follows the same flow as the blacklist action, with two differences: there is no toast,
		// and the address of the entry acted on goes to GarbageAdressService.queryAddress instead
		// of being archived.
		markAsGarbageLayout.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				if (SecurityApplication.suspectedSmsList.size() == 0) {
					SecurityApplication.suspectSmsCount = 0;

					SecurityApplication.suspectSmsPosition = 0;

					SecurityApplication.suspectedSmsList.clear();

					SecurityApplication.whitelistPackages.clear();

					finish();
				} else {

					// With one entry left, the whitelist loses tipTextPrimary, the only entry's
					// address is passed on, and the state is reset before the screen closes.
					if (SecurityApplication.suspectedSmsList.size() == 1) {

						SecurityApplication.whitelistPackages
								.remove(SecurityApplication.tipTextPrimary);

						SuspectedSms sus = SecurityApplication.suspectedSmsList
								.get(SecurityApplication.suspectedSmsList
										.size() - 1);

						GarbageAdressService.getInstance(
								SuspectSmsDialog.this).queryAddress(
								sus.address);

						SecurityApplication.suspectSmsCount = 0;

						SecurityApplication.suspectSmsPosition = 0;

						SecurityApplication.suspectedSmsList.clear();

						SecurityApplication.whitelistPackages.clear();

						finish();
					} else {

						// The cursor must be at least 1 here, because the entry acted on is
						// get(suspectSmsPosition - 1).
						if (SecurityApplication.suspectSmsPosition <= SecurityApplication.suspectedSmsList
								.size()) {

							SuspectedSms suspect = SecurityApplication.suspectedSmsList
									.get(SecurityApplication.suspectSmsPosition - 1);

							GarbageAdressService.getInstance(
									SuspectSmsDialog.this).queryAddress(
									suspect.address);

							// This is the same shift as in the blacklist action. The cursor moves
							// back only when the removed entry was last, so get(suspectSmsPosition - 1)
							// is the entry that filled the removed slot.
							SecurityApplication.suspectedSmsList
									.remove(suspect);

							// Same rule as in the blacklist action: the cursor moves back only
							// when the removed entry was the last one.
							if (SecurityApplication.suspectSmsPosition > SecurityApplication.suspectedSmsList
									.size()) {
								SecurityApplication.suspectSmsPosition -= 1;
							}

							if (SecurityApplication.suspectedSmsList.size() == 1) {
								nextArrow.setVisibility(View.INVISIBLE);

								prevArrow.setVisibility(View.INVISIBLE);

							} else {

								if (SecurityApplication.suspectedSmsList
										.size() == SecurityApplication.suspectSmsPosition) {
									nextArrow
											.setImageResource(R.drawable.sms_right_unclick);

									prevArrow
											.setImageResource(R.drawable.sms_left);
								}

								if (SecurityApplication.suspectSmsPosition == 1
										&& SecurityApplication.suspectedSmsList
												.size() >= 2) {

									prevArrow
											.setImageResource(R.drawable.sms_left_unclick);
									nextArrow
											.setImageResource(R.drawable.sms_right);

								} else {
									prevArrow
											.setImageResource(R.drawable.sms_left);

									nextArrow
											.setImageResource(R.drawable.sms_right);

								}

							}

							// Both branches draw the entry at the cursor with the same content
							// spans and five view updates.
							if (SecurityApplication.suspectSmsPosition == SecurityApplication.suspectedSmsList
									.size()) {
								final SuspectedSms suspectedSms = SecurityApplication.suspectedSmsList
										.get(SecurityApplication.suspectSmsPosition - 1);

								SpannableString str = new SpannableString(
										getString(R.string.f_suspected_sms_content)
												+ suspectedSms.body);
								str.setSpan(new AbsoluteSizeSpan(14, true), 0,
										8,
										Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
								str.setSpan(new AbsoluteSizeSpan(16, true), 8,
										suspectedSms.body.length() + 8,
										Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
								str.setSpan(
										new ForegroundColorSpan(
												getResources().getColor(
														R.color.suspected_sms_content_unlight)),
										0, 8,
										Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

								addressView.setText(suspectedSms.address);

								nameView.setText(suspectedSms.name);

								contentView.setText(str);

								countView.setText(""
										+ SecurityApplication.suspectedSmsList
												.size());

								dateView.setText(suspectedSms.date);

							} else {
								final SuspectedSms suspectedSms = SecurityApplication.suspectedSmsList
										.get(SecurityApplication.suspectSmsPosition - 1);

								SpannableString str = new SpannableString(
										getString(R.string.f_suspected_sms_content)
												+ suspectedSms.body);
								str.setSpan(new AbsoluteSizeSpan(14, true), 0,
										8,
										Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
								str.setSpan(new AbsoluteSizeSpan(16, true), 8,
										suspectedSms.body.length() + 8,
										Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
								str.setSpan(
										new ForegroundColorSpan(
												getResources().getColor(
														R.color.suspected_sms_content_unlight)),
										0, 8,
										Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

								addressView.setText(suspectedSms.address);

								nameView.setText(suspectedSms.name);

								contentView.setText(str);

								countView.setText(""
										+ SecurityApplication.suspectedSmsList
												.size());

								dateView.setText(suspectedSms.date);

							}
						}

					}
				}
			}
		});

		// Moves the cursor back only from 2 or higher, so a press on the first entry does nothing.
		prevArrow.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				if (SecurityApplication.suspectSmsPosition > 1) {
					SecurityApplication.suspectSmsPosition -= 1;

					if (SecurityApplication.suspectedSmsList.size() == 1) {
						nextArrow.setVisibility(View.INVISIBLE);

						prevArrow.setVisibility(View.INVISIBLE);

					} else {

						if (SecurityApplication.suspectedSmsList.size() == SecurityApplication.suspectSmsPosition) {
							nextArrow
									.setImageResource(R.drawable.sms_right_unclick);

							prevArrow
									.setImageResource(R.drawable.sms_left);
						}

						if (SecurityApplication.suspectSmsPosition == 1
								&& SecurityApplication.suspectedSmsList.size() >= 2) {

							prevArrow
									.setImageResource(R.drawable.sms_left_unclick);
							nextArrow
									.setImageResource(R.drawable.sms_right);

						} else {
							prevArrow
									.setImageResource(R.drawable.sms_left);

							nextArrow
									.setImageResource(R.drawable.sms_right);

						}

					}

					// Redraws all five views from the entry at the new cursor, which is read as
					// get(position - 1).
					final SuspectedSms suspectedSms = SecurityApplication.suspectedSmsList
							.get(SecurityApplication.suspectSmsPosition - 1);

					SpannableString str = new SpannableString(
							getString(R.string.f_suspected_sms_content)
									+ suspectedSms.body);
					str.setSpan(new AbsoluteSizeSpan(14, true), 0,
							8,
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					str.setSpan(new AbsoluteSizeSpan(16, true), 8,
							suspectedSms.body.length() + 8,
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					str.setSpan(
							new ForegroundColorSpan(getResources().getColor(
									R.color.suspected_sms_content_unlight)), 0,
							8,
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

					addressView.setText(suspectedSms.address);

					nameView.setText(suspectedSms.name);

					contentView.setText(str);

					countView.setText(""
							+ SecurityApplication.suspectedSmsList.size());
					dateView.setText(suspectedSms.date);
				}
			}
		});

		// Moves forward only while the cursor is below both suspectSmsCount and the list size. For
		// example, with a count of 3 and a size of 3, cursor 2 moves to 3; the next press fails 3
		// < 3 and is ignored.
		nextArrow.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (SecurityApplication.suspectSmsPosition < SecurityApplication.suspectSmsCount
						&& SecurityApplication.suspectSmsPosition < SecurityApplication.suspectedSmsList.size()) {
					SecurityApplication.suspectSmsPosition += 1;

					if (SecurityApplication.suspectedSmsList.size() == 1) {

						nextArrow.setVisibility(View.INVISIBLE);

						prevArrow.setVisibility(View.INVISIBLE);

					} else {

						if (SecurityApplication.suspectSmsPosition == 1
								&& SecurityApplication.suspectedSmsList.size() >= 2) {

							prevArrow
									.setImageResource(R.drawable.sms_left_unclick);
							nextArrow
									.setImageResource(R.drawable.sms_right);

						} else {
							prevArrow
									.setImageResource(R.drawable.sms_left);

							nextArrow
									.setImageResource(R.drawable.sms_right);

						}

						// This end check runs after the position-1 branch, so at the last entry
						// its images replace the ones just set.
						if (SecurityApplication.suspectedSmsList.size() == SecurityApplication.suspectSmsPosition) {
							nextArrow
									.setImageResource(R.drawable.sms_right_unclick);

							prevArrow
									.setImageResource(R.drawable.sms_left);
						}

					}

					final SuspectedSms suspectedSms = SecurityApplication.suspectedSmsList
							.get(SecurityApplication.suspectSmsPosition - 1);

					SpannableString str = new SpannableString(
							getString(R.string.f_suspected_sms_content)
									+ suspectedSms.body);
					str.setSpan(new AbsoluteSizeSpan(14, true), 0,
							8,
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					str.setSpan(new AbsoluteSizeSpan(16, true), 8,
							suspectedSms.body.length() + 8,
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					str.setSpan(
							new ForegroundColorSpan(getResources().getColor(
									R.color.suspected_sms_content_unlight)), 0,
							8,
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

					addressView.setText(suspectedSms.address);

					nameView.setText(suspectedSms.name);

					contentView.setText(str);

					countView.setText(""
							+ SecurityApplication.suspectedSmsList.size());
					dateView.setText(suspectedSms.date);
				}
			}
		});
	}

	@Override
	public void onClick(View view) {

	}

	/**
	 * super.onBackPressed runs first, and the reset of the count, cursor, list and whitelist
	 * follows in the same call.
	 */
	@Override
	public void onBackPressed() {

		super.onBackPressed();

		SecurityApplication.suspectSmsCount = 0;

		SecurityApplication.suspectSmsPosition = 0;

		SecurityApplication.suspectedSmsList.clear();

		SecurityApplication.whitelistPackages.clear();
	}

}
