/*
 * Member page: onCreateView records this fragment in sFragmentMyNew and wires btn_code to
 * DialogCode. It wires btn_logout to a DialogTool that calls back onDialogOkClick or
 * onDialogCancelClick, then calls initData. initData posts the stored token to apps/member/index
 * through the host activity, and responseSucceed writes the name and inviter, or the server's
 * hint, into tv_info.
 */
package com.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.custom.DialogCode;
import com.custom.DialogTool;
import com.membermvp.view.IDialogTool;
import com.squareup.okhttp.FormEncodingBuilder;

import io.rong.imkit.RongIM;

import org.json.JSONException;
import org.json.JSONObject;
import org.unionapp.bmsc.R;

/**
 * 我的
 */
public class FragmentMyNew extends Fragment implements IHttpRequest, IDialogTool {
	public static FragmentMyNew sFragmentMyNew;
	private TextView mTvInfo;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		sFragmentMyNew = this;
		View view = inflater.inflate(R.layout.fragment_my_new, container, false);
		mTvInfo = view.findViewById(R.id.tv_info);
		view.findViewById(R.id.btn_code).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new DialogCode(getActivity()).dialogShow();
			}
		});
		view.findViewById(R.id.btn_logout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new DialogTool(getActivity(), FragmentMyNew.this).dialogShow("确定退出登录吗?");
			}
		});
		initData();
		return view;
	}

	/**
	 * The host must be a BaseActivity, since getActivity is cast; an empty token is sent as is.
	 */
	public void initData() {
		FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();
		formEncodingBuilder.add("token", UserUntil.getToken(getActivity()));
		((BaseActivity) getActivity()).httpPostRequset(this, "apps/member/index", formEncodingBuilder, null, null, 0);
	}

	@Override
	public void responseSucceed(int what, String result, Object tag) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			// Only code "40000" shows member details. A member with no inviter gives the name, a
			// newline and the label with nothing after it. Any other code shows hint instead.
			if (jsonObject.optString("code").equals("40000")) {
				JSONObject list = jsonObject.getJSONObject("list");
				mTvInfo.setText(list.optString("name") + "\n邀请人:" + list.optString("inviter"));
			} else {
				mTvInfo.setText(jsonObject.optString("hint"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDialogOkClick() {
		// The token is cleared before initData runs, so the refresh goes out without one and shows
		// the server's hint in place of member details.
		RongIM.getInstance().logout();
		UserUntil.OutLogin(getActivity());
		initData();
	}

	@Override
	public void onDialogCancelClick() {
	}
}
