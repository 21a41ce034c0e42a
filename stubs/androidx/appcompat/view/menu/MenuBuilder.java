// Stand-in for AndroidX MenuBuilder: the code only checks whether a menu is one and then sets its
// optional-icons flag. Framework menus never are, so the check is always false.
package androidx.appcompat.view.menu;

public class MenuBuilder {
    public boolean mOptionalIconsVisible;
}
