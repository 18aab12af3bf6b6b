// Stand-in for Firebase Realtime Database's @Exclude (no registry here serves Firebase): a field
// marked with it is left out when DatabaseReference.setValue writes an object.
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Exclude {
}
