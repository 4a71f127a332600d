/*
 * Offers an app update through a confirmation dialog, downloads the new APK to the root of
 * external storage, then opens the system installer on it. The version label and download URL are
 * read from LSharePreference. The update button logs the user out, creates the progress dialog and
 * calls downFile. downFile copies the stream on a worker thread while updating the progress bar.
 * Success goes through down and the handler to update, and failure goes through failed. Both of
 * these hop back to the thread that created this object.
 */
package com.custom;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.base.BaseActivity;
import com.blankj.utilcode.utils.AppUtils;
import com.common.CommonUntil;
import com.common.LSharePreference;
import com.common.UserUntil;

import io.rong.imkit.RongIM;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ApkUpdate extends BaseActivity {
	private Context mContext;
	private CustomDialog dialog;
	private ProgressDialog pd = null;
	/**
	 * File name under the external storage root. downFile writes it and update reads the same
	 * path, so the two must agree.
	 */
	private String UPDATE_SERVERAPK = "ApkUpdateAndroid.apk";  //下载完保存的APK名称
	/**
	 * Read on every pass of the copy loop. When it is false the loop ends early and down() still
	 * runs.
	 */
	boolean isDownLoad = true;
	/**
	 * Builds the three-line dialog text: the prompt, the installed version name, and the version
	 * stored under android_code.
	 */
	StringBuffer sb = new StringBuffer();
	public ApkUpdate(Context context){
		this.mContext = context;
	}
	public void doNewVersionUpdate(){
		sb.append("发现新版是否更新!\n");
		sb.append("当前版本:"+AppUtils.getAppVersionName(mContext) + "\n");
		sb.append("发现版本:"+LSharePreference.getInstance(mContext).getString("android_code"));
		dialog = new CustomDialog.Builder(mContext)
         .setTitle("软件更新")
         .setMessage(sb.toString())
         .setPositiveButton("更新",new DialogInterface.OnClickListener() {
             public void onClick(DialogInterface dialog, int which) {
             	// Both the RongIM session and the local login are ended before the download
             	// starts.
             	RongIM.getInstance().logout();
     			UserUntil.OutLogin(mContext);
             	dialog.dismiss();
				// pd is created only here, so downFile relies on this click having run first.
				pd = new ProgressDialog(mContext);
				pd.setTitle("正在下载");
				pd.setMessage("请稍后...");
				pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				pd.setIndeterminate(false);
				pd.setCancelable(true);
				downFile(LSharePreference.getInstance(mContext).getString("download_android"));
             }
         })
         .setNegativeButton("暂不更新", new DialogInterface.OnClickListener() {
             public void onClick(DialogInterface dialog, int which) {
            	 dialog.dismiss();
             }
         }).create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}
	
	public void downFile(final String url) {
		pd.show();
		new Thread() {
			public void run() {
				try {
					URL	myURL = new URL(url);
					try {
						HttpURLConnection conn = (HttpURLConnection) myURL.openConnection();
						// Progress is counted in KiB. A 5,242,880-byte file gives a max of 5120,
						// and each full 1024-byte read moves the bar by one.
						pd.setMax(conn.getContentLength() / 1024);
						InputStream is = (InputStream) conn.getContent();
						FileOutputStream fos = null;
						if (is != null) {
							File file1 = new File(
									Environment.getExternalStorageDirectory(),
									UPDATE_SERVERAPK);
							fos = new FileOutputStream(file1);
							byte[] b = new byte[1024];
							int charb = -1;
							int count = 0;
							// read returns -1 at end of stream. A chunk may be shorter than the
							// buffer, so only charb bytes are written.
							while ((charb = is.read(b)) != -1 && isDownLoad) {
								fos.write(b, 0, charb);
								count += charb;
								pd.setProgress(count / 1024);
							}
							is.close();
						}
						fos.flush();
						if (fos != null) {
							fos.close();
						}
						down();
					} catch (IOException e) {
						e.printStackTrace();
						failed();
					}
				} catch (MalformedURLException e) {
					e.printStackTrace();
					failed();
				}
			}
		}.start();
	}
	// 下载失败:关掉进度框并告知
	void failed() {
		// Posted to the handler so the dialog and toast calls run on the handler's thread, not the
		// download thread.
		handler.post(new Runnable() {
			public void run() {
				pd.cancel();
				CommonUntil.Toast(mContext, "下载失败");
			}
		});
	}
	public void down() {
		new Thread() {
			public void run() {
				// An empty message is enough, because handleMessage ignores its content and always
				// dismisses the dialog and then installs.
				Message message = handler.obtainMessage();
				handler.sendMessage(message);
			}
		}.start();
	}
	/**
	 * Built without a Looper argument, so it binds to the thread that constructs ApkUpdate. That
	 * thread must have a Looper.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			pd.cancel();
			update();
		}
	};
	public void update() {
		// ACTION_VIEW with the package-archive MIME type hands the downloaded file to the system
		// package installer.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(Environment
				.getExternalStorageDirectory(), UPDATE_SERVERAPK)),
				"application/vnd.android.package-archive");
		mContext.startActivity(intent);
	}
}
