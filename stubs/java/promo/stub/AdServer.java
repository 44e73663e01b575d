package promo.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.textline.TextLineCodecFactory;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;

/**
 * Stand-in for the ad server, for the tests and the example; not the real service.
 * Plain Java on MINA: it reads the app key and one request as UTF-8 text lines and answers one line:
 * method 100 the ads file's list, 200 one of its ads in turn, "none" when the file holds none.
 * It also serves the files beside the ads file over HTTP on this machine; "{base}" in the ads file
 * stands for that address, so that the ads' picture and app links load.
 * Start: mvn -q test-compile exec:java -Dads=stubs/ads.json (ports: -Dpromo.port, -Dpromo.http.port).
 */
public final class AdServer extends IoHandlerAdapter {

	private final Path root;
	private final JsonArray ads;
	private final HttpServer http;
	private final NioSocketAcceptor acceptor = new NioSocketAcceptor();
	private int next;

	/** Where the HTTP server serves the files: what "{base}" stands for. */
	public final String base;

	/** What the last request brought: the app key and the request line. */
	public volatile String lastKey, lastRequest;

	public AdServer(Path root, String adsJson, int port, int httpPort) throws IOException {
		this.root = root.toAbsolutePath().normalize();
		http = HttpServer.create(new InetSocketAddress("localhost", httpPort), 0);
		http.createContext("/", this::serve);
		http.start();
		base = "http://localhost:" + http.getAddress().getPort();
		ads = JsonParser.parseString(adsJson.replace("{base}", base)).getAsJsonArray();

		TextLineCodecFactory codec = new TextLineCodecFactory(StandardCharsets.UTF_8);
		codec.setDecoderMaxLineLength(1 << 20);
		codec.setEncoderMaxLineLength(1 << 20);
		acceptor.getFilterChain().addLast("codec", new ProtocolCodecFilter(codec));
		acceptor.setHandler(this);
		acceptor.bind(new InetSocketAddress("localhost", port));
	}

	public int port() {
		return acceptor.getLocalAddress().getPort();
	}

	public void stop() {
		acceptor.dispose();
		http.stop(0);
	}

	@Override
	public void messageReceived(IoSession session, Object message) {
		if (!session.containsAttribute("key")) {
			session.setAttribute("key", message);
			return;
		}
		String key = (String) session.getAttribute("key"), request = (String) message;
		lastKey = key;
		lastRequest = request;
		String answer = answer(JsonParser.parseString(request).getAsJsonObject().get("method").getAsInt());
		System.out.println("[ad server] key " + key + ", request " + request + " -> " + answer);
		session.write(answer);
	}

	private synchronized String answer(int method) {
		if (ads.size() == 0) return "none";
		if (method == 100) return ads.toString();
		if (method == 200) return ads.get(next++ % ads.size()).toString();
		return "none";
	}

	private void serve(HttpExchange exchange) throws IOException {
		Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
		if (file.startsWith(root) && Files.isRegularFile(file)) {
			exchange.sendResponseHeaders(200, Files.size(file));
			try (OutputStream out = exchange.getResponseBody()) {
				Files.copy(file, out);
			}
		} else {
			exchange.sendResponseHeaders(404, -1);
		}
		exchange.close();
	}

	public static void main(String[] args) throws Exception {
		Path file = Paths.get(args[0]).toAbsolutePath();
		AdServer server = new AdServer(file.getParent(), Files.readString(file),
				Integer.getInteger("promo.port", 9700), Integer.getInteger("promo.http.port", 9701));
		System.out.println("[ad server] " + server.ads.size() + " ads from " + file + " on port " + server.port()
				+ ", files on " + server.base);
		Thread.currentThread().join();
	}
}
