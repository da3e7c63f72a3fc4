// Staged-build scaffold (issue 6): stands in for the first-commit BankViewModel.java, which is on the exclude list until
// the pay SDK's DI join lands; holds only what the app's merged BankActionClickListener reads. Delete it then.
package ru.rustore.sdk.pay.internal.presentation.viewmodel.bank;

import androidx.fragment.app.Fragment;

public final class BankViewModel {
    public final Navigator navigator = new Navigator();

    public static final class Navigator {
        public final FragmentHolder fragmentHolder = new FragmentHolder();
    }

    public static final class FragmentHolder {
        public Fragment fragment;
    }
}
