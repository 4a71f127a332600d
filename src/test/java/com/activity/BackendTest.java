/*
 * Each test runs against a fresh local server on a free port, with HOST pointed at it and a token
 * stored. waitFor lets replies from OkHttp's threads reach the main looper, which the test thread
 * must idle itself.
 */
package com.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.base.BaseActivity;
import com.common.LSharePreference;
import com.sun.net.httpserver.HttpServer;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Backend;

/**
 * 以后台替身启动:每个测试一个新后台,并以会员张三登录
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
	private HttpServer mServer;

	@Before
	public void startBackend() throws Exception {
		mServer = Backend.start(0);
		// Must be set before any activity is created, since each request reads HOST when it is
		// sent.
		BaseActivity.HOST = "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
		LSharePreference.getInstance(RuntimeEnvironment.getApplication()).setString("token", "token-zhang");
	}

	@After
	public void stopBackend() {
		mServer.stop(0);
	}

	// 等后台应答交到主线程,直到条件成立
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// Up to 250 rounds of a 20 ms sleep followed by running queued main-thread tasks, about 5
		// s in all; the closing assert fails the test if the condition is still false.
		for (int i = 0; i < 250 && !condition.call(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.call());
	}
}
