package com.cynolor.android.task;

/**
 * Single-value form: TaskManager runs loadResult on a pool thread, then hands the value to
 * deliver.
 */
public abstract class ObjectTask extends TaskCallback
{
	public abstract <T> T loadResult();

	public abstract <T> void deliver(T resultTask);
}
