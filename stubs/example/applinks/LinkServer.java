/*
 * Stand-in for the other-apps link server (www.applinks.example, which can't be had here). On
 * 127.0.0.1 it answers the POST to /links/front.php with the apps listed in apps.txt beside it
 * (name, package and icon file, tab-separated), and serves those icons under /icons/.
 */
package example.applinks;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class LinkServer {

	private final File folder;
	private final HttpServer server;

	public LinkServer(File folder) throws IOException {
		this.folder = folder;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/links/front.php", this::sendLinks);
		server.createContext("/icons/", this::sendIcon);
		server.start();
	}

	private String address() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public String url() {
		return address() + "/links/front.php";
	}

	public void stop() {
		server.stop(0);
	}

	private void sendLinks(HttpExchange exchange) throws IOException {
		StringBuilder apps = new StringBuilder();
		for (String line : Files.readAllLines(new File(folder, "apps.txt").toPath())) {
			String[] app = line.split("\t");
			apps.append(apps.length() == 0 ? "" : ",").append("{\"AppName\":\"").append(app[0])
					.append("\",\"PkgName\":\"").append(app[1]).append("\",\"AppIcon\":\"")
					.append(address()).append("/icons/").append(app[2]).append("\"}");
		}
		send(exchange, 200, ("{\"data\":[" + apps + "]}").getBytes(StandardCharsets.UTF_8));
	}

	private void sendIcon(HttpExchange exchange) throws IOException {
		File icon = new File(folder, new File(exchange.getRequestURI().getPath()).getName());
		send(exchange, icon.isFile() ? 200 : 404, icon.isFile() ? Files.readAllBytes(icon.toPath()) : new byte[0]);
	}

	private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
