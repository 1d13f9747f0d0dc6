/*
 * Shows the app's about screen: initView supplies the layout, and initData wires the close button
 * to finish and fills the version label from the package manager.
 */
package com.cynolor.android.mvp.ui.activity.system;

import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.TextView;

import com.cynolor.android.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * 关于我们：应用名称和版本
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.about_us_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        findViewById(R.id.login_close_layout).setOnClickListener(v -> finish());
        TextView versionTv = findViewById(R.id.about_version_tv);
        versionTv.setText("版本 " + getVersionName());
    }

    /**
     * Reads versionName of this app's own package. A null name and a NameNotFoundException both
     * give an empty string, so the label then shows only its prefix.
     */
    private String getVersionName() {
        try {
            String name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
