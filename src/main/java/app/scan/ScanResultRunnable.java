package app.scan;

import android.content.Intent;
import android.util.Log;

import com.dortaria.myphotorecovery.Activity.ListActivity;

import java.util.Collections;

/**
 * Runs on the main thread after the scan's delay. It closes the dialog and opens the result list.
 */
public class ScanResultRunnable implements Runnable {

    public final StorageScanTask task;

    public ScanResultRunnable(StorageScanTask storageScanTask) {
        this.task = storageScanTask;
    }

    @Override
    public void run() {
        // A screen destroyed during the delay has taken its dialog with it and opens nothing.
        if (task.activity.isDestroyed())
            return;

        // Dismiss the loading dialog
        task.dialog.dismiss();

        Log.e("size", "" + task.paths.size());

        // Sorts paths in descending string order in place. Only the count is passed on, so
        // ListActivity must read results from shared state.
        Collections.sort(task.paths, Collections.reverseOrder());

        // Intent to open the list activity
        Intent intent = new Intent(task.activity, ListActivity.class);
        // Passes the total of matched files, not the number of folders.
        intent.putExtra("size", task.count); // Pass the number of found files
        task.activity.startActivity(intent);
    }
}
