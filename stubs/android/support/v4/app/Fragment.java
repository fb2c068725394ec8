package android.support.v4.app;

/**
 * Stand-in for the support library's fragment: the platform fragment, which has all the members
 * that the app calls.
 */
public class Fragment extends android.app.Fragment {
}
