/*
 * Supplies the three dashboard pages to a ViewPager: the scanner tab at position 0, the records
 * list at 1, and the scanner fragment in status mode at 2.
 */
package com.torlarix.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torlarix.Enum.Tab;
import com.torlarix.fragment.RecordFragment;
import com.torlarix.fragment.ScannerFragment;

public class DashBoardPageAdapter extends FragmentPagerAdapter {

    /**
     * getCount returns this, so the pager only requests positions 0 to 2, each covered by a case
     * in getItem.
     */
    private int count = 3;

    public DashBoardPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return ScannerFragment.newInstance(Tab.SCANNER);
            case 1:
                return RecordFragment.newInstance();
            case 2:
                return ScannerFragment.newInstance(Tab.STATUS);

        }
        return null;
    }

    @Override
    public int getCount() {
        return count;
    }
}
