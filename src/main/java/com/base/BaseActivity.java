/*
 * httpPostRequset enqueues a form POST to HOST plus the path on one shared OkHttpClient. It reads
 * the body on OkHttp's thread, then posts responseSucceed to the main looper with the caller's
 * what and tag. Network failures are only printed, so the listener never hears of them.
 */
package com.base;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import com.base.http.IHttpRequest;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class BaseActivity extends AppCompatActivity {
	// 后台地址
	public static String HOST = "http://127.0.0.1:8360/";
	private static final OkHttpClient sClient = new OkHttpClient();

	// POST 表单,结果在主线程交给 responseSucceed
	public void httpPostRequset(final IHttpRequest mIHttpRequest, String url, FormEncodingBuilder formEncodingBuilder, Object unused, final Object tag, final int what) {
		Request request = new Request.Builder().url(HOST + url).post(formEncodingBuilder.build()).build();
		sClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				e.printStackTrace();
			}

			@Override
			public void onResponse(Response response) throws IOException {
				// Any HTTP status reaches onResponse, so error bodies are delivered just like
				// successes.
				final String result = response.body().string();
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						mIHttpRequest.responseSucceed(what, result, tag);
					}
				});
			}
		});
	}
}
