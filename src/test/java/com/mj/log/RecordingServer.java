/*
 * Local HTTP server for tests. Its handler runs on the server's own thread and parses each
 * form-encoded body into an ordered field map. It queues that map and then sends the fixed status
 * and body. Tests take the maps in arrival order with next or nextWithin, and awaitReports lets a
 * test wait for the app's queued AsyncTask reports before it ends.
 */
package com.mj.log;

import static org.junit.Assert.assertNotNull;

import android.os.AsyncTask;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A local HTTP server for tests: it records each request's form fields and answers each with the
 * given status and body.
 */
public class RecordingServer implements AutoCloseable {
	/**
	 * A blocking queue, because the server thread adds to it while the test thread polls it.
	 */
	private final BlockingQueue<Map<String, String>> requests = new LinkedBlockingQueue<Map<String, String>>();
	private final HttpServer server;

	public RecordingServer(int port, int status, String body) throws IOException {
		// Port 0 makes the system choose a free port.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			Map<String, String> fields = new LinkedHashMap<String, String>();
			String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			// A field with no = gets a null value. The split keeps anything after the first = in
			// the value.
			for (String field : form.split("&")) {
				String[] pair = field.split("=", 2);
				fields.put(URLDecoder.decode(pair[0], StandardCharsets.UTF_8),
						pair.length > 1 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : null);
			}
			// The map is queued before the answer is written, so it is already waiting by the time
			// the client reads the response.
			requests.add(fields);
			byte[] answer = body.getBytes(StandardCharsets.UTF_8);
			// The length is the UTF-8 byte count, not the character count.
			exchange.sendResponseHeaders(status, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		});
		server.start();
	}

	public String url() {
		// The context is mapped at /, so any path reaches the handler.
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/log";
	}

	public Map<String, String> next() throws InterruptedException {
		// Waits up to ten seconds and fails the test if nothing arrives.
		Map<String, String> request = requests.poll(10, TimeUnit.SECONDS);
		assertNotNull("no request arrived", request);
		return request;
	}

	public Map<String, String> nextWithin(long millis) throws InterruptedException {
		// Returns null on timeout, which tests use to show that no further request came.
		return requests.poll(millis, TimeUnit.MILLISECONDS);
	}

	@Override
	public void close() {
		server.stop(0);
	}

	/**
	 * Waits until the reports queued so far have run, so none outlives the test that sent it.
	 */
	public static void awaitReports() throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		// SERIAL_EXECUTOR runs its tasks one after another, so this countdown runs only after the
		// reports queued before it. The wait ends after twenty seconds whether or not they are
		// done.
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		done.await(20, TimeUnit.SECONDS);
	}
}
