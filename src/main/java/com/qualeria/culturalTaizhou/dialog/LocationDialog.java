/*
 * A dialog with the MyDialog style, no title bar and the location_dialog layout. It routes its two
 * buttons to the confirm and cancel callbacks given at construction.
 */
package com.qualeria.culturalTaizhou.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.qualeria.culturalTaizhou.R;

/**
 * 定位失败提示：去设置 calls confirmInterface, 取消 calls cancelInterface.
 */
public class LocationDialog extends Dialog implements View.OnClickListener {

    private ConfirmInterface confirmInterface;

    private CancelInterface cancelInterface;

    public LocationDialog(Context context, ConfirmInterface confirmInterface, CancelInterface cancelInterface) {
        super(context, R.style.MyDialog);
        this.confirmInterface = confirmInterface;
        this.cancelInterface = cancelInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature must be requested before any content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_dialog);
        findViewById(R.id.location_confirm_tv).setOnClickListener(this);
        findViewById(R.id.location_cancel_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.location_confirm_tv) {
            confirmInterface.confirmSelected();
        } else {
            cancelInterface.cancelSelected();
        }
    }
}
