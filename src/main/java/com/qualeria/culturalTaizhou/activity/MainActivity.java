/*
 * Hosts the home and discovery fragments in one container and switches between them with the
 * bottom radio tabs. Both fragments are added once, and switchFragment hides both and shows the
 * chosen one, so each keeps its views and state while hidden.
 */
package com.qualeria.culturalTaizhou.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.qualeria.culturalTaizhou.R;
import com.qualeria.culturalTaizhou.fragment.DiscoveryFragment;
import com.qualeria.culturalTaizhou.fragment.HomeFragment;

/**
 * 主界面：首页和发现两个标签，一次只显示一个。
 */
public class MainActivity extends FragmentActivity {

    private FragmentManager mFragmentManager;

    private HomeFragment mHomeFragment;

    private DiscoveryFragment mDiscoveryFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        mFragmentManager = getSupportFragmentManager();
        mHomeFragment = new HomeFragment();
        mDiscoveryFragment = new DiscoveryFragment();
        // Both fragments go into the same container, so only visibility decides which one is seen.
        mFragmentManager.beginTransaction()
                .add(R.id.main_content, mHomeFragment)
                .add(R.id.main_content, mDiscoveryFragment)
                .commit();
        ((RadioButton) findViewById(R.id.main_tab_home)).setChecked(true);
        // The home tab is checked before the listener is set, so this call is what first shows the
        // home fragment.
        switchFragment(mHomeFragment);

        ((RadioGroup) findViewById(R.id.main_tab_view)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.main_tab_home:
                        switchFragment(mHomeFragment);
                        break;
                    case R.id.main_tab_discovery:
                        switchFragment(mDiscoveryFragment);
                        break;
                }
            }
        });
    }

    /**
     * Hiding both before showing one works whichever fragment was visible; an unknown checkedId
     * never reaches here and leaves the current fragment shown.
     */
    private void switchFragment(Fragment fragment) {
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
        mTransaction.hide(mHomeFragment);
        mTransaction.hide(mDiscoveryFragment);
        mTransaction.show(fragment);
        mTransaction.commit();
    }
}
