/*
 * Builds the app-wide AppComponent once, when the process starts, and hands it to every per-screen
 * component through getAppComponent. onCreate creates each shared service a single time. The
 * anonymous component then returns those same objects on every call, so all screens share one
 * repository manager, app manager and error handler.
 */
package com.cynolor.android.app;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cynolor.android.mvp.model.api.Api;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import timber.log.Timber;

/**
 * <p>描述：应用入口，创建各界面 Dagger 组件所需的 AppComponent </p>
 * 服务器地址默认为 {@link Api#APP_DOMAIN}，系统属性 cynolor.api 可指向别的地址（如本机的测试服务器）。
 */
public class CynolorApplication extends Application implements App {

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Planted before the error handler is built, so the listener's log calls have a tree to
        // write to.
        Timber.plant(new Timber.DebugTree());
        String domain = System.getProperty("cynolor.api", Api.APP_DOMAIN);
        final IRepositoryManager repositoryManager = new RepositoryManager(domain.endsWith("/") ? domain : domain + "/");
        final AppManager appManager = new AppManager(this);
        final RxErrorHandler rxErrorHandler = RxErrorHandler.builder()
                .with(this)
                .responseErrorListener((context, t) -> Timber.w(t, "请求出错"))
                .build();
        appComponent = new AppComponent() {
            @Override
            public Application application() {
                return CynolorApplication.this;
            }

            @Override
            public AppManager appManager() {
                return appManager;
            }

            @Override
            public IRepositoryManager repositoryManager() {
                return repositoryManager;
            }

            @Override
            public RxErrorHandler rxErrorHandler() {
                return rxErrorHandler;
            }
        };
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        // This stays null until onCreate has run, so screen components must be built after it.
        return appComponent;
    }
}
