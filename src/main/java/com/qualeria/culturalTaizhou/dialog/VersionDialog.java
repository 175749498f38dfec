/*
 * Shows update notes in a title-less dialog 80 percent of the screen width, with an update action
 * and, only for an optional update, a close icon. The constructor takes the notes text, a force
 * flag and two callbacks. onCreate inflates the layout, and initView fills the text, sizes the
 * window and decides whether the close icon is shown and clickable. Clicking update calls
 * confirmSelected and keeps the dialog open; clicking close dismisses it and then calls
 * cancelSelected.
 */
package com.qualeria.culturalTaizhou.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualeria.culturalTaizhou.R;

public class VersionDialog extends Dialog implements View.OnClickListener {

    private String updateContent;

    /**
     * Only the exact string "0" counts as optional; any other value hides the close icon.
     */
    private String forceUpdate;

    private TextView contentTv;

    private ImageView deleteIv;

    private TextView updateTv;

    private Context context;

    private ConfirmInterface confirmInterface;

    private CancelInterface cancelInterface;

    public VersionDialog(Context context, String updateContent, String forceUpdate, ConfirmInterface confirmInterface, CancelInterface cancelInterface) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.updateContent = updateContent;
        this.forceUpdate = forceUpdate;
        this.confirmInterface = confirmInterface;
        this.cancelInterface = cancelInterface;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside touches do not close it, so a forced update cannot be left by tapping beside the
        // dialog.
        this.setCanceledOnTouchOutside(false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.version_layout);
        initView();
    }

    private void initView() {
        deleteIv = (ImageView) findViewById(R.id.close_update_iv);
        contentTv = (TextView) findViewById(R.id.update_content_tv);
        updateTv = (TextView) findViewById(R.id.update_tv);
        updateTv.setOnClickListener(this);
        contentTv.setText(updateContent);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        // For example, a screen 720 pixels wide gives a 576-pixel dialog.
        lp.width = (int) (d.widthPixels * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(lp);
        // 非强制更新时才允许关闭
        if (forceUpdate.equals("0")) {
            deleteIv.setVisibility(View.VISIBLE);
            deleteIv.setOnClickListener(this);
        } else {
            // When hidden, the icon also gets no listener, so the close branch of onClick is
            // reached only for optional updates.
            deleteIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.update_tv:
                // The dialog stays open here; the callback decides what follows.
                confirmInterface.confirmSelected();
                break;
            case R.id.close_update_iv:
                // Dismiss comes first, so cancelSelected runs with the dialog already gone.
                dismiss();
                cancelInterface.cancelSelected();
                break;
        }
    }
}
