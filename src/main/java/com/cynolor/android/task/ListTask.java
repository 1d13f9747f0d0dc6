/*
 * TaskManager runs loadList on a pool thread and passes its result to deliver through a Handler.
 */
package com.cynolor.android.task;

import java.util.List;

public abstract class ListTask extends TaskCallback
{
	public abstract List<?> loadList();

	public abstract void deliver(List<?> resultList);
}
