/*
 * Stand-in for droidninja's droidninja.filepicker.FilePickerActivity (not served): instead of the
 * vendor's gallery it opens the system's document picker (images, videos if enabled; with camera
 * support also the camera, writing into the app's "Images" directory through the FileProvider
 * <package>.provider). Each picked item is copied to the cache directory, and the result holds the
 * paths under "SELECTED_PHOTOS" (at most max count, GIFs left out unless shown).
 */
package droidninja.filepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class FilePickerActivity extends Activity {

    private static final int REQUEST_PICK = 1;
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle options = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        if (options.getInt(FilePickerBuilder.THEME) != 0) {
            setTheme(options.getInt(FilePickerBuilder.THEME));
        }
        super.onCreate(savedInstanceState);
        setRequestedOrientation(options.getInt(FilePickerBuilder.ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED));
        if (savedInstanceState != null) {
            // Recreated while the picker is open: its answer still comes to onActivityResult.
            cameraFile = (File) savedInstanceState.getSerializable("camera_file");
            return;
        }

        ArrayList<String> types = new ArrayList<>();
        if (options.getBoolean(FilePickerBuilder.IMAGES, true)) types.add("image/*");
        if (options.getBoolean(FilePickerBuilder.VIDEOS, false)) types.add("video/*");
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]))
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, options.getInt(FilePickerBuilder.MAX_COUNT, 1) > 1);
        Intent chooser = Intent.createChooser(pick, null);
        if (options.getBoolean(FilePickerBuilder.CAMERA, false)) {
            cameraFile = new File(getDir("Images", Context.MODE_PRIVATE), "picker_" + System.currentTimeMillis() + ".jpg");
            Uri output = FileProvider.getUriForFile(this, getPackageName() + ".provider", cameraFile);
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        startActivityForResult(chooser, REQUEST_PICK);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("camera_file", cameraFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle options = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        int max = options.getInt(FilePickerBuilder.MAX_COUNT, 1);
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            ArrayList<Uri> picked = new ArrayList<>();
            ClipData clip = data != null ? data.getClipData() : null;
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) picked.add(clip.getItemAt(i).getUri());
            } else if (data != null && data.getData() != null) {
                picked.add(data.getData());
            } else if (cameraFile != null && cameraFile.length() > 0) {
                picked.add(Uri.fromFile(cameraFile));
            }
            for (Uri uri : picked) {
                if (!options.getBoolean(FilePickerBuilder.GIFS, true) && "image/gif".equals(getContentResolver().getType(uri))) {
                    continue;
                }
                String path = toFile(uri);
                if (path != null) paths.add(path);
            }
            ArrayList<String> selected = options.getStringArrayList(FilePickerBuilder.SELECTED);
            if (selected != null) {
                for (int i = selected.size() - 1; i >= 0 && paths.size() < max; i--) paths.add(0, selected.get(i));
            }
            while (paths.size() > max) paths.remove(0);
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(FilePickerBuilder.KEY_SELECTED_MEDIA, paths));
        }
        finish();
    }

    /** A file path for the picked item: a file Uri's own path, otherwise a copy in the cache. */
    private String toFile(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = null;
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) name = cursor.getString(0);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        if (name == null) name = uri.getLastPathSegment();
        if (name == null || !name.contains(".")) {
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
            name = (name == null ? "picked" : name) + "." + (ext == null ? "jpg" : ext);
        }
        File copy = new File(getCacheDir(), System.currentTimeMillis() + "_" + new File(name).getName());
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return copy.getAbsolutePath();
    }
}
