// Stand-in for androidx.lifecycle.DefaultLifecycleObserver (lifecycle-common-java8, which is not
// on the classpath): a lifecycle observer whose callbacks all default to doing nothing. It extends
// FullLifecycleObserver, so a Lifecycle delivers the callbacks to it.
package androidx.lifecycle;

public interface DefaultLifecycleObserver extends FullLifecycleObserver {
    @Override
    default void onCreate(LifecycleOwner owner) {
    }

    @Override
    default void onStart(LifecycleOwner owner) {
    }

    @Override
    default void onResume(LifecycleOwner owner) {
    }

    @Override
    default void onPause(LifecycleOwner owner) {
    }

    @Override
    default void onStop(LifecycleOwner owner) {
    }

    @Override
    default void onDestroy(LifecycleOwner owner) {
    }
}
