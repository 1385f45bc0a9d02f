/*
 * Searches storage on a background thread for candidate image files and groups them by folder.
 * doInBackground builds a set of root directories from mount output plus primary external storage,
 * then walks them depth-first with an explicit stack, testing only files that lie under a
 * dot-named folder. Each hit is added to paths, count and totalSize, and each folder with hits is
 * put into the static foundFolders map and published. onPreExecute shows a LoadingDialog first;
 * onPostExecute schedules ScanResultRunnable, which after delay milliseconds dismisses the dialog
 * and opens ListActivity.
 */
package app.scan;

import static app.util.SaveEncodedValue.decodeString;
import static app.util.SaveEncodedValue.isMediaFile;
import static app.util.SaveEncodedValue.isPhotoFile;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import app.ads.LoadingDialog;
import app.util.SaveEncodedValue;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Stack;

public class StorageScanTask extends AsyncTask<Void, HashMap<String, ArrayList<String>>, Void> {

    /**
     * Static, so it is shared by all tasks and outlives each one; keys are folder paths, and
     * nothing in this class clears it, so a later scan replaces a folder's list but keeps entries
     * it no longer finds.
     */
    public static HashMap<String, ArrayList<String>> foundFolders = new HashMap<>();
    public ArrayList<String> paths = new ArrayList<>();
    /**
     * Milliseconds between the end of the scan and ScanResultRunnable running.
     */
    public int delay = 5000;
    public int count = 0;
    public long totalSize = 0;
    /**
     * Created in onPreExecute and dismissed by ScanResultRunnable; it is null until onPreExecute
     * runs.
     */
    public LoadingDialog dialog;
    public Activity activity;

    public StorageScanTask(Activity activity) {
        this.activity = activity;
        count = 0;
    }

    @Override
    public Void doInBackground(Void... Voids) {

        String[] decodevalue = SaveEncodedValue.encodedStrings;

        Stack<String> stack = new Stack<>();

        // external file
        HashSet<String> hashSet = new HashSet<>();

        String mount = "";

        //get mount points
        try
        {
            // Runs the command decoded from encodedStrings[8]; stderr is merged into stdout, so
            // any error text also ends up in mount.
            ProcessBuilder pb = new ProcessBuilder().command(decodeString(decodevalue[8])).redirectErrorStream(true);
            Process proc = pb.start();
            proc.waitFor();
            InputStream in2 = proc.getInputStream();
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in2.read(buffer)) != -1)
                mount += new String(buffer, 0, read);
            in2.close();
        } catch (Exception err2) {

            // If nothing was read, mount stays empty, the split yields a single blank line that
            // matches nothing, and only primary external storage is scanned.
            err2.printStackTrace();
        }


        String mounts[] = mount.split("\n");

        for (String item : mounts) {
            if (!item.toLowerCase(Locale.US).contains(decodeString(decodevalue[9]))) {
                // (?i) makes the match case-insensitive; the line must contain vold, then one of
                // the listed filesystem names, then rw, in that order.
                if (item.matches("(?i).*vold.*(vfat|ntfs|exfat|fat32|ext3|ext4).*rw.*")) {
                    // Every token starting with a slash is kept, not only the mount point; tokens
                    // that are not listable directories drop out at the listFiles check below.
                    for (String part : item.split(" ")) {
                        if (part.startsWith("/")) {
                            if (!part.toLowerCase(Locale.US).contains(decodeString(decodevalue[10])))
                                hashSet.add(part);
                        }
                    }
                }
            }
        }
        // Added every time, so the set is never empty; the HashSet drops this path if a mount line
        // already produced it.
        hashSet.add(Environment.getExternalStorageDirectory().getAbsolutePath());


        if (hashSet.size() > 0) {
            for (String s : hashSet) {
                File file = new File(s);
                File[] files = file.listFiles();


                // listFiles returns null for unreadable paths and for non-directories, which are
                // skipped.
                if (files != null && files.length >= 1) {
                    for (File file1 : files) {
                        stack.push(file1.getAbsolutePath());
                    }
                }
            }
        }

//Scanning for restored files

        while (true) {
            if (stack.isEmpty()) {
                break;
            } else {
                String pop = stack.pop();
                File file2 = new File(pop);
                // Only the roots' own children are pushed without a directory check, so this skips
                // plain files sitting directly in a root.
                if (file2.isFile()) {
                    continue;
                }
                File[] listFiles = file2.listFiles();
                if (listFiles != null && listFiles.length >= 1) {
                    ArrayList<String> arrayList = new ArrayList<>();
                    for (File file3 : listFiles) {
                        if (file3.isDirectory()) {
                            stack.push(file3.getAbsolutePath());
                        } else if (pop.contains("/.")) {
                            // Only files inside hidden folders are checked

                            boolean matched = false;

                            // pop contains "/." whenever any folder on its path starts with a dot,
                            // so files deep beneath a hidden folder are tested too; any exception
                            // during the test leaves the file unmatched.
                            try {
                                if (file3.exists()) {
                                    file3.setReadable(true);
                                    // A name containing any of the seven decoded substrings needs
                                    // only the size check; for such a name the extensionless
                                    // branch is never tried, so a file of 10000 bytes or less is
                                    // not matched.
                                    if (file3.getName().toLowerCase().contains(decodeString(decodevalue[0]))
                                            || file3.getName().toLowerCase().contains(decodeString(decodevalue[1]))
                                            || file3.getName().toLowerCase().contains(decodeString(decodevalue[2]))
                                            || file3.getName().toLowerCase().contains(decodeString(decodevalue[3]))
                                            || file3.getName().toLowerCase().contains(decodeString(decodevalue[4]))
                                            || file3.getName().toLowerCase().contains(decodeString(decodevalue[5]))
                                            || file3.getName().toLowerCase().contains(decodeString(decodevalue[6]))) {
                                        if (file3.length() > 10000)
                                            matched = true;
                                    } else if (!file3.getName().contains(".") && file3.length() > 10000 && (isPhotoFile(file3) || isMediaFile(file3))) {
                                        // A name with no dot must be over 10000 bytes and pass
                                        // isPhotoFile or isMediaFile; for example, a 50000-byte
                                        // extensionless file that passes isPhotoFile matches.
                                        matched = true;
                                    }

                                }
                            } catch (Exception e) {

                            }
                            if (matched) {
                                Log.e("currentpath", "" + pop);
                                Log.e("currentpath2", "" + file3.getAbsolutePath());
                                file3.getAbsolutePath();
                                // paths collects every hit across all folders, while arrayList
                                // holds only this folder's hits.
                                paths.add(file3.getAbsolutePath());
                                arrayList.add(file3.getAbsolutePath());
                                totalSize += file3.length();
                                count++;
                                Log.e("size", "" + arrayList.size());
                            }
                        }
                    }

                    if (arrayList.size() > 0) {
                        // Folders without hits are never stored; each folder with hits triggers
                        // one onProgressUpdate.
                        foundFolders.put(pop, arrayList);
                        publishProgress(foundFolders);
                    }

                }
            }
        }
        return null;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        // Show the loading dialog here
        dialog = new LoadingDialog(activity);
        // A transparent window background means only custom_dialog's own content is drawn over the
        // activity.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    @Override
    public void onPostExecute(Void result) {
        // This runs on the main thread, so the Handler below uses the main looper and the runnable
        // runs there delay milliseconds later.
        super.onPostExecute(result);
        // Delay dismissing the loading dialog for 5 seconds


        new Handler().postDelayed(new ScanResultRunnable(this), delay);
    }

    @Override
    public void onProgressUpdate(HashMap<String, ArrayList<String>>[] values) {
        super.onProgressUpdate(values);
        // Runs on the main thread while the scan goes on, so count and totalSize may already
        // include hits from later folders.
        if (count != 0) {


            String stt = "";
            // Format the total size for the log
            if (totalSize >= 1024 * 1024 * 1024) {
                // 1024 * 1024 * 1024 is 1073741824, which still fits in an int; 1610612736 bytes
                // gives "1.5 GB".
                float gbValue = (float) totalSize / (1024 * 1024 * 1024);
                stt = String.format("%.1f GB", gbValue); // Show total size in GB with 1 decimal
            } else if (totalSize >= 1024 * 1024) {
                // For totals of at least 1 MB but under 1 GB: 157286400 bytes is 150.0 MB, which
                // is above 100, so it prints "150 MB", while 52428800 bytes prints "50.0 MB".
                float mbValue = (float) totalSize / (1024 * 1024);
                // Show total size in MB with 1 decimal if less than or equal to 100, else 0 decimal places
                if (mbValue <= 100) {
                    stt = String.format("%.1f MB", mbValue);
                } else {
                    stt = String.format("%.0f MB", mbValue);
                }
            } else if (totalSize >= 1024) {
                // The same rule applies in KB: 51200 bytes gives "50.0 KB" and 204800 bytes gives
                // "200 KB".
                float kbValue = (float) totalSize / 1024;
                // Show total size in KB with 1 decimal if less than or equal to 100, else 0 decimal places
                if (kbValue <= 100) {
                    stt = String.format("%.1f KB", kbValue);
                } else {
                    stt = String.format("%.0f KB", kbValue);
                }
            } else {
                // %d accepts the long totalSize; 512 bytes prints as "512 B".
                stt = String.format("%d B", totalSize); // Show total size in bytes if less than 1 KB
            }

            Log.e("detect", "" + count + " Picture " + "(" + stt + ")");
        } else {
            Log.e("no image ", "found");
        }

    }



}
