/*
 * Returns the MessageReplyContract view held by AddPeriodicalCommentModule, with get() delegating
 * to provideView().
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.MessageReplyContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddPeriodicalCommentViewFactory implements Factory<MessageReplyContract.View2> {
    private final AddPeriodicalCommentModule module;

    public AddPeriodicalCommentViewFactory(AddPeriodicalCommentModule addPeriodicalCommentModule) {
        this.module = addPeriodicalCommentModule;
    }

    public static AddPeriodicalCommentViewFactory create(AddPeriodicalCommentModule addPeriodicalCommentModule) {
        return new AddPeriodicalCommentViewFactory(addPeriodicalCommentModule);
    }

    public MessageReplyContract.View2 provideView() {
        // Every call returns the object passed to the module's constructor; if that was null,
        // checkNotNull throws a NullPointerException here rather than at construction.
        return Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MessageReplyContract.View2 get() {
        return provideView();
    }
}
