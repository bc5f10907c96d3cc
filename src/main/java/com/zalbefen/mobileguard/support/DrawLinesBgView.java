/*
 * Draws the chart background behind BandwidthGraphNew's bars: five dashed horizontal grid lines
 * with axis labels, an optional red quota line and a two-entry legend with colored boxes. setData
 * supplies the labels, the quota and the axis maximum, then asks for a redraw. onDraw derives
 * every position from viewWidth, the screen width, and from viewHeight, which onMeasure sets from
 * the screen height. Until setData is called, the default labels are drawn, and the quota and axis
 * maximum are both 0, so no quota line appears.
 */
package com.zalbefen.mobileguard.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zalbefen.mobileguard.util.DisplayUtil;

/**
 * 用于绘画柱状图以外的部分。
 */
public class DrawLinesBgView extends View {//此方法作用主要是对详情图表界面的背景图进行绘画,也就是栅格线的位置
	public DrawLinesBgView(Context context, AttributeSet attrs) {
		super(context, attrs);

		density = DisplayUtil.getDensity(context);

		int firstWidth = 2;
		int secondWidth = 4;
		lineWidths[0] = DisplayUtil.dip2px(context, firstWidth);
		lineWidths[1] = DisplayUtil.dip2px(context, secondWidth);

		// lineStep is one period of the dash pattern: a thin segment, a thick middle segment, then
		// another thin one. If dip2px returns 4 and 8 pixels, the period is 16 pixels.
		lineStep = lineWidths[0] * 2 + lineWidths[1];
		//左线的颜色
		paints[0] = new Paint();
		paints[0].setColor(Color.parseColor(colorHexes[0]));
		paints[0].setAntiAlias(true);// 使画笔的效果是柔和的
		// Paint 0 draws the outer segments 1 px wide and paint 1 draws the middle segments 2 px
		// wide, which gives the grid lines their dashed look.
		paints[0].setStrokeWidth(1);// 设定画笔的粗细度
		//中间线的颜色
		paints[1] = new Paint();
		paints[1].setColor(Color.parseColor(colorHexes[1]));
		paints[1].setAntiAlias(true);
		paints[1].setStrokeWidth(2);
		//刻度的画笔
		paints[2] = new Paint();
		paints[2].setColor(Color.parseColor(colorHexes[2]));
		paints[2].setAntiAlias(true);
		paints[2].setTextSize(DisplayUtil.sp2px(context, 10));

		// Paint 3 only fills the legend boxes. Its 12sp text size is not used to draw text; it is
		// kept in textSize to estimate the widths of the legend labels.
		paints[3] = new Paint();
		paints[3].setColor(Color.parseColor(colorHexes[2]));
		paints[3].setAntiAlias(true);

		int textSize = 12;
		textSize = DisplayUtil.sp2px(context, textSize);
		this.textSize = textSize;

		paints[3].setTextSize(textSize);
		// Field initializers run before the constructor body, so these fields already hold their
		// dp defaults of 5, 2 and 9, and each is converted to pixels in place.
		labelMargin = DisplayUtil.dip2px(context, labelMargin);
		legendSpacing = DisplayUtil.dip2px(context, legendSpacing);
		legendBoxSize = DisplayUtil.dip2px(context, legendBoxSize);
		legendGap = DisplayUtil.dip2px(context, 17);
		
		// viewWidth is assigned only here and equals the screen width. The viewHeight set here is
		// replaced by the value onMeasure computes.
		viewWidth = DisplayUtil.getScreenWidth(context);
		viewHeight = DisplayUtil.getScreenHeight(getContext())- DisplayUtil.dip2px(context,42);
		
	}
	/**
	 * 设置刻度和限额
	 * @param axisLabels 刻度文字
	 * @param quotaTraffic 流量限额，红线的位置
	 * @param axisMaxTraffic  刻度的最大值
	 */
	public void setData( String[] axisLabels,long quotaTraffic, long axisMaxTraffic) {
		this.axisLabels = axisLabels;
		this.quotaTraffic = quotaTraffic;
		this.axisMaxTraffic = axisMaxTraffic;
		// stepValue is the axis value of one grid step, computed by long division: an axis maximum
		// of 26214400 gives 5242880.
		this.stepValue = axisMaxTraffic / 5;
		invalidate();
	}
	
	/**
	 * Entries 0 and 1 color the grid segments, 2 the labels and legend text, and 3 and 4 the two
	 * legend boxes.
	 */
	private String[] colorHexes = new String[] { "#ffa854", "#ffbd67", "#ffffff", "#fff3ef", "#ffbd67" };// 颜色的16进制
	private int[] lineWidths = new int[2];// 两种线的宽度的数组

	private float density;

	private int lineStep;
	private int viewWidth, viewHeight, gridStep;// viewHeight是线段总的高度
	private int labelY, columnCount, textSize;// 图例字体的大小
	private int[] gridY = new int[5];// 方格线的位置,坐标
	private Paint[] paints = new Paint[4];

	private long quotaTraffic;// 流量限额
	private long axisMaxTraffic;// 刻度的最大值
	private long stepValue;// 5分之一个流量值

	private String[] axisLabels = new String[] { "0M", "5M", "10M", "15M",
			"20M", "25M" };// 刻度
	private String[] legendLabels = new String[] { "超标流量", "2/3/4G套餐流量" };//图例的标题

	private int labelMargin = 5;// 刻度字体外面的边缘

	private int legendGap = 17;
	private int legendSpacing = 2;
	private int legendBoxSize = 9;

	/**
	 * 画出背景图
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// The height is split into eight grid steps. The grid lines use the bottom five, and the
		// legend sits one step above them. With viewHeight 800, gridStep is 100, the lines fall at
		// y 700, 600, 500, 400 and 300, and the legend baseline is at 200.
		gridStep = this.viewHeight / 8;

		// The inner loop runs up to and including columnCount, which draws one extra period to
		// cover any leftover width.
		columnCount = viewWidth / (lineWidths[0] * 2 + lineWidths[1]);

		int startX = 0;
		//绘制0M的刻度
		canvas.drawText(axisLabels[0], labelMargin, viewHeight- labelMargin, paints[2]);
		for (int i = 0; i < this.gridY.length; i++) {// 从下往上画出5条格线，然后根据刻度值写明刻度
			// 从下面根据高度往上面排
			this.gridY[i] = viewHeight - gridStep * (i + 1);
			// [0]是0M的刻度
			canvas.drawText(axisLabels[i + 1], labelMargin, this.gridY[i]- labelMargin, paints[2]);
			// 沿水平方向分段画出格线
			for (int j = 0; j <= columnCount; j++) {
				// 左段
				canvas.drawLine(lineStep * j + startX, this.gridY[i], lineStep* j + startX + lineWidths[0], this.gridY[i],paints[0]);
				// 中段
				canvas.drawLine(lineStep * j + startX + lineWidths[0],this.gridY[i], lineStep * j + startX + lineWidths[0]+ lineWidths[1], this.gridY[i],paints[1]);
				// 右段
				canvas.drawLine(lineStep * j + startX + lineWidths[0]+ lineWidths[1], this.gridY[i], lineStep * j + startX+ lineStep, this.gridY[i], paints[0]);
			}

		}

		// Before setData both values are 0, so nothing is drawn. After setData, a quota of 0 lands
		// on the baseline.
		if (this.quotaTraffic < this.axisMaxTraffic) {
			// 限额低于刻度最大值时绘制红色限额线
			Paint p = new Paint();
			p.setColor(Color.parseColor("#ed0000"));
			p.setAntiAlias(true);
			p.setStrokeWidth(2);

			// The quota is placed in grid steps: with stepValue 5242880, gridStep 100 and a quota
			// of 13107200, which is 2.5 steps, the line sits 250 px above the bottom.
			int quotaY = (int) (viewHeight - (float) this.quotaTraffic/ stepValue * this.gridStep);

			canvas.drawLine(startX, quotaY, this.viewWidth, quotaY, p);
		}

		labelY = this.gridY[this.gridY.length - 1] - this.gridStep;

		// 绘制图例
		int legLabelPadding = (this.textSize * (this.legendLabels[0].length()));
		// Legend widths are estimated as textSize times the character count. The first label sits
		// nearest the right edge and the second further left, each with its colored box just to
		// its left.
		canvas.drawText(legendLabels[0], this.viewWidth - (legLabelPadding)
				- legendGap, labelY, paints[2]);
		// The second label's offset counts the lengths of both labels less two characters, plus a
		// second gap, a box and the spacing, so it clears the first legend entry.
		int legLabelPadding2 = (this.textSize * ((this.legendLabels[1]
				.length() - 2 + this.legendLabels[0].length())));
		canvas.drawText(legendLabels[1], this.viewWidth - legLabelPadding2
				- legendGap * 2 - legendBoxSize - legendSpacing, labelY,
				paints[2]);
		RectF lr1 = new RectF(this.viewWidth - legLabelPadding- legendBoxSize - legendSpacing - legendGap, labelY- legendBoxSize,
				this.viewWidth - legendGap - legLabelPadding- legendSpacing, labelY);

		
		paints[3].setColor(Color.parseColor(colorHexes[3]));
		// 图例方块的圆角半径
		int corner = DisplayUtil.dip2px(getContext(), 2);
		canvas.drawRoundRect(lr1, corner, corner, paints[3]);

		paints[3].setColor(Color.parseColor(colorHexes[4]));

		RectF lr2 = new RectF(this.viewWidth - legLabelPadding2 - legendGap * 2
				- legendBoxSize * 2 - legendSpacing * 2, labelY- legendBoxSize, this.viewWidth - legLabelPadding2
				- legendGap * 2 - legendBoxSize - legendSpacing * 2, labelY);
		canvas.drawRoundRect(lr2, corner, corner, paints[3]);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// The measure specs are ignored. The width is the screen width and the height is the
		// screen height minus 42 dp, divided by 2.4: a 1920 px screen where 42 dp is 84 px gives
		// 765 px.
		this.viewHeight = (int) ((DisplayUtil.getScreenHeight(getContext())- DisplayUtil.dip2px(getContext(),42)) / 2.4);
		setMeasuredDimension(this.viewWidth, this.viewHeight);
	}

}
