/*
 * Runs after the scan's delay to close the task's LoadingDialog, sort the found paths and open
 * DeepListActivity. It reads foundPaths and fileCount straight from the DeepScanTask it was built
 * with, so it must run only after doInBackground has filled them, as DeepScanTask.onPostExecute
 * arranges.
 */
package app.scan.task;

import android.content.Intent;
import android.util.Log;

import com.dortaria.myphotorecovery.DeepScanner.DeepListActivity;

import java.util.Collections;

public class ScanFinishRunnable implements Runnable {
    public final DeepScanTask task;

    public ScanFinishRunnable(DeepScanTask task) {
        this.task = task;
    }

    @Override // java.lang.Runnable
    public void run() {
        // A screen destroyed during the delay has taken its dialog with it and opens nothing.
        if (this.task.activity.isDestroyed()) {
            return;
        }
        this.task.progressDialog.dismiss();
        Log.e("size", "" + this.task.foundPaths.size());
        // Sorts task.foundPaths in place into descending string order, so /b/x comes before /a/y;
        // the list itself is not put in the intent.
        Collections.sort(this.task.foundPaths, Collections.reverseOrder());
        Intent intent = new Intent(this.task.activity, DeepListActivity.class);
        // Only the match count travels, as the size extra.
        intent.putExtra("size", this.task.fileCount);
        this.task.activity.startActivity(intent);
    }
}
