// Working replacement of yancy GalleryPick (not on Maven Central): opens the system image picker and hands back file paths.
package com.yancy.gallerypick.config;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the system image picker for a {@link GalleryConfig}; the chosen images (copied into the
 * app's cache when they are not plain files) are handed to the config's callback as file paths,
 * after the paths chosen before and up to the config's maximum.
 */
public class GalleryPick {

    private static final GalleryPick INSTANCE = new GalleryPick();
    private static final String TAG = "GalleryPick";
    private static final int REQUEST_PICK = 0x6A11;

    private GalleryConfig galleryConfig;

    public static GalleryPick getInstance() {
        return INSTANCE;
    }

    public GalleryPick setGalleryConfig(GalleryConfig galleryConfig) {
        this.galleryConfig = galleryConfig;
        return this;
    }

    /** Opens the picker over {@code activity}; the result reaches the config's callback. */
    public void open(Activity activity) {
        IHandlerCallBack callBack = galleryConfig.getIHandlerCallBack();
        callBack.onStart();
        if (galleryConfig.getPathList().size() >= galleryConfig.getMaxSize()) {
            // Nothing more may be chosen: the run ends with what was there.
            callBack.onSuccess(new ArrayList<>(galleryConfig.getPathList()));
            callBack.onFinish();
            return;
        }
        FragmentManager manager = activity.getFragmentManager();
        PickFragment fragment = (PickFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PickFragment();
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        fragment.pick(galleryConfig);
    }

    /** Screen-less fragment that starts the picker and receives its answer. */
    public static class PickFragment extends Fragment {

        private GalleryConfig config;

        void pick(GalleryConfig config) {
            this.config = config;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.isMultiSelect());
            try {
                startActivityForResult(intent, REQUEST_PICK);
            } catch (ActivityNotFoundException e) {
                config.getIHandlerCallBack().onError();
                config.getIHandlerCallBack().onFinish();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_PICK || config == null) {
                return;
            }
            IHandlerCallBack callBack = config.getIHandlerCallBack();
            if (resultCode != Activity.RESULT_OK || data == null) {
                callBack.onCancel();
                callBack.onFinish();
                return;
            }
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            ArrayList<String> paths = new ArrayList<>(config.isMultiSelect() ? config.getPathList() : new ArrayList<String>());
            try {
                for (Uri uri : uris) {
                    if (paths.size() >= config.getMaxSize()) {
                        break;
                    }
                    String path = toPath(getActivity(), uri);
                    if (!paths.contains(path)) {
                        paths.add(path);
                    }
                }
            } catch (IOException e) {
                callBack.onError();
                callBack.onFinish();
                return;
            }
            config.getBuilder().pathList(paths);
            callBack.onSuccess(paths);
            callBack.onFinish();
        }

        /** A file URI's own path; other content is copied into the cache and that copy's path given. */
        private static String toPath(Context context, Uri uri) throws IOException {
            if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
                return uri.getPath();
            }
            File dir = new File(context.getCacheDir(), "gallery");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + Math.abs(uri.toString().hashCode()) + ".jpg");
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("cannot read " + uri);
            }
            try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = input.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getAbsolutePath();
        }
    }
}
