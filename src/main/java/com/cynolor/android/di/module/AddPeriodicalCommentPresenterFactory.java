/*
 * Produces a MessageReplyContract.Model on demand: get() delegates to providePresenter(), which
 * fetches an AddPeriodicalCommentModel from the provider and returns it through
 * AddPeriodicalCommentModule.bindModel.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.MessageReplyContract;
import com.cynolor.android.mvp.model.AddPeriodicalCommentModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AddPeriodicalCommentPresenterFactory implements Factory<MessageReplyContract.Model> {
    private final AddPeriodicalCommentModule module;
    private final Provider<AddPeriodicalCommentModel> modelProvider;

    /**
     * The module and provider stay fixed for the factory's life; create() is a static shorthand
     * for this constructor.
     */
    public AddPeriodicalCommentPresenterFactory(AddPeriodicalCommentModule addPeriodicalCommentModule, Provider<AddPeriodicalCommentModel> provider) {
        this.module = addPeriodicalCommentModule;
        this.modelProvider = provider;
    }

    public static AddPeriodicalCommentPresenterFactory create(AddPeriodicalCommentModule addPeriodicalCommentModule, Provider<AddPeriodicalCommentModel> provider) {
        return new AddPeriodicalCommentPresenterFactory(addPeriodicalCommentModule, provider);
    }

    public MessageReplyContract.Model providePresenter() {
        // Each call asks the provider again, so whether instances repeat depends on that provider;
        // a null result fails checkNotNull with a NullPointerException.
        return Preconditions.checkNotNull(this.module.bindModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MessageReplyContract.Model get() {
        return providePresenter();
    }
}
