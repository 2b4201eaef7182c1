// Stand-in for B4A's HttpUtils2Service (B4A's HTTP library): runs each job's request on a worker
// thread and hands the job back to its target on the main thread.
package Prisalix.Snake_Ladder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class httputils2service {
	private static final ExecutorService worker = Executors.newCachedThreadPool();

	public static String _process_globals() {
		return "";
	}

	public static void _submitjob(final httpjob job) {
		worker.execute(new Runnable() {
			public void run() {
				try {
					// HttpURLConnection with 30-second timeouts stands in for the OkHttp client of
					// B4A's service, and the reply is held in memory instead of B4A's temp file.
					HttpURLConnection c = (HttpURLConnection) new URL(job._link).openConnection();
					c.setConnectTimeout(30000);
					c.setReadTimeout(30000);
					int code = c.getResponseCode();
					InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					if (in != null) {
						byte[] buffer = new byte[8192];
						for (int n; (n = in.read(buffer)) > 0;)
							out.write(buffer, 0, n);
						in.close();
					}
					job.reply = new String(out.toByteArray(), StandardCharsets.UTF_8);
					job._success = code < 300;
					job._errormessage = job._success ? "" : code + " " + c.getResponseMessage() + " " + job.reply;
				} catch (Exception e) {
					job._success = false;
					job._errormessage = e.toString();
				}
				BA.handler.post(new Runnable() {
					public void run() {
						Common.CallSubNew2(job.ba, job._target, "JobDone", job);
					}
				});
			}
		});
	}
}
