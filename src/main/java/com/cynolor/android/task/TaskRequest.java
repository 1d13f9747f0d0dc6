package com.cynolor.android.task;

/**
 * Carries the callback that TaskManager inspects; the no-argument constructor leaves it null,
 * which execute skips.
 */
public class TaskRequest
{
	private TaskCallback callback;

	public TaskRequest()
	{
	}
	
	public TaskRequest(TaskCallback callback)
	{
		this.callback = callback;
	}
	
	public TaskCallback getCallback()
	{
		return this.callback;
	}
	
}
