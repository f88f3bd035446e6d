/*
 * Runs two background tasks under Robolectric. Key retrieval is tested against an in-process HTTP
 * server on a loopback port. The advert task is expected to finish once a location name is set.
 * tearDown stops the server and clears the key URL property and the location name, so no test
 * leaks state into the next.
 */
package com.dalrilin.offloadmanager.task;

import static org.junit.Assert.*;

import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.dalrilin.offloadmanager.logger.WISPrLogger;
import com.sun.net.httpserver.HttpServer;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
	private HttpServer server;

	@After
	public void tearDown() {
		if (server != null) {
			server.stop(0);
		}
		System.clearProperty("dalrilin.key.url");
		WISPrLogger.setLocationName(null);
	}

	private String fetchKey(String path) throws Exception {
		// The property is set before execute, so the task reads this run's server port.
		System.setProperty("dalrilin.key.url", "http://127.0.0.1:" + server.getAddress().getPort() + path);
		return new KeyRetrivalTask(RuntimeEnvironment.getApplication()).execute().get(10, TimeUnit.SECONDS);
	}

	private void startKeyServer() throws Exception {
		// Port 0 lets the system pick a free port, which fetchKey reads back through getAddress.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/key", exchange -> {
			byte[] body = "subscriber\n".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	@Test
	public void keyRetrivalTaskFetchesKey() throws Exception {
		startKeyServer();
		assertEquals("subscriber", fetchKey("/key"));
	}

	@Test
	public void keyRetrivalTaskGivesNullOnFailure() throws Exception {
		startKeyServer();
		// An unregistered path gets an error status from the server. After stop, the port refuses
		// connections. Both cases must yield null.
		assertNull(fetchKey("/missing"));
		server.stop(0);
		assertNull(fetchKey("/key"));
	}

	@Test
	public void advertBackgroundTaskWaitsForLocationName() throws Exception {
		AdvertBackgroundTask task = new AdvertBackgroundTask(RuntimeEnvironment.getApplication());
		task.execute();
		// The sleep lets the task start before the name exists, so the test checks that it waits
		// rather than finding a value already set.
		Thread.sleep(100);
		WISPrLogger.setLocationName("Airport Lounge");
		assertEquals("Airport Lounge", task.get(10, TimeUnit.SECONDS));
	}
}
