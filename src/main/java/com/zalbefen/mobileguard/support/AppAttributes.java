package com.zalbefen.mobileguard.support;

// 自定义属性的资源ID
public class AppAttributes {
	
	public static final int[] styleAttrs = {

		   2130772006,
		   2130771969,
		   2130771970,
		   2130771983,
		   2130771982

	};

	public static final int[] layoutAttrs = {

		   2130772060,
		   2130772061,
		   2130772062,
		   2130772063,
		   2130772064,
		   2130772065,
		   2130772066,
		   2130772067,
		   2130772068,
		   2130772069,
		   2130772070,
		   2130772071,
		   2130772072

	};

	public static final int[] themeAttrs = {

		   2130772006,
		   2130771969,
		   2130771970,
		   2130771983,
		   2130771982

	};
	
	public static final int sizeAttrs[] = new int[1];

	public static final int paddingAttrs[] = {

	   2130771987,
	   2130772009,
	   2130771978,
	   2130771973,
	   2130771986,
	   2130772008,
	   2130771977,
	   2130771972,
	   2130771974,
	   2130771979

	};
	
	private static int[] colorAttrs = {

	   2130771985,
	   2130772002,
	   2130771996

	};
	
	public static final int marginAttrs[] = {

	   2130771992,
	   2130771994,
	   2130771995

	};	
	
	public static final int[] gravityAttrs = {

	   2130771997

	};
	
	public static final int[] shadowAttrs = {

	   2130771991,
	   2130771993

	};

	public static final int[] textAttrs = {

	   2130772060,
	   2130771989,
	   2130772062,
	   2130772063,
	   2130772007,
	   2130772064,
	   2130772065,
	   2130772004,
	   2130772005,
	   2130772067,
	   2130772068,
	   2130771988,
	   2130772001,
	   2130772070,
	   2130771999,
	   2130772000,
	   2130771976,
	   2130771984,
	   2130771990

	};

}
