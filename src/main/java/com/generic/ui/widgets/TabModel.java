/*
 * Holds a tab's id, icon, count and title behind read-only getters, plus flags, an order value and
 * the application context. Equality compares only id, so two tabs with the same id are equal
 * whatever their other fields hold.
 */
package com.generic.ui.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.tencent.tmsecure.common.TMSApplication;

public final class TabModel {
		private int id;
		private Drawable icon;
		private int count;
		private String title;
		private boolean enabled = true;
		private boolean visible = true;
		/**
		 * Taken from the application-wide context when each instance is created.
		 */
		private Context context = TMSApplication.getApplicaionContext();
		private int order = 1;
		
		public int getId() {
			return id;
		}
		public Drawable getIcon() {
			return icon;
		}

		public int getCount() {
			return count;
		}
		public String getTitle() {
			return title;
		}
		@Override
		public boolean equals(Object o) {
			return ((TabModel)o).id == id;
		} 
}
