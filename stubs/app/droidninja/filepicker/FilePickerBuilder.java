/*
 * Stand-in for droidninja's file picker builder droidninja.filepicker.FilePickerBuilder (not served):
 * the builder calls of the profile screen. pickPhoto opens FilePickerActivity, which answers request
 * 233 with the picked photo's path in the string list "SELECTED_PHOTOS".
 */
package droidninja.filepicker;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class FilePickerBuilder {

    public static final int REQUEST_CODE_PHOTO = 233;
    public static final String KEY_SELECTED_MEDIA = "SELECTED_PHOTOS";

    static final String MAX_COUNT = "max_count";
    static final String SELECTED = "selected";
    static final String THEME = "theme";
    static final String VIDEOS = "videos";
    static final String IMAGES = "images";
    static final String CAMERA = "camera";
    static final String GIFS = "gifs";
    static final String FOLDERS = "folders";
    static final String ORIENTATION = "orientation";

    private final Bundle options = new Bundle();

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        options.putInt(MAX_COUNT, maxCount);
        return this;
    }

    /** Paths already chosen; they are handed back ahead of the new pick when room is left. */
    public FilePickerBuilder setSelectedFiles(ArrayList<String> paths) {
        options.putStringArrayList(SELECTED, paths);
        return this;
    }

    public FilePickerBuilder setActivityTheme(int theme) {
        options.putInt(THEME, theme);
        return this;
    }

    public FilePickerBuilder enableVideoPicker(boolean enable) {
        options.putBoolean(VIDEOS, enable);
        return this;
    }

    public FilePickerBuilder enableCameraSupport(boolean enable) {
        options.putBoolean(CAMERA, enable);
        return this;
    }

    public FilePickerBuilder showGifs(boolean show) {
        options.putBoolean(GIFS, show);
        return this;
    }

    /** Folder view belongs to the vendor's own gallery; the system picker used here has its own. */
    public FilePickerBuilder showFolderView(boolean show) {
        options.putBoolean(FOLDERS, show);
        return this;
    }

    public FilePickerBuilder enableImagePicker(boolean enable) {
        options.putBoolean(IMAGES, enable);
        return this;
    }

    public FilePickerBuilder withOrientation(int orientation) {
        options.putInt(ORIENTATION, orientation);
        return this;
    }

    public void pickPhoto(Fragment fragment) {
        Intent intent = new Intent(fragment.requireContext(), FilePickerActivity.class).putExtras(options);
        fragment.startActivityForResult(intent, REQUEST_CODE_PHOTO);
    }
}
