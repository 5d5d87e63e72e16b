// Stand-in for androidx OnBackPressedDispatcherOwner: only the members this app calls.
package backnav;

public interface BackDispatcherOwner {
    Navigator getBackNavigator();

    interface Navigator {
        Dispatcher getDispatcher();
    }

    interface Dispatcher {
        void onBackPressed();
    }
}
