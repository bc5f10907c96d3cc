/*
 * Orders app entries by total traffic, largest first. For totals 500 and 200 it returns -1, so the
 * 500 entry sorts ahead; equal totals return 0.
 */
package mobile.security.network;

import java.util.Comparator;

class NetWorkManager$NetWorkApplicationComparator implements Comparator<NetWorkApplicationEntity> {
		@Override
		public int compare(NetWorkApplicationEntity first, NetWorkApplicationEntity second) {
			return first.getTrafficTotal() > second.getTrafficTotal() ? -1 : (first.getTrafficTotal() < second.getTrafficTotal() ? 1 : 0) ;
		}
	}
