/*
 * Shows a confirm/cancel prompt dialog and reports the pressed button to the IDialogTool given at
 * construction. Each dialogShow call inflates a fresh layout and replaces the held dialog and
 * binding. Both buttons notify the callback and then dismiss.
 */
package com.custom;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.membermvp.view.IDialogTool;

import org.unionapp.bmsc.R;
import org.unionapp.bmsc.databinding.DialogToolBinding;

/**
 * 提示语句对话框 弹框
 * 
 */
public class DialogTool {
	private Context mContext;
	private View mDialogView = null;
	private Dialog mDialog = null;
	private DialogToolBinding mBinding = null;
	/**
	 * Receives onDialogOkClick or onDialogCancelClick. Both buttons call it with no null check, so
	 * it must be supplied.
	 */
	private IDialogTool mIDialogTool = null;
	
	public DialogTool(Context mContext,IDialogTool mIDialogTool){
		this.mContext = mContext;
		this.mIDialogTool = mIDialogTool;
	}
	
	
	/**
	 * 显示提示对话框
	 * @param title 显示的标题
	 * @param content 显示的内容
	 */
	public void dialogShow(String title,String content){
		mDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_tool, null);
		mDialog = new AlertDialog.Builder(mContext).setView(mDialogView).create();
		mBinding = DataBindingUtil.bind(mDialogView);
		mDialog.show();
		mBinding.title.setText(title);
		mBinding.content.setText(content);
		onClick();
	}
	
	/**
	 * 显示提示对话框(无标题)
	 * @param content 显示的内容
	 */
	public void dialogShow(String content){
		mDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_tool, null);
		mDialog = new AlertDialog.Builder(mContext).setView(mDialogView).create();
		mBinding = DataBindingUtil.bind(mDialogView);
		// The title view is taken out of the layout, so only the content line shows.
		mBinding.title.setVisibility(View.GONE);
		mDialog.show();
		mBinding.content.setText(content);
		onClick();
	}
	
	private void onClick(){
		mBinding.confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The callback runs before dismiss, so it still sees the dialog open.
				mIDialogTool.onDialogOkClick();
				mDialog.dismiss();
			}
		});
		mBinding.cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mIDialogTool.onDialogCancelClick();
				mDialog.dismiss();
			}
		});
	}
}
