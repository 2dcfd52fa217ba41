// Stand-in for the maker's RxPermissions-like library: asks for runtime permissions through a
// headless fragment and answers through RxJava 2 Observables. Permissions already granted are
// answered without asking.
package lib.permission.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public class PermissionRequest {

    private static final String TAG = "lib.permission.core.PermissionFragment";

    private final Context context;
    private final FragmentManager fragmentManager;

    public PermissionRequest(FragmentActivity activity) {
        context = activity;
        fragmentManager = activity.getSupportFragmentManager();
    }

    public PermissionRequest(Fragment fragment) {
        context = fragment.requireContext();
        fragmentManager = fragment.getChildFragmentManager();
    }

    /** One answer: true when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        return requestEachCombined(permissions).map(permission -> permission.granted);
    }

    /** One Permission per name, in the order given. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.create(emitter -> ask(permissions, answers -> {
            for (Permission permission : answers) {
                emitter.onNext(permission);
            }
            emitter.onComplete();
        }));
    }

    /** One Permission for all names together. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return Observable.create(emitter -> ask(permissions, answers -> {
            emitter.onNext(Permission.combine(answers));
            emitter.onComplete();
        }));
    }

    private void ask(String[] permissions, PermissionFragment.Callback callback) {
        Map<String, Permission> answers = new LinkedHashMap<>();
        List<String> missing = new ArrayList<>();
        for (String name : permissions) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                    || ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED) {
                answers.put(name, new Permission(name, true, false));
            } else {
                answers.put(name, null);
                missing.add(name);
            }
        }
        if (missing.isEmpty()) {
            callback.onResult(new ArrayList<>(answers.values()));
            return;
        }
        fragment().request(missing.toArray(new String[0]), asked -> {
            for (Permission permission : asked) {
                answers.put(permission.name, permission);
            }
            callback.onResult(new ArrayList<>(answers.values()));
        });
    }

    private PermissionFragment fragment() {
        PermissionFragment fragment = (PermissionFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }
}
