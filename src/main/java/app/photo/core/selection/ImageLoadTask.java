package app.photo.core.selection;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import app.util.SaveEncodedValue;
import photo.recovery.selection.ImageItem;

import com.dortaria.myphotorecovery.SecondMain;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the image files of a folder in the background. "restored" is the restore folder. Reports
 * to the handler 3000 with the running count as files are found, then 1000 with the list, each
 * item unselected.
 */
public class ImageLoadTask extends AsyncTask<String, Void, Void> {
    public Handler handler;

    public ImageLoadTask(Context context, Handler handler) {
        this.handler = handler;
    }

    @Override
    public Void doInBackground(String... folders) {
        ArrayList<ImageItem> items = new ArrayList<>();
        // listFiles is null when the folder is missing, which gives an empty list.
        File[] files = "restored".equals(folders[0]) ? new File(SecondMain.restoredPhotosPath).listFiles() : null;
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && (SaveEncodedValue.isPhotoFile(file) || SaveEncodedValue.isMediaFile(file))) {
                    items.add(new ImageItem(file.getAbsolutePath(), false));
                    handler.obtainMessage(3000, items.size()).sendToTarget();
                }
            }
        }
        handler.obtainMessage(1000, items).sendToTarget();
        return null;
    }
}
