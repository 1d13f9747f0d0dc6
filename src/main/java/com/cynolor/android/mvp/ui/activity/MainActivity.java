/*
 * Hosts three tab fragments in R.id.main_container and switches between them by hiding and
 * showing, never replacing. initData wires the three tab labels to showTab. If the stored
 * agreed_policy flag is true, it shows tab 0 at once; otherwise it first opens AgreePolicyDialog.
 * Accepting stores the flag, requests storage permission and shows tab 0 when the result arrives,
 * and cancelling finishes the activity. showTab creates each fragment lazily and tracks the
 * selection in currentIndex.
 */
package com.cynolor.android.mvp.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.cynolor.android.R;
import com.cynolor.android.mvp.ui.fragment.home.HomeFragment;
import com.cynolor.android.mvp.ui.fragment.home.MineFragment;
import com.cynolor.android.mvp.ui.fragment.home.SocialFragment;
import com.cynolor.android.widget.AgreePolicyDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * <p>描述：主界面，首页 / 社区 / 我的 三个标签；首次启动先请用户同意服务协议和隐私政策 </p>
 */
public class MainActivity extends BaseActivity {

    /**
     * Indexed 0 to 2 like tabs. An entry stays null until its fragment is first shown or found
     * restored by tag.
     */
    private final Fragment[] fragments = new Fragment[3];
    private TextView[] tabs;
    /**
     * -1 means no tab is shown yet; showTab uses it to detect its first call, where it adopts
     * restored fragments.
     */
    private int currentIndex = -1;

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_main;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // This order fixes each label's index (0 home, 1 social, 2 mine), which must match the
        // fragment chosen in showTab.
        tabs = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_social), findViewById(R.id.tab_mine)};
        for (int i = 0; i < tabs.length; i++) {
            // Copied to a final local so each listener captures its own index.
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
        final SharedPreferences settings = getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        // The flag defaults to false, so a fresh install always sees the dialog first.
        if (settings.getBoolean("agreed_policy", false)) {
            showTab(0);
            return;
        }
        new AgreePolicyDialog(this) {
            @Override
            public void onClickOK() {
                // Stored before the permission request, so the dialog is skipped next launch even
                // if the permission flow is interrupted.
                settings.edit().putBoolean("agreed_policy", true).apply();
                // 首次启动请求存储权限：首页的版本检查要有它才提示更新
                new RxPermissions(MainActivity.this).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                // Runs for the single permission result whether granted or denied,
                                // so the home tab appears either way.
                                showTab(0);
                            }
                        });
            }

            @Override
            public void onClickCancel() {
                // Declining shows no tab, and the flag stays false, so the dialog returns on the
                // next launch.
                finish();
            }
        }.showDialog();
    }

    /**
     * Greys the old tab and hides its fragment, then adds or shows the target and highlights its
     * label, all within one transaction.
     */
    private void showTab(int index) {
        // Re-selecting the shown tab does nothing, which also keeps the permission callback from
        // acting twice.
        if (index == currentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentIndex >= 0) {
            transaction.hide(fragments[currentIndex]);
            tabs[currentIndex].setTextColor(ContextCompat.getColor(this, R.color.m_text_color_9));
        } else {
            // First call only: after recreation the fragment manager may already hold fragments
            // tagged tab0 to tab2. Adopting them and hiding all but the target avoids adding
            // duplicates over them.
            for (int i = 0; i < fragments.length; i++) {
                Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
                if (restored != null) {
                    fragments[i] = restored;
                    if (i != index) {
                        transaction.hide(restored);
                    }
                }
            }
        }
        // For example, a first tap on index 2 finds fragments[2] null, so a MineFragment is added
        // with tag tab2, which the restore loop can find later.
        if (fragments[index] == null) {
            fragments[index] = index == 0 ? new HomeFragment() : index == 1 ? new SocialFragment() : new MineFragment();
            transaction.add(R.id.main_container, fragments[index], "tab" + index);
        } else {
            transaction.show(fragments[index]);
        }
        // commit() schedules the change on the main thread, so the label colour and currentIndex
        // update before the fragments visibly switch.
        transaction.commit();
        tabs[index].setTextColor(ContextCompat.getColor(this, R.color.m_theme_color));
        currentIndex = index;
    }
}
