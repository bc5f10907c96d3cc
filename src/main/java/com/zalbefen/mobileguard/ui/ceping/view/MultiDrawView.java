/*
 * Marks where up to ten fingers touched. When a down or pointer-down event raises the finger
 * count, the view records every pointer's current coordinates by pointer index. It then sends the
 * new count to MyCircleToucthScreenActivity.handler as message 1 and redraws. onDraw draws a
 * numbered label and a stroked circle for each recorded index, in that index's color. pointerCount
 * never decreases, so positions are refreshed only when more fingers are down than ever before.
 */
package com.zalbefen.mobileguard.ui.ceping.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Point;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.zalbefen.mobileguard.ui.ceping.MyCircleToucthScreenActivity;
import com.zalbefen.mobileguard.util.DisplayUtil;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("UseSparseArrays")
public class MultiDrawView extends View{


	private final int maxPoints = 10;		//假定最多10个点

	private Context context;
	/**
	 * Keyed by the pointer index within the event (0 to pointerCount-1), not by pointer id.
	 * Entries are overwritten, never removed.
	 */
	private Map<Integer, Point> pointers = new HashMap<Integer, Point>();	//记录每个手指第一次按下的坐标位置
	private int pointerCount = 0;		//记录手指的个数
	
	private Paint[] textPaints;
	private int[] colors; 
	private Paint[] circlePaints;

	private Paint paint = new Paint();
	private float radius;
	private int screenHeight, screenWidth;
	
	public MultiDrawView(Context context) {
		super(context);
		this.context = context;
		textPaints = new Paint[maxPoints];
		colors = new int[maxPoints];
		circlePaints = new Paint[maxPoints];
		initPaints();
	}
	
	@SuppressLint("ClickableViewAccessibility")
	public  MultiDrawView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		textPaints = new Paint[maxPoints];
		colors = new int[maxPoints];
		circlePaints = new Paint[maxPoints];
		initPaints();
	}
	
	

	public MultiDrawView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		textPaints = new Paint[maxPoints];
		colors = new int[maxPoints];
		circlePaints = new Paint[maxPoints];
		initPaints();
	}


	/**
	 * Stroke width and radius are 15 and 50, multiplied by DisplayUtil.getScale and then converted
	 * with DisplayUtil.toPixels. Index i uses colors[i] for both its circle and its label, so
	 * finger 1 is blue and finger 2 is red.
	 */
	private void initPaints() {
		float scale = DisplayUtil.getScale(context);	//分辨率

		int strokeWidth = DisplayUtil.toPixels(context, 15 * scale);
		radius = DisplayUtil.toPixels(context, 50 * scale);
		colors[0] = Color.BLUE;
		colors[1] = Color.RED;
		colors[2] = Color.GREEN;
		colors[3] = Color.YELLOW;
		colors[4] = Color.CYAN;
		colors[5] = Color.MAGENTA;
		colors[6] = Color.DKGRAY;
		colors[7] = Color.WHITE;
		colors[8] = Color.LTGRAY;
		colors[9] = Color.GRAY;
		for(int i = 0; i < maxPoints; i++) {
			circlePaints[i] = new Paint();
			circlePaints[i].setColor(colors[i]);
			circlePaints[i].setStyle(Style.STROKE);
			circlePaints[i].setStrokeWidth(strokeWidth);		//设置画笔的宽度
			circlePaints[i].setAntiAlias(true);

			textPaints[i] = new Paint();
			textPaints[i].setTextSize(16);
			textPaints[i].setAntiAlias(true);
			textPaints[i].setColor(colors[i]);
		}
	}



	/**
	 * Requires pointers to hold pointId. Coordinates are clamped only against the display width
	 * and height. The label (pointId+1) is shifted 7 px left and down so that it sits near the
	 * circle's center.
	 */
	private void drawPointer(int pointId, Canvas canvas) {	//画出相应的手指的坐标点。
		Point pointer = pointers.get(pointId);
		int x = pointer.x;
		int y = pointer.y;
		if(x > screenWidth) {
			x = screenWidth;
		}
		if(y > screenHeight) {
			y = screenHeight;
		}
		canvas.drawText((pointId + 1) + "", x - 7, y + 7,  textPaints[pointId]);
		canvas.drawCircle(x, y, radius, circlePaints[pointId]);
	}

	@SuppressLint("NewApi")
	private void updatePointers(MotionEvent event, int pointCnt) {
		// Trace: the first touch moves the count from 0 to 1. A second finger arrives with 2 > 1,
		// so both positions are re-recorded. If a finger then lifts and another lands, 2 is not
		// above 2, so nothing changes. Lifting all fingers and touching again also changes
		// nothing, since the count is no longer 0.
		if(pointCnt > pointerCount || pointerCount == 0) {		//如果手指多于之前按下的手指数目，
			pointerCount = pointCnt;										//则重新更新pointers
			Message msg = MyCircleToucthScreenActivity.handler.obtainMessage(1, pointerCount);
			MyCircleToucthScreenActivity.handler.sendMessage(msg);
			for(int i = 0; i < pointCnt; i++) {
				MotionEvent.PointerCoords tp = new MotionEvent.PointerCoords();
				// getPointerCoords takes a pointer index, so i matches both the map key and the
				// order used by onDraw.
				event.getPointerCoords(i, tp);

				Log.d("lihua",tp.x+"<---------------->"+tp.y+"<------------>"+tp);
				Point pointer = new Point((int) tp.x, (int) tp.y);
				pointers.put(i, pointer);
			}

			this.invalidate();			//通知屏幕进行刷新操作
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		WindowManager mWindowManager =  (WindowManager) 
				context.getSystemService(Context.WINDOW_SERVICE);
		screenWidth = mWindowManager.getDefaultDisplay().getWidth();
		screenHeight = mWindowManager.getDefaultDisplay().getHeight();
		for(int i = 0; i < pointerCount; i ++) {
			drawPointer(i, canvas);
			this.invalidate();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {		//重载onTouch方法
		final int action = event.getAction();
		final int pointCount = event.getPointerCount();		//手指的点击事件和手指的数目传递给updatePointers方法
		// Masking removes the pointer-index bits that ACTION_POINTER_DOWN carries, so this case
		// matches whichever finger goes down.
		switch (action & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			updatePointers(event, pointCount);
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			updatePointers(event, pointCount);
			break;
		}
		return true;
	}
 }
