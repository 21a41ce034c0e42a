// Stand-in for Material BottomSheetDialogFragment: a dialog fragment whose subclasses build their
// view in onCreateView; getContext, startActivity, getString and dismiss are the framework's.
package com.google.android.material.bottomsheet;

import androidx.fragment.app.DialogFragment;

public class BottomSheetDialogFragment extends DialogFragment {
}
