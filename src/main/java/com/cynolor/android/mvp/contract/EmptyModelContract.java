/*
 * Declares a model interface that only extends IModel and adds no calls.
 */
package com.cynolor.android.mvp.contract;

import com.jess.arms.mvp.IModel;

public interface EmptyModelContract extends IModel {}
