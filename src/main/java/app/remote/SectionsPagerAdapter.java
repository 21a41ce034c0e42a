package app.remote;

import b.m.d.b0;
import b.m.d.g0;

import app.util.strings.StringTable;

/**
 * Eight pages, each titled with a StringTable prefix and a 1-based number.
 */
public class SectionsPagerAdapter extends g0 {
    public SectionsPagerAdapter(b0 fm) {
        super(fm);
    }

    @Override
    public int a() {
        return 8;
    }

    @Override
    public CharSequence a(int position) {
        return StringTable.get(1603) + (position + 1);
    }
}
