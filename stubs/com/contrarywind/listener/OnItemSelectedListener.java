// Stand-in for the contrarywind wheel listener, which no registry here serves: told the index of
// the item a wheel stops on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
