/*
 * Stand-in for the feedback service library the app calls: a plain dialog to type feedback, no network.
 */
package com.umeng.fb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Shows a feedback dialog whose typed text is dropped; submitting only toasts thanks.
 */
public class UMFeedbackService {

	public static void openUmengFeedbackSDK(final Activity activity) {
		new AlertDialog.Builder(activity).setTitle("意见反馈").setView(new EditText(activity))
				.setPositiveButton("提交", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Toast.makeText(activity, "感谢您的反馈", Toast.LENGTH_SHORT).show();
					}
				}).setNegativeButton("取消", null).show();
	}
}
