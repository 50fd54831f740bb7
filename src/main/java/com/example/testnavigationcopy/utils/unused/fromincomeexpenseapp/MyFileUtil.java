/*
 * Static helpers for an Android app that share text and files through chooser intents, write and
 * copy private text files, and back up and restore a database file on external storage. Each file
 * handed to another app is turned into a content Uri by FileProvider, using the package name as
 * the authority. Most failures end in a Toast or a log entry rather than an exception to the
 * caller. A successful restore ends by relaunching the app and killing the current process, so
 * that call never returns normally.
 */
package com.example.testnavigationcopy.utils.unused.fromincomeexpenseapp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.example.testnavigationcopy.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class MyFileUtil {


    /**
     * Only a name ending in ".txt" that exists in the app's files directory is shared; a null
     * name, any other extension or a missing file shows a Toast and returns.
     */
    public static void shareInternalTextFile(Context context, String fileName) {
        if (fileName == null || !fileName.endsWith(".txt")) {
            Toast.makeText(context, "context.getString(R.string.text_file_not_exist)", Toast.LENGTH_SHORT).show();
            return;
        }
        File cacheDir = context.getFilesDir();
        File textFile = new File(cacheDir, fileName);
        if (!textFile.exists()) {
            Toast.makeText(context, "context.getString(R.string.text_file_not_exist)", Toast.LENGTH_SHORT).show();
            return;
        }
        // getUriForFile throws IllegalArgumentException when no provider with this authority is
        // configured to cover the file's directory.
        Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName(), textFile);
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        // NEW_TASK lets the activity start from a context that is not an Activity.
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent shareIntent = Intent.createChooser(sendIntent, "context.getString(R.string.sharing_with)");
        context.startActivity(shareIntent);
    }

    /**
     * filePath is relative to the external storage root: "Reports" and "a.txt" resolve to
     * <external root>/Reports/a.txt; sharing then goes as in shareInternalTextFile.
     */
    public static void shareExternalTextFile(Context context, String filePath, String fileName) {
        if (!fileName.endsWith(".txt")) {
            Toast.makeText(context, "context.getString(R.string.text_file_not_exist)", Toast.LENGTH_SHORT).show();
            return;
        }
        File mainFolder;
        File sdCard = Environment.getExternalStorageDirectory();
        mainFolder = new File(sdCard, filePath);
        File createdTextFile = new File(mainFolder, fileName);
        if (!createdTextFile.exists()) {
            Toast.makeText(context, "context.getString(R.string.file_not_exist_in_external_storage)", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName(), createdTextFile);
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent shareIntent = Intent.createChooser(sendIntent, "context.getString(R.string.sharing_with)");
        context.startActivity(shareIntent);
    }

    // writes the given text into a private internal file
    public static void createInternalTextFile(Context context, String myStringData, String fileName) {
        byte[] bb = myStringData.getBytes();
        if (bb == null) {
            Toast.makeText(context, "Content is empty!", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // MODE_PRIVATE replaces an existing file of the same name; a write failure is only
            // logged, so the caller cannot tell it happened.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput(fileName, Context.MODE_PRIVATE));
            outputStreamWriter.write(myStringData);
            outputStreamWriter.close();
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }

    // copies an internal text file (e.g. "report_file.txt") to the given folder in external storage
    public static File copyInternalTextFileToExternalFolder(Context context, String internalFileName, String backUpExternalFolderName) {

        File mainFolder;
        File sdCard = Environment.getExternalStorageDirectory();
        mainFolder = new File(sdCard, backUpExternalFolderName);
        // The backup folder is created before the name is checked, so a name without ".txt" can
        // still leave a new empty folder behind.
        if (!mainFolder.exists()) {
            mainFolder.mkdirs(); // create the folder path
            Toast.makeText(context, "پوشه " + backUpExternalFolderName + " در حافظه دستگاه شما ایجاد شد.", Toast.LENGTH_LONG).show();
        }

        if (!internalFileName.endsWith(".txt")) {
            Toast.makeText(context, "context.getString(R.string.text_file_not_exist)", Toast.LENGTH_SHORT).show();
            return null;
        }
        File cacheDir = context.getFilesDir();
        File textFile = new File(cacheDir, internalFileName);
        File moveTo = new File(mainFolder, internalFileName);
        try {
            //noinspection ResultOfMethodCallIgnored
            if (moveTo.isFile()) {
                moveTo.delete();
            }
            moveTo.createNewFile();
            try (InputStream is = new FileInputStream(textFile);
                 OutputStream os = new FileOutputStream(moveTo)) {
                // Copies in 1 KB chunks until read returns -1; a 2500-byte file is read as 1024,
                // 1024 and 452 bytes.
                byte[] buffer = new byte[1024];
                int length;
                while ((length = is.read(buffer)) != -1) {
                    os.write(buffer, 0, length);
                }
                os.flush();
            }
        } catch (Exception e) {
            Log.e("Exception: ", e.toString());
            // no copy was made
            return null;
        }
        // The copy is returned only when the whole stream was copied; a bad name or any exception
        // gives null.
        return moveTo;
    }

    public static void shareTextByContent(Context context, String sharingText) {
        // Only null is refused; an empty string is still shared.
        if (sharingText == null) {
            Toast.makeText(context, "context.getString(R.string.text_not_exist_for_sharing)", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        // The subject carries the app's name, read from string resources.
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "sharing from " + context.getString(R.string.app_name));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, sharingText);
        sharingIntent.setType("text/plain");
        context.startActivity(Intent.createChooser(sharingIntent, "context.getString(R.string.share_media)"));

    }

    // - Creating Data Base BackUp
    // - Restoring Data Base
    public static void copyDbFileToBackUpExternalFolder(Context context, String DB_NAME, String DB_BACKUP_FOLDER_NAME) {

        // Copies the database file at getDatabasePath(DB_NAME) to <external
        // root>/DB_BACKUP_FOLDER_NAME/DB_NAME, replacing any earlier backup of that name.
        File mainFolder;
        File sdCard = Environment.getExternalStorageDirectory();
        mainFolder = new File(sdCard, DB_BACKUP_FOLDER_NAME);
        if (!mainFolder.exists()) {
            mainFolder.mkdirs(); // create the folder path
            Toast.makeText(context, "context.getResources().getString(R.string.income_expense_folder_created)", Toast.LENGTH_LONG).show();
        }
        try {
            File dbPath = context.getDatabasePath(DB_NAME);
            File sdcardPath = new File(mainFolder, DB_NAME);
            //noinspection ResultOfMethodCallIgnored
            if (sdcardPath.isFile()) {
                sdcardPath.delete();
            }

            sdcardPath.createNewFile();

            try (InputStream is = new FileInputStream(dbPath);
                 OutputStream os = new FileOutputStream(sdcardPath)) {
                byte[] buffer = new byte[1024];
                int length;
                while ((length = is.read(buffer)) != -1) {
                    os.write(buffer, 0, length);
                }
                os.flush();
            }
            // The success Toast appears only after the whole file was written; any failure is only
            // logged.
            Toast.makeText(context, "context.getResources().getString(R.string.backup_file_created)", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }

    }

    public static void restoreDbFileToInternalStorage(Context context, String DB_NAME, String DB_BACKUP_FOLDER_NAME) {

        File restoreDirectory;
        File restorePath;
        File sdCard = Environment.getExternalStorageDirectory();
        restoreDirectory = new File(sdCard, DB_BACKUP_FOLDER_NAME);
        restorePath = new File(restoreDirectory, DB_NAME);

        // Both the backup folder and the backup file must exist, otherwise nothing is touched and
        // a Toast is shown.
        if (restoreDirectory.exists() && restorePath.exists()) {

            final String INNER_DATABASE_FOLDER_NAME = context.getDatabasePath(DB_NAME).toString();
            // directory part of the internal database path
            final String INNER_DATABASE_PATH_NAME = INNER_DATABASE_FOLDER_NAME.split(DB_NAME)[0];

            File pastePath = new File(INNER_DATABASE_PATH_NAME, DB_NAME);
            // the backup is copied beside the database, which it replaces only once the copy is whole
            File copyPath = new File(INNER_DATABASE_PATH_NAME, DB_NAME + ".restore");

            try {
                try (FileChannel src = new FileInputStream(restorePath).getChannel();
                     FileChannel dst = new FileOutputStream(copyPath).getChannel()) {
                    // Copies the whole backup, from position 0 up to its current size, into the
                    // temporary file.
                    dst.transferFrom(src, 0, src.size());
                }
                // The live database is removed first and the finished copy is then renamed onto
                // its name, so a failed copy leaves the old database in place.
                if (pastePath.isFile()) {
                    pastePath.delete();
                }
                // A failed rename becomes an IOException, which skips the success Toast and the
                // restart.
                if (!copyPath.renameTo(pastePath)) {
                    throw new IOException("cannot move " + copyPath + " to " + pastePath);
                }

                Toast.makeText(context, "context.getString(R.string.backup_file_restored)", Toast.LENGTH_LONG).show();

                // the app restarts only on the restored database
                triggerRebirth(context);
            } catch (IOException ex) {
                ex.printStackTrace();
                Toast.makeText(context, "Exception: " + ex, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "context.getResources().getString(R.string.backup_file_not_exist_cant_restore)", Toast.LENGTH_SHORT).show();
        }

    }

    // restarts the app from its launch activity and kills the current process
    public static void triggerRebirth(Context context) {
        // Builds a task-clearing intent for the package's launch activity, so the relaunch starts
        // from a fresh task.
        Intent mainIntent = Intent.makeRestartActivityTask(context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName())
                .getComponent());
        context.startActivity(mainIntent);
        // Ends the process right after the launch request, so the app starts again and reads the
        // files from disk.
        Runtime.getRuntime().exit(0);
    }


    // - Sharing Files
    // Sharing Text Content
    public static void shareText(Context context, String share) {
        // Same as shareTextByContent but with no null check, so null text is passed on as-is.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "sharing from " + context.getString(R.string.app_name));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, share);
        sharingIntent.setType("text/plain");
        context.startActivity(Intent.createChooser(sharingIntent, "context.getString(R.string.share_media)"));

    }

    // Sharing Multiple Or Some Files to Someone
    public static void shareSomeFiles(Context context, ArrayList<Uri> soundUris) {
        // A null or empty list shows a Toast; otherwise every Uri goes in one ACTION_SEND_MULTIPLE
        // intent.
        if (soundUris == null || soundUris.size() == 0) {
            Toast.makeText(context, "فایـل وجود ندارد!", Toast.LENGTH_SHORT).show();
        } else {

            Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "sharing from " + context.getString(R.string.app_name));
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, soundUris);
            shareIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            // The wildcard type lets the list mix files of any kind.
            shareIntent.setType("*/*");
            context.startActivity(Intent.createChooser(shareIntent, "context.getString(R.string.share_media)"));
        }
    }

    // Sharing One File to Someone
    public static void shareOneFile(Context context, File file, String messageStr) {
        // A null or non-existent file shows a Toast and nothing is sent.
        if (file == null || !file.exists()) {
            Toast.makeText(context, "فایـل وجود ندارد!", Toast.LENGTH_SHORT).show();
        } else {

            // A null message becomes "", so EXTRA_TEXT is always a string.
            if (TextUtils.isEmpty(messageStr)) {
                messageStr = "";
            }
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            Uri uri = getFileUri(context, file);
            shareIntent.setDataAndType(uri, getMimeType(file));
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // The read grant lets the receiving app open the content Uri.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_TEXT, messageStr);
            context.startActivity(Intent.createChooser(shareIntent, "context.getString(R.string.share_media)"));
        }
    }

    /**
     * Takes the text after the last dot of the file name, lowercased, and looks it up in
     * MimeTypeMap: "Photo.JPG" gives "jpg" and "image/jpeg".
     */
    public static String getMimeType(File file) {
        String extension = null;
        String type = null;
        try {
            extension = file.getName();
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            int index = extension.lastIndexOf('.');
            if (index != -1) {
                type = mime.getMimeTypeFromExtension(extension.substring(index + 1).toLowerCase());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // No dot, an unknown extension or an exception all fall back to "text/plain": "notes" has
        // no dot and gets "text/plain".
        if (type == null) {
            type = "text/plain";
        }
        return type;
    }

    public static Uri getFileUri(Context context, File file) {
        // the FileProvider's authority in the manifest
        String authority = context.getPackageName();
        return FileProvider.getUriForFile(context, authority, file);
    }


}
