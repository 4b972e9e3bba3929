/*
 * Factory methods for spinner-style, indeterminate progress dialogs that have no title bar and
 * ignore outside taps. The second method also applies an optional theme, a title from a string
 * resource and a message.
 */
package com.c503.module.common.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Window;

public class DialogUtil {
	public static ProgressDialog GetProgressDialog(Context context) {
		final ProgressDialog dialog = new ProgressDialog(context);
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// A window feature has to be requested before the dialog's content is set up, so it is
		// done here while building rather than after show.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setIndeterminate(true);
		return dialog;
	}

	public static ProgressDialog GetProgressDialog(Context context,
			int titleResId, String message, int themeResId) {
		ProgressDialog dialog = null;
		// A theme id of 0 or less falls back to the default progress dialog theme.
		if (themeResId > 0)
			dialog = new ProgressDialog(context, themeResId);
		else {
			dialog = new ProgressDialog(context);
		}
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setIndeterminate(true);
		dialog.setTitle(context.getResources().getString(titleResId));
		dialog.setMessage(message);
		return dialog;
	}
}
