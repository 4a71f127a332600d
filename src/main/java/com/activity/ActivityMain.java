/*
 * Home screen: it wires both headline marquees to toast a tapped id, opens the category screen
 * from btn_add and adds FragmentMyNew. It then sends three posts tagged what 0, 1 and 2. The
 * replies can arrive in any order, so responseSucceed routes each one by what alone: headlines go
 * to each marquee, and the version reply goes to preferences and a possible update prompt.
 */
package com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.blankj.utilcode.utils.AppUtils;
import com.common.CommonUntil;
import com.common.LSharePreference;
import com.custom.ApkUpdate;
import com.custom.MarqueeView;
import com.custom.MarqueeView2;
import com.entity.HomeOneEntitly;
import com.entity.HomeShopEntity;
import com.fragment.FragmentMyNew;
import com.google.gson.Gson;
import com.squareup.okhttp.FormEncodingBuilder;

import java.util.Map;

import org.unionapp.bmsc.R;

/**
 * 首页
 */
public class ActivityMain extends BaseActivity implements IHttpRequest, MarqueeView.OnItemClickLitener, MarqueeView2.OnItemClickLitener {
	private MarqueeView2 mMarqueeView2;
	private MarqueeView mMarqueeView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mMarqueeView2 = findViewById(R.id.marquee_view2);
		mMarqueeView = findViewById(R.id.marquee_view);
		mMarqueeView2.setOnItemClickLitener(this);
		mMarqueeView.setOnItemClickLitener(this);
		findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(ActivityMain.this, ActivityAddProduCtselectCategory.class));
			}
		});
		getSupportFragmentManager().beginTransaction().add(R.id.fragment, new FragmentMyNew()).commit();
		httpPostRequset(this, "apps/index/index", new FormEncodingBuilder(), null, null, 0);
		httpPostRequset(this, "apps/shop/index", new FormEncodingBuilder(), null, null, 1);
		httpPostRequset(this, "apps/index/version", new FormEncodingBuilder(), null, null, 2);
	}

	// 点击头条
	@Override
	public void OnItemClick(String mId) {
		// Both marquee interfaces declare this same method, so this one body handles taps on
		// either view.
		CommonUntil.Toast(this, mId);
	}

	@Override
	public void responseSucceed(int what, String result, Object tag) {
		if (what == 0) {
			mMarqueeView2.startWithList(new Gson().fromJson(result, HomeOneEntitly.class).getList().getTop());
		} else if (what == 1) {
			mMarqueeView.startWithList(new Gson().fromJson(result, HomeShopEntity.class).getList().getTop());
		} else {
			// Any what other than 0 or 1 is the version reply; both fields must be JSON strings
			// for the casts to hold.
			Map<?, ?> version = new Gson().fromJson(result, Map.class);
			for (String key : new String[] {"android_code", "download_android"}) {
				LSharePreference.getInstance(this).setString(key, (String) version.get(key));
			}
			// The versions are compared as strings, so any difference prompts, not only a newer
			// one: server 1.1 against installed 1.0 prompts, and so would 1.0 against 1.1.
			if (!version.get("android_code").equals(AppUtils.getAppVersionName(this))) {
				new ApkUpdate(this).doNewVersionUpdate();
			}
		}
	}
}
