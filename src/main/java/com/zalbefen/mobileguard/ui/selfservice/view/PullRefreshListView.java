/*
 * A ListView with a pull-down header for refreshing and a tappable footer for loading more. The
 * header starts hidden by a negative top padding equal to its measured height. onTouchEvent tracks
 * the drag distance from where the list top was reached and moves between DONE, PULL_To_REFRESH
 * and RELEASE_To_REFRESH, revealing one pixel of header per three pixels dragged. Releasing in
 * RELEASE_To_REFRESH enters REFRESHING and calls the refresh listener; the caller ends it with
 * onRefreshComplete. Pull handling runs only after setOnRefreshListener, and while the network is
 * down every touch is consumed without scrolling.
 */
package com.zalbefen.mobileguard.ui.selfservice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.NetworkUtils;

import java.util.Date;

/**
 * 带下拉刷新的listView
 */
public class PullRefreshListView extends ListView implements AbsListView.OnScrollListener {
	Context context;

	// 静态常量，标记下拉刷新的状态
	private final static int RELEASE_To_REFRESH = 0;
	private final static int PULL_To_REFRESH = 1;
	private final static int REFRESHING = 2;
	private final static int DONE = 3;
	private final static int LOADING = 4;

	/**
	 * Drag distance is divided by this, so a 60px header is fully shown after a 180px drag.
	 */
	private final static int RATIO = 3;

	private LayoutInflater inflater;

	private LinearLayout headerView; // 下拉刷新的headerView
	private TextView tipText;
	private TextView lastUpdateText;
	private ImageView arrowImage; // 箭头形状的图片视图
	private ProgressBar headerProgress;

	private RotateAnimation rotateUp;
	private RotateAnimation rotateDown;

	private int headerWidth;
	private int headerHeight;

	private int firstVisibleItem;
	private int startY;

	private int state; // 标记当前下拉刷新的状态
	/**
	 * Set when entering RELEASE_To_REFRESH, so that dropping back to PULL_To_REFRESH plays the
	 * reverse arrow rotation.
	 */
	private boolean isBack; // 标记回退状态
	/**
	 * startY is recorded once per gesture; ACTION_UP clears this flag so the next gesture records
	 * afresh.
	 */
	private boolean isRecorded; // 标记是否已记录起始位置

	private OnRefreshListener refreshListener;
	private OnLoadListener loadListener; // 响应加载事件
	private boolean refreshEnabled; // 是否允许刷新

	private View footerView; // 下方加载事件的footerView
	private TextView footerText;
	private ProgressBar footerProgress;

	public PullRefreshListView(Context context) {
		super(context);
		this.context = context;
		initView(context);
	}

	public PullRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView(context);
	}

	// 初始化视图：下拉刷新的视图和监听，点击底部加载的视图和监听
	private void initView(Context context) {
		// A transparent cache colour hint keeps the scrolling cache from painting a solid colour
		// over the list background.
		setCacheColorHint(0);
		inflater = LayoutInflater.from(context);

		// 设置下拉刷新监听逻辑
		headerView = (LinearLayout) inflater.inflate(
				R.layout.pull_refresh_header, null);

		arrowImage = (ImageView) headerView
				.findViewById(R.id.head_arrowImageView);
		arrowImage.setMinimumWidth(70);
		arrowImage.setMinimumHeight(50);
		headerProgress = (ProgressBar) headerView
				.findViewById(R.id.head_progressBar);
		tipText = (TextView) headerView.findViewById(R.id.head_tipsTextView);
		lastUpdateText = (TextView) headerView
				.findViewById(R.id.head_lastUpdatedTextView);

		// The header is measured before any layout pass so that its height is known for hiding it
		// and for the drag thresholds.
		measureView(headerView);
		headerHeight = headerView.getMeasuredHeight();
		headerWidth = headerView.getMeasuredWidth();

		// A top padding of minus the header's own height moves all its content above the visible
		// edge.
		headerView.setPadding(0, -1 * headerHeight, 0, 0);
		headerView.invalidate();

		Log.v("size", "width:" + headerWidth + " height:" + headerHeight);

		// The header is added as not selectable, and this view listens to its own scrolling to
		// track firstVisibleItem.
		addHeaderView(headerView, null, false);
		setOnScrollListener(this);

		// The arrow turns 0 to -180 degrees about its centre in 250ms; rotateDown turns it back in
		// 200ms. FillAfter keeps the final angle.
		rotateUp = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF,
				0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateUp.setInterpolator(new LinearInterpolator());
		rotateUp.setDuration(250);
		rotateUp.setFillAfter(true); // 确保animation完毕后，
										// 视图切换到animation的结束状态

		rotateDown = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateDown.setInterpolator(new LinearInterpolator());
		rotateDown.setDuration(200);
		rotateDown.setFillAfter(true); // 确保animation完毕后，
										// 视图切换到animation的结束状态

		state = DONE; // 初始状态为刷新完毕的状态
		refreshEnabled = false; // 默认不允许刷新

		// 设置底部点击加载事件
		footerView = LayoutInflater.from(context).inflate(
				R.layout.selfservice_foot, null);
		footerView.setVisibility(View.VISIBLE);
		footerProgress = (ProgressBar) footerView
				.findViewById(R.id.foot_progress);
		footerText = (TextView) footerView.findViewById(R.id.foot_text);

		footerView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Loading starts only with a network connection; otherwise a toast is shown and
				// the footer is left unchanged.
				if (NetworkUtils.isNetworkConnected(PullRefreshListView.this.context)) {
					startLoading();
				} else {
					Toast.makeText(PullRefreshListView.this.context, "当前网络不可用,请连接网络!", Toast.LENGTH_LONG)
							.show();
				}

			}
		});

		addFooterView(footerView);
	}

	/**
	 * 
	 * 用于计算listView中item的高度，以便确定下拉放手后的显示大小
	 */
	private void measureView(View child) {
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		// A parent spec of 0 is UNSPECIFIED with size 0 and no padding, so the width is not
		// bounded by any real parent.
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0,
				p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		// A positive explicit height is measured exactly; WRAP_CONTENT or FILL_PARENT falls to
		// UNSPECIFIED so the header takes its natural height.
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}

		// 将width和height参数传递给子类，以便子类确定视图大小
		child.measure(childWidthSpec, childHeightSpec);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!NetworkUtils.isNetworkConnected(context)) {
			// Resets the footer and returns without calling super, so the list neither scrolls nor
			// takes clicks while offline.
			onLoadComplete();
			return true;
		}
		if (refreshEnabled) {// 如果允许对此listView进行刷新：判断是否显示刷新信息
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// startY is recorded only when the list is already at its top.
				if (firstVisibleItem == 0 && !isRecorded) {
					isRecorded = true;
					startY = (int) event.getY();
				}
				break;

			case MotionEvent.ACTION_MOVE:
				int tempY = (int) event.getY();
				// If the gesture began mid-list, the start point is taken at the first move where
				// the top item becomes visible.
				if (!isRecorded && firstVisibleItem == 0) {
					isRecorded = true;
					startY = tempY;
				}
				// Drags are ignored while a refresh is in progress.
				if (state != REFRESHING && isRecorded && state != LOADING) {
					// 可以在实现下拉操作的view，未开始刷新
					// 从松开状态切换过来
					if (state == RELEASE_To_REFRESH) {
						// Holding the selection at 0 keeps the list pinned to the top while the
						// header is dragged.
						setSelection(0);

						// 往上推了一点，切换成下拉状态
						if (((tempY - startY) / RATIO < headerHeight)
								&& (tempY - startY) > 0) {
							state = PULL_To_REFRESH;
							changeHeaderByState();

						} else if (tempY - startY <= 0) {
							// 一下子推到最上,恢复为常态
							state = DONE;
							changeHeaderByState();
						}
					}

					if (state == PULL_To_REFRESH) {
						setSelection(0);
						// A 180px drag gives 60, which is at least 60, so the state switches to
						// release.
						if ((tempY - startY) / RATIO >= headerHeight) {
							// 刷新状态切换过来，做一些改变
							state = RELEASE_To_REFRESH;
							isBack = true;
							changeHeaderByState();
						} else if (tempY - startY <= 0) {
							// 回到原始状态
							state = DONE;
							changeHeaderByState();
						}
					}

					if (state == DONE) {
						// From DONE, any downward drag starts a pull.
						if (tempY - startY > 0) {
							state = PULL_To_REFRESH;
							changeHeaderByState();
						}
					}

					// 更新下拉动作的headView大小
					if (state == PULL_To_REFRESH) {
						// With height 60 and a 90px drag, the padding is -60 + 30 = -30, so half
						// of the header shows.
						headerView.setPadding(0, -1 * headerHeight
								+ (tempY - startY) / RATIO, 0, 0);
					}
					// 正在松拉动作的headView大小
					if (state == RELEASE_To_REFRESH) {
						// The same formula applies here, so the padding turns positive past the
						// threshold and the header grows beyond its natural height.
						headerView.setPadding(0,
								(tempY - startY) / RATIO - headerHeight, 0, 0);
					}

				}
				break;
			case MotionEvent.ACTION_UP:
				if (state != REFRESHING && state != LOADING) {
					if (state == DONE) {
						// 什麽都不做

					}
					if (state == PULL_To_REFRESH) {

						// Releasing before the threshold hides the header again through the DONE
						// padding in changeHeaderByState.
						state = DONE;
						changeHeaderByState();

					}
					if (state == RELEASE_To_REFRESH) {

						// This check follows the PULL check, so a state just set to DONE above is
						// not promoted to refresh in the same event.
						state = REFRESHING;
						changeHeaderByState();
						notifyRefresh();
					}
				}
				isRecorded = false;
				isBack = false;

				break;
			}
		}
		// The ListView still receives every event, so normal scrolling and item clicks continue
		// during a pull.
		return super.onTouchEvent(event);
	}

	// 当状态改变时
	// 当前状态，箭头图标，进度条，提示文字的改变
	private void changeHeaderByState() {
		// Only visibility, text and animation change here, plus the padding for REFRESHING and
		// DONE; the drag states' padding is set in onTouchEvent.
		switch (state) {
		case RELEASE_To_REFRESH:
			arrowImage.setVisibility(View.VISIBLE);
			headerProgress.setVisibility(View.GONE);
			tipText.setVisibility(View.VISIBLE);
			lastUpdateText.setVisibility(View.VISIBLE);

			// 箭头显示放手刷新
			arrowImage.clearAnimation();
			arrowImage.startAnimation(rotateUp);

			tipText.setText("松开刷新");
			break;
		case PULL_To_REFRESH:
			headerProgress.setVisibility(View.GONE);
			tipText.setVisibility(View.VISIBLE);
			lastUpdateText.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.VISIBLE);
			// 是由RELEASE_To_REFRESH状态转变来的
			if (isBack) {
				isBack = false;
				arrowImage.clearAnimation();
				arrowImage.startAnimation(rotateDown);
				tipText.setText("下拉刷新");
			} else {
				tipText.setText("下拉刷新");
			}
			break;

		case REFRESHING:
			// Zero padding shows the header at its natural height while the refresh runs.
			headerView.setPadding(0, 0, 0, 0);
			headerProgress.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.GONE);
			tipText.setText("正在刷新...");
			lastUpdateText.setVisibility(View.VISIBLE);
			break;
		case DONE:
			headerView.setPadding(0, -1 * headerHeight, 0, 0);
			headerProgress.setVisibility(View.GONE);
			arrowImage.clearAnimation();
			arrowImage.setImageResource(R.drawable.ic_pulltorefresh_arrow);
			tipText.setText("下拉刷新");
			lastUpdateText.setVisibility(View.VISIBLE);
			break;
		}
	}

	final void startLoading() {
		// Without a load listener, a footer tap leaves the footer unchanged.
		if (loadListener != null) {
			footerProgress.setVisibility(View.VISIBLE);
			footerText.setText(getContext().getString(R.string.loading));
			loadListener.onLoad();
		}

	}

	/**
	 * 通知刷新
	 */
	private void notifyRefresh() {
		if (refreshListener != null)
			refreshListener.onRefresh();

	}

	// 在信息反馈给界面后，调用此方法
	// 是刷新状态状态变化为刷新前的样式，同时更新最后刷新
	public void onRefreshComplete() {
		// Until this is called after a refresh, the state stays REFRESHING and every later pull is
		// ignored.
		state = DONE;
		lastUpdateText.setText("最近更新:" + new Date().toLocaleString());
		changeHeaderByState();
	}

	/**
	 * 提供给外部调用的方法，数据加载完毕后，进行界面数据更新，
	 * 
	 * 调用此方法 设置数据适配器，同时设置最新更新
	 */
	public void setListAdapter(BaseAdapter adapter) {
		// The timestamp is set before the adapter is attached, so the header already shows a time
		// on first display.
		lastUpdateText.setText("最近更新:" + new Date().toLocaleString());
		super.setAdapter(adapter);
	}

	/**
	 * 下拉刷新监听
	 */
	public static interface OnRefreshListener {
		public void onRefresh();
	}

	/**
	 * 加载监听
	 */
	public static interface OnLoadListener {
		public void onLoad();
	}

	/**
	 * 设置load时的回调
	 */
	public void setOnLoadListener(OnLoadListener listener) {
		loadListener = listener;
	}

	/**
	 * 设置下拉刷新监听，并允许刷新
	 */
	public void setOnRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
		// Pull-to-refresh handling in onTouchEvent is turned on here.
		refreshEnabled = true;
	}

	public void onLoadComplete() {
		// Also runs on every touch while the network is down, resetting the footer text.
		footerProgress.setVisibility(View.GONE);
		footerText.setText("点击加载更多");
	}

}
