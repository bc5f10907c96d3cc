package mobile.security.network;

import java.util.Comparator;

class NetWorkManager$NetWorkApplicationComparator implements Comparator<NetWorkApplicationEntity> {
		@Override
		public int compare(NetWorkApplicationEntity arg0, NetWorkApplicationEntity arg1) {
			// Sorts by total, descending, e.g. 500 before 200; the branches avoid long-subtraction
			// overflow.
			return arg0.getTrafficTotal() > arg1.getTrafficTotal() ? -1 : (arg0.getTrafficTotal() < arg1.getTrafficTotal() ? 1 : 0) ;
		}
	}
