/*
 * Thread that writes script to scriptFile behind a sh header and an exit line, sets the file to
 * mode 700, and runs it with sh or, when root is set, with su -c. Standard output and a
 * concurrently drained error stream are appended to output when it is non-null, and exitCode is
 * then taken from the process. Failures and interrupts are appended as text instead of being
 * thrown. destroy always kills the process at the end.
 */
package mobile.security.softmanager.api;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

final class ScriptRunner extends Thread {
	private File scriptFile;
	private StringBuilder output;
	private String script;
	private boolean root;
	private Process process;
	public int exitCode;

	/**
	 * This is synchronized so another thread can kill the process while run holds it; nulling the
	 * field makes run skip waitFor.
	 */
	public synchronized void destroy() {
		if (process != null)
			process.destroy();
		process = null;
	}

	@Override
	public void run() {
		try {
			scriptFile.createNewFile();
			String absolutePath = scriptFile.getAbsolutePath();
			Runtime.getRuntime().exec("chmod 700 " + absolutePath).waitFor();
			OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(
					scriptFile));
			out.write("#!/system/bin/sh\n");
			out.write(script);
			// The trailing newline keeps exit on its own line.
			if (!script.endsWith("\n"))
				out.write("\n");
			out.write("exit\n");
			out.flush();
			out.close();
			if (root)
				this.process = Runtime.getRuntime().exec("su -c " + absolutePath);
			else
				this.process = Runtime.getRuntime().exec("sh " + absolutePath);
			final StringBuilder err = new StringBuilder();
			final InputStreamReader er = new InputStreamReader(process.getErrorStream());
			// stderr is drained on its own thread so a full error pipe cannot block the process
			// while stdout is being read.
			Thread errReader = new Thread() {
				@Override
				public void run() {
					try {
						char[] b = new char[1024];
						int n;
						while ((n = er.read(b)) != -1)
							err.append(b, 0, n);
					} catch (IOException e) {
					}
				}
			};
			errReader.start();
			InputStreamReader r = new InputStreamReader(process.getInputStream());
			char[] buf = new char[1024];
			int read = 0;
			while ((read = r.read(buf)) != -1) {
				if (output != null)
					output.append(buf, 0, read);
			}
			// The join ensures the whole error text is appended after stdout.
			errReader.join();
			if (output != null)
				output.append(err);
			if (process != null)
				this.exitCode = process.waitFor();
		} catch (InterruptedException ex) {
			if (output != null)
				output.append("\nOperation timed-out");
		} catch (Exception ex) {
			if (output != null)
				output.append("\n" + ex);
		} finally {
			destroy();
		}
	}
}
