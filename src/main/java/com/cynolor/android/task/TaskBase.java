/*
 * Constructing any subclass immediately submits a request whose plain callback forwards onStart
 * and onStop to this object's overridable hooks.
 */
package com.cynolor.android.task;

public abstract class TaskBase
{
	public TaskBase()
	{
		TaskRequest request = new TaskRequest(new TaskCallback() {
			@Override
			public void onStart() {
				super.onStart();
				TaskBase.this.onStart();
			}

			@Override
			public void onStop() {
				super.onStop();
				TaskBase.this.onStop();
			}
		});

		// Because the callback is a plain TaskCallback, onStop runs first on a pool thread, and
		// onStart follows from TaskManager's Handler.
		TaskManager.getInstance().execute(request);
	}


	public void onStart()
	{
	}


	public void onStop()
	{
	}
}
