/*
 * Describes an app by its names and priority, and builds its display string only once, caching it
 * in text.
 */
package mobile.security.netfilter;

public class DroidApp {
	// user-defined's name
	public String names[];
	public int priority;
	public String text;

	public String toString() {
		// Because the string is built only while text is null, later changes to names or priority
		// do not appear until text is cleared.
		if (text == null) {
			StringBuilder builder = new StringBuilder();
			// start with the app's priority
			if (priority > 0) {
				builder.append(priority).append(": ");
			}
			// names must be non-null. For example, priority 3 and names {"a","b"} give "3: a,
			// b\n".
			for (int index = 0; index < names.length; index++) {
				if (index != 0)
					builder.append(", ");
				builder.append(names[index]);
			}
			builder.append("\n");
			text = builder.toString();
		}
		return text;
	}
}
