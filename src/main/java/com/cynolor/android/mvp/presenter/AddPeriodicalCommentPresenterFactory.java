/*
 * Builds AddPeriodicalCommentPresenter objects from message-reply model and view providers. The
 * five providers are stored once at construction. Each createPresenter call, made directly or
 * through get, pulls a model and a view for the presenter's constructor. It then pulls the error
 * handler, app manager and application and passes them to AddPeriodicalCommentMembersInjector
 * before returning the presenter.
 */
package com.cynolor.android.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.cynolor.android.mvp.contract.MessageReplyContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddPeriodicalCommentPresenterFactory implements Factory {
    private final Provider<MessageReplyContract.Model> model;
    private final Provider<MessageReplyContract.View2> view;
    private final Provider<RxErrorHandler> errorHandler;
    private final Provider<com.jess.arms.integration.AppManager> appManager;
    private final Provider<Application> application;

    public AddPeriodicalCommentPresenterFactory(Provider<MessageReplyContract.Model> model, Provider<MessageReplyContract.View2> view, Provider<RxErrorHandler> errorHandler, Provider<com.jess.arms.integration.AppManager> appManager, Provider<Application> application) {
        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
        this.appManager = appManager;
        this.application = application;
    }

    /**
     * This implements the raw Factory type, so callers get Object and must cast it. Use
     * createPresenter for a typed result; each call builds a new presenter.
     */
    @Override
    public Object get() {
        return this.createPresenter();
    }

    /**
     * Static entry point that only wraps the constructor. The providers are kept, not called,
     * until a presenter is requested.
     */
    public static AddPeriodicalCommentPresenterFactory create(Provider<MessageReplyContract.Model> model, Provider<MessageReplyContract.View2> view, Provider<RxErrorHandler> errorHandler, Provider<com.jess.arms.integration.AppManager> appManager, Provider<Application> application) {
        return new AddPeriodicalCommentPresenterFactory(model, view, errorHandler, appManager, application);
    }

    public AddPeriodicalCommentPresenter createPresenter() {
        // Model and view go through the constructor, so the three injected fields are not yet set
        // by this factory while that constructor runs.
        AddPeriodicalCommentPresenter presenter = new AddPeriodicalCommentPresenter(this.model.get(), this.view.get());
        AddPeriodicalCommentMembersInjector.injectErrorHandler(presenter, this.errorHandler.get());
        AddPeriodicalCommentMembersInjector.injectAppManager(presenter, this.appManager.get());
        AddPeriodicalCommentMembersInjector.injectApplication(presenter, this.application.get());
        return presenter;
    }
}
