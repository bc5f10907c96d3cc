/*
 * Holds fixed arrays of custom attribute resource IDs, grouped by purpose. When an array is used
 * to read styled attributes, each value's index follows its position in the array.
 */
package com.zalbefen.mobileguard.support;

import com.zalbefen.mobileguard.R;

// 自定义属性的资源ID
public class AppAttributes {
	
	/**
	 * Lists the same five IDs in the same order as themeAttrs.
	 */
	public static final int[] styleAttrs = {

		   R.attr.titleBarTitle,
		   R.attr.titleBarIcon,
		   R.attr.titleBarToggledIcon,
		   R.attr.titleBarRadioMode,
		   R.attr.titleBarToggledMode

	};

	/**
	 * Shares icon, titleSize, paddingTop, summary, show_summary, button, button_background and
	 * show_new with textAttrs, but at other positions.
	 */
	public static final int[] layoutAttrs = {

		   R.attr.icon,
		   R.attr.item_title,
		   R.attr.titleSize,
		   R.attr.paddingTop,
		   R.attr.summary,
		   R.attr.show_summary,
		   R.attr.enable_checkbox,
		   R.attr.button,
		   R.attr.button_background,
		   R.attr.img_right,
		   R.attr.show_new,
		   R.attr.summaryOn,
		   R.attr.summaryOff

	};

	public static final int[] themeAttrs = {

		   R.attr.titleBarTitle,
		   R.attr.titleBarIcon,
		   R.attr.titleBarToggledIcon,
		   R.attr.titleBarRadioMode,
		   R.attr.titleBarToggledMode

	};
	
	/**
	 * Never filled in, so its one element keeps Java's default value of zero.
	 */
	public static final int sizeAttrs[] = new int[1];

	public static final int paddingAttrs[] = {

	   R.attr.paddingAttr0,
	   R.attr.paddingAttr1,
	   R.attr.paddingAttr2,
	   R.attr.paddingAttr3,
	   R.attr.paddingAttr4,
	   R.attr.paddingAttr5,
	   R.attr.paddingAttr6,
	   R.attr.paddingAttr7,
	   R.attr.paddingAttr8,
	   R.attr.paddingAttr9

	};
	
	/**
	 * Private, so no class outside this one can reach it.
	 */
	private static int[] colorAttrs = {

	   R.attr.colorAttr0,
	   R.attr.colorAttr1,
	   R.attr.colorAttr2

	};
	
	public static final int marginAttrs[] = {

	   R.attr.marginAttr0,
	   R.attr.marginAttr1,
	   R.attr.marginAttr2

	};	
	
	public static final int[] gravityAttrs = {

	   R.attr.gravityAttr

	};
	
	public static final int[] shadowAttrs = {

	   R.attr.shadowAttr0,
	   R.attr.shadowAttr1

	};

	public static final int[] textAttrs = {

	   R.attr.icon,
	   R.attr.drawerTitle,
	   R.attr.titleSize,
	   R.attr.paddingTop,
	   R.attr.drawerText4,
	   R.attr.summary,
	   R.attr.show_summary,
	   R.attr.drawerContent,
	   R.attr.drawerContentBackground,
	   R.attr.button,
	   R.attr.button_background,
	   R.attr.drawerGravity,
	   R.attr.drawerLayoutMode,
	   R.attr.show_new,
	   R.attr.drawerShowExtra,
	   R.attr.drawerExtraTitle,
	   R.attr.drawerExtraText,
	   R.attr.drawerLabel,
	   R.attr.drawerValue

	};

}
