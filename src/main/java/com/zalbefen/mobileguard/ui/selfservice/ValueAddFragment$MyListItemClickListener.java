/*
 * Item-click listener for the value-add list; it keeps the owning ValueAddFragment, but its
 * onItemClick returns without doing anything.
 */
package com.zalbefen.mobileguard.ui.selfservice;

import android.view.View;
import android.widget.AdapterView;

class ValueAddFragment$MyListItemClickListener implements AdapterView.OnItemClickListener {
	  final ValueAddFragment fragment;

	   ValueAddFragment$MyListItemClickListener (ValueAddFragment fragment) {
	      this.fragment = fragment;
	      return;
	   }

	   public void onItemClick (AdapterView<?> parent, View view, int position, long id) {
	      return;
	   }
	}
