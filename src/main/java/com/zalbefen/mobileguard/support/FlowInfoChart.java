/*
 * Draws a dashed-grid line chart of 9 consecutive entries taken from 32-slot arrays, and lets a
 * horizontal drag scroll that 9-entry window. Touch moves call shiftForward or shiftBack, which
 * copy the window into shownValues, wholeLabels and fractionParts before a redraw is requested.
 * draw sets the chart size, calls layoutPoints to turn shownValues into y positions, then draws
 * grid rows, y labels, column lines and x labels, storing each column's x in points before the
 * dots and lines use it. The size, scroll and touch fields are static, so every instance shares
 * them.
 */
package com.zalbefen.mobileguard.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.GregorianCalendar;

public class FlowInfoChart extends View {

	private Context context;
	private static int chartWidth = 0;
	/**
	 * Both sizes are static and are set in draw before it calls layoutPoints, which reads
	 * chartHeight.
	 */
	private static int chartHeight = 0;
	/**
	 * First shown index; the shift methods keep it within 0..23, so the window never passes index
	 * 31.
	 */
	private static int scrollPos = 0;
	private static int scrollWrap = 0;
	static int touchX = 0;
	static int lastTouchX = 0;
	private static long startTime = (new GregorianCalendar(2000, 00, 01, 00, 00, 00)).getTimeInMillis();
	/**
	 * An [x, y] pair per shown entry: y comes from layoutPoints, x from the column loop in draw.
	 */
	private float points[][] = new float[9][2];
	private int[] wholeParts = new int[32];
	String unit = "";
	private int[] fractionLabels = new int[16];
	private float[] shownValues = new float[9];
	private float maxValue = 0.0f;
	private float[] values = new float[32];
	private int[] fractions = new int[32];
	private int[] fractionParts = new int[9];
	private int[] wholeLabels = new int[9];
	/**
	 * Set when the window reaches the end; draw then ends grid rows at chartWidth and draws one
	 * line fewer.
	 */
	private boolean wrapped = false;
	/**
	 * Dots and lines stop at the first shown entry whose whole label reaches threshold and whose
	 * fraction label reaches fractionThreshold.
	 */
	private int threshold = 0;
	private int fractionThreshold = 0;

	public FlowInfoChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	// Moves the visible window of 9 entries one step towards the start
	private void shiftBack() {
		// After shiftForward reached the end, scrollWrap is 32. Restarting from 23 makes the
		// decrement below land on 22, which shows values[22..30].
		if (scrollWrap == 32) {
			scrollPos = 23;
			scrollWrap = 0;
		}
		// Example: scrollPos 5 becomes 4 and values[4..12] are shown; below zero the window stays
		// on the first 9 entries.
		scrollPos--;
		wrapped = false;
		if (scrollPos < 0) {
			scrollPos = 0;
			for (int i = 0, j = 0; i < 9; i++, j++) {
				shownValues[j] = values[i];
				wholeLabels[j] = wholeParts[i];
				fractionParts[j] = fractions[i];
			}
		} else {
			for (int i = scrollPos, j = 0; i < scrollPos + 9; i++, j++) {
				shownValues[j] = values[i];
				wholeLabels[j] = wholeParts[i];
				fractionParts[j] = fractions[i];
			}
		}
	}

	// Moves the visible window of 9 entries one step towards the end
	private void shiftForward() {
		scrollPos++;
		if (scrollPos >= 32) {
			scrollPos = 22;
			wrapped = true;
		}
		// From 23 a forward step is undone, so values[23..31] stay shown, and scrollWrap tells
		// shiftBack to resume from 23.
		if (scrollPos > 23) {
			scrollPos--;
			scrollWrap = 32;
			wrapped = true;
		}
		if (scrollPos + 9 > 32) {
			wrapped = true;
			for (int i = 23, j = 0; i < 32; i++, j++) {
				shownValues[j] = values[i];
				fractionParts[j] = fractions[i];
				wholeLabels[j] = wholeParts[i];
			}
		} else {
			int j = 0;
			for (int i = scrollPos; i < scrollPos + 9; i++, j++) {
				shownValues[j] = values[i];
				fractionParts[j] = fractions[i];
				wholeLabels[j] = wholeParts[i];
			}
		}
	}


	public void layoutPoints() {
		for (int i = 0; i < 9; i++) {
			fractionLabels[i] = fractionParts[i];
		}
		// Resize Max Value as needed
		int multiples = 5, remainder = (int) maxValue % multiples, answer;
		answer = remainder != 0 ? multiples - remainder : remainder;
		maxValue = (int) maxValue + answer;
		if (maxValue < 5) {
			maxValue = 5;
		}

		// Example for a view 240 px high: chartHeight is 220 and maxValue 25 gives (220 - 20) / 25
		// = 8 px per unit, with maxY 20, so value 10 lands at y 140 and value 30 is clamped to 20.
		double pixelsPerValue = (double) (chartHeight - Integer.valueOf(chartHeight / 11)) / maxValue;
		int maxY = (int) Integer.valueOf((getHeight() - 20) / 11);
		int minY = chartHeight;
		for (int i = 0; i < points.length; i++) {
			double y = minY - shownValues[i] * pixelsPerValue;
			// Values at or below zero sit on the bottom line minY; values at or above maxValue sit
			// on maxY.
			if (y > maxY && y < minY) {
				points[i][1] = (float) y;
			} else if (y <= maxY) {
				points[i][1] = maxY;
			} else if (y >= minY) {
				points[i][1] = minY;
			}
		}
	}

	@Override
	public void draw(Canvas canvas) {

		chartWidth = getWidth() - 20;
		chartHeight = getHeight() - 20;

		layoutPoints();

		Paint backgroundPaint = new Paint();
		backgroundPaint.setColor(0xFFF3F8F9);

		Paint graphPaint = new Paint();
		graphPaint.setStyle(Paint.Style.STROKE);
		graphPaint.setColor(Color.BLACK);
		Path path = new Path();
		graphPaint.setTextSize(14);
		DashPathEffect dashEffect = new DashPathEffect(new float[]{2, 2, 2, 2}, 1);
		graphPaint.setPathEffect(dashEffect);
		canvas.drawPath(path, graphPaint);

		// Twelve rows span y 0 to chartHeight; the label loop uses the same spacing, so labels sit
		// on rows.
		double rowSpacing = (chartHeight - 0) / 11.0f;
		float rowY = 0;
		for (int i = 0; i < 12; i++) {
			path.moveTo(40, rowY);
			if (wrapped == true) {
				path.lineTo((float) chartWidth, rowY);
			} else {
				path.lineTo((float) chartWidth + 20, rowY);
			}
			graphPaint.setPathEffect(dashEffect);
			canvas.drawPath(path, graphPaint);
			rowY = (float) (rowY + rowSpacing);
		}
		double labelSpacing = (chartHeight - 0) / 11.0f;
		Paint textPaint = new Paint();
		textPaint.setTextSize(16);
		textPaint.setColor(Color.BLACK);
		float textPos = 0;
		if (maxValue < 5) {
			maxValue = 5;
		}
		int flowMax = (int) maxValue;
		// E.g. maxValue 25 gives labels 25, 20, 15, 10, 5 on rows 1, 3, 5, 7 and 9, and 0 on row
		// 11.
		int flowstep = flowMax / 5;
		String unitChar = "";
		// A unit of two or more characters loses its last character before upper-casing, so "mb"
		// prints as "M".
		if (unit.length() >= 2) {
			unitChar = unit.substring(0, unit.length() - 1);
		} else {
			unitChar = unit;
		}
		for (int i = 0; i < 12; i++) {
			if (i % 2 != 0 && i != 11) {
				textPaint.setTextAlign(Paint.Align.RIGHT);
				canvas.drawText(flowMax + "" + unitChar.toUpperCase(), 39, textPos, textPaint);
				flowMax = flowMax - flowstep;
			}
			if (i == 11) {
				textPaint.setTextAlign(Paint.Align.RIGHT);
				canvas.drawText("0" + unitChar.toUpperCase(), 39, textPos, textPaint);
			}
			textPos = (float) (textPos + labelSpacing);
		}
		// Nine columns start at x 40 and are (chartWidth - 40) / 7 apart, so the column at i = 7
		// falls on chartWidth.
		double columnSpacing = (chartWidth - 40) / 7.0f;
		float columnX = 40, columnTop = 0;
		textPaint.setTextSize(16);
		for (int i = 0; i < 9; i++) {
			textPaint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(wholeLabels[i] + "." + fractionLabels[i], columnX - 2, (float) chartHeight + 17, textPaint);
			path.moveTo(columnX, columnTop);
			path.lineTo(columnX, getHeight() - 20);
			if (i < 9) {
				points[i][0] = columnX;
			}
			graphPaint.setPathEffect(dashEffect);
			canvas.drawPath(path, graphPaint);
			columnX = (float) (columnX + columnSpacing);
		}
		textPaint.setColor(0xFF88BBC8);
		// The stop entry gets a dot only if its fraction label equals fractionThreshold; entries
		// after it get none.
		for (int i = 0; i < points.length; i++) {
			textPaint.setColor(0xFF88BBC8);
			if (wholeLabels[i] >= threshold && fractionLabels[i] >= fractionThreshold) {
				if (fractionLabels[i] == fractionThreshold) {
					canvas.drawCircle(points[i][0], points[i][1], 5, textPaint);
				}
				break;
			} else {
				canvas.drawCircle(points[i][0], points[i][1], 5, textPaint);
			}
		}
		textPaint.setColor(0xFF88BBC8);
		textPaint.setStrokeWidth(2);
		// Eight segments join the nine points, or seven once wrapped; none starts at the stop
		// entry or after it.
		int wrapLineCount = wrapped == true ? points.length - 2 : points.length - 1;
		for (int i = 0; i < wrapLineCount; i++) {
			if (wholeLabels[i] >= threshold && fractionLabels[i] >= fractionThreshold) {
				break;
			}
			if (i < 11) {
				canvas.drawLine(points[i][0], points[i][1], points[i + 1][0], points[i + 1][1], textPaint);
			} else {
				graphPaint.setStrokeWidth(2);
				graphPaint.setColor(0xFF88BBC8);
				canvas.drawLine(points[i][0], points[i][1], points[i + 1][0], points[i + 1][1], textPaint);
			}
		}
		super.draw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A move of more than 4 px since the last event shifts the window by one entry: dragging
		// left moves forward, dragging right moves back.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastTouchX = (int) event.getX();
				break;
			case MotionEvent.ACTION_MOVE:
				touchX = (int) event.getX();
				if (lastTouchX > touchX) {
					if ((lastTouchX - touchX) > 4) {
						shiftForward();
					}
				} else if (lastTouchX < touchX) {
					if ((touchX - lastTouchX) > 4) {
						shiftBack();
					}
				}
				postInvalidate();
				// This is updated on every move, so drags of 4 px or less per event never scroll.
				lastTouchX = touchX;
				break;
		}
		// Returning true on ACTION_DOWN is what keeps the following ACTION_MOVE events coming.
		return true;
	}
}
