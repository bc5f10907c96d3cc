/*
 * Builds a dialog from one fixed layout that holds a title bar, a scrolling message, a custom body
 * container, list and single-choice bodies, and a bar of three buttons. The constructors fill in
 * the title and message. Callers then pick a body with setCustomLayout or setCustomView plus
 * initCustomView, with showListItems, or with showSingleChoice. Buttons are set up by passing one
 * of the three button ids to the set* methods. The views are also public fields, so callers can
 * change them directly.
 */
package com.zalbefen.mobileguard.support;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.soldabex.safe.ln.R;

/**
 * 自定义弹窗类
 *
 */
public class DialogFactory extends Dialog {
	public Context context;
	public LayoutInflater inflater;
	public TextView titleView, messageView;// 文本框
	public LinearLayout customContainer;// 自定义的body
	public Button leftButton, middleButton, rightButton;// 按钮
	public View listLayout, inputLayout;
	/** 包含3个按钮的LinearLayout */
	public LinearLayout buttonBar, titleBar;// titleBar只是个title
	public LinearLayout defaultBody, listBody/*展示列表的主界面*/;
	public ScrollView messageScroll;// 带有滚动条的ScrollView
	public LinearLayout singleChoiceBody;// 多项单选时出现的界面

	private ArrayAdapter listAdapter;

	private ListView choiceListView;
	private ListView listView;

	/**
	 * 构造函数
	 * 
	 * @param context
	 */
	public DialogFactory(Context context) {
		// Each view is fetched once here and reused by every method, so the content layout must
		// contain every id looked up below.
		super(context, R.style.dialog);
		this.setContentView(R.layout.dialog_factory);
		this.context = context;

		this.inflater = this.getLayoutInflater();

		this.titleView = (TextView) this.findViewById(R.id.dialog_title);
		this.messageView = (TextView) this.findViewById(R.id.dialog_message);
		this.customContainer = (LinearLayout) this.findViewById(R.id.custom_container);
		/*dialog的后三个Button*/
		this.leftButton = (Button) this.findViewById(R.id.dialog_left_button);
		this.middleButton = (Button) this.findViewById(R.id.dialog_middle_button);
		this.rightButton = (Button) this.findViewById(R.id.dialog_right_button);

		// Both views are inflated without a parent, and this class never attaches them.
		this.listLayout = this.inflater.inflate(R.layout.dialog_space, null);// 填充了一个ListView布局
		this.inputLayout = this.inflater.inflate(R.layout.divider,null);// 填充了一个输入布局

		this.buttonBar = (LinearLayout) this.findViewById(R.id.button_bar);
		this.titleBar = (LinearLayout) this.findViewById(R.id.title_bar);
		this.defaultBody = (LinearLayout) this.findViewById(R.id.default_body);
		this.listBody = (LinearLayout) this.findViewById(R.id.list_body);// 展示列表的主界面
		this.messageScroll = (ScrollView) this.findViewById(R.id.message_scroll);// 带有滚动条的ScrollView
		this.singleChoiceBody = (LinearLayout) this.findViewById(R.id.single_choice_body);// 单选列表的界面

		// Tapping outside no longer dismisses the dialog; the back key is not affected by this
		// setting.
		this.setCanceledOnTouchOutside(false);
	}

	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param titleRes
	 */
	public DialogFactory(Context context, int titleRes) {
		this(context);
		// A resource id of 0 or below means no title, which leaves the layout's default title text
		// in place.
		if (titleRes > 0) {
			this.setTitle(titleRes);
		}
	}

	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param titleRes
	 * @param messageRes
	 */
	public DialogFactory(Context context, int titleRes, int messageRes) {
		this(context);
		if (titleRes > 0) {
			this.setTitle(titleRes);
		}
		if (messageRes > 0) {
			this.setMessage(messageRes);
		}
	}

	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param title
	 */
	public DialogFactory(Context context, CharSequence title) {
		this(context);
		// A null title hides the whole title bar instead of showing an empty one.
		if (title != null) {
			this.setTitle(title);
		} else {
			/*如果标题的title为空*/
			this.titleBar.setVisibility(View.GONE);
		}
	}

	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param title
	 * @param message
	 */
	public DialogFactory(Context context, CharSequence title,CharSequence message) {
		this(context);
		// Neither value is checked for null, so the title bar stays visible here even for a null
		// title.
		this.setTitle(title);
		this.setMessage(message);
	}

	/**
	 * 设置body，自定义
	 * 
	 * @param layoutId
	 * @return 填充出的View
	 */
	public View setCustomLayout(int layoutId) {
		// Inflating with a null parent drops the root's layout_ attributes. The new view replaces
		// any earlier custom body and is returned so callers can look up views inside it. The
		// container's visibility is left unchanged; initCustomView makes it visible.
		View v = this.inflater.inflate(layoutId, null);
		this.customContainer.removeAllViews();
		this.customContainer.addView(v);

		return v;
	}

	/**
	 * 隐藏3个按钮
	 */
	public void hideButtons() {
		this.leftButton.setVisibility(View.GONE);
		this.middleButton.setVisibility(View.GONE);
		this.rightButton.setVisibility(View.GONE);
	}

	public void setButtonText(int buttonId, int textId) {
		// Only the three button ids are recognized and any other id is silently ignored. The same
		// rule holds for setButtonListener, setButtonVisible and the CharSequence overload.
		switch (buttonId) {
		case R.id.dialog_left_button:
			this.leftButton.setText(textId);
			break;
		case R.id.dialog_middle_button:
			this.middleButton.setText(textId);
			break;
		case R.id.dialog_right_button:
			this.rightButton.setText(textId);
			break;
		default:
			break;
		}
	}

	public void setButtonListener(int buttonId, View.OnClickListener listener) {
		switch (buttonId) {
		case R.id.dialog_left_button:
			this.leftButton.setOnClickListener(listener);
			break;
		case R.id.dialog_middle_button:
			this.middleButton.setOnClickListener(listener);
			break;
		case R.id.dialog_right_button:
			this.rightButton.setOnClickListener(listener);
			break;
		default:
			break;
		}
	}

	/**
	 * 展示多项列表
	 * 
	 * @param listItemsRes 字符串数组资源
	 * @param listener
	 */
	public void showListItems(int listItemsRes, AdapterView.OnItemClickListener listener) {
		// Loads the strings from the array resource, replaces the default body with the list body
		// and installs a new adapter, which replaces any earlier list.
		String[] items = this.defaultBody.getResources().getStringArray(listItemsRes);
		this.defaultBody.setVisibility(View.GONE);
		this.listBody.setVisibility(View.VISIBLE);

		// 为ListView的填入数据做准备
		this.listView = (ListView) this.findViewById(R.id.list_view);
		this.listAdapter = new ArrayAdapter<String>(this.context,R.layout.universal_dialog_list_item, items);
		this.listView.setAdapter(this.listAdapter);
		this.listView.setOnItemClickListener(listener);
	}

	public void setButtonText(int buttonId, CharSequence text) {
		switch (buttonId) {
		case R.id.dialog_left_button:
			this.leftButton.setText(text);
			break;
		case R.id.dialog_middle_button:
			this.middleButton.setText(text);
			break;
		case R.id.dialog_right_button:
			this.rightButton.setText(text);
			break;
		default:
			break;
		}
	}

	public void setButtonVisible(int buttonId, boolean show) {
		// GONE is used, so a hidden button takes no space in the button bar.
		int vis = show ? View.VISIBLE : View.GONE;
		switch (buttonId) {
		case R.id.dialog_left_button:
			this.leftButton.setVisibility(vis);
			break;
		case R.id.dialog_middle_button:
			this.middleButton.setVisibility(vis);
			break;
		case R.id.dialog_right_button:
			this.rightButton.setVisibility(vis);
			break;
		default:
			break;
		}
	}

	/**
	 * 自定义body
	 * 
	 * @param v
	 */
	public void setCustomView(View v) {
		this.customContainer.removeAllViews();
		this.customContainer.addView(v);
	}

	public void setContent(View v) {
		setCustomView(v);
	}

	/** Shows only the custom body: the message area is hidden. */
	public void initCustomView() {
		this.messageScroll.setVisibility(View.GONE);
		this.customContainer.setVisibility(View.VISIBLE);
	}

	public void setButtonClickListener(int buttonId, View.OnClickListener listener) {
		setButtonListener(buttonId, listener);
	}

	public void setButton(int buttonId, View.OnClickListener listener) {
		setButtonListener(buttonId, listener);
	}

	/** The set*View* methods reach any view of the dialog, the custom body included, by id. */
	public void setViewText(int viewId, CharSequence text) {
		View v = this.findViewById(viewId);
		// instanceof is false for null, so a missing id or a view that is not a TextView is
		// ignored.
		if (v instanceof TextView) {
			((TextView) v).setText(text);
		}
	}

	public void setViewVisible(int viewId, boolean show) {
		View v = this.findViewById(viewId);
		if (v != null) {
			v.setVisibility(show ? View.VISIBLE : View.GONE);
		}
	}

	public void setViewClickListener(int viewId, View.OnClickListener listener) {
		View v = this.findViewById(viewId);
		if (v != null) {
			v.setOnClickListener(listener);
		}
	}

	public void setMessage(CharSequence text) {
		this.messageView.setText(text);
	}

	/**
	 * 显示单选框
	 * 
	 * @param items
	 * @param selectedId
	 * @param listener
	 */
	public void showSingleChoice(String[] items, int selectedId,
			AdapterView.OnItemClickListener listener) {
		// Only the message area is hidden; unlike showListItems, the default body stays visible.
		this.messageScroll.setVisibility(View.GONE);
		this.singleChoiceBody.setVisibility(View.VISIBLE);

		// 为ListView的填入数据做准备
		this.choiceListView = (ListView) this.findViewById(R.id.choice_list_view);
		// listAdapter is shared with showListItems, so it holds the adapter of whichever list call
		// ran last.
		this.listAdapter = new ArrayAdapter<String>(this.context,R.layout.single_choice_item, items);
		this.choiceListView.setAdapter(this.listAdapter);
		this.choiceListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// A null listener keeps any listener set by an earlier call.
		if (listener != null) {
			this.choiceListView.setOnItemClickListener(listener);
		}
		// selectedId is a list position; a negative value leaves no item checked.
		if (selectedId >= 0) {
			this.choiceListView.setItemChecked(selectedId, true);
		}
	}

	/**
	 * 展示动态内容的列表
	 * 
	 * @param listItems
	 * @param listener
	 */
	public void showListItems(String[] listItems, AdapterView.OnItemClickListener listener) {
		this.defaultBody.setVisibility(View.GONE);
		this.listBody.setVisibility(View.VISIBLE);

		// 为ListView的填入数据做准备
		this.listView = (ListView) this.findViewById(R.id.list_view);
		this.listAdapter = new ArrayAdapter<String>(this.context,R.layout.universal_dialog_list_item, listItems);
		this.listView.setAdapter(this.listAdapter);
		this.listView.setOnItemClickListener(listener);
	}

	public void setMessage(int textId) {
		this.messageView.setText(textId);
	}

	@Override
	public void setTitle(int resId) {
		// Writes into the layout's title view, not into the window title that Dialog.setTitle
		// would set.
		this.titleView.setText(resId);
	}

	@Override
	public void setTitle(CharSequence title) {
		this.titleView.setText(title);
	}

	@Override
	public void show() {
		super.show();
	}
}
