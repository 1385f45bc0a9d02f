/*
 * A dialog with no title bar that shows the custom_dialog layout, and on creation turns off
 * finish-on-outside-touch for the activity it was built with, so that activity must not be null.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import com.ultravideoflashplayerapps.photorecovery.deletedphoto.restoreimages.R;

public class LoadingDialog extends Dialog {

    public Activity activity;

    public LoadingDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Disable touch to close for activity
        activity.setFinishOnTouchOutside(false);

        setContentView(R.layout.custom_dialog);

    }
}
