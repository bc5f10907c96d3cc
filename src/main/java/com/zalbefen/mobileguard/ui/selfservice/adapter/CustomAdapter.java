/*
 * Lists product items in a ListView, with a category heading above the first item of each run of
 * equal categories and an order button on every row. getView binds each row through a ViewHolder
 * and attaches a ProductOrderListener built from the stored login phone number and the product
 * code at the same position in orderCodes. A click orders in two steps: requestOrder is sent
 * first, and a reply with code 1 opens a dialog where the user types a request code, which
 * confirmOrder then sends. One progress dialog, passed in by the caller and kept in a field, is
 * shared by every row and by both steps.
 */
package com.zalbefen.mobileguard.ui.selfservice.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.ConfigManager;
import com.zalbefen.mobileguard.communicate.JsonParser;
import com.zalbefen.mobileguard.communicate.NetworkAsyncTask;
import com.zalbefen.mobileguard.communicate.NetworkUtils;
import com.zalbefen.mobileguard.module.login.RegistUserEntity;
import com.zalbefen.mobileguard.support.DialogFactory;
import com.zalbefen.mobileguard.ui.login.LoginMainActivity;
import com.zalbefen.mobileguard.ui.selfservice.entity.ItemEntity;
import com.zalbefen.mobileguard.util.LogUtil;

import org.json.JSONException;

import java.util.List;

/** 
 * @ClassName: CustomAdapter 
 * @Description: 按组显示各种item 的适配器,每个item 带订购按钮
 */
public class CustomAdapter extends BaseAdapter {

	/**
	 * Rows in display order; items of one category must sit next to each other for their heading
	 * to appear only once.
	 */
	private List<ItemEntity> items;// 信息组
	private LayoutInflater inflater;// 布局填充器
	Context context;
	private ConfigManager.LoginConfigguration loginConfig;
	/**
	 * Product codes matched to items by position, so this list needs at least as many entries as
	 * items.
	 */
	private List<String> orderCodes;
	/**
	 * Shared by all rows; a listener replaces it with a new dialog only when it is null.
	 */
	ProgressDialog progressDialog;
	
	public CustomAdapter(Context context, List<ItemEntity> items, List<String> orderCodes,
			ProgressDialog progressDialog) {
		this.context = context;
		this.items = items;
		this.progressDialog = progressDialog;
		this.orderCodes = orderCodes;
		inflater = LayoutInflater.from(this.context);

	}

	/**
	 * 判断当前item是否是真组内的第一个项
	 * 
	 * @param position
	 *            list中的位置
	 * @return true, 当前是该组的第一个; false,不是该组第一个.
	 */
	private boolean isFirstInGroup(int position) {
		// Worked example: categories A, A, B give true, false, true for positions 0, 1, 2. A
		// missing item or a null category on either side gives false, so that row gets no heading.
		boolean result = false;

		if (position == 0) {

			result = true;

		} else if (position < 0) {

			result = false;

		} else {

			// getItem returns null past the end of the list, and the null check below then leaves
			// the result false.
			ItemEntity currentItem = (ItemEntity) getItem(position);
			ItemEntity beforeItem = (ItemEntity) getItem(position - 1);
			if (currentItem != null && beforeItem != null) {
				String currentCategoryId = currentItem.getCategory();
				String beforeCategoryId = beforeItem.getCategory();
				
				if (beforeCategoryId != null && currentCategoryId!= null) {

					result = !currentCategoryId.equals(beforeCategoryId);
				}
			}

		}
		return result;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the ListView shows no rows instead of failing.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null for a null list or for a position at or beyond the count.
		return items != null && position < getCount() ? items.get(position)
				: null;
	}

	@Override
	public long getItemId(int position) {
		// The row id is the position itself, so it follows the row's place in the list rather than
		// the item.
		return position;
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
		ViewHolder holder;
		// A row is inflated only when the ListView has none to recycle; a recycled row brings its
		// controls back through the ViewHolder in its tag, which saves repeated findViewById
		// calls.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.my_value__item, null);
			holder = new ViewHolder();

			// 初始化 组控件
			holder.groupTitle = (TextView) convertView
					.findViewById(R.id.item_category_title);
			holder.title = (TextView) convertView.findViewById(R.id.item_title);
			holder.icon = (ImageView) convertView.findViewById(R.id.item_icon);
			holder.orderButton = (Button) convertView.findViewById(R.id.item_order_btn);
			// 标签
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 0. 获取 组 实体
		ItemEntity itemEntity = (ItemEntity) getItem(position);
		// 1. 给 组 内控件赋值
		holder.title.setText(itemEntity.getTitle());
		// Every row gets the same drawable, whatever its item.
		holder.icon.setImageResource(R.drawable.invalidate);
		//判断是否为组内第一个
		if (isFirstInGroup(position)) {
			holder.groupTitle.setText(itemEntity.getCategory());
			holder.groupTitle.setVisibility(View.VISIBLE);
		} else {
			// The heading is hidden explicitly because a recycled row may still show the heading
			// of the row it held before.
			holder.groupTitle.setVisibility(View.GONE);
		}
		//2.设置订购按钮监听
		loginConfig = ConfigManager.getLoginConfig(context);
		// The phone number is read when the row is bound and captured in the listener, so a later
		// login only reaches a row once getView binds it again.
		String phoneNum = loginConfig.getPhoneNum();
		String productCode = orderCodes.get(position);
		// The last two arguments are the service code and subtype, both fixed for every row.
		holder.orderButton.setOnClickListener(new ProductOrderListener(this,
				phoneNum, productCode, "1", "1"));
		return convertView;
	}

	/**
	 * Description: ViewHolder 缓存条目内的控件
	 * 
	 */
	class ViewHolder {
		TextView groupTitle;// 组 头部 标题
		TextView title;// 标题
		ImageView icon;// 图标
		Button orderButton;
	}

	/**
	 * 
	 * 各种条目点击后触发的事件监听器
	 */
	static class ProductOrderListener implements View.OnClickListener {

		final CustomAdapter adapter;
		String userId;
		String productCode;
		String serviceCode;
		String subtype;

		public ProductOrderListener(CustomAdapter adapter, String userId,
				String productCode, String serviceCode, String subtype) {
			super();
			this.adapter = adapter;
			this.userId = userId;
			this.productCode = productCode;
			this.serviceCode = serviceCode;
			this.subtype = subtype;
		}

		@Override
		public void onClick(View v) {
			// Only the row's order button id is handled; any other id ends the method with nothing
			// done.
			switch (v.getId()) {
			case R.id.item_order_btn:
				LogUtil.error("zhangsan", "点击按钮");

				// With no user id captured, the login screen opens at once, with no dialog and no
				// network request.
				if (TextUtils.isEmpty(userId)) {

					Intent intent = new Intent(adapter.context,
							LoginMainActivity.class);
					adapter.context.startActivity(intent);
				} else {
					if (NetworkUtils.isNetworkConnected(adapter.context)) {
						try {
							// Closing and then showing again keeps a single progress dialog on
							// screen when one row is clicked while another is still waiting.
							if (adapter.progressDialog != null
									&& adapter.progressDialog.isShowing()) {
								adapter.progressDialog.dismiss();
							}
							if (adapter.progressDialog == null) {
								adapter.progressDialog = new ProgressDialog(
										adapter.context);
								adapter.progressDialog.setMessage("请稍后...");
								adapter.progressDialog.setCancelable(false);
							}

							adapter.progressDialog.show();
							// 发送 订购 请求
							NetworkUtils.getInstance(adapter.context)
									.requestOrder(userId, productCode,
											serviceCode, subtype,
											new NetworkAsyncTask.NetworkCallback() {

												@Override
												public void onResult(Object object) {
													if (adapter.progressDialog != null) {
														adapter.progressDialog.dismiss();
													}

													// This reply test is used for every request here:
													// the text must be non-null and neither empty nor
													// the word null in any letter case.
													if (object != null
															&& !"".equals(object
																	.toString())
															&& !"null".equalsIgnoreCase(object
																	.toString())) {
														LogUtil.error("zhangsan",
																"成功"
																		+ object.toString());
														try {
															RegistUserEntity registUserEntity = JsonParser
																	.parseMessageResult(object);
															if (registUserEntity != null) {
																// 成功
																if (registUserEntity
																		.getCode() == 1) {
																	LogUtil.error(
																			"zhangsan",
																			"成功"
																					+ registUserEntity
																							.getMsg());

																	// Ordering takes two steps. A code of 1 here only
																	// opens a dialog asking for a request code, and the
																	// actual order goes out through confirmOrder.
																	final DialogFactory factory = new DialogFactory(
																			adapter.context, "请正确输入申请订购码");
																	final EditText text = new EditText(
																			adapter.context);

																	// The EditText is the dialog body, and its text is
																	// read when the left button is pressed.
																	factory.setCustomView(text);

																	// With the middle button hidden, the left button
																	// sends the code and the right button cancels.
																	factory.setButtonVisible(
																			R.id.dialog_middle_button,
																			false);
																	factory.setButtonListener(
																			R.id.dialog_left_button,
																			new View.OnClickListener() {

																				@Override
																				public void onClick(
																						View v) {
																					if (factory != null
																							&& factory
																									.isShowing()) {

																						factory.dismiss();

																					}

																					// The text is read after the dialog closes and is
																					// passed to confirmOrder exactly as typed.
																					String requestCode = text
																							.getText()
																							.toString();
																					try {
																						if (adapter.progressDialog != null
																								&& adapter.progressDialog
																										.isShowing()) {
																							adapter.progressDialog
																									.dismiss();
																						}
																						if (adapter.progressDialog == null) {
																							adapter.progressDialog = new ProgressDialog(
																									adapter.context);
																							adapter.progressDialog
																									.setMessage("请稍后...");
																							adapter.progressDialog
																									.setCancelable(false);
																						}

																						// The confirmation repeats the first request's user
																						// id, product code, service code and subtype, and
																						// adds only the request code.
																						adapter.progressDialog
																								.show();
																						// 发送
																						// 订购
																						// 请求
																						NetworkUtils
																								.getInstance(
																										adapter.context)
																								.confirmOrder(
																										userId,
																										productCode,
																										serviceCode,
																										subtype,
																										requestCode,
																										new NetworkAsyncTask.NetworkCallback() {

																											@Override
																											public void onResult(
																													Object object) {
																												if (adapter.progressDialog != null) {
																													adapter.progressDialog
																															.dismiss();
																												}

																												if (object != null
																														&& !"".equals(object
																																.toString())
																														&& !"null".equalsIgnoreCase(object
																																.toString())) {
																													LogUtil.error(
																															"zhangsan",
																															"成功"
																																	+ object.toString());
																													try {
																														RegistUserEntity registUserEntity = JsonParser
																																.parseMessageResult(object);
																														if (registUserEntity != null) {
																															// 成功
																															if (registUserEntity
																																	.getCode() == 1) {
																																LogUtil.error(
																																		"zhangsan",
																																		"成功"
																																				+ registUserEntity
																																						.getMsg());
																																// A null server message still shows, because
																																// appending an empty string turns it into the text
																																// null.
																																Toast toast = Toast
																																		.makeText(
																																				adapter.context,
																																				registUserEntity
																																						.getMsg()
																																						+ "",
																																				Toast.LENGTH_SHORT);
																																toast.show();
																															} else {
																																// 不成功
																																LogUtil.error(
																																		"zhangsan",
																																		"失败"
																																				+ registUserEntity
																																						.getMsg());
																																// A code other than 1 in the confirmation step shows
																																// the fail text from the string resources instead of
																																// the server message.
																																Toast toast = Toast
																																		.makeText(
																																				adapter.context,
																																				R.string.order_product_fail,
																																				Toast.LENGTH_SHORT);
																																toast.show();
																															}

																														}

																													} catch (NumberFormatException e) {
																														e.printStackTrace();
																													}

																												} else {

																													// 失败
																													Toast toast = Toast
																															.makeText(
																																	adapter.context,
																																	"获取数据失败",
																																	Toast.LENGTH_SHORT);
																													toast.show();

																												}

																											}

																										});

																					} catch (Exception e) {
																						e.printStackTrace();
																					}

																				}
																			});
																	// The right button only closes the dialog, so no
																	// confirmation is sent.
																	factory.setButtonListener(
																			R.id.dialog_right_button,
																			new View.OnClickListener() {

																				@Override
																				public void onClick(
																						View v) {
																					if (factory != null
																							&& factory
																									.isShowing()) {

																						factory.dismiss();

																					}

																				}
																			});
																	// The dialog appears only after a first-step reply
																	// with code 1; any other code there is only logged.
																	factory.show();

																} else {
																	// 不成功
																	LogUtil.error(
																			"zhangsan",
																			"失败"
																					+ registUserEntity
																							.getMsg());

																}

															}

														} catch (NumberFormatException e) {
															e.printStackTrace();
														}

													} else {

														// 失败
														Toast toast = Toast
																.makeText(
																		adapter.context,
																		"获取数据失败",
																		Toast.LENGTH_SHORT);
														toast.show();

													}

												}

											});

						} catch (Exception e) {
							e.printStackTrace();
						}

					} else {
						// Unlike the fragment's button, an offline click here tells the user so
						// with a long toast.
						Toast toast = Toast
								.makeText(
										adapter.context,
										"当前网络不可用,请连接网络!",
										Toast.LENGTH_LONG);
						toast.show();
					}

				}

			}

		}
	}

}
