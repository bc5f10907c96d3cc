package com.zalbefen.mobileguard.inter;

/**
 * Told the progress of a contacts import or export.
 */
public interface IContactIm {
	void onContactSelected(int position);
}
