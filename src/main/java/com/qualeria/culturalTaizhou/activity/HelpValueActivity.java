/*
 * Shows a screen with a title, a number taken from the launching intent, and two record fragments
 * declared in the layout, with one shown at a time under a two-button radio tab bar. init looks up
 * the views and fragments, checks the first tab and shows the help-record fragment. initEvent then
 * makes later tab changes swap the fragment and makes the left title button close the screen. The
 * two fragment fields must be set before switchFragment runs, because it hides both of them.
 */
package com.qualeria.culturalTaizhou.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.qualeria.culturalTaizhou.R;
import com.qualeria.culturalTaizhou.fragment.ConsumeRecordFragment;
import com.qualeria.culturalTaizhou.fragment.HelpRecordFragment;

public class HelpValueActivity extends FragmentActivity {

    private FrameLayout mContentView;

    private FragmentManager mFragmentManager;

    private HelpRecordFragment mHelpFragment;

    private ConsumeRecordFragment mConsumeFragment;

    private RadioGroup mTabView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_help_value);
        init();
        initEvent();
    }

    private void init() {

        mFragmentManager=getSupportFragmentManager();
        TextView mTitle=(TextView)findViewById(R.id.title_content);
        mTitle.setText("我的助力");
        mTitle.setVisibility(View.VISIBLE);
        mContentView=(FrameLayout)findViewById(R.id.content);
        mTabView=(RadioGroup)findViewById(R.id.help_tab_view);
        final TextView mHelpValue=(TextView)findViewById(R.id.help_tv_value);

        // Both fragments are embedded in the layout and looked up by id, so they already exist
        // after setContentView. They are never created here.
        mHelpFragment=(HelpRecordFragment)mFragmentManager.findFragmentById(R.id.help_fragment_record);
        mConsumeFragment=(ConsumeRecordFragment)mFragmentManager.findFragmentById(R.id.help_fragment_consume);

        ((RadioButton)findViewById(R.id.help_tab_view_help)).setChecked(true);
        // The tab is checked before initEvent registers its listener, so checking it does not swap
        // fragments. This explicit call sets the starting visibility instead.
        switchFragment(mHelpFragment);
        // If the launching intent has no "supporValue" extra, the value shown is 0.
        mHelpValue.setText(String.valueOf(getIntent().getIntExtra("supporValue",0)));


    }

    /**
     * Hiding both fragments and then showing the target in one transaction leaves exactly one
     * visible, whichever was showing before.
     */
    private void switchFragment(Fragment fragment){
        FragmentTransaction mTransaction=mFragmentManager.beginTransaction();
        mTransaction.hide(mHelpFragment);
        mTransaction.hide(mConsumeFragment);
        mTransaction.show(fragment);
        mTransaction.commit();
    }

    private void initEvent(){
        mTabView.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id is ignored, so the visible fragment stays as it was.
                switch (checkedId){
                    case R.id.help_tab_view_help:
                        switchFragment(mHelpFragment);
                        break;
                    case R.id.help_tab_view_consume:
                        switchFragment(mConsumeFragment);
                        break;
                }
            }
        });
        findViewById(R.id.title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
