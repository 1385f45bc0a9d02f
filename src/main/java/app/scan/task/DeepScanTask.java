/*
 * Walks mounted storage on a background thread to collect files that sit under dot-named
 * directories and pass size and name or content tests, then hands off to a results screen.
 * onPreExecute shows a LoadingDialog. doInBackground builds a root set from command output plus
 * primary external storage and walks it depth-first with a stack, recording hits in foundPaths,
 * the shared static foundFilesByDir, fileCount and totalSize. Each directory with hits triggers
 * onProgressUpdate, which logs a count and size summary. onPostExecute schedules
 * ScanFinishRunnable after delayMillis, and it reads the same fields and dismisses the dialog.
 */
package app.scan.task;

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
import java.util.Iterator;
import java.util.Locale;
import java.util.Stack;

public class DeepScanTask extends AsyncTask<Void, HashMap<String, ArrayList<String>>, Void> {
    /**
     * Keyed by the directory path whose direct children matched; static, so every task instance
     * shares it, this class never clears it, and a later hit in the same directory replaces that
     * directory's list.
     */
    public static HashMap<String, ArrayList<String>> foundFilesByDir = new HashMap<>();
    private static ArrayList<String> foundPaths1 = new ArrayList<>();
    private static ArrayList<String> foundPaths2 = new ArrayList<>();
    public Activity activity;
    /**
     * Milliseconds onPostExecute waits before running ScanFinishRunnable; 5000 gives a five-second
     * pause after the walk ends.
     */
    public int delayMillis = 5000;
    public int fileCount = 0;
    /**
     * Every matched absolute path across all directories, in discovery order; ScanFinishRunnable
     * later sorts this list in place.
     */
    public ArrayList<String> foundPaths = new ArrayList<>();
    public LoadingDialog progressDialog;
    public long totalSize = 0;

    public DeepScanTask(Activity activity) {
        this.activity = activity;
        this.fileCount = 0;
    }

    public Void doInBackground(Void... voidArr) {
        boolean matched;
        String[] ent = SaveEncodedValue.encodedStrings;
        Stack<String> stack = new Stack<>();
        HashSet<String> hashSet = new HashSet<>();
        String str = "";
        try {
            // The command comes from decoding entry 8 of the encoded table; its output, with
            // stderr merged in, is read only after the process exits.
            Process process = new ProcessBuilder().command(SaveEncodedValue.decodeString(ent[8])).redirectErrorStream(true).start();
            process.waitFor();
            InputStream inputStream = process.getInputStream();
            byte[] bArr = new byte[1024];
            int read;
            while ((read = inputStream.read(bArr)) != -1) {
                str = str + new String(bArr, 0, read);
            }
            inputStream.close();
        } catch (Exception e) {
            // On any failure str stays empty, so the mount scan below adds nothing and only
            // primary external storage is walked.
            e.printStackTrace();
        }
        // Mount points of writable vold-managed volumes
        for (String str2 : str.split("\n")) {
            if (!str2.toLowerCase(Locale.US).contains(SaveEncodedValue.decodeString(ent[9]))) {
                // Case-insensitive: a line passes only if it mentions vold, then one of the listed
                // filesystem names, then rw, in that order, after lines containing decoded entry 9
                // were already dropped.
                if (str2.matches("(?i).*vold.*(vfat|ntfs|exfat|fat32|ext3|ext4).*rw.*")) {
                    for (String str3 : str2.split(" ")) {
                        // Each space-separated token starting with a slash is taken as a path,
                        // except tokens containing decoded entry 10.
                        if (str3.startsWith("/")) {
                            if (!str3.toLowerCase(Locale.US).contains(SaveEncodedValue.decodeString(ent[10]))) {
                                hashSet.add(str3);
                            }
                        }
                    }
                }
            }
        }
        // Primary external storage is always a root; the HashSet drops it if a mount line already
        // supplied the same path.
        hashSet.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        if (hashSet.size() > 0) {
            Iterator<String> it = hashSet.iterator();
            while (it.hasNext()) {
                // Roots themselves are not pushed, only their children, so a plain file lying
                // directly in a root is popped, seen as a file and skipped.
                File[] listFiles = new File(it.next()).listFiles();
                if (listFiles != null && listFiles.length >= 1) {
                    for (File file : listFiles) {
                        stack.push(file.getAbsolutePath());
                    }
                }
            }
        }
        // Stack order makes this depth-first: the last child pushed is explored next.
        while (!stack.isEmpty()) {
            String str4 = stack.pop();
            File file2 = new File(str4);
            // Anything not a regular file is treated as a directory; listFiles gives null for
            // non-directories or unreadable ones, and the next check skips those.
            if (!file2.isFile()) {
                File[] listFiles2 = file2.listFiles();
                if (listFiles2 != null && listFiles2.length >= 1) {
                    // Collects this directory's own matches only; each subdirectory gets its own
                    // list when popped.
                    ArrayList<String> arrayList = new ArrayList<>();
                    for (File file3 : listFiles2) {
                        if (file3.isDirectory()) {
                            stack.push(file3.getAbsolutePath());
                        } else {
                            // Only files inside hidden directories are considered
                            // The test is on the parent path, so files nested anywhere below a
                            // dot-named directory qualify.
                            if (str4.contains("/.")) {
                                try {
                                    if (file3.exists()) {
                                        // Tries to grant read access before the name and content
                                        // checks; the result is ignored.
                                        file3.setReadable(true);
                                        String name = file3.getName();
                                        // A lower-cased name containing any of decoded entries 0
                                        // to 6 is accepted on size alone, above 10000 bytes.
                                        if (!name.toLowerCase().contains(SaveEncodedValue.decodeString(ent[0])) && !name.toLowerCase().contains(SaveEncodedValue.decodeString(ent[1])) && !name.toLowerCase().contains(SaveEncodedValue.decodeString(ent[2])) && !name.toLowerCase().contains(SaveEncodedValue.decodeString(ent[3])) && !name.toLowerCase().contains(SaveEncodedValue.decodeString(ent[4])) && !name.toLowerCase().contains(SaveEncodedValue.decodeString(ent[5])) && !name.toLowerCase().contains(SaveEncodedValue.decodeString(ent[6]))) {
                                            matched = false;
                                            // A name without any dot needs over 10000 bytes and a
                                            // positive isPhotoFile or isMediaFile check: a
                                            // 20000-byte file named thumb is tested by content,
                                            // while a dotted name with none of the listed
                                            // substrings is rejected.
                                            if (!name.contains(".") && file3.length() > 10000) {
                                                matched = SaveEncodedValue.isPhotoFile(file3) || SaveEncodedValue.isMediaFile(file3);
                                            }
                                        } else {
                                            matched = file3.length() > 10000;
                                        }
                                    } else {
                                        matched = false;
                                    }
                                } catch (Exception e2) {
                                    // Any exception from the file checks counts as no match, so
                                    // one bad file does not stop the walk.
                                    matched = false;
                                }
                                if (matched) {
                                    Log.e("currentpath", "" + str4);
                                    Log.e("currentpath2", "" + file3.getAbsolutePath());
                                    this.foundPaths.add(file3.getAbsolutePath());
                                    arrayList.add(file3.getAbsolutePath());
                                    // totalSize and fileCount keep growing across directories and
                                    // feed both onProgressUpdate and the final intent.
                                    this.totalSize += file3.length();
                                    this.fileCount++;
                                    Log.e("size", "" + arrayList.size());
                                }
                            }
                        }
                    }
                    if (arrayList.size() > 0) {
                        // The whole shared map is published, not just this directory's list.
                        foundFilesByDir.put(str4, arrayList);
                        publishProgress(foundFilesByDir);
                    }
                }
            }
        }
        return null;
    }

    public void onPostExecute(Void voidR) {
        super.onPostExecute(voidR);
        // new Handler() binds to the thread running onPostExecute, the UI thread, so the runnable
        // runs there after delayMillis.
        new Handler().postDelayed(new ScanFinishRunnable(this), this.delayMillis);
    }

    @SafeVarargs
    public final void onProgressUpdate(HashMap<String, ArrayList<String>>... hashMapArr) {
        super.onProgressUpdate(hashMapArr);
        // The varargs map is ignored; the summary is built from the counters alone.
        int fileCount = this.fileCount;
        boolean obtainBoolean = fileCount != 0;
        String sb;
        if (obtainBoolean) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(this.fileCount);
            sb2.append(" Picture (");
            long totalSize = this.totalSize;
            long j = totalSize;
            // 1073741824 bytes is 1 GiB; for example 3221225472 bytes logs 3.0 GB, with the
            // decimal separator set by the default locale.
            if (j >= 1073741824) {
                Object[] objArr = new Object[1];
                float f3 = (float) totalSize;
                float f2 = f3 / 1.0737418E9f;
                objArr[0] = Float.valueOf(f2);
                sb = String.format("%.1f GB", objArr);
            } else if (j < 1048576) {
                // 1024 up to 1048575 bytes are shown in KB, with no decimal above 100 KB: 2048
                // gives 2.0 KB and 204800 gives 200 KB.
                if (j >= 1024) {
                    float f4 = (float) totalSize / 1024.0f;
                    boolean wholeKb = f4 > 100.0f;
                    Object[] kbArgs = new Object[1];
                    kbArgs[0] = Float.valueOf(f4);
                    sb = String.format(wholeKb ? "%.0f KB" : "%.1f KB", kbArgs);
                } else {
                    // Below 1024 bytes the exact count is shown, for example 500 B.
                    sb = String.format("%d B", j);
                }
            } else {
                // From 1 MiB to just under 1 GiB: 5242880 gives 5.0 MB and 157286400 gives 150 MB.
                float f5 = (float) totalSize / 1048576.0f;
                boolean wholeMb = f5 > 100.0f;
                Object[] mbArgs = new Object[1];
                mbArgs[0] = Float.valueOf(f5);
                sb = String.format(wholeMb ? "%.0f MB" : "%.1f MB", mbArgs);
            }
            sb2.append(sb);
            sb2.append(")");
            // The summary only goes to the log; nothing is shown on screen here.
            Log.e("detect", sb2.toString());
            return;
        }
        Log.e("no image ", "found");
    }

    public void onPreExecute() {
        LoadingDialog deepScanDialog = new LoadingDialog(this.activity);
        // Kept in a field because ScanFinishRunnable later dismisses this same dialog.
        this.progressDialog = deepScanDialog;
        // A transparent window background lets only the dialog's own content show.
        this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.progressDialog.show();
        super.onPreExecute();
    }
}
