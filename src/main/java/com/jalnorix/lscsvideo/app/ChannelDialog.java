/*
 * Centered dialog showing nine channel buttons, all sharing one ChannelClickListener. The listener
 * reaches the home activity through this dialog's home field to swap the home list's channel.
 */
package com.jalnorix.lscsvideo.app;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public class ChannelDialog extends Dialog {
	
	private Context context;
	/**
	 * Must match the buttons ChannelClickListener switches on; an id here with no case there would
	 * only dismiss the dialog.
	 */
	private int[] channelButtonIds = new int[] {
		R.id.dialogChannelButton0,
		R.id.dialogChannelButton1,
		R.id.dialogChannelButton2,
		R.id.dialogChannelButton3,
		R.id.dialogChannelButton4,
		R.id.dialogChannelButton5,
		R.id.dialogChannelButton6,
		R.id.dialogChannelButton7,
		R.id.dialogChannelButton8,
	};
	
	/**
	 * Field initializers run before the constructor body, so this listener exists when the loop
	 * attaches it. home is assigned before any click can arrive.
	 */
	private View.OnClickListener clickListener = new ChannelClickListener(this);
	HomeActivity home;
	
	private WindowManager.LayoutParams layoutParams;

	public ChannelDialog(Context context) {
		super(context, R.style.MyDialog);
		this.context = context;
		// The dialog must be created with a HomeActivity context; any other context throws
		// ClassCastException here.
		this.home = (HomeActivity) context;

		this.setContentView(R.layout.dialog_channel);
		this.setCanceledOnTouchOutside(true);

		this.layoutParams = this.getWindow().getAttributes();
		this.layoutParams.gravity = Gravity.CENTER;
		this.layoutParams.alpha = 1;
		this.getWindow().setAttributes(this.layoutParams);
		
		for (int i = 0; i < channelButtonIds.length; i++) {
			findViewById(channelButtonIds[i]).setOnClickListener(clickListener);
		}
	}
	
}
