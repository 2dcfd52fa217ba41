// Part of the stand-in for the maker's permission library: a headless fragment that asks the
// system for runtime permissions and hands the answers back to PermissionRequest.
package lib.permission.core;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class PermissionFragment extends Fragment {

    interface Callback {
        void onResult(List<Permission> answers);
    }

    private final SparseArray<String[]> askedPermissions = new SparseArray<>();
    private final SparseArray<Callback> callbacks = new SparseArray<>();
    private int nextRequestCode = 1;

    void request(String[] permissions, Callback callback) {
        int requestCode = nextRequestCode;
        // Fragments may only use the lower 16 bits of a request code.
        nextRequestCode = nextRequestCode % 0xffff + 1;
        askedPermissions.put(requestCode, permissions);
        callbacks.put(requestCode, callback);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Callback callback = callbacks.get(requestCode);
        String[] asked = askedPermissions.get(requestCode);
        callbacks.remove(requestCode);
        askedPermissions.remove(requestCode);
        if (callback == null) {
            return;
        }
        // An interrupted request answers with empty arrays: every permission asked counts as denied.
        List<Permission> answers = new ArrayList<>();
        for (String name : asked) {
            boolean granted = false;
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                if (name.equals(permissions[i])) {
                    granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                }
            }
            answers.add(new Permission(name, granted, !granted && shouldShowRequestPermissionRationale(name)));
        }
        callback.onResult(answers);
    }
}
