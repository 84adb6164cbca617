/*
 * Starts the web application once per JVM in an embedded Jetty server and drives it over HTTP as
 * one browser. The server and its base URL are static, so every instance shares them. Each
 * instance has its own HttpClient and cookie jar, and so its own session. Every request goes
 * through send, which returns the body of a 200 response and turns any other status into an
 * AssertionError.
 */
package com.zentelio.ec;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * The web app as web.xml joins it, in an embedded Jetty with JSP support, and one browser of it
 * with its own cookie jar.
 */
public class WebApp {
  /**
   * Shared by all instances and set once by start; null until the first instance is built.
   */
  private static Server server;
  /**
   * Scheme, host and port of the running server with no trailing slash, so request paths must
   * begin with '/'.
   */
  private static String base;
  /**
   * Held per instance, so two WebApp objects hold separate session cookies; redirects are
   * followed, so callers get the page a redirect ends on.
   */
  private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
      .followRedirects(HttpClient.Redirect.NORMAL).build();

  public WebApp() throws Exception {
    start();
  }

  private static synchronized void start() throws Exception {
    // Together with synchronized, this check starts the server only once, even when several tests
    // construct WebApps at the same time.
    if (server != null)
      return;
    // Port 0 lets the system pick a free port; the port actually bound is read back after start.
    server = new Server(0);
    // Adds annotation scanning to the server's default configuration list, ahead of the
    // jetty-web.xml step.
    Configuration.ClassList.setServerDefault(server).addBefore(
        "org.eclipse.jetty.webapp.JettyWebXmlConfiguration", "org.eclipse.jetty.annotations.AnnotationConfiguration");
    WebAppContext context = new WebAppContext("src/main/webapp", "/");
    // Classes come from the test classpath first, so the app and the tests share the same classes
    // and static state, which lets tests read singletons the app set up.
    context.setParentLoaderPriority(true);
    // A failure while the app starts makes server.start throw, so the tests fail at once instead
    // of getting error pages.
    context.setThrowUnavailableOnStartupException(true);
    server.setHandler(context);
    server.start();
    base = "http://localhost:" + server.getURI().getPort();
  }

  public String get(String pathAndQuery) throws Exception {
    return send(HttpRequest.newBuilder(URI.create(base + pathAndQuery)).GET());
  }

  /**
   * Posts the form of names and values, in pairs.
   */
  public String post(String path, String... namesAndValues) throws Exception {
    StringBuilder form = new StringBuilder();
    // Names sit at even indexes with their values right after them, so an odd count throws
    // ArrayIndexOutOfBoundsException; ("a", "1", "b", "x y") gives a=1&b=x+y.
    for (int i = 0; i < namesAndValues.length; i += 2)
      form.append(i == 0 ? "" : "&").append(URLEncoder.encode(namesAndValues[i], StandardCharsets.UTF_8))
          .append('=').append(URLEncoder.encode(namesAndValues[i + 1], StandardCharsets.UTF_8));
    return send(HttpRequest.newBuilder(URI.create(base + path))
        .header("Content-Type", "application/x-www-form-urlencoded")
        .POST(HttpRequest.BodyPublishers.ofString(form.toString())));
  }

  public String pos(String command, String... namesAndValues) throws Exception {
    return post("/POS", with(command, namesAndValues));
  }

  public String lookup(String command, String... namesAndValues) throws Exception {
    return post("/Lookup", with(command, namesAndValues));
  }

  /**
   * Prepends the command pair: ("X", "id", "7") becomes ("command", "X", "id", "7").
   */
  private static String[] with(String command, String... namesAndValues) {
    String[] form = new String[namesAndValues.length + 2];
    form[0] = "command";
    form[1] = command;
    System.arraycopy(namesAndValues, 0, form, 2, namesAndValues.length);
    return form;
  }

  private String send(HttpRequest.Builder request) throws Exception {
    HttpResponse<String> response = client.send(request.build(), HttpResponse.BodyHandlers.ofString());
    // The status checked is the final one after redirects; the message carries the status, URI and
    // body of what the server returned.
    if (response.statusCode() != 200)
      throw new AssertionError(response.statusCode() + " for " + response.uri() + "\n" + response.body());
    return response.body();
  }
}
