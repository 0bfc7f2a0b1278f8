/*
 * Built through a fluent chain: with picks the activity and default target, the setters collect
 * the code, permissions and rationale callback, and start either delivers at once or asks the
 * system. A request waiting for the system is kept in a static map by its code until the activity
 * forwards the answer. Delivery invokes the target's annotated method by reflection.
 */
package com.quavotia.library.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permission requests: asks the system for what is not granted yet and hands the result to the
 * target's method annotated with {@link PermissionGranted} or {@link PermissionDenied} for the request
 * code. The asking activity passes its onRequestPermissionsResult to {@link #onRequestPermissionsResult}.
 */
public class PermissionRequest {

    /**
     * Requests awaiting the system's answer, keyed by request code; a new ask with the same code
     * replaces the earlier entry, and an entry is removed once its answer is handled.
     */
    private static final SparseArray<PermissionRequest> PENDING = new SparseArray<>();

    private final Activity activity;
    private int requestCode;
    private final List<String> permissions = new ArrayList<>();
    private Object target;
    private PermissionCallback rationaleCallback;

    private PermissionRequest(Activity activity, Object target) {
        this.activity = activity;
        this.target = target;
    }

    /** The host is the asking screen: an activity, its context, or a fragment on it. */
    public static PermissionRequest with(Object host) {
        return new PermissionRequest(activityOf(host), host);
    }

    private static Activity activityOf(Object host) {
        // A host that is neither a support Fragment nor an Activity fails this cast with a
        // ClassCastException, so a plain application context cannot be used.
        return host instanceof Fragment ? ((Fragment) host).getActivity() : (Activity) host;
    }

    public PermissionRequest requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PermissionRequest permission(String[]... groups) {
        for (String[] group : groups) {
            permissions.addAll(Arrays.asList(group));
        }
        return this;
    }

    public PermissionRequest callback(Object target) {
        this.target = target;
        return this;
    }

    public PermissionRequest rationale(PermissionCallback rationaleCallback) {
        this.rationaleCallback = rationaleCallback;
        return this;
    }

    public void start() {
        final List<String> denied = denied();
        // When everything is already granted, the granted method runs synchronously inside start,
        // with the full list and no system dialog.
        if (denied.isEmpty()) {
            deliver(PermissionGranted.class, permissions);
            return;
        }
        // Every denied permission is checked (|= does not stop early); one that the system wants
        // explained is enough to pause for the rationale.
        boolean explain = false;
        for (String permission : denied) {
            explain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        // Without a rationale callback the system is asked straight away, even when an explanation
        // is due.
        if (explain && rationaleCallback != null) {
            rationaleCallback.showRationale(requestCode, new PermissionRationale() {
                @Override
                public void resume() {
                    ask(denied);
                }

                @Override
                public void cancel() {
                    deliver(PermissionDenied.class, denied);
                }
            });
        } else {
            ask(denied);
        }
    }

    /**
     * Rechecks each requested permission now; for STORAGE plus CAMERA with only the camera
     * granted, the result is the two storage permissions, and only those are put to the system.
     */
    private List<String> denied() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private void ask(List<String> denied) {
        PENDING.put(requestCode, this);
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
    }

    /** Finishes the pending request of this code with the system's answer. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionRequest request = PENDING.get(requestCode);
        // Codes this class did not ask for are ignored, so the activity can forward every result.
        if (request == null) {
            return;
        }
        PENDING.remove(requestCode);
        // The system's grantResults are not read; the permissions are checked afresh, so granted
        // gets the full requested list and denied gets only those still missing.
        List<String> denied = request.denied();
        if (denied.isEmpty()) {
            request.deliver(PermissionGranted.class, request.permissions);
        } else {
            request.deliver(PermissionDenied.class, denied);
        }
    }

    private void deliver(Class<? extends Annotation> kind, List<String> result) {
        // Walks from the target's runtime class up through its superclasses, private methods
        // included, and invokes only the first method whose annotation of this kind carries the
        // request code; with no match the result is dropped. The method must take one parameter
        // that accepts a List.
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                Annotation annotation = method.getAnnotation(kind);
                int code = annotation instanceof PermissionGranted ? ((PermissionGranted) annotation).value()
                        : annotation instanceof PermissionDenied ? ((PermissionDenied) annotation).value() : -1;
                if (annotation != null && code == requestCode) {
                    try {
                        method.setAccessible(true);
                        method.invoke(target, result);
                    } catch (ReflectiveOperationException e) {
                        // An exception thrown by the invoked method arrives wrapped in
                        // InvocationTargetException and is rethrown inside an
                        // IllegalStateException.
                        throw new IllegalStateException(e);
                    }
                    return;
                }
            }
        }
    }

    /** True when one of the denied permissions will not be asked for again by the system. */
    public static boolean hasAlwaysDeniedPermission(Object host, List<String> deniedPermissions) {
        Activity activity = activityOf(host);
        for (String permission : deniedPermissions) {
            // shouldShowRequestPermissionRationale also returns false for a permission never asked
            // for, so this check means something only for a list that was just denied.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public static AlertDialog rationaleDialog(Context context, final PermissionRationale rationale) {
        // Returned unshown, so the caller must call show. It cannot be cancelled, so the user must
        // press one of the two buttons, and the paused request always resumes or ends as denied.
        return new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("权限申请")
                .setMessage("我们需要这些权限才能正常使用，请您允许。")
                .setPositiveButton("好", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rationale.resume();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rationale.cancel();
                    }
                })
                .create();
    }

    /** A dialog whose positive button opens the app's system settings page. */
    public static SettingDialog defaultSettingDialog(Object host, int requestCode) {
        return new SettingDialog(activityOf(host), requestCode);
    }

    public static class SettingDialog {
        private final AlertDialog.Builder builder;

        SettingDialog(final Activity activity, final int requestCode) {
            this.activity = activity;
            this.requestCode = requestCode;
            builder = new AlertDialog.Builder(activity).setNegativeButton("取消", null);
        }

        private final Activity activity;
        private final int requestCode;

        public SettingDialog setTitle(String title) {
            builder.setTitle(title);
            return this;
        }

        public SettingDialog setMessage(String message) {
            builder.setMessage(message);
            return this;
        }

        public SettingDialog setPositiveButton(String text) {
            builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    // Started for a result with the request code, so the activity's
                    // onActivityResult hears when the user returns; nothing here rechecks the
                    // permissions then.
                    activity.startActivityForResult(intent, requestCode);
                }
            });
            return this;
        }

        public void show() {
            builder.show();
        }
    }
}
