// Stand-in for com.google.firebase.installations.FirebaseInstallations (Firebase Installations),
// which needs Google's servers. Plain stand-in, not the vendor's code: getId() gives a completed
// Task holding an id made once per process, 22 characters from the URL-safe base64 alphabet with
// the first one in 'c'..'f' (the form of a Firebase installation id).
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class FirebaseInstallations {
    private static final FirebaseInstallations INSTANCE = new FirebaseInstallations();
    private static final String ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";

    private final String id;

    /**
     * A new id is made in each process; the real SDK keeps its id across app restarts.
     */
    private FirebaseInstallations() {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(22);
        sb.append("cdef".charAt(random.nextInt(4)));
        for (int i = 1; i < 22; i++) {
            sb.append(ALPHABET.charAt(random.nextInt(ALPHABET.length())));
        }
        id = sb.toString();
    }

    public static FirebaseInstallations getInstance() {
        return INSTANCE;
    }

    public Task<String> getId() {
        return Tasks.forResult(id);
    }
}
