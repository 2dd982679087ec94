package androidx.fragment.app;

/**
 * Reaches FragmentManagerImpl.noteStateNotSaved(), which is not visible outside this package.
 */
public final class FragmentManagerHelper {
    private FragmentManagerHelper() {
    }

    /**
     * The cast holds only while FragmentManagerImpl is the manager's concrete class.
     */
    public static void noteStateNotSaved(FragmentManager fragmentManager) {
        ((FragmentManagerImpl) fragmentManager).noteStateNotSaved();
    }
}
