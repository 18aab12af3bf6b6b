// Compile-time stand-in for support-fragment's Fragment, which Glide 3's overloads name: the real
// one needs android.arch.lifecycle, which no registry here serves. The app passes none to Glide.
package android.support.v4.app;

public class Fragment {
}
