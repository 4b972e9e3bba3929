// Stand-in for the CheckVersionLib v2 update library (com.allenliu.versionchecklib:library).
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;

/**
 * excuteMission shows the update dialog from the custom listener. The apk download is an outside
 * service: the commit and cancel buttons (ids versionchecklib_version_dialog_commit and
 * versionchecklib_version_dialog_cancel, when the dialog layout has them) only close the dialog.
 */
public class DownloadBuilder {
    private final UIData uiData;
    private CustomVersionDialogListener customVersionDialogListener;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    /**
     * Nothing is downloaded, so there is no downloading dialog either way.
     */
    public DownloadBuilder setShowDownloadingDialog(boolean showDownloadingDialog) {
        return this;
    }

    public CustomVersionDialogListener getCustomVersionDialogListener() {
        return customVersionDialogListener;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        this.customVersionDialogListener = listener;
        return this;
    }

    public void excuteMission(Context context) {
        if (customVersionDialogListener == null) {
            return;
        }
        final Dialog dialog = customVersionDialogListener.getCustomVersionDialog(context, uiData);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        for (String name : new String[]{"versionchecklib_version_dialog_commit", "versionchecklib_version_dialog_cancel"}) {
            int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
            View button = id == 0 ? null : dialog.findViewById(id);
            if (button != null) {
                button.setOnClickListener(close);
            }
        }
        dialog.show();
    }
}
