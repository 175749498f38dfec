/*
 * Shows a help message from string resources in a title-less dialog that is 90 percent of the
 * screen width, with one OK button. The caller passes its callbacks at construction. onCreate sets
 * the layout, and initView then binds the message, the OK listener and the width, so none of these
 * exist until the dialog is first created. Tapping OK calls confirmSelected.
 */
package com.qualeria.culturalTaizhou.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.qualeria.culturalTaizhou.R;

public class VeriCodeHelpDialog extends Dialog implements View.OnClickListener {

    private TextView contentTv;

    private Button backBtn;

    private Button sureBtn;

    private Context context;

    private ConfirmInterface confirmInterface;

    private CancelInterface cancelInterface;

    public VeriCodeHelpDialog(Context context, ConfirmInterface confirmInterface, CancelInterface cancelInterface) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.confirmInterface = confirmInterface;
        this.cancelInterface = cancelInterface;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touches outside the dialog do not close it.
        this.setCanceledOnTouchOutside(false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.veri_code_help_layout);
        initView();
    }

    private void initView() {
        contentTv = (TextView) findViewById(R.id.tip_tv);
        sureBtn = (Button) findViewById(R.id.ok);
        contentTv.setText(context.getResources().getString(R.string.help_code_tip_));
        sureBtn.setOnClickListener(this);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        // For example, on a screen 1080 pixels wide the dialog becomes 972 pixels wide; the int
        // cast drops any fraction.
        lp.width = (int) (d.widthPixels * 0.9); // 宽度设置为屏幕的0.9
        // setAttributes is what pushes the changed width to the window.
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok:
                // OK does not dismiss the dialog, so confirmSelected decides what happens next.
                confirmInterface.confirmSelected();
                break;
        }
    }
}
