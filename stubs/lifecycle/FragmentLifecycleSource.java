// Stand-in for MVPArms (not served): a fragment that publishes its lifecycle for RxLifecycle.
package lifecycle;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.Subject;

public interface FragmentLifecycleSource {
    Subject<FragmentEvent> getLifecycleSubject();
}
