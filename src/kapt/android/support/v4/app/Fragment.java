// Seen by kapt only, never compiled into the app: arouter-compiler 1.5.2 looks up the support library's Fragment
// type (which Gradle's Jetifier would rewrite to AndroidX), and fails when it is not there.
package android.support.v4.app;

public class Fragment {
}
