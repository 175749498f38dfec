/*
 * Shows a crowdfunding project's id and whether it has ended, both read from the launching intent,
 * with a back button that closes the screen.
 */
package com.qualeria.culturalTaizhou.activity.crowdFunding;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.qualeria.culturalTaizhou.R;

/**
 * 众筹详情：显示传入的项目编号 id 和是否已结束 outOfDate。
 */
public class IActivityCrowdFundingDetails extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crowd_funding_details);
        findViewById(R.id.details_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String id = getIntent().getStringExtra("id");
        // Without the outOfDate extra, the project is shown as not ended.
        boolean outOfDate = getIntent().getBooleanExtra("outOfDate", false);
        ((TextView) findViewById(R.id.details_tv)).setText("项目编号：" + id + "\n" + (outOfDate ? "众筹已结束" : "众筹未结束"));
    }
}
