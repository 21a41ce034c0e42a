// Stand-in for Material BottomSheetDialogFragment (shrunk name c.d.b.c.r.d_2): a dialog
// fragment (b.m.d.l) whose subclasses build their view in a(LayoutInflater, ViewGroup, Bundle).
package c.d.b.c.r;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.m.d.l;

public class d_2 extends l {
    /** onCreateView, under the name subclasses override. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /** getContext. */
    public Context g() {
        return getContext();
    }

    /** startActivity. */
    public void a(Intent intent) {
        startActivity(intent);
    }

    /** getString. */
    public String a(int resId) {
        return getString(resId);
    }

    /** dismiss. */
    public void O0() {
        dismiss();
    }
}
