/*
 * Shows a dialog where the user types an invite code. The code is posted with the login token to
 * the member invite-code endpoint, and the server's hint is shown. dialogShow inflates and binds
 * the layout before wiring the buttons. responseSucceed receives the reply through the
 * IHttpRequest callback.
 */
package com.custom;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.fragment.FragmentMyNew;
import com.squareup.okhttp.FormEncodingBuilder;

import org.json.JSONException;
import org.json.JSONObject;
import org.unionapp.bmsc.R;
import org.unionapp.bmsc.databinding.DialogCodeItemBinding;

/**
 * 填写邀请码弹框
 * 
 */
public class DialogCode extends BaseActivity implements IHttpRequest{
	private Context mContext;
	private View mDialogView = null;
	private Dialog mDialog = null;
	private DialogCodeItemBinding mBinding = null;
	
	public DialogCode(Context mContext){
		this.mContext = mContext;
	}
	
	/**
	 * 显示填写邀请码对话框
	 */
	public void dialogShow(){
		mDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_code_item, null);
		mDialog = new AlertDialog.Builder(mContext).setView(mDialogView).create();
		mBinding = DataBindingUtil.bind(mDialogView);
		mDialog.show();
		// Keeps the soft keyboard open as soon as the dialog appears. The window is only fetched
		// after show.
		mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		// Listeners are attached after binding, because onClick dereferences mBinding.
		onClick();
	}
	
	private void initData() {
		FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();
		formEncodingBuilder.add("invite_code",mBinding.etGroupName.getText().toString());
		formEncodingBuilder.add("token", UserUntil.getToken(mContext));
		// Passes this object as the listener so the reply arrives in responseSucceed. The request
		// code is 0 and no tag is sent.
		httpPostRequset(this, "apps/member/fillInviteCode", formEncodingBuilder, null, null, 0);
	}
	
	private void onClick(){
		mBinding.confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				initData();
			}
		});
		mBinding.cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
	}

	@Override
	public void responseSucceed(int what, String result, Object tag) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			// Only code 40000 counts as success: it refreshes the My page through its static
			// instance and closes the dialog. Any other code shows the hint and leaves the dialog
			// open for another try.
			if(jsonObject.optString("code").equals("40000")){
				CommonUntil.Toast(mContext, jsonObject.optString("hint"));
				FragmentMyNew.sFragmentMyNew.initData();
				mDialog.dismiss();
			}else{
				CommonUntil.Toast(mContext, jsonObject.optString("hint"));
			}
		} catch (JSONException e) {
			// A reply that cannot be parsed is only logged, and the dialog stays as it was.
			e.printStackTrace();
		}
	}
}
