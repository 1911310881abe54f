import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the log server that com.mj.log reports to: on 127.0.0.1, it prints each request's
 * form fields and answers each with the properties line "sdk.order=ORDER".
 * Start: java stubs/LogServer.java [PORT (8765)] [ORDER (tpad)]
 */
public class LogServer {

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
		byte[] answer = ("sdk.order=" + (args.length > 1 ? args[1] : "tpad") + "\n")
				.getBytes(StandardCharsets.UTF_8);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI());
			for (String field : body.split("&")) {
				System.out.println("  " + URLDecoder.decode(field, StandardCharsets.UTF_8));
			}
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		});
		server.start();
		System.out.println("log server on http://127.0.0.1:" + port + "/");
	}
}
