package com.cynolor.android.task;

/**
 * Empty hooks; TaskManager treats the callback by whether it is a ListTask, an ObjectTask or
 * neither.
 */
public class TaskCallback
{

	public void onStart()
	{
	}

	public void onStop()
	{
	}

}
