// Stand-in for Firebase Auth (a sign-in service; no registry here serves it): the signed-in user
// is the one whose uid the system property firebase.uid gives; without it nobody is signed in.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        String uid = System.getProperty("firebase.uid");
        return uid == null ? null : new FirebaseUser(uid);
    }
}
