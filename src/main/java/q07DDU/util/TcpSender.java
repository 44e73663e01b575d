/*
 * One request-and-answer exchange with the ad server, run as its own thread. run opens a MINA
 * connection with a UTF-8 line codec, writes the key line and then the request line, and blocks
 * until the session closes. Answers go to the caller's IoHandler on MINA's threads.
 */
package q07DDU.util;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.service.IoHandler;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.textline.TextLineCodecFactory;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

/**
 * Sends the app key and one request to the ad server as text lines and hands its answer to the handler.
 * The server is at the system properties promo.host and promo.port.
 */
public final class TcpSender extends Thread {

	static final int DEFAULT_PORT = 9700;
	/**
	 * 1 << 20 = 1,048,576, the longest line allowed either way, so the whole ad list can travel as
	 * one line.
	 */
	static final int MAX_LINE = 1 << 20;

	private final String key;
	private final String message;
	private final IoHandler handler;

	public TcpSender(String key, String message, IoHandler handler) {
		this.key = key;
		this.message = message;
		this.handler = handler;
	}

	@Override
	public void run() {
		NioSocketConnector connector = new NioSocketConnector();
		try {
			TextLineCodecFactory codec = new TextLineCodecFactory(StandardCharsets.UTF_8);
			codec.setDecoderMaxLineLength(MAX_LINE);
			codec.setEncoderMaxLineLength(MAX_LINE);
			connector.getFilterChain().addLast("codec", new ProtocolCodecFilter(codec));
			connector.setHandler(handler);

			ConnectFuture future = connector.connect(new InetSocketAddress(
					System.getProperty("promo.host", "localhost"), Integer.getInteger("promo.port", DEFAULT_PORT)));
			IoSession session = future.awaitUninterruptibly().getSession();
			// The key goes first, because AdServer stores a session's first line as the key and
			// answers only the lines after it.
			session.write(key);
			session.write(message);
			// Blocks until the session closes, so the connector is disposed only after the
			// exchange ends.
			session.getCloseFuture().awaitUninterruptibly();
		} finally {
			// Also runs when connecting throws, so the connector's threads are released either
			// way.
			connector.dispose();
		}
	}
}
